/*
 * A radio-button-style control built on a host panel. Initialization places an inner panel over
 * the host, puts an icon label and a text label inside it, and tags the inner panel with this
 * object. Checking a control walks the views under the host panel's parent and resets each one
 * tagged with this class to the unchecked glyph. It then marks itself checked, so controls that
 * share a parent behave as one exclusive group. Icon and text colors come from _applystate, which
 * passes each color through mpmallg._gettintcolor together with the initialized flag.
 */
package fg.speedpilot_lite;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the framework can route sub calls here; callSub records the sender
 * and reports that it handles no sub itself.
 */
public class clspmrbtn extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one method table; it is filled by reflection the first time
     * any instance initializes.
     */
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only on the first call, so calling _initialize again reuses the existing
        // BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clspmrbtn");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Both branches run class_globals, which creates the wrapper objects that _initialize then
        // sets up.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", clspmrbtn.class).invoke(this, new Object[] {null});
            return;
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
public Common __c = null;
public PanelWrapper pnlClass = null;
public LabelWrapper _lbltext = null;
public LabelWrapper iconLabel = null;
public boolean checked = false;
public String glyphChecked = "";
public String glyphUnchecked = "";
public B4XViewWrapper.XUI xui = null;
public Object eventTarget = null;
public String eventName = "";
public boolean initialized = false;
public PanelWrapper basePanel = null;
public Object tagValue = null;
public int savedColor = 0;
public int uncheckedColor = 0;
/**
 * Used for the icon only while the control is both initialized and checked.
 */
public int checkedColor = 0;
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

public boolean  _getchecked() throws Exception{
return checked;
}
public int  _getuncheckedcolor() throws Exception{
return uncheckedColor;
}
public boolean  _getinitialized() throws Exception{
return initialized;
}
public B4XViewWrapper.B4XFont  _getlabelfont() throws Exception{
// Wraps the native label in a B4XViewWrapper to reach its font. The other font getters truncate
// the float size to int.
return ((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(_lbltext.getObject())))).getFont();
}
public int  _geticonfontsize() throws Exception{
return (int)(((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(iconLabel.getObject())))).getFont().getSize());
}
/**
 * Geometry getters read basePanel, not pnlClass; _updatelayout keeps pnlClass sized to basePanel.
 */
public int  _getheight() throws Exception{
return basePanel.getHeight();
}
public int  _getleft() throws Exception{
return basePanel.getLeft();
}
public ConcreteViewWrapper  _getparentview() throws Exception{
return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(pnlClass.getParent()));
}
public Object  _gettagvalue() throws Exception{
return tagValue;
}
public String  _gettext() throws Exception{
return _lbltext.getText();
}
public int  _gettextcolor() throws Exception{
return _lbltext.getTextColor();
}
public int  _getlabelfontsize() throws Exception{
return (int)(((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(_lbltext.getObject())))).getFont().getSize());
}
public int  _gettop() throws Exception{
return basePanel.getTop();
}
public boolean  _getvisible() throws Exception{
return basePanel.getVisible();
}
public int  _getwidth() throws Exception{
return basePanel.getWidth();
}
/**
 * The host panel _p must already have its final size and a parent, because child sizes are
 * computed from its current width and height and _refreshgroup reads its parent.
 */
public String  _initialize(BA _ba,Object _eventobj,PanelWrapper _p,String _evt) throws Exception{
innerInitialize(_ba);
int _pcolor = 0;
// These fields must be set before _refreshgroup runs at the end. That call finishes with
// _applystate(initialized), which needs initialized to be true before checkedColor can be chosen.
checked = Common.False;
eventTarget = _eventobj;
eventName = _evt;
initialized = Common.True;
basePanel = _p;
// the unchecked color contrasts with the host panel's color
_pcolor = savedColor = ((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(_p.getObject())))).getColor();
// This is an exact comparison: only pure white gets a black unchecked color, and any other host
// color, even near-white, gets white.
if (_pcolor==Common.Colors.White) { 
uncheckedColor = Common.Colors.Black;
 }else {
uncheckedColor = Common.Colors.White;
 };
