/*
 * Sets the layout builder's scale rate to 0.3 and then scales every view in the given map by it;
 * the other parameters go unused and no view is positioned by hand.
 */
package fg.speedpilot_lite.designerscripts;

import java.util.Map;

public class LS_1 {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View viewWrapper, anywheresoftware.b4a.keywords.LayoutValues lv, 
    java.util.Map itemValues, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int drawingWidth, int drawingHeight, float scale) throws Exception{
;
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
return;
}
}
