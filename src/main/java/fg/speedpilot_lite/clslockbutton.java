/*
 * A composite button view: a text label and a lock icon label sit on a bordered background panel
 * inside a base view from the designer. _initialize must run first to set up the BA context and
 * store the callback target and event name. _designercreateview then reads the designer property
 * map, builds and places the child views, and applies the initial lock, icon visibility and
 * enabled state. Clicking the icon flips _locked and raises <eventname>_Lock with the new value.
 * Clicking the text raises <eventname>_Click. The setters change state, layout or text afterwards.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clslockbutton extends B4AClass.ImplB4AClass implements BA.SubDelegator {

 	/**
 	 * Static, so all instances share it; the first instance to initialize fills it from the
 	 * class's subs and later instances reuse it.
 	 */
 	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public String _eventname = "";
	public Object _callback = null;
	public B4XViewWrapper _base = null;
	public B4XViewWrapper.XUI _xui = null;
	public Object _tag = null;
	public LabelWrapper _lblLockButton = null;
	public LabelWrapper _lblLock = null;
	public boolean _locked = false;
	public int _i_lockedcolor = 0;
	public int _i_unlockedcolor = 0;
	public PanelWrapper _pnlbackground = null;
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

	/**
	 * The BA is created only once per instance. class_globals is run on every call, by reflection
	 * in shell mode or through raiseEvent2 otherwise, so fields return to their defaults.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clslockbutton");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", clslockbutton.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

public String  _setbackgroundcolor(int _color) throws Exception{
B4XViewWrapper _background = new B4XViewWrapper();
// The panel is wrapped as a B4XView to reach SetColorAndBorder: 1dip border and 5dip corner
// radius. _pnlbackground must already be initialized, which _designercreateview does.
_background = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnlbackground.getObject());
_background.SetColorAndBorder(_color,Common.DipToCurrent((int) (1)),(int) (0xff808080),Common.DipToCurrent((int) (5)));
return "";
}
/**
 * Assigns the field defaults; runs from innerInitialize before _initialize stores the callback and
 * event name.
 */
public String  _class_globals() throws Exception{
_eventname = "";
_callback = new Object();
_base = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_tag = new Object();
_lblLockButton = new LabelWrapper();
_lblLock = new LabelWrapper();
_locked = false;
_i_lockedcolor = 0;
_i_unlockedcolor = 0;
_pnlbackground = new PanelWrapper();
return "";
}
/**
 * Needs _initialize first, because ba is used here. The map is read for LockedColor,
 * UnLockedColor, TextColor, LockVisible and Locked, and _lbl only supplies typeface, text size and
 * text.
 */
