package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clspmdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public PanelWrapper _pnlbackground = null;
    public PanelWrapper _pnlcustomdialog = null;
    public PanelWrapper _pnltitel = null;
    public PanelWrapper _pnlbutton = null;
    public ImageViewWrapper _imgtitel = null;
    public LabelWrapper _lbltitel = null;
    public ButtonWrapper[] _buttons = null;
    public PanelWrapper _parentpanel = null;
    public String _dialogresult = "";
    public List _items = null;
    public Object _eventtarget = null;
    public String _eventname = "";
    public B4XViewWrapper.XUI _xui = null;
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
     * ba and the shared sub table are created only on the first call. Later calls rerun only the
     * class globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clspmdialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode, class_globals is called directly through reflection. Otherwise it is
        // raised as an event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", fg.speedpilot_lite.clspmdialog.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * This inserts a content view between the title bar and the button bar and grows the dialog to
     * fit it. Content wider than the parent caps the dialog at 80% of the parent width. For
     * example, a parent of 400 with content of 500 gives 320.
     */
    public java.lang.String addContent(anywheresoftware.b4a.objects.ConcreteViewWrapper _content,int _contentwidth,int _contentheight) throws Exception{
 // Public Sub AddContent(Content As View, ContentWidth As Int, ContentHeight As Int)
 // If ContentWidth > ParentPanel.Width Then  'dialog wider than parent- set dialog width to 80% of parent
if (_contentwidth>_parentpanel.getWidth()) { 
 // pnlCustomDialog.Width = ParentPanel.Width*0.8
_pnlcustomdialog.setWidth((int) (_parentpanel.getWidth()*0.8));
 }else 
{ // else if ContentWidth > pnlCustomDialog.Width Then
// Content that fits the parent but exceeds the current dialog widens the dialog to at least 80% of
// the parent.
if (_contentwidth>_pnlcustomdialog.getWidth()) { 
 // pnlCustomDialog.Width = Max(ParentPanel.Width*0.8, pnlCustomDialog.Width)
_pnlcustomdialog.setWidth((int) (anywheresoftware.b4a.keywords.Common.Max(_parentpanel.getWidth()*0.8,_pnlcustomdialog.getWidth())));
 };};
 // pnlCustomDialog.Height = pnlTitel.Height + ContentHeight + pnlButton.Height + 10dip
_pnlcustomdialog.setHeight((int) (_pnltitel.getHeight()+_contentheight+_pnlbutton.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
 // pnlCustomDialog.AddView(Content, 5dip, pnlTitel.Height + 5dip, pnlCustomDialog.Width - 10dip, ContentHeight)
_pnlcustomdialog.AddView((android.view.View)(_content.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),(int) (_pnltitel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(5)),(int) (_pnlcustomdialog.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(10)),_contentheight);
 // If ContentWidth <= ParentPanel.Width Then pnlCustomDialog.Width = Max(ContentWidth, pnlCustomDialog.Width)
if (_contentwidth<=_parentpanel.getWidth()) { 
_pnlcustomdialog.setWidth((int) (anywheresoftware.b4a.keywords.Common.Max(_contentwidth,_pnlcustomdialog.getWidth())));
 };
 // Return ""
return "";
}
/**
 * All three buttons share the event prefix "btn", so Sender tells them apart. A tag of -1 gives
 * "OK". Any other tag is an index into Items and gives that item's text. The dialog is hidden and
 * detached before the owner's <EventName>_Click is called with the result. That callback is
 * skipped when the target has no such sub taking one argument.
 */
public java.lang.String  _btn_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _currentbutton = null;
 // Private Sub Btn_Click
 // Dim CurrentButton As Button
_currentbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
 // CurrentButton = Sender
_currentbutton.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
 // If -1 = CurrentButton.tag Then
if (-1==BA.ObjectToNumber(_currentbutton.getTag())) { 
 // DialogResult = "OK"
_dialogresult = "OK";
 }else {
 // DialogResult = Items.Get(CurrentButton.tag)
_dialogresult = BA.ObjectToString(_items.Get((int) (BA.ObjectToNumber(_currentbutton.getTag()))));
 };
 // pnlBackground.Visible = False
_pnlbackground.setVisible(anywheresoftware.b4a.keywords.Common.False);
 // pnlBackground.RemoveView
_pnlbackground.RemoveView();
 // If XUI.SubExists(ba, EventTarget, EventName & "_Click", 1) Then
if (anywheresoftware.b4a.objects.B4XViewWrapper.XUI.SubExists(ba,_eventtarget,_eventname+"_Click",1)) { 
 // CallSubNew2(ba, EventTarget, EventName & "_Click", DialogResult)
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_eventtarget,_eventname+"_Click",(Object)(_dialogresult));
 };
 // End Sub
return "";
}
/**
 * This resets every field to a fresh wrapper. Anything set by Initialize before this runs is
 * replaced.
 */
