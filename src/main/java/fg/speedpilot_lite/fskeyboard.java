/*
 * Runs an on-screen numeric keypad that lies over a parent panel and edits one of three kinds of
 * value: a time (hours, minutes, seconds and, for some types, hundredths), a distance split into
 * km and metres, or a speed split at the decimal point. _initialize must come first: it loads the
 * layout into a hidden full-size background panel and adds that panel to the parent. _show then
 * lays out the keyboard for the input type, fills the fields from a text value and highlights the
 * focused field. Tapping a field changes the current field, and tapping a key rewrites that
 * field's digits. OK turns the fields into one long number, and both OK and Cancel hide the
 * overlay and call the caller's event sub by name; the input type, the current field and the
 * background panel are the state all these steps share.
 */
package fg.speedpilot_lite;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class fskeyboard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance, loaded by the first instance to initialize and reused
     * after that.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call creates the BA, so a repeated _initialize keeps the same BA but
        // still resets the globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.fskeyboard");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as an
        // event. Either way every view field is replaced with a fresh, uninitialized wrapper
        // before _initialize loads the layout.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", fskeyboard.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public fsswiftbutton _btnok = null;
public fsswiftbutton _btncancel = null;
public fsswiftbutton _btn0 = null;
public PanelWrapper backgroundPanel = null;
public PanelWrapper _pnlkeyboard = null;
public PanelWrapper _pnlexit = null;
public B4XViewWrapper _txtcurrent = null;
/**
 * Together with eventTarget this names the callbacks: results go to <eventName>_GetResult and
 * cancellation to <eventName>_Cancel, each called only if the target has that sub.
 */
public String eventName = "";
public Object eventTarget = null;
public PanelWrapper parentPanel = null;
public B4XViewWrapper.XUI xui = null;
public PanelWrapper _pnlforkm = null;
public B4XViewWrapper _txtkmm = null;
public B4XViewWrapper _txtm = null;
public PanelWrapper _pnlforkmh = null;
public B4XViewWrapper _txtkm = null;
public B4XViewWrapper _txtkmh = null;
public LabelWrapper _lblkm = null;
public LabelWrapper _lblkmh = null;
public B4XViewWrapper _txtminute = null;
public B4XViewWrapper _txtstunde = null;
public B4XViewWrapper _txtsecunde = null;
public B4XViewWrapper _txthundredths = null;
public LabelWrapper _lblminute = null;
public LabelWrapper _lblstunde = null;
public LabelWrapper _lblsecunde = null;
public LabelWrapper _lblhundredths = null;
public PanelWrapper _pnlfortime = null;
public PanelWrapper _pnltimehaeder = null;
public PanelWrapper _pnltimer = null;
public PanelWrapper _pnlkey = null;
public PanelWrapper _pnltimerfromstartholder = null;
public fscheckbox _cbxtimerfromstart = null;
/**
 * Selects the layout, the parsing and the result unit: 0 and 6 are a time to seconds, 1 and 4 a
 * time with hundredths, 2 and 5 km and metres, and 3 a speed. Types 4, 5 and 6 also show the
 * timer-from-start holder.
 */
public int _inputtype = 0;
/**
 * Which time field Show focuses: 1 is minutes, 2 is seconds, 3 is hundredths (types 1 and 4 only),
 * and anything else is hours; km and speed types ignore it.
 */
public int _focusindex = 0;
public fstextresizer _textresizer = null;
/**
 * When true, Show draws the blur behind the keyboard before showing it.
 */
public boolean _autohide = false;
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
 * Resets every field to a new wrapper; the views become usable only after LoadLayout in
 * _initialize fills them.
 */
