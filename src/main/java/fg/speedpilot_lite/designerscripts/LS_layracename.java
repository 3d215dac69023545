/*
 * Scales the layout's views at rate 0.3, then stretches the race name label from a small left
 * margin to the delete button's left edge.
 */
package fg.speedpilot_lite.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layracename {

public static void LS_general (BA ba, View parent, LayoutValues 
   lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
   int w, int h, float s) throws Exception {

		//scale = true
			 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("lblracename").vw.setLeft((int)(5d*s));
		// The width ends the label at the button's scaled left; e.g. button left 300 with s=2
		// gives left 10, width 290.
		views.get("lblracename").vw.setWidth((int)(views.get("btndeleterace").vw.getLeft() - 5d*s));
	}
}
