/*
 * Manages a Bluetooth LE link to a sensor through BleManager2: _searchdevice scans for five
 * seconds, AfterScan connects to the first device the device list knows, and data notifications on
 * characteristicUuid are turned into callbacks on the caller, named with eventName as prefix.
 * Incoming bytes go to asyncText, which raises asynctext_newtext for each text, and that method
 * dispatches on the text's prefix. Commands go back through WriteData on the service at
 * serviceIndex as length-prefixed ASCII strings. _initialize must run before anything else.
 * _setconnectedstate and _resetconnection reset the per-connection flags notifyEnabled,
 * versionRequested and serviceIndex, while timerSpeed polls for speed and reconnectionTimer
 * retries after a disconnect.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gnss.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.BleManager2;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class clsbluetoothble extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance and filled by reflection on the first innerInitialize, so later
     * instances reuse the same sub table.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clsbluetoothble");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs on every call, not only when ba is first created, so each _initialize replaces the
        // lists, timers and manager with the new objects that _class_globals builds.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fg.speedpilot_lite.clsbluetoothble.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
public Common __c = null;
public List foundDevices = null;
/**
 * Index into services for every write and SetNotify; _resetconnection sets it to -1, and
 * _setconnectedstate sets it to the last service.
 */
public int serviceIndex = 0;
public boolean connected = false;
/**
 * Distance from the last "s" text; timerSpeed resets it to 0 once no such text has come for 1000
 * ms.
 */
public double traveledDistance = 0;
public long _last_starttime = 0L;
public Timer timerSpeed = null;
public Timer reconnectionTimer = null;
public List services = null;
public String bluetoothState = "";
/**
 * One-character text; "1" makes timerSpeed send "1", any other value makes it send "21".
 */
public String sensorQuantity = "";
public boolean versionRequested = false;
public boolean notifyEnabled = false;
public BleManager2 btManager = null;
public fg.speedpilot_lite.clsasynctext asyncText = null;
public String characteristicUuid = "";
public String serviceUuid = "";
/**
 * When true, timerSpeed sends no poll commands.
 */
public boolean speedDevice = false;
public fg.speedpilot_lite.clsgpsreceiver gpsReceiver = null;
public boolean triggerDevice = false;
public boolean gnssDevice = false;
public boolean bleOnly = false;
public fg.speedpilot_lite.fsdevicelist fsDeviceList = null;
public boolean bleEnabledFlag = false;
public boolean scanning = false;
public Object callback = null;
public String eventName = "";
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
public String  _admin_discoveryfinished() throws Exception{
 
    return "";
}

/**
 * Prefixes are tested in this order, and the "v" and "akku" tests match anywhere in the text, so a
 * text such as "t2v" reaches the version branch and never the "t" branch. GNSS parsing runs first,
 * for every text.
 */
