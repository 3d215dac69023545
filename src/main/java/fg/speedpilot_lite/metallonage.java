/*
 * Runs the wheel-calibration activity, keeping its state in three process-wide doubles. They hold
 * the reference distance the user types in metres, the distance accumulated through
 * _distancetraveled, and the circumference computed from the two. Every change goes through
 * _showvalues, which recomputes the circumference from the stored txtAbrollumfang preference and
 * refreshes the four displays. Creation and the reset button zero both distances first. OK writes
 * a positive circumference back to the preference and closes, while Cancel and the toolbar's
 * navigation item close without saving.
 */
package fg.speedpilot_lite;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class metallonage extends Activity {
public static metallonage mostCurrent;
static boolean afterFirstLayout;
static boolean isFirst = true;
private static boolean processGlobalsRun = false;
BALayout layout;
public static BA processBA;
BA activityBA;
ActivityWrapper _activity;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
if (processBA == null) {
processBA = new BA(this.getApplicationContext(), null, null, "fg.speedpilot_lite", "fg.speedpilot_lite.metallonage");
processBA.loadHtSubs(this.getClass());
}
layout = new BALayout(this);
setContentView(layout);
afterFirstLayout = false;
// Setup waits for the first layout pass, which WaitForLayout polls for every 5 ms.
BA.handler().postDelayed(new WaitForLayout(), 5);
}
static class WaitForLayout implements Runnable {
public void run() {
if (afterFirstLayout) return;
if (mostCurrent == null) return;
if (mostCurrent.layout.getWidth() == 0) {
BA.handler().postDelayed(this, 5);
return;
}
mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
afterFirstLayout = true;
mostCurrent.afterFirstLayout();
}
}
private void afterFirstLayout() {
// Only the instance that is still current sets up.
if (this != mostCurrent) return;
activityBA = new BA(this, layout, processBA, "fg.speedpilot_lite", "fg.speedpilot_lite.metallonage");
_activity = new ActivityWrapper(activityBA, "activity");
main.initializeProcessGlobals();
initializeGlobals();
BA.LogInfo("** Activity (metallonage) Create, isFirst = " + isFirst + " **");
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
isFirst = false;
if (this != mostCurrent) return;
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (metallonage) Resume **");
processBA.raiseEvent(null, "activity_resume");
}
@Override
public void onPause() {
super.onPause();
if (_activity == null) return;
if (this != mostCurrent) return;
BA.LogInfo("** Activity (metallonage) Pause, UserClosed = " + isFinishing() + " **");
processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
processBA.setActivityPaused(true);
}
@Override
public void onResume() {
super.onResume();
mostCurrent = this;
// When activityBA is null, the first setup is still pending and will raise resume itself.
if (activityBA != null) {
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (metallonage) Resume **");
processBA.raiseEvent(null, "activity_resume");
}
}
@Override
protected void onDestroy() {
super.onDestroy();
// Cleared only if no newer instance has taken over.
if (mostCurrent == this) mostCurrent = null;
}

public static Class<?> getObject() {
return metallonage.class;
}
private void initializeGlobals() {
processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}