public String  _class_globals() throws Exception{
_btnok = new fsswiftbutton();
_btncancel = new fsswiftbutton();
_btn0 = new fsswiftbutton();
backgroundPanel = new PanelWrapper();
_pnlkeyboard = new PanelWrapper();
_pnlexit = new PanelWrapper();
_txtcurrent = new B4XViewWrapper();
eventName = "";
eventTarget = new Object();
parentPanel = new PanelWrapper();
xui = new B4XViewWrapper.XUI();
_pnlforkm = new PanelWrapper();
_txtkmm = new B4XViewWrapper();
_txtm = new B4XViewWrapper();
_pnlforkmh = new PanelWrapper();
_txtkm = new B4XViewWrapper();
_txtkmh = new B4XViewWrapper();
_lblkm = new LabelWrapper();
_lblkmh = new LabelWrapper();
_txtminute = new B4XViewWrapper();
_txtstunde = new B4XViewWrapper();
_txtsecunde = new B4XViewWrapper();
_txthundredths = new B4XViewWrapper();
_lblminute = new LabelWrapper();
_lblstunde = new LabelWrapper();
_lblsecunde = new LabelWrapper();
_lblhundredths = new LabelWrapper();
_pnlfortime = new PanelWrapper();
_pnlforkm = new PanelWrapper();
_pnlforkmh = new PanelWrapper();
_pnltimehaeder = new PanelWrapper();
_pnltimer = new PanelWrapper();
_pnlkey = new PanelWrapper();
_pnltimerfromstartholder = new PanelWrapper();
_cbxtimerfromstart = new fscheckbox();
_inputtype = 0;
_focusindex = 0;
_textresizer = new fstextresizer();
_autohide = false;
return "";
}
/**
 * Starts the blur as a resumable sub, which hands control back to the caller at its first Sleep.
 */
public void  _activatedblurbackground() throws Exception{
ResumableSub_ActivatedBlurBackground rsub = new ResumableSub_ActivatedBlurBackground(this);
rsub.resume(ba, null);
}
public static class ResumableSub_ActivatedBlurBackground extends BA.ResumableSub {
public ResumableSub_ActivatedBlurBackground(fskeyboard parent) {
this.parent = parent;
}
fskeyboard parent;
/**
 * Kept as a field so the blur object lives on across the resume after the Sleep.
 */
fsblurbackground _glass = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_glass = new fsblurbackground();
_glass._initialize(ba);
_glass._drawblur((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.parentPanel.getObject()),(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.backgroundPanel.getObject()));
// Sleep(0) yields once to the message loop; the next resume lands in state 1 and ends the sub.
Common.Sleep(ba,this,0);
return;

case 1:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Exposes the full-size overlay panel that holds the loaded keyboard layout.
 */
public ConcreteViewWrapper  _getbackgroundview() throws Exception{
return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) backgroundPanel.getObject());
}
/**
 * Visibility of the overlay, which is set by _initialize, Show, OK, Cancel and
 * _setkeyboardvisible.
 */
public boolean  _getiskeyboardvisible() throws Exception{
return backgroundPanel.getVisible();
}
/**
 * State of the timer-from-start checkbox, whose holder is shown only for types 4, 5 and 6.
 */
public boolean  _getshowtimerfromstart() throws Exception{
return _cbxtimerfromstart._getchecked();
}
/**
 * Hides the overlay without computing a result; the _Cancel callback takes no arguments.
 */
public String  _btncancel_click() throws Exception{
backgroundPanel.setVisible(false);
if (B4XViewWrapper.XUI.SubExists(ba,eventTarget,eventName+"_Cancel",0)) { 
Common.CallSubNew(ba,eventTarget,eventName+"_Cancel");
 };
return "";
}
/**
 * Handles every digit key and the C key. The pressed key is read from the sender button's label
 * text.
 */