public String  _asynctext_newtext(String _value) throws Exception{
if (gnssDevice) {
gpsReceiver._parsegpsdata(_value);
}
boolean _fromhighresolutionclock = _value.startsWith("f");
if (_value.startsWith("b") || _fromhighresolutionclock) { 
// The timestamp is the current time minus starter._zeitdelta plus starter._zeitausgleich; the
// boolean tells the callback whether the text began with "f".
Common.CallSubNew3(ba,callback,eventName+"_CallFromBluetooth",DateTime.getNow()-starter._zeitdelta+starter._zeitausgleich,_fromhighresolutionclock);
 }else if (_value.startsWith("n")) { 
Common.CallSubNew(ba,callback,eventName+"_CallForNextSpeed");
 }else if (_value.startsWith("s")) { 
// Example: "s12.5;300" gives traveledDistance 12.5 and SetTotalDistanceTraveled(300); if either
// part is not numeric, no field changes and no callback runs. "s12.5" gives 12.5 and then
// SetDistanceTraveled.
String _totaldistancedata = _value.substring(1);
if (_totaldistancedata.contains(";")) { 
String[] _sa = Regex.Split(";",_totaldistancedata);
if (Common.IsNumber(_sa[0]) && Common.IsNumber(_sa[1])) { 
traveledDistance = Double.parseDouble(_sa[0]);
double _totaldistance = Double.parseDouble(_sa[1]);
_last_starttime = DateTime.getNow();
Common.CallSubNew2(ba,callback,eventName+"_SetTotalDistanceTraveled",_totaldistance);
 }
 }else {
if (Common.IsNumber(_totaldistancedata)) { 
traveledDistance = Double.parseDouble(_totaldistancedata);
_last_starttime = DateTime.getNow();
 }
// This callback fires after the distance is taken, even when the value is not numeric.
Common.CallSubNew(ba,callback,eventName+"_SetDistanceTraveled");
 }
 }else if (_value.contains("v")) { 
// Example: "x1v3" has its last "v" at index 2 and a length of 4 > 3, so sensorQuantity becomes
// "3". A text ending in "v" changes nothing.
int _positionversionnumber = _value.lastIndexOf("v");
if (_value.length()>_positionversionnumber+1) { 
// the character after the last "v" carries the sensor quantity
sensorQuantity = _value.substring(_positionversionnumber+1,_positionversionnumber+2);
// _sendsensorquantity sends the stored preference, which _updatesensorquantity changes only
// afterwards, so the device receives the value from before this update.
if (Common.IsNumber(sensorQuantity) && Double.parseDouble(sensorQuantity)>1.0) { 
_sendwheelfactor();
_sendsensorquantity();
 }
// A character after the "v" that is no digit carries no quantity, and the stored one stays.
if (Common.IsNumber(sensorQuantity)) { 
_updatesensorquantity();
 }
 }
 }else if (_value.contains("akku")) { 
Common.CallSubNew(ba,callback,eventName+"_ShowAkkuIsTooLow");
 }else if (_value.startsWith("t")) { 
Common.CallSubNew2(ba,callback,eventName+"_StartBleSpeedTest",_value.substring(1));
 }else if (_value.startsWith("ible")) { 
bleEnabledFlag = true;
 }else if (_value.startsWith("d")) { 
Common.CallSubNew2(ba,callback,eventName+"_ShowBleDeviceInfo",_value.substring(1));
 }else if (_value.startsWith("r+")) { 
Common.CallSubNew2(ba,callback,eventName+"_DistanceRegulator",true);
 }else if (_value.startsWith("r-")) { 
Common.CallSubNew2(ba,callback,eventName+"_DistanceRegulator",false);
 }else if (_value.startsWith("z")) { 
Common.CallSubNew(ba,callback,eventName+"_FreezeButton");
 }
return "";
}

public void  _afterscan(List _devices) throws Exception{
ResumableSub_AfterScan rsub = new ResumableSub_AfterScan(this,_devices);
rsub.resume(ba, null);
}
/**
 * State machine for the scan result: 20 tests the loop bound, 3 loads a device, 4 checks whether
 * it is known, 10 connects and waits, 22 resumes with the service list, 14 leaves the loop, 21
 * advances the index, and 16 reports when nothing was found.
 */
public static class ResumableSub_AfterScan extends BA.ResumableSub {
public ResumableSub_AfterScan(fg.speedpilot_lite.clsbluetoothble parent,List _devices) {
this.parent = parent;
this._devices = _devices;
}
fg.speedpilot_lite.clsbluetoothble parent;
List _devices;
boolean _isfound = false;
int _i = 0;
fg.speedpilot_lite.clsbleorbt._nameandmac _nameandmac = null;
List _services = null;
int step2;
int limit2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_isfound = false;
break;

case 1:
this.state = 16;
step2 = 1;
// With an empty list, limit2 is -1, so the first test in state 20 fails, and state 16 raises
// DeviceNotFound.
limit2 = _devices.getSize()-1;
_i = 0;
this.state = 20;
break;

case 3:
this.state = 4;
_nameandmac = (fg.speedpilot_lite.clsbleorbt._nameandmac)(_devices.Get(_i));
break;

case 4:
this.state = 15;
if (parent.fsDeviceList._isknowndevice(_nameandmac.Name)) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// Calls main's ShowProgressDialog with false; _searchdevice calls the same sub with true before
// scanning.
Common.CallSubNew3(ba,main.getObject(),"ShowProgressDialog","",false);
_isfound = true;
break;

case 7:
this.state = 10;
// The skipped GNSS device has already set _isfound, so DeviceNotFound is not raised even when no
// connection is made.
if (_nameandmac.Name.equals(parent.fsDeviceList._fs_h030_gnss()) && starter._clsbleorbt._isbluegpsactive()) { 
this.state = 9;
}
break;

case 9:
// an external GPS is already connected, skip this device
this.state = 10;
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._lng._translate("msgExternGPSAlreadyConnected")),true);
this.state = 21;
break;

