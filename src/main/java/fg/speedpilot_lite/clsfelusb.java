/*
 * Reads a wired sensor over USB and feeds its lines to the same parser that the Bluetooth sensor
 * uses. _setenabled walks the attached devices, and _open claims the first interface with bulk in
 * and bulk out endpoints. _open wraps those endpoints in the UsbInput and UsbOutput streams that
 * AsyncStreams runs. Received bytes go through clsasynctext to become lines, and each line is
 * re-encoded and given to the clsbluetooth parser. _connected and _isready mirror whether a device
 * is open. _stopusb releases the request and connection and calls starter's
 * bluetooth_ShowBluetoothInfo. _initialize must run first, because it sets up the USB manager, the
 * line splitter and the permission receiver.
 */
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
/**
 * Copied from _connected at the end of each _setenabled and cleared by _stopusb.
 */
public boolean _isready = false;
public boolean _connected = false;
/**
 * Kept so that a granted permission reopens the device in the same mode.
 */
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
/**
 * _connection, _request and _endpointout are set by _open on success and are used by UsbInput,
 * UsbOutput and _stopusb.
 */
public android.hardware.usb.UsbDeviceConnection _connection = null;
public android.hardware.usb.UsbRequest _request = null;
public android.hardware.usb.UsbEndpoint _endpointout = null;
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _astream = null;
public fg.speedpilot_lite.clsasynctext _asynctext = null;
public fg.speedpilot_lite.clsbluetooth _parser = null;
public com.rootsoft.broadcastreceiver.BroadCastReceiver _permission = null;
public String  _class_globals() throws Exception{
_usbmanager = new UsbManagerWrapper();
_isready = false;
_connected = false;
_isserial = false;
_astream = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_asynctext = new fg.speedpilot_lite.clsasynctext();
_parser = new fg.speedpilot_lite.clsbluetooth();
_permission = new com.rootsoft.broadcastreceiver.BroadCastReceiver();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_usbmanager.Initialize();
_asynctext._initialize(ba,this,"asynctext");
_permission.Initialize(ba,"permission");
// The action is built from the package name and must equal the one in the Intent that _open passes
// to requestPermission, or the answer never reaches _permission_onreceive.
_permission.registerReceiver(BA.applicationContext.getPackageName()+".USB_PERMISSION");
return "";
}
// Called by the starter when a sensor is plugged in: a serial adapter (True) or a Leonardo-based
// board (False). The first attached device with a bulk input is opened and read.
public String  _setenabled(boolean _serial) throws Exception{
// Closes any open device first, so a second call (for example after a permission is granted)
// starts from a closed state.
_stopusb();
_isserial = _serial;
for (UsbManagerWrapper.UsbDeviceWrapper _device : _usbmanager.GetDevices()) {
if (_open(_device.getObject())) {
break;
 };
}
// Stays false when no device opened, including while a permission request is pending.
_isready = _connected;
// The sensor's lines are read as the Bluetooth sensor's messages are: the parser raises the same
// bluetooth_ events in starter, and its answers and polls go to the board.
if (_connected) {
_parser._initialize(ba,starter.getObject(),"bluetooth");
_parser.streams = _astream;
_parser.connected = true;
_parser.sendWheelFactor();
_parser.requestVersion();
_parser.pollTimer.setEnabled(true);
 };
// Called whether or not a device opened, so starter shows the current state either way.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,starter.getObject(),"bluetooth_ShowBluetoothInfo");
return "";
}
private boolean _open(android.hardware.usb.UsbDevice _device) throws Exception{
android.hardware.usb.UsbManager _manager = (android.hardware.usb.UsbManager) BA.applicationContext.getSystemService(android.content.Context.USB_SERVICE);
// Interfaces are tried in turn. Within one interface, the last bulk IN and the last bulk OUT
// endpoint found are the ones used.
for (int _i = 0; _i < _device.getInterfaceCount(); _i++) {
android.hardware.usb.UsbInterface _interface = _device.getInterface(_i);
android.hardware.usb.UsbEndpoint _in = null;
android.hardware.usb.UsbEndpoint _out = null;
for (int _e = 0; _e < _interface.getEndpointCount(); _e++) {
android.hardware.usb.UsbEndpoint _endpoint = _interface.getEndpoint(_e);
if (_endpoint.getType()==android.hardware.usb.UsbConstants.USB_ENDPOINT_XFER_BULK) {
if (_endpoint.getDirection()==android.hardware.usb.UsbConstants.USB_DIR_IN) {
_in = _endpoint;
 }else {
_out = _endpoint;
 };
 };
}
// An interface that lacks either direction cannot both receive readings and send commands, so the
// next interface is tried.
if (_in==null || _out==null) {
continue;
 };
// A board without the permission is asked for it; the user's answer arrives in _permission_onreceive.
if (!_manager.hasPermission(_device)) {
android.content.Intent _answer = new android.content.Intent(BA.applicationContext.getPackageName()+".USB_PERMISSION").setPackage(BA.applicationContext.getPackageName());
// FLAG_MUTABLE lets the system add EXTRA_PERMISSION_GRANTED to the Intent, which
// _permission_onreceive reads. This pass opens nothing for the interface.
_manager.requestPermission(_device,android.app.PendingIntent.getBroadcast(BA.applicationContext,0,_answer,android.app.PendingIntent.FLAG_MUTABLE));
continue;
 };
_connection = _manager.openDevice(_device);
// With force set to true, claimInterface detaches a kernel driver bound to the interface. A null
// connection or a failed claim moves on to the next interface.
if (_connection==null || !_connection.claimInterface(_interface,true)) {
continue;
 };
// The Leonardo-based board (USB CDC) sends only while the host sets DTR; a serial adapter sends at once.
if (!_isserial) {
// In USB CDC terms, request type 0x21 is a class request to an interface and request 0x22 is
// SET_CONTROL_LINE_STATE. Value 1 sets DTR with RTS off on interface 0, with a 1000 ms timeout.
_connection.controlTransfer(0x21,0x22,1,0,null,0,1000);
 };
_endpointout = _out;
// A single UsbRequest on the IN endpoint is reused for every read in UsbInput.
_request = new android.hardware.usb.UsbRequest();
_request.initialize(_connection,_in);
// AsyncStreams reads UsbInput in the background and raises astream_NewData, astream_Error and
// astream_Terminated in this class.
_astream.Initialize(ba,new UsbInput(),new UsbOutput(),"astream");
_connected = true;
return true;
}
// Returned when no interface of the device qualified, had permission or could be claimed.
return false;
}
// A granted permission opens the board as plugging it in does; a refusal opens nothing.
public String  _permission_onreceive(String _action,Object _intent) throws Exception{
// The extra defaults to false, so an Intent without it counts as a refusal.
if (((android.content.Intent) _intent).getBooleanExtra(android.hardware.usb.UsbManager.EXTRA_PERMISSION_GRANTED,false)) {
_setenabled(_isserial);
 };
return "";
}
// Reads one byte per request.
private class UsbInput extends java.io.InputStream {
@Override
public int read() throws java.io.IOException {
byte[] _b = new byte[1];
// A failed read maps to -1 (end of stream). A byte read is masked to the range 0 to 255, so byte
// -1 becomes 255.
return read(_b,0,1)<0 ? -1 : _b[0] & 0xff;
}
@Override
public int read(byte[] _b,int _off,int _len) throws java.io.IOException {
java.nio.ByteBuffer _buffer = java.nio.ByteBuffer.allocate(1);
// requestWait blocks until a queued request completes. A failed queue or a null result ends the
// stream with -1. Exactly one byte is read, whatever _len asks for.
if (!_request.queue(_buffer,1) || _connection.requestWait()==null) {
return -1;
 };
_b[_off] = _buffer.get(0);
return 1;
}
}
/**
 * Each write goes out as one bulk transfer on _endpointout with a 1000 ms timeout.
 */