public String  _btnkeyboard_click() throws Exception{
String _keystring = "";
int _digitcount = 0;
String _aktnumber = "";
_keystring = ((fsswiftbutton) Common.Sender(ba))._label.getText();
// the tag's length is the field's digit count, its value the field's maximum
_digitcount = BA.ObjectToString(_txtcurrent.getTag()).length();
if (_keystring.equals("C")) { 
// C resets the field to as many zeros as the tag has characters, e.g. 00 for tag 59.
_txtcurrent.setText(BA.ObjectToCharSequence("000".substring(0,_digitcount)));
 }else {
// A leading zero means the field is not yet full, so the new digit shifts in from the right and
// the leftmost digit drops off: 05 then 3 gives 0053, whose last two characters 53 are kept.
if (_txtcurrent.getText().startsWith("0")) { 
_aktnumber = "0"+_txtcurrent.getText()+_keystring;
_txtcurrent.setText(BA.ObjectToCharSequence(_aktnumber.substring(_aktnumber.length()-_digitcount,_aktnumber.length())));
 }else {
// A field with no leading zero is full, so the next digit starts it over: 53 then 7 gives 07.
_digitcount--;
_txtcurrent.setText(BA.ObjectToCharSequence("000".substring(0,_digitcount)+_keystring));
 };
// A value above the tag's limit is replaced by 0 followed by the key. With tag 59, 07 then 5 gives
// 75, which is over 59, so the field shows 05.
if (Double.parseDouble(_txtcurrent.getText())>BA.ObjectToNumber(_txtcurrent.getTag())) { 
_txtcurrent.setText(BA.ObjectToCharSequence("0"+_keystring));
 };
 };
return "";
}
/**
 * Reads all four time fields for every type, then builds one number whose unit depends on the
 * input type.
 */
public String  _btnok_click() throws Exception{
long _aktresult = 0L;
int _hours = (int) Double.parseDouble(_txtstunde.getText());
int _minutes = (int) Double.parseDouble(_txtminute.getText());
int _seconds = (int) Double.parseDouble(_txtsecunde.getText());
int _hundredths = (int) Double.parseDouble(_txthundredths.getText());
switch (_inputtype) {
case 0: 
case 6: {
// Milliseconds: 01:02:03 gives 3000+120000+3600000 = 3723000. Two-digit hours keep the int product
// below its limit, since 99 h is 356400000.
_aktresult = _seconds*1000+_minutes*60000+_hours*3600000;
 break; }
case 1: 
case 4: {
// Each hundredth adds 10 ms, so 01:02:03 with 45 gives 3723450.
_aktresult = _hundredths*10+_seconds*1000+_minutes*60000+_hours*3600000;
 break; }
case 2: 
case 5: {
// Metres: 12 km and 345 m give 12345.
_aktresult = (long) ((Double.parseDouble(_txtkm.getText())*1000.0)+Double.parseDouble(_txtm.getText()));
 break; }
case 3: {
// Speed in hundredths: 88 and 50 give 8850.
_aktresult = (long) ((Double.parseDouble(_txtkmh.getText())*100.0)+Double.parseDouble(_txtkmm.getText()));
 break; }
// An unknown type, including -1 before the first Show, reports 0.
default: {
_aktresult = 0L;
 break; }
}
;
backgroundPanel.setVisible(false);
// The callback gets the input type and the result, in that order, and is called only if the target
// has a two-argument sub of that name.
if (B4XViewWrapper.XUI.SubExists(ba,eventTarget,eventName+"_GetResult",2)) { 
Common.CallSubNew3(ba,eventTarget,eventName+"_GetResult",_inputtype,_aktresult);
 };
return "";
}
/**
 * Lets code confirm the keyboard as if OK had been pressed.
 */
public String  _callokclick() throws Exception{
_btnok_click();
return "";
}
/**
 * Gives Show's split a decimal point to find in these cases: a speed that is not a number becomes
 * 0.00, and a distance of NaN becomes 0.000. Other text passes through unchanged.
 */
public String  _formatdisplayvalue(String _input) throws Exception{
switch (_inputtype) {
case 3: {
if (Common.Not(Common.IsNumber(_input))) { 
return "0.00";
 };
return _input;
 }
case 2: 
case 5: {
if (_input.equals("NaN")) { 
_input = "0.000";
 };
return _input;
 }
default: {
return _input;
 }
}
}
/**
 * Must run before any other call: it creates the BA, loads the layout that fills the view fields,
 * and adds the hidden overlay to the given parent.
 */