case 10:
this.state = 11;
parent.btManager.Connect(_nameandmac.Mac);
// Suspends until the btmanager_connected event, whose sub below is empty; execution resumes in
// state 22 with the discovered services in result[0].
Common.WaitFor("btmanager_connected", ba, this, null);
this.state = 22;
return;

case 22:
this.state = 11;
_services = (List) result[0];
// Each flag is assigned from a name comparison, so flags left over from an earlier device are
// cleared.
parent.gnssDevice = _nameandmac.Name.equals(parent.fsDeviceList._fs_h030_gnss());
parent.triggerDevice = _nameandmac.Name.equals(parent.fsDeviceList._fs_trigger());
parent.bleOnly = _nameandmac.Name.equals(parent.fsDeviceList._fs_trigger_h033());
break;

case 11:
this.state = 14;
// With no services, _setconnectedstate is skipped, but the loop still ends at state 14 without
// trying another device.
if (_services.getSize()>0) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
parent.services = _services;
parent._setconnectedstate(true);
break;

case 14:
this.state = 15;
parent.speedDevice = parent.fsDeviceList._isfstypename(_nameandmac.Name);
// leave the loop after the first connection attempt
this.state = 16;
break;

case 15:
this.state = 21;
break;

case 16:
this.state = 19;
if (_devices.getSize()==0 || Common.Not(_isfound)) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
Common.CallSubNew(ba,parent.callback,parent.eventName+"_DeviceNotFound");
break;

case 19:
this.state = -1;
break;

case 20:
this.state = 16;
if (step2 > 0 && _i <= limit2 || step2 < 0 && _i >= limit2) this.state = 3;
break;

case 21:
this.state = 20;
_i = _i + step2;
break;
}}

}
}
public void  _btmanager_connected(List _services) throws Exception{
}
/**
 * Runs for each notification. It passes the raw characteristic bytes to asyncText, then on the
 * first notification after a connect enables notify, guarded by notifyEnabled.
 */
public void  _btmanager_dataavailable(String _service,Map _characteristics) throws Exception{
ResumableSub_btManager_DataAvailable rsub = new ResumableSub_btManager_DataAvailable(this,_service,_characteristics);
rsub.resume(ba, null);
}
/**
 * Runs once for each notification and pauses for one second before SetNotify. GNSS devices get
 * notify with timerSpeed turned off; other devices get notify, then a version request once per
 * connection.
 */
public static class ResumableSub_btManager_DataAvailable extends BA.ResumableSub {
public ResumableSub_btManager_DataAvailable(fg.speedpilot_lite.clsbluetoothble parent,String _service,Map _characteristics) {
this.parent = parent;
this._service = _service;
this._characteristics = _characteristics;
}
fg.speedpilot_lite.clsbluetoothble parent;
String _service;
Map _characteristics;
byte[] _data = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_data = new byte[0];
// Takes only the value stored under characteristicUuid; other characteristics in the map are
// ignored.
_data = (byte[])(_characteristics.Get(parent.characteristicUuid));
parent.asyncText._processdata(_data);
break;

case 1:
this.state = 4;
if (parent.gnssDevice && !parent.notifyEnabled) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.Sleep(parent.getActivityBA(),this,1000);
this.state = 15;
return;

case 15:
this.state = 4;
// serviceIndex here is the last service, as _setconnectedstate set it on connect.
parent.btManager.SetNotify(BA.ObjectToString(parent.services.Get(parent.serviceIndex)),parent.characteristicUuid,true);
parent.notifyEnabled = true;
// GNSS devices send data by notification, so the speed poll stays off.
parent.timerSpeed.setEnabled(false);
break;

case 4:
this.state = 14;
// Only non-GNSS devices reach the version request; a GNSS device ends here.
if (Common.Not(parent.gnssDevice)) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
if (!parent.notifyEnabled) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
Common.Sleep(parent.getActivityBA(),this,1000);
this.state = 16;
return;

case 16:
this.state = 10;
parent.btManager.SetNotify(BA.ObjectToString(parent.services.Get(parent.serviceIndex)),parent.characteristicUuid,true);
parent.notifyEnabled = true;
// Polling starts only if the link is still up after the one-second sleep.
parent.timerSpeed.setEnabled(parent.connected);
break;

case 10:
this.state = 13;
// Asks once for the version after each connect. _setconnectedstate clears versionRequested so that this
// runs again.
if (Common.Not(parent.versionRequested)) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
parent._requestversion();
parent.versionRequested = true;
break;

case 13:
this.state = 14;
break;

case 14:
this.state = -1;
break;
}
}
}
}
/**
 * Each advertisement appends an entry without any duplicate check, so one device can appear
 * several times; AfterScan tries the known entries in scan order until one passes the GPS check.
 */
