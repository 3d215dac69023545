/*
 * The app's main screen: it shows the live speed, the clock, the elapsed time, the average speed
 * and the time and distance deviation of a measurement whose state lives in starter's static
 * fields, and lets the user start, pause, reset and freeze it. The lifecycle methods wait for the
 * first layout, then raise activity_create and activity_resume, which load frmmain, apply the
 * saved settings and start GPS, the time server service or the driver display as the settings
 * choose. A panel edits a copy of the speed table, an autostart countdown starts the measurement
 * at an item's start time, and a share timer sends the shown texts to a connected driver display.
 * Static fields hold state that must outlive one activity instance; view fields belong to
 * mostCurrent.
 */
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
/**
 * The instance now in front; every static sub reaches the views through it. onDestroy clears it
 * only if no newer instance has replaced it.
 */
public static main mostCurrent;
/**
 * Set once WaitForLayout has seen a non-zero width, and cleared again by each onCreate.
 */
static boolean afterFirstLayout;
/**
 * True until the process's first activity_create is raised, and passed to it as FirstTime.
 */
static boolean isFirst = true;
/**
 * Guards initializeProcessGlobals so each module's process globals run once per process, whichever
 * entry point comes first.
 */
private static boolean processGlobalsRun = false;
BALayout layout;
public static BA processBA;
BA activityBA;
ActivityWrapper _activity;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
// Built once per process on the application context, so it outlives single activity instances.
if (processBA == null) {
processBA = new BA(this.getApplicationContext(), null, null, "fg.speedpilot_lite", "fg.speedpilot_lite.main");
processBA.loadHtSubs(this.getClass());
}
layout = new BALayout(this);
setContentView(layout);
// When startFromActivity returns true, the size check is posted here after 5 ms; in every case wl
// is handed to that helper as well.
afterFirstLayout = false;
WaitForLayout wl = new WaitForLayout();
if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
BA.handler().postDelayed(wl, 5);
}
/**
 * Polls every 5 ms until the layout has a width, then pins that size in the layout params and runs
 * afterFirstLayout once.
 */
static class WaitForLayout implements Runnable {
public void run() {
// Stops when the layout was already handled or the activity has been destroyed.
if (afterFirstLayout) return;
if (mostCurrent == null) return;
if (mostCurrent.layout.getWidth() == 0) {
BA.handler().postDelayed(this, 5);
return;
}
// Copying the measured height and width into the layout params keeps the layout at that size.
mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
afterFirstLayout = true;
mostCurrent.afterFirstLayout();
}
}
private void afterFirstLayout() {
// A check that arrives for an instance no longer in front does nothing.
if (this != mostCurrent) return;
// The activity BA is built per instance over the layout, with processBA as its parent.
activityBA = new BA(this, layout, processBA, "fg.speedpilot_lite", "fg.speedpilot_lite.main");
_activity = new ActivityWrapper(activityBA, "activity");
// Has no effect when another entry point, such as httputils2service's onCreate, already ran it.
initializeProcessGlobals();
initializeGlobals();
BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
isFirst = false;
// Checked again because another instance may have become current while activity_create ran; then
// no resume is raised for this one.
if (this != mostCurrent) return;
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (main) Resume **");
processBA.raiseEvent(null, "activity_resume");
}
@Override
public void onPause() {
super.onPause();
// Nothing to pause before afterFirstLayout has built the activity wrapper.
if (_activity == null) return;
if (this != mostCurrent) return;
BA.LogInfo("** Activity (main) Pause, UserClosed = " + isFinishing() + " **");
// isFinishing() is passed as UserClosed, so activity_pause can tell a closed screen from one only
// hidden.
processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
processBA.setActivityPaused(true);
}
@Override
public void onResume() {
super.onResume();
mostCurrent = this;
// Before the first layout, resuming is left to afterFirstLayout, which raises activity_resume
// itself.
if (activityBA != null) {
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (main) Resume **");
processBA.raiseEvent(null, "activity_resume");
}
}
@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
for (int i = 0; i < permissions.length; i++) {
// A grant result of 0 is PackageManager.PERMISSION_GRANTED; each permission raises its own event.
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
// Runs the process globals of main first and then each module in a fixed order; any exception is
// rethrown unchecked.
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
// Raises the globals sub, which gives mostCurrent fresh view wrappers for the layout to bind.
processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}

/** The app keeps its texts in plain form: the bytes are handed back as they are. */
public static String decodeString(byte[] _data, int _key) {
return new String(_data, java.nio.charset.StandardCharsets.UTF_8);
}

public Common __c = null;
public static Timer _pitimer = null;
/**
 * While true, the speed and measurement labels are not updated.
 */
public static boolean _isfrozen = false;
/**
 * A held measurement: the start button and autostart treat it like a running one.
 */
public static boolean _ispaused = false;
/**
 * Clock time when the pause began, used to shift the chrono start on resuming.
 */
public static long _pausetime = 0L;
public static boolean _speedbeep = false;
/**
 * The copy of the speed table being edited, and the row and field the keyboard writes back to.
 */
public static anywheresoftware.b4a.objects.collections.List _editlist = null;
public static int _editrow = 0;
public static String _editfield = "";
/**
 * Start times of day in ms: the one the user cancelled and the one last offered by the countdown;
 * -1 means none.
 */
public static long _cancelledstart = 0L;
public static long _pendingstart = 0L;
public static int _appid = 0;
/**
 * Sends the shown texts to the driver display while connected.
 */
