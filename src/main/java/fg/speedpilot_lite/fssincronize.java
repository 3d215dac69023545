package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class fssincronize extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA and the sub table are built once. htSubs is static, so the reflection scan runs only
     * for the first instance.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.fssincronize");
           if (htSubs == null) {
               ba.loadHtSubs(this.getClass());
               htSubs = ba.htSubs;
           }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", fg.speedpilot_lite.fssincronize.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _eventname = "";
public Object _calbackmodule = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _baseview = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public Object _tag = null;
public anywheresoftware.b4a.objects.Timer _clocktimer = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblclock = null;
public long _offsetticks = 0L;
public long _timezoneoffsetticks = 0L;
public anywheresoftware.b4a.objects.LabelWrapper _lbltime = null;
public String _displaytext = "";
public int _currentsecondState = 0;
public int _lastsecondbeep200 = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsound = null;
public fg.speedpilot_lite.fstogglebutton _tbtnsound = null;
public anywheresoftware.b4a.audio.Beeper _beeper = null;
public fg.speedpilot_lite.fstextresizer _txt = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnplus1000 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnplus100 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnplus10 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnminus100 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnminus10 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnminus1000 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnreset = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btncancel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnok = null;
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
 * Sizes text against worst-case sample strings so real values never overflow their labels. Sibling
 * buttons copy one fitted size so each group shows a uniform text size.
 */
public String  _base_resize(double Width,double Height) throws Exception{
 //BA.debugLine="Sub Base_Resize (Width As Double, Height As Double)";
 //BA.debugLine="styleSoundPanel";
_stylesoundpanel();
 //BA.debugLine="txt.fitViewText(lblClock, \"00:00:00.00\", 1, True)";
_txt._fitviewtext((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblclock.getObject()))),"00:00:00.00",(float) (1),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="txt.fitViewText(lbltime, \"Correzione rispetto all'";
_txt._fitviewtext((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbltime.getObject()))),"Correzione rispetto all'ora del dispositivo= -999.999 sec.",(float) (1),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="tbtnSound.setToggleTexts(Chr(0xE04D), Chr(0xE04F), True)";
_tbtnsound._settoggletexts(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(0xe04d))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(0xe04f))),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="txt.fitViewText(btncancel, \"Cancel\", .6, True)";
_txt._fitviewtext((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btncancel.getObject()))),"Cancel",(float) (.6),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="btnReset.TextSize = btncancel.TextSize";
_btnreset.setTextSize(_btncancel.getTextSize());
 //BA.debugLine="btnok.TextSize = btncancel.TextSize";
_btnok.setTextSize(_btncancel.getTextSize());
 //BA.debugLine="txt.fitViewText(btnplus1000, \"+ 0.01 sec.\", .8, T";
_txt._fitviewtext((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnplus1000.getObject()))),"+ 0.01 sec.",(float) (.8),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="btnminus1000.TextSize = btnplus1000.TextSize";
_btnminus1000.setTextSize(_btnplus1000.getTextSize());
 //BA.debugLine="btnplus10.TextSize = btnplus1000.TextSize";
_btnplus10.setTextSize(_btnplus1000.getTextSize());
 //BA.debugLine="btnminus10.TextSize = btnplus1000.TextSize";
_btnminus10.setTextSize(_btnplus1000.getTextSize());
 //BA.debugLine="btnplus100.TextSize = btnplus1000.TextSize";
_btnplus100.setTextSize(_btnplus1000.getTextSize());
 //BA.debugLine="btnminus100.TextSize = btnplus1000.TextSize";
_btnminus100.setTextSize(_btnplus1000.getTextSize());
 //BA.debugLine="End Sub";
return "";
}
/**
 * Stops the timer and raises EventName_Cancel only if that sub exists. No offset is sent back, so
 * the caller keeps its previous value.
 */