public String  _btmanager_devicefound(String _name,String _id,Map _advertisingdata,double _rssi) throws Exception{
fg.speedpilot_lite.clsbleorbt._nameandmac _nameandmac = new fg.speedpilot_lite.clsbleorbt._nameandmac();
_nameandmac.Initialize();
_nameandmac.Mac = _id.trim();
_nameandmac.Name = _name.trim();
foundDevices.Add(_nameandmac);
return "";
}
/**
 * After the connected state is cleared, the reconnection timer fires in 100 ms and runs AfterScan
 * again on the last scan list.
 */
public String  _btmanager_disconnected() throws Exception{
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._lng._translate("strBluetoothConnectionIsBroken")),true);
_setconnectedstate(false);
reconnectionTimer.setEnabled(true);
return "";
}
public String  _btmanager_statechanged(int _state) throws Exception{
// Maps the three known states to indexes 0, 1 and 2; any other state leaves bluetoothState
// unchanged.
switch (BA.switchObjectToInt(_state,BleManager2.STATE_POWERED_OFF,BleManager2.STATE_POWERED_ON,BleManager2.STATE_UNSUPPORTED)) {
case 0:
bluetoothState = "POWERED OFF";
 break;
case 1:
bluetoothState = "POWERED ON";
 break;
case 2:
bluetoothState = "UNSUPPORTED";
 break;
}
return "";
}
/**
 * Defaults applied through innerInitialize; _initialize then overrides some of them, such as
 * sensorQuantity to "1".
 */
public String  _class_globals() throws Exception{
foundDevices = new List();
serviceIndex = 0;
connected = false;
traveledDistance = 0;
_last_starttime = 0L;
timerSpeed = new Timer();
reconnectionTimer = new Timer();
services = new List();
bluetoothState = "";
sensorQuantity = "";
versionRequested = false;
notifyEnabled = false;
btManager = new BleManager2();
asyncText = new fg.speedpilot_lite.clsasynctext();
// Writes use services.Get(serviceIndex), not serviceUuid; serviceUuid only selects which service
// _setconnectedstate reads on connect.
characteristicUuid = "0000ffe1-0000-1000-8000-00805f9b34fb";
serviceUuid = "0000ffe0-0000-1000-8000-00805f9b34fb";
speedDevice = false;
gpsReceiver = new fg.speedpilot_lite.clsgpsreceiver();
triggerDevice = false;
gnssDevice = false;
bleOnly = false;
fsDeviceList = new fg.speedpilot_lite.fsdevicelist();
bleEnabledFlag = false;
callback = new Object();
eventName = "";
return "";
}
/**
 * Stops both timers first, so neither a poll nor a scheduled reconnect runs after this call; the
 * callback is not informed here.
 */
