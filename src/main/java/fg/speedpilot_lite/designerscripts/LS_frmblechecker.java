/*
 * Sets the layout scale rate, then centers the "imgble" and "lblinfo" views horizontally within
 * the layout width.
 */
package fg.speedpilot_lite.designerscripts;

import java.util.Map;

public class LS_frmblechecker {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwanch, int Width, int Height, float Scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Integer halving of the view width: Width 400 and view width 101 give left 200 - 50 = 150.
vwanch.get("imgble").vw.setLeft((int)(((double)(Width)) * 0.5D - (double)((vwanch.get("imgble").vw.getWidth())/2)));
vwanch.get("lblinfo").vw.setLeft((int)(((double)(Width)) * 0.5D - (double)((vwanch.get("lblinfo").vw.getWidth())/2)));
}}
