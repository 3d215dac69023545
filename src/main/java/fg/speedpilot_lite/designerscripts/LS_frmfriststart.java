/*
 * Scales every view at rate 0.30 and sets pnltoolbar's height by screen size and orientation, then
 * fits lblinfotext inside the toolbar. pnlnext and webview1 both get the vertical band from the
 * toolbar's bottom down to 5*scale above btnnext's top, so they share the same top and height.
 */
package fg.speedpilot_lite.designerscripts;

public class LS_frmfriststart {

public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parent, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> prev3, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(prev3);
// Toolbar height depends on screen size and orientation
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) { 
prev3.get("pnltoolbar").vw.setHeight((int)(64d*scale));
 }else 
{
if (anywheresoftware.b4a.BA.ObjectToBoolean(String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()))) { 
prev3.get("pnltoolbar").vw.setHeight((int)(56d*scale));
 }else {
prev3.get("pnltoolbar").vw.setHeight((int)(48d*scale));
 }};
prev3.get("lblinfotext").vw.setTop((int)(10d*scale));
// lblinfotext keeps a 10*scale margin above and below inside the toolbar. Example with a 56*scale
// toolbar at scale 2: top 20, height 112-40=72.
prev3.get("lblinfotext").vw.setHeight((int)(prev3.get("pnltoolbar").vw.getHeight() - 10d*scale-10d*scale));
prev3.get("pnlnext").vw.setTop((int)(prev3.get("pnltoolbar").vw.getTop()+prev3.get("pnltoolbar").vw.getHeight()));
// btnnext's top is read and not set here, so it must already be placed. Example with a toolbar at
// 0 that is 112 tall, btnnext at 900 and scale 2: top 112, height 900-10-112=778.
prev3.get("pnlnext").vw.setHeight((int)(prev3.get("btnnext").vw.getTop() - 5d*scale-(prev3.get("pnltoolbar").vw.getTop()+prev3.get("pnltoolbar").vw.getHeight())));
prev3.get("webview1").vw.setTop((int)(prev3.get("pnltoolbar").vw.getTop()+prev3.get("pnltoolbar").vw.getHeight()));
prev3.get("webview1").vw.setHeight((int)(prev3.get("btnnext").vw.getTop() - 5d*scale-(prev3.get("pnltoolbar").vw.getTop()+prev3.get("pnltoolbar").vw.getHeight())));
}
}
