/*
 * Scales all views, then makes the icon label square and lets the text label fill the remaining
 * width to the right of it.
 */
package fg.speedpilot_lite.designerscripts;

public class LS_laymenuitemcontext {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, 
        java.util.Map parent, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
        int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// The width copies the already scaled height, so scaleAll must run before this line.
views.get("lblicon").vw.setWidth((int)(views.get("lblicon").vw.getHeight()));
views.get("lbltext").vw.setLeft((int)(views.get("lblicon").vw.getLeft()+views.get("lblicon").vw.getWidth()+5d*scale));
// Runs to the right edge: the width minus the text's left, which is the icon's right edge plus
// 5*scale.
views.get("lbltext").vw.setWidth((int)(width*1-(views.get("lblicon").vw.getLeft()+views.get("lblicon").vw.getWidth()+5d*scale)));
};
}
