/*
 * Wraps an Android Spinner in a custom view placed by the designer. _designercreateview adds the
 * spinner to the base panel, filling it. _setitems fills both the spinner and _items. When the
 * user picks an entry, the callback module receives the position and the entry taken from _items
 * at that position. _initialize must run before _designercreateview, because it sets the callback
 * and event name.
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

public class fscombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.fscombobox");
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
public B4XViewWrapper _base = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner = null;
/**
 * Must hold the same entries in the same order as the spinner, because _spinner_itemclick looks up
 * the value by position.
 */
public List _items = null;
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
_base = new B4XViewWrapper();
_spinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_items = new List();
return "";
}
// A drop-down list of items that raises ItemClick(Index, Value) when the user picks one.
public String  _initialize(BA _ba,Object _callbackmodule,String _event) throws Exception{
innerInitialize(_ba);
_callback = _callbackmodule;
_eventname = _event;
_items.Initialize();
return "";
}
public String  _designercreateview(Object _base1,LabelWrapper _lbl,Map _props) throws Exception{
_base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base1);
// The tag points back to this object, so code holding the base view can reach the wrapper.
_base.setTag(this);
_spinner.Initialize(ba,"spinner");
// Sized to the base at creation. Later size changes go through _base_resize.
_base.AddView((android.view.View)(_spinner.getObject()),(int) (0),(int) (0),_base.getWidth(),_base.getHeight());
return "";
}
public String  _base_resize(double _width,double _height) throws Exception{
_spinner.SetLayout((int) (0),(int) (0),(int) (_width),(int) (_height));
return "";
}
public String  _setitems(List _list) throws Exception{
// Stored by reference. It replaces the list that _initialize created.
_items = _list;
// Cleared first, so the spinner shows only the new items.
_spinner.Clear();
_spinner.AddAll(_list);
return "";
}
public String  _setfont(B4XViewWrapper.B4XFont _font) throws Exception{
// Only the font's size is applied; its typeface is not used.
_spinner.setTextSize(_font.getSize());
return "";
}
// Selects the item with this text, without raising ItemClick.
public String  _setvalue(String _value) throws Exception{
int _i = 0;
// Every matching item is selected in turn, so with duplicate texts the last match wins. With no
// match, the selection stays as it was.
for (_i = 0; _i < _spinner.getSize(); _i++) {
if ((_spinner.GetItem(_i)).equals(_value)) {
_spinner.setSelectedIndex(_i);
 };
}
return "";
}
// The title of the drop-down list.
public String  _settext(String _text) throws Exception{
_spinner.setPrompt(_text);
return "";
}
public String  _setenabled(boolean _value) throws Exception{
_spinner.setEnabled(_value);
return "";
}
public boolean  _getenabled() throws Exception{
return _spinner.getEnabled();
}
public String  _spinner_itemclick(int _position,Object _value) throws Exception{
// The value comes from _items rather than from the spinner's value argument, so the callback gets
// the stored object itself.
Common.CallSubNew3(ba,_callback,_eventname+"_ItemClick",(Object)(_position),_items.Get(_position));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
