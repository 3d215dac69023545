/*
 * Sets the designer auto-scale rate to 0.3 and applies it to all views in the map through
 * scaleAll; no view is moved or resized individually here.
 */
package fg.speedpilot_lite.designerscripts;

public class LS_laypmscreen {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, 
        java.util.Map parent, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
        int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
};
}
