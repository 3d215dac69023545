/*
 * Builds one row of a preference screen: a panel holding a title label and, when a summary is
 * given, a wrapped summary label below it. _initialize lays out the row and adds a record pointing
 * to this object and its dependency key to mpmallg._preferencelist. _statuschanged reads the
 * dependency from mpmallg._preferencemanager and tints both labels through mpmallg._gettintcolor.
 * _gettotalheight reports the row's height, and callSub lets _statuschanged be called by name.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class clspmlabel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub table; it is filled the first time any instance
     * runs innerInitialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    
        /**
         * The BA context is created only once per instance, but class_globals runs on every call,
         * so all fields are reset each time.
         */
        private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clspmlabel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fg.speedpilot_lite.clspmlabel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper panel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsummary = null;
public String dependencyKey = "";
public String expectedValue = "";
public boolean matchState = false;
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
panel = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsummary = new anywheresoftware.b4a.objects.LabelWrapper();
dependencyKey = "";
expectedValue = "";
matchState = false;
return "";
}
public PanelWrapper  _getpanel() throws Exception{
return panel;
}
// Title height plus summary height (if present) plus a small margin
public int  _gettotalheight() throws Exception{
if (_lblsummary.IsInitialized()) { 
return (int) (_lbltitel.getHeight()+_lblsummary.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 }else {
return (int) (_lbltitel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 }
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _title,String _summary,String _dependencykey,String _expectedvalue,boolean _matchstate) throws Exception{
// Must come first, because it runs _class_globals, which would wipe the values assigned below.
innerInitialize(_ba);
panel.Initialize(ba,"");
panel.setColor(mpmallg._itemcolor /*int*/ );
_lbltitel = mpmallg._maketextlabel(ba,_title,"");
// With an empty summary, _lblsummary stays the uninitialized wrapper from _class_globals, and
// every later IsInitialized check skips it.
if (_summary.length()>0) { 
_lblsummary = mpmallg._makewrappedlabel(ba,_summary);
 };
dependencyKey = _dependencykey;
expectedValue = _expectedvalue;
matchState = _matchstate;
// Register this label so it is refreshed when its dependency changes
mpmallg._preference _pref = new mpmallg._preference();
_pref.Initialize();
_pref.cls = this;
_pref.DipendencyKey = _dependencykey;
mpmallg._preferencelist.Add(_pref);
// The title sits 10dip in from the left, with width prefwidth minus 20dip, which leaves a 10dip
// margin on each side; its height is the icon size.
panel.AddView((android.view.View)(_lbltitel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (mpmallg._prefwidth /*int*/ -anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),mpmallg._iconsize /*int*/ );
if (_lblsummary.IsInitialized()) { 
// The top is set to the title's height, so the summary starts directly under the title.
panel.AddView((android.view.View)(_lblsummary.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lbltitel.getHeight(),(int) (mpmallg._prefwidth /*int*/ -anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),mpmallg._labelheight /*int*/ );
 };
// Without a dependency key, no tint is applied and the labels keep their default color.
if ((_dependencykey).equals("") == false) { 
_statuschanged();
 };
if (_lblsummary.IsInitialized()) { 
// The height is recomputed from the actual text after the label is added, replacing the fixed
// labelheight used for layout.
_lblsummary.setHeight(mpmallg._getlabelheight(ba,_lblsummary,_lblsummary.getText()));
 };
return "";
}
// Tints the labels depending on whether the dependency preference is satisfied
public String  _statuschanged() throws Exception{
boolean _state = false;
int _c = 0;
_state = false;
// With no expected value, the dependency is treated as a boolean flag.
if ((expectedValue).equals("")) { 
_state = mpmallg._preferencemanager._readflag(dependencyKey);
 }else {
// matchState selects the polarity: expected "km", stored "mph", matchState false gives false ==
// false, so the result is true (enabled).
_state = ((expectedValue).equals(mpmallg._preferencemanager._getvalue(dependencyKey))) == matchState;
 };
_c = mpmallg._gettintcolor(ba,mpmallg._textcolor /*int*/ ,_state);
_lbltitel.setTextColor(_c);
if (_lblsummary.IsInitialized()) { 
_lblsummary.setTextColor(_c);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Exposes _statuschanged by name; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "STATUSCHANGED")) {
return _statuschanged();
}
return BA.SubDelegator.SubNotFound;
}
}
