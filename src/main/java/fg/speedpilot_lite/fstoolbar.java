/*
 * Builds a toolbar custom view inside a designer base panel: a coloured bar with an up-indicator
 * icon on the left, a title and an optional subtitle beside it, icon buttons stacked from the
 * right, and an underline strip below. _initialize must run first, because it sets up the BA
 * context, resets every field through class_globals and creates the button list. Only then can
 * _designercreateview build the child views from the designer property map. _base_resize is the
 * single place that recomputes all positions and font fits; the title, subtitle and button setters
 * re-run only the layout part they affect. Clicks on the indicator and on buttons go to subs on
 * the callback object, named from the stored event name.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class fstoolbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table, shared by all instances: the first instance loads it by reflection and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only once per instance, so calling _initialize again keeps the
        // existing context but still resets the globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.fstoolbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an
        // event. Either way every field below is reset to its starting value.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fstoolbar.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Prefix for the callback subs: "<eventname>_ToolBarClick" and "<eventname>_NavigationItemClick".
 */
public String _eventname = "";
public Object _callback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _designerview = null;
public int _defaultcolorconstant = 0;
public fg.speedpilot_lite.fstextresizer _textresizer = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _fallbackfont = null;
/**
 * Holds the tag the base panel had before _designercreateview replaced it with this instance.
 */
public Object _designertag = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnltoolbar = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _indicatorview = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltitel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _subtitlelabel = null;
/**
 * One of the values 0 (none), 1 (menu) or 2 (back) returned by the getindicator_ getters;
 * _base_resize reads it to place the title.
 */
public int _indicatortype = 0;
public anywheresoftware.b4a.objects.PanelWrapper _underlinepanel = null;
public int _underlinesize = 0;
/**
 * Button labels in the order they were added; index 0 is the rightmost slot.
 */
public anywheresoftware.b4a.objects.collections.List _buttons = null;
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
 * Adds an icon button with the click event prefix "ToolBar", so its clicks reach _toolbar_click,
 * and takes its text colour from the indicator. The tag identifies the button for the later
 * set-by-tag calls and for the click handler.
 */
public String  _addbutton(String _text,String _tag,boolean _usefontawesome) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _b = null;
_b = new anywheresoftware.b4a.objects.LabelWrapper();
_b.Initialize(ba,"ToolBar");
((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _b.getObject())).setFont(_geticonfont(_usefontawesome));
_b.setTextColor(_indicatorview.getTextColor());
((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _b.getObject())).SetTextAlignment("CENTER","CENTER");
_b.setText(BA.ObjectToCharSequence(_text));
_b.setTag(_tag);
// The button is added to the list before its position is computed, so the list size already counts
// it. For example, with a panel 360 wide and a toolbar 56 high, the first button's left is
// 360-56*1=304 and the second's is 248. Each button is height-4dip square, 2dip from the top.
_buttons.Add((Object)(_b.getObject()));
// buttons are stacked from the right edge, one square slot per button
_pnltoolbar.AddView((android.view.View)(_b.getObject()),(int) (_getdesignerpanel().getWidth()-_pnltoolbar.getHeight()*_buttons.getSize()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (_pnltoolbar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_pnltoolbar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// The text resizer fits the icon glyph to the label, with 0.7 as the factor passed.
_textresizer._fitviewtext((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_b.getObject()))),_text,(float) (0.7),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _setfallbackfont(String _file) throws Exception{
// Once this font is loaded, _geticonfont returns it whatever flag is passed, so every later button
// and set-text call uses it instead of FontAwesome or Material Icons.
_fallbackfont = _loadfont(_file,(float) (26),(float) (26));
return "";
}
public String  _addview(Object _view,int _left,int _top,int _width,int _height) throws Exception{
// Raw views go into the bar panel and are not tracked in _buttons, so _layoutbuttons never moves
// them. _clearbuttons still removes them.
_pnltoolbar.AddView((android.view.View)(_view),_left,_top,_width,_height);
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _getdesignerview() throws Exception{
return _designerview;
}
/**
 * Scans every view in the bar, nested ones included, and recolours each view whose tag equals the
 * given tag, not only the first. Any matching view must be a TextView for the cast to succeed.
 */
public String  _setbuttoncolor(String _tag,int _color) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList _lst = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_lst = _pnltoolbar.GetAllViewsRecursive();
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_v.setObject((android.view.View)(_lst.Get(_i)));
if ((_v.getTag()).equals((Object)(_tag))) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
_lbl.setTextColor(_color);
 };
 }
};
return "";
}
/**
 * Uses the same recursive tag match as _setbuttoncolor and gives each match the icon font chosen
 * by the flag and the new icon text.
 */
