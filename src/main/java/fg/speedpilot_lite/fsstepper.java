/*
 * Builds a two-button plus/minus stepper inside one base panel and keeps an integer value between
 * a minimum and a maximum. The value is also reported to a callback. Either _initialize (from
 * code) or _designercreateview (from designer properties) must run first. Each one fills _mbase,
 * calls _createviews, sets the value to the minimum without an event, and lays the views out.
 * Touches on either half go through _pnlplusminus_touch to _handletouch, which steps once and
 * starts a resumable repeat loop. _repeatcount works as a generation counter shared by the loop,
 * releases and limit hits, so bumping it ends any running loop at its next wake-up.
 */
package fg.speedpilot_lite;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the runtime can route subs and events to this instance; callSub
 * itself only records the sender.
 */
public class fsstepper extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	// Keeps stepping while a button is held: first after the initial delay, then every hold delay.
	public static class ResumableSub_StartDownLoop extends BA.ResumableSub {
		public ResumableSub_StartDownLoop(fg.speedpilot_lite.fsstepper parent,boolean _up) {
			this.parent = parent;
			this._up = _up;
		}
		fg.speedpilot_lite.fsstepper parent;
		boolean _up;
		/**
		 * Snapshot of _repeatcount taken when this loop started; the loop runs only while nobody
		 * has bumped the counter since.
		 */
		int _myindex = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
// State 1 is the loop test, and states 13 and 14 lead back to it after each sleep. With the
// defaults (1000 then 30 ms), a held button steps once on press, again after one second, then
// about every 30 ms.
this.state = 1;
parent._repeatcount = (int) (parent._repeatcount+1);
_myindex = parent._repeatcount;
Common.Sleep(ba,this,parent._initialdelay);
this.state = 13;
return;

case 1:
this.state = 12;
// Ends the loop once a release, a new press or a limit hit has changed _repeatcount, or the
// control is disabled.
if (_myindex==parent._repeatcount && parent._enabled) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 11;
if (_up) { 
this.state = 6;
}else { 
this.state = 8;
}
break;

case 6:
this.state = 11;
parent._stepup();
break;

case 8:
this.state = 11;
parent._stepdown();
break;

case 11:
this.state = 1;
Common.Sleep(ba,this,parent._holddelay);
this.state = 14;
return;

case 12:
this.state = -1;
break;

case 13:
this.state = 1;
break;

case 14:
this.state = 1;
break;
            }
        }
    }
}
/**
 * Sub lookup table loaded once and shared by all instances of this class.
 */
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public String _eventname = "";
public Object _callback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Tag the base panel carried before it was replaced with this instance.
 */
public Object _oldtag = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlplus = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlminus = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblplus = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblminus = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlseparator = null;
public int _tintcolor = 0;
public int _minimumvalue = 0;
public int _maximumvalue = 0;
public int _backgroundcolor = 0;
public int _currentvalue = 0;
/**
 * Generation counter for the hold-to-repeat loop. Each press, each release without a move, and
 * each step attempted at a limit increments it.
 */
public int _repeatcount = 0;
/**
 * Milliseconds before repeating starts, then milliseconds between repeated steps.
 */
