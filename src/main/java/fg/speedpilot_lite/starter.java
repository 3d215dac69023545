/*
 * Hosts the process-wide state of a speed and distance measuring app as an Android service. GNSS
 * callbacks and events from the Bluetooth/BLE helper feed satellite counts and positions into
 * shared static fields, and wheel-sensor pulses add to trip and total distance. A 100 ms timer
 * turns those distances into average speed and time deviation against a target speed, and pushes
 * clock and chronometer values to the main activity. The service lifecycle methods build the
 * shared BA runtime once and dispatch by name to the static underscore subs. _service_create must
 * run before the other subs, because it initializes the helper objects and preferences they read.
 */
package fg.speedpilot_lite;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.Beeper;
import anywheresoftware.b4a.gnss.GNSS;
import anywheresoftware.b4a.gnss.GnssStatusWrapper;
import anywheresoftware.b4a.gnss.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;

/**
 * Android service whose lifecycle callbacks forward into the BA runtime, while the app logic lives
 * in static subs and static fields shared for the whole process.
 */
public class starter extends Service{

/**
 * Set on every onCreate; static subs reach the instance fields such as _main through it.
 */
static starter mostCurrent;
/**
 * Created only on the first onCreate of the process and kept afterwards, so the static state
 * survives service restarts.
 */
public static BA processBA;
private ServiceHelper _service;

public static Class<?> getObject() {
return starter.class;
}

@Override
public void onCreate() {
super.onCreate();
mostCurrent = this;
// The one-time setup (process globals, sub table, helper init) runs only while processBA is still
// null.
if (processBA == null) {
processBA = new BA(this, null, null, "fg.speedpilot_lite", "fg.speedpilot_lite.starter");
if (BA.isShellModeRuntimeCheck(processBA)) {
processBA.raiseEvent2(null, true, "SHELL", false);
}
try {
// Reflection on the package's main class runs initializeProcessGlobals; any failure is rethrown
// unchecked, so service creation aborts.
Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", null).invoke(null, null);
} catch (Exception e) {
throw new RuntimeException(e);
}
// Registers this class's methods by name in htSubs; raiseEvent and handleStart find subs such as
// service_create and service_start through it.
processBA.loadHtSubs(this.getClass());
ServiceHelper.init();
}
_service = new ServiceHelper(this);
processBA.service = this;
if (BA.isShellModeRuntimeCheck(processBA)) {
processBA.raiseEvent2(null, true, "CREATE", true, "fg.speedpilot_lite.starter", processBA, _service, Common.Density);
}
processBA.setActivityPaused(false);
BA.LogInfo("*** Service (starter) Create ***");
processBA.raiseEvent(null, "service_create");
processBA.runHook("oncreate", this, null);
// When the helper reports that layouts are not ready, the service stops itself instead of running
// on.
if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
BA.LogInfo("stopping spontaneous created service");
stopSelf();
}
}

@Override
public void onStart(Intent intent, int startId) {
onStartCommand(intent, 0, 0);
}

@Override
public int onStartCommand(final Intent intent, int flags, int startId) {
// If the helper cannot run the start now, a runnable is queued that raises service_create and then
// handles the start, so creation always comes before start.
if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
public void run() {
handleStart(intent);
}
})) {
ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
public void run() {
processBA.setActivityPaused(false);
BA.LogInfo("** Service (starter) Create **");
processBA.raiseEvent(null, "service_create");
handleStart(intent);
ServiceHelper.StarterHelper.removeWaitForLayout();
}
});
}
processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
// 2 is Service.START_NOT_STICKY, so the system does not recreate the service after it is killed.
return 2;
}

@Override
public void onTaskRemoved(Intent rootIntent) {
super.onTaskRemoved(rootIntent);
processBA.raiseEvent(null, "service_taskremoved");
}

private void handleStart(Intent intent) {
BA.LogInfo("** Service (starter) Start **");
// Looks the sub up in the table filled by loadHtSubs; with no service_start sub nothing is raised.
Method startEvent = processBA.htSubs.get("service_start");
if (startEvent != null) {
// Only a sub that declares parameters gets the start intent, wrapped by the helper; otherwise it
// is raised without arguments.
if (startEvent.getParameterTypes().length > 0) {
IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
processBA.raiseEvent(null, "service_start", iw);
return;
}
processBA.raiseEvent(null, "service_start");
}
}

