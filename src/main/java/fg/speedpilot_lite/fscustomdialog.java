/*
 * Builds a modal dialog over a host panel and runs it. A dimmed backdrop panel holds a loaded
 * dialog layout with a title, a style badge, a content holder and up to three buttons. _initialize
 * must run first. Callers then size the dialog with _setsizes or _addcontentview, set its style
 * and title, and call _show, which can blur the host, fills the badge, lays everything out and
 * reveals the backdrop. A button click sends its text to the eventName_Result sub of
 * callbackModule and hides the backdrop. The waiting style runs a timed spinner loop, and a click
 * stops it by bumping signalCount.
 */
package fg.speedpilot_lite;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One dialog instance. Each public underscore method is a sub that other modules can call, and
 * each instance gets its own ba from innerInitialize.
 */
public class fscustomdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	/**
	 * Runs the blur as a resumable sub. State 0 draws the blur and yields with Sleep(0), and state
	 * 1 ends the sub. A call to resume returns to the caller at the first Sleep.
	 */
	public static class ResumableSub_ActivatedBlurBackground extends BA.ResumableSub {

		public ResumableSub_ActivatedBlurBackground(fg.speedpilot_lite.fscustomdialog parent) {
			this.parent = parent;
		}
		fg.speedpilot_lite.fscustomdialog parent;
		fg.speedpilot_lite.fsblurbackground _glass = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = -1;
// A new fsblurbackground is built on every run, so each _show with pendingShow set draws a fresh
// blur.
_glass = new fg.speedpilot_lite.fsblurbackground();
_glass._initialize(ba);
// blur the parent panel behind the dialog background
_glass._drawblur((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.parentPanel.getObject()), parent._pnlbackground);
// Sleep arranges for this sub to resume in state 1 and returns control at once.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,0);
this.state = 1;
return;
case 1:
this.state = -1;
break;

            }
        }
        
    }
}
/**
 * Spinner loop for the waiting style. Each run takes a new generation number from signalCount and
 * repeats the draw step every 10 ms only while that number is still current. Any later increment
 * ends the loop at its next wake-up.
 */
public static class ResumableSub_MainLoop extends BA.ResumableSub {

		public ResumableSub_MainLoop(fg.speedpilot_lite.fscustomdialog parent) {
			this.parent = parent;
		}
		fg.speedpilot_lite.fscustomdialog parent;
		int _myindex = 0;
		long _n = 0L;
		float _progress = 0f;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// every new loop (or a button click) bumps signalCount, which stops the older loops
parent.signalCount = (int) (parent.signalCount+1);
_myindex = parent.signalCount;
_n = DateTime.getNow();
break;

case 1:
this.state = 4;
// State 3 draws a frame. State 4 ends the loop once signalCount has moved on.
if (_myindex==parent.signalCount) { 
this.state = 3;
}
break;

case 3:
this.state = 1;
// fractional part of the elapsed seconds
_progress = (float) ((DateTime.getNow()-_n)/(double)1000);
_progress = (float) (_progress-anywheresoftware.b4a.keywords.Common.Floor(_progress));
// Clearing the whole target rect first keeps earlier frames from piling up on the label.
parent.canvas.ClearRect(parent.canvas.getTargetRect());
parent._draw_tenlines(_progress);
parent.canvas.Invalidate();
// After 10 ms the sub resumes in state 5, which goes back to state 1 to recheck the generation.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,10);
this.state = 5;
return;

case 4:
this.state = -1;
break;

case 5:
this.state = 1;
break;

            }
        }
        
    }
}
/**
 * Show as a resumable sub. It stores the button texts, optionally blurs the host, sets the title
 * icon and the style badge, and finally lays out and reveals the backdrop.
 */
public static class ResumableSub_Show extends BA.ResumableSub {

