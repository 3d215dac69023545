/*
 * Holds shared layout sizes, colours and a list of preference entries as static state, along with
 * helpers that build labels, split and re-alpha colours, search maps by value and notify dependent
 * preferences. _process_globals must run first, because it creates _xui and _preferencelist and
 * sets the dip-scaled sizes and text sizes that the label builders read. Each label builder
 * creates a LabelWrapper and views it as a B4XView to set alignment and size. It then returns
 * either the label or the view.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.BA;

public class mpmallg {
private static mpmallg mostCurrent = new mpmallg();
public static int _iconsize = 0;
public static int _labelheight = 0;
/**
 * Row height is the icon height plus the label height plus 10 dip. At a density scale of 2 that is
 * 64 + 52 + 20 = 136 px.
 */
public static int _rowheight = 0;
/**
 * These text sizes stay 0 until _process_globals sets them to 14, 22, 14, 32, 26 and 17. They are
 * not scaled by DipToCurrent.
 */
public static int _smalltextsize = 0;
public static int _mediumtextsize = 0;
public static int _bodytextsize = 0;
public static int _iconfontsize = 0;
public static int _titletextsize = 0;
public static int _captiontextsize = 0;
public static float _scalefactor = 0f;
/**
 * _makeiconlabel needs this to be created before it builds icon fonts.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public static fg.speedpilot_lite.clspreferencemanager _preferencemanager = null;
public static Object _basepanel = null;
/**
 * Holds _preference entries, which _notifydipendency scans in order.
 */
public static anywheresoftware.b4a.objects.collections.List _preferencelist = null;
public static int _prefwidth = 0;
public static int _prefheight = 0;
/**
 * These colours start at 0, which is fully transparent in ARGB. The text and wrapped labels read
 * _textcolor.
 */
public static int _textcolor = 0;
public static int _itemcolor = 0;
public static int _dividercolor = 0;
public static int _categorycolor = 0;
public static int _categorytextcolor = 0;
public static int _selectedcolor = 0;
public static boolean _textsizesfitted = false;
public static anywheresoftware.b4a.objects.collections.List _list = null;
public anywheresoftware.b4a.keywords.Common __c = null;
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
public fg.speedpilot_lite.httputils2service _httputils2service = null;
/**
 * Always throws, so the module can only be used through its static members.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
// Calls StatusChanged on every preference whose dependency key equals the given key.
public static String  _notifydipendency(BA _ba,String _key) throws Exception{
int _i = 0;
mpmallg._preference _p = null;
{
final int step2 = 1;
final int limit2 = (int) (_preferencelist.getSize()-1);
// Iterates the live list, so a StatusChanged handler that adds or
// removes preferences can shift indices or go out of bounds; limit is fixed before the loop
// starts.
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))  ) {
_p = (mpmallg._preference)(_preferencelist.Get(_i));
// Both keys must be non-empty, so an empty key never notifies anything and entries with no
// dependency are skipped. For example, key "A" reaches every entry whose DipendencyKey is "A".
if (_key.equals("")==anywheresoftware.b4a.keywords.Common.False && _p.DipendencyKey.equals("")==anywheresoftware.b4a.keywords.Common.False && _key.equals(_p.DipendencyKey)) { 
// The process-level BA is used when there is one, otherwise the given BA. The sub runs on the
// object held in cls.
anywheresoftware.b4a.keywords.Common.CallSubNew((_ba.processBA == null ? _ba : _ba.processBA),_p.cls,"StatusChanged");
 };
 }
};
if (true) return "";
return "";
}
// Splits a color into its alpha, red, green and blue components.
public static int[]  _getargb(BA _ba,int _colorvalue) throws Exception{
int[] _r = null;
_r = new int[(int) (4)];
// The value is masked before the unsigned shift, so alpha comes out 0..255 instead of negative.
// For example, 0x80FF4020 gives [128, 255, 64, 32].
_r[(int) (0)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_colorvalue,(int) (0xff000000)),(int) (24));
_r[(int) (1)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_colorvalue,(int) (0xff0000)),(int) (16));
_r[(int) (2)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_colorvalue,(int) (0xff00)),(int) (8));
// Blue needs no shift, because the mask alone keeps the low byte.
_r[(int) (3)] = anywheresoftware.b4a.keywords.Common.Bit.And(_colorvalue,(int) (0xff));
if (true) return _r;
return null;
}
/**
 * Measures the text with the label's own TextView, so the label's width and text size affect the
 * result. Returns the larger of that and the current height, so the result is never below the
 * current height; height 40 and measured 90 give 90.
 */