@Override
public void onTimeout(int startId) {
BA.LogInfo("** Service (starter) Timeout **");
// The start id is passed inside a Map under the key StartId.
Map params = new Map();
params.Initialize();
params.Put("StartId", startId);
processBA.raiseEvent(null, "service_timeout", params);
}

@Override
public void onDestroy() {
super.onDestroy();
// Only logs; processBA and the static state are left in place.
BA.LogInfo("** Service (starter) Destroy (ignored)**");
}

@Override
public IBinder onBind(Intent intent) {
return null;
}

public static String  _service_create() throws Exception{
// Language is initialized first because _initpreferences translates list labels through _lng.
_lng._initialize(processBA);
// Beeper.Initialize takes duration and frequency: 50 ms here and 300 ms below, both at 2000 Hz.
_beep200.Initialize(50,2000);
_beep500.Initialize(300,2000);
_gps1.Initialize("GPS1");
_lastlocation.Initialize();
_digitaltypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("Digirtu_.ttf"));
_libunit._initialize(processBA);
_fileprovider._initialize(processBA);
// Passing "bluetooth" as event prefix routes the helper's events to the _bluetooth_* subs of this
// class.
_clsbleorbt._initialize(processBA,starter.getObject(),"bluetooth");
_felusb._initialize(processBA);
_wrkusbbroadcast._initialize(processBA);
// The preference manager must be ready before _initpreferences and the _readflag call below.
_preferencemanager._initialize(processBA);
_initpreferences();
_lsttimeandspeed.Initialize();
_currentspeed.Initialize();
_lstexbluedevices.Initialize();
_isfrommaxspeed = anywheresoftware.b4a.keywords.Common.True;
// Ticks every 100 ms and raises the GpsTimer event, which is handled by _gpstimer_tick.
_gpstimer.Initialize(processBA,"GpsTimer",100L);
_gpstimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_preferencemanager._readflag("cbxCheckUpdate")) { 
new clschecknewversion()._initialize(processBA);
 };
_initservermanager();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Each service start reloads the setup files.
_loadsetupfiles();
return "";
}
public static String  _service_stop() throws Exception{
anywheresoftware.b4a.keywords.Common.StopService(processBA,starter.getObject());
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
public static String  _bluetooth_callfornextspeed() throws Exception{
// _main is a null field here; getObject is called statically through it, which Java allows.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"CallForNextSpeed");
return "";
}
public static String  _bluetooth_callfrombluetooth(long _millis,boolean _inmeters) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._main.getObject()),"CallFromBluetooth",(Object)(_millis),(Object)(_inmeters));
return "";
}
public static String  _bluetooth_distanceregulator(boolean _plus) throws Exception{
int _regulator = 0;
// The stored text is parsed as a double and truncated, so "10" gives 10 and "10.7" gives 10;
// non-numeric text throws NumberFormatException.
_regulator = (int)(Double.parseDouble(_preferencemanager._getvalue("intDistanceRegulator")));
if (_plus) { 
// SubExists is checked first so a missing PlusMeter or MinusMeter sub in main is skipped.
if (anywheresoftware.b4a.keywords.Common.SubExists(processBA,(Object)(mostCurrent._main.getObject()),"PlusMeter")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"PlusMeter",(Object)(_regulator));
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.SubExists(processBA,(Object)(mostCurrent._main.getObject()),"MinusMeter")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"MinusMeter",(Object)(_regulator));
 };
 };
return "";
}
public static String  _bluetooth_freezebutton() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(processBA,(Object)(mostCurrent._main.getObject()),"btnFreeze_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"btnFreeze_Click");
 };
return "";
}
public static String  _bluetooth_gpsdatareceived(anywheresoftware.b4a.gnss.LocationWrapper _locationdata,int _numberofsatellites) throws Exception{
// Satellite count from the external device replaces the GNSS count before the location is handled,
// so the first-fix threshold in _gps1_locationchanged uses it.
_usedsatellites = _numberofsatellites;
_gps1_locationchanged(_locationdata);
// The status is pushed only while the main activity is not paused.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._main.getObject())))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"ShowGpsStatus",(Object)(_usedsatellites));
 };
