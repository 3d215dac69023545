/*
 * Manages a TCP link that shares display data between two devices running the app, using the B4A
 * socket, AsyncStreams and B4XSerializator wrappers. Initialize runs the class globals, opens a
 * server socket on a fixed port and starts a loop that accepts connections; ConnectToClient
 * instead dials a host. The accepting side raises events with the astream prefix and the dialling
 * side with astream2. The dialling side sends its app id, and the accepting side compares it with
 * its own and answers with the serialized strings Start, Abort or Close. Changes in connection
 * state reach the primary and secondary modules through SetConnected.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsservermanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance and filled from the class's methods only on the
     * first initialization.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first call, so a second initialization reuses it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clsservermanager");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, which resets every field below to its default.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fg.speedpilot_lite.clsservermanager.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender, then returns SubNotFound whatever the sub name is.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The last connection state sent to the modules; SetConnected compares against it to report only
 * changes.
 */
public boolean _connectionstate = false;
/**
 * Set only on the accepting side after a matching app id in client mode; while true, incoming
 * buffers go to ShowSenderData without being parsed.
 */
public boolean _streamactive = false;
public anywheresoftware.b4a.objects.SocketWrapper _clientsocket = null;
public anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _serversocket = null;
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _asyncstreams = null;
public int _serverport = 0;
/**
 * Checked on each pass of the listening loop; the loop ends once it is false.
 */
public boolean _servermode = false;
public anywheresoftware.b4a.randomaccessfile.B4XSerializator _serializer = null;
/**
 * Targets for the CallSub notifications; both are replaced by the arguments of Initialize.
 */
public Object _primarymodule = null;
public Object _secondarymodule = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public String _version = "";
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

public String  _astream_error() throws Exception{
// SetConnected notifies the modules only if the link was marked connected.
_setconnected(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _astream_newdata(byte[] _buffer) throws Exception{
String _receivedmessage = "";
// Once the handshake is done in client mode, incoming data goes straight to the display
if (starter._preferencemanager._getindex("rbtClientModus")==1 && _streamactive) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_secondarymodule,"ShowSenderData",(Object)(_buffer));
 }else {
_receivedmessage = "";
// Short messages carry the peer's app id for the handshake
if (_buffer.length<=18) { 
// In prefix mode each buffer is one whole written message, here a serialized string. Longer
// buffers leave the message empty, which never equals the app id's string form, so none of the
// branches below fire for them.
_receivedmessage = BA.ObjectToString(_serializer.ConvertBytesToObject(_buffer));
// On a mismatch, Abort makes the dialling side show its wrong-sharing message, the local module
// shows it too, and Close then makes the peer drop the link.
if ((_receivedmessage).equals(BA.NumberToString(main._appid))==false) { 
_sendabort();
if (starter._preferencemanager._getindex("rbtClientModus")==1) { 
if (_xui.SubExists(ba,_secondarymodule,"ShowWrongDisplaysharing",(int) (0))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_secondarymodule,"ShowWrongDisplaysharing");
 };
 }else {
if (_xui.SubExists(ba,_primarymodule,"ShowWrongDisplaysharing",(int) (0))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_primarymodule,"ShowWrongDisplaysharing");
 };
 };
_sendclose();
 };
 };
// A match in client mode marks the link connected and active, and replies Start so the dialling
// side reports its state.
if (starter._preferencemanager._getindex("rbtClientModus")==1 && (_receivedmessage).equals(BA.NumberToString(main._appid))) { 
_setconnected(anywheresoftware.b4a.keywords.Common.True);
_streamactive = anywheresoftware.b4a.keywords.Common.True;
_sendstart();
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_secondarymodule,"ShowConnetionState",(Object)(_streamactive));
 }else if(starter._preferencemanager._getindex("rbtClientModus")==0 && (_receivedmessage).equals(BA.NumberToString(main._appid))) { 
if (starter._preferencemanager._getindex("rbtClientModus")==1) { 
if (_xui.SubExists(ba,_secondarymodule,"ShowWrongDisplayMessage",(int) (0))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_secondarymodule,"ShowWrongDisplayMessage");
 };
 }else {
if (_xui.SubExists(ba,_primarymodule,"ShowWrongDisplayMessage",(int) (0))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_primarymodule,"ShowWrongDisplayMessage");
 };
 };
_sendclose();
 };
 };
