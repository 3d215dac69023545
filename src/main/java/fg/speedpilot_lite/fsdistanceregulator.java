/*
 * Turns a designer-placed panel into a selector for the integers 1 to MaxValue, shown through one
 * of three child controls: a wheel, a plus/minus control or a combo box, with at most one visible
 * at a time. DesignerCreateView reads the designer properties, loads the layout after a
 * zero-length sleep, builds one item list shared by all three controls and then sets the ready
 * flag. Every public setter first waits on IsReady, so calls made before the layout exists are
 * deferred instead of touching views that are not loaded yet. A change from the visible control
 * updates _selectedvalue and is forwarded to the callback's <eventname>_ValueChanged sub. The two
 * meter buttons send the current value, negated for minus, to <eventname>_SelectedValue and play a
 * sound effect.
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
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Every method reaches the runtime through ba, which stays null until _initialize has run
 * innerInitialize.
 */
public class fsdistanceregulator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance fills it from its own class, and later instances
     * reuse that table.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * The BA context is created at most once per instance, but the globals are reset on every
     * call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.fsdistanceregulator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an
        // event, and either way all fields get their defaults.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", fsdistanceregulator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public String _eventname = "";
public Object _callbacktarget = null;
public B4XViewWrapper _baseview = null;
/**
 * Set only after the layout has been loaded; IsReady polls this flag, and every deferred setter
 * waits on it.
 */
public boolean _ready = false;
public fstextresizer _textresizer = null;
/**
 * Holds one of the three _regulatortyp_* strings; any other value leaves all three controls
 * hidden.
 */
public String _regulatorview = "";
public fswheelview _wheelview = null;
public String _regulatortyp_plusminus = "";
public String _regulatortyp_wheelview = "";
public String _regulatortyp_combobox = "";
public int _wheeltextcolor = 0;
public int _wheelitemcolor = 0;
public fsplusminus _plusminus = null;
/**
 * Upper bound of the item list; a value of 0 or less produces an empty list.
 */
public int _maxvalue = 0;
/**
 * Starts at 0 even though the items begin at 1; it changes only through control events or
 * _setselectedvalue.
 */
public int _selectedvalue = 0;
/**
 * Stored in pixels: DesignerCreateView converts the designer's dip value with DipToCurrent, and
 * _cornerradius is converted the same way.
 */
public int _borderwidth = 0;
public int _bordercolor = 0;
public int _cornerradius = 0;
public B4XViewWrapper _pnlbase = null;
public B4XViewWrapper.XUI _xui = null;
public Object _previoustag = null;
public B4XViewWrapper _btnminusmeter = null;
public B4XViewWrapper _btnplusmeter = null;
/**
 * Boxed integers 1..MaxValue; the same List instance is handed to the wheel, the plus/minus
 * control and the combo box.
 */
public List _items = null;
/**
 * Taken from the designer label, then applied to the combo box and to _lbldistanceregulator.
 */
public B4XViewWrapper.B4XFont _font = null;
public B4XViewWrapper _pnlcombobox = null;
public LabelWrapper _lbldistanceregulator = null;
public fscombobox _combobox = null;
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
 * Waits until the layout is ready, paints the border, then refreshes whichever control is visible.
 */
