/*
 * Builds one row of a preference list: a panel holding a title label and an optional wrapped
 * summary label, registered in mpmallg._preferencelist under its dependency key. Clicking the
 * panel starts the target activity. _statuschanged reads the key's flag from
 * mpmallg._preferencemanager and tints both labels to match; when the row is enabled and the flag
 * is set, it also starts the activity. _initialize must run before any other member, because it
 * creates the BA and resets every field through _class_globals.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clscallactivity extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA once per instance and loads the sub table once per class into the shared
     * static htSubs. It then runs _class_globals, by reflection in shell mode and as an event
     * otherwise, so panel and both labels become fresh wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clscallactivity");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clscallactivity.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public PanelWrapper panel = null;
public LabelWrapper _lbltitel = null;
public LabelWrapper _lblsummary = null;
public String dependencyKey = "";
public boolean enabled = false;
public Object targetActivity = null;
public Object sentinelA = null;
public Object sentinelB = null;
public boolean updating = false;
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
public PanelWrapper  getPanel() throws Exception{
return panel;
}
public String  _class_globals() throws Exception{
panel = new PanelWrapper();
_lbltitel = new LabelWrapper();
_lblsummary = new LabelWrapper();
dependencyKey = "";
enabled = false;
targetActivity = new Object();
sentinelA = new Object();
sentinelB = new Object();
updating = false;
return "";
}
/**
 * Adds the summary label's height only when a summary exists, plus 5 dip of padding; for example,
 * a 40 px title and a 60 px summary give 100 px plus 5 dip.
 */
public int  getTotalHeight() throws Exception{
if (_lblsummary.IsInitialized()) { 
return (int) (_lbltitel.getHeight()+_lblsummary.getHeight()+Common.DipToCurrent((int) (5)));
 }else {
return (int) (_lbltitel.getHeight()+Common.DipToCurrent((int) (5)));
 }
}
public String  _initialize(BA _ba,String _title,String _summary,Object _targetactivity,String _dependencykey,boolean _enabled) throws Exception{
innerInitialize(_ba);
// Initializing with the event prefix "pnl" routes taps on the panel to _pnl_click.
panel.Initialize(ba,"pnl");
panel.setColor(mpmallg._itemcolor);
targetActivity = _targetactivity;
_setupview(_title,_summary,_dependencykey,_enabled);
return "";
}
public String  _setupview(String _title,String _summary,String _dependencykey,boolean _enabled) throws Exception{
_lbltitel = mpmallg._maketextlabel(ba,_title,"");
// An empty summary leaves _lblsummary uninitialized, and every later IsInitialized check then
// skips it.
if (_summary.length()>0) { 
_lblsummary = mpmallg._makewrappedlabel(ba,_summary);
 };
dependencyKey = _dependencykey;
enabled = _enabled;
mpmallg._preference _pref = new mpmallg._preference();
_pref.Initialize();
_pref.cls = this;
_pref.DipendencyKey = _dependencykey;
// Each call appends a new entry, so calling this twice for one row registers it twice.
mpmallg._preferencelist.Add(_pref);
// Both labels get a 10 px left margin and the width minus 20; the summary sits directly below the
// title at the title's height.
panel.AddView((android.view.View)(_lbltitel.getObject()),10,(int) (0),(int) (mpmallg._prefwidth -20),mpmallg._iconsize);
if (_lblsummary.IsInitialized()) { 
panel.AddView((android.view.View)(_lblsummary.getObject()),10,_lbltitel.getHeight(),(int) (mpmallg._prefwidth -20),mpmallg._labelheight);
 };
// Refresh the state without opening the target activity
updating = Common.True;
// With an empty key the status is never read, and the labels keep their default colour.
if (Common.Not(_dependencykey.equals(""))) { 
_statuschanged();
 };
updating = Common.False;
if (_lblsummary.IsInitialized()) { 
// Runs after the label is added, so the wrapped height is measured for its final text.
_lblsummary.setHeight(mpmallg._getlabelheight(ba,_lblsummary,_lblsummary.getText()));
 };
return "";
}
public String  _pnl_click() throws Exception{
Common.StartActivity(ba,targetActivity);
return "";
}
public String  _statuschanged() throws Exception{
boolean _active = false;
int _tintcolor = 0;
_active = false;
// When enabled, active follows the flag, and a set flag also opens the activity unless updating is
// true. When disabled, active only mirrors the flag for tinting.
if (enabled) { 
_active = mpmallg._preferencemanager._readflag(dependencyKey);
if (_active) { 
if (Common.Not(updating)) { 
_pnl_click();
 };
 }else {
_active = Common.False;
 };
 }else {
_active = mpmallg._preferencemanager._readflag(dependencyKey);
 };
_tintcolor = mpmallg._gettintcolor(ba,mpmallg._textcolor,_active);
_lbltitel.setTextColor(_tintcolor);
if (_lblsummary.IsInitialized()) { 
_lblsummary.setTextColor(_tintcolor);
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only STATUSCHANGED can be called by name; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "STATUSCHANGED"))
	return _statuschanged();
return BA.SubDelegator.SubNotFound;
}
}
