/*
 * Runs as a started service that measures the phone clock's offset against a time server once per
 * start. _service_start takes host and port from a preference, then a background thread calls
 * _askserver, which sends one request and decodes the answer's timestamps with _ntptime. The
 * result is posted back to the main handler, stored negated in starter._zeitdelta, and the service
 * is stopped. The runtime plumbing follows the same pattern as the activities: one process-wide
 * BA, created once, with events raised by name.
 */
package fg.speedpilot_lite;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

public class smatomtime extends Service{

static smatomtime mostCurrent;
public static BA processBA;
private ServiceHelper _service;

public static Class<?> getObject() {
return smatomtime.class;
}

@Override
public void onCreate() {
super.onCreate();
mostCurrent = this;
// The process BA and globals are built only for the first creation in the process.
if (processBA == null) {
processBA = new BA(this, null, null, "fg.speedpilot_lite", "fg.speedpilot_lite.smatomtime");
main.initializeProcessGlobals();
processBA.loadHtSubs(this.getClass());
ServiceHelper.init();
}
_service = new ServiceHelper(this);
processBA.service = this;
processBA.setActivityPaused(false);
BA.LogInfo("*** Service (smatomtime) Create ***");
processBA.raiseEvent(null, "service_create");
}

@Override
public int onStartCommand(Intent intent, int flags, int startId) {
BA.LogInfo("** Service (smatomtime) Start **");
processBA.raiseEvent(null, "service_start", ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA));
// 2 is START_NOT_STICKY: Android does not restart the service by itself after killing it.
return 2;
}

@Override
public void onDestroy() {
super.onDestroy();
BA.LogInfo("** Service (smatomtime) Destroy **");
processBA.raiseEvent(null, "service_destroy");
processBA.setActivityPaused(true);
}

@Override
public IBinder onBind(Intent intent) {
return null;
}

public Common __c = null;
public fg.speedpilot_lite.main _main = null;
public fg.speedpilot_lite.starter _starter = null;
public fg.speedpilot_lite.mbbl _mbbl = null;
public fg.speedpilot_lite.mpreferencemenu _mpreferencemenu = null;
public fg.speedpilot_lite.metallonage _metallonage = null;
public fg.speedpilot_lite.mclientdisplay _mclientdisplay = null;
public fg.speedpilot_lite.mallg _mallg = null;
public fg.speedpilot_lite.msincronize _msincronize = null;
public fg.speedpilot_lite.fsallg _fsallg = null;
public fg.speedpilot_lite.mpmallg _mpmallg = null;
public fg.speedpilot_lite.httputils2service _httputils2service = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
// Clock mode Atomtime: the time server of lstTimeServer ("name \u2014 host" or "... host:port") is
// asked by SNTP; its answer sets starter's clock offset. Without an answer the offset stays.
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
String _server = starter._preferencemanager._getvalue("lstTimeServer");
// Only the text after the last space is kept, which drops the label part; with no space at all,
// lastIndexOf gives -1 and the whole value is kept.
_server = _server.substring(_server.lastIndexOf(" ")+1);
final String _host = _server.contains(":") ? _server.substring(0,_server.indexOf(":")) : _server;
// A value ending in " host:4123" yields host and 4123; without a colon the port is 123, the NTP
// port.
final int _port = _server.contains(":") ? Integer.parseInt(_server.substring(_server.indexOf(":")+1)) : 123;
// The exchange runs off the main thread because it blocks for up to the socket timeout.
new Thread(new Runnable() {
public void run() {
try {
final long _offset = _askserver(_host,_port);
BA.handler().post(new Runnable() {
public void run() {
// Posted to the main handler so starter._zeitdelta is only written on the main thread; it is
// stored negated, so a server 595 ms ahead gives -595.
starter._zeitdelta = -_offset;
Common.StopService(processBA,smatomtime.getObject());
}
});
} catch (java.io.IOException e) {
Common.LogImpl("","Atomtime: "+e.getMessage(),0);
}
}
}).start();
return "";
}
// One SNTP exchange (RFC 4330): the offset of the server's clock to the phone's, in ms.
public static long  _askserver(String _host,int _port) throws java.io.IOException{
byte[] _packet = new byte[48];
// Only the first header byte is set; the other 47 bytes stay zero.
_packet[0] = 0x1B;
try (java.net.DatagramSocket _socket = new java.net.DatagramSocket()) {
// receive throws SocketTimeoutException, an IOException, after 3 s without an answer.
_socket.setSoTimeout(3000);
long _sent = Common.DateTime.getNow();
_socket.send(new java.net.DatagramPacket(_packet,_packet.length,java.net.InetAddress.getByName(_host),_port));
java.net.DatagramPacket _answer = new java.net.DatagramPacket(new byte[48],48);
_socket.receive(_answer);
long _received = Common.DateTime.getNow();
byte[] _b = _answer.getData();
// Offset ((T2-T1)+(T3-T4))/2, with the server's receive time at byte 32 and its transmit time at
// byte 40. Sent 1000, server 1600 and 1610, received 1020 gives (600+590)/2 = 595 ms; a positive
// result means the server is ahead.
return (_ntptime(_b,32)-_sent+_ntptime(_b,40)-_received)/2;
}
}
// An NTP timestamp (seconds since 1900 and a 32 bit fraction) in ms since 1970.
public static long  _ntptime(byte[] _b,int _at) {
long _seconds = 0;
long _fraction = 0;
for (int _i = 0; _i < 4; _i++) {
// & 0xff undoes Java's sign extension of bytes, and four shifts build each field big-endian.
_seconds = (_seconds << 8) | (_b[_at+_i] & 0xff);
_fraction = (_fraction << 8) | (_b[_at+4+_i] & 0xff);
}
// 2208988800 is the number of seconds from 1900 to 1970; the fraction counts 2^32 steps per
// second, so 0x80000000 adds 500 ms.
return (_seconds-2208988800L)*1000+_fraction*1000/0x100000000L;
}
public static String  _service_destroy() throws Exception{
return "";
}
}