public String  _initialize(BA _ba,Object _evt,B4XViewWrapper _parentpanel,String _eventname) throws Exception{
innerInitialize(_ba);
eventTarget = _evt;
eventName = _eventname;
_focusindex = 0;
// -1 matches no type, so the first Show with a real type lays the keyboard out.
_inputtype = -1;
// DateTime's time format is static, so this changes it for the whole app, not only for this
// keyboard.
DateTime.setTimeFormat("HH:mm:ss");
_textresizer._initialize(ba);
// The event prefix routes the panel's click and resize events to _pnlkeyboardbackgroud_click and
// _pnlkeyboardbackgroud_resize.
backgroundPanel.Initialize(ba,"pnlKeyboardBackgroud");
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), backgroundPanel.getObject())).SetLayoutAnimated(0,0,0,_parentpanel.getWidth(),_parentpanel.getHeight());
// LoadLayout binds the layout's views to the matching fields, so all the styling below must come
// after it.
backgroundPanel.LoadLayout("layKeyboard",ba);
backgroundPanel.setColor(1677721600);
backgroundPanel.setVisible(false);
_txtminute.SetColorAndBorder(Colors.White,Common.DipToCurrent(1),Colors.Gray,Common.DipToCurrent(3));
_txtstunde.SetColorAndBorder(Colors.White,Common.DipToCurrent(1),Colors.Gray,Common.DipToCurrent(3));
_txtsecunde.SetColorAndBorder(Colors.White,Common.DipToCurrent(1),Colors.Gray,Common.DipToCurrent(3));
_txthundredths.SetColorAndBorder(Colors.White,Common.DipToCurrent(1),Colors.Gray,Common.DipToCurrent(3));
_txtkm.SetColorAndBorder(Colors.White,Common.DipToCurrent(1),Colors.Gray,Common.DipToCurrent(3));
_txtkmh.SetColorAndBorder(Colors.White,Common.DipToCurrent(1),Colors.Gray,Common.DipToCurrent(3));
_txtkmm.SetColorAndBorder(Colors.White,Common.DipToCurrent(1),Colors.Gray,Common.DipToCurrent(3));
_txtm.SetColorAndBorder(Colors.White,Common.DipToCurrent(1),Colors.Gray,Common.DipToCurrent(3));
// Text sizes are fitted once to sample text, two digits for time and three for km. They are then
// copied so every field in a group matches.
_textresizer._fitviewtext((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _txtminute.getObject()),"99",1.0f,true);
_txtstunde.setTextSize(_txtminute.getTextSize());
_txtsecunde.setTextSize(_txtminute.getTextSize());
_txthundredths.setTextSize(_txtminute.getTextSize());
_textresizer._fitviewtext((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _txtkm.getObject()),"999",1.0f,true);
_txtkmh.setTextSize(_txtkm.getTextSize());
_txtkmm.setTextSize(_txtkm.getTextSize());
_txtm.setTextSize(_txtkm.getTextSize());
// The key font is fitted to the text C on btn0's label and then reused for the other keys.
_textresizer._fitviewtext((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btn0._label.getObject()),"C",0.8f,true);
// apply btn0's text size to the keys from index 1 on
int _last = _pnlkey.getNumberOfViews()-1;
// Each key view carries its fsswiftbutton as its tag, which is how the loop reaches the button's
// label.
for (int _v = 1;_v <= _last;_v++) {
((fsswiftbutton) _pnlkey.GetView(_v).getTag())._label.setTextSize(_btn0._label.getTextSize());
 }
// The holder stays hidden until the resize handler lays out a type that needs it.
_pnltimerfromstartholder.setVisible(false);
parentPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _parentpanel.getObject());
// The overlay fills the parent and starts hidden; Show makes it visible.
parentPanel.AddView(backgroundPanel.getObject(),0,0,parentPanel.getWidth(),parentPanel.getHeight());
return "";
}
/**
 * Does nothing, so a tap outside the keyboard neither closes it nor returns a value.
 */
