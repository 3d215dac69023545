/*
 * A toggle drawn from two panels: _pnl is the track and _thumb is the knob inside it. _checked
 * holds the state and _draw renders it, colouring the track with _oncolor or grey and moving the
 * thumb. A tap flips the state and raises ValueChanged, while setChecked changes it without
 * raising the event. Unlike the designer views, this class creates its own panel in _initialize
 * and exposes it through getPanel.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class fsswitch extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.fsswitch");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public Common __c = null;
public Object _callback = null;
public String _eventname = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public B4XViewWrapper _thumb = null;
public boolean _checked = false;
/**
 * Track colour when on. It is public and read on each _draw, so a change shows at the next redraw.
 */
public int _oncolor = 0;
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
_callback = new Object();
_eventname = "";
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_thumb = new B4XViewWrapper();
_checked = false;
_oncolor = Common.Colors.ARGB((int) (255),(int) (0),(int) (150),(int) (136));
return "";
}
// An on/off switch of 55 x 31 dip: a rounded track with a round thumb on the left (off) or right (on).
public String  _initialize(BA _ba,Object _callbackmodule,String _event) throws Exception{
innerInitialize(_ba);
_callback = _callbackmodule;
_eventname = _event;
_pnl.Initialize(ba,"pnl");
_thumb = B4XViewWrapper.XUI.CreatePanel(ba,"");
// The thumb is a 25 dip square inset by 3 dip. On a 31 dip high track this leaves 3 dip above and
// below.
_pnl.AddView((android.view.View)(_thumb.getObject()),Common.DipToCurrent((int) (3)),Common.DipToCurrent((int) (3)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
// A radius of 13 dip, just over half of 25, rounds the thumb into a circle.
_thumb.SetColorAndBorder(Common.Colors.White,(int) (0),(int) (0),Common.DipToCurrent((int) (13)));
// Draws the off state at once, so the switch looks right before any setChecked call.
_draw();
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  getPanel() throws Exception{
return _pnl;
}
public boolean  isChecked() throws Exception{
return _checked;
}
// Sets the state without raising ValueChanged.
public String  setChecked(boolean _value) throws Exception{
_checked = _value;
_draw();
return "";
}
public String  setEnabled(boolean _enabled) throws Exception{
_pnl.setEnabled(_enabled);
// Alpha 0.4 dims the switch. _pnl_click also reads the enabled flag, so taps are ignored while the
// switch is disabled.
_pnl.getObject().setAlpha(_enabled ? 1f : 0.4f);
return "";
}
public String  setTag(Object _tag) throws Exception{
// Stored on the panel, not on this object.
_pnl.setTag(_tag);
return "";
}
public String  _draw() throws Exception{
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnl.getObject())).SetColorAndBorder((_checked ? _oncolor : Common.Colors.Gray),(int) (0),(int) (0),Common.DipToCurrent((int) (15)));
// The on position of 27 dip ends the thumb at 27 + 25 = 52 dip, which leaves a 3 dip inset on a 55
// dip track, the same as on the left.
_thumb.setLeft((_checked ? Common.DipToCurrent((int) (27)) : Common.DipToCurrent((int) (3))));
return "";
}
public String  _pnl_click() throws Exception{
if (Common.Not(_pnl.getEnabled())) {
return "";
 };
// Goes through setChecked so the redraw happens before the event is raised.
setChecked(Common.Not(_checked));
// The callback receives the new state.
Common.CallSubNew2(ba,_callback,_eventname+"_ValueChanged",(Object)(_checked));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
