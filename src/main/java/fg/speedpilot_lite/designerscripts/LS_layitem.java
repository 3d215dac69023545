/*
 * Scales the item's views, puts the label at a 5-unit left margin across 55 percent of the width,
 * and stretches button1 up to switch1's left edge.
 */
package fg.speedpilot_lite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layitem {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map parent, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbl").vw.setLeft((int)((5.0*Scale)));
// Width 400 and Scale 2 give left 10 and width 210, so button1 starts at 220.
views.get("lbl").vw.setWidth((int)((Width*0.55-(5.0*Scale))));
views.get("button1").vw.setLeft((int)((views.get("lbl").vw.getLeft()+views.get("lbl").vw.getWidth()))); 
views.get("button1").vw.setWidth((int)((views.get("switch1").vw.getLeft()-(views.get("lbl").vw.getLeft()+views.get("lbl").vw.getWidth()))));
    }
}