public int _initialdelay = 0;
public int _holddelay = 0;
public boolean _enabled = false;
public fg.speedpilot_lite.fstextresizer _textresizer = null;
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
private void innerInitialize(BA ba) throws Exception{
// The BA wrapper is created only on the first call, so repeated initialization reuses it.
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "fg.speedpilot_lite.fsstepper");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
// In shell mode, globals are set by calling _class_globals through reflection instead of raising
// the class_globals event.
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", fsstepper.class).invoke(this, new Object[]{null});
return;
}
this.ba.raiseEvent2(null, true, "class_globals", false);
}
public String _class_globals() throws Exception{
_eventname = "";
_callback = new Object();
_mbase = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_oldtag = new Object();
_pnlplus = new B4XViewWrapper();
_pnlminus = new B4XViewWrapper();
_lblplus = new B4XViewWrapper();
_lblminus = new B4XViewWrapper();
_pnlseparator = new B4XViewWrapper();
_tintcolor = 0;
// Defaults are range 1..10, a one-second initial delay and a 30 ms repeat.
_minimumvalue = (int) (1);
_maximumvalue = (int) (10);
_backgroundcolor = 0;
_currentvalue = 0;
_repeatcount = (int) (0);
_initialdelay = (int) (1000);
_holddelay = (int) (30);
_enabled = false;
_textresizer = new fg.speedpilot_lite.fstextresizer();
return "";
}
public ConcreteViewWrapper _asview() throws Exception{
// Exposes the base panel as a plain view so a caller can add it to a parent layout.
return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _mbase.getObject());
}
public String  _base_resize(double _width,double _height) throws Exception{
// Keeps the current position and applies the new size at once (duration 0).
_layoutviews((int) (0),_mbase.getLeft(),_mbase.getTop(),(int) (_width),(int) (_height));
return "";
}
public String  _createviews() throws Exception{
// Both halves share the pnlPlusMinus event prefix, so a single touch handler serves both.
_pnlplus = B4XViewWrapper.XUI.CreatePanel(ba,"pnlPlusMinus");
_pnlminus = B4XViewWrapper.XUI.CreatePanel(ba,"pnlPlusMinus");
// the tag tells the touch handler which direction the panel steps
_pnlplus.setTag(true);
_pnlminus.setTag(false);
// FontAwesome icon codes
_lblplus = _createiconlabel(BA.ObjectToString(Common.Chr(61543)));
_lblminus = _createiconlabel(BA.ObjectToString(Common.Chr(61544)));
_pnlseparator = _createseparatorpanel();
// Minus takes the left half, a 1 dip separator follows inset 5 dip top and bottom, then plus. For
// a 90x35 dip base: minus is 45 dip wide, the separator sits at x=45 with height 25 dip, and plus
// starts at 46.
_mbase.AddView((View)(_pnlminus.getObject()),(int) (0),(int) (0),(int) (_mbase.getWidth()/(double)2),_mbase.getHeight());
_mbase.AddView((View)(_pnlseparator.getObject()),_pnlminus.getWidth(),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),_mbase.getHeight()-Common.DipToCurrent((int) (10)));
_mbase.AddView((View)(_pnlplus.getObject()),(int) (_pnlminus.getWidth()+_pnlseparator.getWidth()),(int) (0),(int) (_mbase.getWidth()/(double)2),_mbase.getHeight());
_mbase.SetColorAndBorder(_backgroundcolor,Common.DipToCurrent((int) (1)),Colors.Gray,Common.DipToCurrent((int) (5)));
// Labels fill their panels here; _layoutviews later insets them by 2 dip on every side.
_pnlminus.AddView((View)(_lblminus.getObject()),(int) (0),(int) (0),_pnlminus.getWidth(),_mbase.getHeight());
_pnlplus.AddView((View)(_lblplus.getObject()),(int) (0),(int) (0),_pnlplus.getWidth(),_mbase.getHeight());
return "";
}
public B4XViewWrapper  _createiconlabel(String _codechar) throws Exception{
LabelWrapper _lbl = null;
B4XViewWrapper _b4xlbl = null;
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"");
_b4xlbl = new B4XViewWrapper();
_b4xlbl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject());
// The label uses the FontAwesome font, so the single-character text renders as an icon in the tint
// color.
_b4xlbl.setFont(B4XViewWrapper.XUI.CreateFontAwesome((float) (28)));
_b4xlbl.SetTextAlignment("CENTER","CENTER");
_b4xlbl.setText(BA.ObjectToCharSequence(_codechar));
_b4xlbl.setTextColor(_tintcolor);
return _b4xlbl;
}
public B4XViewWrapper  _createseparatorpanel() throws Exception{
PanelWrapper _lbl = null;
B4XViewWrapper _b4xlbl = null;
_lbl = new PanelWrapper();
_lbl.Initialize(ba,"");
_b4xlbl = new B4XViewWrapper();
_b4xlbl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject());
_b4xlbl.setColor(Colors.Gray);
return _b4xlbl;
}
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
// The designer-supplied panel becomes the base, and the four numeric properties are read from the
// props map before the child views are built.
_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base.getObject());
_oldtag = _mbase.getTag();
_mbase.setTag(this);
_tintcolor = (int)(BA.ObjectToNumber(_props.Get("TintColor")));
_backgroundcolor = (int)(BA.ObjectToNumber(_props.Get("BackgroundColor")));
_minimumvalue = (int)(BA.ObjectToNumber(_props.Get("MinimumValue")));
_maximumvalue = (int)(BA.ObjectToNumber(_props.Get("MaximumValue")));
_enabled = true;
_createviews();
// Starts at the minimum with raiseevent false, so no _valuechanged fires during creation.
_setcurrentvalue(_minimumvalue,false);
_base_resize(_mbase.getWidth(),_mbase.getHeight());
return "";
}
public int  _getheight() throws Exception{
return _mbase.getHeight();
}
public int  _getmaximumvalue() throws Exception{
return _maximumvalue;
}
public int  _getminimumvalue() throws Exception{
return _minimumvalue;
}
public int  _getbackgroundcolor() throws Exception{
return _backgroundcolor;
}
public boolean  _getenabled() throws Exception{
return _enabled;
}
public int  _getvalue() throws Exception{
return _currentvalue;
}
public int  _getleft() throws Exception{
return _mbase.getLeft();
}
public int  _gettintcolor() throws Exception{
return _tintcolor;
}
public int  _gettop() throws Exception{
return _mbase.getTop();
}
public int  _getwidth() throws Exception{
return _mbase.getWidth();
}
public String  _handletouch(boolean _down,boolean _notmove,B4XViewWrapper _panel) throws Exception{
B4XViewWrapper _lbl = null;
_lbl = new B4XViewWrapper();
// Index 0 is the icon label, the only child each half receives in _createviews.
_lbl = _panel.GetView((int) (0));
if (_enabled) { 
// setcurrentvalue disables the label at its limit, so touching that half does nothing.
if (!_lbl.getEnabled()) { 
return "";}
if (_down) { 
_lbl.SetColorAndBorder((int) (-1579033),(int) (0),(int) (-1579033),Common.DipToCurrent((int) (3)));
// The panel tag set in _createviews (true for plus) picks the direction. startdownloop then bumps
// _repeatcount, which ends any older loop before the new one begins.
if (_panel.getTag().equals(true)) { 
_stepup();
_startdownloop(true);
 }else {
_stepdown();
_startdownloop(false);
 };
 }else if (_notmove) { 
// Up or cancel fades the press highlight. Move events (action 2) are ignored, so dragging a held
// finger keeps the repeat going.
_lbl.SetColorAnimated((int) (50),(int) (-1579033),Colors.Transparent);
// invalidates the running repeat loop
_repeatcount = (int) (_repeatcount+1);
 };
 };
return "";
}
public String  _initialize(BA _ba,Object _callback1,String _eventname1) throws Exception{
innerInitialize(_ba);
_eventname = _eventname1;
_callback = _callback1;
_mbase = B4XViewWrapper.XUI.CreatePanel(ba,"");
// A code-created stepper starts as a 90x35 dip panel at 0,0 with black icons on a transparent
// background.
_mbase.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (90)),Common.DipToCurrent((int) (35)));
_oldtag = _mbase.getTag();
_mbase.setTag(this);
_textresizer._initialize(ba);
_minimumvalue = (int) (1);
_maximumvalue = (int) (10);
_enabled = true;
_tintcolor = Colors.Black;
_backgroundcolor = Colors.Transparent;
_createviews();
_setcurrentvalue((int) (1),false);
_layoutviews((int) (0),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
return "";
}
/**
 * Only the base animates. Halves, separator and labels snap to positions derived from the base's
 * new size, so _createviews must have run before this.
 */
