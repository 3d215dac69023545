/*
 * Scales every view of the preference layout, sets the toolbar height from screen size and
 * orientation, then fits the screen view below the toolbar. The toolbar height must be set first,
 * because the last two steps read it.
 */
package fg.speedpilot_lite.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmpreferencemenu {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map parent, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
double c = LayoutBuilder.getScreenSize();
// toolbar height depends on screen size and orientation
if (c>6.5) { 
  // On large screens the toolbar gets 64 scaled units, so Scale 2 gives 128 px.
  views.get("toolbar1").vw.setHeight((int)((64.0)*Scale)); 
   } else if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) { 
  views.get("toolbar1").vw.setHeight((int)((56.0)*Scale)); 
   } else { 
  views.get("toolbar1").vw.setHeight((int)((48.0)*Scale)); 
   };
views.get("screen").vw.setTop((int)((views.get("toolbar1").vw.getTop()+views.get("toolbar1").vw.getHeight())));
// Fills the rest of the layout: toolbar top 0, height 112 and Height 800 give 688.
views.get("screen").vw.setHeight((int)((Height-((views.get("toolbar1").vw.getTop()+views.get("toolbar1").vw.getHeight())))));
    }
}
