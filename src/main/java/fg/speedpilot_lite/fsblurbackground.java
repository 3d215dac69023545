/*
 * Paints a blurred copy of whatever lies under a view onto that view and outlines it with a
 * rounded border, giving a frosted-glass look. Three entry points do this: applyglass draws at
 * once and also styles the view's children, drawblur draws only the blur, and setglassproprety
 * waits briefly, sets the border colour and then draws. Each stores the target view and root panel
 * in shared fields, snapshots the root panel, crops the snapshot to the view's bounds, blurs it
 * through blurbitmap and averagepixel, and draws the result with the shared canvas. initialize
 * must run first, because the class_globals it triggers creates that canvas.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class fsblurbackground extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table, static so it is loaded by reflection once and then reused by every
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only on the first call, but class_globals runs on every call, so calling
        // initialize again resets the view, canvas and border colour to fresh defaults.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.fsblurbackground");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called through reflection; otherwise it is raised as an
        // event by name.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fsblurbackground.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _view = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XCanvas _canvas = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rootpanel = null;
/**
 * True when the target view is a BALayout or B4IPanelView; applyglass then uses a 2 dip border and
 * styles the children.
 */
public boolean _ispanelview = false;
/**
 * Stroke colour used by drawborder and by the child borders in applyglass; gray until
 * setbordercolor or setglassproprety changes it.
 */
public int _bordercolor = 0;
public fg.speedpilot_lite.main _main = null;
public fg.speedpilot_lite.starter _starter = null;
public fg.speedpilot_lite.httputils2service _httputils2service = null;
public fg.speedpilot_lite.mbbl _mbbl = null;
public fg.speedpilot_lite.mpreferencemenu _mpreferencemenu = null;
public fg.speedpilot_lite.metallonage _metallonage = null;
public fg.speedpilot_lite.mclientdisplay _mclientdisplay = null;
public fg.speedpilot_lite.mallg _mallg = null;
public fg.speedpilot_lite.msincronize _msincronize = null;
public fg.speedpilot_lite.smatomtime _smatomtime = null;
public fg.speedpilot_lite.fsallg _fsallg = null;
public fg.speedpilot_lite.mpmallg _mpmallg = null;
public String  _class_globals() throws Exception{
_view = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_canvas = new anywheresoftware.b4a.objects.B4XCanvas();
_rootpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_ispanelview = false;
_bordercolor = __c.Colors.Gray;
return "";
}
/**
 * Draws the blur and border immediately. A failure in the snapshot or blur is only logged, and the
 * border and child styling still run afterwards.
 */
public String  _applyglass(anywheresoftware.b4a.objects.B4XViewWrapper _prootpanel,anywheresoftware.b4a.objects.B4XViewWrapper _tview,int _cornerradius) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _entirepanel = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bw = null;
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
int _i = 0;
_view = _tview;
_rootpanel = _prootpanel;
_ispanelview = __c.GetType(_tview.getObject()).equals("anywheresoftware.b4a.BALayout") || __c.GetType(_tview.getObject()).equals("B4IPanelView");
try {
_canvas.Initialize(_view);
_entirepanel = _rootpanel.Snapshot();
// Crop uses the view's left and top as given, so the blurred patch lines up with the view when
// those coordinates are relative to the root panel, as for a direct child.
_bw = _blurbitmap(_entirepanel.Crop(_view.getLeft(),_view.getTop(),_view.getWidth(),_view.getHeight()));
_canvas.DrawBitmap((android.graphics.Bitmap)(_bw.getObject()),_canvas.getTargetRect());
_canvas.Invalidate();
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
__c.LogImpl("913762570",__c.LastException(ba).getMessage(),0);
 };
if (_ispanelview) { 
_drawborder(_cornerradius,__c.DipToCurrent((int) (2)));
{
final int step23 = 1;
// With no children the limit is -1 and the loop body never runs.
final int limit23 = (int) (_view.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
// child views that are not iOS panels get a translucent white fill and the border
if (!__c.GetType(_view.GetView(_i).getObject()).equals("B4IPanelView")) { 
_view.GetView(_i).SetColorAndBorder((int) (0x41ffffff),__c.DipToCurrent((int) (1)),_bordercolor,_cornerradius);
 };
 }
};
 }else {
_drawborder(_cornerradius,__c.DipToCurrent((int) (1)));
 };