public static int  _getlabelheight(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _text) throws Exception{
anywheresoftware.b4a.objects.StringUtils _stu = null;
int _measuredheight = 0;
_stu = new anywheresoftware.b4a.objects.StringUtils();
_measuredheight = 0;
_measuredheight = _stu.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),(java.lang.CharSequence)(anywheresoftware.b4a.BA.ObjectToCharSequence(_text)));
if (true) return (int) (anywheresoftware.b4a.keywords.Common.Max(_lbl.getHeight(),_measuredheight));
return 0;
}
/**
 * Keeps the RGB of the colour and replaces alpha with 255 when selected or 80 otherwise. For
 * example, 0x33FF0000 gives 0xFFFF0000 when selected and 0x50FF0000 when not.
 */
public static int  _gettintcolor(BA _ba,int _colour,boolean _sel) throws Exception{
int[] _rgb = null;
_rgb = _getargb(_ba,_colour);
if (_sel) { 
if (true) return anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),_rgb[(int) (1)],_rgb[(int) (2)],_rgb[(int) (3)]);
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (80),_rgb[(int) (1)],_rgb[(int) (2)],_rgb[(int) (3)]);
 };
return 0;
}
/**
 * The title colours come from _categorycolor and _categorytextcolor, which _process_globals sets to 0, so they
 * stay transparent until assigned elsewhere.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _maketitlelabel(BA _ba,String _text) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _lblb4xview = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The event name is empty, so this label raises no events.
_lbl.Initialize(_ba,"");
_lblb4xview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblb4xview = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lblb4xview, (_lbl.getObject()));
_lblb4xview.SetTextAlignment("CENTER","LEFT");
_lbl.setColor(_categorycolor);
_lblb4xview.setTextSize((float) (_smalltextsize));
_lbl.setTextColor(_categorytextcolor);
// A leading space keeps the text off the left edge, since no padding is set here.
_lbl.setText(BA.ObjectToCharSequence(" "+_text));
if (true) return _lbl;
return null;
}
/**
 * Returns the B4XView, not the LabelWrapper. The flag picks either the FontAwesome or the Material
 * Icons font at _iconfontsize, and _text is drawn in that font. No text colour is set.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper  _makeiconlabel(BA _ba,String _text,boolean _fontawesome) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _xv = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
_xv = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xv = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_xv, (_lbl.getObject()));
_xv.SetTextAlignment("CENTER","CENTER");
if (_fontawesome) { 
_xv.setFont((anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont)(_xui.CreateFontAwesome((float) (_iconfontsize))));
 }else {
_xv.setFont((anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont)(_xui.CreateMaterialIcons((float) (_iconfontsize))));
 };
_lbl.setText(BA.ObjectToCharSequence(_text));
if (true) return _xv;
return null;
}
/**
 * Same alignment as the title label, but it sets no background colour, uses _textcolor at
 * _mediumtextsize, and is the only builder here that raises events.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _maketextlabel(BA _ba,String _text,String _eventname) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _lblb4xview = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Clicks on the label raise events named after _eventname in the calling module.
_lbl.Initialize(_ba,_eventname);
_lblb4xview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblb4xview = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lblb4xview, (_lbl.getObject()));
_lblb4xview.SetTextAlignment("CENTER","LEFT");
_lbl.setTextColor(_textcolor);
_lblb4xview.setTextSize((float) (_mediumtextsize));
_lbl.setText(BA.ObjectToCharSequence(_text));
if (true) return _lbl;
return null;
}
/**
 * Like _maketextlabel but at _bodytextsize, with no events and with single-line turned off so long
 * text wraps. _getlabelheight can then give the height the wrapped text needs.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _makewrappedlabel(BA _ba,String _text) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _lblb4xview = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
_lblb4xview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblb4xview = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lblb4xview, (_lbl.getObject()));
_lblb4xview.SetTextAlignment("CENTER","LEFT");
_lbl.setTextColor(_textcolor);
_lblb4xview.setTextSize((float) (_bodytextsize));
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
if (true) return _lbl;
return null;
}
// Returns the first key whose value equals the given value, or "" if none does.
public static Object  _getkeybyvalue(BA _ba,anywheresoftware.b4a.objects.collections.Map _m,Object _value) throws Exception{
BA.IterableList _keys = null;
int _safe = 0;
String _n = "";
int _i = 0;
_keys = _m.Keys();
// The key count is read once before the loop.
_safe = _keys.getSize();
{
final int step3 = 1;
final int limit3 = (int) (_safe-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))  ) {
_n = BA.ObjectToString(_keys.Get(_i));
// The first match in key order wins. With {a:1, b:1} and value 1 this returns "a" if "a" comes
// first.
if (_m.Get((Object)(_n)).equals(_value)) { 
if (true) return (Object)(_n);
 };
 }
};
// An empty map or no match gives "" rather than null.
if (true) return (Object)("");
return null;
}
/**
 * Scans the same way as _getkeybyvalue but returns the stored value that matched instead of its
 * key. It returns "" when nothing matches.
 */
