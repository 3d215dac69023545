/*
 * Sizes and places named views of one screen layout, looking each up in the prev3 map and setting
 * its left, top, width and height from the screen width and height and the scale factor.
 * LS_general sets a scale rate of 0.30 and scales every view, picks a toolbar1 height, places
 * pnletallonage and pnlinfomanual side by side between the toolbar and pnlbutton, and adds a
 * centred row of three buttons. LS_320x480_1 instead stacks pnlinfomanual above pnletallonage and
 * sets no toolbar height or buttons, using whatever top and height toolbar1 and pnlbutton already
 * have. In both methods the order of statements matters, because later formulas read sizes written
 * by earlier lines.
 */
package fg.speedpilot_lite.designerscripts;

public class LS_frmetallonage {

public static void LS_320x480_1 (anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parent, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> prev3, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// pnlinfomanual starts 10*scale below the bottom of toolbar1 and ends 5*scale above 45% of the
// screen height; each (int) cast truncates fractional pixels. Example with height 480, scale 1,
// toolbar1 at top 0 and 48 tall: top 58, height 216-5-58=153.
prev3.get("pnlinfomanual").vw.setTop((int)(10d*scale+prev3.get("toolbar1").vw.getTop()+prev3.get("toolbar1").vw.getHeight()));
prev3.get("pnlinfomanual").vw.setHeight((int)((height*0.45) - 5d*scale-(10d*scale+prev3.get("toolbar1").vw.getTop()+prev3.get("toolbar1").vw.getHeight())));
prev3.get("pnlinfomanual").vw.setLeft((int)(10d*scale));
prev3.get("pnlinfomanual").vw.setWidth((int)((width*1) - 10d*scale-10d*scale));
prev3.get("webview1").vw.setLeft((int)(5d*scale));
// webview1 is inset 5*scale on each side of pnlinfomanual, so pnlinfomanual's width and height
// must be set first.
prev3.get("webview1").vw.setWidth((int)(prev3.get("pnlinfomanual").vw.getWidth() - 5d*scale-5d*scale));
prev3.get("webview1").vw.setTop((int)(5d*scale));
prev3.get("webview1").vw.setHeight((int)(prev3.get("pnlinfomanual").vw.getHeight() - 5d*scale-5d*scale));
prev3.get("pnletallonage").vw.setLeft((int)(10d*scale));
prev3.get("pnletallonage").vw.setWidth((int)((width*1) - 10d*scale-10d*scale));
// pnletallonage starts 5*scale below pnlinfomanual's bottom edge and stops 10*scale above
// pnlbutton's top. In the example above it starts at 58+153+5=216, and its height is pnlbutton's
// top minus 10 minus 216.
prev3.get("pnletallonage").vw.setTop((int)(prev3.get("pnlinfomanual").vw.getTop()+prev3.get("pnlinfomanual").vw.getHeight()+5d*scale));
prev3.get("pnletallonage").vw.setHeight((int)(prev3.get("pnlbutton").vw.getTop() - 10d*scale-(prev3.get("pnlinfomanual").vw.getTop()+prev3.get("pnlinfomanual").vw.getHeight()+5d*scale)));
prev3.get("lblinitialcicumferencetext").vw.setLeft((int)(10d*scale));
// The text labels take 70% of pnletallonage's width minus a 10*scale left margin. Example with
// pnletallonage 500 wide and scale 2: left 20, width 350-20=330.
prev3.get("lblinitialcicumferencetext").vw.setWidth((int)((prev3.get("pnletallonage").vw.getWidth()*0.7) - 10d*scale));
prev3.get("lblreferencecalibrationdistancetext").vw.setLeft((int)(10d*scale));
prev3.get("lblreferencecalibrationdistancetext").vw.setWidth((int)((prev3.get("pnletallonage").vw.getWidth()*0.7) - 10d*scale));
prev3.get("lblmeasureddistancetext").vw.setLeft((int)(10d*scale));
prev3.get("lblmeasureddistancetext").vw.setWidth((int)((prev3.get("pnletallonage").vw.getWidth()*0.7) - 10d*scale));
prev3.get("lblwheelcircumferenceuponcalibrationtext").vw.setLeft((int)(10d*scale));
prev3.get("lblwheelcircumferenceuponcalibrationtext").vw.setWidth((int)((prev3.get("pnletallonage").vw.getWidth()*0.7) - 10d*scale));
// Each value view starts 5*scale right of its text label and fills to 10*scale short of
// pnletallonage's right edge, so the label must be placed first. In the example: left
// 20+330+10=360, width 500-20-360=120.
prev3.get("lblinitialcicumference").vw.setLeft((int)(prev3.get("lblinitialcicumferencetext").vw.getLeft()+prev3.get("lblinitialcicumferencetext").vw.getWidth()+5d*scale));
prev3.get("lblinitialcicumference").vw.setWidth((int)(prev3.get("pnletallonage").vw.getWidth() - 10d*scale-(prev3.get("lblinitialcicumferencetext").vw.getLeft()+prev3.get("lblinitialcicumferencetext").vw.getWidth()+5d*scale)));
prev3.get("btnreferencecalibrationdistance").vw.setLeft((int)(prev3.get("lblreferencecalibrationdistancetext").vw.getLeft()+prev3.get("lblreferencecalibrationdistancetext").vw.getWidth()+5d*scale));
prev3.get("btnreferencecalibrationdistance").vw.setWidth((int)(prev3.get("pnletallonage").vw.getWidth() - 10d*scale-(prev3.get("lblreferencecalibrationdistancetext").vw.getLeft()+prev3.get("lblreferencecalibrationdistancetext").vw.getWidth()+5d*scale)));
prev3.get("lblmeasureddistance").vw.setLeft((int)(prev3.get("lblmeasureddistancetext").vw.getLeft()+prev3.get("lblmeasureddistancetext").vw.getWidth()+5d*scale));
prev3.get("lblmeasureddistance").vw.setWidth((int)(prev3.get("pnletallonage").vw.getWidth() - 10d*scale-(prev3.get("lblmeasureddistancetext").vw.getLeft()+prev3.get("lblmeasureddistancetext").vw.getWidth()+5d*scale)));
prev3.get("lblwheelcircumferenceuponcalibration").vw.setLeft((int)(prev3.get("lblwheelcircumferenceuponcalibrationtext").vw.getLeft()+prev3.get("lblwheelcircumferenceuponcalibrationtext").vw.getWidth()+5d*scale));
prev3.get("lblwheelcircumferenceuponcalibration").vw.setWidth((int)(prev3.get("pnletallonage").vw.getWidth() - 10d*scale-(prev3.get("lblwheelcircumferenceuponcalibrationtext").vw.getLeft()+prev3.get("lblwheelcircumferenceuponcalibrationtext").vw.getWidth()+5d*scale)));
prev3.get("pnlseparator").vw.setLeft((int)(10d*scale));
prev3.get("pnlseparator").vw.setWidth((int)(prev3.get("pnletallonage").vw.getWidth() - 10d*scale-10d*scale));
// The separator sits 2*scale below lblmeasureddistancetext, whose top and height are not set in
// this method. It is 1*scale tall and inset 10*scale on both sides.
prev3.get("pnlseparator").vw.setTop((int)(prev3.get("lblmeasureddistancetext").vw.getTop()+prev3.get("lblmeasureddistancetext").vw.getHeight()+2d*scale));
prev3.get("pnlseparator").vw.setHeight((int)(1d*scale));
}
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parent, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> prev3, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);
// scaleAll runs before any explicit placement, so the sizes and positions set after it are not
// scaled again by the rate.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(prev3);
// Toolbar height depends on screen size and orientation
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5) { 
prev3.get("toolbar1").vw.setHeight((int)(64d*scale));
 }else 
{
// The isPortrait result is turned into text and read back through BA.ObjectToBoolean. With scale 2
// the toolbar is then 112 pixels tall in portrait and 96 in landscape.
if (anywheresoftware.b4a.BA.ObjectToBoolean(String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()))) { 
prev3.get("toolbar1").vw.setHeight((int)(56d*scale));
 }else {
prev3.get("toolbar1").vw.setHeight((int)(48d*scale));
 }};
