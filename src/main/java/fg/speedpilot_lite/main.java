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
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
for (int i = 0; i < permissions.length; i++) {
processBA.raiseEvent(null, "activity_permissionresult", permissions[i], grantResults[i] == 0);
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
public static boolean _isfrozen = false;
public static boolean _ispaused = false;
public static long _pausetime = 0L;
public static boolean _speedbeep = false;
public static int _appid = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstatusleiste = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcurrentspeed = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblautostart = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnsettingspeed = null;
public anywheresoftware.b4a.objects.LabelWrapper _clockandbattery = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblspeedstatus = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltimeelapsed = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblavaragespeed = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldeviationtime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldeviationdistance = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltachostand = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tbtnstart = null;
public fg.speedpilot_lite.fstoolbar _toolbar1 = null;
public fg.speedpilot_lite.clsspeedbar _totalspeedbar = null;
public fg.speedpilot_lite.fsdistanceregulator _distanceregulator = null;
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
_isfrozen = false;
_ispaused = false;
_pausetime = 0L;
_speedbeep = false;
return "";
}
public static String  _globals() throws Exception{
mostCurrent._pnlstatusleiste = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblcurrentspeed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblautostart = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spnsettingspeed = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._clockandbattery = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblspeedstatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltimeelapsed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblavaragespeed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldeviationtime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldeviationdistance = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltachostand = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tbtnstart = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._toolbar1 = new fg.speedpilot_lite.fstoolbar();
mostCurrent._totalspeedbar = new fg.speedpilot_lite.clsspeedbar();
mostCurrent._distanceregulator = new fg.speedpilot_lite.fsdistanceregulator();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmmain",mostCurrent.activityBA);
mostCurrent._tbtnstart.setTextOn("Stop");
mostCurrent._tbtnstart.setTextOff("Start");
mostCurrent._tbtnstart.setChecked(starter._ismeasuring || _ispaused);
mostCurrent._toolbar1._addbutton(BA.ObjectToString(Common.Chr((int) (0xf013))),"settings",Common.True);
_fillspeedlist();
return "";
}
public static String  _activity_resume() throws Exception{
_readsettings();
mostCurrent._toolbar1._settitletext(starter._preferencemanager._getvalue("rbt2Measurement"));
// The regulator's kind and its step in metres come from the settings.
mostCurrent._distanceregulator._setregulatortyp(starter._preferencemanager._getvalue("rbtDistanceRegulator"));
mostCurrent._distanceregulator._setselectedvalue((int)(Double.parseDouble(starter._preferencemanager._getvalue("intDistanceRegulator"))));
// GPS needs the location permission; the result comes in Activity_PermissionResult.
if (starter._permissions.Check(starter._permissions.PERMISSION_ACCESS_FINE_LOCATION)) {
starter._startgps();
 }else {
starter._permissions.CheckAndRequest(mostCurrent.activityBA,starter._permissions.PERMISSION_ACCESS_FINE_LOCATION);
 };
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if ((_permission).equals(starter._permissions.PERMISSION_ACCESS_FINE_LOCATION) && _result) {
starter._startgps();
 };
return "";
}
// Reads the settings that starter's measuring globals stand for.
public static String  _readsettings() throws Exception{
clspreferencemanager _pm = starter._preferencemanager;
// rbt2Measurement: 0 = GPS, 1 = wheel sensor
starter._usegpsdistance = _pm._getindex("rbt2Measurement")==0;
starter._decimalspeed = (int)(Double.parseDouble(_pm._getvalue("rbtDecimalSpeed")));
starter._decimalaveragespeed = (int)(Double.parseDouble(_pm._getvalue("rbtDecimalAvarageSpeed")));
starter._decimaldeviationspeed = (int)(Double.parseDouble(_pm._getvalue("rbtDecimalDeviationSpeed")));
// The GPS factor is kept in thousandths: 1000 measures the distance as it is.
starter._gpsfactor = Double.parseDouble(_pm._getvalue("txtGpsFactor"))/(double)1000;
starter._gpsfactorenabled = starter._gpsfactor!=1;
// One wheel turn (txtAbrollumfang, mm) gives txtSensorQuantity pulses.
starter._distancestep = Double.parseDouble(_pm._getvalue("txtAbrollumfang"))/(double)1000/Double.parseDouble(_pm._getvalue("txtSensorQuantity"));
_speedbeep = _pm._readflag("cbxSpeedBeep");
starter._libunit._setunitindex((int) (Common.Max(0,starter._libunit._speedlabels.IndexOf((Object)(_pm._getvalue("strSpeedUnits"))))));
return "";
}
// The speed list from Setup.mp fills spnSettingSpeed; the target speed is selected.
public static String  _fillspeedlist() throws Exception{
int _i = 0;
main._speeditem _item = null;
mostCurrent._spnsettingspeed.Clear();
for (_i = 0; _i < starter._lsttimeandspeed.getSize(); _i++) {
_item = (main._speeditem)(starter._lsttimeandspeed.Get(_i));
mostCurrent._spnsettingspeed.Add(BA.NumberToString(_item.kmh));
if (_item.kmh==starter._targetspeed) {
mostCurrent._spnsettingspeed.setSelectedIndex(_i);
 };
}
return "";
}
public static String  _spnsettingspeed_itemclick(int _position,Object _value) throws Exception{
starter._currentspeed = (main._speeditem)(starter._lsttimeandspeed.Get(_position));
starter._targetspeed = starter._currentspeed.kmh;
return "";
}
// Called by starter when the sensor asks for the next speed of the list.
public static String  _callfornextspeed() throws Exception{
int _next = 0;
_next = (int) (mostCurrent._spnsettingspeed.getSelectedIndex()+1);
if (_next<starter._lsttimeandspeed.getSize()) {
mostCurrent._spnsettingspeed.setSelectedIndex(_next);
_spnsettingspeed_itemclick(_next,(Object)(mostCurrent._spnsettingspeed.GetItem(_next)));
 };
return "";
}
public static String  _tbtnstart_checkedchange(boolean _checked) throws Exception{
if (_checked) {
_resetmeasurement();
starter._ismeasuring = Common.True;
starter._chronorunning = Common.True;
 }else {
starter._ismeasuring = Common.False;
starter._chronorunning = Common.False;
 };
_ispaused = Common.False;
mostCurrent._spnsettingspeed.setVisible(Common.Not(_checked));
mostCurrent._lblautostart.setVisible(Common.Not(_checked));
return "";
}
// Pause stops counting and holds the shown values; a second press goes on without the paused time.
public static String  _btnpause_click() throws Exception{
if (starter._chronorunning) {
starter._ismeasuring = Common.False;
starter._chronorunning = Common.False;
_pausetime = starter._currenttime();
_ispaused = Common.True;
 }else if (_ispaused) {
starter._chronostart = (long) (starter._chronostart+starter._currenttime()-_pausetime);
starter._ismeasuring = Common.True;
starter._chronorunning = Common.True;
_ispaused = Common.False;
 };
return "";
}
public static String  _btnreset_click() throws Exception{
_resetmeasurement();
return "";
}
public static String  _lblresetdistance_click() throws Exception{
_resetmeasurement();
return "";
}
// Clears the trip and the values shown; a running measurement starts again from now.
public static String  _resetmeasurement() throws Exception{
starter._tripdistance = 0;
starter._averagespeed = 0;
starter._timedeviation = 0;
starter._chronostart = starter._currenttime();
_pausetime = starter._chronostart;
_showmeasurement(0);
return "";
}
// Freeze holds the display while the measurement goes on.
public static String  _btnfreeze_click() throws Exception{
_isfrozen = Common.Not(_isfrozen);
return "";
}
public static String  _showcurrentspeed(String _speed) throws Exception{
if (Common.Not(_isfrozen)) {
mostCurrent._lblcurrentspeed.setText(BA.ObjectToCharSequence(_speed));
 };
return "";
}
public static String  _showclocktime(long _ticks) throws Exception{
mostCurrent._clockandbattery.setText(BA.ObjectToCharSequence(mbbl._getconverttickto_hhmmss(mostCurrent.activityBA,(long) (_ticks+Common.DateTime.GetTimeZoneOffsetAt(_ticks)*Common.DateTime.TicksPerHour))));
return "";
}
public static String  _showgpsstatus(int _satellites) throws Exception{
mostCurrent._lblspeedstatus.setText(BA.ObjectToCharSequence("GPS "+BA.NumberToString(_satellites)));
return "";
}
public static String  _showcronorunning(long _now,double _seconds) throws Exception{
if (starter._chronorunning && Common.Not(_isfrozen)) {
_showmeasurement(_seconds);
 };
return "";
}
// Elapsed time, average speed, time and distance deviation, and the trip in km.
public static String  _showmeasurement(double _seconds) throws Exception{
mostCurrent._lbltimeelapsed.setText(BA.ObjectToCharSequence(mbbl._getconverttickto_hhmmss(mostCurrent.activityBA,(long) (_seconds*1000))));
mostCurrent._lblavaragespeed.setText(BA.ObjectToCharSequence(Common.NumberFormat2(starter._averagespeed,(int) (1),starter._decimalaveragespeed,starter._decimalaveragespeed,Common.False)));
mostCurrent._lbldeviationtime.setText(BA.ObjectToCharSequence(Common.NumberFormat2(starter._timedeviation,(int) (1),starter._decimaldeviationspeed,starter._decimaldeviationspeed,Common.False)));
mostCurrent._lbldeviationdistance.setText(BA.ObjectToCharSequence(Common.NumberFormat2(-starter._timedeviation*starter._targetspeed/3.6,(int) (1),(int) (0),(int) (0),Common.False)));
mostCurrent._totalspeedbar._setspeed(starter._timedeviation,_speedbeep);
_showtrip();
return "";
}
public static String  _showtrip() throws Exception{
mostCurrent._lbltachostand.setText(BA.ObjectToCharSequence(Common.NumberFormat2(starter._tripdistance/(double)1000,(int) (1),(int) (3),(int) (3),Common.False)));
return "";
}
// A value chosen on the regulator corrects the measured distance by that many metres.
public static String  _distanceregulator_selectedvalue(int _metres) throws Exception{
starter._tripdistance = starter._tripdistance+_metres;
starter._totaldistance = starter._totaldistance+_metres;
_showtrip();
return "";
}
// The regulator's value is the step that the sensor's plus and minus buttons use.
public static String  _distanceregulator_valuechanged(int _value) throws Exception{
starter._preferencemanager._updatevalue("intDistanceRegulator",BA.NumberToString(_value));
return "";
}
public static String  _plusmeter(int _regulator) throws Exception{
_distanceregulator_selectedvalue(_regulator);
return "";
}
public static String  _minusmeter(int _regulator) throws Exception{
_distanceregulator_selectedvalue((int) (-_regulator));
return "";
}
// The screens that the toolbar opens are not part of this build yet.
public static String  _toolbar1_toolbarclick(Object _sender) throws Exception{
Common.LogImpl("","Toolbar: "+BA.ObjectToString(((android.view.View)(_sender)).getTag()),(int) (0));
return "";
}
public static String  _toolbar1_navigationitemclick() throws Exception{
Common.LogImpl("","Toolbar: menu",(int) (0));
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