public static Timer _sharetimer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstatusleiste = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcurrentspeed = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblautostart = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnsettingspeed = null;
public anywheresoftware.b4a.objects.LabelWrapper _clockandbattery = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblspeedstatus = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbluetoothinfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _clockmanuel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlclientmodus = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblclientmodus = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgconnection = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlprogressbar = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltestinfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltimeelapsed = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblavaragespeed = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldeviationtime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldeviationdistance = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltachostand = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tbtnstart = null;
public fg.speedpilot_lite.fstoolbar _toolbar1 = null;
public fg.speedpilot_lite.clsspeedbar _totalspeedbar = null;
public fg.speedpilot_lite.fsdistanceregulator _distanceregulator = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlinputavaragespeed = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvinput = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlautostart = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcounter = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnkmh = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnkm = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsectortime = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnstarttime = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbxautosplit = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbxautosplittime = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbxautostart = null;
public fg.speedpilot_lite.fskeyboard _keyboard = null;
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

/**
 * Runs once per process, so these statics keep their values across activity instances.
 */
public static String  _process_globals() throws Exception{
_pitimer = new Timer();
_appid = (int) (1);
_isfrozen = false;
_ispaused = false;
_pausetime = 0L;
_speedbeep = false;
_editlist = new anywheresoftware.b4a.objects.collections.List();
_editrow = 0;
_editfield = "";
// -1 marks no start time, which no time of day of zero or more can equal.
_cancelledstart = -1L;
_pendingstart = -1L;
_sharetimer = new Timer();
return "";
}
/**
 * Creates fresh wrappers on each activity setup; LoadLayout then binds them to the views of
 * frmmain.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlstatusleiste = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblcurrentspeed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblautostart = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spnsettingspeed = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._clockandbattery = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblspeedstatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgbluetoothinfo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._clockmanuel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlclientmodus = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblclientmodus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgconnection = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlprogressbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._progressbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._lbltestinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltimeelapsed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblavaragespeed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldeviationtime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldeviationdistance = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltachostand = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tbtnstart = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._toolbar1 = new fg.speedpilot_lite.fstoolbar();
mostCurrent._totalspeedbar = new fg.speedpilot_lite.clsspeedbar();
mostCurrent._distanceregulator = new fg.speedpilot_lite.fsdistanceregulator();
mostCurrent._pnlinputavaragespeed = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scvinput = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlautostart = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcounter = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnkmh = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnkm = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsectortime = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnstarttime = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cbxautosplit = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cbxautosplittime = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cbxautostart = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._keyboard = new fg.speedpilot_lite.fskeyboard();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmmain",mostCurrent.activityBA);
mostCurrent._tbtnstart.setTextOn("Stop");
mostCurrent._tbtnstart.setTextOff("Start");
// A measurement running or paused in starter outlives the activity, so the button is shown
// checked; _tbtnstart_checkedchange returns early for that case and does not restart it.
mostCurrent._tbtnstart.setChecked(starter._ismeasuring || _ispaused);
// The button's tag is settings, the text that _toolbar1_toolbarclick matches.
mostCurrent._toolbar1._addbutton(BA.ObjectToString(Common.Chr((int) (0xf013))),"settings",Common.True);
_fillspeedlist();
// The keyboard is laid over the activity's root view and raises its events here with the prefix
// keyboard, such as keyboard_getresult.
mostCurrent._keyboard._initialize(mostCurrent.activityBA,main.getObject(),(anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), mostCurrent._activity.getObject()),"keyboard");
return "";
}
public static String  _activity_resume() throws Exception{
// Read first, because the lines below and every display use the units, decimals and factors it
// sets.
_readsettings();
mostCurrent._toolbar1._settitletext(starter._preferencemanager._getvalue("rbt2Measurement"));
// The regulator's kind and its step in metres come from the settings.
mostCurrent._distanceregulator._setregulatortyp(starter._preferencemanager._getvalue("rbtDistanceRegulator"));
// The stored text is parsed as a double and truncated to whole metres.
mostCurrent._distanceregulator._setselectedvalue((int)(Double.parseDouble(starter._preferencemanager._getvalue("intDistanceRegulator"))));
// rbtClientModus: 0 = main display, which shares its values; 1 = driver display, which shows them.
if (starter._preferencemanager._getindex("rbtClientModus")==1) {
Common.StartActivity(mostCurrent.activityBA,mclientdisplay.getObject());
 };
// The sharing panel shows only on the main display.
mostCurrent._pnlclientmodus.setVisible(starter._preferencemanager._getindex("rbtClientModus")==0);
// Refreshes the link label and the share timer for the current connection state.
_showconnetionstate(starter._servermanager._connectionstate);
// In clock mode Atomtime the clock is set from the time server.
if (starter._preferencemanager._getindex("rbtClockSynchModus")==1) {
Common.StartService(mostCurrent.activityBA,smatomtime.getObject());
 };
// GPS needs the location permission; the result comes in Activity_PermissionResult.
if (starter._permissions.Check(starter._permissions.PERMISSION_ACCESS_FINE_LOCATION)) {
starter._startgps();
 }else {
starter._permissions.CheckAndRequest(mostCurrent.activityBA,starter._permissions.PERMISSION_ACCESS_FINE_LOCATION);
 };
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// A granted location permission starts GPS at once, the same as the direct path in
// Activity_Resume.
if ((_permission).equals(starter._permissions.PERMISSION_ACCESS_FINE_LOCATION) && _result) {
starter._startgps();
 };
// BLUETOOTH_CONNECT granted asks next for BLUETOOTH_SCAN, and only a granted scan starts
// Bluetooth, so the two prompts come one after the other.
if ((_permission).equals("android.permission.BLUETOOTH_CONNECT") && _result) {
starter._permissions.CheckAndRequest(mostCurrent.activityBA,"android.permission.BLUETOOTH_SCAN");
 };
if ((_permission).equals("android.permission.BLUETOOTH_SCAN") && _result) {
starter._initbluetooth();
 };
return "";
}
// Reads the settings that starter's measuring globals stand for.
public static String  _readsettings() throws Exception{
clspreferencemanager _pm = starter._preferencemanager;
// rbt2Measurement: 0 = GPS, 1 = wheel sensor
starter._usegpsdistance = _pm._getindex("rbt2Measurement")==0;
// Decimal places for the displays, parsed as doubles and truncated to ints.
starter._decimalspeed = (int)(Double.parseDouble(_pm._getvalue("rbtDecimalSpeed")));
starter._decimalaveragespeed = (int)(Double.parseDouble(_pm._getvalue("rbtDecimalAvarageSpeed")));
starter._decimaldeviationspeed = (int)(Double.parseDouble(_pm._getvalue("rbtDecimalDeviationSpeed")));
// The GPS factor is kept in thousandths: 1000 measures the distance as it is.
starter._gpsfactor = Double.parseDouble(_pm._getvalue("txtGpsFactor"))/(double)1000;
// Only a factor of exactly 1.0 turns the correction off.
starter._gpsfactorenabled = starter._gpsfactor!=1;
// One wheel turn (txtAbrollumfang, mm) gives txtSensorQuantity pulses.
starter._distancestep = Double.parseDouble(_pm._getvalue("txtAbrollumfang"))/(double)1000/Double.parseDouble(_pm._getvalue("txtSensorQuantity"));
_speedbeep = _pm._readflag("cbxSpeedBeep");
// With the GPS clock, strSecGpsToFunk corrects it by the seconds it differs from a radio clock.
starter._zeitausgleich = (long) (_pm._getindex("rbtClockSynchModus")==0 ? Double.parseDouble(_pm._getvalue("strSecGpsToFunk"))*1000 : 0);
// A unit name not in the list gives IndexOf -1, which Max turns into the first unit.
starter._libunit._setunitindex((int) (Common.Max(0,starter._libunit._speedlabels.IndexOf((Object)(_pm._getvalue("strSpeedUnits"))))));
return "";
}
// The speed list from Setup.mp fills spnSettingSpeed; the target speed is selected.
public static String  _fillspeedlist() throws Exception{
int _i = 0;
main._speeditem _item = null;
// Spinner positions match list indices, which _spnsettingspeed_itemclick relies on.
mostCurrent._spnsettingspeed.Clear();
for (_i = 0; _i < starter._lsttimeandspeed.getSize(); _i++) {
_item = (main._speeditem)(starter._lsttimeandspeed.Get(_i));
mostCurrent._spnsettingspeed.Add(BA.NumberToString(_item.kmh));
// Compared exactly as doubles; if several items share the target speed the last one stays
// selected, and if none does the spinner keeps its default selection.
if (_item.kmh==starter._targetspeed) {
mostCurrent._spnsettingspeed.setSelectedIndex(_i);
 };
}
return "";
}
public static String  _spnsettingspeed_itemclick(int _position,Object _value) throws Exception{
// The position indexes the table directly; the item becomes the current one and its speed the
// target.
starter._currentspeed = (main._speeditem)(starter._lsttimeandspeed.Get(_position));
starter._targetspeed = starter._currentspeed.kmh;
return "";
}
// Called by starter when the sensor asks for the next speed of the list.
public static String  _callfornextspeed() throws Exception{
int _next = 0;
// Example: with three items and item 1 selected, item 2 is selected and applied; at the last item
// nothing changes.
_next = (int) (mostCurrent._spnsettingspeed.getSelectedIndex()+1);
if (_next<starter._lsttimeandspeed.getSize()) {
mostCurrent._spnsettingspeed.setSelectedIndex(_next);
_spnsettingspeed_itemclick(_next,(Object)(mostCurrent._spnsettingspeed.GetItem(_next)));
 };
return "";
}
public static String  _tbtnstart_checkedchange(boolean _checked) throws Exception{
// A new activity shows a running measurement as checked without starting it again.
if (_checked && (starter._ismeasuring || _ispaused)) {
return "";
 };
if (_checked) {
// A fresh start clears the trip and sets the chrono start to now.
_resetmeasurement();
starter._ismeasuring = Common.True;
starter._chronorunning = Common.True;
 }else {
starter._ismeasuring = Common.False;
starter._chronorunning = Common.False;
 };
// Starting and stopping both end a pause.
_ispaused = Common.False;
// The speed choice and the autostart label are hidden while a measurement runs.
mostCurrent._spnsettingspeed.setVisible(Common.Not(_checked));
mostCurrent._lblautostart.setVisible(Common.Not(_checked));
return "";
}
// Pause stops counting and holds the shown values; a second press goes on without the paused time.
public static String  _btnpause_click() throws Exception{
// When neither running nor paused, a press does nothing.
if (starter._chronorunning) {
starter._ismeasuring = Common.False;
starter._chronorunning = Common.False;
// The pause start is kept so that resuming can shift the chrono start by the paused time.
_pausetime = starter._currenttime();
_ispaused = Common.True;
 }else if (_ispaused) {
// Example: started at 10000 ms, paused at 70000 and resumed at 100000, the start moves to 40000,
// so 60 s elapsed show instead of 90.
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
// With the pause time equal to the new start, a reset during a pause makes the later resume count
// from the moment of resuming.
_pausetime = starter._chronostart;
// Shows zero elapsed time together with the cleared values.
_showmeasurement(0);
return "";
}
// Freeze holds the display while the measurement goes on.
public static String  _btnfreeze_click() throws Exception{
_isfrozen = Common.Not(_isfrozen);
return "";
}
public static String  _showcurrentspeed(String _speed) throws Exception{
// While frozen the new speed is dropped, not kept for later.
if (Common.Not(_isfrozen)) {
mostCurrent._lblcurrentspeed.setText(BA.ObjectToCharSequence(_speed));
 };
return "";
}
public static String  _showclocktime(long _ticks) throws Exception{
// The zone offset in hours times ticks per hour turns UTC ticks into local time; example: 12:00:00
// UTC with an offset of 2 shows 14:00:00.
mostCurrent._clockandbattery.setText(BA.ObjectToCharSequence(mbbl._getconverttickto_hhmmss(mostCurrent.activityBA,(long) (_ticks+Common.DateTime.GetTimeZoneOffsetAt(_ticks)*Common.DateTime.TicksPerHour))));
return "";
}
public static String  _showgpsstatus(int _satellites) throws Exception{
// While a sensor is linked the status shows the link instead.
if (mostCurrent._imgbluetoothinfo.getVisible()) {
return "";
 };
// Example: 7 satellites show GPS 7.
mostCurrent._lblspeedstatus.setText(BA.ObjectToCharSequence("GPS "+BA.NumberToString(_satellites)));
return "";
}
public static String  _showcronorunning(long _now,double _seconds) throws Exception{
// Redrawn only while the chrono runs and the display is not frozen.
if (starter._chronorunning && Common.Not(_isfrozen)) {
_showmeasurement(_seconds);
 };
return "";
}
// Elapsed time, average speed, time and distance deviation, and the trip in km.
public static String  _showmeasurement(double _seconds) throws Exception{
// Seconds become ms for the hh:mm:ss conversion; example: 90.5 s gives 90500.
mostCurrent._lbltimeelapsed.setText(BA.ObjectToCharSequence(mbbl._getconverttickto_hhmmss(mostCurrent.activityBA,(long) (_seconds*1000))));
// Equal minimum and maximum decimals give a fixed number of places, and false turns off grouping.
mostCurrent._lblavaragespeed.setText(BA.ObjectToCharSequence(Common.NumberFormat2(starter._averagespeed,(int) (1),starter._decimalaveragespeed,starter._decimalaveragespeed,Common.False)));
mostCurrent._lbldeviationtime.setText(BA.ObjectToCharSequence(Common.NumberFormat2(starter._timedeviation,(int) (1),starter._decimaldeviationspeed,starter._decimaldeviationspeed,Common.False)));
// Deviation in s times km/h divided by 3.6 gives metres, with the sign reversed; example: −10 s at
// 72 km/h shows 200.
mostCurrent._lbldeviationdistance.setText(BA.ObjectToCharSequence(Common.NumberFormat2(-starter._timedeviation*starter._targetspeed/3.6,(int) (1),(int) (0),(int) (0),Common.False)));
// The speed bar gets the same time deviation and the beep setting.
mostCurrent._totalspeedbar._setspeed(starter._timedeviation,_speedbeep);
_showtrip();
return "";
}
public static String  _showtrip() throws Exception{
// Metres shown as km with exactly three decimals; example: 12345 m shows 12.345.
mostCurrent._lbltachostand.setText(BA.ObjectToCharSequence(Common.NumberFormat2(starter._tripdistance/(double)1000,(int) (1),(int) (3),(int) (3),Common.False)));
return "";
}
// A value chosen on the regulator corrects the measured distance by that many metres.
public static String  _distanceregulator_selectedvalue(int _metres) throws Exception{
// Trip and total distance both change, so a negative value subtracts from both.
starter._tripdistance = starter._tripdistance+_metres;
starter._totaldistance = starter._totaldistance+_metres;
_showtrip();
return "";
}
// The regulator's value is the step that the sensor's plus and minus buttons use.
public static String  _distanceregulator_valuechanged(int _value) throws Exception{
// Saved, so the next Activity_Resume sets the regulator back to this value.
starter._preferencemanager._updatevalue("intDistanceRegulator",BA.NumberToString(_value));
return "";
}
public static String  _plusmeter(int _regulator) throws Exception{
// Plus and minus share this path; minus only negates the step.
_distanceregulator_selectedvalue(_regulator);
return "";
}
public static String  _minusmeter(int _regulator) throws Exception{
_distanceregulator_selectedvalue((int) (-_regulator));
return "";
}
// ---- the speed table editor: the list is edited as a copy, OK saves it to Setup.mp ----
public static String  _btnsetupavaragespeed_click() throws Exception{
int _i = 0;
main._speeditem _item = null;
main._speeditem _copy = null;
// Initialize drops any earlier copy, so a cancelled edit leaves nothing behind.
_editlist.Initialize();
for (_i = 0; _i < starter._lsttimeandspeed.getSize(); _i++) {
_item = (main._speeditem)(starter._lsttimeandspeed.Get(_i));
// Copied field by field, so edits touch nothing in starter's table until OK.
_copy = new main._speeditem();
_copy.Initialize();
_copy.kmh = _item.kmh;
_copy.km = _item.km;
_copy.autosplit = _item.autosplit;
_copy.starttime = _item.starttime;
_copy.autostart = _item.autostart;
_copy.SectorTime = _item.SectorTime;
_editlist.Add((Object)(_copy));
}
_showrows();
mostCurrent._pnlinputavaragespeed.setVisible(Common.True);
mostCurrent._pnlinputavaragespeed.BringToFront();
return "";
}
// One layspeeditem row per item; every view of a row carries the row's index as its tag.
public static String  _showrows() throws Exception{
int _i = 0;
// Each row is 40 dip high and placed at row index times that height.
int _rowheight = Common.DipToCurrent((int) (40));
main._speeditem _item = null;
anywheresoftware.b4a.objects.PanelWrapper _row = null;
// The whole list is rebuilt from _editlist on each call.
mostCurrent._scvinput.getPanel().RemoveAllViews();
for (_i = 0; _i < _editlist.getSize(); _i++) {
_item = (main._speeditem)(_editlist.Get(_i));
_row = new anywheresoftware.b4a.objects.PanelWrapper();
_row.Initialize(mostCurrent.activityBA,"");
mostCurrent._scvinput.getPanel().AddView((android.view.View)(_row.getObject()),(int) (0),(int) (_i*_rowheight),mostCurrent._scvinput.getWidth(),_rowheight);
// LoadLayout binds this row's views to the shared globals, so the settings below apply to this row
// only.
_row.LoadLayout("layspeeditem",mostCurrent.activityBA);
mostCurrent._lblcounter.setText(BA.ObjectToCharSequence(BA.NumberToString(_i+1)));
// km/h with up to two decimals, km with exactly three.
mostCurrent._btnkmh.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_item.kmh,(int) (1),(int) (2),(int) (0),Common.False)));
mostCurrent._btnkm.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_item.km,(int) (1),(int) (3),(int) (3),Common.False)));
mostCurrent._btnsectortime.setText(BA.ObjectToCharSequence(mbbl._getconverttickto_hhmmss(mostCurrent.activityBA,_item.SectorTime)));
mostCurrent._btnstarttime.setText(BA.ObjectToCharSequence(mbbl._getconverttickto_hhmmss(mostCurrent.activityBA,_item.starttime)));
// autosplit: 1 splits at the km, 2 at the sector time
mostCurrent._cbxautosplit.setChecked((_item.autosplit&1)!=0);
// Example: autosplit 3 checks both split boxes.
mostCurrent._cbxautosplittime.setChecked((_item.autosplit&2)!=0);
mostCurrent._cbxautostart.setChecked(_item.autostart==1);
for (anywheresoftware.b4a.objects.ViewWrapper<?> _v : new anywheresoftware.b4a.objects.ViewWrapper<?>[] {mostCurrent._btnkmh,mostCurrent._btnkm,mostCurrent._btnsectortime,mostCurrent._btnstarttime,mostCurrent._btndelete,mostCurrent._cbxautosplit,mostCurrent._cbxautosplittime,mostCurrent._cbxautostart}) {
// The row index stored as the tag is what _senderrow reads back when a view of this row raises an
// event.
_v.setTag((Object)(_i));
}
}
// The inner panel's height is rows times the row height, so the scroll view can reach the last
// row.
mostCurrent._scvinput.getPanel().setHeight((int) (_editlist.getSize()*_rowheight));
return "";
}
public static int  _senderrow() throws Exception{
// Sender is the view whose event is running; its tag is the row.
return (int)(BA.ObjectToNumber(((android.view.View)(Common.Sender(mostCurrent.activityBA))).getTag()));
}
public static main._speeditem  _senderitem() throws Exception{
// The row is remembered because keyboard_getresult has no sender and must write to the same item.
_editrow = _senderrow();
return (main._speeditem)(_editlist.Get(_editrow));
}
public static String  _btnkmh_click() throws Exception{
main._speeditem _item = _senderitem();
_editfield = "kmh";
// Example: 80 km/h opens the keyboard with 080.00.
mostCurrent._keyboard._show(Common.NumberFormat2(_item.kmh,(int) (3),(int) (2),(int) (2),Common.False),(int) (3));
return "";
}
public static String  _btnkm_click() throws Exception{
main._speeditem _item = _senderitem();
_editfield = "km";
// Example: 12.5 km opens the keyboard with 012.500.
mostCurrent._keyboard._show(Common.NumberFormat2(_item.km,(int) (3),(int) (3),(int) (3),Common.False),(int) (2));
return "";
}
public static String  _btnstarttime_click() throws Exception{
main._speeditem _item = _senderitem();
_editfield = "starttime";
mostCurrent._keyboard._show(mbbl._getconverttickto_hhmmss(mostCurrent.activityBA,_item.starttime),(int) (0));
return "";
}
public static String  _btnsectortime_click() throws Exception{
main._speeditem _item = _senderitem();
_editfield = "sectortime";
mostCurrent._keyboard._show(mbbl._getconverttickto_hhmmss(mostCurrent.activityBA,_item.SectorTime),(int) (0));
return "";
}
// km/h come in hundredths, km in metres, times in milliseconds.
public static String  _keyboard_getresult(int _inputtype,long _value) throws Exception{
main._speeditem _item = (main._speeditem)(_editlist.Get(_editrow));
// An _editfield other than these four names changes nothing, though the rows are still redrawn.
switch (BA.switchObjectToInt(_editfield,"kmh","km","starttime","sectortime")) {
case 0:
// Example: 8050 gives 80.5 km/h.
_item.kmh = _value/(double)100;
break;
case 1:
// Example: 12500 gives 12.5 km.
_item.km = _value/(double)1000;
break;
case 2:
_item.starttime = _value;
break;
case 3:
_item.SectorTime = _value;
break;
}
_showrows();
return "";
}
public static String  _cbxautosplit_checkedchange(boolean _checked) throws Exception{
main._speeditem _item = _senderitem();
// Only bit 0 changes; example: checking it on 2 gives 3, and unchecking it on 3 gives 2.
_item.autosplit = (_checked ? _item.autosplit|1 : _item.autosplit&~1);
return "";
}
public static String  _cbxautosplittime_checkedchange(boolean _checked) throws Exception{
main._speeditem _item = _senderitem();
// Only bit 1 changes; example: checking it on 1 gives 3.
_item.autosplit = (_checked ? _item.autosplit|2 : _item.autosplit&~2);
return "";
}
public static String  _cbxautostart_checkedchange(boolean _checked) throws Exception{
main._speeditem _item = _senderitem();
_item.autostart = (_checked ? 1 : 0);
return "";
}
public static String  _btndelete_click() throws Exception{
// After the removal, the redraw gives every row a new index tag, so later clicks still find their
// items.
_editlist.RemoveAt(_senderrow());
_showrows();
return "";
}
public static String  _btnadd_click() throws Exception{
main._speeditem _item = new main._speeditem();
_item.Initialize();
// A new item has every field zero and goes to the end of the list.
_editlist.Add((Object)(_item));
_showrows();
return "";
}
public static String  _btnok_click() throws Exception{
// The edited list replaces the table and _editlist gets a new list, so the two no longer share one
// object.
starter._lsttimeandspeed = _editlist;
_editlist = new anywheresoftware.b4a.objects.collections.List();
// Writes the new table to Setup.mp.
mbbl._savesetupmp(mostCurrent.activityBA);
mostCurrent._pnlinputavaragespeed.setVisible(Common.False);
// The spinner is rebuilt for the new table.
_fillspeedlist();
return "";
}
public static String  _btncancel_click() throws Exception{
// The copy stays in _editlist until the next open replaces it.
mostCurrent._pnlinputavaragespeed.setVisible(Common.False);
return "";
}
// ---- autostart: called by starter every tick with the current time ----
// During the last minute before the start time of an item with autostart set, the countdown is
// shown; at that time the item's speed is chosen and the measurement starts.
public static String  _showautostart(long _ticks) throws Exception{
long _timeofday = 0L;
int _i = 0;
long _countdown = 0L;
main._speeditem _item = null;
// Nothing is offered while measuring or paused.
if (starter._ismeasuring || _ispaused) {
mostCurrent._pnlautostart.setVisible(Common.False);
return "";
 };
// Local time of day in ms: ticks plus the zone offset, modulo one day; example: 07:59:30 local
// gives 28770000.
_timeofday = (long) ((_ticks+Common.DateTime.GetTimeZoneOffsetAt(_ticks)*Common.DateTime.TicksPerHour)%Common.DateTime.TicksPerDay);
for (_i = 0; _i < starter._lsttimeandspeed.getSize(); _i++) {
_item = (main._speeditem)(starter._lsttimeandspeed.Get(_i));
_countdown = _item.starttime-_timeofday;
// Only items with autostart on count, from 60 s before their start time to just under 1 s after
// it, and a cancelled start time is skipped; the first match in list order ends the loop.
if (_item.autostart==1 && _countdown>-1000 && _countdown<=60000 && _item.starttime!=_cancelledstart) {
_pendingstart = _item.starttime;
// Example: a start at 08:00:00 and a time of 07:59:30 give 30000, so the countdown shows; at
// 08:00:00.500 it is −500 and the item starts.
if (_countdown<=0) {
mostCurrent._pnlautostart.setVisible(Common.False);
mostCurrent._spnsettingspeed.setSelectedIndex(_i);
_spnsettingspeed_itemclick(_i,(Object)(mostCurrent._spnsettingspeed.GetItem(_i)));
// Checking the button raises its checked change, which starts the measurement; later calls then
// return at the measuring check.
mostCurrent._tbtnstart.setChecked(Common.True);
 }else {
mostCurrent._lbltime.setText(BA.ObjectToCharSequence(mbbl._getconverttickto_hhmmss(mostCurrent.activityBA,(long) (_countdown+999))));
mostCurrent._pnlautostart.setVisible(Common.True);
mostCurrent._pnlautostart.BringToFront();
 };
return "";
 };
}
mostCurrent._pnlautostart.setVisible(Common.False);
return "";
}
public static String  _btncancelautostart_click() throws Exception{
// Only this start time is cancelled; another item, or a changed start time, can still start.
_cancelledstart = _pendingstart;
mostCurrent._pnlautostart.setVisible(Common.False);
return "";
}
// While the clock mode is manual, the clock opens the clock synchronisation.
public static String  _clockmanuel_click() throws Exception{
if (starter._preferencemanager._getindex("rbtClockSynchModus")==2) {
Common.StartActivity(mostCurrent.activityBA,msincronize.getObject());
 };
return "";
}
// The toolbar's settings button opens the settings; Activity_Resume applies them on return.
public static String  _toolbar1_toolbarclick(Object _sender) throws Exception{
// The tag set by _addbutton is compared as text.
if (BA.ObjectToString(((android.view.View)(_sender)).getTag()).equals("settings")) {
Common.StartActivity(mostCurrent.activityBA,mpreferencemenu.getObject());
 };
return "";
}
// ---- the sensor: imgBluetoothButton connects it, or disconnects it while a link is up ----
public static String  _imgbluetoothbutton_click() throws Exception{
// A live link is dropped and the indicator refreshed; otherwise a link is started.
if (starter._clsbleorbt._isanyactive()) {
starter._clsbleorbt._disconnectandenable();
_showbluetoothinfo();
 }else if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<31) {
starter._initbluetooth();
 }else {
// From Android 12 on the link needs the connect and scan permissions (Activity_PermissionResult).
starter._permissions.CheckAndRequest(mostCurrent.activityBA,"android.permission.BLUETOOTH_CONNECT");
 };
return "";
}
public static String  _showbluetoothinfo() throws Exception{
// A ready _felusb also counts as linked.
boolean _linked = starter._clsbleorbt._isanyactive() || starter._felusb._isready;
mostCurrent._imgbluetoothinfo.setVisible(_linked);
// While linked the satellite text is blanked, and _showgpsstatus leaves it alone.
mostCurrent._lblspeedstatus.setText(BA.ObjectToCharSequence(_linked ? "" : "GPS "+BA.NumberToString(starter._usedsatellites)));
return "";
}
// An empty text while showing means the search for the sensor.
public static String  _showprogressdialog(String _text,boolean _show) throws Exception{
if (_show) {
if ((_text).equals("")) {
// The ~ in the translated text becomes the number of devices found so far.
_text = starter._lng._translate("strBluetoothSearching").replace("~",BA.NumberToString(starter._clsbleorbt._bluetooth.discoveredDevices.getSize()));
 };
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(_text));
 }else {
Common.ProgressDialogHide();
 };
return "";
}
// A message in the language of the app.
public static String  _showmessage(String _key,String _title) throws Exception{
Common.MsgboxAsync(BA.ObjectToCharSequence(starter._lng._translate(_key)),BA.ObjectToCharSequence(_title),mostCurrent.activityBA);
return "";
}
public static String  _showmessagebluetoothadminenabled() throws Exception{
_showmessage("strBluetoothSwitchOn","Bluetooth");
return "";
}
public static String  _showakkuistoolow() throws Exception{
_showmessage("strAkkuIsTooLow","Bluetooth");
return "";
}
// The sensor's time signal starts the measurement at the signal's time, or stops a running one.
public static String  _callfrombluetooth(long _millis,boolean _inmeters) throws Exception{
if (mostCurrent._tbtnstart.getChecked()) {
mostCurrent._tbtnstart.setChecked(Common.False);
 }else {
mostCurrent._tbtnstart.setChecked(Common.True);
// Set after setChecked, because the checked change resets the chrono start to now; the signal's
// time then replaces it.
starter._chronostart = _millis;
 };
return "";
}
// The BLE sensor's device information ("d" message).
public static String  _showbledeviceinfo(String _info) throws Exception{
Common.MsgboxAsync(BA.ObjectToCharSequence(_info),BA.ObjectToCharSequence("Bluetooth"),mostCurrent.activityBA);
return "";
}
// The BLE sensor's speed test ("t" message) shows on pnlProgressbar: a number is the test's
// progress in percent, a text is shown in lblTestInfo.
public static String  _startblespeedtest(String _action) throws Exception{
mostCurrent._pnlprogressbar.setVisible(Common.True);
mostCurrent._pnlprogressbar.BringToFront();
// Example: 45 moves the bar to 45; any non-number text goes to lblTestInfo.
if (Common.IsNumber(_action)) {
// Parsed as a double and truncated, so 45.7 shows as 45.
mostCurrent._progressbar.setProgress((int)(Double.parseDouble(_action)));
 }else {
mostCurrent._lbltestinfo.setText(BA.ObjectToCharSequence(_action));
 };
return "";
}
public static String  _btnteststart_click() throws Exception{
mostCurrent._progressbar.setProgress((int) (0));
// Command 1 starts the sensor's test; the exit button sends 0 to end it.
starter._clsbleorbt._ble._sendtestcommand((int) (1));
return "";
}
public static String  _btntestexit_click() throws Exception{
starter._clsbleorbt._ble._sendtestcommand((int) (0));
mostCurrent._pnlprogressbar.setVisible(Common.False);
return "";
}
// The external GPS receivers that the search found; the chosen one is connected.
public static void  _showexbluelist(anywheresoftware.b4a.objects.collections.List _devices) throws Exception{
// Runs as a resumable sub so the list dialog can wait for a choice without blocking.
ResumableSub_ShowExBlueList rsub = new ResumableSub_ShowExBlueList(_devices);
rsub.resume(processBA, null);
}
public static class ResumableSub_ShowExBlueList extends BA.ResumableSub {
public ResumableSub_ShowExBlueList(anywheresoftware.b4a.objects.collections.List _devices) {
this._devices = _devices;
}
anywheresoftware.b4a.objects.collections.List _devices;
anywheresoftware.b4a.objects.collections.List _names = null;
int _i = 0;
@Override
public void resume(BA ba, Object[] result) throws Exception{
// State 0 builds the dialog and waits; state 1 runs when inputlist_result arrives with the chosen
// index.
switch (state) {
case 0:
this.state = -1;
_names = new anywheresoftware.b4a.objects.collections.List();
_names.Initialize();
for (_i = 0; _i < _devices.getSize(); _i++) {
clsbleorbt._nameandmac _device = (clsbleorbt._nameandmac)(_devices.Get(_i));
_names.Add((Object)(_device.Name+" ("+_device.Mac+")"));
}
Common.InputListAsync(_names,BA.ObjectToCharSequence("GPS"),(int) (-1),mostCurrent.activityBA,Common.True);
Common.WaitFor("inputlist_result", ba, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
// A negative result means no entry was chosen, so nothing connects.
_i = (Integer) result[0];
if (_i>=0) {
// The index is a position in _devices, because the names were added in the same order.
starter._clsbleorbt._bluegps._connectdevice(_i);
 };
break;
}
}
}
// ---- display sharing: the main display connects to the driver display and sends what it shows ----
public static String  _pnlclientmodus_click() throws Exception{
String _host = "";
// A tap while connected disconnects instead.
if (starter._servermanager._connectionstate) {
starter._servermanager._stopconnection(Common.True);
return "";
 };
_host = starter._preferencemanager._getvalue("LastSlaveIPAdress");
// With no saved address the user is asked for one, which is trimmed and saved only when OK is
// pressed.
if ((_host).equals("")) {
anywheresoftware.b4a.agraham.dialogs.InputDialog _input = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
if (_input.Show("",starter._lng._translate("strDriverDisplayAddress"),"OK","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.Null))==Common.DialogResponse.POSITIVE) {
_host = _input.getInput().trim();
starter._preferencemanager._updatevalue("LastSlaveIPAdress",_host);
 };
 };
// A cancelled or empty address leaves the display unconnected.
if ((_host).equals("") == false) {
starter._servermanager._connecttoclient(_host);
 };
return "";
}
// While connected the shown values go out every lstShareDisplay tenths of a second.
public static String  _showconnetionstate(boolean _connected) throws Exception{
mostCurrent._lblclientmodus.setText(BA.ObjectToCharSequence(starter._lng._translate(_connected ? "strConnected" : "strDriverDisplay")));
mostCurrent._imgconnection.getObject().setAlpha(_connected ? 1f : 0.4f);
// Example: a setting of 5 gives 500 ms.
_sharetimer.Initialize(processBA,"sharetimer",(long) (Double.parseDouble(starter._preferencemanager._getvalue("lstShareDisplay"))*100));
// Only the main display, rbtClientModus 0, sends; the timer is set up again on each call, so a
// changed interval applies.
_sharetimer.setEnabled(_connected && starter._preferencemanager._getindex("rbtClientModus")==0);
return "";
}
public static String  _sharetimer_tick() throws Exception{
// Each tick sends the label texts as shown, so frozen values go out frozen.
main._currentruntime _r = new main._currentruntime();
_r.Initialize();
_r.Clock = mostCurrent._clockandbattery.getText();
_r.CurrentSpeed = mostCurrent._lblcurrentspeed.getText();
_r.AvarageSpeed = mostCurrent._lblavaragespeed.getText();
_r.DeviationTime = mostCurrent._lbldeviationtime.getText();
_r.DeviationDistance = mostCurrent._lbldeviationdistance.getText();
_r.TachoStand = mostCurrent._lbltachostand.getText();
_r.TimeElapsed = mostCurrent._lbltimeelapsed.getText();
_r.SpeedStatus = mostCurrent._lblspeedstatus.getText();
starter._servermanager._sendruntime(_r);
return "";
}
public static String  _showwrongdisplaysharing() throws Exception{
_showmessage("strWrongDisplaysharing","");
return "";
}
public static String  _showwrongdisplaymessage() throws Exception{
_showmessage("strWrongDisplayMessage","");
return "";
}
// The driver display could not be reached: the next tap asks for the address again.
public static String  _nonetwork() throws Exception{
starter._preferencemanager._updatevalue("LastSlaveIPAdress","");
_showmessage("strNoNetwork","");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

/**
 * One row of the speed table: target km/h, distance in km, autosplit bits, start time of day in
 * ms, autostart as 1 or 0, and sector time in ms.
 */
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
/**
 * The label texts that sharetimer_tick sends to the driver display.
 */
public static class _currentruntime{
public boolean IsInitialized;
public String Clock;
public String CurrentSpeed;
public String AvarageSpeed;
public String DeviationTime;
public String DeviationDistance;
public String TachoStand;
public String TimeElapsed;
public String SpeedStatus;
public void Initialize() {
IsInitialized = true;
Clock = "";
CurrentSpeed = "";
AvarageSpeed = "";
DeviationTime = "";
DeviationDistance = "";
TachoStand = "";
TimeElapsed = "";
SpeedStatus = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
}