public String  _disconnectdevice() throws Exception{
reconnectionTimer.setEnabled(false);
timerSpeed.setEnabled(false);
connected = false;
triggerDevice = false;
gnssDevice = false;
bleOnly = false;
btManager.Disconnect();
return "";
}
public String  _requestversion() throws Exception{
int _index = serviceIndex;
// serviceIndex is -1 after _resetconnection, and then nothing is sent. "3v" is the length-prefixed
// version request.
if (_index > -1) { 
try { 
btManager.WriteData(BA.ObjectToString(services.Get(_index)),characteristicUuid,"3v".getBytes("UTF8"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("97208967",Common.LastException(getActivityBA()).getMessage(),0);
 }
 }
return "";
}
public String  _getbluetoothstate() throws Exception{
return bluetoothState;
}
public double  _gettraveleddistance() throws Exception{
return traveledDistance;
}
public String  _getsensorquantity() throws Exception{
return sensorQuantity;
}
public String  _gpsreceiver_gpsdatareceived(final LocationWrapper _locationdata,final int _satellitecount) throws Exception{
if (Common.SubExists(ba,callback,eventName+"_GPSDataReceived")) { 
Common.CallSubNew3(ba,callback,eventName+"_GPSDataReceived",_locationdata,_satellitecount);
 }
return "";
}
/**
 * The event prefixes route asyncText output to _asynctext_newtext and GPS fixes to
 * _gpsreceiver_gpsdatareceived; timerSpeed ticks every 250 ms and reconnectionTimer every 100 ms.
 */
public String  _initialize(final BA _ba,Object _caller,String _event) throws Exception{
innerInitialize(_ba);
callback = _caller;
eventName = _event;
connected = false;
traveledDistance = 0;
_last_starttime = 0L;
sensorQuantity = "1";
versionRequested = false;
notifyEnabled = false;
speedDevice = false;
gnssDevice = false;
bleOnly = false;
triggerDevice = false;
bleEnabledFlag = false;
btManager.Initialize(ba,"btManager");
timerSpeed.Initialize(ba,"timerSpeed",250L);
reconnectionTimer.Initialize(ba,"ReconnectionTimer",100L);
services.Initialize();
foundDevices.Initialize();
asyncText._initialize(ba,this,"asynctext");
gpsReceiver._initialize(ba,this,"GPSReceiver");
fsDeviceList._initialize(ba);
return "";
}
/**
 * Disables itself so it acts once, then reruns AfterScan over the devices of the previous scan
 * without scanning again; CallSubDelayed2 queues it so it runs after this event returns.
 */
public String  _reconnectiontimer_tick() throws Exception{
reconnectionTimer.setEnabled(false);
_resetconnection();
Common.CallSubDelayed2(ba,this,"AfterScan",foundDevices);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * The answer comes back as a "d" text, which _asynctext_newtext passes to ShowBleDeviceInfo.
 */
public String  _requestdeviceinfo() throws Exception{
// "2d" is the length-prefixed device-info request. This needs a valid serviceIndex.
btManager.WriteData(BA.ObjectToString(services.Get(serviceIndex)),characteristicUuid,"2d".getBytes("UTF8"));
return "";
}
/**
 * Leaves connected and the device-type flags unchanged; only per-connection protocol state is
 * cleared.
 */
public String  _resetconnection() throws Exception{
notifyEnabled = false;
timerSpeed.setEnabled(false);
versionRequested = false;
bleEnabledFlag = false;
sensorQuantity = "1";
serviceIndex = -1;
return "";
}
public void  _searchdevice() throws Exception{
ResumableSub_Searchdevice rsub = new ResumableSub_Searchdevice(this);
rsub.resume(ba, null);
}
/**
 * Makes sure the txtSensorQuantity preference exists with 1 before scanning, because
 * _sendsensorquantity and _updatesensorquantity read it.
 */
public static class ResumableSub_Searchdevice extends BA.ResumableSub {
public ResumableSub_Searchdevice(fg.speedpilot_lite.clsbluetoothble parent) {
this.parent = parent;
}
fg.speedpilot_lite.clsbluetoothble parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
if (Common.Not(starter._preferencemanager._haskey("txtSensorQuantity"))) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
starter._preferencemanager._updatevalue("txtSensorQuantity",BA.NumberToString(1));
break;

case 4:
this.state = -1;
Common.CallSubNew3(ba,main.getObject(),"ShowProgressDialog","",true);
parent.foundDevices.Clear();
parent._resetconnection();
parent.scanning = true;
// Scans with a null service filter, so every advertising device is reported to
// _btmanager_devicefound.
parent.btManager.Scan2((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null),false);
// let the scan collect devices before evaluating them
Common.Sleep(parent.getActivityBA(),this,5000);
this.state = 5;
return;

case 5:
this.state = -1;
parent.btManager.StopScan();
parent.scanning = false;
// Queued rather than called directly, so AfterScan starts after this sub has finished.
Common.CallSubDelayed2(ba,parent,"AfterScan",parent.foundDevices);
break;
}
}
}
}
/**
 * Example: the preference "4" gives "s4", two characters, and the prefix 3 counts itself, so "3s4"
 * is sent.
 */
public String  _sendsensorquantity() throws Exception{
String _st = "";
_st = "s"+starter._preferencemanager._getvalue("txtSensorQuantity");
// prefix the command with its length
_st = BA.NumberToString(_st.length()+1)+_st;
btManager.WriteData(BA.ObjectToString(services.Get(serviceIndex)),characteristicUuid,_st.getBytes("UTF8"));
return "";
}
public String  _sendtestcommand(int _mode) throws Exception{
String _st = "";
// The fixed 3 matches the length for a one-digit mode: mode 2 gives "3t2".
_st = "3t"+BA.NumberToString(_mode);
btManager.WriteData(BA.ObjectToString(services.Get(serviceIndex)),characteristicUuid,_st.getBytes("UTF8"));
return "";
}
/**
 * Example: a step text "<1.25" is five characters and is sent as "6<1.25"; a nine-character text
 * such as "<12.34567" is first cut to "<12.345" and sent as "8<12.345".
 */
