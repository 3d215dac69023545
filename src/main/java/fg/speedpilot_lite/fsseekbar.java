/*
 * A custom view holding one SeekBar that fills its base panel. The bar's maximum is _maxvalue,
 * applied when the view is created and again on every _setvalue. Moves made by the user are passed
 * to the callback module; changes made by code are not. _initialize must run before
 * _designercreateview, because it sets the callback and event name.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class fsseekbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.fsseekbar");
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
public B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _bar = null;
/**
 * Defaults to 100. Because it is public, a caller may change it, and the new value takes effect at
 * the next _setvalue.
 */
public int _maxvalue = 0;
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
_mbase = new B4XViewWrapper();
_bar = new anywheresoftware.b4a.objects.SeekBarWrapper();
_maxvalue = (int) (100);
return "";
}
// A seek bar placed by the designer; it raises ValueChanged(Value) when the user moves it.
public String  _initialize(BA _ba,Object _callbackmodule,String _event) throws Exception{
innerInitialize(_ba);
_callback = _callbackmodule;
_eventname = _event;
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
// The tag points back to this object, so code holding the base view can reach the wrapper.
_mbase.setTag(this);
_bar.Initialize(ba,"bar");
// Applied before the bar is shown, so the range holds even if _setvalue is never called.
_bar.setMax(_maxvalue);
_mbase.AddView((android.view.View)(_bar.getObject()),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
return "";
}
public String  _base_resize(double _width,double _height) throws Exception{
_bar.SetLayout((int) (0),(int) (0),(int) (_width),(int) (_height));
return "";
}
public String  _setlayoutanimated(int _duration,int _left,int _top,int _width,int _height) throws Exception{
_mbase.SetLayoutAnimated(_duration,_left,_top,_width,_height);
// The bar is laid out at the target size at once while the base animates, rather than waiting for
// a resize event.
_base_resize(_width,_height);
return "";
}
// The maximum is read when the value is set, so a changed _maxvalue applies from then on.
public String  _setvalue(int _value) throws Exception{
_bar.setMax(_maxvalue);
// The SeekBar clamps values above the maximum. 150 with _maxvalue at 100 shows a full bar.
_bar.setValue(_value);
return "";
}
public String  _setcolor(int _color) throws Exception{
_bar.setColor(_color);
return "";
}
public String  _settop(int _top) throws Exception{
_mbase.setTop(_top);
return "";
}
public String  _setenabled(boolean _enabled) throws Exception{
_bar.setEnabled(_enabled);
return "";
}
public String  _bar_valuechanged(int _value,boolean _userchanged) throws Exception{
// UserChanged is false when _setvalue moved the bar, so a value set by code does not come back as
// ValueChanged.
if (_userchanged) {
Common.CallSubNew2(ba,_callback,_eventname+"_ValueChanged",(Object)(_value));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