		public ResumableSub_Show(fg.speedpilot_lite.fscustomdialog parent,anywheresoftware.b4a.objects.collections.List _buttons,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) {
			this.parent = parent;
			this._buttons = _buttons;
			this._icon = _icon;
		}
		fg.speedpilot_lite.fscustomdialog parent;
		anywheresoftware.b4a.objects.collections.List _buttons;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
parent.buttonTexts = _buttons;
break;

case 1:
this.state = 4;
// The blur runs only after _setpendingshow(true). Otherwise the sub goes straight on to the icon
// in state 4.
if (parent.pendingShow) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._activatedblurbackground();
// Yields once after starting the blur, then resumes in state 19, which leads on to state 4.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,0);
this.state = 19;
return;

case 4:
this.state = 6;
// A null or uninitialized icon hides the title image. _layoutelements reads that visibility to
// widen the title label.
if (_icon != null && !anywheresoftware.b4a.keywords.Common.Not(_icon.IsInitialized())) { 
this.state = 8;
}
break;

case 6:
this.state = 9;
parent._imgtitel.setVisible(anywheresoftware.b4a.keywords.Common.False);
break;

case 8:
this.state = 9;
parent._imgtitel.setBitmap((android.graphics.Bitmap)(_icon.getObject()));
break;

case 9:
this.state = 18;
if (parent._lbldialogstyle.getVisible()) { 
this.state = 11;
}
break;

case 11:
this.state = 12;
// The glyph and color lists are indexed by the style number, so style has to stay within 0 to 8.
parent._lbldialogstyle.setText(BA.ObjectToCharSequence(parent.iconGlyphs.Get(parent._getstyle())));
break;

case 12:
if (parent._getstyle()==parent._style_waiting()) { 
this.state = 14;
}else {
this.state = 16;
}
break;

case 14:
this.state = 17;
// the waiting style draws an animated spinner on the style label
parent.canvas.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (parent._lbldialogstyle.getObject()))));
// _mainloop returns at its first Sleep, so Show carries on while the spinner keeps running.
parent._mainloop();
break;

case 16:
this.state = 17;
// The other styles paint the badge label in the style color with a 3 dip white border. The corner
// radius is half the label width, which makes the badge round when the label is square.
parent._lbldialogstyle.setColor((int)(anywheresoftware.b4a.BA.ObjectToNumber(parent.styleColors.Get(parent._getstyle()))));
((B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (parent._lbldialogstyle.getObject()))).SetColorAndBorder((int)(anywheresoftware.b4a.BA.ObjectToNumber(parent.styleColors.Get(parent._getstyle()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.Colors.White,(int) ((parent._lbldialogstyle.getWidth()/(double)2)));
break;

case 17:
this.state = 18;
break;

case 18:
this.state = -1;
// Layout runs only after the button texts and icon visibility are set, because _layoutelements
// reads both.
parent._layoutelements();
parent._pnlbackground.setVisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 19:
this.state = 4;
break;

            }
        }
        
    }
}
	/**
	 * Maps sub names to methods. It is loaded by reflection for the first instance and shared by
	 * all later ones through this static field.
	 */
	private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA once per instance, then runs _class_globals to reset every field. In shell
     * mode it calls it directly by reflection; otherwise it goes through raiseEvent2.
     */
    private void  innerInitialize(BA _ba) throws Exception{
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.fscustomdialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fg.speedpilot_lite.fscustomdialog.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlbackground = null;
public anywheresoftware.b4a.objects.PanelWrapper dialogLayout = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlcustomdialog = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlviewholder = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlfristtransparent = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldialogstyle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldialogstyle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltitel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbutton = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
/**
 * Three button slots, taken from the button panel in _initialize. _layoutelements indexes them by
 * text position, so at most three texts can be laid out.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] buttons = null;
/**
 * Host panel. All sizing and centering is measured against its width and height.
 */
public anywheresoftware.b4a.objects.PanelWrapper parentPanel = null;
/**
 * Texts passed to _show. An empty list yields a single OK button, and a click returns the text at
 * the clicked button's tag index.
 */
public anywheresoftware.b4a.objects.collections.List buttonTexts = null;
/**
 * Module that receives the eventName_Result callback raised by a button click.
 */
public Object callbackModule = null;
public String eventName = "";
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI xui = null;
/**
 * Style index from 0 to 8, matching the _style_ constants. It selects both the glyph and the
 * color.
 */
public int style = 0;
public anywheresoftware.b4a.objects.collections.List iconGlyphs = null;
public anywheresoftware.b4a.objects.collections.List styleColors = null;
public anywheresoftware.b4a.objects.B4XCanvas canvas = null;
/**
 * Generation counter. Each _mainloop run and each button click increments it, and a spinner loop
 * stops once its own number is no longer current.
 */
public int signalCount = 0;
/**
 * Holds {width, height} arrays under "h" for landscape and "v" for portrait. _setsizes fills it
 * and _layoutdialog reads it.
 */
public anywheresoftware.b4a.objects.collections.Map sizes = null;
public fg.speedpilot_lite.fstextresizer textResizer = null;
/**
 * Largest fraction of the host width the dialog may take.
 */
public double scaleFactor = 0;
/**
 * When true, _show blurs the host before showing.
 */
public boolean pendingShow = false;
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
public void  _activatedblurbackground() throws Exception{
new ResumableSub_ActivatedBlurBackground(this).resume(ba, null);
}
/**
 * Fits the dialog around an already sized view and adds the view to the content holder. Example
 * with scaleFactor 0.9 and a host 400 wide: a 500-wide view sets the dialog to 360, and a 330-wide
 * view on a 300-wide dialog sets it to min(360, 330) = 330. A view no wider than the dialog leaves
 * the width unchanged.
 */
public String  _addcontentview(ConcreteViewWrapper _viewwrapper) throws Exception{
int _viewwidth = 0;
int _viewheight = 0;
int _shrinkdelta = 0;
_viewwidth = _viewwrapper.getWidth();
_viewheight = _viewwrapper.getHeight();
if (_viewwidth>parentPanel.getWidth()) { 
dialogLayout.setWidth((int) (parentPanel.getWidth()*scaleFactor));
 }else if(_viewwidth>dialogLayout.getWidth()) { 
dialogLayout.setWidth((int) (anywheresoftware.b4a.keywords.Common.Min(parentPanel.getWidth()*scaleFactor,_viewwidth)));
 };
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnlviewholder.getObject())).SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_pnltitel.getHeight(),(int) (dialogLayout.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_viewheight);
_pnlcustomdialog.SetLayoutAnimated((int) (0),(int) (0),_pnlfristtransparent.getHeight(),dialogLayout.getWidth(),(int) (_pnltitel.getHeight()+_pnlviewholder.getHeight()+_pnlbutton.getHeight()));
_pnltitel.setWidth(dialogLayout.getWidth());
// The total height adds the transparent top strip, which is where the style badge sits above the
// card.
dialogLayout.setHeight((int) (_pnlcustomdialog.getHeight()+_pnlfristtransparent.getHeight()));
// shrink the content area when the dialog does not fit into the parent
if (dialogLayout.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))>parentPanel.getHeight()) { 
// Example at density 1: a 700-high dialog in a 650-high host gives 700 + 10 - 650 = 60. The dialog
// and the holder each lose 60, which leaves a 10 dip margin.
_shrinkdelta = (int) (dialogLayout.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-parentPanel.getHeight());
dialogLayout.setHeight((int) (dialogLayout.getHeight()-_shrinkdelta));
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnlviewholder.getObject())).SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_pnltitel.getHeight(),(int) (dialogLayout.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_pnlviewholder.getHeight()-_shrinkdelta));
_pnlcustomdialog.SetLayoutAnimated((int) (0),(int) (0),_pnlfristtransparent.getHeight(),dialogLayout.getWidth(),(int) (_pnltitel.getHeight()+_pnlviewholder.getHeight()+_pnlbutton.getHeight()));
 };