return "";
}
// Blurs a half-size copy of the input with three passes of a 3-pixel box filter, horizontally then vertically.
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _blurbitmap(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _input) throws Exception{
b4a.example.bitmapcreator _bmc = null;
b4a.example.bitmapcreator._argbcolor[] _m = null;
b4a.example.bitmapcreator._argbcolor _c = null;
int _p = 0;
_bmc = new b4a.example.bitmapcreator();
// Example: a 400 x 200 input at scale 2 gives a 100 x 50 working bitmap; the int cast drops
// fractions, so 401 wide gives 100 as well.
_bmc._initialize(ba,(int) (_input.getWidth()/(double)2/(double)_input.getScale()),(int) (_input.getHeight()/(double)2/(double)_input.getScale()));
_bmc._copypixelsfrombitmap(_input);
// Three-pixel window shared by the row and column sweeps; c receives each average.
_m = new b4a.example.bitmapcreator._argbcolor[(int) (3)];
{
int d0 = _m.length;
for (int i0 = 0;i0 < d0;i0++) {
_m[i0] = new b4a.example.bitmapcreator._argbcolor();
}
}
;
_c = new b4a.example.bitmapcreator._argbcolor();
{
final int step9 = 1;
final int limit9 = (int) (3);
 // Each of the three passes blurs every row and then every column, in place.
 for (int _pass = (int) (1); (step9 > 0 && _pass <= limit9) || (step9 < 0 && _pass >= limit9); _pass += step9 ) {
{
final int step11 = 1;
final int limit11 = (int) (_bmc._mheight-1);
 for (int _y = (int) (0); (step11 > 0 && _y <= limit11) || (step11 < 0 && _y >= limit11); _y += step11 ) {
{
final int step12 = 1;
final int limit12 = (int) (2);
 for (int _i = (int) (0); (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i += step12 ) {
// Primes the window with pixels 0, 1 and 2 of the row so that pixel 1 can be averaged before the
// sliding loop starts.
_bmc._getargb(_i,_y,_m[_i]);
 }
};
_averagepixel(_bmc,(int) (1),_y,_m,_c);
// m is used as a ring buffer of the last three pixels
_p = (int) (0);
{
final int step19 = 1;
final int limit19 = (int) (_bmc._mwidth-2);
 for (int _x = (int) (2); (step19 > 0 && _x <= limit19) || (step19 < 0 && _x >= limit19); _x += step19 ) {
// Pixel x+1 is read before its own position is written, so the window holds the values of x-1, x
// and x+1 from before this row's writes; at x = 2, pixel 3 replaces pixel 0 in slot 0. Columns 0
// and width-1 are never written in this sweep.
_bmc._getargb((int) (_x+1),_y,_m[_p]);
_p = (int) ((_p+1)%3);
_averagepixel(_bmc,_x,_y,_m,_c);
 }
};
 }
};
{
final int step26 = 1;
final int limit26 = (int) (_bmc._mwidth-1);
 for (int _x = (int) (0); (step26 > 0 && _x <= limit26) || (step26 < 0 && _x >= limit26); _x += step26 ) {
{
final int step27 = 1;
final int limit27 = (int) (2);
 for (int _i = (int) (0); (step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27); _i += step27 ) {
// Same priming down a column: rows 0 to 2 are loaded and row 1 is averaged; rows 0 and height-1
// are never written in this sweep.
_bmc._getargb(_x,_i,_m[_i]);
 }
};
_averagepixel(_bmc,_x,(int) (1),_m,_c);
_p = (int) (0);
{
final int step34 = 1;
final int limit34 = (int) (_bmc._mheight-2);
 for (int _y = (int) (2); (step34 > 0 && _y <= limit34) || (step34 < 0 && _y >= limit34); _y += step34 ) {
_bmc._getargb(_x,(int) (_y+1),_m[_p]);
_p = (int) ((_p+1)%3);
_averagepixel(_bmc,_x,_y,_m,_c);
 }
};
 }
};
 }
};
// The result is smaller than the view; callers stretch it over the canvas target rect.
if (true) return (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(_bmc._getbitmap());
return null;
}
public String  _averagepixel(b4a.example.bitmapcreator _bmc,int _x,int _y,b4a.example.bitmapcreator._argbcolor[] _m,b4a.example.bitmapcreator._argbcolor _c) throws Exception{
b4a.example.bitmapcreator._argbcolor _p = null;
// c is reused for every pixel, so it is reinitialized before the sums start; without this, totals
// from the previous pixel would carry over.
_c.Initialize();
{
final b4a.example.bitmapcreator._argbcolor[] group1 = _m;
final int groupLen1 = group1.length
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_p = group1[index1];
_c.r = (int) (_c.r+_p.r);
_c.g = (int) (_c.g+_p.g);
_c.b = (int) (_c.b+_p.b);
 }
};
// Source alpha is ignored, so every blurred pixel comes out opaque.
_c.a = (int) (255);
// Integer truncation: red values 10, 20 and 31 sum to 61 and give 20. A sum is at most 765, so it
// cannot overflow.
_c.r = (int) (_c.r/(double)_m.length);
_c.g = (int) (_c.g/(double)_m.length);
_c.b = (int) (_c.b/(double)_m.length);
_bmc._setargb(_x,_y,_c);
return "";
}
/**
 * Blurs the view's background with no border and no child styling.
 */
public String  _drawblur(anywheresoftware.b4a.objects.B4XViewWrapper _prootpanel,anywheresoftware.b4a.objects.B4XViewWrapper _tview) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rc = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp = null;
_view = _tview;
_rootpanel = _prootpanel;
_rc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rc.Initialize((int) (0),(int) (0),_rootpanel.getWidth(),_rootpanel.getHeight());
_bmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
// takes the snapshot; one that fails (a view outside the root panel or of no size) draws no blur
while (__c.Not(__c.Initialized(_bmp))) {
try {
_bmp = _rootpanel.Snapshot().Crop(_view.getLeft(),_view.getTop(),_view.getWidth(),_view.getHeight());
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
__c.LogImpl("913631500",BA.ObjectToString(__c.LastException(ba)),0);
return "";
 };
 }
;
// The shared canvas is rebound to the current view, because another entry point may have bound it
// to a different one.
_canvas.Initialize(_view);
_canvas.DrawBitmap((android.graphics.Bitmap)(_blurbitmap(_bmp).getObject()),_canvas.getTargetRect());
_canvas.Invalidate();
return "";
}
/**
 * Needs the canvas already initialized on the target view by the caller.
 */