public String  _btncancel_click() throws Exception{
 //BA.debugLine="Private Sub btncancel_click";
 //BA.debugLine="clockTimer.Enabled = False	' Stop the timer";
_clocktimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="If xui.SubExists(CalBackModule, EventName & \"_Canc";
if (_xui.SubExists(ba,_calbackmodule,_eventname+"_Cancel",(int) (0))) { 
 //BA.debugLine="CallSubNew(CalBackModule, EventName & \"_Cancel\")";
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_calbackmodule,_eventname+"_Cancel");
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Shared handler for the minus buttons. The step in ms comes from the sender's Tag, which the
 * layout must set to a number, and it is subtracted from the working offset.
 */
public String  _btnminus_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
 //BA.debugLine="Private Sub btnminus_click";
 //BA.debugLine="Dim b As Button";
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="b = Sender";
_b = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
 //BA.debugLine="offsetTicks = offsetTicks - b.Tag";
_offsetticks = (long) (_offsetticks-BA.ObjectToNumber(_b.getTag()));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Stops the timer and reports the correction as offsetTicks * -1, undoing the negation done in
 * setOffsetTicks. The callback is raised only if EventName_Result with one argument exists in
 * CalBackModule.
 */
public String  _btnok_click() throws Exception{
 //BA.debugLine="Private Sub btnok_click";
 //BA.debugLine="clockTimer.Enabled = False	' Stop the timer";
_clocktimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="If xui.SubExists(CalBackModule, EventName & \"_Resu";
if (_xui.SubExists(ba,_calbackmodule,_eventname+"_Result",(int) (1))) { 
 //BA.debugLine="CallSubNew2(CalBackModule, EventName & \"_Result\",";
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_calbackmodule,_eventname+"_Result",(Object)(_offsetticks*-1));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Shared handler for the plus buttons. It adds the sender's Tag, as ms, to the working offset
 * shown on the next tick.
 */
public String  _btnplus_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
 //BA.debugLine="Private Sub btnplus_click";
 //BA.debugLine="Dim b As Button";
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="b = Sender";
_b = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
 //BA.debugLine="offsetTicks = offsetTicks + b.Tag";
_offsetticks = (long) (_offsetticks+BA.ObjectToNumber(_b.getTag()));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Clears only the working correction. The timer keeps running and no callback is raised.
 */
public String  _btnreset_click() throws Exception{
 //BA.debugLine="Private Sub btnReset_click";
 //BA.debugLine="offsetTicks = 0";
_offsetticks = (long) (0);
 //BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Private EventName As String 'ignore";
_eventname = "";
 //BA.debugLine="Private CalBackModule As Object  'ignore";
_calbackmodule = new Object();
 //BA.debugLine="Public BaseView As B4XView  'ignore";
_baseview = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private xui As XUI";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLine="Private tag As Object 'ignore";
_tag = new Object();
 //BA.debugLine="Private clockTimer As Timer ' Timer for updating";
_clocktimer = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLine="Private lblClock As Label";
_lblclock = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private offsetTicks As Long ' offset ms";
_offsetticks = 0L;
 //BA.debugLine="Private timeZoneOffsetTicks As Long ' offset UTC";
_timezoneoffsetticks = 0L;
 //BA.debugLine="Private lbltime As Label";
_lbltime = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private currentsecondState As Int = 0";
_currentsecondState = (int) (0);
 //BA.debugLine="Private lastsecondbeep200 As Int = 0";
_lastsecondbeep200 = (int) (0);
 //BA.debugLine="Private pnlsound As Panel";
_pnlsound = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private tbtnSound As fsToggleButton";
_tbtnsound = new fg.speedpilot_lite.fstogglebutton();
 //BA.debugLine="Private txt As fsTextResizer";
_txt = new fg.speedpilot_lite.fstextresizer();
 //BA.debugLine="Private displayText As String = \"\"";
_displaytext = "";
 //BA.debugLine="Private beeper As Beeper";
_beeper = new anywheresoftware.b4a.audio.Beeper();
 //BA.debugLine="Private btnplus1000 As B4XView";
_btnplus1000 = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private btnplus100 As B4XView";
_btnplus100 = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private btnplus10 As B4XView";
_btnplus10 = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private btnminus100 As B4XView";
_btnminus100 = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private btnminus10 As B4XView";
_btnminus10 = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private btnminus1000 As B4XView";
_btnminus1000 = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private btnreset As B4XView";
_btnreset = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private btncancel As B4XView";
_btncancel = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private btnok As B4XView";
_btnok = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Custom view entry point. The work is split by Sleep(0) into a resumable sub.
 */
public void  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
ResumableSub_DesignerCreateView rsub = new ResumableSub_DesignerCreateView(this,_base,_lbl,_props);
rsub.resume(ba, null);
}
// State 0 runs up to Sleep(0); state 1 continues after it and loads the layout.
public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
fg.speedpilot_lite.fssincronize parent;
Object _base;
anywheresoftware.b4a.objects.LabelWrapper _lbl;
anywheresoftware.b4a.objects.collections.Map _props;
public ResumableSub_DesignerCreateView(fg.speedpilot_lite.fssincronize parent,Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) {
this.parent = parent;
this._base = _base;
this._lbl = _lbl;
this._props = _props;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
 //BA.debugLine="Public Sub DesignerCreateView(Base As Object, Lbl A";
 //BA.debugLine="BaseView = Base";
parent._baseview = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base));
 //BA.debugLine="tag = BaseView.Tag";
parent._tag = parent._baseview.getTag();
 //BA.debugLine="BaseView.Tag = Me";
parent._baseview.setTag((Object)(parent));
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
// Resumes on a later message, so LoadLayout and the size read for Base_Resize happen after the
// current designer pass ends.
this.state = 1;
return;
case 1:
this.state = -1;
 //BA.debugLine="BaseView.LoadLayout(\"laySincronize\")";
parent._baseview.LoadLayout("laySincronize",ba);
 //BA.debugLine="Base_Resize(BaseView.Width, BaseView.Height)";
parent._base_resize(parent._baseview.getWidth(),parent._baseview.getHeight());
 //BA.debugLine="End Sub";
break;
}
}
}
}
/**
 * Formats a signed ms value as [-]HH:MM:SS.CC. Each part is a truncated double, and hours wrap at
 * 24. For example, 3,723,456 gives "01:02:03.45", and -3,723,456 gives "-01:02:03.45".
 */