// The view is stretched to the holder's final size, so after a shrink it ends up shorter than its
// own height.
_pnlviewholder.AddView((android.view.View)(_viewwrapper.getObject()),(int) (0),(int) (0),_pnlviewholder.getWidth(),_pnlviewholder.getHeight());
return "";
}
/**
 * Click handler shared by all dialog buttons; Sender identifies which button was clicked.
 */
public String  _btn_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btnswrapper = null;
String _result = "";
_btnswrapper = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnswrapper = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
// tag -1 marks the default OK button
if (BA.ObjectToNumber(_btnswrapper.getTag())==-1) { 
_result = "OK";
 }else {
// Any other tag is a position in buttonTexts, set by _layoutelements, so the result is that
// button's text.
_result = BA.ObjectToString(buttonTexts.Get((int)(BA.ObjectToNumber(_btnswrapper.getTag()))));
 };
_pnlbackground.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The backdrop is detached from the host here, as in _hidebackground.
_pnlbackground.RemoveViewFromParent();
// The result is delivered only if the module has an eventName_Result sub taking one argument;
// otherwise it is dropped.
if (B4XViewWrapper.XUI.SubExists(ba,callbackModule,eventName+"_Result",(int) (1))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,callbackModule,eventName+"_Result",(Object)(_result));
 };
// stops a running waiting animation
signalCount = (int) (signalCount+1);
return "";
}
/**
 * Sets default values for every field. innerInitialize runs it before _initialize wires up the
 * real views.
 */
public String  _class_globals() throws Exception{
_pnlbackground = new anywheresoftware.b4a.objects.B4XViewWrapper();
dialogLayout = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlcustomdialog = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlviewholder = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlfristtransparent = new anywheresoftware.b4a.objects.PanelWrapper();
_pnldialogstyle = new anywheresoftware.b4a.objects.PanelWrapper();
_lbldialogstyle = new anywheresoftware.b4a.objects.LabelWrapper();
_pnltitel = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbutton = new anywheresoftware.b4a.objects.PanelWrapper();
_imgtitel = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
buttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (3)];
{
int d0 = buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
parentPanel = new anywheresoftware.b4a.objects.PanelWrapper();
buttonTexts = new anywheresoftware.b4a.objects.collections.List();
callbackModule = new Object();
eventName = "";
xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
style = (int) (0);
// icon font glyphs, one per style
iconGlyphs = new anywheresoftware.b4a.objects.collections.List();
// Nine glyphs, one for each style index from 0 to 8.
iconGlyphs = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf00c)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf00d)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf0a6)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf12a)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf129)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf040)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf069)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf128)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf17b))});
// colors, one per style
styleColors = new anywheresoftware.b4a.objects.collections.List();
// Nine colors, in the same index order as iconGlyphs.
styleColors = anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{-14502541,-4118739,-9276555,-12016,-14129473,-6018561,-9694627,-9276555,-14129473});
canvas = new anywheresoftware.b4a.objects.B4XCanvas();
signalCount = (int) (0);
sizes = new anywheresoftware.b4a.objects.collections.Map();
textResizer = new fg.speedpilot_lite.fstextresizer();
scaleFactor = 0.9;
pendingShow = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Draws one spinner frame on canvas for a progress value in [0, 1). Each spoke runs from the
 * radius in to a third of it. Angle 0 points straight down and larger angles turn toward the
 * right, because x uses sine and y uses cosine.
 */
