/*
 * Manages a Bluetooth serial link to HC-06 or HC-07 modules and turns what they send into a speed
 * value. Discovery results arrive through onDeviceFound. connectToBestDevice or
 * connectToKnownDevice opens the port, and _serial1_connected then opens AsyncStreams with the
 * AStream prefix, so incoming bytes reach _astream_newdata. That handler splits the buffered text
 * into messages and passes each to processCommand, which counts pulses, stores a sent speed,
 * raises a call event or switches the polling mode. A 200 ms timer polls the module and zeroes a
 * stale speed, while the caller object is told of progress through events named after eventName.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.Serial;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsbluetooth extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub table built by the first instance and reused by every later one.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public Serial serialPort = null;
    public List discoveredDevices = null;
    public List deviceKeys = null;
    /**
     * Device given to the last connect attempt; its MAC is saved once the connection succeeds.
     */
    public clsbleorbt._nameandmac selectedDevice = null;
    /**
     * True while a connect is running; connectToBestDevice returns at once while it is set.
     */
    public boolean connecting = false;
    public AsyncStreams streams = null;
    public boolean connected = false;
    /**
     * Current speed value: computed from pulses, parsed from a length-prefixed message, or zeroed
     * by the timer.
     */
    public double traveledDistance = 0.0D;
    /**
     * Time of the first pulse in the current measurement window.
     */
    public long lastStartTime = 0L;
    /**
     * Time of the latest pulse or received speed; the timer compares against it to detect
     * standstill.
     */
    public long _last_starttime = 0L;
    public double distance = 0.0D;
    public int pulseCount = 0;
    /**
     * Pulses to collect before a speed is computed; set to 4 in _initialize and changed after each
     * measurement.
     */
    public int pulseThreshold = 0;
    public Timer pollTimer = null;
    /**
     * Received text not yet parsed, including partial messages carried over between reads.
     */
    public StringBuilderWrapper receiveBuffer = null;
    public String charset = "";
    public String commandMode = "";
    public Object callerObject = null;
    public String eventName = "";
    public main _main = null;
    public starter _starter = null;
    public mbbl _mbbl = null;
    public mpreferencemenu _mpreferencemenu = null;
    public metallonage _metallonage = null;
    public mclientdisplay _mclientdisplay = null;
    public mallg _mallg = null;
    public msincronize _msincronize = null;
    public smatomtime _smatomtime = null;
    public fsallg _fsallg = null;
    public mpmallg _mpmallg = null;
    public httputils2service _httputils2service = null;

    /**
     * Creates the BA on the first call, then runs _class_globals by reflection in shell mode or by
     * a raised event, so the field objects exist before _initialize configures them.
     */
    private void innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
        ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clsbluetooth");
        if (htSubs == null) {
          ba.loadHtSubs(this.getClass());
          htSubs = ba.htSubs;
        }
        
      }
      if (BA.isShellModeRuntimeCheck(ba)) {
          this.getClass().getMethod("_class_globals", clsbluetooth.class).invoke(this, new Object[] {null});
      }
      else
          ba.raiseEvent2(null, true, "class_globals", false);
    }
public String onDeviceFound(String deviceName,String deviceMac) throws Exception{
Common.LogImpl("95701633",deviceName+":"+deviceMac,0);
clsbleorbt._nameandmac nameAndMac = new clsbleorbt._nameandmac();
nameAndMac.Initialize();
nameAndMac.Name /*String*/  = deviceName.trim();
nameAndMac.Mac /*String*/  = deviceMac.trim();
// only HC-06 / HC-07 modules are accepted, each name:mac pair once
if ((nameAndMac.Name /*String*/ .startsWith("HC-06") || nameAndMac.Name /*String*/ .startsWith("HC-07")) && deviceKeys.IndexOf((Object)(nameAndMac.Name /*String*/ +":"+nameAndMac.Mac /*String*/ ))==-1) { 
// deviceKeys and discoveredDevices grow together, so one index refers to the same device in both.
deviceKeys.Add((Object)(nameAndMac.Name /*String*/ +":"+nameAndMac.Mac /*String*/ ));
discoveredDevices.Add((Object)(nameAndMac));
 }
return "";
}
/**
 * Picks the discovered module whose MAC matches the saved BtMacAddress, otherwise the first one
 * found, and connects to it. With no devices it raises _DeviceNotFound only once discovery has
 * stopped, so a running scan can still deliver devices.
 */