public String  _drawborder(int _cornerradius,int _width) throws Exception{
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _p = null;
_p = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_p.InitializeRoundedRect(_canvas.getTargetRect(),_cornerradius);
// Clipping to the same path the stroke follows hides the outer half of the stroke, so only about
// half of the given width shows.
_canvas.ClipPath(_p);
_canvas.DrawPath(_p,_bordercolor,__c.False,(float) (_width));
_canvas.Invalidate();
return "";
}
public int  _getbordercolor() throws Exception{
if (true) return _bordercolor;
return 0;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Takes effect only on borders drawn later; nothing is redrawn here.
 */
public String  _setbordercolor(int _color) throws Exception{
_bordercolor = _color;
return "";
}
/**
 * Starts the resumable sub, which returns at its first Sleep, so the caller goes on before
 * anything is drawn.
 */
public void  _setglassproprety(anywheresoftware.b4a.objects.B4XViewWrapper _prootpanel,anywheresoftware.b4a.objects.B4XViewWrapper _tview,int _cornerradius,int _tbordercolor) throws Exception{
ResumableSub_SetGlassProprety3 rsub = new ResumableSub_SetGlassProprety3(this,_prootpanel,_tview,_cornerradius,_tbordercolor);
rsub.resume(ba, null);
}
// Waits ten times 10 ms, then draws the blurred background and the border.
public static class ResumableSub_SetGlassProprety3 extends BA.ResumableSub {
public ResumableSub_SetGlassProprety3(fg.speedpilot_lite.fsblurbackground parent,anywheresoftware.b4a.objects.B4XViewWrapper _rootpanel,anywheresoftware.b4a.objects.B4XViewWrapper _view,int _bordercorner,int _bordercolor) {
this.parent = parent;
this._rootpanel = _rootpanel;
this._view = _view;
this._bordercorner = _bordercorner;
this._bordercolor = _bordercolor;
}
/**
 * Arguments are kept as fields so they survive across Sleep calls; _i counts the finished waits.
 */
fg.speedpilot_lite.fsblurbackground parent;
anywheresoftware.b4a.objects.B4XViewWrapper _rootpanel;
anywheresoftware.b4a.objects.B4XViewWrapper _view;
int _bordercorner;
int _bordercolor;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks out of the switch to loop again; returning leaves
    // resume until Sleep resumes it at state 11.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Publishes the targets to the shared fields, which state 7 reads; a call to another entry point
// during the wait replaces them and so changes which view is blurred.
parent._view = _view;
parent._rootpanel = _rootpanel;
_i = (int) (0);
if (true) break;

case 1:
//do while
this.state = 4;
// With fewer than 10 waits done the state becomes 3 to sleep again; otherwise state 4 stays set
// and drawing begins.
while (_i<10) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 1;
_i = (int) (_i+1);
parent.__c.Sleep(ba,this,(int) (10));
this.state = 11;
return;
case 11:
this.state = 1;
;
 if (true) break;

case 4:
this.state = 5;
// Gives the view itself a transparent fill and a 1 dip border before the blur is drawn.
_view.SetColorAndBorder((int) (0),parent.__c.DipToCurrent((int) (1)),_bordercolor,_bordercorner);
 if (true) break;

case 5:
//try
this.state = 10;
// catchState 9 sends any exception thrown in state 7 to the logging case instead of out of resume.
this.catchState = 9;
this.state = 7;
if (true) break;

case 7:
this.state = 10;
this.catchState = 9;
parent._canvas.Initialize(parent._view);
parent._canvas.DrawBitmap((android.graphics.Bitmap)(parent._blurbitmap(parent._rootpanel.Snapshot().Crop(parent._view.getLeft(),parent._view.getTop(),parent._view.getWidth(),parent._view.getHeight())).getObject()),parent._canvas.getTargetRect());
parent._canvas.Invalidate();
// The colour is stored only after the blur succeeds, so a failed snapshot leaves the previous
// border colour in place.
parent._bordercolor = _bordercolor;
parent._drawborder(_bordercorner,parent.__c.DipToCurrent((int) (1)));
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
parent.__c.LogImpl("913697050",parent.__c.LastException(ba).getMessage(),0);
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        }
        catch (Exception e) {
            // Outside a try block the exception propagates; inside one, execution jumps to the
            // catch state with the exception recorded for LastException.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
