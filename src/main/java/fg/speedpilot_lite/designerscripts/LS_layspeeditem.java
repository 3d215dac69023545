/*
 * Sets the size and position of one row of nine views, keyed by name in vwa, in proportion to the
 * width passed in. All views are first scaled at a fixed rate of 0.3. Next, each width is set as a
 * fraction of width. Then each left is chained from the previous view's new left plus its new
 * width. So all widths must be set before any left is computed.
 */
package fg.speedpilot_lite.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layspeeditem{

public static void LS_general(anywheresoftware.b4a.BA ba, View views, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwa, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vwa);
// The fractions sum to 0.93 of width. For example, width 1000 gives lblcounter 70 and btnkmh 145.
vwa.get("lblcounter").vw.setWidth((int) (0.07*width));
vwa.get("btnkmh").vw.setWidth((int) (0.145*width));
vwa.get("btnkm").vw.setWidth((int) (0.145*width));
vwa.get("cbxautosplit").vw.setWidth((int) (0.08*width));
vwa.get("btnsectortime").vw.setWidth((int) (0.19*width));
vwa.get("cbxautosplittime").vw.setWidth((int) (0.08*width));
vwa.get("btnstarttime").vw.setWidth((int) (0.15*width));
vwa.get("cbxautostart").vw.setWidth((int) (0.07*width));
// The width is reduced by the same scale*5 gap that is added before btnkm, so the row still spans
// 0.93*width.
vwa.get("btndelete").vw.setWidth((int) (0.07*width-(scale*5.0)));
// Lay the views out left to right in one row, with a small gap after btnkmh
vwa.get("btnkmh").vw.setLeft((int) (vwa.get("lblcounter").vw.getLeft()+vwa.get("lblcounter").vw.getWidth()));
// With scale 2 the gap is 10 pixels.
vwa.get("btnkm").vw.setLeft((int) (vwa.get("btnkmh").vw.getLeft()+vwa.get("btnkmh").vw.getWidth() + scale*5.0));
vwa.get("cbxautosplit").vw.setLeft((int) (vwa.get("btnkm").vw.getLeft()+vwa.get("btnkm").vw.getWidth()));
vwa.get("btnsectortime").vw.setLeft((int) (vwa.get("cbxautosplit").vw.getLeft()+vwa.get("cbxautosplit").vw.getWidth()));
vwa.get("cbxautosplittime").vw.setLeft((int) (vwa.get("btnsectortime").vw.getLeft()+vwa.get("btnsectortime").vw.getWidth()));
vwa.get("btnstarttime").vw.setLeft((int) (vwa.get("cbxautosplittime").vw.getLeft()+vwa.get("cbxautosplittime").vw.getWidth()));
vwa.get("cbxautostart").vw.setLeft((int) (vwa.get("btnstarttime").vw.getLeft()+vwa.get("btnstarttime").vw.getWidth()));
// Each (int) cast truncates, so the row's right end can fall a few pixels short of lblcounter's
// left plus 0.93*width.
vwa.get("btndelete").vw.setLeft((int) (vwa.get("cbxautostart").vw.getLeft()+vwa.get("cbxautostart").vw.getWidth()));
}
}