public Common __c = null;
public fg.speedpilot_lite.main _main = null;
public fg.speedpilot_lite.starter _starter = null;
public fg.speedpilot_lite.mbbl _mbbl = null;
public fg.speedpilot_lite.mpreferencemenu _mpreferencemenu = null;
public fg.speedpilot_lite.mclientdisplay _mclientdisplay = null;
public fg.speedpilot_lite.mallg _mallg = null;
public fg.speedpilot_lite.msincronize _msincronize = null;
public fg.speedpilot_lite.smatomtime _smatomtime = null;
public fg.speedpilot_lite.fsallg _fsallg = null;
public fg.speedpilot_lite.mpmallg _mpmallg = null;
public fg.speedpilot_lite.httputils2service _httputils2service = null;
public fg.speedpilot_lite.fstoolbar _toolbar1 = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinitialcicumference = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreferencecalibrationdistance = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmeasureddistance = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblwheelcircumferenceuponcalibration = null;
public static double _referencedistance = 0;
public static double _measureddistance = 0;
public static double _circumference = 0;
public static String  _process_globals() throws Exception{
_referencedistance = 0;
_measureddistance = 0;
_circumference = 0;
return "";
}
public static String  _globals() throws Exception{
mostCurrent._toolbar1 = new fg.speedpilot_lite.fstoolbar();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._lblinitialcicumference = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnreferencecalibrationdistance = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblmeasureddistance = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblwheelcircumferenceuponcalibration = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
// Wheel calibration: the sensor's distance over a known reference distance gives the wheel
// circumference (txtAbrollumfang, mm).
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmetallonage",mostCurrent.activityBA);
mostCurrent._toolbar1._settitletext(starter._lng._translate("strWheelCalibration"));
mostCurrent._webview1.LoadHtml(starter._lng._translate("strCalibrationInfo"));
// Every opening starts from zero distances, because the process globals outlive each activity
// instance.
_btnreset_click();
return "";
}
// Called by starter with each distance the sensor reports while not measuring.
public static String  _distancetraveled(double _distance) throws Exception{
// Increments add up until reset, and each one refreshes the display at once.
_measureddistance = _measureddistance+_distance;
_showvalues();
return "";
}
public static String  _showvalues() throws Exception{
// The current circumference preference, in mm, is the base; a stored value that is not a number
// makes parseDouble throw.
double _initial = Double.parseDouble(starter._preferencemanager._getvalue("txtAbrollumfang"));
// Zeroed first so that a stale result is neither shown nor saved when either distance is 0.
_circumference = 0;
if (_referencedistance>0 && _measureddistance>0) {
// Scales the old circumference by reference over measured and rounds to whole mm: 2000 mm with a
// 100 m reference over 98 m measured gives 2040.82, which is shown and saved as 2041.
_circumference = Common.Round(_initial*_referencedistance/_measureddistance);
 };
// Millimetres are shown as whole numbers and metres with up to two decimals, both without
// grouping, so 98.5 shows as "98.5 m".
mostCurrent._lblinitialcicumference.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_initial,(int) (1),(int) (0),(int) (0),Common.False)+" mm"));
mostCurrent._btnreferencecalibrationdistance.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_referencedistance,(int) (1),(int) (2),(int) (0),Common.False)+" m"));
mostCurrent._lblmeasureddistance.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_measureddistance,(int) (1),(int) (2),(int) (0),Common.False)+" m"));
// A dash is shown until both distances are positive.
mostCurrent._lblwheelcircumferenceuponcalibration.setText(BA.ObjectToCharSequence(_circumference>0 ? Common.NumberFormat2(_circumference,(int) (1),(int) (0),(int) (0),Common.False)+" mm" : "-"));
return "";
}
public static String  _btnreferencecalibrationdistance_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _input = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
// The dialog opens with the current reference distance filled in.
_input.setInput(BA.NumberToString(_referencedistance));
_input.setInputType((int) (12290));
// Show returns the chosen button, and only the positive one accepts the input.
if (_input.Show("",starter._lng._translate("strReferenceDistance"),"OK","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.Null))==Common.DialogResponse.POSITIVE) {
// A decimal comma is turned into a point, so "12,5" becomes 12.5; text that is still not a number
// leaves the old distance in place.
if (Common.IsNumber(_input.getInput().replace(",","."))) {
_referencedistance = Double.parseDouble(_input.getInput().replace(",","."));
 };
 };
// Runs after OK and Cancel alike.
_showvalues();
return "";
}
public static String  _btnok_click() throws Exception{
// The preference changes only when a circumference was computed; otherwise the old value stays.
if (_circumference>0) {
starter._preferencemanager._updatevalue("txtAbrollumfang",BA.NumberToString(_circumference));
 };
mostCurrent._activity.Finish();
return "";
}
public static String  _btncancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btnreset_click() throws Exception{
_referencedistance = 0;
_measureddistance = 0;
_showvalues();
return "";
}
public static String  _toolbar1_navigationitemclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
}