public String connectToBestDevice() throws Exception{
clsbleorbt._nameandmac best = null;
int i = 0;
clsbleorbt._nameandmac device = null;
List deviceNames = null;
if (connecting) { 
return "";}
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,callerObject,eventName+"_ShowProgressDialog","",anywheresoftware.b4a.keywords.Common.False);
if (discoveredDevices.getSize()!=0) { 
best = new clsbleorbt._nameandmac();
best.Initialize();
best.Name /*String*/  = "";
device = new clsbleorbt._nameandmac();
deviceNames = new List();
deviceNames.Initialize();
final int limit = discoveredDevices.getSize()-1;
for (i = 0; i <= limit; i++) {
device = (clsbleorbt._nameandmac)(discoveredDevices.Get(i));
deviceNames.Add((Object)(device.Name /*String*/ ));
// prefer the device that was connected last time
if (starter._preferencemanager._getvalue("BtMacAddress").equals(device.Mac /*String*/ )) { 
best = device;
break;
 }
 }
// An empty name means no device matched the saved MAC, so the code below takes the first device.
if ((best.Name /*String*/ ).equals("") == false) { 
connectToKnownDevice(best);
return "";
 }
if(discoveredDevices.getSize()>0) { 
connectToKnownDevice((clsbleorbt._nameandmac)(discoveredDevices.Get((int) (0))));
 }
return "";
 }
if (anywheresoftware.b4a.keywords.Common.Not(starter._clsbleorbt._bluetoothadmin.IsDiscovering())) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,callerObject,eventName+"_DeviceNotFound");
 }
return "";
}
/**
 * Shared end point for a broken stream: tears down the link, tells the user and asks the caller to
 * refresh its Bluetooth info.
 */
public String _astream_error() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("96160385","****************************",0);
anywheresoftware.b4a.keywords.Common.LogImpl("96160386","AStream_Error: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("96160387","****************************",0);
disconnect();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(starter._lng._translate("strBluetoothConnectionIsBroken")),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,callerObject,eventName+"_ShowBluetoothInfo");
return "";
}
/**
 * Appends the new bytes to receiveBuffer and parses messages from its head. The recognized forms
 * are "0" or "+" alone in mode "1", "20", "3v" plus one mode character, and a length digit from 4
 * to 9 followed by "*". A message that is not yet complete stays in the buffer for the next call.
 */
public String _astream_newdata(byte[] buffer) throws Exception{
int startIndex = 0;
String rxText = "";
char cmdCode = 0;
int messageLength = 0;
// The loop runs once per newly appended character and always looks at the first character of the
// buffer.
startIndex = receiveBuffer.getLength();
receiveBuffer.Append(anywheresoftware.b4a.keywords.Common.BytesToString(buffer,(int) (0),buffer.length,charset));
rxText = receiveBuffer.ToString();
final int limit = rxText.length()-1;
for (; startIndex <= limit; startIndex++) {
cmdCode = rxText.charAt((int) (0));
// In mode "1" a single "0" or "+" is a whole message.
if ("0+".contains(BA.ObjectToString(cmdCode)) && (commandMode /*String*/ ).equals(BA.NumberToString(1))) { 
if ((commandMode /*String*/ ).equals(BA.NumberToString(1))) { 
processCommand(rxText.substring((int) (0),(int) (1)),"");
receiveBuffer.Remove((int) (0),(int) (1));
rxText = receiveBuffer.ToString();
if (rxText.length()==0) { 
return "";
 }
 }
 }else if(cmdCode==BA.ObjectToChar("2") && rxText.length()>1 && rxText.charAt((int) (1))==BA.ObjectToChar("0")) { 
if (rxText.length()>=2) { 
processCommand(rxText.substring((int) (1),(int) (2)),rxText.substring((int) (0),(int) (2)));
receiveBuffer.Remove((int) (0),(int) (2));
rxText = receiveBuffer.ToString();
if (rxText.length()==0) { 
return "";
 }
 }
 }else if(cmdCode==BA.ObjectToChar("3") && rxText.length()>1 && rxText.charAt((int) (1))==BA.ObjectToChar("v")) { 
if (rxText.length()>=3) { 
processCommand(rxText.substring((int) (1),(int) (2)),rxText.substring((int) (0),(int) (3)));
receiveBuffer.Remove((int) (0),(int) (3));
rxText = receiveBuffer.ToString();
if (rxText.length()==0) { 
return "";
 }
 }
 }else if("456789".contains(BA.ObjectToString(cmdCode)) && rxText.length()>1 && rxText.charAt((int) (1))==BA.ObjectToChar("*")) { 
// the first digit holds the length of the whole message
messageLength = (int) (Double.parseDouble(rxText.substring((int) (0),(int) (1))));
if (rxText.length()>=messageLength) { 
processCommand(rxText.substring((int) (1),(int) (2)),rxText.substring((int) (0),(int) (messageLength)));
receiveBuffer.Remove((int) (0),messageLength);
rxText = receiveBuffer.ToString();
if (rxText.length()<2) { 
return "";
 }
 }
 }else if(rxText.indexOf("*")>-1) { 
receiveBuffer.Remove((int) (0),(int) (1));
rxText = receiveBuffer.ToString();
 }
 }
return "";
}
/**
 * A terminated stream is handled exactly like an error.
 */
