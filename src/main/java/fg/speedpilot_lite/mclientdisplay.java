/*
 * Runs a full-screen activity that shows runtime values delivered as serialized bytes, together
 * with the state of the link that carries them. onCreate creates the shared processBA once, and
 * WaitForLayout then polls every 5 ms until the layout has a width. afterFirstLayout then builds
 * activityBA, runs the globals sub, and raises activity_create and activity_resume by name through
 * processBA. The static subs all act on mostCurrent, so they need an instance that has been
 * created and laid out. _showsenderdata decodes the bytes with the server manager's serializer and
 * copies a main._currentruntime record onto eight labels.
 */
package fg.speedpilot_lite;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class mclientdisplay extends Activity {
/**
 * The instance the static subs act on. It is set in onCreate and onResume, and onDestroy clears it
 * only if no newer instance has replaced it.
 */
public static mclientdisplay mostCurrent;
static boolean afterFirstLayout;
/**
 * True until activity_create has been raised once in this process; it is passed to that sub as the
 * first-time flag.
 */
static boolean isFirst = true;
private static boolean processGlobalsRun = false;
BALayout layout;
/**
 * Static, so the first instance creates it and every later instance reuses it to raise events by
 * sub name.
 */
public static BA processBA;
BA activityBA;
ActivityWrapper _activity;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
if (processBA == null) {
processBA = new BA(this.getApplicationContext(), null, null, "fg.speedpilot_lite", "fg.speedpilot_lite.mclientdisplay");
processBA.loadHtSubs(this.getClass());
}
layout = new BALayout(this);
setContentView(layout);
afterFirstLayout = false;
// The view has no size yet inside onCreate, so setup waits for the first layout pass on the
// handler.
BA.handler().postDelayed(new WaitForLayout(), 5);
}
static class WaitForLayout implements Runnable {
public void run() {
if (afterFirstLayout) return;
if (mostCurrent == null) return;
// A width of 0 means the view is not laid out yet, so the same runnable is posted again and keeps
// polling every 5 ms until a size appears.
if (mostCurrent.layout.getWidth() == 0) {
BA.handler().postDelayed(this, 5);
return;
}
// The measured size is copied into the layout params, which pins the panel at that size.
mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
afterFirstLayout = true;
mostCurrent.afterFirstLayout();
}
}
private void afterFirstLayout() {
// Another instance may have become current while the layout was awaited; only the current one sets
// up.
if (this != mostCurrent) return;
activityBA = new BA(this, layout, processBA, "fg.speedpilot_lite", "fg.speedpilot_lite.mclientdisplay");
_activity = new ActivityWrapper(activityBA, "activity");
// The order is process globals, then this activity's globals, then activity_create, so the label
// wrappers exist before the create sub loads the layout.
main.initializeProcessGlobals();
initializeGlobals();
BA.LogInfo("** Activity (mclientdisplay) Create, isFirst = " + isFirst + " **");
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
isFirst = false;
// The create sub may have let another instance become current; in that case no resume is raised
// from here.
if (this != mostCurrent) return;
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (mclientdisplay) Resume **");
processBA.raiseEvent(null, "activity_resume");
}
@Override
public void onPause() {
super.onPause();
// No pause event is raised before setup has raised activity_create.
if (_activity == null) return;
if (this != mostCurrent) return;
BA.LogInfo("** Activity (mclientdisplay) Pause, UserClosed = " + isFinishing() + " **");
processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
processBA.setActivityPaused(true);
}
@Override
public void onResume() {
super.onResume();
mostCurrent = this;
// activityBA is still null while the first layout is pending, and afterFirstLayout raises resume
// itself then, so resume is not raised twice.
if (activityBA != null) {
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (mclientdisplay) Resume **");
processBA.raiseEvent(null, "activity_resume");
}
}
@Override
protected void onDestroy() {
super.onDestroy();
if (mostCurrent == this) mostCurrent = null;
}

public static Class<?> getObject() {
return mclientdisplay.class;
}
private void initializeGlobals() {
processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}

public Common __c = null;
public fg.speedpilot_lite.main _main = null;
public fg.speedpilot_lite.starter _starter = null;
public fg.speedpilot_lite.mbbl _mbbl = null;
public fg.speedpilot_lite.mpreferencemenu _mpreferencemenu = null;
public fg.speedpilot_lite.metallonage _metallonage = null;
public fg.speedpilot_lite.mallg _mallg = null;
public fg.speedpilot_lite.msincronize _msincronize = null;
public fg.speedpilot_lite.smatomtime _smatomtime = null;
public fg.speedpilot_lite.fsallg _fsallg = null;
public fg.speedpilot_lite.mpmallg _mpmallg = null;
public fg.speedpilot_lite.httputils2service _httputils2service = null;
public anywheresoftware.b4a.objects.LabelWrapper _clockandbattery = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcurrentspeed = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblavaragespeed = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldeviationtime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldeviationdistance = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltachostand = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltimeelapsed = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblspeedstatus = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblclientmodus = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgconnection = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._clockandbattery = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcurrentspeed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblavaragespeed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldeviationtime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldeviationdistance = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltachostand = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltimeelapsed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblspeedstatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblclientmodus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgconnection = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
// The driver display: shows what the main display sends (clsservermanager's secondary module).
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmclientdisplay",mostCurrent.activityBA);
// The connection state is read from starter's server manager at creation, before any data arrives.
_showconnetionstate(starter._servermanager._streamactive);
return "";
}
public static String  _showsenderdata(byte[] _data) throws Exception{
Object _o = starter._servermanager._serializer.ConvertBytesToObject(_data);
// Any other decoded object is ignored, and the labels keep their last text.
if (_o instanceof main._currentruntime) {
main._currentruntime _r = (main._currentruntime) _o;
// Each field is shown as received, with no formatting here.
mostCurrent._clockandbattery.setText(BA.ObjectToCharSequence(_r.Clock));
mostCurrent._lblcurrentspeed.setText(BA.ObjectToCharSequence(_r.CurrentSpeed));
mostCurrent._lblavaragespeed.setText(BA.ObjectToCharSequence(_r.AvarageSpeed));
mostCurrent._lbldeviationtime.setText(BA.ObjectToCharSequence(_r.DeviationTime));
mostCurrent._lbldeviationdistance.setText(BA.ObjectToCharSequence(_r.DeviationDistance));
mostCurrent._lbltachostand.setText(BA.ObjectToCharSequence(_r.TachoStand));
mostCurrent._lbltimeelapsed.setText(BA.ObjectToCharSequence(_r.TimeElapsed));
mostCurrent._lblspeedstatus.setText(BA.ObjectToCharSequence(_r.SpeedStatus));
 };
return "";
}
public static String  _showconnetionstate(boolean _connected) throws Exception{
mostCurrent._lblclientmodus.setText(BA.ObjectToCharSequence(starter._lng._translate(_connected ? "strConnected" : "strNotConnected")));
// The icon is fully opaque when connected and at 0.4 when not, so it stays visible but dimmed.
mostCurrent._imgconnection.getObject().setAlpha(_connected ? 1f : 0.4f);
return "";
}
public static String  _showwrongdisplaysharing() throws Exception{
// The box does not block; its title is empty and its text is translated.
Common.MsgboxAsync(BA.ObjectToCharSequence(starter._lng._translate("strWrongDisplaysharing")),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
return "";
}
public static String  _showwrongdisplaymessage() throws Exception{
Common.MsgboxAsync(BA.ObjectToCharSequence(starter._lng._translate("strWrongDisplayMessage")),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
}
