/*
 * Scales all views, then stacks the menu screen vertically: the title panel starts 10*scale from
 * the top, a 1*scale separator follows 4*scale below it, and clvmenu fills the rest.
 */
package fg.speedpilot_lite.designerscripts;

public class LS_laymenu {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, 
        java.util.Map parent, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
        int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnltitel").vw.setTop((int)(10d*scale));
views.get("pnltitel").vw.setHeight((int)(100d*scale-10d*scale));
views.get("lbltitel").vw.setTop((int)(0d*scale));
// The title label fills the full height of its panel.
views.get("lbltitel").vw.setHeight((int)(views.get("pnltitel").vw.getHeight()-0d*scale));
views.get("pnlseparator").vw.setHeight((int)(1d*scale));
views.get("pnlseparator").vw.setTop((int)(views.get("pnltitel").vw.getTop()+views.get("pnltitel").vw.getHeight()+4d*scale));
views.get("clvmenu").vw.setTop((int)(views.get("pnlseparator").vw.getTop()+views.get("pnlseparator").vw.getHeight()+4d*scale));
// The height is the full height minus clvmenu's own top, so the list ends at the bottom edge; e.g.
// height 1920 at scale 3: separator top 30 + 270 + 12 = 312, list top 327, list height 1593.
views.get("clvmenu").vw.setHeight((int)(height*1-(views.get("pnlseparator").vw.getTop()+views.get("pnlseparator").vw.getHeight()+4d*scale)));
};
}
