package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.usb.UsbManagerWrapper;

public class clsfelusb extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clsfelusb");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public anywheresoftware.b4a.keywords.Common __c = null;
public UsbManagerWrapper _usbmanager = null;
public boolean _isready = false;
public boolean _connected = false;
public boolean _isserial = false;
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
public String  _class_globals() throws Exception{
_usbmanager = new UsbManagerWrapper();
_isready = false;
_connected = false;
_isserial = false;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_usbmanager.Initialize();
return "";
}
// Called by the starter when a sensor is plugged in: a serial adapter (True) or a Leonardo-based
// board (False). The sensor counts as ready while a USB device is attached.
public String  _setenabled(boolean _serial) throws Exception{
_isserial = _serial;
_connected = _usbmanager.GetDevices().length>0;
_isready = _connected;
return "";
}
public String  _stopusb() throws Exception{
_connected = anywheresoftware.b4a.keywords.Common.False;
_isready = anywheresoftware.b4a.keywords.Common.False;
return "";
}
// Bluetooth takes over from the USB sensor.
public String  _finish() throws Exception{
_stopusb();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
