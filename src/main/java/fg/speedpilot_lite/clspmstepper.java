/*
 * Builds one preference row with a stepper: a panel holding a title label, an optional wrapped
 * summary label, a value label and an fsstepper, sized and colored from mpmallg settings.
 * _initialize must run first; it creates the BA, resets the fields through _class_globals, adds
 * the row to mpmallg._preferencelist with its dependency key, and shows the stored value for _key
 * or the given default. _stepper_valuechanged saves each new value and notifies dependents by key,
 * while callSub lets STATUSCHANGED reach _statuschanged, which enables or dims the row.
 */
package fg.speedpilot_lite;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clspmstepper extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share it; it is filled from the class's methods only by the first
     * instance to initialize.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A second initialize call on the same instance keeps the existing BA instead of creating
        // another.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clspmstepper");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, so every field is reset to fresh, uninitialized
        // wrappers before _initialize fills them.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clspmstepper.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public PanelWrapper _panel = null;
public LabelWrapper _lbltitel = null;
public LabelWrapper _lblsummary = null;
public LabelWrapper _lblvalue = null;
public String _key = "";
public fsstepper _stepper = null;
public String _dependencykey = "";
public String _unit = "";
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

public PanelWrapper getPanel() throws Exception{
        return _panel;
    }

public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsummary = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvalue = new anywheresoftware.b4a.objects.LabelWrapper();
_key = "";
_stepper = new fsstepper();
_dependencykey = "";
_unit = "";
_enabled = false;
return "";
}
public int  _gettotalheight() throws Exception{
// The summary height counts only when a summary label was created, for example title 30 + summary
// 40 + value 30 + 10dip padding.
if (_lblsummary.IsInitialized()) { 
return (int) (_lbltitel.getHeight()+_lblsummary.getHeight()+_lblvalue.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }else {
return (int) (_lbltitel.getHeight()+_lblvalue.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _vkey,String _vtitle,String _vsummary,int _vvalue,int _vmaxvalue,int _vstepperviewwidth,String _vdependencykey,String _vunit,boolean _venabled) throws Exception{
innerInitialize(_ba);
mpmallg._preference _dependencyitem = null;
_panel.Initialize(ba,"");
_panel.setColor(mpmallg._itemcolor);
_lbltitel = mpmallg._maketextlabel(ba,_vtitle,"");
// An empty summary leaves _lblsummary uninitialized, and every later IsInitialized check depends
// on that.
if (_vsummary.length()>0) { 
_lblsummary = mpmallg._makewrappedlabel(ba,_vsummary);
 };
_lblvalue = mpmallg._makewrappedlabel(ba,BA.NumberToString(_vvalue));
_stepper._initialize(ba,this,"Stepper");
_stepper._tintcolor = mpmallg._textcolor;
_stepper._setwidth(_vstepperviewwidth);
_stepper._maximumvalue = _vmaxvalue;
_lbltitel.setText(BA.ObjectToCharSequence(_vtitle));
_key = _vkey;
_unit = _vunit;
_dependencykey = _vdependencykey;
_enabled = _venabled;
// Register this item so that changes of its dependency key reach it
_dependencyitem = new mpmallg._preference();
_dependencyitem.Initialize();
_dependencyitem.cls = this;
_dependencyitem.DipendencyKey = _vdependencykey;
mpmallg._preferencelist.Add((Object)(_dependencyitem));
// Title sits at the top, indented 10dip, over the full preference width.
_panel.AddView((View)(_lbltitel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),mpmallg._prefwidth,mpmallg._labelheight);
if (_lblsummary.IsInitialized()) { 
_panel.AddView((View)(_lblsummary.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lbltitel.getHeight(),(int) (mpmallg._prefwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),mpmallg._labelheight);
 };
// The value label takes the left third of the width, 5dip below the title.
_panel.AddView((View)(_lblvalue.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lbltitel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mpmallg._prefwidth/(double)3),mpmallg._labelheight);
// The stepper is first placed at one third of the width and then moved by the layout call below.
_panel.AddView((View)(_stepper._asview().getObject()),(int) (mpmallg._prefwidth/(double)3),_lbltitel.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)),mpmallg._labelheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// Align the stepper to the right edge of the item
_stepper._layoutviews((int) (0),(int) (mpmallg._prefwidth-(_stepper._getwidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))),_stepper._gettop(),_stepper._getwidth(),_stepper._getheight());
// A non-empty stored value overrides the default, so stored "7" with a default of 3 shows 7.
if (mpmallg._preferencemanager._getvalue(_key).equals("") == false) { 
_lblvalue.setText(BA.ObjectToCharSequence(mpmallg._preferencemanager._getvalue(_key)));
 }else {
_lblvalue.setText(BA.ObjectToCharSequence(_vvalue));
 };
// The stepper reads its start value back from the label, so that text must parse as a number or
// parseDouble throws; "7" becomes 7.0 and then 7.
_stepper._setvalue((int) (Double.parseDouble(_lblvalue.getText())));
// Rows without a dependency key keep the default text colors and enabled state.
if (!_vdependencykey.equals("")) { 
_statuschanged();
 };
// The summary height is known only after its text is measured, so the value label is moved below
// it and the stepper placed 5dip above the value label.
if (_lblsummary.IsInitialized()) { 
_lblsummary.setHeight(mpmallg._getlabelheight(ba,_lblsummary,_lblsummary.getText()));
_lblvalue.setTop((int) (_lbltitel.getHeight()+_lblsummary.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_stepper._settop((int) (_lblvalue.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
 };
return "";
}
public String  _statuschanged() throws Exception{
// For example, with unit "on" and enabled false, a stored "on" gives true == false, so the row is
// dimmed and the stepper disabled.
boolean _isnormal = false;
int _tintcolor = 0;
// Without a unit the stored dependency key decides; otherwise its stored value must match the unit as expected by enabled
_isnormal = (_unit.equals("")) ? (mpmallg._preferencemanager._haskey(_dependencykey)) : (_unit.equals(mpmallg._preferencemanager._getvalue(_dependencykey))==_enabled);
// The same tint goes to all labels, so a disabled row reads as dimmed throughout.
_tintcolor = mpmallg._gettintcolor(ba,mpmallg._textcolor,_isnormal);
_stepper._setenabled(_isnormal);
_lbltitel.setTextColor(_tintcolor);
if (_lblsummary.IsInitialized()) { 
_lblsummary.setTextColor(_tintcolor);
 };
_lblvalue.setTextColor(_tintcolor);
return "";
}
/**
 * Named for the "Stepper" event prefix given to the stepper; the value is stored as text under
 * _key before dependents are notified.
 */
public String  _stepper_valuechanged(int _value) throws Exception{
_lblvalue.setText(BA.ObjectToCharSequence(_value));
mpmallg._preferencemanager._updatevalue(_key,BA.NumberToString(_value));
mpmallg._notifydipendency(ba,_key);
return "";
}

  @Override
  public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded before dispatch; any name other than STATUSCHANGED returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "STATUSCHANGED"))
	return _statuschanged();
return BA.SubDelegator.SubNotFound;
}
}