return "";
}
public static String  _bluetooth_setdistancetraveled() throws Exception{
// Goes through CallSubNew to this service's own SetDistanceTraveled sub, which adds one
// _distancestep.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,starter.getObject(),"SetDistanceTraveled");
return "";
}
public static String  _bluetooth_settotaldistancetraveled(double _distance) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,starter.getObject(),"SetTotalDistanceTraveled",(Object)(_distance));
return "";
}
public static String  _bluetooth_showakkuistoolow() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"ShowAkkuIsTooLow");
return "";
}
public static String  _bluetooth_showbledeviceinfo(String _info) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"ShowBleDeviceInfo",(Object)(_info));
return "";
}
public static String  _bluetooth_showbluetoothinfo() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"ShowBluetoothInfo");
return "";
}
public static String  _bluetooth_showexbluelist(anywheresoftware.b4a.objects.collections.List _devices) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"ShowExBlueList",(Object)(_devices));
return "";
}
public static String  _bluetooth_showmessagebluetoothadminenabled() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"ShowMessageBluetoothAdminEnabled");
return "";
}
public static String  _bluetooth_showprogressdialog(String _text,boolean _isprogressdialogon) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._main.getObject()),"ShowProgressDialog",(Object)(_text),(Object)(_isprogressdialogon));
return "";
}
public static String  _bluetooth_startblespeedtest(String _action) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"StartBleSpeedTest",(Object)(_action));
return "";
}
public static double  _distancebetween(anywheresoftware.b4a.gnss.LocationWrapper _loc1,anywheresoftware.b4a.gnss.LocationWrapper _loc2) throws Exception{
double _hyp = 0;
double _vert = 0;
// Horizontal distance comes from Location.distanceTo; the vertical part is the plain altitude
// difference.
_hyp = _loc1.DistanceTo((android.location.Location)(_loc2.getObject()));
_vert = _loc1.getAltitude()-_loc2.getAltitude();
// Altitude is folded in only when both fixes have valid altitudes and the horizontal distance
// exceeds the height change: hyp 30 and vert 4 give sqrt(900+16) ≈ 30.27.
if (_hyp>anywheresoftware.b4a.keywords.Common.Abs(_vert) && _loc1.getAltitudeValid() && _loc2.getAltitudeValid()) { 
if (true) return anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(_hyp,2)+anywheresoftware.b4a.keywords.Common.Power(_vert,2));
 }else {
//only latitude/longitude
if (true) return _hyp;
 };
return 0;
}
public static String  _gps1_gnssstatus(GnssStatusWrapper _status) throws Exception{
int _i = 0;
int _s = 0;
_s = (int) (0);
{
final int step3 = 1;
// With zero satellites the limit is -1, so the loop is skipped and the count stays 0.
final int limit3 = (int) (_status.SatelliteCount()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// Counts only satellites used in the fix, not all that are visible.
if (_status.UsedInFix(_i)) { 
_s = (int) (_s+1);
 };
 }
};
_usedsatellites = _s;
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._main.getObject()))) ) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"ShowGpsStatus",(Object)(_usedsatellites));
 };
return "";
}
public static String  _gps1_locationchanged(anywheresoftware.b4a.gnss.LocationWrapper _location1) throws Exception{
int _clocksyncmode = 0;
double _movedistance = 0;
_clocksyncmode = _preferencemanager._getindex("rbtClockSynchModus");
// Because of the final test, the clock offset is updated only in sync mode 0, with a positive fix
// time, at least 7 used satellites and no measurement running.
if ((_clocksyncmode == 0 || _clocksyncmode == 2) && _location1.getTime()>0L && _usedsatellites>=7 && anywheresoftware.b4a.keywords.Common.Not(_ismeasuring) && _clocksyncmode==0) { 
// Offset of the device clock over GPS time, such as now 10,000 and fix time 9,400 giving 600;
// _currenttime subtracts it.
_zeitdelta = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_location1.getTime());
 };
