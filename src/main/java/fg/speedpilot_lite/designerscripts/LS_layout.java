/*
 * Scales all views, then picks the toolbar height from the device: 64*scale when getScreenSize is
 * above 6.5, otherwise 56*scale in portrait and 48*scale in landscape.
 */
package fg.speedpilot_lite.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_layout {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, 
        java.util.Map parent, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
        int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// toolbar height depends on screen size and orientation
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize() >6.5) { 
views.get("toolbar1").vw.setHeight((int)(64d *scale));
}
else if (BA.ObjectToBoolean(String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()))) { 
views.get("toolbar1").vw.setHeight((int)(56d *scale));
}
else  { 
views.get("toolbar1").vw.setHeight((int)(48d *scale));
};
};
}
