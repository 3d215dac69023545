/*
 * Builds and runs one on/off row of a preferences screen. The row is a panel holding a title
 * label, an optional summary label, a value label and a switch. _initialize creates the views and
 * lays them out from sizes held in _mpmallg. It reads the stored flag for _key to set the switch,
 * and adds a record carrying this row and its dependency key to _mpmallg._preferencelist. A panel
 * tap or a switch change shows _texton or _textoff, saves the flag and calls _notifydipendency.
 * _statuschanged, which callSub can reach by name, enables or greys out the row from another
 * stored key.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clspmcheckbox extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it. It is filled from this class's methods by the first
     * instance that initializes and is reused by later ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only on the first call, so calling _initialize again keeps the existing
        // one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clspmcheckbox");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run class_globals, which replaces every view wrapper and resets every text
        // and flag field.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fg.speedpilot_lite.clspmcheckbox.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 

    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblsummary = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblvalue = null;
    public fg.speedpilot_lite.fsswitch _checkbox = null;
    public String _texton = "";
    public String _textoff = "";
    public String _key = "";
    public String _dependencykey = "";
    public String _dependencyvalue = "";
    public boolean _expectedstate = false;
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
public anywheresoftware.b4a.objects.PanelWrapper  _getpnl() throws Exception{
return _pnl;
}
/**
 * Saves the flag under _key before calling _notifydipendency, so any code it reaches that reads
 * the stored flag sees the new value.
 */
public String  _checkbox_valuechanged(boolean _value) throws Exception{
if (_value==__c.True) { 
_lblvalue.setText(BA.ObjectToCharSequence(_texton));
 }else {
_lblvalue.setText(BA.ObjectToCharSequence(_textoff));
 };
_mpmallg._preferencemanager._saveflag(_key,_value);
_mpmallg._notifydipendency(ba,_key);
return "";
}
public String  _class_globals() throws Exception{
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsummary = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvalue = new anywheresoftware.b4a.objects.LabelWrapper();
_checkbox = new fg.speedpilot_lite.fsswitch();
_texton = "";
_textoff = "";
_key = "";
_dependencykey = "";
_dependencyvalue = "";
_expectedstate = false;
_enabled = false;
return "";
}
/**
 * Example: title 40, summary 30 and value 20 give 90 plus DipToCurrent(5). The summary counts only
 * when it was initialized, which happens only for a non-empty summary.
 */
public int  _gettotalheight() throws Exception{
int _height;
int _padding;
if (_lblsummary.IsInitialized()) { 
_height = _lbltitel.getHeight()+_lblsummary.getHeight()+_lblvalue.getHeight();
_padding = __c.DipToCurrent((int) (5));
 }else {
_height = _lbltitel.getHeight()+_lblvalue.getHeight();
_padding = __c.DipToCurrent((int) (5));
 };
return _height+_padding;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _key,String _title,String _summary,String _texton,String _textoff,boolean _showdivider,String _dependencykey,String _dependencyvalue,boolean _expectedstate) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"pnl");
// The panel color is taken from _mpmallg._itemcolor; it is passed straight to setColor.
_pnl.setColor(_mpmallg._itemcolor);
_lbltitel = _mpmallg._maketextlabel(ba,_title,"");
// An empty summary leaves _lblsummary as the uninitialized wrapper from class_globals, and the
// later IsInitialized checks depend on that.
if (_summary.length()>0) { 
_lblsummary = _mpmallg._makewrappedlabel(ba,_summary);};
_lblvalue = _mpmallg._makewrappedlabel(ba,"");
this._key = _key;
this._texton = _texton;
this._textoff = _textoff;
this._dependencykey = _dependencykey;
this._dependencyvalue = _dependencyvalue;
this._expectedstate = _expectedstate;
_enabled = __c.True;
fg.speedpilot_lite.mpmallg._preference _s = new fg.speedpilot_lite.mpmallg._preference();
_s.Initialize();
_s.cls = this;
_s.DipendencyKey = _dependencykey;
_mpmallg._preferencelist.Add((Object)(_s));
_checkbox._initialize(ba,this,"CheckBox");
_checkbox.setChecked(_mpmallg._preferencemanager._readflag(_key));
_checkbox.setTag(_mpmallg._selectedcolor);
// The title is DipToCurrent(65) narrower than _prefwidth, which leaves room for the 55-wide switch
// placed at that same offset.
_pnl.AddView((android.view.View)(_lbltitel.getObject()),__c.DipToCurrent((int) (10)),(int) (0),(int) (_mpmallg._prefwidth-__c.DipToCurrent((int) (65))),_mpmallg._rowheight);
if (_lblsummary.IsInitialized()) { 
_pnl.AddView((android.view.View)(_lblsummary.getObject()),__c.DipToCurrent((int) (10)),_lbltitel.getHeight(),(int) (_mpmallg._prefwidth-__c.DipToCurrent((int) (15))),_mpmallg._labelheight);
 }else {
 };
