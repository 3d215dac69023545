/*
 * Hosts the clock-correction screen on the B4A runtime: onCreate builds one process-wide BA and a
 * BALayout, then WaitForLayout polls the main handler every 5 ms until the layout has a width.
 * After that, afterFirstLayout builds the per-activity BA and raises the globals, activity_create
 * and activity_resume events in that order. Later lifecycle calls only forward pause and resume,
 * and only for the instance held in the static mostCurrent. The create handler shows
 * starter._zeitdelta in the loaded view; result, cancel and toolbar navigation each finish the
 * activity, and only result writes a new offset back to starter._zeitdelta.
 */
package fg.speedpilot_lite;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class msincronize extends Activity {
/**
 * Static so the posted WaitForLayout and the static event handlers can reach the live instance; it
 * is set on create and resume, and cleared on destroy only if it still points here.
 */
public static msincronize mostCurrent;
/**
 * Reset on each create; it makes WaitForLayout run the create sequence once per instance, even if
 * a stale runnable fires later.
 */
static boolean afterFirstLayout;
/**
 * True only until the first activity_create of this process has been raised, and passed to that
 * handler as its first-time flag.
 */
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
// processBA outlives the activity, so a recreated activity reuses it and the subs it has loaded.
if (processBA == null) {
processBA = new BA(this.getApplicationContext(), null, null, "fg.speedpilot_lite", "fg.speedpilot_lite.msincronize");
processBA.loadHtSubs(this.getClass());
}
layout = new BALayout(this);
setContentView(layout);
afterFirstLayout = false;
BA.handler().postDelayed(new WaitForLayout(), 5);
}
static class WaitForLayout implements Runnable {
public void run() {
if (afterFirstLayout) return;
if (mostCurrent == null) return;
// A width of 0 means Android has not measured the layout yet, so the runnable reposts itself every
// 5 ms until it has.
if (mostCurrent.layout.getWidth() == 0) {
BA.handler().postDelayed(this, 5);
return;
}
// Writing the measured pixel size into the params fixes the layout at its first measured size.
mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
afterFirstLayout = true;
mostCurrent.afterFirstLayout();
}
}
private void afterFirstLayout() {
// A newer instance may have taken mostCurrent while this one waited; the stale one then does
// nothing.
if (this != mostCurrent) return;
activityBA = new BA(this, layout, processBA, "fg.speedpilot_lite", "fg.speedpilot_lite.msincronize");
_activity = new ActivityWrapper(activityBA, "activity");
// main's process globals come first, then this activity's globals event builds the toolbar and
// sincronize objects that _activity_create uses.
main.initializeProcessGlobals();
initializeGlobals();
BA.LogInfo("** Activity (msincronize) Create, isFirst = " + isFirst + " **");
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
isFirst = false;
// The create handler may lead to another instance becoming current; resume is raised only for the
// one still current.
if (this != mostCurrent) return;
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (msincronize) Resume **");
processBA.raiseEvent(null, "activity_resume");
}
@Override
public void onPause() {
super.onPause();
// Before afterFirstLayout has run there is no wrapper and no create was raised, so no pause is
// raised either.
if (_activity == null) return;
if (this != mostCurrent) return;
BA.LogInfo("** Activity (msincronize) Pause, UserClosed = " + isFinishing() + " **");
processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
processBA.setActivityPaused(true);
}
@Override
public void onResume() {
super.onResume();
mostCurrent = this;
// The first resume after create is raised by afterFirstLayout; this branch covers later returns to
// the activity.
if (activityBA != null) {
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (msincronize) Resume **");
processBA.raiseEvent(null, "activity_resume");
}
}
@Override
protected void onDestroy() {
super.onDestroy();
if (mostCurrent == this) mostCurrent = null;
}

public static Class<?> getObject() {
return msincronize.class;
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
public fg.speedpilot_lite.mclientdisplay _mclientdisplay = null;
public fg.speedpilot_lite.mallg _mallg = null;
public fg.speedpilot_lite.smatomtime _smatomtime = null;
public fg.speedpilot_lite.fsallg _fsallg = null;
public fg.speedpilot_lite.mpmallg _mpmallg = null;
public fg.speedpilot_lite.httputils2service _httputils2service = null;
public fg.speedpilot_lite.fstoolbar _toolbar1 = null;
public fg.speedpilot_lite.fssincronize _sincronize = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Runs on the globals event with mostCurrent already set, so each activity instance gets fresh
// objects.
mostCurrent._toolbar1 = new fg.speedpilot_lite.fstoolbar();
mostCurrent._sincronize = new fg.speedpilot_lite.fssincronize();
return "";
}
// The manual clock: sincronize shows the app's clock and corrects starter's offset.
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmsincronize",mostCurrent.activityBA);
mostCurrent._toolbar1._settitletext(starter._lng._translate("strClockSynchronisation"));
mostCurrent._sincronize._setdisplaytext(starter._lng._translate("strClockCorrection"));
// The current offset is handed to the view so the user corrects from it rather than from zero.
mostCurrent._sincronize._setoffsetticks(starter._zeitdelta);
return "";
}
public static String  _sincronize_result(long _offset) throws Exception{
// The returned offset replaces starter._zeitdelta outright instead of being added to it; starter's
// field is static, so every later reader sees the new value.
starter._zeitdelta = _offset;
mostCurrent._activity.Finish();
return "";
}
public static String  _sincronize_cancel() throws Exception{
mostCurrent._activity.Finish();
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
