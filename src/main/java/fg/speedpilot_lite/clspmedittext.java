/*
 * A preference row for text input, built inside a panel with a title, an optional summary, a value
 * label and an icon. Tapping it opens an InputDialog; numeric input types are checked, and then
 * the value is stored in the shared preference manager under the dependency key and other rows are
 * notified. `_initialize` must run first, because it creates the BA, the views and the layout. It
 * also registers the row in `mpmallg._preferencelist`, so that `callSub("STATUSCHANGED")` can
 * recolour it when its dependency changes.
 */
package fg.speedpilot_lite;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class clspmedittext extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of sub methods, shared by every instance; the first instance to create its BA
     * fills it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only once per instance, and `class_globals` then recreates the view
     * wrappers and resets the state fields on every call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clspmedittext");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", fg.speedpilot_lite.clspmedittext.class).invoke(this, new Object[] {null});
        }
        else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsummary = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvalue = null;
public int _inputtype = 0;
public anywheresoftware.b4a.objects.LabelWrapper _iconlabel = null;
public String _eventname = "";
public boolean _passwordmode = false;
public String _dependencykey = "";
public boolean _enabled = false;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext = null;
public boolean _valid = false;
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
public String _statustext = "";
/**
 * Returns the panel that `_initialize` built; the caller places it in its own layout.
 */
public PanelWrapper  _getpanel() throws Exception{
return _panel;
}
/**
 * Only the "OK" button applies input. Whether the text is accepted depends on `_inputtype`.
 */
public String  _cd_click(String _button) throws Exception{
if ((_button).equals("OK")) { 
// Types 2 and 4 take integers and 8 takes decimals; every other type is accepted as typed.
switch (_inputtype) {
case 2: 
case 4: {
// Whole numbers only
if (__c.IsNumber(_edittext.getText()) && __c.Not(_edittext.getText().contains("."))) { 
_lblvalue.setText(BA.ObjectToCharSequence(_edittext.getText().trim()));
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("Wrong input!"),__c.True);
 };
 break; }
case 8: {
// Accept a comma as decimal separator
if (_edittext.getText().contains(",")) { 
// The edit field itself is rewritten, so "3,5" becomes "3.5" before the `IsNumber` check.
_edittext.setText(BA.ObjectToCharSequence(_edittext.getText().replace(",",".")));
 };
if (__c.IsNumber(_edittext.getText())) { 
_lblvalue.setText(BA.ObjectToCharSequence(_edittext.getText().trim()));
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("Wrong input!"),__c.True);
 };
 break; }
default: {
_lblvalue.setText(BA.ObjectToCharSequence(_edittext.getText().trim()));
 break; }
 }
;
// The label's text is stored, so rejected input writes the previous value back and dependents are
// still notified.
mpmallg._preferencemanager._updatevalue(_dependencykey,_lblvalue.getText());
mpmallg._notifydipendency(ba,_dependencykey);
 };
return "";
}
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsummary = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvalue = new anywheresoftware.b4a.objects.LabelWrapper();
_inputtype = 0;
_iconlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_eventname = "";
_passwordmode = false;
_dependencykey = "";
_statustext = "";
_enabled = false;
_edittext = new anywheresoftware.b4a.objects.EditTextWrapper();
_valid = false;
_textresizer = new fg.speedpilot_lite.fstextresizer();
return "";
}
/**
 * Opens a modal dialog prefilled with the current value, using the row's input type and password
 * mode. Nothing is stored unless the user confirms.
 */