public String  _pnlkeyboardbackgroud_click() throws Exception{
return "";
}
/**
 * Lays out the keyboard for the current input type and the given size. Show calls it with the
 * parent's size when the type or the parent width has changed.
 */
public String  _pnlkeyboardbackgroud_resize(float _width,float _height) throws Exception{
boolean _compacted = false;
// Every input panel is hidden first, so afterwards only the one for the current type shows.
_pnlfortime.setVisible(false);
_pnlforkm.setVisible(false);
_pnlforkmh.setVisible(false);
_pnltimerfromstartholder.setVisible(false);
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), backgroundPanel.getObject())).SetLayoutAnimated(0,0,0,(int) _width,(int) _height);
switch (_inputtype) {
case 0: 
case 6: {
// Types 0 and 6 cut the header and timer rows at the hundredths column and center them, so only
// hours, minutes and seconds show.
_pnltimehaeder.setWidth(_lblhundredths.getLeft());
_pnltimehaeder.setLeft((int) ((_pnlfortime.getWidth()-_pnltimehaeder.getWidth())/2.0));
_pnltimer.setWidth(_txthundredths.getLeft());
_pnltimer.setLeft((int) ((_pnlfortime.getWidth()-_pnltimer.getWidth())/2.0));
_pnlfortime.setVisible(true);
if (_inputtype==6) { 
_pnltimerfromstartholder.setVisible(true);
 };
 break; }
// Type 1 shows the full timer row, hundredths included, at 2 dip from the left.
case 1: {
_pnlfortime.setVisible(true);
_pnlfortime.setLeft(Common.DipToCurrent(2));
_pnltimer.setWidth(_pnlfortime.getWidth());
_pnltimer.setLeft(0);
_pnltimehaeder.setWidth(_pnltimer.getWidth());
_pnltimehaeder.setLeft(Common.DipToCurrent(2));
 break; }
case 2: {
_pnlforkm.setVisible(true);
 break; }
case 3: {
_pnlforkmh.setVisible(true);
 break; }
case 4: {
_pnltimerfromstartholder.setVisible(true);
_pnlfortime.setVisible(true);
// the whole timer shows, also after a type that cut it at the hundredths
_pnltimer.setWidth(_pnlfortime.getWidth());
_pnltimer.setLeft(0);
_pnltimehaeder.setWidth(_pnltimer.getWidth());
_pnltimehaeder.setLeft(Common.DipToCurrent(2));
 break; }
case 5: {
_pnltimerfromstartholder.setVisible(true);
_pnlforkm.setVisible(true);
 break; }
default: {
 break; }
}
;
_pnlkey.BringToFront();
// Stacks the panels top to bottom: input panel, optional holder, keys, then the exit row, with a 2
// dip margin. Without the holder, the km panel's height sets the top of the keys for every type.
if (_pnltimerfromstartholder.getVisible()) { 
_pnlkey.setTop(_pnlfortime.getHeight()+_pnltimerfromstartholder.getHeight()+Common.DipToCurrent(1));
_pnlkeyboard.setHeight(Common.DipToCurrent(2)+_pnlfortime.getHeight()+_pnlkey.getHeight()+_pnltimerfromstartholder.getHeight()+_pnlexit.getHeight());
_pnlexit.setTop(_pnlkeyboard.getHeight()-_pnlexit.getHeight()-Common.DipToCurrent(2));
 }else {
_pnlkey.setTop(_pnlforkm.getHeight());
_pnlkeyboard.setHeight(Common.DipToCurrent(2)+_pnlforkm.getHeight()+_pnlkey.getHeight()+_pnlexit.getHeight());
_pnlexit.setTop(_pnlkeyboard.getHeight()-_pnlexit.getHeight()-Common.DipToCurrent(2));
 };
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnlexit.getObject())).SetColorAndBorder(-2894893,Common.DipToCurrent(2),0,0);
// When the keyboard is too tall for the overlay, _fitkeyboardheight trims the key panel and drops
// the margins.
if (_pnlkeyboard.getHeight()>backgroundPanel.getHeight()) { 
_fitkeyboardheight();
_compacted = true;
 };
