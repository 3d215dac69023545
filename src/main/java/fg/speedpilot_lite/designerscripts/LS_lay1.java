/*
 * Scales every view, picks the toolbar height from screen size and orientation, and gives the
 * distanceregulator view 60 percent of the layout width.
 */
package fg.speedpilot_lite.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lay1 {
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
  views.get("toolbar1").vw.setHeight((int)((48.0)*Scale)); 
   };
// Width 720 gives 432 px; only the width changes, and the left edge stays where scaleAll left it.
views.get("distanceregulator").vw.setWidth((int)((Width*0.6)));
    }
}