public String  _edittext_click() throws Exception{
InputDialog _input = null;
int _result = 0;
_input = new InputDialog();
_input.setInput(_lblvalue.getText());
_input.setInputType(_inputtype);
_input.setPasswordMode(_passwordmode);
_result = 0;
// `Show` blocks until the user answers and returns a `DialogResponse` value.
_result = _input.Show("",_lbltitel.getText(),"OK","Cancel","",ba,(Bitmap)(__c.Null));
if (_result==__c.DialogResponse.POSITIVE) { 
// Only type 12290 is checked as a decimal; any other type is trimmed and taken as typed.
if (_inputtype != 12290) { 
_lblvalue.setText(BA.ObjectToCharSequence(_input.getInput().trim()));
 }else {
// Decimal input: accept a comma as decimal separator
if (_input.getInput().contains(",")) { 
// "2,75" becomes "2.75", so `IsNumber` can accept it.
_input.setInput(_input.getInput().replace(",",".")) ;
 };
if (__c.IsNumber(_input.getInput())) { 
_lblvalue.setText(BA.ObjectToCharSequence(_input.getInput().trim()));
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("Wrong input!"),__c.True);
 };
 };
mpmallg._preferencemanager._updatevalue(_dependencykey,_lblvalue.getText());
mpmallg._notifydipendency(ba,_dependencykey);
 };
return "";
}
/**
 * Adds the label heights plus 5 dip, counting the summary only if it was created. For example, at
 * density 1 with a title of 40, a summary of 30 and a value of 30 px, the result is 105.
 */
public int  _gettotalheight() throws Exception{
if (_lblsummary.IsInitialized()) { 
if (true) return (int) (_lbltitel.getHeight()+_lblsummary.getHeight()+_lblvalue.getHeight()+__c.DipToCurrent((int) (5)));
 }else {
if (true) return (int) (_lbltitel.getHeight()+_lblvalue.getHeight()+__c.DipToCurrent((int) (5)));
 };
return 0;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _eventname,String _titel,int _inputtype,boolean _passwordmode,String _summary,String _value,String _dependencykey,String _statustext,boolean _enabled) throws Exception{
innerInitialize(_ba);
mpmallg._preference _ref = null;
// With the event prefix "EditText", clicks on the panel reach `_edittext_click`.
_panel.Initialize(ba,"EditText");
_panel.setColor(mpmallg._itemcolor);
_valid = __c.True;
_textresizer._initialize(ba);
_lbltitel = mpmallg._maketextlabel(ba,_titel,"");
// The summary label is created only for a non-empty summary; later code checks `IsInitialized` to
// tell the two layouts apart.
if (_summary.length()>0) { 
_lblsummary = mpmallg._makewrappedlabel(ba,_summary);
 };
_lblvalue = mpmallg._makewrappedlabel(ba,_value);
this._inputtype = _inputtype;
this._eventname = _eventname;
this._passwordmode = _passwordmode;
this._dependencykey = _dependencykey;
this._statustext = _statustext;
this._enabled = _enabled;
_iconlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mpmallg._makeiconlabel(ba,BA.ObjectToString(__c.Chr((int) (0xf040))),__c.True).getObject());
// Register this preference so dependency changes reach it
_ref = new mpmallg._preference();
_ref.Initialize();
_ref.cls = this;
_ref.DipendencyKey = _dependencykey;
mpmallg._preferencelist.Add((Object)(_ref));
// In password mode the value is hidden.
_lblvalue.setVisible(__c.Not(_passwordmode));
if ((_value).equals("") == false) { 
_lblvalue.setText(BA.ObjectToCharSequence(_value));};
// A value already stored under the key overrides the `_value` argument.
if (mpmallg._preferencemanager._getvalue(_dependencykey).equals("") == false) { 
_lblvalue.setText(BA.ObjectToCharSequence(mpmallg._preferencemanager._getvalue(_dependencykey)));};
_panel.AddView((android.view.View)(_lbltitel.getObject()),__c.DipToCurrent((int) (10)),(int) (0),mpmallg._prefwidth-__c.DipToCurrent((int) (65)),mpmallg._iconsize);
if (_lblsummary.IsInitialized()) { 
// The summary and value labels start at the same top position; the value is moved below the
// summary at the end.
_panel.AddView((android.view.View)(_lblsummary.getObject()),__c.DipToCurrent((int) (10)),_lbltitel.getHeight(),mpmallg._prefwidth-__c.DipToCurrent((int) (65)),mpmallg._labelheight);};
_panel.AddView((android.view.View)(_lblvalue.getObject()),__c.DipToCurrent((int) (10)),_lbltitel.getHeight(),mpmallg._prefwidth-__c.DipToCurrent((int) (60)),mpmallg._labelheight);
// The 42 dip icon is centred vertically in the row. For a row height of 60 dip, the top is
// (60-42)/2 = 9 dip.
_panel.AddView((android.view.View)(_iconlabel.getObject()),mpmallg._prefwidth-__c.DipToCurrent((int) (50)),(int) ((mpmallg._rowheight-__c.DipToCurrent((int) (42)))/(double)2),__c.DipToCurrent((int) (42)),__c.DipToCurrent((int) (42)));
// Only rows with a dependency key get their initial colouring here.
if ((_dependencykey).equals("") == false) { 
_statuschanged();};
// Fit the title once and scale the shared text sizes by the same factor
if (__c.Not(mpmallg._textsizesfitted)) { 
float _oldtextsize = (float) (_lbltitel.getTextSize());
_textresizer._fitviewtext((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbltitel.getObject()),_lbltitel.getText(),(float) (0.95),__c.True);
mpmallg._scalefactor = (float) (_oldtextsize/(double)_lbltitel.getTextSize());
mpmallg._smalltextsize = (int) (mpmallg._smalltextsize/(double)mpmallg._scalefactor);
mpmallg._mediumtextsize = (int) (mpmallg._mediumtextsize/(double)mpmallg._scalefactor);
mpmallg._bodytextsize = (int) (mpmallg._bodytextsize/(double)mpmallg._scalefactor);
mpmallg._iconfontsize = (int) (mpmallg._iconfontsize/(double)mpmallg._scalefactor);
mpmallg._titletextsize = (int) (mpmallg._titletextsize/(double)mpmallg._scalefactor);
mpmallg._captiontextsize = (int) (mpmallg._captiontextsize/(double)mpmallg._scalefactor);
mpmallg._textsizesfitted = __c.True;
 };
