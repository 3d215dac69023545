/*
 * A button-like custom view made of a base panel and one label filling it. The label copies the
 * designer label's text, colour and size and carries the lbl click event. _lbl_click forwards that
 * event to the callback module as Click. _refreshlayout keeps the label the same size as the base,
 * and each resize runs it.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class fsswiftbutton extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.fsswiftbutton");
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
/**
 * Holds the same view as the LabelWrapper created in _designercreateview, wrapped as a B4XView so
 * _refreshlayout can use SetLayoutAnimated.
 */
public B4XViewWrapper _label = null;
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
_label = new B4XViewWrapper();
return "";
}
// A rounded key whose label fills it; a tap raises Click with this button as the Sender.
public String  _initialize(BA _ba,Object _callbackmodule,String _event) throws Exception{
innerInitialize(_ba);
_callback = _callbackmodule;
_eventname = _event;
return "";
}
public String  _designercreateview(Object _base1,LabelWrapper _lbl,Map _props) throws Exception{
LabelWrapper _l = new LabelWrapper();
_base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base1);
_base.setTag(this);
// Dark grey fill of ARGB(255, 70, 70, 70), with a 1 dip light grey border and a 6 dip corner
// radius.
_base.SetColorAndBorder(Common.Colors.ARGB((int) (255),(int) (70),(int) (70),(int) (70)),Common.DipToCurrent((int) (1)),Common.Colors.LightGray,Common.DipToCurrent((int) (6)));
// The event prefix "lbl" is what routes a tap to _lbl_click.
_l.Initialize(ba,"lbl");
// Text, colour and size come from the designer label, so the button's caption is set in the
// designer.
_l.setText(BA.ObjectToCharSequence(_lbl.getText()));
_l.setTextColor(_lbl.getTextColor());
_l.setTextSize(_lbl.getTextSize());
_l.setGravity(anywheresoftware.b4a.keywords.constants.Gravity.CENTER);
_label = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _l.getObject());
// The label is added sized to the base, so it covers the whole button and receives every tap.
_base.AddView((android.view.View)(_l.getObject()),(int) (0),(int) (0),_base.getWidth(),_base.getHeight());
return "";
}
public String  _base_resize(double _width,double _height) throws Exception{
_refreshlayout();
return "";
}
// Fits the label to the button after the button was moved or resized.
public String  _refreshlayout() throws Exception{
// A duration of 0 makes this an immediate layout at the base's origin.
_label.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_base.getWidth(),_base.getHeight());
return "";
}
public String  _lbl_click() throws Exception{
// The sub name is the event name from _initialize followed by _Click.
Common.CallSubNew(ba,_callback,_eventname+"_Click");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