public String  _layoutviews(int _duration,int _left,int _top,int _width,int _height) throws Exception{
_mbase.SetLayoutAnimated(_duration,_left,_top,_width,_height);
_pnlminus.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_mbase.getWidth()/(double)2),_mbase.getHeight());
_pnlseparator.SetLayoutAnimated((int) (0),_pnlminus.getWidth(),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),_mbase.getHeight()-Common.DipToCurrent((int) (10)));
_pnlplus.SetLayoutAnimated((int) (0),(int) (_pnlminus.getWidth()+_pnlseparator.getWidth()),(int) (0),(int) (_mbase.getWidth()/(double)2),_mbase.getHeight());
_lblminus.SetLayoutAnimated((int) (0),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (2)),_pnlminus.getWidth()-Common.DipToCurrent((int) (4)),_mbase.getHeight()-Common.DipToCurrent((int) (4)));
_lblplus.SetLayoutAnimated((int) (0),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (2)),_pnlplus.getWidth()-Common.DipToCurrent((int) (4)),_mbase.getHeight()-Common.DipToCurrent((int) (4)));
// The plus label's text is fitted at factor 0.8, and the minus label then copies its font so both
// icons match in size.
_textresizer._fitviewtext((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lblplus.getObject())),_lblplus.getText(),(float) (0.8),true);
_lblminus.setFont(_lblplus.getFont());
return "";
}
public String  _pnlplusminus_touch(int _action,float _x,float _y) throws Exception{
// Action 0 is touch down, and action 2 is a move; the touched half arrives as the event sender.
_handletouch((_action==0),(_action!=2),(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba)));
return "";
}
public String  _setcolorandborder(int _fillcolor,int _borderwidth,int _bordercolor,int _cornerradius) throws Exception{
_mbase.SetColorAndBorder(_fillcolor,_borderwidth,_bordercolor,_cornerradius);
return "";
}
public String  _setbackgroundcolor(int _color) throws Exception{
_backgroundcolor = _color;
_mbase.setColor(_color);
return "";
}
public String  _setenabled(boolean _value) throws Exception{
_enabled = _value;
// Labels follow the enabled flag here. When enabled, the icon colors use the same limit rule as
// _setcurrentvalue, and when disabled, both turn gray.
_mbase.setEnabled(_value);
_lblminus.setEnabled(_value);
_lblplus.setEnabled(_value);
if (_value) { 
if (_currentvalue<_maximumvalue) { 
_lblplus.setTextColor(_tintcolor);
 }else {
_lblplus.setTextColor(Colors.Gray);
 };
if (_currentvalue>_minimumvalue) { 
_lblminus.setTextColor(_tintcolor);
 }else {
_lblminus.setTextColor(Colors.Gray);
 };
 }else {
_lblplus.setTextColor(Colors.Gray);
_lblminus.setTextColor(Colors.Gray);
 };
return "";
}
public String  _setcurrentvalue(int _value,boolean _raiseevent) throws Exception{
// Only the upper bound is clamped. For max 10, a request for 12 stores 10, and plus becomes
// disabled and gray. A value below the minimum is stored as given.
if (_value>=_maximumvalue) {
_currentvalue = _maximumvalue;}
else {
_currentvalue = _value;};
if (_raiseevent) { 
// The event is raised only when the callback has an <eventname>_valuechanged sub taking one
// argument, and it receives the stored value.
if (B4XViewWrapper.XUI.SubExists(ba,_callback,_eventname+"_valuechanged",(int) (1))) { 
Common.CallSubNew2(ba,_callback,_eventname+"_valuechanged",(Object)(_currentvalue));
 };
 };
// Each icon is enabled and tinted only while a step in its direction is still possible; otherwise
// it is disabled and gray.
_lblplus.setEnabled((_currentvalue<_maximumvalue));
_lblminus.setEnabled((_currentvalue>_minimumvalue));
if (_currentvalue<_maximumvalue) { 
_lblplus.setTextColor(_tintcolor);
 }else {
_lblplus.setTextColor(Colors.Gray);
 };
if (_currentvalue>_minimumvalue) { 
_lblminus.setTextColor(_tintcolor);
 }else {
_lblminus.setTextColor(Colors.Gray);
 };
return "";
}
public String  _setheight(int _height) throws Exception{
_mbase.setHeight(_height);
// Resizing in either dimension re-lays out all child views.
_base_resize(_mbase.getWidth(),_mbase.getHeight());
return "";
}
public String  _setleft(int _left) throws Exception{
// Moving only repositions the base; the children move with it.
_mbase.setLeft(_left);
return "";
}
public String  _setmaximumvalue(int _value) throws Exception{
// Storing a new bound does not refresh the value or the icons until the next _setcurrentvalue.
_maximumvalue = _value;
return "";
}
public String  _setminimumvalue(int _value) throws Exception{
_minimumvalue = _value;
return "";
}
public String  _settintcolor(int _color) throws Exception{
_tintcolor = _color;
return "";
}
public String  _settop(int _top) throws Exception{
_mbase.setTop(_top);
return "";
}
public String  _setwidth(int _width) throws Exception{
_mbase.setWidth(_width);
_base_resize(_mbase.getWidth(),_mbase.getHeight());
return "";
}
public String  _setvalue(int _val) throws Exception{
_setcurrentvalue(_val,true);
return "";
}
public void  _startdownloop(boolean _up) throws Exception{
ResumableSub_StartDownLoop rsub = new ResumableSub_StartDownLoop(this,_up);
// Runs synchronously up to its first Sleep and then returns; later steps come from the sleep
// callbacks.
rsub.resume(ba, null);
}
public String  _stepdown() throws Exception{
int _value = _currentvalue;
// At or below the minimum, the value is pinned to the minimum without an event. _repeatcount is
// bumped so a running hold loop stops.
if (_value<=_minimumvalue) { 
_lblminus.setColor(Colors.Transparent);
_currentvalue = _minimumvalue;
_repeatcount = (int) (_repeatcount+1);
return "";
 };
// Example: min 1, value 2 gives 1, raises _valuechanged with 1, and disables the minus icon.
_setcurrentvalue((int) (_value-1),true);
return "";
}
public String  _stepup() throws Exception{
int _value = _currentvalue;
// Mirror of stepdown: at the maximum, the value is pinned and the loop is cut off; otherwise it is
// increased by one with an event.
if (_value>=_maximumvalue) { 
_lblplus.setColor(Colors.Transparent);
_currentvalue = _maximumvalue;
_repeatcount = (int) (_repeatcount+1);
return "";
 };
_setcurrentvalue((int) (_value+1),true);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
// Stores the sender so Common.Sender works inside the called sub, then reports that no sub is
// handled here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