public String  _sendwheelfactor() throws Exception{
String _st = "";
_st = "<"+BA.NumberToString(starter._distancestep);
// at most 7 characters, prefixed with the command length
_st = _st.substring(0,(int) (Common.Min(_st.length(),7)));
_st = BA.NumberToString(_st.length()+1)+_st;
btManager.WriteData(BA.ObjectToString(services.Get(serviceIndex)),characteristicUuid,_st.getBytes("UTF8"));
return "";
}
public String  _setcallback(Object _callback) throws Exception{
callback = _callback;
return "";
}
/**
 * Every call, connect or disconnect, resets versionRequested and notifyEnabled, so the next
 * notification enables notify again and requests the version. Example: three services give
 * serviceIndex 2, and an empty list leaves serviceIndex as it was.
 */
public String  _setconnectedstate(boolean _connectedstate) throws Exception{
connected = _connectedstate;
if (gnssDevice) { 
// Cleared on disconnect, so a later call does not restart the internal GPS again.
gnssDevice = _connectedstate;
if (Common.SubExists(ba,callback,eventName+"_SetBluetoothGPS")) { 
Common.CallSubNew2(ba,callback,eventName+"_SetBluetoothGPS",_connectedstate);
 }
if (_connectedstate) { 
// While the external GNSS device is connected, the starter's own GPS is stopped, and it is
// restarted on disconnect.
starter._stopgps();
 }else {
starter._startgps();
 }
 }
if (connected) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._lng._translate("strBluetoothButtonConnected")),true);
{
final BA.IterableList _servicelist = services;
final int _servicecount = _servicelist.getSize();
for (int _index = 0; _index < _servicecount; _index++){
String _service = BA.ObjectToString(_servicelist.Get(_index));
if (_service.equals(serviceUuid)) { 
btManager.ReadData(_service);
}
 }
}
 }
Common.CallSubNew(ba,callback,eventName+"_ShowBluetoothInfo");
versionRequested = false;
if (services.getSize()>0) { 
serviceIndex = services.getSize()-1;
}
notifyEnabled = false;
if (Common.SubExists(ba,callback,eventName+"_DeviceConnected")) { 
Common.CallSubNew(ba,callback,eventName+"_DeviceConnected");
 }
return "";
}
public String  _setspeed(int _curspeed) throws Exception{
return "";
}
/**
 * Runs every 250 ms. A failed poll disconnects, which also stops the reconnection timer, so no
 * automatic retry follows.
 */
public String  _timerspeed_tick() throws Exception{
// no distance update for a second: treat as standing still
if (DateTime.getNow()-_last_starttime>=1000L) { 
traveledDistance = 0;
}
if (connected && Common.Not(speedDevice)) { 
try { 
if (sensorQuantity.equals("1")) { 
btManager.WriteData(BA.ObjectToString(services.Get(serviceIndex)),characteristicUuid,"1".getBytes("UTF8"));
 }else {
btManager.WriteData(BA.ObjectToString(services.Get(serviceIndex)),characteristicUuid,"21".getBytes("UTF8"));
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("98060944",Common.LastException(getActivityBA()).getMessage(),0);
_disconnectdevice();
 }
 }
return "";
}
/**
 * Clamps the stored preference to what the reported quantity allows. Example: a report of "3" with
 * a stored 6 stores 4; a report of "5" with a stored 2 keeps 2; any other numeric report, such as
 * "1" or "7", stores 1.
 */
public String  _updatesensorquantity() throws Exception{
if (Double.parseDouble(sensorQuantity)>1.0 && Double.parseDouble(sensorQuantity)<5.0) { 
starter._preferencemanager._updatevalue("txtSensorQuantity",BA.NumberToString(Common.Min(Double.parseDouble(starter._preferencemanager._getvalue("txtSensorQuantity")),4.0)));
 }else if (sensorQuantity.equals(BA.NumberToString(5))) { 
starter._preferencemanager._updatevalue("txtSensorQuantity",BA.NumberToString(Common.Min(Double.parseDouble(starter._preferencemanager._getvalue("txtSensorQuantity")),6.0)));
 }else {
starter._preferencemanager._updatevalue("txtSensorQuantity",BA.NumberToString(1));
 }
return "";
}
}