public java.lang.String  _class_globals() throws Exception{
 // Private Sub Class_Globals
 // Private pnlBackground As Panel
_pnlbackground = new anywheresoftware.b4a.objects.PanelWrapper();
 // Private pnlCustomDialog As Panel
_pnlcustomdialog = new anywheresoftware.b4a.objects.PanelWrapper();
 // Private pnlTitel As Panel
_pnltitel = new anywheresoftware.b4a.objects.PanelWrapper();
 // Private pnlButton As Panel
_pnlbutton = new anywheresoftware.b4a.objects.PanelWrapper();
 // Private imgTitel As ImageView
_imgtitel = new anywheresoftware.b4a.objects.ImageViewWrapper();
 // Private lblTitel As Label
_lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
 // Private Buttons(3) As Button
_buttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (3)];
;
{
int length = _buttons.length;
for (int i0 = 0;i0 < length;i0++) {
_buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
 // Private ParentPanel As Panel
_parentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
 // Private DialogResult As String
_dialogresult = "";
 // Private Items As List
_items = new anywheresoftware.b4a.objects.collections.List();
 // Private EventTarget As Object
_eventtarget = new Object();
 // Private EventName As String
_eventname = "";
 // Private xui As XUI
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 // End Sub
return "";
}
public int  getDialogHeight() throws Exception{
 // Public Sub getDialogHeight As Int
 // Return pnlCustomDialog.Height
return _pnlcustomdialog.getHeight();
}
public int  getDialogLeft() throws Exception{
 // Public Sub getDialogLeft As Int
 // Return pnlCustomDialog.Left
return _pnlcustomdialog.getLeft();
}
public Object  getDialogTag() throws Exception{
 // Public Sub getDialogTag As Object
 // Return pnlCustomDialog.Tag
return _pnlcustomdialog.getTag();
}
public int  getDialogTop() throws Exception{
 // Public Sub getDialogTop As Int
 // Return pnlCustomDialog.Top
return _pnlcustomdialog.getTop();
}
public int  getDialogWidth() throws Exception{
 // Public Sub getDialogWidth As Int
 // Return pnlCustomDialog.Width
return _pnlcustomdialog.getWidth();
}
/**
 * This builds the whole view tree once. It includes a translucent full-size background that blocks
 * the parent, a dialog panel, a title bar and three hidden buttons. Nothing becomes visible until
 * SetupDialog runs.
 */
public java.lang.String  _initialize(anywheresoftware.b4a.BA _ba,Object _eventtarget,anywheresoftware.b4a.objects.PanelWrapper _parent,java.lang.String _eventname) throws Exception{
// innerInitialize must run first because it creates ba and the class globals that every later line
// uses.
innerInitialize(_ba);
anywheresoftware.b4a.objects.B4XViewWrapper _clr = null;
 // Public Sub Initialize(EventTarget As Object, Parent As Panel, EventName As String)
 // Me.EventTarget = EventTarget
this._eventtarget = _eventtarget;
 // Me.EventName = EventName
this._eventname = _eventname;
 // ParentPanel = Parent
_parentpanel = _parent;
 // pnlBackground.Initialize("pnlBackground")
_pnlbackground.Initialize(ba,"pnlBackground");
 // pnlBackground.Color = XUI.Color_ARGB(60, 0,0,0)
_pnlbackground.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (60),(int) (0),(int) (0),(int) (0)));
 // pnlBackground.Visible = False
