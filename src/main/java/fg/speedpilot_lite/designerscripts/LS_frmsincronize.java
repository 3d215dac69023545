/*
 * Scales every view of the sync layout, picks the toolbar height from screen size and orientation,
 * then places the sincronize view directly under the toolbar. Both sincronize steps read the
 * toolbar's final height, so they must stay after the branch.
 */
package fg.speedpilot_lite.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmsincronize {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map parent, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
double c = LayoutBuilder.getScreenSize();
// toolbar height depends on screen size and orientation
if (c>6.5) { 
  views.get("toolbar1").vw.setHeight((int)((64.0)*Scale)); 
   } else if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) { 
  views.get("toolbar1").vw.setHeight((int)((56.0)*Scale)); 
   } else { 
  // Small landscape screens get the lowest toolbar, 48 scaled units.
  views.get("toolbar1").vw.setHeight((int)((48.0)*Scale)); 
   };
views.get("sincronize").vw.setTop((int)((views.get("toolbar1").vw.getTop()+views.get("toolbar1").vw.getHeight())));
// Takes the remaining height: toolbar top 0, height 96 and Height 720 give 624.
views.get("sincronize").vw.setHeight((int)((Height-((views.get("toolbar1").vw.getTop()+views.get("toolbar1").vw.getHeight())))));
    }
}
