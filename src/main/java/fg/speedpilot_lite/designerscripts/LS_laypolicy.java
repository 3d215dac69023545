/*
 * Sets a layout scale rate of 0.3, then scales the layout's views with it, with no further
 * positioning.
 */
package fg.speedpilot_lite.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_laypolicy {

public static void LS_general (BA ba, View parent, LayoutValues 
   lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
   int w, int h, float s) throws Exception {

			 // The rate is set before scaleAll so that the scaling uses it.
			 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

		LayoutBuilder.scaleAll(views);
	}
}