// in landscape, when the keyboard does not fit, the exit panel moves to the right side
if (backgroundPanel.getWidth()>backgroundPanel.getHeight() && (_pnlkeyboard.getHeight()>backgroundPanel.getHeight() || _compacted)) { 
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnlexit.getObject())).SetLayoutAnimated(0,Common.DipToCurrent(298),0,Common.DipToCurrent(100),_pnlkeyboard.getHeight()-_pnlexit.getHeight()+Common.DipToCurrent(2));
// OK sits 5 dip above the bottom of the exit column and Cancel sits 15 dip above OK. Both are 10
// dip narrower than the column.
_btnok._base.SetLayoutAnimated(0,Common.DipToCurrent(5),_pnlexit.getHeight()-_btnok._base.getHeight()-Common.DipToCurrent(5),_pnlexit.getWidth()-Common.DipToCurrent(10),_btnok._base.getHeight());
_btncancel._base.SetLayoutAnimated(0,Common.DipToCurrent(5),_btnok._base.getTop()-_btncancel._base.getHeight()-Common.DipToCurrent(15),_pnlexit.getWidth()-Common.DipToCurrent(10),_btncancel._base.getHeight());
_btnok._refreshlayout();
_btncancel._refreshlayout();
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnlexit.getObject())).SetColorAndBorder(-2894893,Common.DipToCurrent(2),-12763842,Common.DipToCurrent(5));
// The keyboard now spans from its left edge to the exit column's right edge and takes the column's
// height.
_pnlkeyboard.setWidth(_pnlexit.getLeft()+_pnlexit.getWidth());
_pnlkeyboard.setHeight(_pnlexit.getHeight());
 };
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnlkeyboard.getObject())).SetLayoutAnimated(0,(int) ((backgroundPanel.getWidth()-_pnlkeyboard.getWidth())/2.0),(int) ((backgroundPanel.getHeight()-_pnlkeyboard.getHeight())/2.0),_pnlkeyboard.getWidth(),_pnlkeyboard.getHeight());
return "";
}
/**
 * Resizes the overlay and recenters the keyboard at its current size, without the per-type
 * relayout of the resize handler.
 */
public String  _resizebackground(int _width,int _height) throws Exception{
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), backgroundPanel.getObject())).SetLayoutAnimated(0,0,0,_width,_height);
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnlkeyboard.getObject())).SetLayoutAnimated(0,(int) ((_width-_pnlkeyboard.getWidth())/2.0),(int) ((_height-_pnlkeyboard.getHeight())/2.0),_pnlkeyboard.getWidth(),_pnlkeyboard.getHeight());
return "";
}
/**
 * Shrinks the key panel to end 5 dip below btn0 and stacks the panels edge to edge, without the
 * margins the resize handler adds.
 */
public String  _fitkeyboardheight() throws Exception{
_pnlkey.setHeight(_btn0._base.getTop()+_btn0._base.getHeight()+Common.DipToCurrent(5));
if (_pnltimerfromstartholder.getVisible()) { 
_pnlkey.setTop(_pnlfortime.getHeight()+_pnltimerfromstartholder.getHeight());
_pnlexit.setTop(_pnlfortime.getHeight()+_pnltimerfromstartholder.getHeight()+_pnlkey.getHeight());
_pnlkeyboard.setHeight(_pnlfortime.getHeight()+_pnlkey.getHeight()+_pnltimerfromstartholder.getHeight()+_pnlexit.getHeight());
 }else {
_pnlkey.setTop(_pnlforkm.getHeight());
_pnlexit.setTop(_pnlforkm.getHeight()+_pnlkey.getHeight());
_pnlkeyboard.setHeight(_pnlforkm.getHeight()+_pnlkey.getHeight()+_pnlexit.getHeight());
 };
return "";
}
/**
 * Only Show reads this flag, to decide whether to draw the blur.
 */
