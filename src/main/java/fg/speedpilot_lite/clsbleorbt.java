/*
 * Coordinates classic Bluetooth, BLE and an external Bluetooth GPS helper behind one object,
 * forwarding their events to a caller-supplied callback under a caller-chosen event-name prefix.
 * `_initialize` must run first: it builds the fields, wires `BluetoothAdmin` to the `admin_`
 * handlers, and wires the three helpers to the `bt_`, `ble_` and `ExtBlueGps_` handlers here. A
 * connect attempt enables the adapter, or treats it as already on, then picks a BLE search or a
 * classic discovery. Discovery results go to the GPS helper or the classic helper, depending on
 * `_usegpsdatafromble`. Speed, distance and settings calls prefer a classic connection and fall
 * back to BLE.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Implements `SubDelegator` so the framework can call `_showbluetoothinfo` and
 * `_showprogressdialog` by name through `callSub`.
 */
public class clsbleorbt extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is filled on the first instance's initialization and then
     * reused by every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the `BA` only once per instance and loads the sub table only once per class. It then
     * runs `_class_globals`, by reflection in shell mode or as a raised event otherwise, so that
     * all helper objects exist before `_initialize` uses them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clsbleorbt");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", fg.speedpilot_lite.clsbleorbt.class).invoke(this, new Object[] {null});
		} else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.Serial.BluetoothAdmin _bluetoothadmin = null;
/**
 * Set in `_initialize` when the adapter was already on; `_disconnectandenable` relies on it to
 * leave a user-enabled adapter running.
 */
public boolean _bluetoothisenabled = false;
public fg.speedpilot_lite.clsbluetooth _bluetooth = null;
public fg.speedpilot_lite.clsbluetoothble _ble = null;
public fg.speedpilot_lite.clsbluegps _bluegps = null;
/**
 * Routes discovery results: true sends found devices to the GPS helper, false sends them to the
 * classic Bluetooth helper. It also blocks the BLE-first path in `_admin_statechanged`.
 */
public boolean _usegpsdatafromble = false;
/**
 * Written only by the BLE helper's `SetBluetoothGps` event.
 */
public boolean _btgpstrafficonly = false;
/**
 * Guards `_admin_discoveryfinished` so that a finished discovery triggers the device choice once
 * per connect attempt; `_connectdevice` resets it.
 */
public boolean _bluetoothdiscoveryfinished = false;
/**
 * Prefix for every forwarded event. For example, an event name of "SP" makes the progress dialog
 * call target "SP_ShowProgressDialog".
 */
public String _eventname = "";
public Object _callback = null;
public fg.speedpilot_lite.main _main = null;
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
 * Raised by `BluetoothAdmin` (prefix "admin") for each device found during discovery; passes name
 * and MAC to whichever helper the current mode selects.
 */
public String  _admin_devicefound(String _name,String _mac) throws Exception{
if (_usegpsdatafromble) { 
_bluegps._adddevice(_name,_mac);
 }else {
_bluetooth.onDeviceFound(_name,_mac);
 };
return "";
}
public String  _admin_discoveryfinished() throws Exception{
// Without this guard, a repeated finish event would start a second connect to the best device, or
// a second GPS finish, in the same attempt.
if (anywheresoftware.b4a.keywords.Common.Not(_bluetoothdiscoveryfinished)) { 
if (_usegpsdatafromble) { 
_bluegps._finishdiscovery();
 }else {
_bluetooth.connectToBestDevice();
 };
_bluetoothdiscoveryfinished = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
public String  _admin_discoverystarted() throws Exception{
return "";
}
/**
 * Reacts only to the adapter turning on; every other state change is ignored. BLE is tried first
 * when supported and GPS-from-BLE mode is off; otherwise a classic discovery starts.
 */
public String  _admin_statechanged(int _state,int _oldstate) throws Exception{
if (_state==android.bluetooth.BluetoothAdapter.STATE_ON) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(starter._lng._translate("strBluetoothIsEnabled")),anywheresoftware.b4a.keywords.Common.False);
if (_isblesupported() && anywheresoftware.b4a.keywords.Common.Not(_usegpsdatafromble)) { 
_ble._searchdevice();
 }else {
_startdiscovery();
 };
 };
return "";
}
public String  _ble_callfornextspeed() throws Exception{
// Unlike the other forwards here, this one calls the callback without first checking `SubExists`.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_CallForNextSpeed");
return "";
}
public String  _ble_callfrombluetooth(long _millis,boolean _inmeters) throws Exception{
// Every guarded forward checks `SubExists` first, so the callback may leave out any handler it
// does not need.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_CallFromBluetooth")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_eventname+"_CallFromBluetooth",(Object)(_millis),(Object)(_inmeters));
 };
