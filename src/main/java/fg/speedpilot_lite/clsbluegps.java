/*
 * Handles a classic Bluetooth serial link to an external GPS receiver: it gathers candidate
 * devices, connects to one chosen by list index, and feeds the incoming bytes through a text
 * splitter and an NMEA parser. _initialize must run first, because it binds the event name and
 * callback object and prepares the serial object, lists and parsers. Bytes from AStream go to
 * _asynctext, its text events go to _nmea, and each parsed location is passed to the callback as
 * <eventname>_GPSDataReceived. A successful connection stops the app's internal GPS through
 * _starter; a disconnect, stream error or stream termination starts it again.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsbluegps
	extends B4AClass.ImplB4AClass
	implements BA.SubDelegator
{
	/**
	 * Static, so it is shared by every instance; only the first instance to initialize fills it.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * The BA is created once per instance, but _class_globals runs on every call, so a repeated
	 * _initialize recreates all fields below.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clsbluegps");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", fg.speedpilot_lite.clsbluegps.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.Serial _serial = null;
public anywheresoftware.b4a.objects.collections.List _founddevices = null;
/**
 * Holds "Name:Mac" keys, so _adddevice can reject a device it has already listed.
 */
public anywheresoftware.b4a.objects.collections.List _foundkeys = null;
public fg.speedpilot_lite.clsbleorbt._nameandmac _selecteddevice = null;
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _astream = null;
public boolean _connected = false;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public fg.speedpilot_lite.clsnmea _nmea = null;
public fg.speedpilot_lite.clsasynctext _asynctext = null;
public fg.speedpilot_lite.fsdevicelist _fsdevicelist = null;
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
 * Both values are trimmed before the key is built, so name "GPS " with mac " 00:11 " gives the key
 * "GPS:00:11".
 */
public String  _adddevice(String _name,String _mac) throws Exception{
fg.speedpilot_lite.clsbleorbt._nameandmac _newdevice = null;
_newdevice = new fg.speedpilot_lite.clsbleorbt._nameandmac();
_newdevice.Initialize();
_newdevice.Name /*String*/  = _name.trim();
_newdevice.Mac /*String*/  = _mac.trim();
 // only new, named devices that are not already known get listed
if (_foundkeys.IndexOf((Object)(_newdevice.Name /*String*/ +":"+_newdevice.Mac /*String*/ ))==-1 && _newdevice.Name /*String*/ .length()>0 && anywheresoftware.b4a.keywords.Common.Not(_fsdevicelist._isknowndevice(_newdevice.Name /*String*/ ))==anywheresoftware.b4a.keywords.Common.True) { 
_foundkeys.Add((Object)(_newdevice.Name /*String*/ +":"+_newdevice.Mac /*String*/ ));
_founddevices.Add((Object)(_newdevice));
 };
// Runs even when the device was rejected; the "~" in the translated text becomes the current
// count, so with 3 devices listed it shows 3.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_callback,_eventname+"_ShowProgressDialog",(Object)(_starter._lng._translate("strBluetoothSearching").replace("~",BA.NumberToString(_founddevices.getSize()))),(Object)(anywheresoftware.b4a.keywords.Common.True));
return "";
}
/**
 * The flag is cleared first, and the serial link and stream are closed only if they were
 * initialized. The user is then told, the status view is refreshed by a delayed call, and the
 * internal GPS is restarted.
 */
public String  _astream_error() throws Exception{
_connected = anywheresoftware.b4a.keywords.Common.False;
if (_serial.IsInitialized()) { 
_serial.Disconnect();};
if (_astream.IsInitialized()) { 
_astream.Close();};
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_starter._lng._translate("strBluetoothConnectionIsBroken")),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_callback,_eventname+"_ShowBluetoothInfo");
_starter._startgps();
return "";
}
public String  _astream_newdata(byte[] _buffer) throws Exception{
// The raw chunk is not parsed here; _asynctext raises NewText, which arrives in
// _asynctext_newtext.
_asynctext._processdata(_buffer);
return "";
}
public String  _astream_terminated() throws Exception{
// A terminated stream is handled exactly like a stream error: link closed, marked disconnected,
// user told, internal GPS restarted.
_astream_error();
return "";
}
public String  _asynctext_newtext(String _text) throws Exception{
// Each text piece from the splitter goes to the parser, which reports results through
// _nmea_gpsdatareceived.
_nmea._parsesentence(_text);
return "";
}
public String  _class_globals() throws Exception{
_serial = new anywheresoftware.b4a.objects.Serial();
_founddevices = new anywheresoftware.b4a.objects.collections.List();
_foundkeys = new anywheresoftware.b4a.objects.collections.List();
_selecteddevice = new fg.speedpilot_lite.clsbleorbt._nameandmac();
_astream = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_connected = false;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_nmea = new fg.speedpilot_lite.clsnmea();
_asynctext = new fg.speedpilot_lite.clsasynctext();
_fsdevicelist = new fg.speedpilot_lite.fsdevicelist();
_eventname = "";
_callback = new Object();
return "";
}
/**
 * _nn indexes _founddevices, so it must be below its size. Serial.Connect does not report the
 * result here; it arrives later in _serial2_connected because the serial object uses the "serial2"
 * event prefix.
 */