public String _astream_terminated() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("96225921","AStream_Terminated",0);
_astream_error();
return "";
}
/**
 * Creates the field objects; it runs from innerInitialize before _initialize sets them up.
 */
public String _class_globals() throws Exception{
serialPort = new Serial();
discoveredDevices = new List();
deviceKeys = new List();
selectedDevice = new clsbleorbt._nameandmac();
connecting = __c.False;
streams = new AsyncStreams();
connected = __c.False;
traveledDistance = 0;
lastStartTime = 0L;
_last_starttime = 0L;
distance = 0;
pulseCount = (int) (0);
pulseThreshold = (int) (0);
pollTimer = new Timer();
receiveBuffer = new StringBuilderWrapper();
charset = "UTF8";
commandMode = "";
callerObject = new Object();
eventName = "";
return "";
}
/**
 * Marks a connect as running and starts it; the result arrives in _serial1_connected through the
 * "serial1" event prefix.
 */
public String connectToKnownDevice(clsbleorbt._nameandmac nmObj) throws Exception{
try { 
connecting = __c.True;
selectedDevice = nmObj;
__c.CallSubDelayed3(ba,callerObject,eventName+"_ShowProgressDialog",starter._lng._translate("strBluetoothConnect")+" "+nmObj.Name /*String*/ +" ("+nmObj.Mac /*String*/ +")",__c.True);
serialPort.Connect(ba,nmObj.Mac /*String*/ );
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("95636103","ConnectToKnownDevice: "+__c.LastException(getActivityBA()).getMessage(),0);
// a connect that throws ends as a failed connection
_serial1_connected(__c.False);
 }
return "";
}
/**
 * The poll timer stops before the stream closes, so no tick writes to a closed stream; each
 * resource is closed only if it was initialized.
 */
public String disconnect() throws Exception{
connected = __c.False;
pollTimer.setEnabled(__c.False);
if (streams.IsInitialized()) { 
streams.Close();}
if (serialPort.IsInitialized()) { 
serialPort.Disconnect();}
return "";
}
/**
 * Dispatches a parsed message by tag. "0" raises _CallFromBluetooth with the current time shifted
 * by starter._zeitdelta and starter._zeitausgleich, "+" counts a pulse, "*" takes the speed after
 * the payload's two header characters, and "v" sets commandMode.
 */
public String processCommand(String tag,String payload) throws Exception{
switch (BA.switchObjectToInt(tag,"0","+","*","v")) {
case 0: {
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,callerObject,eventName+"_CallFromBluetooth",(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-starter._zeitdelta)+starter._zeitausgleich,__c.False);
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,callerObject,eventName+"_SetDistanceTraveled");
// Example: with pulseThreshold 4 and starter._distancestep 2, the fourth pulse gives distance 8.
// If 1000 ms passed since the first pulse, speed is 8 / 1000 * 3600 = 28.8, the count restarts and
// the next threshold is 7.
pulseCount = (int) (pulseCount+1);
if (pulseCount==1) { 
lastStartTime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 }else if(pulseCount>=pulseThreshold) { 
distance = pulseCount*starter._distancestep;
// Metres per millisecond equal kilometres per second, so with a step in metres this product is
// km/h.
traveledDistance = distance/(double)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-lastStartTime)*3600;
pulseCount = (int) (0);
// the faster the wheel turns, the more pulses are counted per measurement
if (traveledDistance < 25) {
pulseThreshold = (int) (4);
 }else if (traveledDistance < 50) {
pulseThreshold = (int) (7);
 }else if (traveledDistance < 75) {
pulseThreshold = (int) (10);
 }else if (traveledDistance < 100) {
pulseThreshold = (int) (14);
 }else if (traveledDistance < 125) {
pulseThreshold = (int) (18);
 }else if (traveledDistance < 150) {
pulseThreshold = (int) (22);
 }else if (traveledDistance < 175) {
pulseThreshold = (int) (26);
 }else {
pulseThreshold = (int) (30);
 }
 }
// Every pulse refreshes this stamp, including those that only add to the count, so the timer does
// not zero the speed between measurements.
_last_starttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,callerObject,eventName+"_SetDistanceTraveled");
// Payload "5*123" yields "123"; a non-numeric tail leaves the speed and its stamp unchanged.
if (anywheresoftware.b4a.keywords.Common.IsNumber(payload.substring((int) (2)))) { 
traveledDistance = (double)(Double.parseDouble(payload.substring((int) (2))));
_last_starttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 }
 break; }
case 3: {
// Payload "3v2" sets commandMode to "2", and any mode above 1 triggers sending the sensor count.
commandMode = payload.substring((int) (2),payload.length());
if (Double.parseDouble(commandMode)>1) { 
sendSensorQuantity();
 }
 break; }
}
return "";
}
/**
 * Writes "2v" to the stream, which must already be open, as it is right after a successful
 * connect.
 */