public String  _setbuttontext(String _tag,String _icon,boolean _usefontawesome) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList _lst = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_lst = _pnltoolbar.GetAllViewsRecursive();
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_v.setObject((android.view.View)(_lst.Get(_i)));
if ((_v.getTag()).equals((Object)(_tag))) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _lbl.getObject())).setFont(_geticonfont(_usefontawesome));
_lbl.setText(BA.ObjectToCharSequence(_icon));
 };
 }
};
return "";
}
/**
 * Recomputes the whole layout for a new size: bar, indicator, title, subtitle, underline, text
 * fits, buttons and then vertical title centring.
 */
public String  _base_resize(double _width,double _height) throws Exception{
int _indicatorsize = 0;
_pnltoolbar.setWidth((int) (_width));
// leave room for the underline below the toolbar
_pnltoolbar.setHeight((int) (_height-_underlinesize));
// Title and subtitle start right after a square indicator as wide as the full height. With no
// indicator they start at a 10dip margin instead.
_indicatorsize = (int) (_height);
if (_indicatortype==_getindicator_none()) { 
_indicatorsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));};
_indicatorview.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_height),_pnltoolbar.getHeight());
_lbltitel.SetLayoutAnimated((int) (0),_indicatorsize,(int) (0),(int) (_width-_height),(int) ((_pnltoolbar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))*0.6));
_subtitlelabel.SetLayoutAnimated((int) (0),_indicatorsize,(int) (0),(int) (_width-_height),(int) ((_pnltoolbar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))*0.4));
((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_underlinepanel.getObject())))).SetLayoutAnimated((int) (0),(int) (0),_pnltoolbar.getHeight(),(int) (_width),_underlinesize);
_textresizer._fitviewtext((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_indicatorview.getObject()))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0c9))),(float) (0.65),anywheresoftware.b4a.keywords.Common.True);
// Title and subtitle fonts are fitted using the sample string "XyZ", which has both tall and
// descending letters, rather than their current text.
_textresizer._fitviewtext((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbltitel.getObject()))),"XyZ",(float) (1),anywheresoftware.b4a.keywords.Common.True);
_textresizer._fitviewtext((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_subtitlelabel.getObject()))),"XyZ",(float) (1),anywheresoftware.b4a.keywords.Common.True);
// Buttons and title centring run last because they read the bar and label heights set above.
_layoutbuttons();
_updatetitlelayout();
return "";
}
public String  _class_globals() throws Exception{
_eventname = "";
_callback = new Object();
_designerview = new anywheresoftware.b4a.objects.B4XViewWrapper();
// This constant is not read anywhere in this class.
_defaultcolorconstant = (int) (-984833);
_textresizer = new fg.speedpilot_lite.fstextresizer();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_fallbackfont = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
_designertag = new Object();
_pnltoolbar = new anywheresoftware.b4a.objects.B4XViewWrapper();
_indicatorview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltitel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_subtitlelabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_indicatortype = 0;
_underlinepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_underlinesize = 0;
_buttons = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _clearbuttons() throws Exception{
// Clears both the tracked list and every child of the bar. The indicator, title, subtitle and
// underline are children of the designer view, not of the bar, so they stay.
_buttons.Clear();
_pnltoolbar.RemoveAllViews();
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont  _loadfont(String _file,float _size,float _scale) throws Exception{
// The scale argument plays no part in the font created here; only the file and size are used.
return _xui.CreateFont(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_file),_size);
}
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont  _geticonfont(boolean _usefontawesome) throws Exception{
// without a loaded fallback font use one of the built-in icon fonts
if (anywheresoftware.b4a.keywords.Common.Not(_fallbackfont.getIsInitialized())) { 
// The flag picks FontAwesome when true and Material Icons when false, both at size 26.
return (_usefontawesome ? _xui.CreateFontAwesome((float) (26)) : _xui.CreateMaterialIcons((float) (26)));};
return _fallbackfont;
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
// Storing this instance as the base panel's tag lets other code get the toolbar object back from
// the view; the old tag is kept in _designertag.
_designerview = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_base.getObject()));
_designertag = _designerview.getTag();
_designerview.setTag(this);
_pnltoolbar = _xui.CreatePanel(ba,"");
_textresizer._initialize(ba);
// The indicator is created with the event name "UpIndicator", so its clicks go to
// _upindicator_click.
_indicatorview = _createnamedlabel("",(int) (26),anywheresoftware.b4a.keywords.Common.Colors.White,_xui.CreateFontAwesome((float) (26)),"UpIndicator");
_lbltitel = _createlabel("",(int) (20),anywheresoftware.b4a.keywords.Common.Colors.White,_xui.CreateDefaultBoldFont((float) (20)));
_subtitlelabel = _createlabel("",(int) (16),(int) (0xffd3d3d3),_xui.CreateDefaultFont((float) (16)));
_underlinepanel.Initialize(ba,"");
// The "Underlinesize" property is given in dip and converted to pixels here. Every other property
// below is read as a colour number.
_underlinesize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (BA.ObjectToNumber(_props.Get((Object)("Underlinesize")))));
// The bar is added to the designer view first and the labels after it, so the labels are drawn on
// top of the bar. The sizes given here are provisional because _base_resize at the end sets every
// position again.
_designerview.AddView((android.view.View)(_pnltoolbar.getObject()),(int) (0),(int) (0),_designerview.getWidth(),_designerview.getHeight());
_designerview.AddView((android.view.View)(_indicatorview.getObject()),(int) (0),(int) (0),_pnltoolbar.getHeight(),(int) (_pnltoolbar.getHeight()-_underlinesize));
_designerview.AddView((android.view.View)(_lbltitel.getObject()),_designerview.getHeight(),(int) (0),(int) (_designerview.getWidth()-_designerview.getHeight()),(int) ((_designerview.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))*0.6));
_designerview.AddView((android.view.View)(_subtitlelabel.getObject()),_designerview.getHeight(),_lbltitel.getHeight(),(int) (_designerview.getWidth()-_designerview.getHeight()),(int) ((_designerview.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))*0.4));
_designerview.AddView((android.view.View)(_underlinepanel.getObject()),(int) (0),(int) (_designerview.getHeight()-_underlinesize),_designerview.getWidth(),_underlinesize);
_pnltoolbar.setColor((int) (BA.ObjectToNumber(_props.Get((Object)("Color")))));
_indicatorview.setTextColor((int) (BA.ObjectToNumber(_props.Get((Object)("MenuColor")))));
_lbltitel.setTextColor((int) (BA.ObjectToNumber(_props.Get((Object)("TitelColor")))));
_subtitlelabel.setTextColor((int) (BA.ObjectToNumber(_props.Get((Object)("SubtitelColor")))));
_underlinepanel.setColor((int) (BA.ObjectToNumber(_props.Get((Object)("Underlinecolor")))));
// The "UpIndicator" property string is mapped to a type, and that sets the icon before the first
// resize, which reads _indicatortype.
_setindicatortype(_indicatorfromstring(BA.ObjectToString(_props.Get((Object)("UpIndicator")))));
_base_resize(_designerview.getWidth(),_designerview.getHeight());
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getdesignerpanel() throws Exception{
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_designerview.getObject()));
}
public int  _getbackgroundcolor() throws Exception{
return _pnltoolbar.getColor();
}
public int  _getindicator_back() throws Exception{
return (int) (2);
}
public int  _getindicator_menu() throws Exception{
return (int) (1);
}
public int  _getindicator_none() throws Exception{
return (int) (0);
}
public int  _indicatorfromstring(String _s) throws Exception{
// Matching is exact: "Menu" gives 1, "Back" gives 2, and anything else, an empty string included,
// gives 0 (none).
switch (BA.switchObjectToInt(_s,"Menu","Back")) {
case 0:
return _getindicator_menu();
case 1:
return _getindicator_back();
default:
return _getindicator_none();
}
}
public String  _getsubtitletext() throws Exception{
return _subtitlelabel.getText();
}
public String  _gettitletext() throws Exception{
return _lbltitel.getText();
}
public int  _gettitlecolor() throws Exception{
// This reads the title label's view colour through getColor, not the text colour that
// _settitlecolor sets.
return _lbltitel.getColor();
}
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont  _gettitlefont() throws Exception{
return _lbltitel.getFont();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback1,String _eventname1) throws Exception{
innerInitialize(_ba);
_eventname = _eventname1;
_callback = _callback1;
// The button list is initialised after innerInitialize, because class_globals replaces _buttons
// with a new, uninitialised List.
_buttons.Initialize();
return "";
}
/**
 * Creates a single-line label with no event name, vertically centred and left-aligned, whose font
 * is the given font re-sized to fontsize.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createlabel(String _text,int _fontsize,int _textcolor,anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _lbl.getObject())).setFont(_xui.CreateFont2(_font,(float) (_fontsize)));
((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _lbl.getObject())).SetTextAlignment("CENTER","LEFT");
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextColor(_textcolor);
_lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _lbl.getObject());
}
/**
 * Same as _createlabel, except that it takes an event name, so the label raises click events, and
 * it centres the text both ways.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createnamedlabel(String _text,int _fontsize,int _textcolor,anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font,String _name) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,_name);
((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _lbl.getObject())).setFont(_xui.CreateFont2(_font,(float) (_fontsize)));
((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _lbl.getObject())).SetTextAlignment("CENTER","CENTER");
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextColor(_textcolor);
_lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _lbl.getObject());
}
/**
 * Re-places buttons with the same slot rule as _addbutton but measures from the bar's width. For
 * example, with a bar 56 high and 360 wide, index 2 has left 360-56*3=192.
 */
