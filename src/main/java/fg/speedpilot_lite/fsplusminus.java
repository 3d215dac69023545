/*
 * A stepper custom view in which three labels split the base view into a minus key, a value
 * display and a plus key. _index points into _items. _step moves it by one, clamps it to the list
 * and raises ValueChanged with the new item. _setitems and _setvalue move it without raising an
 * event. _show is the only place where the value label is updated.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class fsplusminus extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.fsplusminus");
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
public B4XViewWrapper _baseview = null;
public LabelWrapper _lblminus = null;
public LabelWrapper _lblvalue = null;
public LabelWrapper _lblplus = null;
public List _items = null;
/**
 * Position of the shown item. _step keeps it within 0 to size-1, and _setitems resets it to 0.
 */
public int _index = 0;
/**
 * Starts true in _class_globals. While it is false, _step returns at once, so taps do nothing.
 */
public boolean _enabled = false;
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
_baseview = new B4XViewWrapper();
_lblminus = new LabelWrapper();
_lblvalue = new LabelWrapper();
_lblplus = new LabelWrapper();
_items = new List();
_index = 0;
_enabled = true;
return "";
}
// Steps through a list of items with a minus and a plus key and raises ValueChanged(Value).
public String  _initialize(BA _ba,Object _callbackmodule,String _event) throws Exception{
innerInitialize(_ba);
_callback = _callbackmodule;
_eventname = _event;
_items.Initialize();
return "";
}
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
_baseview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
_baseview.setTag(this);
_lblminus.Initialize(ba,"lblMinus");
// The value label gets an empty event name, so tapping it raises nothing.
_lblvalue.Initialize(ba,"");
_lblplus.Initialize(ba,"lblPlus");
_lblminus.setText(BA.ObjectToCharSequence("-"));
_lblplus.setText(BA.ObjectToCharSequence("+"));
for (LabelWrapper _l : new LabelWrapper[] {_lblminus,_lblvalue,_lblplus}) {
// Colour and size come from the designer's label, so the look is set in the designer.
_l.setTextColor(_lbl.getTextColor());
_l.setTextSize(_lbl.getTextSize());
_l.setGravity(anywheresoftware.b4a.keywords.constants.Gravity.CENTER);
_baseview.AddView((android.view.View)(_l.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
}
// The labels were added with zero size, so they are laid out for the current size straight away.
_base_resize(_baseview.getWidth(),_baseview.getHeight());
return "";
}
public String  _base_resize(double _width,double _height) throws Exception{
// Uses integer thirds, and the plus key takes the remainder so the keys fill the width. A width of
// 100 gives 33, 33 and 34.
int _third = (int) (_width/3);
_lblminus.SetLayout((int) (0),(int) (0),_third,(int) (_height));
_lblvalue.SetLayout(_third,(int) (0),_third,(int) (_height));
_lblplus.SetLayout((int) (2*_third),(int) (0),(int) (_width-2*_third),(int) (_height));
return "";
}
public String  _setitems(List _list) throws Exception{
_items = _list;
_index = 0;
_show();
return "";
}
// Shows the item equal to the value, without raising ValueChanged.
public String  _setvalue(int _value) throws Exception{
int _i = 0;
for (_i = 0; _i < _items.getSize(); _i++) {
// Compares as numbers, so the items must be numeric. The last equal item wins, and with no match
// _index is unchanged.
if (BA.ObjectToNumber(_items.Get(_i))==_value) {
_index = _i;
 };
}
_show();
return "";
}
public String  _setenabled(boolean _value) throws Exception{
_enabled = _value;
// Only the look is dimmed. Taps are blocked by the _enabled check in _step.
_baseview.setAlpha((float) (_value ? 1 : 0.5));
return "";
}
public boolean  _getenabled() throws Exception{
return _enabled;
}
public String  _show() throws Exception{
// An empty list shows an empty label instead of reading index 0.
_lblvalue.setText(BA.ObjectToCharSequence(_items.getSize()==0 ? "" : BA.ObjectToString(_items.Get(_index))));
return "";
}
public String  _step(int _delta) throws Exception{
if (Common.Not(_enabled) || _items.getSize()==0) {
return "";
 };
// Clamped to the list. With 5 items at index 4, a plus tap gives Min(4, 5) = 4, so the index stays
// on the last item and ValueChanged is still raised.
_index = (int) (Common.Max(0,Common.Min(_items.getSize()-1,_index+_delta)));
_show();
Common.CallSubNew2(ba,_callback,_eventname+"_ValueChanged",_items.Get(_index));
return "";
}
public String  _lblminus_click() throws Exception{
_step((int) (-1));
return "";
}
public String  _lblplus_click() throws Exception{
_step((int) (1));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