return "";
}
public String  _ble_deviceconnected() throws Exception{
_showprogressdialog("",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * When the BLE search finds nothing, the progress dialog is hidden and a classic discovery is
 * started as the fallback.
 */
public String  _ble_devicenotfound() throws Exception{
_showprogressdialog("",anywheresoftware.b4a.keywords.Common.False);
_startdiscovery();
return "";
}
public String  _ble_distanceregulator(boolean _enable) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_DistanceRegulator")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_DistanceRegulator",(Object)(_enable));
 };
return "";
}
public String  _ble_freezebutton() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_FreezeButton")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_FreezeButton");
 };
return "";
}
public String  _ble_gpsdatareceived(anywheresoftware.b4a.gnss.LocationWrapper _locationdata,int _numberofsatellites) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_GPSDataReceived")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_eventname+"_GPSDataReceived",(Object)(_locationdata),(Object)(_numberofsatellites));
 };
return "";
}
/**
 * Only records the BLE helper's flag; no forwarding to the callback happens here.
 */
public String  _ble_setbluetoothgps(boolean _value) throws Exception{
_btgpstrafficonly = _value;
return "";
}
public String  _ble_setdistancetraveled() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_SetDistanceTraveled")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_SetDistanceTraveled");
 };
return "";
}
public String  _ble_settotaldistancetraveled(double _distancetraveled) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_SetTotalDistanceTraveled")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_SetTotalDistanceTraveled",(Object)(_distancetraveled));
 };
return "";
}
public String  _ble_showakkuistoolow() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_ShowAkkuIsTooLow")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_ShowAkkuIsTooLow");
 };
return "";
}
public String  _ble_showbledeviceinfo(String _devicename) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_ShowBleDeviceInfo")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_ShowBleDeviceInfo",(Object)(_devicename));
 };
return "";
}
public String  _ble_showbluetoothinfo() throws Exception{
_showbluetoothinfo();
return "";
}
public String  _ble_startblespeedtest(String _action) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_StartBleSpeedTest")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_StartBleSpeedTest",(Object)(_action));
 };
return "";
}
public String  _bt_callfrombluetooth(long _millis,boolean _inmeters) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_CallFromBluetooth")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_eventname+"_CallFromBluetooth",(Object)(_millis),(Object)(_inmeters));
 };
return "";
}
public String  _bt_deviceconnected() throws Exception{
_showprogressdialog("",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _bt_devicenotfound() throws Exception{
// The "not found" toast appears only when neither the classic nor the BLE connection is up, so a
// live BLE link suppresses it.
if (_isanyactive()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(starter._lng._translate("strBluetoothNoFound")),anywheresoftware.b4a.keywords.Common.False);
 };
_showprogressdialog("",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _bt_showprogressdialog(String _text,boolean _showdialog) throws Exception{
_showprogressdialog(_text,_showdialog);
return "";
}
public String  _bt_setdistancetraveled() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_SetDistanceTraveled")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_SetDistanceTraveled");
 };
return "";
}
public String  _bt_showbluetoothinfo() throws Exception{
_showbluetoothinfo();
return "";
}
public String  _canceldiscovery() throws Exception{
_bluetoothadmin.CancelDiscovery();
return "";
}
/**
 * Runs before `_initialize` assigns the real values; `_callback` holds a plain placeholder object
 * until then.
 */
public String  _class_globals() throws Exception{
_bluetoothadmin = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_bluetoothisenabled = false;
_bluetooth = new fg.speedpilot_lite.clsbluetooth();
_ble = new fg.speedpilot_lite.clsbluetoothble();
_bluegps = new fg.speedpilot_lite.clsbluegps();
_usegpsdatafromble = false;
_btgpstrafficonly = false;
_bluetoothdiscoveryfinished = false;
_eventname = "";
_callback = new Object();
return "";
}
/**
 * Resets the discovery guard and then either enables the adapter or behaves as if it had just
 * reported it was on. Any exception is logged and swallowed, so callers always get "".
 */
public String  _connectdevice() throws Exception{
_bluetoothdiscoveryfinished = anywheresoftware.b4a.keywords.Common.False;
try { 
if (_bluetoothadmin.IsEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
// `Enable()` returning true only means the request started; the real continuation comes later
// through `_admin_statechanged` when the adapter reports it is on.
if (_bluetoothadmin.Enable()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(starter._lng._translate("strBluetoothErrorEnabling")),anywheresoftware.b4a.keywords.Common.True);
// On SDK level 33 or higher, the callback is also asked to show a message, if it defines that
// handler.
if (_getsdkversion()>=33) { 
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_ShowMessageBluetoothAdminEnabled")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_ShowMessageBluetoothAdminEnabled");
 };
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(starter._lng._translate("strBluetoothEnabling")),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
// already enabled: handle as if the adapter just reported STATE_ON (12)
_admin_statechanged((int) (12),(int) (0));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("91179667","ConnectDevice-ERROR:"+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),0);
 };