//with an external sensor connected GPS only tracks the position unless GPS distance is selected
if ((!_clsbleorbt._isanyactive() && !_felusb._isready) || anywheresoftware.b4a.keywords.Common.Not(_usegpsdistance)==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.Not(_usegpsdistance)) { 
// Without GPS distance mode the fix is dropped here and _lastlocation is left unchanged.
if (true) return "";
 };
// Only fixes with accuracy in (0, 20) are used; an accuracy of 0 is treated as unknown.
if (_location1.getAccuracy()>0 && _location1.getAccuracy()<20) { 
// A previous fix with accuracy 0 means no reference point yet, so no distance is counted.
if (_lastlocation.getAccuracy()>0) { 
_movedistance = _libunit._scaletounit(_distancebetween(_lastlocation,_location1));
// A step counts only when it is longer than the previous fix's accuracy and the device reports
// movement, which filters jitter while standing.
if (_movedistance>_lastlocation.getAccuracy() && _location1.getSpeed()>0) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"ShowCurrentSpeed",(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_libunit._tounitsperhour(_location1.getSpeed()),(int) (1),_decimalspeed,_decimalspeed,anywheresoftware.b4a.keywords.Common.False)));
// Time and length of this step are kept for the timer's extrapolation between fixes.
_lastspeedtime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_laststepdistance = _movedistance;
if (_gpsfactorenabled) { 
// The factor is applied after _laststepdistance is stored, so the stored step is unscaled.
_movedistance = _movedistance*_gpsfactor;
 };
if (_ismeasuring) { 
_tripdistance = _tripdistance+_movedistance;
_totaldistance = _totaldistance+_movedistance;
 };
// The reference point moves only when a step is accepted, so small moves add up until they exceed
// the accuracy.
_lastlocation = _location1;
 };
 };
//first fix: accept it once enough satellites are used
if (_lastlocation.getAccuracy()==0 && (_usedsatellites>=3 || _isfrommockprovider(_location1))) { 
_lastlocation = _location1;
 };
 };
if (true) return "";
 };
// With an external sensor in charge, the position is tracked only, without counting distance.
_lastlocation = _location1;
return "";
}
public static String  _gpstimer_tick() throws Exception{
long _zeitanzeige = 0L;
double _elapsedseconds = 0;
double _extradistance = 0;
double _cronoseconds = 0;
_zeitanzeige = _currenttime();
// Chrono reference time in ms, offset by _lastdistancecount.
_chronotimer = (long) (_zeitanzeige-_lastdistancecount);
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"ShowClocktime",(Object)(_zeitanzeige));
// While the main activity's pitimer is enabled, no chrono values or displays are updated by this
// tick.
if (main._pitimer.getEnabled()) { 
if (true) return "";
 };
if (_ismeasuring && _chronorunning) { 
// Seconds since the chrono start, such as 105,000 ms giving 105.0.
_elapsedseconds = (_chronotimer-_chronostart)/(double)1000;
if (_usegpsdistance) { 
//distance driven since the last GPS speed, capped by the last step
_extradistance = (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_lastspeedtime)/(double)1000*_lastlocation.getSpeed();
// If that exceeds the last measured step, such as 10 against 8, the extrapolation is dropped to 0
// instead of limited.
if (_extradistance>_laststepdistance) { 
_extradistance = 0;
 };
 };
if (_slowupdatemode) { 
// Recomputes only after more than 1000 ms or when the total distance has changed, so the shown
// values change less often.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_lastupdatetime>1000L || _lasttotaldistance!=_totaldistance) { 
// Trip over seconds times 3.6; trip 1000 over 100 s gives 36.
_averagespeed = _tripdistance/_elapsedseconds*3.6;
// Elapsed time minus the time the target speed needs for the trip: trip 1000 at target 36 needs
// 1000/36*3.6 = 100 s, so 105 s elapsed gives +5. A zero target speed gives an infinite or NaN
// result, since double division does not throw.
_timedeviation = _currenttimedeviation = _elapsedseconds-_tripdistance/_targetspeed*3.6;
// Same deviation against the second target speed.
_secondtimedeviation = _elapsedseconds-_tripdistance/_secondtargetspeed*3.6;
_lastupdatetime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_lasttotaldistance = _totaldistance;
_chronoelapsed = _chronotimer-_chronooffset;
 };
 }else {
// Normal mode recomputes on every tick and includes the extrapolated distance.
_averagespeed = (_tripdistance+_extradistance)/_elapsedseconds*3.6;
_timedeviation = _currenttimedeviation = _elapsedseconds-(_tripdistance+_extradistance)/_targetspeed*3.6;
_secondtimedeviation = _elapsedseconds-(_tripdistance+_extradistance)/_secondtargetspeed*3.6;
_chronoelapsed = _chronotimer-_chronooffset;
 };