public String  _setautohide(boolean _mustautohide) throws Exception{
_autohide = _mustautohide;
return "";
}
public String  _setcanceltext(String _text) throws Exception{
_btncancel._label.setText(BA.ObjectToCharSequence(_text));
return "";
}
public String  _setoktext(String _text) throws Exception{
_btnok._label.setText(BA.ObjectToCharSequence(_text));
return "";
}
/**
 * Takes effect at the next Show; the field highlighted now does not change.
 */
public String  _setfocusindex(int _focusindexnew) throws Exception{
_focusindex = _focusindexnew;
return "";
}
public String  _sethourslabel(String _hourslabeltext) throws Exception{
_lblstunde.setText(BA.ObjectToCharSequence(_hourslabeltext));
return "";
}
public String  _setminuteslabel(String _minuteslabeltext) throws Exception{
_lblminute.setText(BA.ObjectToCharSequence(_minuteslabeltext));
return "";
}
public String  _setsecondslabel(String _secondslabeltext) throws Exception{
_lblsecunde.setText(BA.ObjectToCharSequence(_secondslabeltext));
return "";
}
public String  _settimerfromstarttext(String _text) throws Exception{
_cbxtimerfromstart._settext(_text);
return "";
}
public String  _setkmhlabel(String _kmhlabeltext) throws Exception{
_lblkmh.setText(BA.ObjectToCharSequence(_kmhlabeltext));
return "";
}
public String  _setkmlabel(String _kmlabeltext) throws Exception{
_lblkm.setText(BA.ObjectToCharSequence(_kmlabeltext));
return "";
}
/**
 * Shows or hides the overlay as it stands, without Show's relayout, field filling or highlighting.
 */
public String  _setkeyboardvisible(boolean _visibleneu) throws Exception{
backgroundPanel.setVisible(_visibleneu);
return "";
}
/**
 * Runs Show as a resumable sub. When autohide is set it returns to the caller at the blur Sleep;
 * otherwise it returns after the whole setup.
 */