public String requestVersion() throws Exception{
streams.Write("2v".getBytes(charset));
return "";
}
public double getTraveledDistance() throws Exception{
return traveledDistance;
}
/**
 * Returns commandMode, the mode string, not a numeric speed.
 */
public String getParsedSpeed() throws Exception{
return commandMode;
}
/**
 * Must run before the other methods. It builds the BA and field objects, stores the event target,
 * and sets mode "1", threshold 4 and a 200 ms timer whose "timerSpeed" prefix routes ticks to
 * _timerspeed_tick.
 */
public String _initialize(BA ba,Object callerObject,String eventName) throws Exception{
innerInitialize(ba);
this.callerObject = callerObject;
this.eventName = eventName;
connected = __c.False;
distance = 0;
traveledDistance = 0;
_last_starttime = 0L;
pulseCount = (int) (0);
pulseThreshold = (int) (4);
commandMode = "1";
serialPort.Initialize("serial1");
pollTimer.Initialize(this.ba,"timerSpeed",(long) (200));
receiveBuffer.Initialize();
deviceKeys.Initialize();
discoveredDevices.Initialize();
return "";
}
/**
 * Sends "<" plus starter._distancestep, cut to 7 characters and prefixed with its total length; if
 * the step prints as 2.15, the packet is "6<2.15".
 */
public String sendWheelFactor() throws Exception{
String packet = "";
packet = "<"+BA.NumberToString(starter._distancestep);
packet = packet.substring((int) (0),(int) (anywheresoftware.b4a.keywords.Common.Min(packet.length(),7)));
packet = BA.NumberToString((packet.length()+1))+packet;
streams.Write(packet.getBytes(charset));
return "";
}
/**
 * Uses the same framing with "s": a saved txtSensorQuantity of 3 gives "s3", which is sent as
 * "3s3".
 */
public String sendSensorQuantity() throws Exception{
String packet = "";
packet = "s"+starter._preferencemanager._getvalue("txtSensorQuantity");
packet = BA.NumberToString((packet.length()+1))+packet;
streams.Write(packet.getBytes(charset));
return "";
}
/**
 * Result of the "serial1" connect. A failure clears the saved MAC so the next automatic choice
 * does not prefer that device; success opens the streams, saves the MAC and marks the link
 * connected.
 */
public String _serial1_connected(boolean success) throws Exception{
connecting = __c.False;
__c.CallSubDelayed3(ba,callerObject,eventName+"_ShowProgressDialog","",__c.False);
if (__c.Not(success)) { 
__c.LogImpl("95767172",__c.LastException(getActivityBA()).getMessage(),0);
connected = __c.False;
if (starter._preferencemanager._getvalue("BtMacAddress").equals("") == false) { 
starter._preferencemanager._updatevalue("BtMacAddress","");
 }
 }else {
try { 
// A stream left over from an earlier link is closed before a new one opens on the port.
if (streams.IsInitialized()) { 
streams.Close();}
streams.Initialize(ba,serialPort.getInputStream(),serialPort.getOutputStream(),"AStream");
starter._preferencemanager._updatevalue("BtMacAddress",selectedDevice.Mac /*String*/ );
connected = __c.True;
__c.ToastMessageShow(BA.ObjectToCharSequence(starter._lng._translate("strBluetoothButtonConnected")),__c.True);
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
__c.LogImpl("95767191","clsBluetooth: "+"LastException="+__c.LastException(getActivityBA()).getMessage(),0);
 }
 }
// Setup goes out only on a working link: first the wheel step, then the version request.
if (connected) { 
sendWheelFactor();
requestVersion();
 }
__c.CallSubNew(ba,callerObject,eventName+"_DeviceConnected");
// The poll timer runs only while connected.
pollTimer.setEnabled(connected);
__c.CallSubNew(ba,callerObject,eventName+"_ShowBluetoothInfo");
return "";
}
/**
 * Every 200 ms it clears a stale speed, then polls a connected module with "1" in mode "1" and
 * with "21" in any other mode.
 */
public String _timerspeed_tick() throws Exception{
// no pulse for a second means standstill
if ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_last_starttime>=1000)) { 
traveledDistance = 0;
 }
if (connected) { 
if (commandMode.equals("1")) { 
streams.Write("1".getBytes(charset));
 }else {
streams.Write("21".getBytes(charset));
 }
 }
return "";
}

			/**
			 * Sets the sender and returns SubNotFound, so this delegator dispatches no sub itself.
			 */
			@Override
		public Object callSub(String sub, Object sender, Object[] args) throws Exception {
			BA.senderHolder.set(sender);
			return BA.SubDelegator.SubNotFound;
		}
}