if (_lblsummary.IsInitialized()) { 
// The summary height is recomputed for its wrapped text, and then the value label is moved just
// below it.
_lblsummary.setHeight(mpmallg._getlabelheight(ba,_lblsummary,_lblsummary.getText()));
_lblvalue.setTop(_lbltitel.getHeight()+_lblsummary.getHeight());
 };
return "";
}
/**
 * With no status text, the row is valid when the key exists. Otherwise it is valid when "stored
 * value equals `_statustext`" matches `_enabled`. For example, with status "on" and a stored "on",
 * the row is valid if `_enabled` is true and invalid if it is false.
 */
public String  _statuschanged() throws Exception{
int _tintcolor = 0;
if ((_statustext).equals("")) { 
if (mpmallg._preferencemanager._haskey(_dependencykey)) { 
_valid = __c.True;
 }else {
_valid = __c.False;
 };
 }else {
if ((_statustext).equals(mpmallg._preferencemanager._getvalue(_dependencykey))==_enabled) { 
_valid = __c.True;
 }else {
_valid = __c.False;
 };
 };
// Every visible label gets the same tint, so the whole row shows the result of the check.
_tintcolor = mpmallg._gettintcolor(ba,mpmallg._textcolor,_valid);
_lbltitel.setTextColor(_tintcolor);
_lblvalue.setTextColor(_tintcolor);
_iconlabel.setTextColor(_tintcolor);
if (_lblsummary.IsInitialized()) { 
_lblsummary.setTextColor(_tintcolor);};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only STATUSCHANGED is dispatched; any other name returns `SubNotFound`.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "STATUSCHANGED"))
	return _statuschanged();
return BA.SubDelegator.SubNotFound;
}
}
