/*
 * A checkable radio button with a drawn circle. When the designer creates it, an inner panel is
 * added to the base view. That panel holds an image view, where a bitmap shows the ring and an
 * optional dot, and a label copied from the designer label. Buttons form a group through their
 * shared parent view: each base view's tag points at its fsradiobutton, so any instance can find
 * and uncheck its siblings. A click or a call to _setchecked goes through _updategroup and then
 * redraws. A click also raises EventName_CheckedChange on the event target when that sub exists.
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
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.bitmapcreator;

import java.lang.reflect.Method;
import java.util.HashMap;

public class fsradiobutton extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub-name-to-method map is loaded by the first instance and reused by every
     * later one.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once, then always runs class_globals, which resets every
     * field to its default. In shell mode it calls the method through reflection; otherwise it
     * raises the event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.fsradiobutton");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fsradiobutton.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    public String _eventname = "";
    public Object _eventtarget = null;
    public B4XViewWrapper _baseview = null;
    public B4XViewWrapper.XUI _xui = null;
    public Object _tag = null;
    public fstextresizer _textresizer = null;
    public PanelWrapper _panel1 = null;
    public LabelWrapper _lbltext = null;
    public ImageViewWrapper _img = null;
    public PanelWrapper _panel = null;
    public boolean _enabled = false;
    public boolean _checked = false;
    public int _circlewidth = 0;
    public int _circleheight = 0;
    public bitmapcreator _circle = null;
    public float _stroke = 0f;
    public int _dotcolor = 0;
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
     * Panel1 is at least as tall as the circle. The image is centred vertically, for example
     * height 60 and circle height 24 give top (60-24)/2 = 18. The label starts 35 dip from the
     * left and shrinks its width by the same amount.
     */
    public String  _base_resize(double _width,double _height) throws Exception{
B4XViewWrapper _label = null;
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _panel1.getObject())).SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (__c.Max(_height,_circleheight)));
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _img.getObject())).SetLayoutAnimated((int) (0),(int) (0),(int) ((_height-_circleheight)/(double)2),_circlewidth,_circleheight);
_label = new B4XViewWrapper();
_label = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(_label, (_lbltext.getObject()));
_label.SetLayoutAnimated((int) (0),__c.DipToCurrent((int) (35)),(int) (0),(int) (_width-__c.DipToCurrent((int) (35))),(int) (_height));
return "";
}
public String  _class_globals() throws Exception{
_eventname = "";
_eventtarget = new Object();
_baseview = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_tag = new Object();
_textresizer = new fstextresizer();
_panel1 = new PanelWrapper();
_lbltext = new LabelWrapper();
_img = new ImageViewWrapper();
_panel = new PanelWrapper();
_enabled = false;
_checked = false;
// Ring bitmap size. _drawradio uses half the height as the ring radius.
_circlewidth = __c.DipToCurrent((int) (24));
_circleheight = __c.DipToCurrent((int) (24));
_circle = new bitmapcreator();
_stroke = (float) (0);
// Default dot color as an ARGB int. _setdotcolor replaces it.
_dotcolor = -16723372;
return "";
}
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
_baseview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
// The designer's own tag is kept in _tag before the tag is overwritten with this instance.
// _updategroup finds buttons through that tag.
_tag = _baseview.getTag();
_baseview.setTag(this);
_baseview.SetColorAndBorder(__c.Colors.Transparent,(int) (0),__c.Colors.Transparent,(int) (0));
// the view that holds this radio button; its children form the group
_panel = new PanelWrapper();
// The base view must already have a parent, and that parent must be a ViewGroup, or this cast
// fails.
_panel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(_panel, (ViewGroup)(_baseview.getParent().getObject()));
_textresizer._initialize(ba);
_img.Initialize(ba,"Img");
// The designer properties Checked and Enabled set the initial state. _drawradio below draws
// according to Checked.
_checked = BA.ObjectToBoolean(_props.Get((Object)("Checked")));
_enabled = BA.ObjectToBoolean(_props.Get((Object)("Enabled")));
_lbltext.Initialize(ba,"");
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbltext.getObject())).SetTextAlignment("CENTER","LEFT");
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbltext.getObject())).setFont(((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject())).getFont());
// The designer label only supplies text, color and font. It is not added as a child view.
_lbltext.setText(BA.ObjectToCharSequence(_lbl.getText()));
_lbltext.setTextColor(_lbl.getTextColor());
_circle._initialize(ba,_circlewidth,_circleheight);
// Stroke is the UI scale, so the ring is 3*scale wide and the dot radius is 5*scale. At scale 2
// that gives a 6 px ring and a 10 px dot radius.
_stroke = B4XViewWrapper.XUI.getScale();
_lbltext.setSingleLine(__c.False);
_panel1.Initialize(ba,"pnlClass");
_baseview.AddView((View)(_panel1.getObject()),(int) (0),(int) (0),_baseview.getWidth(),_baseview.getHeight());
_panel1.AddView((View)(_img.getObject()),(int) (0),(int) ((_baseview.getHeight()-_circlewidth)/(double)2),_circlewidth,_circleheight);
_panel1.AddView((View)(_lbltext.getObject()),__c.DipToCurrent((int) (35)),(int) (0),_baseview.getWidth()-35,_baseview.getHeight());
_drawradio(this,_checked);
// Runs the resize layout once so the children match the current size.
_base_resize(_baseview.getWidth(),_baseview.getHeight());
return "";
}
/**
 * Draws into _radio's image view but uses this instance's bitmap, stroke and dot color. Siblings
 * drawn from _updategroup therefore take the caller's settings.
 */