public void  _base_resize(double _width,double _height) throws Exception{
ResumableSub_Base_Resize rsub = new ResumableSub_Base_Resize(this,_width,_height);
rsub.resume(ba, null);
}
public static class ResumableSub_Base_Resize extends BA.ResumableSub {
public ResumableSub_Base_Resize(fsdistanceregulator parent,double _width,double _height) {
this.parent = parent;
this._width = _width;
this._height = _height;
}
fsdistanceregulator parent;
double _width;
double _height;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
//C
this.state = 1;
// Suspends here and resumes in state 7 once IsReady completes; result[0] then carries its True.
Common.WaitFor("complete", ba, this, parent._isready());
this.state = 7;
return;
case 7:
//C
this.state = 1;
_result = (Boolean) result[0];
// The panel background is always black; width, color and radius come from the designer properties.
parent._pnlbase.SetColorAndBorder(Colors.Black,parent._borderwidth,parent._bordercolor,parent._cornerradius);
if (true) break;

case 1:
//if
this.state = 6;
// The wheel is checked first, then the combo box; in plus/minus mode only the border is repainted.
if (parent._wheelview.asConcreteView().getVisible()) { 
this.state = 3;
}else if(parent._pnlcombobox.getVisible()) { 
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
// Reapplies the stored colors while keeping the wheel's current text size and alignment, then
// reselects the current value.
parent._wheelview._setappearance(parent._wheelitemcolor,parent._wheeltextcolor,parent._wheelview.getTextSize3(),parent._wheelview.getTextAlignment());
parent._wheelview.setValue(BA.NumberToString(parent._selectedvalue));
 if (true) break;

case 5:
//C
this.state = 6;
Common.LogImpl("929491207","Distance Base_Resize",0);
parent._combobox._settext(BA.NumberToString(parent._selectedvalue));
 if (true) break;

case 6:
//C
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Sends the negated current value without changing _selectedvalue; for example, with 5 selected
 * the callback receives -5.
 */
public String  _btnminusmeter_click() throws Exception{
// The callback is made only when the target has a one-argument sub with this name, so a missing
// handler is skipped silently.
if (_xui.SubExists(ba,_callbacktarget,_eventname+"_SelectedValue",(int) (1))) { 
Common.CallSubNew2(ba,_callbacktarget,_eventname+"_SelectedValue",(Object)(_selectedvalue*-1));
 };
// The click sound plays even when no handler exists.
_playsound((int) (0));
return "";
}
/**
 * Sends the current value unchanged, for example 5 when 5 is selected.
 */
public String  _btnplusmeter_click() throws Exception{
if (_xui.SubExists(ba,_callbacktarget,_eventname+"_SelectedValue",(int) (1))) { 
Common.CallSubNew2(ba,_callbacktarget,_eventname+"_SelectedValue",(Object)(_selectedvalue));
 };
_playsound((int) (0));
return "";
}
// Target of the "Wait For ... Complete" calls
public void  _complete(boolean _result) throws Exception{
}
/**
 * Resets every field to its default and fixes the three mode names that the setters compare
 * against.
 */
public String  _class_globals() throws Exception{
_eventname = "";
_callbacktarget = new Object();
_baseview = new B4XViewWrapper();
_ready = false;
_textresizer = new fstextresizer();
_regulatorview = "";
_wheelview = new fswheelview();
_regulatortyp_plusminus = "PlusMinus";
_regulatortyp_wheelview = "WheelView";
_regulatortyp_combobox = "ComboBox";
_wheeltextcolor = 0;
_wheelitemcolor = 0;
_plusminus = new fsplusminus();
_maxvalue = 0;
_selectedvalue = 0;
_borderwidth = 0;
_bordercolor = 0;
_cornerradius = 0;
_pnlbase = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_previoustag = new Object();
_btnminusmeter = new B4XViewWrapper();
_btnplusmeter = new B4XViewWrapper();
_items = new List();
_font = new B4XViewWrapper.B4XFont();
_pnlcombobox = new B4XViewWrapper();
_lbldistanceregulator = new LabelWrapper();
_combobox = new fscombobox();
return "";
}
/**
 * Ignored while the combo box is disabled; otherwise the item value is stored as an int, for
 * example item 7 gives 7, and ValueChanged is raised.
 */
public String  _combobox_itemclick(int _index,Object _value) throws Exception{
if (_combobox._getenabled()==Common.False) { 
if (true) return "";};
_selectedvalue = (int) (BA.ObjectToNumber(_value));
if (_xui.SubExists(ba,_callbacktarget,_eventname+"_ValueChanged",(int) (1))) { 
Common.CallSubNew2(ba,_callbacktarget,_eventname+"_ValueChanged",(Object)(_selectedvalue));
 };
return "";
}
/**
 * Runs when the designer builds the view; the setup finishes asynchronously after a zero-length
 * sleep.
 */
public void  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
ResumableSub_DesignerCreateView rsub = new ResumableSub_DesignerCreateView(this,_base,_lbl,_props);
rsub.resume(ba, null);
}
public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
public ResumableSub_DesignerCreateView(fsdistanceregulator parent,Object _base,LabelWrapper _lbl,Map _props) {
this.parent = parent;
this._base = _base;
this._lbl = _lbl;
this._props = _props;
}
fsdistanceregulator parent;
Object _base;
LabelWrapper _lbl;
Map _props;
int _i = 0;
int step16;
int limit16;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
//C
this.state = 1;
parent._baseview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
parent._previoustag = parent._baseview.getTag();
// The base view's tag is replaced with this instance, and the previous tag is saved one line
// earlier.
parent._baseview.setTag((Object)(parent));
// The zero-length sleep returns control to the caller; the layout loads when this sub resumes in
// state 5.
Common.Sleep(ba,this,(int) (0));
this.state = 5;
return;
case 5:
//C
this.state = 1;
parent._baseview.LoadLayout("laydistanceregulator",ba);
// From here on IsReady completes, which releases every setter waiting on it.
parent._ready = parent.__c.True;
parent._font = ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject())).getFont();
// Each designer property is read by name and converted with ObjectToNumber or ObjectToString.
parent._maxvalue = (int) (BA.ObjectToNumber(_props.Get((Object)("MaxValue"))));
parent._borderwidth = parent.__c.DipToCurrent((int)(BA.ObjectToNumber(_props.Get((Object)("BorderWidth")))));
parent._bordercolor = (int) (BA.ObjectToNumber(_props.Get((Object)("BorderColor"))));
parent._cornerradius = parent.__c.DipToCurrent((int)(BA.ObjectToNumber(_props.Get((Object)("CornerRadius")))));
parent._regulatorview = BA.ObjectToString(_props.Get((Object)("RegulatorView")));
parent._wheeltextcolor = (int) (BA.ObjectToNumber(_props.Get((Object)("WheelTextColor"))));
parent._wheelitemcolor = (int) (BA.ObjectToNumber(_props.Get((Object)("WheelItemColor"))));
// The list must be initialized before the loop adds items to it.
parent._items.Initialize();
if (true) break;