public String  _draw_tenlines(float _progress) throws Exception{
float _xradius1 = 0f;
int _xlinewidth = 0;
int _xcolor = 0;
int _xiscursor = 0;
int _i = 0;
float _xangle = 0f;
// The radius is half of the shorter side of the canvas target.
_xradius1 = (float) (anywheresoftware.b4a.keywords.Common.Min(canvas.getTargetRect().getWidth(),canvas.getTargetRect().getHeight())/(double)2);
_xlinewidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6));
_xcolor = (int)(BA.ObjectToNumber(styleColors.Get(style)));
_xiscursor = (int) (0);
// ten spokes; the first one past the progress angle is drawn as the cursor
{
final int step6 = 1;
final int limit6 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_xangle = (float) (_i*36);
// Example: progress 0.35 is 126 degrees. Spokes up to 108 are first drawn faint, and spoke 144 is
// the first one past the progress angle. Spoke 108 is then redrawn brighter and spoke 144 at full
// color, and later spokes stay faint. At 324 degrees or more no spoke qualifies, so all stay
// faint.
if (_xangle>(_progress*360) && _xiscursor==0) { 
// ANDing with 0xaaffffff keeps the RGB bits and masks the alpha byte, so the trailing spoke is
// partly transparent. The 0x55 mask in the else branch makes a fainter one.
canvas.DrawLine((float) (canvas.getTargetRect().getCenterX()+_xradius1*anywheresoftware.b4a.keywords.Common.SinD((_i-1)*36)),(float) (canvas.getTargetRect().getCenterY()+_xradius1*anywheresoftware.b4a.keywords.Common.CosD((_i-1)*36)),(float) (canvas.getTargetRect().getCenterX()+(_xradius1/(double)3)*anywheresoftware.b4a.keywords.Common.SinD((_i-1)*36)),(float) (canvas.getTargetRect().getCenterY()+(_xradius1/(double)3)*anywheresoftware.b4a.keywords.Common.CosD((_i-1)*36)),anywheresoftware.b4a.keywords.Common.Bit.And(_xcolor,(int) (0xaaffffff)),(float) (_xlinewidth));
canvas.DrawLine((float) (canvas.getTargetRect().getCenterX()+_xradius1*anywheresoftware.b4a.keywords.Common.SinD(_xangle)),(float) (canvas.getTargetRect().getCenterY()+_xradius1*anywheresoftware.b4a.keywords.Common.CosD(_xangle)),(float) (canvas.getTargetRect().getCenterX()+(_xradius1/(double)3)*anywheresoftware.b4a.keywords.Common.SinD(_xangle)),(float) (canvas.getTargetRect().getCenterY()+(_xradius1/(double)3)*anywheresoftware.b4a.keywords.Common.CosD(_xangle)),_xcolor,(float) (_xlinewidth));
_xiscursor = (int) (1);
 }else {
canvas.DrawLine((float) (canvas.getTargetRect().getCenterX()+_xradius1*anywheresoftware.b4a.keywords.Common.SinD(_xangle)),(float) (canvas.getTargetRect().getCenterY()+_xradius1*anywheresoftware.b4a.keywords.Common.CosD(_xangle)),(float) (canvas.getTargetRect().getCenterX()+(_xradius1/(double)3)*anywheresoftware.b4a.keywords.Common.SinD(_xangle)),(float) (canvas.getTargetRect().getCenterY()+(_xradius1/(double)3)*anywheresoftware.b4a.keywords.Common.CosD(_xangle)),anywheresoftware.b4a.keywords.Common.Bit.And(_xcolor,(int) (0x55ffffff)),(float) (_xlinewidth));
 };
 }
};
return "";
}
/**
 * Gives _adjustforkeyboard the room below the focused view: the dialog's vertical centering offset
 * plus the button and holder heights, minus the focused view's bottom edge. Example: host 800,
 * dialog 400, button 50, holder 250, focused view at top 100 with height 40 gives 200 + 50 + 250 -
 * 140 = 360.
 */