// Stays 0 unless the chrono is running during a measurement, and is sent to main that way.
_cronoseconds = _elapsedseconds;
 };
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._main.getObject()),"ShowCronoRunning",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),(Object)(_cronoseconds));
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"ShowAutoStart",(Object)(_zeitanzeige));
return "";
}
public static String  _initbluetooth() throws Exception{
_clsbleorbt._connectdevice();
// Connecting Bluetooth shuts down the USB helper if it was initialized and marks it as not
// initialized.
if (_felusb.IsInitialized()) { 
_felusb._finish();
_felusbisinited = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _initfelusb(boolean _ison) throws Exception{
// The flag follows the requested state even when the USB helper is disabled.
_felusbisinited = _ison;
_felusb._setenabled(_ison);
if (_clsbleorbt.IsInitialized()) { 
_clsbleorbt._connectdevice();
 };
return "";
}
public static String  _initservermanager() throws Exception{
// Initialized once only; any exception is stored and logged, not rethrown, so service creation
// goes on.
try { if (anywheresoftware.b4a.keywords.Common.Not(_servermanager.IsInitialized())) { 
_servermanager._initialize(processBA,main.getObject(),mclientdisplay.getObject());
 };
} 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),(int) (0));
 };
return "";
}
public static boolean  _isfrommockprovider(anywheresoftware.b4a.gnss.LocationWrapper _location) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
// Wraps the platform Location to call isFromMockProvider by reflection with no arguments.
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _location.getObject());
if (true) return BA.ObjectToBoolean(_jo.RunMethod("isFromMockProvider",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
return false;
}
public static long  _currenttime() throws Exception{
// GPS-corrected clock plus a manual offset: now 10,000, delta 600 and offset 0 give 9,400.
if (true) return (long) ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_zeitdelta+_zeitausgleich));
return 0L;
}
public static String  _process_globals() throws Exception{
_keytext5 = main.decodeString(new byte[] {}, 711438);
_keytext6 = main.decodeString(new byte[] {}, 885940);
_keytext7 = main.decodeString(new byte[] {}, 482223);
_keytext0 = main.decodeString(new byte[] {}, 159164);
_gps1 = new GNSS();
_gps_on = false;
_lastlocation = new LocationWrapper();
_gpsminimalupdatetime = 0L;
// Minimum distance for GNSS updates, passed as a float to Start; the minimum time of 0 ms allows
// every update.
_gpsminimaldistance = 5.0;
_usedsatellites = 0;
_totaldistance = 0;
_tripdistance = 0;
_lastspeedtime = 0L;
_zeitdelta = 0L;
_gpsfactorenabled = false;
_gpsfactor = 1.0;
_laststepdistance = 0;
_timedeviation = 0;
_digitaltypeface = new TypefaceWrapper();
_statusflag = false;
_modeflag = false;
_zeitausgleich = 0L;
// Distance added for each wheel-sensor event through _setdistancetraveled.
_distancestep = 1.8;
_starttime = 0L;
_averagespeed = 0;
_chronooffset = 0L;
_chronostart = 0L;
_targetspeed = 0;
_lsttimeandspeed = new List();
_itemcount = 0;
_lstexbluedevices = new List();
_distanceoffset = 0;
_lastdistancecount = 0;
_lastupdatetime = 0L;
_lasttotaldistance = 0;
_slowupdatemode = false;
_ismeasuring = false;
_preferencemanager = new clspreferencemanager();
_libunit = new clsspeedunits();
_clsbleorbt = new clsbleorbt();
_felusb = new clsfelusb();
_usegpsdistance = false;
_felusbisinited = false;
_decimalaveragespeed = 0;
_decimalspeed = 0;
_decimaldeviationspeed = 0;
_lastmessage = "";
_chronorunning = false;
_currenttimedeviation = 0;
_chronoelapsed = 0L;
_isfrommaxspeed = false;
_gpstimer = new Timer();
_chronotimer = 0L;
_lasttick = 0L;
_lng = new clslanguage();
_currentspeed = new main._speeditem();
_beep200 = new Beeper();
_beep500 = new Beeper();
_alarmactive = false;
_clientcount = 0;
_lastclienttime = 0L;
_serverstarted = false;
// Port stored for the server manager.
_serverport = 51040;
_servermanager = new clsservermanager();
_permissions = new RuntimePermissions();
_wrkusbbroadcast = new clsusbbroadcast();
_javaobject = new JavaObject();
_flagbluetoothclient = false;
// -1 marks that no screen or panel has been recorded yet.
_lastscreenid = -1;
_lastpanelid = -1;
_fileprovider = new fileprovider();
_secondtimedeviation = 0;
_secondtargetspeed = 0;
return "";
}
public static String  _loadsetupfiles() throws Exception{
// A Setup.ini in internal storage wins and is deleted after loading, so it is applied once only.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Setup.ini")) {
mbbl._loadsetupini(processBA);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Setup.ini");
 }else {
// Otherwise the bundled Setup.mp is copied from the assets only when missing, so an existing
// internal copy is kept.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Setup.mp")==anywheresoftware.b4a.keywords.Common.False) {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Setup.mp",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Setup.mp");};
mbbl._loadsetupmp(processBA);
 };