public void  _show(String _value,int _input_type) throws Exception{
ResumableSub_Show rsub = new ResumableSub_Show(this,_value,_input_type);
rsub.resume(ba, null);
}
public static class ResumableSub_Show extends BA.ResumableSub {
public ResumableSub_Show(fskeyboard parent,String _value,int _input_type) {
this.parent = parent;
this._value = _value;
this._input_type = _input_type;
}
fskeyboard parent;
String _value;
int _input_type;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
 break;

case 1:
this.state = 4;
// Relayout happens only when the type has changed or the parent's width no longer matches the
// overlay, such as after the parent was resized.
if (parent._inputtype!=_input_type || parent.parentPanel.getWidth()!=parent.backgroundPanel.getWidth()) { 
this.state = 3;
}
 break;

case 3:
this.state = 4;
parent._inputtype = _input_type;
// The type is stored before the resize handler runs because the handler reads it.
parent._pnlkeyboardbackgroud_resize(parent.parentPanel.getWidth(),parent.parentPanel.getHeight());
 break;

case 4:
this.state = 7;
if (parent._autohide) { 
this.state = 6;
}
 break;

case 6:
this.state = 7;
parent._activatedblurbackground();
// Yields once so the blur starts before the overlay appears; the resume continues in state 40.
Common.Sleep(ba,this,0);
this.state = 40;
return;

case 40:
this.state = 7;
 break;

case 7:
this.state = 8;
parent.backgroundPanel.setVisible(true);
parent.backgroundPanel.BringToFront();
parent.backgroundPanel.setElevation(Common.DipToCurrent(10));
parent._pnlkeyboard.setElevation(Common.DipToCurrent(5));
// Every field is set back to white so that only the focused one ends up yellow.
parent._txtstunde.setColor(Colors.White);
parent._txtminute.setColor(Colors.White);
parent._txtsecunde.setColor(Colors.White);
parent._txthundredths.setColor(Colors.White);
parent._txtkm.setColor(Colors.White);
parent._txtm.setColor(Colors.White);
parent._txtkmh.setColor(Colors.White);
parent._txtkmm.setColor(Colors.White);
 break;

case 8:
this.state = 39;
// An unknown type jumps to state 39 with no field filled and highlights whatever field was current
// before.
switch (parent._inputtype) {
case 0: 
case 6: {
this.state = 10;
 break; }
case 1: 
case 4: {
this.state = 22;
 break; }
case 2: 
case 5: {
this.state = 36;
 break; }
case 3: {
this.state = 38;
 break; }
}
 break;

case 10:
this.state = 11;
// The value needs at least 8 characters laid out as HH?mm?ss. For example, 01:02:03 gives 01, 02
// and 03; a shorter value makes substring throw.
parent._txtstunde.setText(BA.ObjectToCharSequence(_value.substring(0,2)));
parent._txtminute.setText(BA.ObjectToCharSequence(_value.substring(3,5)));
parent._txtsecunde.setText(BA.ObjectToCharSequence(_value.substring(6,8)));
 break;

case 11:
this.state = 39;
switch (parent._focusindex) {
case 1: {
parent._txtcurrent = parent._txtminute;
 break; }
case 2: {
parent._txtcurrent = parent._txtsecunde;
 break; }
default: {
parent._txtcurrent = parent._txtstunde;
 break; }
}
 break;

case 22:
this.state = 23;
parent._txtstunde.setText(BA.ObjectToCharSequence(_value.substring(0,2)));
parent._txtminute.setText(BA.ObjectToCharSequence(_value.substring(3,5)));
parent._txtsecunde.setText(BA.ObjectToCharSequence(_value.substring(6,8)));
// Hundredths come from characters 9 and 10, so the value needs 11 characters; 01:02:03.45 gives
// 45.
parent._txthundredths.setText(BA.ObjectToCharSequence(_value.substring(9,11)));
 break;

case 23:
this.state = 39;
switch (parent._focusindex) {
case 1: {
parent._txtcurrent = parent._txtminute;
 break; }
case 2: {
parent._txtcurrent = parent._txtsecunde;
 break; }
case 3: {
parent._txtcurrent = parent._txthundredths;
 break; }
default: {
parent._txtcurrent = parent._txtstunde;
 break; }
}
 break;

case 36:
this.state = 39;
// Splits at the first decimal point: 12.345 gives 12 km and 345 m.
_value = parent._formatdisplayvalue(_value);
parent._txtkm.setText(BA.ObjectToCharSequence(_value.substring(0,_value.indexOf("."))));
parent._txtm.setText(BA.ObjectToCharSequence(_value.substring(_value.indexOf(".")+1)));
parent._txtcurrent = parent._txtkm;
 break;

case 38:
this.state = 39;
// Same split for speed: 88.50 gives 88 and 50.
_value = parent._formatdisplayvalue(_value);
parent._txtkmh.setText(BA.ObjectToCharSequence(_value.substring(0,_value.indexOf("."))));
parent._txtkmm.setText(BA.ObjectToCharSequence(_value.substring(_value.indexOf(".")+1)));
parent._txtcurrent = parent._txtkmh;
 break;

case 39:
this.state = -1;
// The chosen field is highlighted, and key presses now edit it.
parent._txtcurrent.setColor(Colors.Yellow);
 break;

            }
        }
    }
}
/**
 * Tapping a field moves the focus: the old field turns white and the tapped view becomes the one
 * the keys edit.
 */
public String  _txttimer_click() throws Exception{
// IsInitialized guards the first tap, before any Show has set a current field.
if (_txtcurrent.IsInitialized()) { 
_txtcurrent.setColor(Colors.White);
 };
_txtcurrent = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba));
_txtcurrent.setColor(Colors.Yellow);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
