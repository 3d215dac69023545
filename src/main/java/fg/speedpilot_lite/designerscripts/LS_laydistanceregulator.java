/*
 * Lays out a row inside pnlbase: a minus button on the left, a plus button on the right, and
 * between them the plusminus view plus the wheelview and pnlcombobox, which share one slot inset
 * further. The combobox panel is split into a label on top and the combobox below. Each margin is
 * 2 scaled units, and each position reads views set earlier, so the order of the statements
 * matters.
 */
package fg.speedpilot_lite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_laydistanceregulator {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map parent, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Width is half of pnlbase's height with integer division, so a height of 101 gives 50.
views.get("btnminusmeter").vw.setWidth((int)((views.get("pnlbase").vw.getHeight()/2)));
views.get("btnminusmeter").vw.setLeft((int)((2.0*Scale)));
views.get("btnminusmeter").vw.setTop((int)((2.0*Scale)));
views.get("btnminusmeter").vw.setHeight((int)((views.get("pnlbase").vw.getHeight()-(2.0*Scale)-(2.0*Scale)))); 
views.get("btnplusmeter").vw.setWidth((int)((views.get("btnminusmeter").vw.getWidth()))); 
views.get("btnplusmeter").vw.setTop((int)((2.0*Scale))); 
views.get("btnplusmeter").vw.setHeight((int)((views.get("pnlbase").vw.getHeight()-(2.0*Scale)-(2.0*Scale))));
// Right-aligned with a 2-unit margin: pnlbase 600 wide, Scale 2 and a button 50 wide give left
// 546.
views.get("btnplusmeter").vw.setLeft((int)((views.get("pnlbase").vw.getWidth()-(2.0*Scale)-views.get("btnplusmeter").vw.getWidth())));
views.get("plusminus").vw.setTop((int)((2.0*Scale)));
views.get("plusminus").vw.setHeight((int)((views.get("pnlbase").vw.getHeight()-(2.0*Scale)-(2.0*Scale))));
views.get("plusminus").vw.setLeft((int)((views.get("btnminusmeter").vw.getLeft()+views.get("btnminusmeter").vw.getWidth())));
// Fills the exact gap between the buttons: the minus button ends at 4+50=54 and the plus button
// starts at 546, so the width is 492.
views.get("plusminus").vw.setWidth((int)((views.get("btnplusmeter").vw.getLeft()-(views.get("btnminusmeter").vw.getLeft()+views.get("btnminusmeter").vw.getWidth())))); 
views.get("wheelview").vw.setTop((int)((2.0*Scale))); 
views.get("wheelview").vw.setHeight((int)((views.get("pnlbase").vw.getHeight()-(2.0*Scale)-(2.0*Scale))));
views.get("wheelview").vw.setLeft((int)((views.get("btnminusmeter").vw.getLeft()+views.get("btnminusmeter").vw.getWidth()+(2.0*Scale))));
// Same gap less 2 units on each side: left 58, width 546-4-58=484.
views.get("wheelview").vw.setWidth((int)((views.get("btnplusmeter").vw.getLeft()-(2.0*Scale)-(views.get("btnminusmeter").vw.getLeft()+views.get("btnminusmeter").vw.getWidth()+(2.0*Scale))))); 
views.get("pnlcombobox").vw.setTop((int)((2.0*Scale))); 
views.get("pnlcombobox").vw.setHeight((int)((views.get("pnlbase").vw.getHeight()-(2.0*Scale)-(2.0*Scale))));
views.get("pnlcombobox").vw.setLeft((int)((views.get("btnminusmeter").vw.getLeft()+views.get("btnminusmeter").vw.getWidth()+(2.0*Scale))));
views.get("pnlcombobox").vw.setWidth((int)((views.get("btnplusmeter").vw.getLeft()-(2.0*Scale)-(views.get("btnminusmeter").vw.getLeft()+views.get("btnminusmeter").vw.getWidth()+(2.0*Scale))))); 
views.get("lbldistanceregulator").vw.setLeft((0));
views.get("lbldistanceregulator").vw.setWidth((int)((views.get("pnlcombobox").vw.getWidth()-0)));
views.get("lbldistanceregulator").vw.setHeight((int)((views.get("pnlcombobox").vw.getHeight()*0.5))); 
views.get("combobox").vw.setLeft((0));
views.get("combobox").vw.setWidth((int)((views.get("pnlcombobox").vw.getWidth()-0))); 
views.get("combobox").vw.setTop((int)((views.get("lbldistanceregulator").vw.getTop()+views.get("lbldistanceregulator").vw.getHeight())));
// Takes the rest under the label, less 1 unit at the bottom: panel height 92, label top 0, label
// height 46 and Scale 2 give 44.
views.get("combobox").vw.setHeight((int)((views.get("pnlcombobox").vw.getHeight()-(1.0*Scale)-(views.get("lbldistanceregulator").vw.getTop()+views.get("lbldistanceregulator").vw.getHeight()))));
    }
}