public int  _calctopoffset() throws Exception{
ConcreteViewWrapper _focusedview = null;
JavaObject _cview = null;
JavaObject _cwindow = null;
int _newoffset = 0;
_cview = new JavaObject();
_cview.InitializeContext(ba);
// Gets the window from the context by reflection, then asks it for the view that currently has
// focus.
_cwindow = _cview.RunMethodJO("getWindow", (Object[]) Common.Null);
_focusedview = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _cwindow.RunMethod("getCurrentFocus", (Object[]) Common.Null));
_newoffset = (int) (((parentPanel.getHeight()-dialogLayout.getHeight())/(double)2+_pnlbutton.getHeight()+_pnlviewholder.getHeight()-(_focusedview.getTop()+_focusedview.getHeight())));
return _newoffset;
}
/**
 * Height of the card panel, without the transparent top strip.
 */
public int  _getdialoghandy() throws Exception{
return _pnlcustomdialog.getHeight();
}
/**
 * Left edge of the card inside dialogLayout.
 */
public int  _getdialoglinks() throws Exception{
return _pnlcustomdialog.getLeft();
}
public int  _getstyle() throws Exception{
return style;
}
public Object  _getdialogtag() throws Exception{
return _pnlcustomdialog.getTag();
}
public String  _gettitle() throws Exception{
return _lbltitel.getText();
}
public int  _gettitlefontsize() throws Exception{
return (int) ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbltitel.getObject())).getTextSize();
}
public int  _getdialogtop() throws Exception{
return _pnlcustomdialog.getTop();
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _getviewat(int _index) throws Exception{
return (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_pnlviewholder.GetView(_index).getObject())));
}
/**
 * Reports whether the backdrop, and so the dialog, is showing. _adjustforkeyboard relies on it.
 */
public boolean  _getvisibleanimation() throws Exception{
return _pnlbackground.getVisible();
}
public int  _getwidth() throws Exception{
return _pnlcustomdialog.getWidth();
}
/**
 * Must run before any other member. It builds ba, loads layDialog into a 300 by 250 dip panel,
 * takes the views by child index, and adds a hidden, full-size backdrop to the host with the
 * dialog centered in it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _module,anywheresoftware.b4a.objects.PanelWrapper _parent,String _event) throws Exception{
innerInitialize(_ba);
callbackModule = _module;
eventName = _event;
parentPanel = _parent;
textResizer._initialize(ba);
dialogLayout.Initialize(ba,"");
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), dialogLayout.getObject())).SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(300), Common.DipToCurrent(250));
dialogLayout.LoadLayout("layDialog",ba);
dialogLayout.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Child indexes follow layDialog. Child 2 is the badge panel, whose child 0 is its label. Child 0
// is the card, which holds the title panel and the button panel. The title panel holds the image
// first and the label second.
_pnldialogstyle = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(dialogLayout.GetView((int) (2)).getObject())));
_lbldialogstyle = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnldialogstyle.GetView((int) (0)).getObject())));
_pnldialogstyle.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_pnldialogstyle.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_pnlcustomdialog = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (dialogLayout.GetView((int) (0)).getObject())));
_pnltitel = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pnlcustomdialog.GetView((int) (0)).getObject())));
_imgtitel = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_pnltitel.GetView((int) (0)).getObject())));
_lbltitel = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnltitel.GetView((int) (1)).getObject())));
_pnlbutton = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pnlcustomdialog.GetView((int) (1)).getObject())));
buttons[(int) (0)] = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_pnlbutton.GetView((int) (0)).getObject())));
buttons[(int) (1)] = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_pnlbutton.GetView((int) (1)).getObject())));
buttons[(int) (2)] = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_pnlbutton.GetView((int) (2)).getObject())));
// The backdrop is created with the pnlBackground event name. It starts hidden and covers the whole
// host.
_pnlbackground = xui.CreatePanel(ba,"pnlBackground");
// semi-transparent black
_pnlbackground.setColor(1677721600);
_pnlbackground.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlbackground.SetLayoutAnimated((int) (0),(int) (0),(int) (0),parentPanel.getWidth(),parentPanel.getHeight());
parentPanel.AddView((android.view.View)(_pnlbackground.getObject()),(int) (0),(int) (0),parentPanel.getWidth(),parentPanel.getHeight());
((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnlbackground.getObject())).setElevation(Common.DipToCurrent(10));
_pnlbackground.AddView((android.view.View)(dialogLayout.getObject()),(int) ((_pnlbackground.getWidth()-dialogLayout.getWidth())/(double)2),(int) ((_pnlbackground.getHeight()-dialogLayout.getHeight())/(double)2),dialogLayout.getWidth(),dialogLayout.getHeight());
return "";
}
/**
 * Returns true when the back key closed a visible dialog, so the caller can treat the key as
 * handled. Any other key, or a hidden dialog, returns false.
 */