public String  _getconverttickto_hhmmsszs(long _millis) throws Exception{
double _hours = 0;
double _minutes = 0;
double _seconds = 0;
double _centisecond = 0;
double _temptime = 0;
String _sign = "";
 //BA.debugLine="Sub getConvertTickto_HHMMSSZS(millis As Long) As S";
 //BA.debugLine="Dim hours, minutes, seconds, centisecond, tempTime";
_hours = 0;
_minutes = 0;
_seconds = 0;
_centisecond = 0;
_temptime = 0;
 //BA.debugLine="Dim sign As String = \"\"";
_sign = "";
 //BA.debugLine="tempTime = Abs(millis)";
_temptime = anywheresoftware.b4a.keywords.Common.Abs(_millis);
 //BA.debugLine="If millis < 0 Then sign = \"-\"";
if (_millis<0) { 
_sign = "-";};
 //BA.debugLine="hours = (tempTime / (1000 * 60 * 60)) Mod 24";
_hours = (_temptime/(double)(1000*60*60))%24;
 //BA.debugLine="minutes = (tempTime / (1000 * 60)) Mod 60";
_minutes = (_temptime/(double)(1000*60))%60;
 //BA.debugLine="seconds = (tempTime / (1000)) Mod 60";
_seconds = (_temptime/(double)(1000))%60;
 //BA.debugLine="centisecond = tempTime / 10 Mod 100";
_centisecond = _temptime/(double)10%100;
 //BA.debugLine="Return sign & Numbers.NumberFormat(hours, 2, 0) &";
return _sign+anywheresoftware.b4a.keywords.Common.NumberFormat((int) (_hours),(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat((int) (_minutes),(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat((int) (_seconds),(int) (2),(int) (0))+"."+anywheresoftware.b4a.keywords.Common.NumberFormat((int) (_centisecond),(int) (2),(int) (0));
}
/**
 * Must be called before use. It stores the callback target and event prefix used by btnok and
 * btncancel, then prepares the timer without enabling it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize (CallBack As Object, EventNa";
 //BA.debugLine="Me.EventName = EventName";
this._eventname = _eventname;
 //BA.debugLine="CalBackModule = CallBack";
_calbackmodule = _callback;
 //BA.debugLine="clockTimer.Initialize(\"timer1\", 10) ' Initialize t";
_clocktimer.Initialize(ba,"timer1",(long) (10));
 //BA.debugLine="beeper.Initialize(50, 2000) ' Frequenza di 2000 H";
_beeper.Initialize((int) (50),(int) (2000));
 //BA.debugLine="timeZoneOffsetTicks = DateTime.TimeZoneOffset * D";
_timezoneoffsetticks = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getTimeZoneOffset()*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour);
 //BA.debugLine="txt.Initialize";
_txt._initialize(ba);
 //BA.debugLine="End Sub";
return "";
}
/**
 * A corner radius of half the width makes the panel round when it is square.
 */
public String  _stylesoundpanel() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _b4xpnlsound = null;
 //BA.debugLine="Private Sub styleSoundPanel";
 //BA.debugLine="Dim b4xPnlSound As B4XView = pnlsound";
_b4xpnlsound = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_pnlsound.getObject())));
 //BA.debugLine="b4xPnlSound.SetColorAndBorder(Colors.White, 0, Co";
_b4xpnlsound.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (_pnlsound.getWidth()/(double)2));
 //BA.debugLine="pnlsound.Elevation = 5dip";
