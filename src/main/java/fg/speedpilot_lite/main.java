package fg.speedpilot_lite;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;

public class main extends Activity {
public static main mostCurrent;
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
processBA = new BA(this.getApplicationContext(), null, null, "fg.speedpilot_lite", "fg.speedpilot_lite.main");
processBA.loadHtSubs(this.getClass());
}
layout = new BALayout(this);
setContentView(layout);
afterFirstLayout = false;
WaitForLayout wl = new WaitForLayout();
if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
BA.handler().postDelayed(wl, 5);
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
if (this != mostCurrent) return;
activityBA = new BA(this, layout, processBA, "fg.speedpilot_lite", "fg.speedpilot_lite.main");
_activity = new ActivityWrapper(activityBA, "activity");
initializeProcessGlobals();
initializeGlobals();
BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
isFirst = false;
if (this != mostCurrent) return;
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (main) Resume **");
processBA.raiseEvent(null, "activity_resume");
}
@Override
public void onPause() {
super.onPause();
if (_activity == null) return;
if (this != mostCurrent) return;
BA.LogInfo("** Activity (main) Pause, UserClosed = " + isFinishing() + " **");
processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
processBA.setActivityPaused(true);
}
@Override
public void onResume() {
super.onResume();
mostCurrent = this;
if (activityBA != null) {
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (main) Resume **");
processBA.raiseEvent(null, "activity_resume");
}
}
@Override
protected void onDestroy() {
super.onDestroy();
if (mostCurrent == this) mostCurrent = null;
}

public static Class<?> getObject() {
return main.class;
}

public static void initializeProcessGlobals() {
if (main.processGlobalsRun == false) {
main.processGlobalsRun = true;
try {
main._process_globals();
starter._process_globals();
mbbl._process_globals();
mpreferencemenu._process_globals();
metallonage._process_globals();
mclientdisplay._process_globals();
mallg._process_globals();
msincronize._process_globals();
smatomtime._process_globals();
mpmallg._process_globals();
httputils2service._process_globals();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}
private void initializeGlobals() {
processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}

/** The app keeps its texts in plain form: the bytes are handed back as they are. */
public static String decodeString(byte[] _data, int _key) {
return new String(_data, java.nio.charset.StandardCharsets.UTF_8);
}

public Common __c = null;
public static Timer _pitimer = null;
public static int _appid = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstatusleiste = null;
public fg.speedpilot_lite.fstoolbar _toolbar1 = null;
public fg.speedpilot_lite.clsspeedbar _totalspeedbar = null;
public fg.speedpilot_lite.starter _starter = null;
public fg.speedpilot_lite.mbbl _mbbl = null;
public fg.speedpilot_lite.mpreferencemenu _mpreferencemenu = null;
public fg.speedpilot_lite.metallonage _metallonage = null;
public fg.speedpilot_lite.mclientdisplay _mclientdisplay = null;
public fg.speedpilot_lite.mallg _mallg = null;
public fg.speedpilot_lite.msincronize _msincronize = null;
public fg.speedpilot_lite.smatomtime _smatomtime = null;
public fg.speedpilot_lite.fsallg _fsallg = null;
public fg.speedpilot_lite.mpmallg _mpmallg = null;
public fg.speedpilot_lite.httputils2service _httputils2service = null;

public static String  _process_globals() throws Exception{
_pitimer = new Timer();
_appid = (int) (1);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._pnlstatusleiste = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._toolbar1 = new fg.speedpilot_lite.fstoolbar();
mostCurrent._totalspeedbar = new fg.speedpilot_lite.clsspeedbar();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmmain",mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

public static class _speeditem{
public boolean IsInitialized;
public double kmh;
public double km;
public int autosplit;
public long starttime;
public int autostart;
public long SectorTime;
public void Initialize() {
IsInitialized = true;
kmh = 0;
km = 0;
autosplit = 0;
starttime = 0L;
autostart = 0;
SectorTime = 0L;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
public static class _currentruntime{
public boolean IsInitialized;
public void Initialize() {
IsInitialized = true;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
}