public String  _designercreateview(Object _base1,LabelWrapper _lbl,Map _props) throws Exception{
B4XViewWrapper _fontbtn = new B4XViewWrapper();
_fontbtn = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject());
_base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base1);
// keep the designer's tag and let the base view point back to this instance
_tag = _base.getTag();
_base.setTag(clslockbutton.this);
_pnlbackground.Initialize(ba,"");
// Both colors are read before _setlocked near the end, which uses them to color the icon.
_i_lockedcolor = (int)(BA.ObjectToNumber(_props.Get((Object)("LockedColor"))));
_i_unlockedcolor = (int)(BA.ObjectToNumber(_props.Get((Object)("UnLockedColor"))));
_lblLock.Initialize(ba,"lblLock");
_lblLockButton.Initialize(ba,"lblLockButton");
_lblLockButton.setTypeface(_lbl.getTypeface());
_lblLockButton.setTextSize(_fontbtn.getTextSize());
_lblLockButton.setTextColor((int)(BA.ObjectToNumber(_props.Get((Object)("TextColor")))));
_lblLockButton.setColor(Colors.Transparent);
_lblLockButton.setText(BA.ObjectToCharSequence(_lbl.getText()));
_lblLockButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
_lblLockButton.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lblLockButton.setEllipsize("END");
_lblLock.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
_lblLock.setTextSize((float) (24));
_lblLock.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_base.setColor(Colors.Transparent);
// Child sizes come from the base size at this moment; a later resize of the base is not followed.
_base.AddView((android.view.View)(_pnlbackground.getObject()),(int) (0),(int) (0),_base.getWidth(),_base.getHeight());
// button label fills the width except a 32dip strip on the right for the lock icon
_pnlbackground.AddView((android.view.View)(_lblLockButton.getObject()),(int) (0),(int) (0),(int) (_base.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),_base.getHeight());
// Example: with a base 200dip wide, the text label gets 168dip and the icon sits at x=168dip,
// 32dip wide.
_pnlbackground.AddView((android.view.View)(_lblLock.getObject()),(int) (_base.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),_base.getHeight());
_setlockvisible(BA.ObjectToBoolean(_props.Get((Object)("LockVisible"))));
_setlocked(BA.ObjectToBoolean(_props.Get((Object)("Locked"))));
// Always starts enabled, which also paints the initial background color.
_setlockenabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public LabelWrapper  _getlockbuttonlabel() throws Exception{
return _lblLockButton;
}
public boolean  _getlockbuttonenabled() throws Exception{
// Reflects _setlockenabled, which enables or disables only the text label.
return _lblLockButton.getEnabled();
}
public boolean  _getlockvisible() throws Exception{
return _lblLock.getVisible();
}
public String  _getlockbuttontext() throws Exception{
return _lblLockButton.getText();
}
public int  _getlockbuttontextsize() throws Exception{
// The float size is truncated, so 14.5 comes back as 14.
return (int) (_lblLockButton.getTextSize());
}
public boolean  _getbackgroundvisible() throws Exception{
return _pnlbackground.getVisible();
}
public String  _initialize(BA _ba,Object _callback1,String _eventname1) throws Exception{
innerInitialize(_ba);
_eventname = _eventname1;
_callback = _callback1;
return "";
}
public boolean  _islocked() throws Exception{
return _locked;
}
public String  _lbllock_click() throws Exception{
// State is flipped before the callback, so the handler receives the new value.
_setlocked(anywheresoftware.b4a.keywords.Common.Not(_locked));
// With event name "btn" this calls btn_Lock on the callback object, passing the locked flag.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_Lock",(Object)(_locked));
return "";
}
public String  _lbllockbutton_click() throws Exception{
// With event name "btn" this calls btn_Click; the lock state is not passed.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_Click");
return "";
}
/**
 * Only updates the flag and icon; no event is raised, so changes made in code do not notify the
 * callback.
 */
public String  _setlocked(boolean _value) throws Exception{
_locked = _value;
// lock icon glyph from the Material Icons font, colored by state
if (_value) { 
_lblLock.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe899))));
_lblLock.setTextColor(_i_lockedcolor);
 }else {
_lblLock.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe898))));
_lblLock.setTextColor(_i_unlockedcolor);
 };
return "";
}
public B4XViewWrapper  _getparent() throws Exception{
return _base.getParent();
}
public String  _setlockenabled(boolean _lockbuttonenabled) throws Exception{
// Picks one background color for enabled and another for disabled.
if (_lockbuttonenabled) { 
_setbackgroundcolor((int) (0xff696969));
 }else {
_setbackgroundcolor((int) (0xffc0c0c0));
 };
// Only the text label is disabled; the lock icon stays clickable.
_lblLockButton.setEnabled(_lockbuttonenabled);
return "";
}
public String  _setlockvisible(boolean _lockvisible) throws Exception{
B4XViewWrapper _b4xlbl = new B4XViewWrapper();
_b4xlbl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lblLockButton.getObject());
_lblLock.setVisible(_lockvisible);
// widen the button label over the icon strip when the lock icon is hidden
if (_lockvisible) { 
// A duration of 0 applies the layout at once; the width leaves the 32dip icon strip free.
_b4xlbl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_base.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),_base.getHeight());
 }else {
_b4xlbl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_base.getWidth(),_base.getHeight());
 };
return "";
}
public String  _setlockbuttontext(String _text) throws Exception{
_lblLockButton.setText(BA.ObjectToCharSequence(_text));
return "";
}
public String  _setlockbuttontextsize(int _size) throws Exception{
_lblLockButton.setTextSize((float) (_size));
return "";
}
/**
 * Hiding the panel also hides both labels, since they are its children.
 */
public String  _setbackgroundvisible(boolean _visible) throws Exception{
_pnlbackground.setVisible(_visible);
return "";
}
/**
 * Stores the sender and reports no sub found, so this class handles no sub calls here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