return "";
}
public static String  _initpreferences() throws Exception{
//writes default values for all settings that are missing
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("cbxSpeedtyp"))) {
_preferencemanager._saveflag("cbxSpeedtyp",anywheresoftware.b4a.keywords.Common.False);
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("strSpeedUnits"))) {
_preferencemanager._updatevalue("strSpeedUnits",BA.ObjectToString(_libunit._speedlabels.Get((int) (0))));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("cbxExpertMode"))) {
_preferencemanager._saveflag("cbxExpertMode",anywheresoftware.b4a.keywords.Common.False);
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("txtGpsFactor"))) {
_preferencemanager._updatevalue("txtGpsFactor",BA.NumberToString(1000));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("cbxSpeedBeep"))) {
_preferencemanager._saveflag("cbxSpeedBeep",anywheresoftware.b4a.keywords.Common.False);
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("sbAlarmVolume"))) {
_preferencemanager._updatevalue("sbAlarmVolume",BA.NumberToString(5));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("rbtDecimalAvarageSpeed"))) {
_preferencemanager._updatevalue("rbtDecimalAvarageSpeed",BA.NumberToString(2));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("cbxCheckUpdate"))) {
_preferencemanager._saveflag("cbxCheckUpdate",anywheresoftware.b4a.keywords.Common.True);
 };