case 1:
//for
this.state = 4;
// Inclusive loop from 1 to MaxValue in steps of 1; for example, MaxValue 3 yields [1, 2, 3].
step16 = 1;
limit16 = parent._maxvalue;
_i = (int) (1) ;
this.state = 6;
if (true) break;

case 6:
//C
this.state = 4;
// If the test fails, the state stays 4 and the loop ends; with MaxValue 0 it fails at once and the
// list stays empty.
if ((step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16)) this.state = 3;
if (true) break;

case 7:
//C
this.state = 6;
_i = ((int)(0 + _i + step16)) ;
if (true) break;

case 3:
//C
this.state = 7;
parent._items.Add((Object)(_i));
 if (true) break;

case 4:
//C
this.state = -1;
// Runs after the loop has ended, so all three controls receive the complete list.
parent._wheelview.setItemsFromList(parent._items);
parent._plusminus._setitems(parent._items);
parent._combobox._setitems(parent._items);
parent._combobox._setfont(parent._font);
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._lbldistanceregulator.getObject())).setFont(parent._font);
parent._lbldistanceregulator.setColor(Colors.Black);
// The mode is applied before resizing so that _base_resize sees the correct control visible.
parent._setregulatortyp(parent._regulatorview);
parent._base_resize(parent._baseview.getWidth(),parent._baseview.getHeight());
if (true) break;
            }
        }
    }
}
/**
 * Must run before the view is used; it creates ba and stores the event name prefix and callback
 * target used by every event.
 */
public String  _initialize(BA _ba,Object _callback,String _name) throws Exception{
innerInitialize(_ba);
_eventname = _name;
_callbacktarget = _callback;
_textresizer._initialize(ba);
return "";
}
// Plays a system sound effect through the AudioManager
public String  _playsound(int _x) throws Exception{
JavaObject _jo = null;
JavaObject _audio = null;

_jo = new JavaObject();
_jo.InitializeContext(ba);
_audio = new JavaObject();
// getSystemService("audio") returns Android's AudioManager, wrapped so that its methods can be
// called by name.
_audio = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.RunMethod("getSystemService",new Object[]{(Object)("audio")}));
// The effect type is passed through as given, with the volume set to 1.0.
_audio.RunMethod("playSoundEffect",new Object[]{(Object)(_x),(Object)(1.0F)});
return "";
}
/**
 * Ignored while the plus/minus control is hidden; otherwise the value is stored and ValueChanged
 * is raised.
 */