private class UsbOutput extends java.io.OutputStream {
@Override
public void write(int _b) throws java.io.IOException {
write(new byte[] {(byte) _b},0,1);
}
@Override
public void write(byte[] _b,int _off,int _len) throws java.io.IOException {
// copyOfRange makes the slice start at index 0 for bulkTransfer. A negative result becomes an
// IOException, which AsyncStreams reports through astream_Error.
if (_connection.bulkTransfer(_endpointout,java.util.Arrays.copyOfRange(_b,_off,_off+_len),_len,1000)<0) {
throw new java.io.IOException("USB write failed");
 };
}
}
public String  _astream_newdata(byte[] _buffer) throws Exception{
// Chunks go to clsasynctext, which calls _asynctext_newtext once per complete line.
_asynctext._processdata(_buffer);
return "";
}
public String  _asynctext_newtext(String _text) throws Exception{
// Each line arrives without its line end, so the parser receives one message per call.
_parser._astream_newdata(_text.getBytes("UTF8"));
return "";
}
public String  _astream_error() throws Exception{
_stopusb();
return "";
}
public String  _astream_terminated() throws Exception{
_stopusb();
return "";
}
// Detached: the reading ends and GPS measures again.
public String  _stopusb() throws Exception{
// Saving the old state first makes later calls do nothing, so close is not called twice on the
// same request or connection.
boolean _wasconnected = _connected;
_connected = anywheresoftware.b4a.keywords.Common.False;
_isready = anywheresoftware.b4a.keywords.Common.False;
if (_wasconnected) {
_parser.disconnect();
_request.close();
_connection.close();
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,starter.getObject(),"bluetooth_ShowBluetoothInfo");
 };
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
