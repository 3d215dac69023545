/*
 * Positions the views of the numeric keypad dialog at run time. Almost every step measures views
 * placed by earlier steps, so statement order matters. The three top panels are pinned to the
 * top-left corner and the timer holder is stacked under them. A grid of digit buttons is then
 * built row by row from btn7, with btn0 spanning two columns beside btndel. The key panel, the
 * exit bar with OK and Cancel, and then pnlkeyboard itself are sized from what they contain, and
 * pnlkeyboard is centered in the width and height passed in; the two field rows are laid out last.
 */
package fg.speedpilot_lite.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_laykeyboard {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, 
        java.util.Map parent, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
        int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
// Fixed width of 300*scale; the exit bar width and the centering of pnlkeyboard further down read
// this value.
views.get("pnlkeyboard").vw.setWidth((int)(300d*scale));
views.get("pnlfortime").vw.setTop((int)(2d*scale));
views.get("pnlfortime").vw.setLeft((int)(2d*scale));

views.get("pnlforkmh").vw.setTop((int)(2d*scale));
views.get("pnlforkmh").vw.setLeft((int)(2d*scale));

views.get("pnlforkm").vw.setTop((int)(2d*scale));
views.get("pnlforkm").vw.setLeft((int)(2d*scale));

// pnltimer sits 5*scale below the bottom edge of pnltimehaeder.
views.get("pnltimer").vw.setTop((int)(views.get("pnltimehaeder").vw.getTop() + views.get("pnltimehaeder").vw.getHeight()+ 5d*scale));
// The holder sits directly under pnlfortime with no gap, and pnlkey is later placed directly under
// the holder.
views.get("pnltimerfromstartholder").vw.setTop((int)(views.get("pnlfortime").vw.getTop() + views.get("pnlfortime").vw.getHeight()));
views.get("pnltimerfromstartholder").vw.setLeft((int)(2d*scale));

views.get("pnlkey").vw.setLeft((int)(2d*scale));
// At scale 2 this gives 10.
String dif = (BA.NumberToString(5d*scale)); //marge between buttons
// Three columns share pnlkey's width less two gaps and a 3*scale margin on each side: with pnlkey
// 600 wide at scale 2, (600 - (20 + 12)) / 3 = 189.33, which becomes 189 when applied as a width.
String butwid = (BA.NumberToString((views.get("pnlkey").vw.getWidth() - (Double.parseDouble(dif) * 2 + 6d*scale))/3)); //width of buttons

// The first row starts 3*scale inside pnlkey, and each next key starts one key width plus one gap
// after the previous key's left edge, so in the example btn8 lands at 6 + 189 + 10 = 205 and btn9
// at 404.
views.get("btn7").vw.setLeft((int)(3d*scale));
views.get("btn7").vw.setWidth((int)(Double.parseDouble(butwid)));
views.get("btn7").vw.setTop((int)(4d*scale));

views.get("btn8").vw.setLeft((int)(views.get("btn7").vw.getLeft() + views.get("btn7").vw.getWidth() + Double.parseDouble(dif)));
views.get("btn8").vw.setWidth((int)(Double.parseDouble(butwid)));
views.get("btn8").vw.setTop(views.get("btn7").vw.getTop());

views.get("btn9").vw.setLeft((int)(views.get("btn8").vw.getLeft() + views.get("btn8").vw.getWidth() + Double.parseDouble(dif)));
views.get("btn9").vw.setWidth((int)(Double.parseDouble(butwid)));
views.get("btn9").vw.setTop(views.get("btn7").vw.getTop());

views.get("btn4").vw.setLeft((int)(3d*scale));
views.get("btn4").vw.setWidth((int)(Double.parseDouble(butwid)));
// The second row's top is btn7's bottom plus one gap, and the third row below takes its top from
// btn4 in the same way.
views.get("btn4").vw.setTop((int)(views.get("btn7").vw.getTop() + views.get("btn7").vw.getHeight() + Double.parseDouble(dif)));

views.get("btn5").vw.setLeft((int)(views.get("btn4").vw.getLeft() + views.get("btn4").vw.getWidth() + Double.parseDouble(dif)));
views.get("btn5").vw.setWidth((int)(Double.parseDouble(butwid)));
views.get("btn5").vw.setTop((int)(views.get("btn7").vw.getTop() + views.get("btn7").vw.getHeight() + Double.parseDouble(dif)));

views.get("btn6").vw.setLeft((int)(views.get("btn5").vw.getLeft() + views.get("btn5").vw.getWidth() + Double.parseDouble(dif)));
views.get("btn6").vw.setWidth((int)(Double.parseDouble(butwid)));
views.get("btn6").vw.setTop((int)(views.get("btn7").vw.getTop() + views.get("btn7").vw.getHeight() + Double.parseDouble(dif)));

views.get("btn1").vw.setLeft((int)(3d*scale));
views.get("btn1").vw.setWidth((int)(Double.parseDouble(butwid)));
views.get("btn1").vw.setTop((int)(views.get("btn4").vw.getTop() + views.get("btn4").vw.getHeight() + Double.parseDouble(dif)));

views.get("btn2").vw.setLeft((int)(views.get("btn1").vw.getLeft() + views.get("btn1").vw.getWidth() + Double.parseDouble(dif)));
views.get("btn2").vw.setWidth((int)(Double.parseDouble(butwid)));
views.get("btn2").vw.setTop((int)(views.get("btn4").vw.getTop() + views.get("btn4").vw.getHeight() + Double.parseDouble(dif)));

views.get("btn3").vw.setLeft((int)(views.get("btn2").vw.getLeft() + views.get("btn2").vw.getWidth() + Double.parseDouble(dif)));
views.get("btn3").vw.setWidth((int)(Double.parseDouble(butwid)));
views.get("btn3").vw.setTop((int)(views.get("btn4").vw.getTop() + views.get("btn4").vw.getHeight() + Double.parseDouble(dif)));

views.get("btn0").vw.setLeft((int)(3d*scale));
// btn0 stretches from the left margin to btn2's right edge, covering two columns and the gap
// between them, so btndel falls into the third column.
views.get("btn0").vw.setWidth((int)(views.get("btn2").vw.getLeft() + views.get("btn2").vw.getWidth() - views.get("btn0").vw.getLeft()));
views.get("btn0").vw.setTop((int)(views.get("btn1").vw.getTop() + views.get("btn1").vw.getHeight() + Double.parseDouble(dif)));

views.get("btndel").vw.setLeft((int)(views.get("btn0").vw.getLeft() + views.get("btn0").vw.getWidth() + Double.parseDouble(dif)));
views.get("btndel").vw.setWidth((int)(Double.parseDouble(butwid)));
views.get("btndel").vw.setTop((int)(views.get("btn1").vw.getTop() + views.get("btn1").vw.getHeight() + Double.parseDouble(dif)));

views.get("pnlkey").vw.setTop((int)(views.get("pnltimerfromstartholder").vw.getTop() + views.get("pnltimerfromstartholder").vw.getHeight()));
// Height is btn0's bottom inside pnlkey plus a 5*scale bottom margin, so this line must run after
// the last row is placed.
views.get("pnlkey").vw.setHeight((int)(views.get("btn0").vw.getTop() + views.get("btn0").vw.getHeight() + 5d*scale));

// The exit bar hangs directly below the key panel and is as wide as pnlkeyboard less 2*scale on
// each side.
views.get("pnlexit").vw.setTop((int)(views.get("pnlkey").vw.getTop() + views.get("pnlkey").vw.getHeight()));
views.get("pnlexit").vw.setLeft((int)(2d*scale));
views.get("pnlexit").vw.setWidth((int)((views.get("pnlkeyboard").vw.getWidth() - 2d*scale - 2d*scale)));

views.get("btnok").vw.setLeft((int)(15d*scale));
// Centers OK vertically in the exit bar from its own height; Cancel copies that top and mirrors
// OK's 15*scale inset from the right edge.
views.get("btnok").vw.setTop((int)((views.get("pnlexit").vw.getHeight() - views.get("btnok").vw.getHeight())/2));

views.get("btncancel").vw.setTop((int)(views.get("btnok").vw.getTop()));
views.get("btncancel").vw.setLeft((int)(views.get("pnlexit").vw.getWidth() - 15d*scale- views.get("btncancel").vw.getWidth()));

// The outer height closes around the exit bar plus a 2*scale margin, and only then can the panel
// be centered, e.g. a 600-wide panel in a width of 1080 gets left 540 - 300 = 240.
views.get("pnlkeyboard").vw.setHeight((int)(views.get("pnlexit").vw.getTop()+views.get("pnlexit").vw.getHeight()+2d*scale));
views.get("pnlkeyboard").vw.setLeft((int)(width*0.5 - (views.get("pnlkeyboard").vw.getWidth()/2)));
views.get("pnlkeyboard").vw.setTop((int)(height*0.5 - (views.get("pnlkeyboard").vw.getHeight()/2)));

// Centers lblkmh horizontally inside pnlforkm.
views.get("lblkmh").vw.setLeft((int)((views.get("pnlforkm").vw.getWidth()/2d) - (views.get("lblkmh").vw.getWidth()/2)));
views.get("txtkm").vw.setLeft((int)(5d*scale));
views.get("txtkm").vw.setWidth((int)(80d*scale));
views.get("lbldigit").vw.setLeft((int)(views.get("txtkm").vw.getLeft() + views.get("txtkm").vw.getWidth()));
views.get("lbldigit").vw.setWidth((int)(15d*scale));
views.get("txtm").vw.setLeft((int)(views.get("lbldigit").vw.getLeft() + views.get("lbldigit").vw.getWidth()));
views.get("txtm").vw.setWidth((int)(80d*scale));
// panel2 wraps txtkm, lbldigit and txtm plus 5*scale on each side, 185*scale in total, and is then
// centered in pnlforkm.
views.get("panel2").vw.setWidth((int)(views.get("txtm").vw.getLeft() + views.get("txtm").vw.getWidth() +5d*scale));
views.get("panel2").vw.setLeft((int)((views.get("pnlforkm").vw.getWidth() - views.get("panel2").vw.getWidth())/2));

// The second row follows the same pattern inside pnlforkmh with txtkmm narrower at 65*scale, so
// panel4 comes to 170*scale.
views.get("lblkm").vw.setLeft((int)((views.get("pnlforkmh").vw.getWidth()/2d) - (views.get("lblkm").vw.getWidth()/2)));
views.get("txtkmh").vw.setLeft((int)(5d*scale));
views.get("txtkmh").vw.setWidth((int)(80d*scale));
views.get("label3").vw.setLeft((int)(views.get("txtkm").vw.getLeft() + views.get("txtkm").vw.getWidth()));
views.get("label3").vw.setWidth((int)(15d*scale));
views.get("txtkmm").vw.setLeft((int)(views.get("label3").vw.getLeft() + views.get("label3").vw.getWidth()));
views.get("txtkmm").vw.setWidth((int)(65d*scale));
views.get("panel4").vw.setWidth((int)(views.get("txtkmm").vw.getLeft() + views.get("txtkmm").vw.getWidth() +5d*scale));
views.get("panel4").vw.setLeft((int)((views.get("pnlforkmh").vw.getWidth() - views.get("panel4").vw.getWidth())/2));
};
}
