/*
 * Watches USB attach and detach broadcasts and passes them on to the starter service. _initialize
 * registers the receiver for both actions at the highest priority. On attach, every connected
 * device is scanned, and those with known product names trigger starter's InitfelUsb. On detach,
 * StopUSB is called only while starter._felusb reports a connection. Other devices and actions are
 * ignored.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.usb.UsbManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import com.rootsoft.broadcastreceiver.BroadCastReceiver;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsusbbroadcast extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;
public Common __c = null;
public BroadCastReceiver _receiver = null;
public UsbManagerWrapper _usbmanager = null;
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
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clsusbbroadcast");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", clsusbbroadcast.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _broadcast_onreceive(String _action,Object _intent) throws Exception{
UsbManagerWrapper.UsbDeviceWrapper[] _devices = null;
UsbManagerWrapper.UsbDeviceWrapper _device = null;
JavaObject _jo = null;
String _s = "";
int _z = 0;
// This runs for every action received; for an ordered broadcast it keeps lower-priority receivers
// from getting it.
_receiver.AbortBroadcast();
if ((_action).equals("android.hardware.usb.action.USB_DEVICE_ATTACHED")) { 
// GetDevices lists every attached device, not just the one that raised the event, so two matching
// devices cause two InitfelUsb calls.
_devices = _usbmanager.GetDevices();
// With no devices, limit is -1 and the loop body never runs.
final int limit = _devices.length-1;
for (_z = 0;_z <= limit ;_z++) {
_device = _devices[_z];
// The raw Android device object is wrapped in a JavaObject so that getProductName can be called on
// it by reflection.
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _device.getObject());
// The product name matches below only by exact, case-sensitive string equality.
_s = BA.ObjectToString(_jo.RunMethod("getProductName",(Object[])(Common.Null)));
// the flag passed to InitfelUsb tells serial adapters apart from Leonardo-based boards
if ((_s).equals("USB2.0-Serial") || (_s).equals("USB Serial")) { 
Common.CallSubNew2(ba,starter.getObject(),"InitfelUsb",true);
 }else if((_s).equals("Arduino Leonardo") || (_s).equals("FS-Trigger")) { 
Common.CallSubNew2(ba,starter.getObject(),"InitfelUsb",false);
 };
 }
 }else if ((_action).equals("android.hardware.usb.action.USB_DEVICE_DETACHED") && starter._felusb._connected) { 
Common.CallSubNew(ba,starter.getObject(),"StopUSB");
 };
return "";
}
public String  _class_globals() throws Exception{
_receiver = new BroadCastReceiver();
_usbmanager = new UsbManagerWrapper();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_usbmanager.Initialize();
// The event prefix "broadcast" is what routes received intents to _broadcast_onreceive.
_receiver.Initialize(ba,"broadcast");
_receiver.registerReceiver("android.hardware.usb.action.USB_DEVICE_ATTACHED");
_receiver.registerReceiver("android.hardware.usb.action.USB_DEVICE_DETACHED");
// 2147483647 is Integer.MAX_VALUE, the highest priority this call can set.
_receiver.SetPriority((int) (2147483647));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
