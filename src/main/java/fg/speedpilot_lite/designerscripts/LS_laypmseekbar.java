/*
 * Lays out a seekbar preference row without calling scaleAll. The title and the summary span the
 * width with a 10*scale left inset and a 5*scale right inset. The summary and lblvalue both take
 * the title's height as their top, and sbar fills the space to the right of lblvalue.
 */
package fg.speedpilot_lite.designerscripts;

public class LS_laypmseekbar {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, 
        java.util.Map parent, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
        int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
views.get("lbltitel").vw.setLeft((int)(10d*scale));
views.get("lbltitel").vw.setWidth((int)(width*1d-5d*scale-10d*scale));
views.get("lblsummary").vw.setLeft((int)(10d*scale));
views.get("lblsummary").vw.setWidth((int)(width*1d-5d*scale-10d*scale));
views.get("lblsummary").vw.setTop((int)(views.get("lbltitel").vw.getHeight()));
views.get("lblvalue").vw.setLeft((int)(10d*scale));
// lblvalue is a third of the width less both insets; e.g. width 900 at scale 3 gives 300 - 45 =
// 255 starting at 30, so sbar starts at 285 and is (900 - 15) - 285 = 600 wide.
views.get("lblvalue").vw.setWidth((int)((width*1d)/3-5d*scale-10d*scale));
views.get("lblvalue").vw.setTop((int)(views.get("lbltitel").vw.getHeight()));
views.get("sbar").vw.setLeft((int)(views.get("lblvalue").vw.getLeft()+views.get("lblvalue").vw.getWidth()));
views.get("sbar").vw.setWidth((int)((width*1d-5d*scale)-(views.get("lblvalue").vw.getLeft()+views.get("lblvalue").vw.getWidth())));
views.get("sbar").vw.setTop((int)(views.get("lblvalue").vw.getTop()));
};
}
