/*
 * Scales every view of this layout with the shared 0.3 rate and changes nothing else; the rate is
 * set before scaleAll runs.
 */
package fg.speedpilot_lite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_laycustomlistview {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map parent, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
    }
}