public boolean  _handlebackkey(int _keycode) throws Exception{
if (_pnlbackground.getVisible() && _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_pnlbackground.setVisible(anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
 }
return anywheresoftware.b4a.keywords.Common.False;
}
public boolean  _islandscape() throws Exception{
return parentPanel.getWidth()>parentPanel.getHeight();
}
/**
 * Moves the dialog up when a keyboard of the given height is open. Example: host 800, keyboard
 * 300, offset 200 gives a free height of 500, which exceeds 200, so the top moves up by 300. A
 * zero height, or one at least as tall as the host, recenters a visible dialog through
 * _refreshlayout instead.
 */
public String  _adjustforkeyboard(float _keyboardheight) throws Exception{
float _offset = 0f;
float _freeheight = 0f;
if (_keyboardheight>0 && parentPanel.getHeight()>_keyboardheight) { 
if (_getvisibleanimation()) { 
_offset = _calctopoffset();
_freeheight = parentPanel.getHeight()-_keyboardheight;
if (_freeheight>_offset) { 
_settop((int) (dialogLayout.getTop()-(parentPanel.getHeight()-_keyboardheight-_offset)));
 };
 };
 }else if(_getvisibleanimation()) { 
_refreshlayout();
 };
return "";
}
/**
 * Sizes the dialog from the stored size for the current orientation. _setsizes must have filled
 * sizes beforehand.
 */
public String  _layoutdialog() throws Exception{
int[] _size = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
int _shrinkheight = 0;
// sizes holds {width, height} for landscape ("h") and portrait ("v")
if (_islandscape()) { 
_size = (int[]) sizes.Get((Object)("h"));
 }else {
_size = (int[]) sizes.Get((Object)("v"));
 };
// The width becomes the smaller of the stored width and the host width times scaleFactor. For
// example, a stored 1200 in a 1000-wide host gives 900.
if (_size[0]>parentPanel.getWidth()*scaleFactor) { 
dialogLayout.setWidth((int) (parentPanel.getWidth()*scaleFactor));
 }else {
dialogLayout.setWidth((int) (anywheresoftware.b4a.keywords.Common.Min(parentPanel.getWidth()*scaleFactor,_size[0])));
 };
_pnl = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (dialogLayout.getObject())));
// This centering uses the old height. _layoutelements recenters once the height is final.
_pnl.SetLayoutAnimated((int) (0),(int) ((parentPanel.getWidth()-dialogLayout.getWidth())/(double)2),(int) ((parentPanel.getHeight()-dialogLayout.getHeight())/(double)2),dialogLayout.getWidth(),dialogLayout.getHeight());
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnlviewholder.getObject())).SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_pnltitel.getHeight(),(int) (dialogLayout.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_size[1]);
_pnlcustomdialog.SetLayoutAnimated((int) (0),(int) (0),_pnlfristtransparent.getHeight(),dialogLayout.getWidth(),(int) (_pnltitel.getHeight()+_pnlviewholder.getHeight()+_pnlbutton.getHeight()));
_pnltitel.setWidth(dialogLayout.getWidth());
dialogLayout.setHeight((int) (_pnlcustomdialog.getHeight()+_pnlfristtransparent.getHeight()));
// shrink the content area when the dialog does not fit into the parent
if (dialogLayout.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))>parentPanel.getHeight()) { 
// Same shrink as in _addcontentview: whatever exceeds the host height minus a 10 dip margin is
// taken from both the holder and the dialog.
_shrinkheight = (int) (dialogLayout.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-parentPanel.getHeight());
dialogLayout.setHeight((int) (dialogLayout.getHeight()-_shrinkheight));
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnlviewholder.getObject())).SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_pnltitel.getHeight(),(int) (dialogLayout.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_pnlviewholder.getHeight()-_shrinkheight));
_pnlcustomdialog.SetLayoutAnimated((int) (0),(int) (0),_pnlfristtransparent.getHeight(),dialogLayout.getWidth(),(int) (_pnltitel.getHeight()+_pnlviewholder.getHeight()+_pnlbutton.getHeight()));
 };
_layoutelements();
return "";
}
/**
 * Positions everything inside an already sized dialog and arranges the buttons. _layoutdialog,
 * _show and _refreshlayout call it.
 */