return "";
}
public String  _disconnectandenable() throws Exception{
// Only one link is closed per call: the classic link if it is up, otherwise the BLE link.
if (_bluetooth.connected) { 
_bluetooth.disconnect();
 }else 
{ 
if (_ble.connected) { 
_ble._disconnectdevice();
 }}
;
// switch the adapter off again only if it was off before this class enabled it
if (_bluetoothadmin.IsInitialized()) { 
if (_bluetoothadmin.IsEnabled()) { 
if (anywheresoftware.b4a.keywords.Common.Not(_bluetoothisenabled)) { 
_bluetoothadmin.Disable();};
 };
 };
return "";
}
public String  _extbluegps_gpsdatareceived(anywheresoftware.b4a.gnss.LocationWrapper _locationdata,int _numberofsatellites) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_GPSDataReceived")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_eventname+"_GPSDataReceived",(Object)(_locationdata),(Object)(_numberofsatellites));
 };
return "";
}
public String  _extbluegps_showbluetoothinfo() throws Exception{
_showbluetoothinfo();
return "";
}
public String  _extbluegps_showexbluelist(anywheresoftware.b4a.objects.collections.List _lvi) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_ShowExBlueList")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_ShowExBlueList",(Object)(_lvi));
 };
return "";
}
public String  _extbluegps_showprogressdialog(String _text,boolean _showdialog) throws Exception{
_showprogressdialog(_text,_showdialog);
return "";
}
/**
 * The classic link wins when both are up; 0 is returned when neither is connected.
 */
public double  _gettraveleddistance() throws Exception{
if (_bluetooth.connected==anywheresoftware.b4a.keywords.Common.True) { 
return _bluetooth.getTraveledDistance();
 }
if (_ble.connected==anywheresoftware.b4a.keywords.Common.True) { 
return _ble._gettraveleddistance();
 }
return 0;
}
public int  _getparsedspeed() throws Exception{
if (_bluetooth.connected==anywheresoftware.b4a.keywords.Common.True) { 
// A non-numeric classic reading yields 1. A numeric one is parsed and truncated by the cast, so
// "42.7" becomes 42.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_bluetooth.getParsedSpeed())) { 
return (int)(Double.parseDouble(_bluetooth.getParsedSpeed()));
 }else {
return (int)(1);
 }
 }
// BLE is consulted only when the classic link is down; a non-numeric BLE value, or no connection
// at all, also yields 1.
if (_ble.connected==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.IsNumber(_ble._getsensorquantity())) { 
return (int)(Double.parseDouble(_ble._getsensorquantity()));
 }
return (int)(1);
}
public int  _getsdkversion() throws Exception{
anywheresoftware.b4a.phone.Phone _phone_build_version = new anywheresoftware.b4a.phone.Phone();
return _phone_build_version.getSdkVersion();
}
public String  _startblediscovery() throws Exception{
_ble._searchdevice();
return "";
}
/**
 * Calls `PackageManager.hasSystemFeature` by reflection on the app context; the result says
 * whether the device declares the given hardware feature.
 */
public boolean  _hasfeature(String _feature) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetContext(ba);
_r.Target = _r.RunMethod("getPackageManager");
return BA.ObjectToBoolean(_r.RunMethod2("hasSystemFeature",_feature,"java.lang.String"));
}
/**
 * `innerInitialize` must come first because `_class_globals` creates `_bluetoothadmin` and the
 * helpers. The callback and event name are stored before the helpers are initialized, so any event
 * they raise can already be forwarded.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback1,String _eventname1) throws Exception{
innerInitialize(_ba);
_eventname = _eventname1;
_callback = _callback1;
_bluetoothadmin.Initialize(ba,"admin");
// Without Bluetooth hardware, the helpers stay uninitialized and only a toast is shown.
if (_hasfeature("android.hardware.bluetooth")) { 
// If the enabled check throws, `_bluetoothisenabled` stays false and the error is only logged.
try { 
if (_bluetoothadmin.IsEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_bluetoothisenabled = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("91048589","Bluetooth-Initialize ERRROR: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),0);
 };
_bluetooth._initialize(ba,this,"bt");
_ble._initialize(ba,this,"ble");
_bluegps._initialize(ba,this,"ExtBlueGps");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(starter._lng._translate("strBluetoothNotPresent")),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public boolean  _isblereadyonly() throws Exception{
return _ble.connected;
}
public boolean  _isbleonly() throws Exception{
return _ble.bleOnly;
}
public boolean  _isanyactive() throws Exception{
return _isbtactive() || _isblereadyonly();
}
public boolean  _isblesupported() throws Exception{
// BLE counts as supported unless the BLE helper reports its state as exactly "UNSUPPORTED".
return _ble._getbluetoothstate().equals("UNSUPPORTED")==anywheresoftware.b4a.keywords.Common.False;
}
public boolean  _isbluegpsready() throws Exception{
return _ble.connected && _ble.notifyEnabled;
}
public boolean  _isbledeviceready() throws Exception{
// A BLE device counts as ready when it is connected and either its enabled flag or its scanning
// flag is set.
return (_ble.connected && _ble.bleEnabledFlag) || (_ble.connected && _ble.scanning);
}
public boolean  _isbtactive() throws Exception{
return _bluetooth.connected;
}
public boolean  _isbluegpsactive() throws Exception{
return _bluegps._connected;
}
public String  _startdiscovery() throws Exception{
// A failed discovery start shows an error toast. A successful start shows the progress dialog only
// in classic mode, because GPS mode reports through the `ExtBlueGps` events instead.
if (_bluetoothadmin.StartDiscovery()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(starter._lng._translate("strBluetoothErrorProcess")),anywheresoftware.b4a.keywords.Common.True);
 }else if (anywheresoftware.b4a.keywords.Common.Not(_usegpsdatafromble)) { 
_showprogressdialog("",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * First half of `_sendsettings`: sends the wheel factor over the classic link, otherwise over BLE,
 * and does nothing when neither is connected.
 */