_pnlsound.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 //BA.debugLine="End Sub";
return "";
}
public String  _setdisplaytext(String _displayText) throws Exception{
 //BA.debugLine="Public Sub setDisplayText(displayText As String)";
 //BA.debugLine="Me.displayText = displayText";
_displaytext = _displayText;
 //BA.debugLine="End Sub";
return "";
}
/**
 * The caller's offset is stored negated, and btnok_click negates it again. The caller therefore
 * gets back a value in its own sign convention while this class adds offsetTicks directly to the
 * clock. The timer starts only here, not in Initialize.
 */
public String  _setoffsetticks(long _newoffsetticks) throws Exception{
 //BA.debugLine="Public Sub setOffsetTicks (newOffsetTicks As Long)";
 //BA.debugLine="offsetTicks = - newOffsetTicks";
_offsetticks = -_newoffsetticks;
 //BA.debugLine="clockTimer.Enabled = True ' Start the timer";
_clocktimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="End Sub";
return "";
}
public String  _start_beep200() throws Exception{
 //BA.debugLine="Private Sub Start_beep200";
 //BA.debugLine="beeper.Beep";
_beeper.Beep();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs every 10 ms while clockTimer is enabled. It shows local time shifted by the user's
 * correction and beeps once each time the displayed second changes.
 */
public String  _timer1_tick() throws Exception{
long _now = 0L;
 //BA.debugLine="Private Sub Timer1_Tick";
 //BA.debugLine="Dim now As Long";
_now = 0L;
 //BA.debugLine="now = DateTime.Now + timeZoneOffsetTicks + offsetT";
_now = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_timezoneoffsetticks+_offsetticks);
 //BA.debugLine="If tbtnSound.Checked Then";
if (_tbtnsound._getchecked()) { 
 //BA.debugLine="currentsecondState = ((now / 1000) Mod 60)";
_currentsecondState = (int) (((_now/(double)1000)%60));
 //BA.debugLine="If lastsecondbeep200 <> currentsecondState Then";
if (_lastsecondbeep200!=_currentsecondState) { 
 //BA.debugLine="lastsecondbeep200 = currentsecondState";
_lastsecondbeep200 = _currentsecondState;
 //BA.debugLine="CallSub(Me, \"Start_beep200\")";
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,this,"Start_beep200");
 };
 };
 //BA.debugLine="lbltime.Text = (displayText) & NumberFormat2(offs";
_lbltime.setText(BA.ObjectToCharSequence(_displaytext+anywheresoftware.b4a.keywords.Common.NumberFormat2(_offsetticks/(double)1000,(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False)+" sec."));
 //BA.debugLine="lblClock.Text = getConvertTickto_HHMMSSZS(now)";
_lblclock.setText(BA.ObjectToCharSequence(_getconverttickto_hhmmsszs(_now)));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only Start_beep200 can be reached by name, and it is the target of the CallSub in Timer1_Tick.
 * Any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "START_BEEP200"))
	return _start_beep200();
return BA.SubDelegator.SubNotFound;
}
}