public String  _plusminus_valuechanged(Object _value) throws Exception{
if (_plusminus._baseview.getVisible()==Common.False) { 
if (true) return "";};
_selectedvalue = (int) (BA.ObjectToNumber(_value));
if (_xui.SubExists(ba,_callbacktarget,_eventname+"_ValueChanged",(int) (1))) { 
Common.CallSubNew2(ba,_callbacktarget,_eventname+"_ValueChanged",(Object)(_selectedvalue));
 };
return "";
}
/**
 * Reports only the plus/minus control's state, even when another control is the one shown.
 */
public boolean  _getenabled() throws Exception{
return _plusminus._getenabled();
}
public String  _getregulatortyp() throws Exception{
return _regulatorview;
}
public int  _getselectedvalue() throws Exception{
return _selectedvalue;
}
/**
 * Once ready, puts the text into _lbldistanceregulator and has the text resizer fit it to the
 * label.
 */
public void  _infoforcombobox(String _text) throws Exception{
ResumableSub_InfoForComboBox rsub = new ResumableSub_InfoForComboBox(this,_text);
rsub.resume(ba, null);
}
public static class ResumableSub_InfoForComboBox extends BA.ResumableSub {
public ResumableSub_InfoForComboBox(fsdistanceregulator parent,String _text) {
this.parent = parent;
this._text = _text;
}
fsdistanceregulator parent;
String _text;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
//C
this.state = -1;
Common.WaitFor("complete", ba, this, parent._isready());
this.state = 1;
return;
case 1:
//C
this.state = -1;
_result = (Boolean) result[0];
parent._lbldistanceregulator.setText(BA.ObjectToCharSequence(_text));
parent._textresizer._fitviewtext((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._lbldistanceregulator.getObject())),parent._lbldistanceregulator.getText(),(float) (1),parent.__c.False);
if (true) break;
            }
        }
    }
}
/**
 * Returns the running sub as a wrapper so callers can Wait For its completion and receive True.
 */
public Common.ResumableSubWrapper  _isready() throws Exception{
ResumableSub_IsReady rsub = new ResumableSub_IsReady(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Polls every 10 ms until the layout has been loaded, then returns True
public static class ResumableSub_IsReady extends BA.ResumableSub {
public ResumableSub_IsReady(fsdistanceregulator parent) {
this.parent = parent;
}
fsdistanceregulator parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 4;
// While the flag is false, the sub sleeps and then rechecks, so it loops through states 3, 5 and 1
// until the layout has loaded.
if (parent.__c.Not(parent._ready)) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 1;
parent.__c.Sleep(ba,this,(int) (10));
this.state = 5;
return;
case 5:
//C
this.state = 1;
if (true) break;

case 4:
//C
this.state = -1;
Common.ReturnFromResumableSub(this, true);
return;
            }
        }
    }
}
/**
 * Once ready, enables or disables the wheel scrolling, the plus/minus control, both meter buttons
 * and the combo box together.
 */
public void  _setenabled(boolean _value) throws Exception{
ResumableSub_setEnabled rsub = new ResumableSub_setEnabled(this,_value);
rsub.resume(ba, null);
}
public static class ResumableSub_setEnabled extends BA.ResumableSub {
public ResumableSub_setEnabled(fsdistanceregulator parent,boolean _value) {
this.parent = parent;
this._value = _value;
}
fsdistanceregulator parent;
boolean _value;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
//C
this.state = -1;
Common.WaitFor("complete", ba, this, parent._isready());
this.state = 1;
return;
case 1:
//C
this.state = -1;
_result = (Boolean) result[0];
parent._wheelview.setScrollEnabled(_value);
parent._plusminus._setenabled(_value);
parent._btnminusmeter.setEnabled(_value);
parent._btnplusmeter.setEnabled(_value);
parent._combobox._setenabled(_value);
if (true) break;
            }
        }
    }
}
/**
 * Once ready, switches the visible control and pushes the current value into the control now
 * shown.
 */