public String  _beginsendsettings() throws Exception{
if (_bluetooth.connected) { 
_bluetooth.sendWheelFactor();
 }else if (_ble.connected) { 
_ble._sendwheelfactor();
 };
return "";
}
/**
 * Second half of `_sendsettings`: sends the sensor quantity over the same link choice as
 * `_beginsendsettings`.
 */
public String  _completesendsettings() throws Exception{
if (_bluetooth.connected) { 
_bluetooth.sendSensorQuantity();
 }else if (_ble.connected) { 
_ble._sendsensorquantity();
 };
return "";
}
public String  _setblespeed(int _bps) throws Exception{
_ble._setspeed(_bps);
return "";
}
public String  _setgpsspeed(int _speed) throws Exception{
_bluegps._setgpsspeed(_speed);
return "";
}
/**
 * Returns to the caller right after the wheel factor is sent; the sensor quantity follows about
 * 100 ms later, when the framework resumes the sub.
 */
public void  _sendsettings() throws Exception{
ResumableSub_SendSettings rsub = new ResumableSub_SendSettings(this);
rsub.resume(ba, null);
}
public static class ResumableSub_SendSettings extends BA.ResumableSub {
public ResumableSub_SendSettings(fg.speedpilot_lite.clsbleorbt parent) {
this.parent = parent;
}
fg.speedpilot_lite.clsbleorbt parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// state 0: first part, then wait 100 ms; state 1: second part
while (true) {
switch (state) {
case -1:
return;
case 0:
// The state is set to -1 before each step, so a re-entry after an exception ends the loop instead
// of repeating that step.
this.state = -1;
parent._beginsendsettings();
anywheresoftware.b4a.keywords.Common.Sleep(parent.getActivityBA(),this,(int) (100));
// Setting the state to 1 after `Sleep` makes the resume that `Sleep` scheduled continue with the
// second half. The `return` hands control back until then.
this.state = 1;
return;
case 1:
this.state = -1;
parent._completesendsettings();
// After the second half, the state stays -1, so the next pass through the loop returns.
break;
}
}
}
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so called subs can read it. Matching uses `fastSubCompare` against the
// upper-case names; any other name returns `SubNotFound`.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOWBLUETOOTHINFO")) return _showbluetoothinfo();
// Expects `args` to hold a `String` at index 0 and a `Boolean` at index 1; other types fail at the
// cast.
if (BA.fastSubCompare(sub, "SHOWPROGRESSDIALOG")) return _showprogressdialog((String) args[(int) (0)],(Boolean) args[(int) (1)]);
return BA.SubDelegator.SubNotFound;
}
public String  _showbluetoothinfo() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_ShowBluetoothInfo")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_ShowBluetoothInfo");
 };
return "";
}
/**
 * Called with "" and false throughout this class to hide the dialog, and with true from
 * `_startdiscovery` to show it.
 */
public String  _showprogressdialog(String _text,boolean _showdialog) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_ShowProgressDialog")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_eventname+"_ShowProgressDialog",(Object)(_text),(Object)(_showdialog));
 };
return "";
}
/**
 * Simple name/MAC record whose `Initialize` sets both strings to "" and marks the record
 * initialized.
 */
public static class _nameandmac {
public boolean IsInitialized;
public String Mac;
public String Name;
public void Initialize() {
IsInitialized = true;
Name = "";
Mac = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
}
