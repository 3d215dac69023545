/*
 * Implements a custom check box view on the B4A platform. A designer-created base panel holds an
 * inner clickable panel, and that panel holds a drawn check image and a text label.
 * _designercreateview reads the designer properties and builds the children. _base_resize then
 * sizes them, and _refreshstate redraws the box with bitmapcreator and applies the enabled alpha.
 * Clicks on the inner panel toggle _checked and call the owner's <EventName>_CheckedChange sub,
 * and _setchecked goes through the same path.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class fscheckbox extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the sub lookup table is loaded once per class, on the first
     * instance's initialization, and reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built only once per instance, so a repeated call keeps it and only
        // reruns the class globals below.
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.fscheckbox");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals sub is invoked directly by reflection; otherwise it is raised
        // as the class_globals event. Either way every field below is reset to its default.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", fscheckbox.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _panel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _checkimage = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rootview = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public Object _savedtag = null;
public int _textleft = 0;
public int _boxsize = 0;
public b4a.example.bitmapcreator _bitmapcreator = null;
public float _scale = 0f;
public int _fillcolor = 0;
public int _checkcolor = 0;
public boolean _checked = false;
public boolean _enabled = false;
public String _eventname = "";
public Object _eventtarget = null;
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
/**
 * Height is clamped to at least _boxsize, so with the defaults at scale 1 a requested 20 becomes
 * 32. The label then spans from _textleft to 5dip short of the right edge, so a width of 200 gives
 * 200-(5+38)=157. Ends with a redraw through _refreshstate.
 */
public String  _base_resize(double _width,double _height) throws Exception{
_rootview.setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_height,_boxsize)));
_panel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (_rootview.getHeight()));
((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_lbltext.getObject())))).SetLayoutAnimated((int) (0),_textleft,(int) (0),(int) (_width-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+_textleft)),_rootview.getHeight());
_refreshstate();
return "";
}
/**
 * The defaults are a 38dip label offset and a 32dip box, which also size the bitmap in
 * _designercreateview. The control starts unchecked and disabled until the designer properties say
 * otherwise.
 */
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
_checkimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_rootview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_savedtag = new Object();
_textleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38));
_boxsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
_bitmapcreator = new b4a.example.bitmapcreator();
_scale = 0f;
_fillcolor = 0;
// Opaque ARGB value for the check stroke; _setcheckcolor replaces it, but the change shows only on
// the next redraw.
_checkcolor = 0xff00d254;
_checked = false;
_enabled = false;
_eventname = "";
_eventtarget = new Object();
return "";
}
/**
 * Draws into the bitmapcreator, which is sized _textleft by _boxsize, and pushes the result to
 * _checkimage.
 */
public String  _drawcheckimage() throws Exception{
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
b4a.example.bcpath _path = null;
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
// A square with side mheight, centred horizontally; at scale 1 with a 38 by 32 bitmap it runs left
// 3, top 0, right 35, bottom 32.
_r.Initialize((float) ((_bitmapcreator._mwidth/(double)2)-_bitmapcreator._mheight/(double)2),(float) (((int) (_bitmapcreator._mheight/(double)2))-(_bitmapcreator._mheight/(double)2)),(float) ((_bitmapcreator._mwidth/(double)2)+_bitmapcreator._mheight/(double)2),(float) (((int) (_bitmapcreator._mheight/(double)2))+(_bitmapcreator._mheight/(double)2)));
// Clears the previous frame so an unchecked redraw does not keep an old tick.
_bitmapcreator._drawrect(_bitmapcreator._targetrect,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(int) (0));
_path = new b4a.example.bcpath();
// Tick polyline, which at scale 1 runs (6,12) to (19,25) to (38,2); _scale must be set before this
// runs, or every offset collapses to zero.
_path._initialize(ba,(float) (6*_scale),(float) (12*_scale));
_path._lineto((float) (_bitmapcreator._mwidth/(double)2),(float) (_bitmapcreator._mheight-7*_scale));
_path._lineto((float) (_bitmapcreator._mwidth),(float) (2*_scale));
// Draws only the box outline (filled flag false) in _fillcolor, with stroke 3*scale and corner
// radius 6*scale.
_bitmapcreator._drawrectrounded(_r,_fillcolor,anywheresoftware.b4a.keywords.Common.False,(int) (3*_scale),(int) (6*_scale));
if (_checked) { 
_bitmapcreator._drawpath(_path,_checkcolor,anywheresoftware.b4a.keywords.Common.False,(int) (6*_scale));
 };
_bitmapcreator._setbitmaptoimageview(_bitmapcreator._getbitmap(),(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_checkimage.getObject()))));
return "";
}
/**
 * Reads the designer properties BackGroundColor, Color, Checked and Enabled from _props, and
 * copies the font, text and text colour from the designer label.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_rootview = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_base.getObject())));
// Keeps the base panel's original tag and replaces it with this instance, so the view can be
// traced back to the control.
_savedtag = _rootview.getTag();
_rootview.setTag(this);
_rootview.SetColorAndBorder((int) (BA.ObjectToNumber(_props.Get((Object)("BackGroundColor")))),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0));
_checkimage.Initialize(ba,"");
_fillcolor = (int) (BA.ObjectToNumber(_props.Get((Object)("Color"))));
_lbltext.Initialize(ba,"");
((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_lbltext.getObject())))).setFont(((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_lbl.getObject())))).getFont());
_lbltext.setText(BA.ObjectToCharSequence(_lbl.getText()));
_lbltext.setTextColor(_lbl.getTextColor());
((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_lbltext.getObject())))).SetTextAlignment("CENTER","LEFT");
_lbltext.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_checked = BA.ObjectToBoolean(_props.Get((Object)("Checked")));
_enabled = BA.ObjectToBoolean(_props.Get((Object)("Enabled")));
// The event prefix pnlClass routes the inner panel's clicks to _pnlclass_click.
_panel = _xui.CreatePanel(ba,"pnlClass");
_rootview.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),_rootview.getWidth(),_rootview.getHeight());
// The box image is a square of _boxsize minus 10dip (22dip at the defaults), placed 5dip from the
// left and centred vertically; a 40-pixel-high root at scale 1 gives a top of (40-22)/2 = 9.
_panel.AddView((android.view.View)(_checkimage.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) ((_rootview.getHeight()-(_boxsize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))))/(double)2),_boxsize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_boxsize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_panel.AddView((android.view.View)(_lbltext.getObject()),_textleft,(int) (0),_rootview.getWidth()-_boxsize,_rootview.getHeight());
_bitmapcreator._initialize(ba,_textleft,_boxsize);
// Must be set before the resize below, because that call redraws and the drawing multiplies by
// _scale.
_scale = (float) (_xui.getScale());
_base_resize(_rootview.getWidth(),_rootview.getHeight());
return "";
}
public boolean  _getchecked() throws Exception{
return _checked;
}
public boolean  _getenabled() throws Exception{
return _enabled;
}
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont  _getfont() throws Exception{
return ((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_lbltext.getObject())))).getFont();
}
public int  _getheight() throws Exception{
return _rootview.getHeight();
}
public int  _getleft() throws Exception{
return _rootview.getLeft();
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _getlabelview() throws Exception{
return (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_lbltext.getObject())));
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _getparent() throws Exception{
return _rootview.getParent();
}
public String  _gettext() throws Exception{
return _lbltext.getText();
}
public int  _gettextsize() throws Exception{
return (int) (((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_lbltext.getObject())))).getTextSize());
}
public int  _gettop() throws Exception{
return _rootview.getTop();
}
public boolean  _getvisible() throws Exception{
return _rootview.getVisible();
}
public int  _getwidth() throws Exception{
return _rootview.getWidth();
}
/**
 * innerInitialize resets the class globals, so the event name and target are stored after it;
 * values assigned before it would be overwritten.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _eventtag,String _eventname) throws Exception{
innerInitialize(_ba);
this._eventname = _eventname;
_eventtarget = _eventtag;
return "";
}
/**
 * Called from _setwidth and _setheight, while the left and top setters move only the root. Here
 * the label width is the root width minus 40dip, and the label keeps its left offset.
 */