public void  _setregulatortyp(String _regulatortyp) throws Exception{
ResumableSub_setRegulatorTyp rsub = new ResumableSub_setRegulatorTyp(this,_regulatortyp);
rsub.resume(ba, null);
}
public static class ResumableSub_setRegulatorTyp extends BA.ResumableSub {
public ResumableSub_setRegulatorTyp(fsdistanceregulator parent,String _regulatortyp) {
this.parent = parent;
this._regulatortyp = _regulatortyp;
}
fsdistanceregulator parent;
String _regulatortyp;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
//C
this.state = 1;
Common.WaitFor("complete", ba, this, parent._isready());
this.state = 9;
return;
case 9:
//C
this.state = 1;
_result = (Boolean) result[0];
parent._regulatorview = _regulatortyp;
// The comparisons use String.equals and are case-sensitive; a string that matches none of the
// three hides every control and matches no branch of the switch below.
parent._plusminus._baseview.setVisible(parent._regulatorview.equals(parent._regulatortyp_plusminus));
parent._wheelview.asConcreteView().setVisible(parent._regulatorview.equals(parent._regulatortyp_wheelview));
parent._pnlcombobox.setVisible(parent._regulatorview.equals(parent._regulatortyp_combobox));
if (true) break;

case 1:
//select
this.state = 8;
// The index follows the argument order: 0 is the wheel, 1 is plus/minus and 2 is the combo box.
switch (BA.switchObjectToInt(parent._regulatorview,parent._regulatortyp_wheelview,parent._regulatortyp_plusminus,parent._regulatortyp_combobox)) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 7;
if (true) break;
}
}
if (true) break;

case 3:
//C
this.state = 8;
parent._wheelview.setValue(BA.NumberToString(parent._selectedvalue));
 if (true) break;

case 5:
//C
this.state = 8;
parent._plusminus._setvalue(parent._selectedvalue);
 if (true) break;

case 7:
//C
this.state = 8;
// The combo box gets both its value and its displayed text.
parent._combobox._setvalue(BA.NumberToString(parent._selectedvalue));
parent._combobox._settext(BA.NumberToString(parent._selectedvalue));
 if (true) break;

case 8:
//C
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Once ready, stores the value and passes it to the control for the current mode; it does not call
 * ValueChanged itself.
 */
public void  _setselectedvalue(int _value) throws Exception{
ResumableSub_setSelectedValue rsub = new ResumableSub_setSelectedValue(this,_value);
rsub.resume(ba, null);
}
public static class ResumableSub_setSelectedValue extends BA.ResumableSub {
public ResumableSub_setSelectedValue(fsdistanceregulator parent,int _value) {
this.parent = parent;
this._value = _value;
}
fsdistanceregulator parent;
int _value;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
//C
this.state = 1;
Common.WaitFor("complete", ba, this, parent._isready());
this.state = 9;
return;
case 9:
//C
this.state = 1;
_result = (Boolean) result[0];
parent._selectedvalue = _value;
if (true) break;

case 1:
//select
this.state = 8;
switch (BA.switchObjectToInt(parent._regulatorview,parent._regulatortyp_wheelview,parent._regulatortyp_plusminus,parent._regulatortyp_combobox)) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 7;
if (true) break;
}
}
if (true) break;

case 3:
//C
this.state = 8;
parent._wheelview.setValue(BA.NumberToString(_value));
 if (true) break;

case 5:
//C
this.state = 8;
parent._plusminus._setvalue(_value);
 if (true) break;

case 7:
//C
this.state = 8;
// Unlike setRegulatorTyp, this branch sets only the combo box value and not its text.
parent._combobox._setvalue(BA.NumberToString(_value));
 if (true) break;

case 8:
//C
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Ignored while the wheel is hidden, so a hidden wheel cannot overwrite the value; otherwise the
 * value is stored and ValueChanged is raised.
 */
public String  _wheelview_roll(Object _value) throws Exception{
if (_wheelview.asConcreteView().getVisible()==Common.False) { 
if (true) return "";};
_selectedvalue = (int) (BA.ObjectToNumber(_value));
if (_xui.SubExists(ba,_callbacktarget,_eventname+"_ValueChanged",(int) (1))) { 
Common.CallSubNew2(ba,_callbacktarget,_eventname+"_ValueChanged",(Object)(_selectedvalue));
 };
return "";
}
/**
 * Records the event sender and answers SubNotFound for every name, so no sub is dispatched through
 * this delegator.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