prev3.get("pnletallonage").vw.setLeft((int)(10d*scale));
// pnletallonage takes the left 55% of the width minus a 10*scale margin, and pnlinfomanual fills
// the rest with a 10*scale gap and right margin. Example with width 1000 and scale 2:
// pnletallonage left 20, width 530; pnlinfomanual left 570, width 1000-20-570=410.
prev3.get("pnletallonage").vw.setWidth((int)((width*0.55) - 10d*scale));
prev3.get("pnletallonage").vw.setTop((int)(10d*scale+prev3.get("toolbar1").vw.getTop()+prev3.get("toolbar1").vw.getHeight()));
// Both panels run from 10*scale below toolbar1 to 10*scale above pnlbutton's top, so pnlbutton
// must already be placed. Example with toolbar1 at 0, 112 tall, scale 2 and pnlbutton at 1000: top
// 132, height 1000-20-132=848.
prev3.get("pnletallonage").vw.setHeight((int)(prev3.get("pnlbutton").vw.getTop() - 10d*scale-(10d*scale+prev3.get("toolbar1").vw.getTop()+prev3.get("toolbar1").vw.getHeight())));
prev3.get("pnlinfomanual").vw.setTop((int)(10d*scale+prev3.get("toolbar1").vw.getTop()+prev3.get("toolbar1").vw.getHeight()));
prev3.get("pnlinfomanual").vw.setHeight((int)(prev3.get("pnlbutton").vw.getTop() - 10d*scale-(10d*scale+prev3.get("toolbar1").vw.getTop()+prev3.get("toolbar1").vw.getHeight())));
// pnlinfomanual's left depends on pnletallonage's left and width, so those lines must come first.
prev3.get("pnlinfomanual").vw.setLeft((int)(prev3.get("pnletallonage").vw.getLeft()+prev3.get("pnletallonage").vw.getWidth()+10d*scale));
prev3.get("pnlinfomanual").vw.setWidth((int)((width*1) - 10d*scale-(prev3.get("pnletallonage").vw.getLeft()+prev3.get("pnletallonage").vw.getWidth()+10d*scale)));
prev3.get("webview1").vw.setLeft((int)(5d*scale));
prev3.get("webview1").vw.setWidth((int)(prev3.get("pnlinfomanual").vw.getWidth() - 5d*scale-5d*scale));
prev3.get("webview1").vw.setTop((int)(5d*scale));
prev3.get("webview1").vw.setHeight((int)(prev3.get("pnlinfomanual").vw.getHeight() - 5d*scale-5d*scale));
prev3.get("lblinitialcicumferencetext").vw.setLeft((int)(10d*scale));
prev3.get("lblinitialcicumferencetext").vw.setWidth((int)((prev3.get("pnletallonage").vw.getWidth()*0.7) - 10d*scale));
prev3.get("lblreferencecalibrationdistancetext").vw.setLeft((int)(10d*scale));
prev3.get("lblreferencecalibrationdistancetext").vw.setWidth((int)((prev3.get("pnletallonage").vw.getWidth()*0.7) - 10d*scale));
prev3.get("lblmeasureddistancetext").vw.setLeft((int)(10d*scale));
prev3.get("lblmeasureddistancetext").vw.setWidth((int)((prev3.get("pnletallonage").vw.getWidth()*0.7) - 10d*scale));
prev3.get("lblwheelcircumferenceuponcalibrationtext").vw.setLeft((int)(10d*scale));
prev3.get("lblwheelcircumferenceuponcalibrationtext").vw.setWidth((int)((prev3.get("pnletallonage").vw.getWidth()*0.7) - 10d*scale));
prev3.get("lblinitialcicumference").vw.setLeft((int)(prev3.get("lblinitialcicumferencetext").vw.getLeft()+prev3.get("lblinitialcicumferencetext").vw.getWidth()+5d*scale));
prev3.get("lblinitialcicumference").vw.setWidth((int)(prev3.get("pnletallonage").vw.getWidth() - 10d*scale-(prev3.get("lblinitialcicumferencetext").vw.getLeft()+prev3.get("lblinitialcicumferencetext").vw.getWidth()+5d*scale)));
prev3.get("btnreferencecalibrationdistance").vw.setLeft((int)(prev3.get("lblreferencecalibrationdistancetext").vw.getLeft()+prev3.get("lblreferencecalibrationdistancetext").vw.getWidth()+5d*scale));
prev3.get("btnreferencecalibrationdistance").vw.setWidth((int)(prev3.get("pnletallonage").vw.getWidth() - 10d*scale-(prev3.get("lblreferencecalibrationdistancetext").vw.getLeft()+prev3.get("lblreferencecalibrationdistancetext").vw.getWidth()+5d*scale)));
prev3.get("lblmeasureddistance").vw.setLeft((int)(prev3.get("lblmeasureddistancetext").vw.getLeft()+prev3.get("lblmeasureddistancetext").vw.getWidth()+5d*scale));
prev3.get("lblmeasureddistance").vw.setWidth((int)(prev3.get("pnletallonage").vw.getWidth() - 10d*scale-(prev3.get("lblmeasureddistancetext").vw.getLeft()+prev3.get("lblmeasureddistancetext").vw.getWidth()+5d*scale)));
prev3.get("lblwheelcircumferenceuponcalibration").vw.setLeft((int)(prev3.get("lblwheelcircumferenceuponcalibrationtext").vw.getLeft()+prev3.get("lblwheelcircumferenceuponcalibrationtext").vw.getWidth()+5d*scale));
prev3.get("lblwheelcircumferenceuponcalibration").vw.setWidth((int)(prev3.get("pnletallonage").vw.getWidth() - 10d*scale-(prev3.get("lblwheelcircumferenceuponcalibrationtext").vw.getLeft()+prev3.get("lblwheelcircumferenceuponcalibrationtext").vw.getWidth()+5d*scale)));
prev3.get("pnlseparator").vw.setLeft((int)(10d*scale));
prev3.get("pnlseparator").vw.setWidth((int)(prev3.get("pnletallonage").vw.getWidth() - 10d*scale-10d*scale));
prev3.get("pnlseparator").vw.setTop((int)(prev3.get("lblmeasureddistancetext").vw.getTop()+prev3.get("lblmeasureddistancetext").vw.getHeight()+2d*scale));
prev3.get("pnlseparator").vw.setHeight((int)(1d*scale));
prev3.get("btnreset").vw.setLeft((int)(10d*scale));
prev3.get("btnreset").vw.setWidth((int)(prev3.get("pnletallonage").vw.getWidth() - 10d*scale-10d*scale));
// btnreset is centred between 35% and 65% of the width. btncancel and btnok get the same width and
// sit 10*scale to its left and right. Example with width 1000 and scale 2: btnreset left 350,
// width 300; btncancel left 350-20-300=30; btnok left 350+300+20=670.
prev3.get("btnreset").vw.setLeft((int)((width*0.35)));
prev3.get("btnreset").vw.setWidth((int)((width*0.65)- width*0.35));
prev3.get("btncancel").vw.setWidth(prev3.get("btnreset").vw.getWidth());
prev3.get("btncancel").vw.setLeft((int)(prev3.get("btnreset").vw.getLeft() - 10d*scale-prev3.get("btncancel").vw.getWidth()));
prev3.get("btnok").vw.setLeft((int)(prev3.get("btnreset").vw.getLeft()+prev3.get("btnreset").vw.getWidth()+10d*scale));
prev3.get("btnok").vw.setWidth(prev3.get("btnreset").vw.getWidth());
}
}
