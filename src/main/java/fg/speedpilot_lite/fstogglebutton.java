/*
 * A custom view that fills its base panel with one centred label and flips a checked flag each
 * time the label is clicked. While checked it shows the on text, otherwise the off text, and _draw
 * is the one place that writes the label. _initialize must run before _designercreateview, because
 * it builds this object's BA and the label that the base then receives. _settoggletexts and each
 * click both end in _draw, so the shown text always follows the flag.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class fstogglebutton extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
// The BA is built once per instance. The method table htSubs is static, so it is loaded by the
// first instance and reused by every later one.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.fstogglebutton");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// Class_Globals runs on each initialize and replaces the label and texts, so a new button starts
// unchecked with empty texts.
ba.raiseEvent2(null, true, "class_globals", false);
}
public Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
public boolean _checked = false;
public String _texton = "";
public String _textoff = "";
public String  _class_globals() throws Exception{
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_checked = false;
_texton = "";
_textoff = "";
return "";
}
public String  _initialize(BA _ba,Object _callbackmodule,String _event) throws Exception{
innerInitialize(_ba);
// The event prefix lbl is what routes the label's clicks to _lbl_click.
_lbl.Initialize(ba,"lbl");
return "";
}
// A label that switches between two texts when tapped, in the designer label's text colour.
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _dlbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
B4XViewWrapper _b = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
_b.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),_b.getWidth(),_b.getHeight());
_lbl.setTextColor(_dlbl.getTextColor());
_lbl.setGravity(Common.Gravity.CENTER);
// The tag lets code holding only the base view get back to this object.
_b.setTag(this);
_draw();
return "";
}
// With icons the texts are drawn in the Material Icons font.
public String  _settoggletexts(String _on,String _off,boolean _icons) throws Exception{
_texton = _on;
_textoff = _off;
if (_icons) {
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject())).setFont(B4XViewWrapper.XUI.CreateMaterialIcons((float) (_lbl.getTextSize())));
 };
_draw();
return "";
}
public boolean  _getchecked() throws Exception{
return _checked;
}
public String  _draw() throws Exception{
// Example: with the texts On and Off an unchecked button shows Off; one click sets the flag and
// shows On, and a second click shows Off again.
_lbl.setText(BA.ObjectToCharSequence(_checked ? _texton : _textoff));
return "";
}
public String  _lbl_click() throws Exception{
_checked = Common.Not(_checked);
_draw();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender for the Sender keyword, then reports that no sub is handled here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