public static Object  _findmatchingvalue(BA _ba,anywheresoftware.b4a.objects.collections.Map _m,Object _value) throws Exception{
BA.IterableList _keys = null;
int _safe = 0;
String _n = "";
int _i = 0;
_keys = _m.Keys();
_safe = _keys.getSize();
{
final int step3 = 1;
final int limit3 = (int) (_safe-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))  ) {
_n = BA.ObjectToString(_keys.Get(_i));
if (_m.Get((Object)(_n)).equals(_value)) { 
if (true) return _m.Get((Object)(_n));
 };
 }
};
if (true) return (Object)("");
return null;
}
/**
 * Resets every static to its starting value. DipToCurrent scales dips by screen density, so the
 * icon, label and row sizes depend on the device.
 */
public static String  _process_globals() throws Exception{
_iconsize = (int) (0);
_labelheight = (int) (0);
_rowheight = (int) (0);
_smalltextsize = (int) (0);
_mediumtextsize = (int) (0);
_bodytextsize = (int) (0);
_iconfontsize = (int) (0);
_titletextsize = (int) (0);
_captiontextsize = (int) (0);
_scalefactor = (float) (0);
_iconsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
_labelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26));
_rowheight = (int) (_iconsize+_labelheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
// A new manager and an empty list replace any earlier ones, so calling this again drops every
// registered preference.
_preferencemanager = new fg.speedpilot_lite.clspreferencemanager();
_basepanel = new Object();
_preferencelist = new anywheresoftware.b4a.objects.collections.List();
_prefwidth = (int) (0);
_prefheight = (int) (0);
_textcolor = (int) (0);
_itemcolor = (int) (0);
_dividercolor = (int) (0);
_categorycolor = (int) (0);
_categorytextcolor = (int) (0);
_selectedcolor = (int) (0);
_textsizesfitted = anywheresoftware.b4a.keywords.Common.False;
_smalltextsize = (int) (14);
_mediumtextsize = (int) (22);
_bodytextsize = (int) (14);
_iconfontsize = (int) (32);
_titletextsize = (int) (26);
_captiontextsize = (int) (17);
// The scale factor starts at 1.
_scalefactor = (float) (1);
_list = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Pairs a category object with a panel. Initialize creates both anew and sets IsInitialized.
 */
public static class _items{
public boolean IsInitialized;
public fg.speedpilot_lite.clspmcategory cat;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public void Initialize() {
IsInitialized = true;
cat = new fg.speedpilot_lite.clspmcategory();
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
}
@Override
 public String toString() {
  // TypeToString gives a text dump of the fields.
  return BA.TypeToString(this, false);
}}
/**
 * An entry of _preferencelist. _notifydipendency calls StatusChanged on cls when DipendencyKey
 * matches. The empty key set by Initialize means the entry depends on nothing.
 */
public static class _preference{
public boolean IsInitialized;
public Object cls;
public String DipendencyKey;
public void Initialize() {
IsInitialized = true;
cls = new Object();
DipendencyKey = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
}