public String  _layoutbuttons() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _b = null;
int _i = 0;
_b = new anywheresoftware.b4a.objects.B4XViewWrapper();
{
final int step2 = 1;
final int limit2 = (int) (_buttons.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_b = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _buttons.Get(_i));
_b.SetLayoutAnimated((int) (0),(int) (_pnltoolbar.getWidth()-_pnltoolbar.getHeight()*(_i+1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (_pnltoolbar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_pnltoolbar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// Each button's current text is passed back to the resizer so the glyph fits the new slot size.
_textresizer._fitviewtext((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_b.getObject()))),_b.getText(),(float) (0.7),anywheresoftware.b4a.keywords.Common.True);
 }
};
return "";
}
public String  _setbackgroundcolor(int _color) throws Exception{
_pnltoolbar.setColor(_color);
return "";
}
public String  _setsubtitletext(String _subtitle) throws Exception{
_subtitlelabel.setText(BA.ObjectToCharSequence(_subtitle));
// After the text changes the labels are re-centred, because an empty or non-empty subtitle changes
// where the title sits.
_updatetitlelayout();
return "";
}
public String  _settitletext(String _title) throws Exception{
_lbltitel.setText(BA.ObjectToCharSequence(_title));
_updatetitlelayout();
return "";
}
public String  _settitlecolor(int _color) throws Exception{
_lbltitel.setTextColor(_color);
return "";
}
public String  _settitlefont(anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font) throws Exception{
_lbltitel.setFont(_font);
return "";
}
public String  _setindicatortype(int _indicatortype1) throws Exception{
String _icon = "";
_icon = "";
// The menu and back choices set the icon font at size 28 and leave the label positions to the next
// _base_resize.
if (_indicatortype1==_getindicator_menu()) { 
_indicatorview.setFont(_xui.CreateFontAwesome((float) (28)));
// menu icon
_icon = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0c9)));
 }else 
{ if (_indicatortype1==_getindicator_back()) { 
_indicatorview.setFont(_xui.CreateMaterialIcons((float) (28)));
// back arrow icon
_icon = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c4)));
 }else {
// For none, the title and subtitle are moved at once to the same 10dip margin that _base_resize
// uses for this type.
_lbltitel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_subtitlelabel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_icon = "";
 }};