public String  _layoutchildren() throws Exception{
_checkimage.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// centred by the image's own size, as when it was added
_checkimage.setTop((int) ((_rootview.getHeight()-_checkimage.getHeight())/(double)2));
_lbltext.setWidth(_rootview.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbltext.setHeight(_rootview.getHeight());
return "";
}
/**
 * Does nothing while disabled. Otherwise it toggles the state, redraws, and then calls the owner's
 * <EventName>_CheckedChange with the new state if that sub exists with one parameter; for example,
 * event name chk calls chk_CheckedChange(True).
 */
public String  _pnlclass_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_enabled)) { 
return "";};
_checked = anywheresoftware.b4a.keywords.Common.Not(_checked);
_refreshstate();
if (_xui.SubExists(ba,_eventtarget,_eventname+"_CheckedChange",(int) (1))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_eventtarget,_eventname+"_CheckedChange",(Object)(_checked));
 };
return "";
}
/**
 * Redraws first, then reapplies the alpha for the current enabled state.
 */
public String  _refreshstate() throws Exception{
_drawcheckimage();
_setenabled(_enabled);
return "";
}
/**
 * Goes through the click handler, so a change also raises CheckedChange and does nothing while the
 * control is disabled; passing the current value changes nothing.
 */
public String  _setchecked(boolean _ch) throws Exception{
if (_checked!=_ch) { 
_pnlclass_click();};
return "";
}
public String  _setcheckcolor(int _c) throws Exception{
_checkcolor = _c;
return "";
}
/**
 * Sets only the alpha on both the image and the label, 0.3 when disabled and 1 when enabled; it
 * does not redraw the box.
 */
public String  _setenabled(boolean _en) throws Exception{
float _nalpha = 0f;
_enabled = _en;
_nalpha = (float) (0.3);
if (_en) { 
_nalpha = (float) (1);};
((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_checkimage.getObject())))).setAlpha(_nalpha);
((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_lbltext.getObject())))).setAlpha(_nalpha);
return "";
}
public String  _setfont(anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font) throws Exception{
((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_lbltext.getObject())))).setFont(_font);
return "";
}
public String  _setheight(int _h) throws Exception{
_rootview.setHeight(_h);
_layoutchildren();
return "";
}
public String  _setleft(int _l) throws Exception{
_rootview.setLeft(_l);
return "";
}
public String  _settext(String _t) throws Exception{
_lbltext.setText(BA.ObjectToCharSequence(_t));
return "";
}
public String  _settextcolor(int _t) throws Exception{
_lbltext.setTextColor(_t);
return "";
}
public String  _settextsize(int _sz) throws Exception{
((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_lbltext.getObject())))).setTextSize((float) (_sz));
return "";
}
public String  _settop(int _t) throws Exception{
_rootview.setTop(_t);
return "";
}
public String  _setvisible(boolean _vis) throws Exception{
_rootview.setVisible(_vis);
return "";
}
public String  _setwidth(int _width) throws Exception{
_rootview.setWidth(_width);
_layoutchildren();
return "";
}
/**
 * Records the sender and reports every sub name as not found here.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