_pnlbackground.setVisible(anywheresoftware.b4a.keywords.Common.False);
 // pnlCustomDialog.Initialize("")
_pnlcustomdialog.Initialize(ba,"");
 // pnlCustomDialog.Color = Colors.White
_pnlcustomdialog.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 // Dim clr As B4XView = pnlCustomDialog
_clr = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_pnlcustomdialog.getObject())));
 // clr.SetColorAndBorder(Color_White, 1dip, Color_DarkGray, 0dip)
_clr.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 // imgTitel.Initialize("")
_imgtitel.Initialize(ba,"");
 // pnlCustomDialog.Elevation = 10dip
_pnlcustomdialog.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 // imgTitel.Gravity = Gravity.FILL
_imgtitel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 // pnlTitel = CreateBorderedPanel
_pnltitel = _createborderedpanel();
 // pnlButton = CreateBorderedPanel
_pnlbutton = _createborderedpanel();
 // lblTitel = CreateLabel("", Colors.Black, XUI.CreateDefaultBoldFont(16 / mPMAll.scaleFactor), "CENTER", "LEFT")
_lbltitel = _createlabel("",anywheresoftware.b4a.keywords.Common.Colors.Black,_xui.CreateDefaultBoldFont((float) (16/(double)mpmallg._scalefactor)),"CENTER","LEFT");
 // pnlTitel.AddView(imgTitel, 5dip, 5dip, 30dip, 30dip)