// List settings are also rewritten when a language is set, so their translated labels follow the
// new language.
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("rbt2Measurement")) || _preferencemanager._islanguageset()) {
_preferencemanager._savelist("rbt2Measurement",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"GPS",_lng._translate("strWheelSensor")}),(int) (0));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("rbtDecimalDeviationSpeed"))) {
_preferencemanager._updatevalue("rbtDecimalDeviationSpeed",BA.NumberToString(0));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("rbtDecimalSpeed"))) {
_preferencemanager._updatevalue("rbtDecimalSpeed",BA.NumberToString(0));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("txtSensorQuantity"))) {
_preferencemanager._updatevalue("txtSensorQuantity",BA.NumberToString(1));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("txtAbrollumfang"))) {
_preferencemanager._updatevalue("txtAbrollumfang",BA.NumberToString(1800));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("intDistanceRegulator"))) {
_preferencemanager._updatevalue("intDistanceRegulator",BA.NumberToString(10));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("lstTimeServer"))) {
// Default time-server entry, stored as display text.
_preferencemanager._updatevalue("lstTimeServer","Germany \u2014 de.pool.ntp.org");
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("strSecGpsToFunk"))) {
_preferencemanager._updatevalue("strSecGpsToFunk",BA.NumberToString(0));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("rbtClockSynchModus")) || _preferencemanager._islanguageset()) {
_preferencemanager._savelist("rbtClockSynchModus",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"GPS",_lng._translate("Atomtime"),_lng._translate("Manuell")}),(int) (0));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("cbxDiplayRotated"))) {
_preferencemanager._saveflag("cbxDiplayRotated",anywheresoftware.b4a.keywords.Common.False);
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("lstShareDisplay"))) {
_preferencemanager._updatevalue("lstShareDisplay",BA.NumberToString(5));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("IsPrivacyPolicyAllowed"))) {
_preferencemanager._saveflag("IsPrivacyPolicyAllowed",anywheresoftware.b4a.keywords.Common.False);
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("lstAlarm"))) {
_preferencemanager._updatevalue("lstAlarm",BA.NumberToString(0));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("txtMaxAllowdSpeed"))) {
// Stored as text with a percent sign, not as a number.
_preferencemanager._updatevalue("txtMaxAllowdSpeed","0%");
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("intAppStartCounter"))) {
_preferencemanager._updatevalue("intAppStartCounter",BA.NumberToString(0));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("IsAlreadyRated"))) {
_preferencemanager._saveflag("IsAlreadyRated",anywheresoftware.b4a.keywords.Common.False);
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("rbtClientModus")) || _preferencemanager._islanguageset()) {
_preferencemanager._savelist("rbtClientModus",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_lng._translate("strMainDisplay"),_lng._translate("strDriverDisplay")}),(int) (0));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("LastSlaveIPAdress"))) {
_preferencemanager._updatevalue("LastSlaveIPAdress","");
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("rbtDifference")) || _preferencemanager._islanguageset()) {
_preferencemanager._savelist("rbtDifference",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_lng._translate("strNein"),_lng._translate("strJa")}),(int) (0));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("CurrentFileName"))) {
_preferencemanager._updatevalue("CurrentFileName","");
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("cbxTotalSpeed"))) {
_preferencemanager._saveflag("cbxTotalSpeed",anywheresoftware.b4a.keywords.Common.False);
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("cbxIsSpeedbarSmoothly"))) {
_preferencemanager._saveflag("cbxIsSpeedbarSmoothly",anywheresoftware.b4a.keywords.Common.False);
 };
if (anywheresoftware.b4a.keywords.Common.Not(_preferencemanager._haskey("rbtDistanceRegulator"))) {
_preferencemanager._savelist("rbtDistanceRegulator",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"PlusMinus","WheelView","ComboBox"}),(int) (0));
 };
return "";
}
public static String  _setdistancetraveled() throws Exception{
_adddistance(_distancestep);
return "";
}
public static String  _adddistance(double _distance) throws Exception{
// Sensor distance counts only while measuring and when GPS is not the distance source; otherwise
// it goes to the metallonage activity if that is not paused.
if (_ismeasuring && anywheresoftware.b4a.keywords.Common.Not(_usegpsdistance)) { 
_tripdistance = _tripdistance+_distance;
_totaldistance = _totaldistance+_distance;
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(metallonage.getObject())))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(metallonage.getObject()),"DistanceTraveled",(Object)(_distance));
 };
 };
