/*
 * Sets the font size of a label, button or checkbox so its text fills the view without
 * overflowing. _fitviewtext is the entry point: it works out the allowed height and width from the
 * view size, a scale factor and padding for each view type. It stores them in the shared
 * _maxheight and _maxwidth fields, then passes the view to _fitlabeltext or _fitbuttontext, which
 * raise the size step by step from 6. Widths are measured on a canvas over a 2x2 bitmap that
 * _initialize creates, so _initialize must run before any fitting call. _fitfontsize separately
 * searches for a size for a B4XView by measured height alone.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class fstextresizer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; the first instance fills it from its class with
     * loadHtSubs, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built once per instance; later calls go straight to resetting the
        // globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.fstextresizer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals are reset by calling _class_globals through reflection;
        // otherwise through the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", fg.speedpilot_lite.fstextresizer.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _textheight and _textwidth hold the latest measurement, and _maxheight and _maxwidth are the
 * limits the fit loops compare against; _fitviewtext sets both limits before each fit.
 */
public int _textheight = 0;
public int _maxheight = 0;
public int _textwidth = 0;
public int _maxwidth = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
/**
 * Last size tried by a fit loop, in the units returned by getTextSize.
 */
public float _textsize = 0f;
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
_textheight = 0;
_maxheight = 0;
_textwidth = 0;
_maxwidth = 0;
_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_su = new anywheresoftware.b4a.objects.StringUtils();
_textsize = 0f;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// A tiny bitmap only serves as canvas for measuring string widths
_bitmap.InitializeMutable((int) (2),(int) (2));
_canvas.Initialize2((android.graphics.Bitmap)(_bitmap.getObject()));
return "";
}
public String  _fitbuttontext(anywheresoftware.b4a.objects.ButtonWrapper _button,String _strtext) throws Exception{
String[] _stext = null;
String _str_length = "";
// Text without a newline splits into one element, so the whole text is used for the width.
_stext = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_strtext);
// For multiline text the longest line decides the width
if (_stext.length>1) { 
_str_length = _strtext;
int _longest = 0;
{
final int step10 = 1;
final int limit10 = (int) (_stext.length-1);
for (int _i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
// The strict comparison keeps the first of several equally long lines. Length counts characters,
// not pixels, so for "AB\nabc" the line "abc" is chosen.
if (_longest<_stext[_i].length()) { 
_longest = _stext[_i].length();
_str_length = _stext[_i];
 }
}
}
;
 }else {
_str_length = _strtext;
 };
// Every fit restarts from size 6, and the size actually applied is read back from the view.
_button.setTextSize((float) (6));
_textsize = _button.getTextSize();
// Height is measured on the full multi-line text, because all its lines stack.
_textheight = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_button.getObject()),anywheresoftware.b4a.BA.ObjectToCharSequence(_strtext)));
_textwidth = (int) (_canvas.MeasureStringWidth(_strtext,_button.getTypeface(),_textsize));
// Grow the text until it no longer fits, then step back one size
while (_textheight<=_maxheight) {
_textsize = (float) (_textsize+1);
_button.setTextSize(_textsize);
_textheight = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_button.getObject()),anywheresoftware.b4a.BA.ObjectToCharSequence(_strtext)));
_textwidth = (int) (_canvas.MeasureStringWidth(_str_length,_button.getTypeface(),_textsize));
// Going past either limit ends the search, and the view keeps the previous size.
if (_textwidth>_maxwidth || _textheight>_maxheight) { 
_button.setTextSize((float) (_textsize-1));
break;
 };
 }
;
return "";
}
public String  _fitlabeltext(anywheresoftware.b4a.objects.LabelWrapper _label,String _strtext) throws Exception{
String[] _stext = null;
String _str_length = "";
_stext = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_strtext);
// For multiline text the longest line decides the width
if (_stext.length>1) { 
_str_length = _strtext;
int _longest = 0;
{
final int step10 = 1;
final int limit10 = (int) (_stext.length-1);
for (int _i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
if (_longest<_stext[_i].length()) { 
_longest = _stext[_i].length();
_str_length = _stext[_i];
 }
}
}
;
 }else {
_str_length = _strtext;
 };