_pnltitel.AddView((android.view.View)(_imgtitel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
 // pnlTitel.AddView(lblTitel, 40dip, 0, 80dip, 40dip)
_pnltitel.AddView((android.view.View)(_lbltitel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 // Buttons(0) = CreateButton("", XUI.CreateDefaultFont(16 / mPMAll.scaleFactor), 0)
_buttons[(int) (0)] = _createbutton("",_xui.CreateDefaultFont((float) (16/(double)mpmallg._scalefactor)),(int) (0));
 // Buttons(1) = CreateButton("", XUI.CreateDefaultFont(16 / mPMAll.scaleFactor), 1)
_buttons[(int) (1)] = _createbutton("",_xui.CreateDefaultFont((float) (16/(double)mpmallg._scalefactor)),(int) (1));
 // Buttons(2) = CreateButton("", XUI.CreateDefaultFont(16 / mPMAll.scaleFactor), 2)
_buttons[(int) (2)] = _createbutton("",_xui.CreateDefaultFont((float) (16/(double)mpmallg._scalefactor)),(int) (2));
 // pnlButton.AddView(Buttons(0), 5dip, 5dip, 100dip, 40dip)
_pnlbutton.AddView((android.view.View)(_buttons[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 // pnlButton.AddView(Buttons(1), Buttons(0).Width+10dip, 5dip, 100dip, 40dip)
_pnlbutton.AddView((android.view.View)(_buttons[(int) (1)].getObject()),(int) (_buttons[(int) (0)].getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 // pnlButton.AddView(Buttons(2), 10dip+Buttons(0).Width+Buttons(1).width+5dip, 5dip, 100dip, 40dip)
_pnlbutton.AddView((android.view.View)(_buttons[(int) (2)].getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+_buttons[(int) (0)].getWidth()+_buttons[(int) (1)].getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 // pnlCustomDialog.AddView(pnlTitel, 0, 0, 80dip, 40dip)
_pnlcustomdialog.AddView((android.view.View)(_pnltitel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 // pnlCustomDialog.AddView(pnlButton, 0, 0, 80dip, 50dip)
_pnlcustomdialog.AddView((android.view.View)(_pnlbutton.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 // pnlBackground.AddView(pnlCustomDialog, 5dip, (ParentPanel.Height - 100dip)/2, 300dip, 200dip)
_pnlbackground.AddView((android.view.View)(_pnlcustomdialog.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) ((_parentpanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
 // ParentPanel.AddView(pnlBackground, 0, 0, ParentPanel.Width, ParentPanel.Height)
_parentpanel.AddView((android.view.View)(_pnlbackground.getObject()),(int) (0),(int) (0),_parentpanel.getWidth(),_parentpanel.getHeight());
 // Return ""
return "";
}
public boolean  isBackgroundVisible() throws Exception{
 // Public Sub isBackgroundVisible As Boolean
 // Return pnlBackground.Visible
return _pnlbackground.getVisible();
}
/**
 * The event prefix is "btn", so clicks go to Btn_Click. The tag carries the button's index into
 * Items. The button starts hidden, and SetupDialog decides which buttons to show.
 */
public anywheresoftware.b4a.objects.ButtonWrapper  _createbutton(java.lang.String _txt,anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font,int _tag) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.B4XViewWrapper _btnxv = null;
 // Private Sub CreateButton(Txt As String, Font As B4XFont, Tag As Int) As Button
 // Dim btn As Button
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
 // btn.Initialize("Btn")
_btn.Initialize(ba,"btn");
 // Dim btnxv As B4XView = btn
_btnxv = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_btn.getObject())));
 // btnxv.Font = Font
_btnxv.setFont(_font);
 // btn.Text = Txt
_btn.setText(BA.ObjectToCharSequence(_txt));
 // btn.Tag = Tag
_btn.setTag(_tag);
 // btn.Visible=False
_btn.setVisible(anywheresoftware.b4a.keywords.Common.False);
 // Return btn
return _btn;
}
/**
 * The label's background is transparent so the title bar's colour shows through behind it.
 */
public anywheresoftware.b4a.objects.LabelWrapper  _createlabel(java.lang.String _txt,int _textcolor,anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font,java.lang.String _alignment1,java.lang.String _alignment2) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _lblxv = null;
 // Private Sub CreateLabel(Txt As String, TextColor As Int, Font As B4XFont, Alignment1 As String, Alignment2 As String) As Label
 // Dim lbl As Label
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
 // lbl.Initialize("")
_lbl.Initialize(ba,"");
 // Dim lblxv As B4XView = lbl
_lblxv = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_lbl.getObject())));
 // lblxv.Font = Font
_lblxv.setFont(_font);
 // lblxv.SetTextAlignment(Alignment1, Alignment2)
_lblxv.SetTextAlignment(_alignment1,_alignment2);
 // lbl.Text = Txt
_lbl.setText(BA.ObjectToCharSequence(_txt));
 // lbl.TextColor = TextColor
_lbl.setTextColor(_textcolor);
 // lbl.Color = Colors.Transparent
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 // Return lbl
return _lbl;
}
/**
 * This is used for both the title bar and the button bar, giving them a light gray fill and a
 * black 1dip border.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _createborderedpanel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.B4XViewWrapper _clr = null;
 // Private Sub CreateBorderedPanel() As Panel
 // Dim p As Panel
_p = new anywheresoftware.b4a.objects.PanelWrapper();
 // p.Initialize("")
_p.Initialize(ba,"");
 // Dim clr As B4XView = p
_clr = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_p.getObject())));
 // clr.SetColorAndBorder(Color_LightGray, 1dip, Color_Black, 0dip)
_clr.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 // Return p
return _p;
}
/**
 * This sub is empty on purpose. Its existence gives the background a click handler, so taps on the
 * dimmed area do nothing.
 */
public java.lang.String  _pnlbackground_click() throws Exception{
 // Public Sub pnlBackground_Click
 // End Sub
return "";
}
/**
 * This detaches the background and the whole dialog with it, but does not change its Visible flag.
 */
public java.lang.String  removeBackground() throws Exception{
 // Public Sub removeBackground
 // pnlBackground.RemoveView
_pnlbackground.RemoveView();
 // End Sub
return "";
}
public java.lang.String  setDialogColor(int _clr1) throws Exception{
 // Public Sub setDialogColor(clr As Int)
 // pnlCustomDialog.Color = clr
_pnlcustomdialog.setColor(_clr1);
 // End Sub
return "";
}
/**
 * The background is re-fitted to the parent first, because the centring of the dialog below reads
 * the background's new size. A background of 400 by 800 with a 320 by 300 dialog places the dialog
 * at (40, 250).
 */
public java.lang.String  _layoutdialog() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _clr = null;
 // Private Sub LayoutDialog
 // Dim clr As B4XView = pnlBackground
_clr = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_pnlbackground.getObject())));
 // clr.SetLayoutAnimated(0, 0, 0, ParentPanel.Width, ParentPanel.Height)
_clr.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_parentpanel.getWidth(),_parentpanel.getHeight());
 // clr = pnlCustomDialog
_clr = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_pnlcustomdialog.getObject())));
 // clr.SetLayoutAnimated(0, (pnlBackground.Width - pnlCustomDialog.Width) / 2, (pnlBackground.Height - pnlCustomDialog.Height) / 2, pnlCustomDialog.Width, pnlCustomDialog.Height)
_clr.SetLayoutAnimated((int) (0),(int) ((_pnlbackground.getWidth()-_pnlcustomdialog.getWidth())/(double)2),(int) ((_pnlbackground.getHeight()-_pnlcustomdialog.getHeight())/(double)2),_pnlcustomdialog.getWidth(),_pnlcustomdialog.getHeight());
 // pnlCustomDialog.BringToFront
_pnlcustomdialog.BringToFront();
 // End Sub
return "";
}
/**
 * Call this after the parent panel is resized so the dialog stays centred.
 */
public java.lang.String  _refreshlayout() throws Exception{
 // Public Sub refreshLayout
 // LayoutDialog
_layoutdialog();
 // End Sub
return "";
}
public java.lang.String  setDialogLeft(int _i) throws Exception{
 // Public Sub setDialogLeft(i As Int)
 // pnlCustomDialog.Left = i
_pnlcustomdialog.setLeft(_i);
 // End Sub
return "";
}
public java.lang.String  setDialogTag(Object _tag1) throws Exception{
 // Public Sub setDialogTag(tag As Object)
 // pnlCustomDialog.Tag = tag
_pnlcustomdialog.setTag(_tag1);
 // End Sub
return "";
}
public java.lang.String  setDialogTop(int _i) throws Exception{
 // Public Sub setDialogTop(i As Int)
 // pnlCustomDialog.Top = i
_pnlcustomdialog.setTop(_i);
 // End Sub
return "";
}
/**
 * This fills and shows the dialog. Items decides how many buttons appear and what text they show.
 * The title and button bars are sized from the current pnlCustomDialog size, so call AddContent
 * first when there is content. LayoutDialog then centres the dialog before the background is made
 * visible and brought to the front.
 */
public java.lang.String  setupDialog(java.lang.String _title,anywheresoftware.b4a.objects.collections.List _items1,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _clr = null;
int _myleft = 0;
int _width = 0;
int _i = 0;
 // Public Sub SetupDialog(title As String, Items1 As List, icon As Bitmap)
 // Items = Items1
_items = _items1;
 // pnlTitel.Width = pnlCustomDialog.Width
_pnltitel.setWidth(_pnlcustomdialog.getWidth());
 // If icon.IsInitialized = False Then
if (_icon == null || anywheresoftware.b4a.keywords.Common.Not(_icon.IsInitialized())) { 
 // imgTitel.Visible = False
_imgtitel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 // lblTitel.Left = 5dip
_lbltitel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 // lblTitel.Width = pnlTitel.Width
_lbltitel.setWidth(_pnltitel.getWidth());
 }else {
 // imgTitel.Bitmap = icon
_imgtitel.setBitmap((android.graphics.Bitmap)(_icon.getObject()));
 // lblTitel.Left = 40dip
_lbltitel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 // lblTitel.Width = pnlTitel.Width - 40dip
_lbltitel.setWidth((int) (_pnltitel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
 };
 // lblTitel.Text = title
_lbltitel.setText(BA.ObjectToCharSequence(_title));
 // pnlButton.Top = pnlCustomDialog.Height - pnlButton.Height
_pnlbutton.setTop((int) (_pnlcustomdialog.getHeight()-_pnlbutton.getHeight()));
 // pnlButton.Width = pnlCustomDialog.Width
_pnlbutton.setWidth(_pnlcustomdialog.getWidth());
 // If Items.Size > 1 Then
if (_items.getSize()>1) { 
 // Dim myleft As Int = 5dip
_myleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
 // Dim width As Int = (pnlButton.Width - 10dip * Items.Size)/ Items.Size
_width = (int) ((_pnlbutton.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*_items.getSize())/(double)_items.getSize());
 // For i = 0 To Items.Size - 1
{
final int step = 1;
final int limit = (int) (_items.getSize()-1);
_i = (int) (0) ;
// Each pass gives button i the computed width and places it at myleft. Items must hold at most
// three entries because Buttons has only three slots. With a 300-pixel button bar and three items,
// width is (300 - 30) / 3 = 90, so the buttons start at 5, 105 and 205.
for (;_i <= limit ;_i = _i + step ) {
 // Buttons(i).Visible = True
_buttons[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
 // Buttons(i).Text = Items.get(i)
_buttons[_i].setText(BA.ObjectToCharSequence(_items.Get(_i)));
 // Buttons(i).Width = width
_buttons[_i].setWidth(_width);
 // Buttons(i).Left = myleft
_buttons[_i].setLeft(_myleft);
 // Buttons(i).Color = Colors.White
_buttons[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 // Dim clr As B4XView = Buttons(i)
_clr = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_buttons[_i].getObject())));
 // clr.SetColorAndBorder(Colors.White, 1dip, Colors.Gray, 5dip)
_clr.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 // myleft = myleft + width + 10dip
_myleft = (int) (_myleft+_width+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }
};
 }else 
{ // if Items.Size = 0 Then
// This branch covers zero or one item. With no items, button 0 becomes a generic OK button whose
// tag is checked in Btn_Click. With exactly one item, button 0 shows that item's text.
if (_items.getSize()==0) { 
 // Buttons(0).Tag = -1
_buttons[(int) (0)].setTag(-1);
 // Buttons(0).Text = "OK"
_buttons[(int) (0)].setText(BA.ObjectToCharSequence("OK"));
 // Buttons(0).Visible = True
_buttons[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
 // Buttons(0).Text = Items.get(0)
_buttons[(int) (0)].setText(BA.ObjectToCharSequence(_items.Get((int) (0))));
 // Buttons(0).Visible = True
_buttons[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 // Dim clr As B4XView = Buttons(0)
_clr = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_buttons[(int) (0)].getObject())));
 // clr.SetColorAndBorder(Colors.White, 1dip, Colors.Gray, 5dip)
_clr.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 // Buttons(0).Width = pnlButton.Width*0.6
_buttons[(int) (0)].setWidth((int) (_pnlbutton.getWidth()*0.6));
 // Buttons(0).Left = (pnlButton.Width - Buttons(0).Width) / 2
_buttons[(int) (0)].setLeft((int) ((_pnlbutton.getWidth()-_buttons[(int) (0)].getWidth())/(double)2));
 // Buttons(0).Color = Colors.White
_buttons[(int) (0)].setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
 // LayoutDialog
_layoutdialog();
 // pnlBackground.Visible = True
_pnlbackground.setVisible(anywheresoftware.b4a.keywords.Common.True);
 // pnlBackground.BringToFront
_pnlbackground.BringToFront();
 // End Sub
return "";
}
/**
 * Subs are not dispatched through this path. The sender is stored and SubNotFound is returned.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