// Stored only after the icon is chosen. Values other than 1 or 2 are kept as they are but behave
// like none here, and in _base_resize any value other than 0 is placed like an indicator.
_indicatortype = _indicatortype1;
_indicatorview.setText(BA.ObjectToCharSequence(_icon));
return "";
}
public String  _toolbar_click() throws Exception{
// Sender is the clicked button label. It is passed as the single argument to
// "<eventname>_ToolBarClick", so the handler can read its tag.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_ToolBarClick",anywheresoftware.b4a.keywords.Common.Sender(ba));
return "";
}
public String  _updatetitlelayout() throws Exception{
// The title text is set to its own current value before the vertical positions are computed.
_lbltitel.setText(BA.ObjectToCharSequence(_gettitletext()));
// with a subtitle both labels are centered together, otherwise the title alone
if ((_getsubtitletext()).equals("") == false) { 
// Example with a bar 56 high, a title 27 high and a subtitle 18 high: title top = (56-45)/2 = 5.5,
// truncated to 5, and subtitle top = 27+5 = 32.
_lbltitel.setTop((int) ((_pnltoolbar.getHeight()-(_lbltitel.getHeight()+_subtitlelabel.getHeight()))/(double)2));
_subtitlelabel.setTop((int) (_lbltitel.getHeight()+_lbltitel.getTop()));
_subtitlelabel.setText(BA.ObjectToCharSequence(_getsubtitletext()));
 }else {
// With no subtitle the title alone is centred, for example (56-27)/2 = 14.5, truncated to 14. The
// subtitle label is not moved in this case.
_lbltitel.setTop((int) ((_pnltoolbar.getHeight()-_lbltitel.getHeight())/(double)2));
 };
return "";
}
public String  _upindicator_click() throws Exception{
// The navigation event is raised with no arguments, unlike the button event.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_NavigationItemClick");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and then reports that no sub is handled here by name, leaving the BA to call
// subs from the method table loaded in innerInitialize.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