return "";
}
public static String  _settotaldistancetraveled(double _distance) throws Exception{
// Adds the given distance once, unlike _setdistancetraveled, which adds the fixed step.
_adddistance(_distance);
return "";
}
public static String  _start_beep200() throws Exception{
_beep200.Beep();
return "";
}
public static String  _start_beep500() throws Exception{
_beep500.Beep();
return "";
}
public static String  _startgps() throws Exception{
// The _gps_on flag keeps GNSS from starting twice; _stopgps uses it the same way.
if (_gps_on==anywheresoftware.b4a.keywords.Common.False) {
_gps1.Start(processBA,_gpsminimalupdatetime,(float) (_gpsminimaldistance));
_gps_on = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
public static String  _stopgps() throws Exception{
if (_gps_on==anywheresoftware.b4a.keywords.Common.True) {
_gps1.Stop();
_gps_on = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _stopusb() throws Exception{
_felusb._stopusb();
return "";
}
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
// Returning true leaves the uncaught exception to the default handler.
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}

/**
 * Record of a time and its deviation; Initialize zeroes both and marks it initialized.
 */
public static class _timeandspeed{
public boolean IsInitialized;
public double deviation;
public double time;
public void Initialize() {
IsInitialized = true;
deviation = 0;
time = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}

/**
 * Receiver that starts this service, passing the received intent along under the extra
 * b4a_internal_intent.
 */
public static class starter_BR extends BroadcastReceiver {
@Override
public void onReceive(Context context, Intent intent) {
BA.LogInfo("** Receiver (starter) OnReceive **");
Intent in = new Intent(context, starter.class);
if (intent != null)
in.putExtra("b4a_internal_intent", intent);
ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
}
}

public Common __c = null;
public static boolean _gps_on;
public static String _keytext0 = "";
public static String _keytext5 = "";
public static String _keytext6 = "";
public static String _keytext7 = "";
/**
 * Device clock minus GPS time in ms, set in _gps1_locationchanged and subtracted in _currenttime.
 */
public static long _zeitdelta;
public static GNSS _gps1;
/**
 * Reference fix for distance steps; accuracy 0 means none has been accepted yet.
 */
public static LocationWrapper _lastlocation;
public static long _gpsminimalupdatetime;
public static double _gpsminimaldistance;
/**
 * Total and trip distance grow together; the timer uses only the trip for speed and deviation.
 */
public static double _totaldistance;
public static double _tripdistance;
/**
 * Time and length of the last accepted GPS step, used to extrapolate distance between fixes.
 */
public static long _lastspeedtime;
/**
 * Manual clock offset in ms, added in _currenttime.
 */
public static long _zeitausgleich;
public static boolean _gpsfactorenabled;
public static double _gpsfactor;
public static double _laststepdistance;
public static double _timedeviation;
public static TypefaceWrapper _digitaltypeface;
public static boolean _statusflag;
public static boolean _modeflag;
public static int _itemcount;
public static double _distancestep;
public static long _starttime;
public static double _averagespeed;
public static long _chronooffset;
public static long _chronostart;
public static double _targetspeed;
public static List _lsttimeandspeed;
public static clsbleorbt _clsbleorbt;
public static List _lstexbluedevices;
public static double _distanceoffset;
public static double _lastdistancecount;
public static boolean _slowupdatemode;
public static boolean _ismeasuring;
public static clspreferencemanager _preferencemanager;
public static clsspeedunits _libunit;
public static boolean _chronorunning;
public static clsfelusb _felusb;
public static boolean _usegpsdistance;
public static boolean _felusbisinited;
public static int _decimalaveragespeed;
public static int _decimalspeed;
public static int _decimaldeviationspeed;
public static String _lastmessage = "";
public static boolean _alarmactive;
public static long _chronoelapsed;
public static boolean _isfrommaxspeed;
public static Timer _gpstimer;
/**
 * Chrono time of the last tick, already offset by _lastdistancecount.
 */
public static long _chronotimer;
public static long _lasttick;
public static clslanguage _lng;
public static main._speeditem _currentspeed;
public static boolean _flagbluetoothclient;
public static int _clientcount;
public static long _lastclienttime;
public static boolean _serverstarted;
public static int _serverport;
public static clsservermanager _servermanager;
public static RuntimePermissions _permissions;
public static JavaObject _javaobject;
public static int _lastscreenid;
public static int _lastpanelid;
public static fileprovider _fileprovider;
public static double _secondtimedeviation;
public static double _secondtargetspeed;
public static Beeper _beep200;
public static Beeper _beep500;
/**
 * Satellites used in the fix, from GNSS status or the external device; gates the first fix and
 * clock sync.
 */
public static int _usedsatellites;
public static long _lastupdatetime;
public static double _lasttotaldistance;
public static double _currenttimedeviation;
public static clsusbbroadcast _wrkusbbroadcast;
/**
 * Instance fields that stay null here; static getObject calls go through them.
 */
public fg.speedpilot_lite.main _main = null;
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
}