public String  _layoutelements() throws Exception{
int _left = 0;
double _buttonspace = 0;
int _buttonwidth = 0;
int _l = 0;
int _i = 0;
dialogLayout.setLeft((int) ((parentPanel.getWidth()-dialogLayout.getWidth())/(double)2));
dialogLayout.setTop((int) ((parentPanel.getHeight()-dialogLayout.getHeight())/(double)2));
((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnlcustomdialog.getObject())).setElevation(Common.DipToCurrent(10));
_pnldialogstyle.setLeft((int) ((dialogLayout.getWidth()-_pnldialogstyle.getWidth())/(double)2));
// Places the badge's vertical center on the card's top edge, inside the transparent strip.
_pnldialogstyle.setTop((int) (_pnlcustomdialog.getTop()-_pnldialogstyle.getHeight()/(double)2));
_pnlbutton.setTop((int) (_pnlcustomdialog.getHeight()-_pnlbutton.getHeight()));
_pnlbutton.setWidth(_pnlcustomdialog.getWidth());
// leave room for the title icon only when it is shown
if (anywheresoftware.b4a.keywords.Common.Not(_imgtitel.getVisible())) { 
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbltitel.getObject())).SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_lbltitel.getTop(),(int) (_pnltitel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_lbltitel.getHeight());
 }else {
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbltitel.getObject())).SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),_lbltitel.getTop(),(int) (_pnltitel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))*2),_lbltitel.getHeight());
 };
textResizer._fitviewtext((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbltitel.getObject()),_lbltitel.getText(),(float) (1),anywheresoftware.b4a.keywords.Common.True);
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbltitel.getObject())).setTextSize((float) (anywheresoftware.b4a.keywords.Common.Min(20,((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbltitel.getObject())).getTextSize())));
// While buttonTexts is uninitialized, the buttons keep whatever layout they already had.
if (buttonTexts.IsInitialized()) { 
if (buttonTexts.getSize()==0) { 
// no button texts: a single full-width OK button
buttons[(int) (0)].setTag((Object)(-1));
buttons[(int) (0)].setText(BA.ObjectToCharSequence("OK"));
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), buttons[(int) (0)].getObject())).SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),buttons[(int) (0)].getTop(),(int) (_pnlbutton.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),buttons[(int) (0)].getHeight());
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), buttons[(int) (0)].getObject())).SetColorAndBorder((int)(BA.ObjectToNumber(styleColors.Get(_getstyle()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The button text size is fitted against the same fixed string for every button, not against the
// button's own text.
textResizer._fitviewtext((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) buttons[(int) (0)].getObject()),"Abbrechy\u00dc",(float) (0.85),anywheresoftware.b4a.keywords.Common.True);
 }else {
// spread the buttons evenly over the button panel
_left = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
// Example at density 1: a 300-wide panel with two texts leaves 300 - 30 = 270, so each button is
// 135 wide, placed at lefts 10 and 155.
_buttonspace = _pnlbutton.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*(buttonTexts.getSize()+1);
_buttonwidth = (int) (_buttonspace/(double)buttonTexts.getSize());
{
final int step20 = 1;
final int limit20 = (int) (buttonTexts.getSize()-1);
_l = (int) (0) ;
for (;_l <= limit20 ;_l = _l + step20 ) {
_i = _l;
buttons[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
buttons[_i].setTag((Object)(_l));
buttons[_i].setText(BA.ObjectToCharSequence(buttonTexts.Get(_l)));
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), buttons[_i].getObject())).setFont(((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), buttons[(int) (0)].getObject())).getFont());
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), buttons[_i].getObject())).SetLayoutAnimated((int) (0),_left,buttons[_i].getTop(),_buttonwidth,buttons[_i].getHeight());
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), buttons[_i].getObject())).SetColorAndBorder((int)(BA.ObjectToNumber(styleColors.Get(_getstyle()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_left = (int) (_left+_buttonwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
textResizer._fitviewtext((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) buttons[_i].getObject()),"Abbrechy\u00dc",(float) (0.85),anywheresoftware.b4a.keywords.Common.True);
 }
};
 };
 };
// Raises the backdrop above the host's other children.
_pnlbackground.BringToFront();
return "";
}
/**
 * Loads a named layout into the content holder. The holder's current size is what the loaded
 * layout fills.
 */
public String  _loadcontentlayout(String _layoutname) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
_pnl = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_pnlviewholder.getObject())));
_pnl.LoadLayout(_layoutname,ba);
return "";
}
public void  _mainloop() throws Exception{
new ResumableSub_MainLoop(this).resume(ba, null);
}
public String  _pnlbackground_click() throws Exception{
return "";
}
/**
 * Detaches the backdrop from the host. Of the methods here, only _initialize adds it to the host.
 */
public String  _hidebackground() throws Exception{
_pnlbackground.RemoveViewFromParent();
return "";
}
/**
 * Resizes the backdrop to the host, for example after a size change, then lays out again from the
 * stored sizes.
 */