// Same size search as _fitbuttontext, used for labels and checkboxes.
_label.setTextSize((float) (6));
_textsize = _label.getTextSize();
_textheight = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),anywheresoftware.b4a.BA.ObjectToCharSequence(_strtext)));
_textwidth = (int) (_canvas.MeasureStringWidth(_strtext,_label.getTypeface(),_textsize));
// Grow the text until it no longer fits, then step back one size
while (_textheight<=_maxheight) {
_textsize = (float) (_textsize+1);
_label.setTextSize(_textsize);
_textheight = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),anywheresoftware.b4a.BA.ObjectToCharSequence(_strtext)));
_textwidth = (int) (_canvas.MeasureStringWidth(_str_length,_label.getTypeface(),_textsize));
if (_textwidth>_maxwidth || _textheight>_maxheight) { 
_label.setTextSize((float) (_textsize-1));
break;
 };
 }
;
return "";
}
/**
 * Calls setSingleLine on the wrapped native view through reflection, so any TextView subclass
 * accepts it.
 */
public String  _setsingleline(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,boolean _flag) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo, _v.getObject());
_jo.RunMethod("setSingleLine",new Object[]{(Object)(_flag)});
return "";
}
public String  _fitviewtext(anywheresoftware.b4a.objects.ConcreteViewWrapper _vw,String _strtext,float _scale,boolean _singleline) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _wrapperlbl = null;
anywheresoftware.b4a.objects.ButtonWrapper _wrapperbtn = null;
// Views that are not initialized, or are narrower than 30dip, are left unchanged, and the shared
// limits keep their previous values.
if (anywheresoftware.b4a.keywords.Common.Not(_vw.IsInitialized())) { 
return "";};
if (_vw.getWidth()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))) { 
return "";};
// Single-line mode is applied before measuring, so the measured height matches the wrapping that
// will be used.
_setsingleline(_vw,_singleline);
// A CheckBox is also a Button, so it is checked first; its box takes 30dip of the width
if (_vw.getObjectOrNull() instanceof android.widget.CheckBox) { 
_wrapperlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_wrapperlbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_wrapperlbl, (android.widget.TextView)(_vw.getObject()));
// _scale shrinks both limits; for example, a view 100px high with scale 0.9 allows 90px of text.
_maxheight = (int) (_wrapperlbl.getHeight()*_scale);
_maxwidth = (int) ((_wrapperlbl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))*_scale);
_fitlabeltext(_wrapperlbl,_strtext);
 }else if(_vw.getObjectOrNull() instanceof android.widget.Button) { 
_wrapperbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_wrapperbtn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_wrapperbtn, (android.widget.Button)(_vw.getObject()));
// Buttons give up 14dip on each axis before scaling.
_maxheight = (int) ((_wrapperbtn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)))*_scale);
_maxwidth = (int) ((_wrapperbtn.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)))*_scale);
_fitbuttontext(_wrapperbtn,_strtext);
 }else{
_wrapperlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_wrapperlbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_wrapperlbl, (android.widget.TextView)(_vw.getObject()));
_maxheight = (int) (_wrapperlbl.getHeight()*_scale);
// Plain labels reserve 5dip of width only.
_maxwidth = (int) ((_wrapperlbl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))*_scale);
_fitlabeltext(_wrapperlbl,_strtext);
 };
return "";
}
public int  _fitfontsize(anywheresoftware.b4a.objects.B4XViewWrapper _bxv) throws Exception{
int _size = 0;
_size = (int) (8);
// _maxheight is reused here to hold the measured text height, which overwrites any limit set by
// _fitviewtext.
_maxheight = (int) (0);
// Raise the size in steps of 2 until the measured height exceeds the view
while (_maxheight<=_bxv.getHeight()) {
_size = (int) (_size+2);
_bxv.setTextSize((float) (_size));
// The view's current text is measured by fsallg.measureLabelHeight, with the view wrapped as a
// label.
_maxheight = fg.speedpilot_lite.fsallg.measureLabelHeight(ba,(anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_bxv.getObject())),_bxv.getText());
 }
;
if (_maxheight>_bxv.getHeight()) { 
_bxv.setTextSize((float) (_size-2));};
return _size;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender, then reports every sub name as not found, so this class dispatches no sub by
// name here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