public String  _drawradio(fsradiobutton _radio,boolean _drawdot) throws Exception{
// Re-initializing the bitmap and filling it transparent clears any earlier dot before the redraw.
_circle._initialize(ba,_circlewidth,_circleheight);
_circle._drawrect(_circle._targetrect,__c.Colors.Transparent,__c.True,(int) (0));
// outer ring in the label's text color
_circle._drawcircle((float) (_circle._mwidth/(double)2),(float) (_circle._mheight/(double)2),(int) (_circle._mheight/(double)2),_radio._lbltext.getTextColor(),__c.False,(int) (_stroke*3));
if (_drawdot) { 
// Filled dot, drawn only for the checked state.
_circle._drawcircle((float) (_circle._mwidth/(double)2),(float) (_circle._mheight/(double)2),(float) (_stroke*5),_dotcolor,__c.True,(int) (_stroke*3));
 };
_circle._setbitmaptoimageview(_circle._getbitmap(),(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (_radio._img.getObject())));
return "";
}
public boolean  _getchecked() throws Exception{
return _checked;
}
public boolean  _getenabled() throws Exception{
return _enabled;
}
public B4XViewWrapper.B4XFont  _getfont() throws Exception{
return ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbltext.getObject())).getFont();
}
/**
 * Size and position getters read panel1, not the base view.
 */
public int  _getheight() throws Exception{
return _panel1.getHeight();
}
public int  _getleft() throws Exception{
return _panel1.getLeft();
}
public String  _gettext() throws Exception{
return _lbltext.getText();
}
public int  _gettextcolor() throws Exception{
return _lbltext.getTextColor();
}
public int  _gettextfontsize() throws Exception{
return (int) (((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbltext.getObject())).getFont().getSize());
}
public int  _gettop() throws Exception{
return _panel1.getTop();
}
public boolean  _getvisible() throws Exception{
return _panel1.getVisible();
}
public int  _getwidth() throws Exception{
return _panel1.getWidth();
}
/**
 * Must be called before the designer creates the view, because innerInitialize resets all fields
 * to their defaults.
 */
public String  _initialize(BA _ba,Object _targetmodule,String _eventname1) throws Exception{
innerInitialize(_ba);
_eventname = _eventname1;
_eventtarget = _targetmodule;
return "";
}
// Unchecks every radio button in the parent view and returns how many were found;
// with more than one, this button becomes the checked one.
public int  _updategroup() throws Exception{
fsradiobutton _radio = null;
ConcreteViewWrapper _view = null;
int _count = 0;
_view = new ConcreteViewWrapper();
_count = 0;
{
// Walks every descendant of the parent, nested ones included. The list also contains this button's
// own base view, so a button with no siblings still counts as 1.
final BA.IterableList group5 = _panel.GetAllViewsRecursive();
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group5.Get(index5)));
if (_view.getTag() instanceof fsradiobutton) { 
_radio = (fsradiobutton)(_view.getTag());
_drawradio(_radio,__c.False);
_radio._checked = __c.False;
_count = (int) (_count+1);
 };
 }
};
// With siblings present, this button is checked no matter what state was requested.
if (_count>1) { 
_drawradio(this,__c.True);
_checked = __c.True;
 };
