/*
 * Centres the dialog style panel, puts the custom dialog panel under the transparent top panel,
 * and stretches the view holder from the title panel down to the button panel.
 */
package fg.speedpilot_lite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_laydialog {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map parent, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception{
// Only the rate is set; scaleAll is not called here.
LayoutBuilder.setScaleRate(0.3);
// Width 720 and panel width 400 give left 160.
views.get("pnldialogstyle").vw.setLeft((int)((Width*0.5-(views.get("pnldialogstyle").vw.getWidth()/2))));
views.get("pnlcustomdialog").vw.setTop((int)((views.get("pnlfristtransparent").vw.getHeight())));
views.get("pnlcustomdialog").vw.setHeight((int)((Height-((views.get("pnlfristtransparent").vw.getHeight())))));
views.get("pnlviewholder").vw.setTop((int)((views.get("pnltitel").vw.getTop())));
views.get("pnlviewholder").vw.setHeight((int)((views.get("pnlbutton").vw.getTop()-views.get("pnltitel").vw.getTop())));
    }
}
