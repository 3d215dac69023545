/*
 * Turns a stream of byte chunks into text lines. Each chunk is decoded as UTF-8 and appended to
 * _buffer, and every complete line found is handed to the target's <event>_NewText sub. The
 * unterminated tail stays in _buffer until the next chunk arrives. _initialize must run before
 * _processdata, because it sets the target and event name and initializes the buffer.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsasynctext extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clsasynctext");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// Runs _class_globals, so every initialization starts with a fresh buffer and empty fields.
ba.raiseEvent2(null, true, "class_globals", false);
}
public anywheresoftware.b4a.keywords.Common __c = null;
public Object _target = null;
public String _eventname = "";
/**
 * Holds only text that has not yet met a line end between calls to _processdata.
 */
public anywheresoftware.b4a.keywords.StringBuilderWrapper _buffer = null;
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
_target = new Object();
_eventname = "";
_buffer = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
return "";
}
public String  _initialize(BA _ba,Object _targetmodule,String _event) throws Exception{
innerInitialize(_ba);
_target = _targetmodule;
_eventname = _event;
_buffer.Initialize();
return "";
}
// Collects the received bytes as text and raises <event>_NewText once for every complete line; a
// line ends with LF, CR or CR LF, and the rest waits for the next data.
public String  _processdata(byte[] _data) throws Exception{
String _text = "";
int _start = 0;
int _i = 0;
// The whole buffered text is scanned again on each call, with the new chunk added to any leftover
// tail.
_buffer.Append(anywheresoftware.b4a.keywords.Common.BytesToString(_data,(int) (0),_data.length,"UTF8"));
_text = _buffer.ToString();
for (_i = 0; _i < _text.length(); _i++) {
if (_text.charAt(_i)==anywheresoftware.b4a.keywords.Common.Chr((int) (10)) || _text.charAt(_i)==anywheresoftware.b4a.keywords.Common.Chr((int) (13))) {
// Empty lines are dropped. In CR LF, start has already moved past the CR when the LF is seen, so i
// equals start and nothing is raised. For example, "ab\r\ncd" raises only "ab" and keeps "cd".
if (_i>_start) {
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_target,_eventname+"_NewText",(Object)(_text.substring(_start,_i)));
 };
_start = (int) (_i+1);
 };
}
// Removes only the consumed prefix. When the text has no line end, start stays 0 and the whole
// text is kept.
_buffer.Remove((int) (0),_start);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