public String  _connectdevice(int _nn) throws Exception{
_selecteddevice = (fg.speedpilot_lite.clsbleorbt._nameandmac)(_founddevices.Get(_nn));
_serial.Connect(ba,_selecteddevice.Mac /*String*/ );
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_callback,_eventname+"_ShowProgressDialog",(Object)(_starter._lng._translate("strBluetoothConnect")+" "+_selecteddevice.Name /*String*/ +" ("+_selecteddevice.Mac /*String*/ +")"),(Object)(anywheresoftware.b4a.keywords.Common.True));
return "";
}
/**
 * Unlike _astream_error, this restarts the internal GPS before closing the link and shows no
 * message or status refresh.
 */
public String  _disconnect() throws Exception{
_connected = anywheresoftware.b4a.keywords.Common.False;
_starter._startgps();
if (_serial.IsInitialized()) { 
_serial.Disconnect();};
if (_astream.IsInitialized()) { 
_astream.Close();};
return "";
}
/**
 * Rebuilds _founddevices from the paired-device map, using each key as the name and each value as
 * the mac, and returns the map itself. _foundkeys is left unchanged. With no paired devices the
 * limit is -1 and the loop does not run.
 */
public anywheresoftware.b4a.objects.collections.Map  _loadpaireddevices() throws Exception{
int _nn = 0;
_founddevices.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_serial.GetPairedDevices().getSize()-1);
_nn = (int) (0) ;
for (;_nn <= limit2 ;_nn = _nn + step2 ) {
_founddevices.Add((Object)(_createdevice(BA.ObjectToString(_serial.GetPairedDevices().GetKeyAt(_nn)),BA.ObjectToString(_serial.GetPairedDevices().GetValueAt(_nn)))));
 }
};
return _serial.GetPairedDevices();
}
public String  _nmea_gpsdatareceived(anywheresoftware.b4a.gnss.LocationWrapper _locationdata,int _gpssignal) throws Exception{
// The location is forwarded only if the callback defines the sub, and it is called right away
// rather than delayed.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_eventname+"_GPSDataReceived")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_eventname+"_GPSDataReceived",(Object)(_locationdata),(Object)(_gpssignal));};
return "";
}
public String  _serial2_connected(boolean _success) throws Exception{
// The progress dialog shown by _connectdevice is closed before the result is handled.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_callback,_eventname+"_ShowProgressDialog",(Object)(""),(Object)(anywheresoftware.b4a.keywords.Common.False));
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("94980740",anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_starter._lng._translate("ERROR")+"\n"+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage()),anywheresoftware.b4a.keywords.Common.True);
_connected = anywheresoftware.b4a.keywords.Common.False;
 }else {
_connected = anywheresoftware.b4a.keywords.Common.True;
// Any earlier stream is closed before it is rebound to the new serial streams.
if (_astream.IsInitialized()) { 
_astream.Close();
 };
// The "AStream" prefix routes stream events to _astream_newdata, _astream_error and
// _astream_terminated.
_astream.Initialize(ba,_serial.getInputStream(),_serial.getOutputStream(),"AStream");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_starter._lng._translate("strBluetoothButtonConnected")),anywheresoftware.b4a.keywords.Common.True);
// The external receiver now supplies positions, so the internal GPS is stopped.
_starter._stopgps();
 };
// The status view is refreshed after both success and failure.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_callback,_eventname+"_ShowBluetoothInfo");
return "";
}
/**
 * Closes the search dialog, then either reports that nothing was found or passes the list straight
 * to <eventname>_ShowExBlueList. Discovery is then cancelled through _starter._clsbleorbt.
 */
public String  _finishdiscovery() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_callback,_eventname+"_ShowProgressDialog",(Object)(""),(Object)(anywheresoftware.b4a.keywords.Common.False));
if (_founddevices.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_starter._lng._translate("strBluetoothNoFound")),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_ShowExBlueList",(Object)(_founddevices));
 };
_starter._clsbleorbt._canceldiscovery();
return "";
}
/**
 * The event name and callback must be set before any progress or data events, since every callback
 * call builds its sub name from _eventname.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _eventlistener,String _evname) throws Exception{
innerInitialize(_ba);
_eventname = _evname;
_callback = _eventlistener;
_connected = anywheresoftware.b4a.keywords.Common.False;
_serial.Initialize("serial2");
_foundkeys.Initialize();
_founddevices.Initialize();
_fsdevicelist._initialize(ba);
_asynctext._initialize(ba,this,"asynctext");
_nmea._initialize(ba,this,"nmea");
return "";
}
/**
 * Builds a trimmed name and mac record like _adddevice, but without the duplicate and known-device
 * checks.
 */
public fg.speedpilot_lite.clsbleorbt._nameandmac  _createdevice(String _name,String _mac) throws Exception{
fg.speedpilot_lite.clsbleorbt._nameandmac _newdevice = null;
_newdevice = new fg.speedpilot_lite.clsbleorbt._nameandmac();
_newdevice.Initialize();
_newdevice.Name /*String*/  = _name.trim();
_newdevice.Mac /*String*/  = _mac.trim();
return _newdevice;
}
// The external GPS receiver takes no speed setting, as the BLE link's _setspeed.
public String  _setgpsspeed(int _speed) throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