// The value label starts at the title's height, which is the summary's top; it is moved below the
// summary once the summary's height is measured.
_pnl.AddView((android.view.View)(_lblvalue.getObject()),__c.DipToCurrent((int) (10)),_lbltitel.getHeight(),(int) (_mpmallg._prefwidth-__c.DipToCurrent((int) (85))),_mpmallg._labelheight);
// Centres the 31-high switch within _iconsize, e.g. (48 - 31) / 2 = 8.5, truncated to 8 by the int
// cast.
_pnl.AddView((android.view.View)(_checkbox.getPanel().getObject()),_mpmallg._prefwidth-__c.DipToCurrent((int) (65)),(int) ((_mpmallg._iconsize-__c.DipToCurrent((int) (31)))/(double)2),__c.DipToCurrent((int) (55)),__c.DipToCurrent((int) (31)));
if (_lblsummary.IsInitialized()==__c.True) { 
_lblsummary.setHeight(_mpmallg._getlabelheight(ba,_lblsummary,_lblsummary.getText())+__c.DipToCurrent((int) (5)));
_lblvalue.setTop(_lbltitel.getHeight()+_lblsummary.getHeight());
_checkbox.getPanel().setTop((int) (_lblvalue.getTop()-__c.DipToCurrent((int) (5))));
 }else {
 };
// Rows without a dependency key keep the _enabled value of true set above.
if ((_dependencykey).equals("") == false) { 
_statuschanged();
 }else {
 };
// Sizes the value label for the longer text by character count, so toggling never needs a resize.
// With "On" and "Off" it measures "Off"; with equal lengths it uses _textoff.
if (_texton.length()>_textoff.length()) { 
_lblvalue.setHeight(_mpmallg._getlabelheight(ba,_lblvalue,_texton));
 }else {
_lblvalue.setHeight(_mpmallg._getlabelheight(ba,_lblvalue,_textoff));
 };
// Sets the text directly rather than calling _checkbox_valuechanged, so initialization neither
// saves the flag nor notifies.
if (_checkbox.isChecked()==__c.True) { 
_lblvalue.setText(BA.ObjectToCharSequence(_texton));
 }else {
_lblvalue.setText(BA.ObjectToCharSequence(_textoff));
 };
return "";
}
public String  _pnl_click() throws Exception{
// A disabled row ignores taps entirely.
if (__c.Not(_enabled)) { 
return "";};
_checkbox.setChecked(__c.Not(_checkbox.isChecked()));
// Calls the handler directly, so a tap saves and notifies just like a switch change.
_checkbox_valuechanged(_checkbox.isChecked());
return "";
}
/**
 * Without a dependency value the row is enabled when the dependency's boolean value is true. With
 * one it is enabled when the dependency's string equals it, and _expectedstate is true, or differs
 * from it, and _expectedstate is false.
 */
public String  _statuschanged() throws Exception{
int _color;
if ((_dependencyvalue).equals("")) { 
if (_mpmallg._preferencemanager._readflag(_dependencykey)) { 
_enabled = __c.True;
 }else {
_enabled = __c.False;
 };
 }else {
// Example: _dependencyvalue "km" and a stored "km" give true from equals(). With _expectedstate
// true the row is enabled; with false it is disabled.
if (_dependencyvalue.equals(_mpmallg._preferencemanager._getvalue(_dependencykey))==_expectedstate) { 
_enabled = __c.True;
 }else {
_enabled = __c.False;
 };
 };
// One tint colour computed from _enabled is applied to every label in the row.
_color = _mpmallg._gettintcolor(ba,_mpmallg._textcolor,_enabled);
_checkbox.setEnabled(_enabled);
_lbltitel.setTextColor(_color);
if (_lblsummary.IsInitialized()==__c.True) { 
_lblsummary.setTextColor(_color);
 }else {
 };
_lblvalue.setTextColor(_color);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only STATUSCHANGED can be dispatched by name; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "STATUSCHANGED"))
	return _statuschanged();
		return BA.SubDelegator.SubNotFound;
			

}
}