public String  _showbackground() throws Exception{
_pnlbackground.SetLayoutAnimated((int) (0),(int) (0),(int) (0),parentPanel.getWidth(),parentPanel.getHeight());
_layoutdialog();
return "";
}
public String  _setpendingshow(boolean _value) throws Exception{
pendingShow = _value;
return "";
}
public String  _setcolor(int _color) throws Exception{
_pnlcustomdialog.setColor(_color);
return "";
}
public String  _setdialoglinks(int _left) throws Exception{
_pnlcustomdialog.setLeft(_left);
return "";
}
public String  _refreshlayout() throws Exception{
_layoutelements();
return "";
}
/**
 * Stores the style used to index the glyph and color lists. Style 8 is the value _style_custom
 * returns.
 */
public String  _setstyle(int _newstyle) throws Exception{
style = _newstyle;
// the custom style shows no style badge
if (_newstyle==8) { 
_pnldialogstyle.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_pnldialogstyle.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _setdialogtag(Object _tag) throws Exception{
_pnlcustomdialog.setTag(_tag);
return "";
}
/**
 * Sets the title text. In the empty case the holder moves up by the label height and grows by the
 * same amount.
 */
public String  _settitle(String _title) throws Exception{
_lbltitel.setText(BA.ObjectToCharSequence(_title));
// an empty title hides the title bar and gives its space to the content
if ((_title).equals("")) { 
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnltitel.getObject())).SetLayoutAnimated((int) (0),(int) (0),(int) (0),_pnlcustomdialog.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_pnltitel.setVisible(anywheresoftware.b4a.keywords.Common.False);
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnlviewholder.getObject())).SetLayoutAnimated((int) (0),_pnlviewholder.getLeft(),_pnlviewholder.getTop()-_lbltitel.getHeight(),_pnlviewholder.getWidth(),_pnlviewholder.getHeight()+_lbltitel.getHeight());
 };
return "";
}
public String  _settop(int _top) throws Exception{
dialogLayout.setTop(_top);
return "";
}
public String  _setvisible(boolean _status) throws Exception{
_pnlbackground.setVisible(_status);
return "";
}
public void  _show(final anywheresoftware.b4a.objects.collections.List _buttons,final anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
new ResumableSub_Show(this,_buttons,_icon).resume(ba, null);
}
/**
 * Stores dialog sizes for both orientations, then lays out. A size smaller than both host sides
 * fits either way and is stored for both. Otherwise the current orientation keeps the size and the
 * other is scaled. Example: a portrait host of 400 by 800 given 380 by 600 has scales 0.95 and
 * 0.75, so landscape becomes 760 by 300.
 */
public String  _setsizes(int _width,int _height) throws Exception{
double _scalew = 0;
double _scaleh = 0;
_scalew = _width/(double)parentPanel.getWidth();
_scaleh = _height/(double)parentPanel.getHeight();
// Initialize discards any earlier sizes.
sizes.Initialize();
if (parentPanel.getHeight()>_height && parentPanel.getHeight()>_width && parentPanel.getWidth()>_height && parentPanel.getWidth()>_width) { 
sizes.Put((Object)("h"),(Object)(new int[]{_width,_height}));
sizes.Put((Object)("v"),(Object)(new int[]{_width,_height}));
 }else {
// derive the other orientation from the current one
if (_islandscape()) { 
sizes.Put((Object)("h"),(Object)(new int[]{_width,_height}));
sizes.Put((Object)("v"),(Object)(new int[]{(int) (parentPanel.getHeight()*_scalew),(int) (parentPanel.getWidth()*_scaleh)}));
 }else {
sizes.Put((Object)("h"),(Object)(new int[]{(int) (parentPanel.getHeight()*_scalew),(int) (parentPanel.getWidth()*_scaleh)}));
sizes.Put((Object)("v"),(Object)(new int[]{_width,_height}));
 };
 };
_layoutdialog();
return "";
}
/**
 * Stores the sender in BA.senderHolder and reports SubNotFound for every name.
 */
@Override
public Object callSub(String _method, Object _sender, Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Style numbers index iconGlyphs and styleColors. Custom, 8, hides the badge in _setstyle.
 */
public int  _style_custom() throws Exception{
return 8;
}
public int  _style_edit() throws Exception{
return 5;
}
public int  _style_error() throws Exception{
return 1;
}
public int  _style_info() throws Exception{
return 4;
}
public int  _style_notice() throws Exception{
return 2;
}
public int  _style_question() throws Exception{
return 7;
}
public int  _style_success() throws Exception{
return 0;
}
/**
 * With waiting, 6, _show starts the spinner on the badge label instead of coloring it.
 */
public int  _style_waiting() throws Exception{
return 6;
}
public int  _style_warning() throws Exception{
return 3;
}
}