// FontAwesome glyphs for the two states
glyphChecked = BA.ObjectToString(Common.Chr((int) (61842)));
glyphUnchecked = BA.ObjectToString(Common.Chr((int) (61915)));
// An empty event name means the label raises no events. Taps are handled by pnlClass, whose
// "pnlClass" prefix leads to _pnlclass_click.
iconLabel.Initialize(ba,"");
((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(iconLabel.getObject())))).setFont(B4XViewWrapper.XUI.CreateFontAwesome((float) (mpmallg._titletextsize)));
iconLabel.setTextColor(Common.Colors.White);
((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(iconLabel.getObject())))).SetTextAlignment("CENTER","CENTER");
_lbltext.Initialize(ba,"");
_lbltext.setSingleLine(Common.False);
((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(_lbltext.getObject())))).setFont(B4XViewWrapper.XUI.CreateDefaultFont((float) (mpmallg._captiontextsize)));
_lbltext.setTextColor(mpmallg._textcolor);
((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(_lbltext.getObject())))).SetTextAlignment("CENTER","LEFT");
_lbltext.setText(BA.ObjectToCharSequence(""));
pnlClass.Initialize(ba,"pnlClass");
// The icon is a 30dip square at the left edge, vertically centered. For a 60dip-high host its top
// is (60-30)/2 = 15dip.
pnlClass.AddView((View)(iconLabel.getObject()),(int) (0),(int) ((_p.getHeight()-Common.DipToCurrent((int) (30)))/(double)2),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)));
// The text label starts at 35dip and is initially the host width minus 35dip. For a 200dip host
// that gives 165dip, which _updatelayout then narrows to 160dip.
pnlClass.AddView((View)(_lbltext.getObject()),Common.DipToCurrent((int) (35)),(int) (0),(int) (_p.getWidth()-Common.DipToCurrent((int) (35))),_p.getHeight());
// This tag is how _refreshgroup finds this object among the parent's views.
pnlClass.setTag(this);
basePanel.AddView((View)(pnlClass.getObject()),(int) (0),(int) (0),_p.getWidth(),_p.getHeight());
_updatelayout();
// A newly initialized control checks itself and unchecks the others in the same parent, so the
// last one initialized there starts checked.
_refreshgroup();
return "";
}
public String  _refreshgroup() throws Exception{
PanelWrapper _parent = null;
BA.IterableList group;
int index;
int groupLen;
ConcreteViewWrapper _view = null;
clspmrbtn _button = null;
// unchecks every button of this kind in the parent, then checks this one
_parent = new PanelWrapper();
// The parent is cast to ViewGroup, so basePanel must already be attached to a parent.
_parent = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(basePanel.getParent()));
_view = new ConcreteViewWrapper();
group = _parent.GetAllViewsRecursive();
index = 0;
groupLen = group.getSize();
// The loop also reaches this control's own pnlClass, so this control is reset here and then
// checked below.
for (; index < groupLen;index++){
_view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group.Get(index)));
if (_view.getTag() instanceof clspmrbtn) { 
_button = (clspmrbtn) _view.getTag();
_button.iconLabel.setText(BA.ObjectToCharSequence(glyphUnchecked));
_button.checked = Common.False;
// Each other button is tinted with this instance's uncheckedColor, combined with that button's own
// initialized flag.
_button.iconLabel.setTextColor(mpmallg._gettintcolor(ba,uncheckedColor,_button._getinitialized()));
 };
 }
;
iconLabel.setText(BA.ObjectToCharSequence(glyphChecked));
checked = Common.True;
_applystate(initialized);
return "";
}
public String  _pnlclass_click() throws Exception{
// Clicks are ignored until initialized. Because _applystate(false) clears initialized, passing
// false there also disables clicks.
if (Common.Not(initialized)) { 
return "";};
_refreshgroup();
// The event is raised only if the target has a one-argument sub named eventName_CheckedChange.
// Since _refreshgroup has just run, the value passed is true.
if (B4XViewWrapper.XUI.SubExists(ba,eventTarget,eventName+"_CheckedChange",(int) (1))) { 
Common.CallSubNew2(ba,eventTarget,eventName+"_CheckedChange",(Object)(checked));
 };
return "";
}
public String  _setchecked(boolean _value) throws Exception{
checked = _value;
// Checking refreshes the group; unchecking only redraws this button.
if (_value) { 
_refreshgroup();
 }else {
iconLabel.setText(BA.ObjectToCharSequence(glyphUnchecked));
_applystate(initialized);
 };
return "";
}
public String  _setuncheckedcolor(int _val) throws Exception{
uncheckedColor = _val;
return "";
}
/**
 * Stores the flag, then picks colors. For example, initialized and checked gives checkedColor for
 * the icon. Not initialized gives uncheckedColor for the icon. The text label always uses
 * uncheckedColor, and both colors go through the tint helper.
 */