return "";
}
public String  _astream_terminated() throws Exception{
// Ending during the handshake, before the stream is active, reports nothing.
if (_streamactive) { 
_setconnected(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
// The master side closes its link when the peer drops it.
public String  _astream2_error() throws Exception{
_closeconnection();
return "";
}
public String  _astream2_terminated() throws Exception{
_closeconnection();
return "";
}
public String  _astream2_newdata(byte[] _buffer) throws Exception{
String _receivedmessage = "";
_receivedmessage = "";
// Only the three control strings are acted on; other short messages and every longer buffer are
// ignored on the dialling side.
if (_buffer.length<=18) { 
_receivedmessage = BA.ObjectToString(_serializer.ConvertBytesToObject(_buffer));
if ((_receivedmessage).equals("Close")) { 
_closeconnection();
 }else if((_receivedmessage).equals("Start")) { 
if (_xui.SubExists(ba,_primarymodule,"ShowConnetionState",(int) (1))) { 
// Reports the flag that ConnectToClient set directly before sending the app id, so the dialling
// side shows connected only once the peer accepts.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_primarymodule,"ShowConnetionState",(Object)(_connectionstate));
 };
 }else if((_receivedmessage).equals("Abort")) { 
if (_xui.SubExists(ba,_primarymodule,"ShowWrongDisplaysharing",(int) (0))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_primarymodule,"ShowWrongDisplaysharing");
 };
 };
 };
return "";
}
/**
 * Empty; the client_connected event is consumed by the WaitFor in ConnectToClient.
 */
public void  _client_connected(boolean _connected) throws Exception{
}
public String  _class_globals() throws Exception{
// Runs from innerInitialize, so any value set before it is overwritten.
_connectionstate = false;
_streamactive = false;
_clientsocket = new anywheresoftware.b4a.objects.SocketWrapper();
_serversocket = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_asyncstreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
// Both the listening socket and ConnectToClient use this port, so both devices must agree on it.
_serverport = (int) (51042);
_servermode = anywheresoftware.b4a.keywords.Common.True;
_serializer = new anywheresoftware.b4a.randomaccessfile.B4XSerializator();
_primarymodule = new Object();
_secondarymodule = new Object();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_version = "V1.00";
return "";
}
public String  _closeconnection() throws Exception{
// The IsInitialized checks let this run when nothing was ever opened.
if (_clientsocket.IsInitialized()) { 
_clientsocket.Close();
 };
if (_asyncstreams.IsInitialized()) { 
_asyncstreams.Close();
 };
_setconnected(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public void  _connecttoclient(String _host) throws Exception{
// Returns at the first WaitFor; the rest runs when the connect result arrives.
ResumableSub_ConnectToClient rsub = new ResumableSub_ConnectToClient(this,_host);
rsub.resume(ba, null);
}
/**
 * A state machine in which each resume continues from the saved state: 0 connects and waits, 7
 * reads the result, 1 picks 3 on success or 5 on failure, and 6 ends at -1.
 */
public static class ResumableSub_ConnectToClient extends BA.ResumableSub {
public ResumableSub_ConnectToClient(fg.speedpilot_lite.clsservermanager parent,String _host) {
this.parent = parent;
this._host = _host;
}
fg.speedpilot_lite.clsservermanager parent;
String _host;
boolean _successful = false;

// Connects to the given host and waits for Client_Connected
@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
 switch (state) {
 case -1:
return;

case 0:
this.state = 1;
// Drops any current link without an early notice; CloseConnection still reports false if it was
// connected.
parent._stopconnection(anywheresoftware.b4a.keywords.Common.False);
parent._clientsocket = new anywheresoftware.b4a.objects.SocketWrapper();
parent._clientsocket.Initialize("client");
// The timeout is 5000 ms, and the WaitFor resumes with the success flag in result[0].
parent._clientsocket.Connect(ba,_host,parent._serverport,(int) (5000));
anywheresoftware.b4a.keywords.Common.WaitFor("client_connected", ba, this, null);
this.state = 7;
return;

case 1:
this.state = 6;
if (_successful) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("391029513","Master-Modus",0);
// Both sides pass False for big-endian, so their length prefixes agree.
parent._asyncstreams.InitializePrefix(ba,(java.io.InputStream)(parent._clientsocket.getInputStream()),anywheresoftware.b4a.keywords.Common.False,(java.io.OutputStream)(parent._clientsocket.getOutputStream()),"astream2");
// Set directly, not through SetConnected, so no notice is sent until the peer answers Start.
parent._connectionstate = anywheresoftware.b4a.keywords.Common.True;
parent._sendappid();
 if (true) break;

case 5:
this.state = 6;
// A failed connect or timeout calls NoNetwork on the primary module.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,parent._primarymodule,"NoNetwork");
anywheresoftware.b4a.keywords.Common.LogImpl("391029520","Failed to connect: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.getActivityBA())),0);
 if (true) break;

case 6:
this.state = -1;
if (true) break;

case 7:
this.state = 1;
_successful = (Boolean) result[0];
 if (true) break;
}
}
}
}

/**
 * Loops 1 → 3 → 9 → 4 → 6 → 7 → 1, accepting one connection per pass until ServerMode is false.
 */
public static class ResumableSub_ListenForConnections extends BA.ResumableSub {
public ResumableSub_ListenForConnections(fg.speedpilot_lite.clsservermanager parent) {
this.parent = parent;
}
fg.speedpilot_lite.clsservermanager parent;
boolean _successful = false;
anywheresoftware.b4a.objects.SocketWrapper _newsocket = null;

// Accepts incoming connections for as long as server mode is on
@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
 switch (state) {
 case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 8;
if (parent._servermode) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Listen is called again on each pass, and the WaitFor resumes with the success flag and the new
// socket.
parent._serversocket.Listen();
anywheresoftware.b4a.keywords.Common.WaitFor("server_newconnection", ba, this, null);
this.state = 9;
return;
case 9:
this.state = 4;
_successful = (Boolean) result[0];
_newsocket = (anywheresoftware.b4a.objects.SocketWrapper) result[1];
if (true) break;

case 4:
this.state = 7;
if (_successful) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// A new connection replaces the current one and clears StreamActive, so the handshake starts over.
parent._stopconnection(anywheresoftware.b4a.keywords.Common.False);
parent._clientsocket = _newsocket;
anywheresoftware.b4a.keywords.Common.LogImpl("390963975","Client-Modus",0);
// The accepting side then waits for the dialler's app id in astream_NewData.
parent._asyncstreams.InitializePrefix(ba,(java.io.InputStream)(parent._clientsocket.getInputStream()),anywheresoftware.b4a.keywords.Common.False,(java.io.OutputStream)(parent._clientsocket.getOutputStream()),"astream");
 if (true) break;

case 7:
// Goes back to listening after a failed accept as well as a successful one.
this.state = 1;
 if (true) break;

case 8:
this.state = -1;
if (true) break;
}
}
}
}

public void  _listenforconnections() throws Exception{
ResumableSub_ListenForConnections rsub = new ResumableSub_ListenForConnections(this);
rsub.resume(ba, null);
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _primarymodule,Object _secondarymodule) throws Exception{
innerInitialize(_ba);
// innerInitialize must come first, because it creates the BA and the server socket, and its reset
// of the module fields would overwrite them if they were stored before it.
_serversocket.Initialize(ba,_serverport,"server");
this._primarymodule = _primarymodule;
this._secondarymodule = _secondarymodule;
_listenforconnections();
return "";
}
public String  _sendappid() throws Exception{
String _messageobject = "";
// Sent as the number's string form, which is what the receiver compares against.
_messageobject = BA.NumberToString(main._appid);
final byte[] _bytearray = _serializer.ConvertObjectToBytes((Object)(_messageobject));
_writebytes(_bytearray);
return "";
}
public String  _sendclose() throws Exception{
byte[] _byte = null;
_byte = _serializer.ConvertObjectToBytes((Object)("Close"));
_writebytes(_byte);
return "";
}
public String  _sendruntime(fg.speedpilot_lite.main._currentruntime _message) throws Exception{
byte[] _byte = null;
_byte = _serializer.ConvertObjectToBytes((Object)(_message));
_writebytes(_byte);
return "";
}
public void  _server_newconnection(boolean _successful,anywheresoftware.b4a.objects.SocketWrapper _newsocket) throws Exception{
}
public String  _setconnected(boolean _connected) throws Exception{
// Only a change is reported, to the secondary module first and then to the primary; setting the
// same value twice sends nothing.
if (_connectionstate!=_connected) { 
_connectionstate = _connected;
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_secondarymodule,"ShowConnetionState",(Object)(_connectionstate));
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_primarymodule,"ShowConnetionState",(Object)(_connectionstate));
 };
return "";
}
public String  _stopconnection(boolean _validationreceived) throws Exception{
_streamactive = anywheresoftware.b4a.keywords.Common.False;
// True reports the disconnect before closing; CloseConnection reports it anyway if it was not yet
// reported.
if (_validationreceived) { 
_setconnected(anywheresoftware.b4a.keywords.Common.False);};
_closeconnection();
return "";
}
public String  _sendstart() throws Exception{
byte[] _byte = null;
_byte = _serializer.ConvertObjectToBytes((Object)("Start"));
_writebytes(_byte);
return "";
}
public String  _sendabort() throws Exception{
byte[] _byte = null;
_byte = _serializer.ConvertObjectToBytes((Object)("Abort"));
_writebytes(_byte);
return "";
}
public String  _writebytes(byte[] _message) throws Exception{
_asyncstreams.Write(_message);
return "";
}
}