// Reapplies the enabled alpha after the group redraw.
_setenabled(_enabled);
return _count;
}
public B4XViewWrapper  _parent() throws Exception{
return _baseview.getParent();
}
/**
 * Clicks are ignored while disabled. A lone button toggles. In a group, _updategroup returns more
 * than 1 and has already checked this button, so _k is discarded and clicking a checked button
 * leaves it checked.
 */
public String  _pnlclass_click() throws Exception{
boolean _k = false;
if (__c.Not(_enabled)) { 
return "";};
_k = __c.Not(_checked);
if (_updategroup()==1) { 
_drawradio(this,_k);
_checked = _k;
 };
// The event is raised only if the target has a sub with this name taking one argument. It receives
// the final _checked value.
if (_xui.SubExists(ba,_eventtarget,_eventname+"_CheckedChange",(int) (1))) { 
__c.CallSubNew2(ba,_eventtarget,_eventname+"_CheckedChange",(Object)(_checked));
 };
return "";
}
public String  _setchecked(boolean _check) throws Exception{
// A lone button, or one being unchecked, is redrawn with the requested state; a checked one in a
// group already got its dot from _updategroup, so picture and flag agree.
if (_updategroup()==1 || __c.Not(_check)) { 
_drawradio(this,_check);};
// In a group, unchecking one button also leaves its siblings unchecked, because _updategroup
// cleared all of them.
_checked = _check;
return "";
}
/**
 * The alpha change is immediate (duration 0). Being disabled only dims the view; clicks are
 * blocked by the _enabled test in _pnlclass_click.
 */
public String  _setenabled(boolean _enable) throws Exception{
_enabled = _enable;
if (_enable) { 
_baseview.SetAlphaAnimated((int) (0),(float) (1));
 }else {
_baseview.SetAlphaAnimated((int) (0),(float) (0.6));
 };
return "";
}
public String  _setfont(B4XViewWrapper.B4XFont _font) throws Exception{
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbltext.getObject())).setFont(_font);
return "";
}
/**
 * Heights below 40 dip are raised to 40 dip. Only panel1 is resized, not the base view.
 */
public String  _setheight(int _height1) throws Exception{
if (_height1<__c.DipToCurrent((int) (40))) { 
_panel1.setHeight(__c.DipToCurrent((int) (40)));
 }else {
_panel1.setHeight(_height1);
 };
return "";
}
public String  _setleft(int _left1) throws Exception{
_panel1.setLeft(_left1);
return "";
}
public String  _settext(String _txt) throws Exception{
_lbltext.setText(BA.ObjectToCharSequence(_txt));
return "";
}
public String  _settextcolor(int _color1) throws Exception{
_lbltext.setTextColor(_color1);
return "";
}
/**
 * CreateFont2 keeps the current typeface and changes only its size.
 */
public String  _settextfontsize(int _fontsize) throws Exception{
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbltext.getObject())).setFont(_xui.CreateFont2(((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbltext.getObject())).getFont(),_fontsize));
return "";
}
/**
 * No redraw here. The new color shows at the next _drawradio.
 */
public String  _setdotcolor(int _color1) throws Exception{
_dotcolor = _color1;
return "";
}
public String  _settop(int _top1) throws Exception{
_panel1.setTop(_top1);
return "";
}
public String  _setvisible(boolean _visible1) throws Exception{
_panel1.setVisible(_visible1);
return "";
}
public String  _setwidth(int _width1) throws Exception{
if (_width1<__c.DipToCurrent((int) (40))) { 
_panel1.setWidth(__c.DipToCurrent((int) (40)));
 }else {
_panel1.setWidth(_width1);
 };
return "";
}
/**
 * No sub is dispatched by name here. The sender is stored and the not-found marker is returned.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