public String  _applystate(boolean _initialized1) throws Exception{
int _iconcolor = 0;
int _labelcolor = 0;
initialized = _initialized1;
_iconcolor = (_initialized1 && checked) ? checkedColor : uncheckedColor;
_iconcolor = mpmallg._gettintcolor(ba,_iconcolor,_initialized1);
_labelcolor = mpmallg._gettintcolor(ba,uncheckedColor,_initialized1);
iconLabel.setTextColor(_iconcolor);
_lbltext.setTextColor(_labelcolor);
return "";
}
public String  _setlabelfont(B4XViewWrapper.B4XFont _font) throws Exception{
((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(_lbltext.getObject())))).setFont(_font);
return "";
}
public String  _seticonfontsize(int _size) throws Exception{
((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(iconLabel.getObject())))).setFont(B4XViewWrapper.XUI.CreateFontAwesome((float) (_size)));
return "";
}
public String  _setheight(int _val) throws Exception{
// Heights below 40dip are raised to 40dip; for example, a request for 30dip yields 40dip. Width is
// clamped the same way below.
if (_val<Common.DipToCurrent((int) (40))) { 
basePanel.setHeight(Common.DipToCurrent((int) (40)));
 }else {
basePanel.setHeight(_val);
 };
_updatelayout();
return "";
}
public String  _setleft(int _val) throws Exception{
// Position changes move basePanel as a whole, so no relayout is needed.
basePanel.setLeft(_val);
return "";
}
public String  _settagvalue(Object _val) throws Exception{
tagValue = _val;
return "";
}
public String  _settext(String _val) throws Exception{
_lbltext.setText(BA.ObjectToCharSequence(_val));
return "";
}
public String  _settextcolor(int _val) throws Exception{
_lbltext.setTextColor(_val);
return "";
}
public String  _setlabelfontsize(int _size) throws Exception{
((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(_lbltext.getObject())))).setFont(B4XViewWrapper.XUI.CreateDefaultFont((float) (_size)));
return "";
}
public String  _setcheckedcolor(int _val) throws Exception{
checkedColor = _val;
return "";
}
public String  _settop(int _val) throws Exception{
basePanel.setTop(_val);
return "";
}
public String  _setvisible(boolean _visible) throws Exception{
basePanel.setVisible(_visible);
return "";
}
public String  _setwidth(int _val) throws Exception{
if (_val<Common.DipToCurrent((int) (40))) { 
basePanel.setWidth(Common.DipToCurrent((int) (40)));
 }else {
basePanel.setWidth(_val);
 };
_updatelayout();
return "";
}
public String  _updatelayout() throws Exception{
pnlClass.setWidth(basePanel.getWidth());
pnlClass.setHeight(basePanel.getHeight());
// The text width is the inner width minus 40dip, while _initialize used 35dip.
_lbltext.setWidth((int) (pnlClass.getWidth()-Common.DipToCurrent((int) (40))));
_lbltext.setHeight(pnlClass.getHeight());
// Centers a 32dip box, whereas _initialize centered 30dip. At 60dip height the icon top moves from
// 15dip to 14dip.
iconLabel.setTop((int) ((pnlClass.getHeight()-Common.DipToCurrent((int) (32)))/(double)2));
return "";
}
/**
 * Resets all state to fresh wrappers and defaults; it runs from innerInitialize before any setup.
 */
public String  _class_globals() throws Exception{
pnlClass = new PanelWrapper();
_lbltext = new LabelWrapper();
iconLabel = new LabelWrapper();
checked = false;
glyphChecked = "";
glyphUnchecked = "";
xui = new B4XViewWrapper.XUI();
eventTarget = new Object();
eventName = "";
initialized = false;
basePanel = new PanelWrapper();
tagValue = new Object();
savedColor = 0;
uncheckedColor = 0;
// The only non-zero color default; uncheckedColor is derived later in _initialize.
checkedColor = (int) (0xff00d254);
return "";
}
}
