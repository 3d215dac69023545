/*
 * Makes a text view flash by swapping its text color on a 250 ms timer. _initialize must run
 * first: it sets up the BA context and the timer, and saves the view's current text color as the
 * normal color. _startblink and _stopblink only enable or disable that timer. Each tick runs
 * _timer1_tick, which flips _blinkon, and _stopblink puts the saved normal color back.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clstextblink extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;
public Common __c = null;
public Timer _blinktimer = null;
public B4XViewWrapper _textview = null;
public boolean _blinkon = false;
public int _normalcolor = 0;
public int _blinkcolor = 0;
public boolean _running = false;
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
// The BA context is built once per instance, while the sub table in htSubs is loaded once and then
// shared by every instance of the class.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clstextblink");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", clstextblink.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _class_globals() throws Exception{
_blinktimer = new Timer();
_textview = new B4XViewWrapper();
_blinkon = __c.False;
_normalcolor = 0;
_blinkcolor = 0;
_running = __c.False;
return "";
}
public String  _initialize(BA _ba,B4XViewWrapper _tv,int _blink) throws Exception{
innerInitialize(_ba);
_textview = _tv;
// The normal color is taken once, here, so a color set on the view later is overwritten by
// _stopblink and by ticks.
_normalcolor = _tv.getTextColor();
_blinkcolor = _blink;
_blinktimer.Initialize(ba,"timer1",(long) (250));
return "";
}
public boolean  _isblinking() throws Exception{
// The answer comes from the timer's enabled state, not from _running.
return _blinktimer.getEnabled();
}
public String  _startblink() throws Exception{
_blinktimer.setEnabled(__c.True);
return "";
}
public String  _stopblink() throws Exception{
_blinktimer.setEnabled(__c.False);
// The timer may stop while the blink color is showing, so the normal color is set again here;
// _blinkon is not reset, so a restart continues the old phase.
_textview.setTextColor(_normalcolor);
return "";
}
public String  _timer1_tick() throws Exception{
// alternates the text color between the blink color and the normal color
if (_blinkon) { 
_textview.setTextColor(_blinkcolor);
 }else {
_textview.setTextColor(_normalcolor);
 };
_blinkon = __c.Not(_blinkon);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
