package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clspmradiobutton extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA only on first call; the method map is loaded once per class and shared by all
     * instances through the static htSubs.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clspmradiobutton");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Class globals must be reset before Initialize assigns fields, otherwise they would
        // overwrite the values set there.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clspmradiobutton.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
public anywheresoftware.b4a.objects.collections.List _values = null;
public String _eventname = "";
public String _dependencykey = "";
public String _tag = "";
public boolean _enabled = false;
public int _labeloffset = 0;
public String _selectedvalue = "";
public int _rowheight = 0;
public anywheresoftware.b4a.objects.collections.List _buttons = null;
public boolean _selected = false;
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

public anywheresoftware.b4a.objects.PanelWrapper getPanel() throws Exception{
 return _panel;
}
/**
 * rowHeight is scaled from 45 dip to pixels here, so all layout math that uses it works in pixels.
 */
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 3;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 4;BA.debugLine="Private panel As Panel";
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 5;BA.debugLine="Private lblTitel As Label";
_lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 6;BA.debugLine="Private values As List";
_values = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 7;BA.debugLine="Private eventName As String";
_eventname = "";
 //BA.debugLineNum = 8;BA.debugLine="Private dependencyKey As String";
_dependencykey = "";
 //BA.debugLineNum = 10;BA.debugLine="Private tag As String";
_tag = "";
 //BA.debugLineNum = 11;BA.debugLine="Private enabled As Boolean";
_enabled = false;
 //BA.debugLineNum = 12;BA.debugLine="Private labelOffset As Int";
_labeloffset = 0;
 //BA.debugLineNum = 13;BA.debugLine="Private selectedValue As String";
_selectedvalue = "";
 //BA.debugLineNum = 15;BA.debugLine="Private rowHeight As Int = 45ss";
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45));
 //BA.debugLineNum = 16;BA.debugLine="Private buttons As List";
_buttons = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 17;BA.debugLine="Private selected As Boolean";
_selected = false;
 //BA.debugLineNum = 18;BA.debugLine="End Sub";
return "";
}
/**
 * Returns a new list holding each element converted to a string, so IndexOf with a string selected
 * value can match entries that were given as other types. An empty input yields an empty list.
 */
public anywheresoftware.b4a.objects.collections.List  _tostringlist(anywheresoftware.b4a.objects.collections.List _list1) throws Exception{
anywheresoftware.b4a.objects.collections.List _resultlist = null;
int _i = 0;
 //BA.debugLineNum = 33;BA.debugLine="Private Sub toStringList(List1 As List) As List";
 //BA.debugLineNum = 34;BA.debugLine="Dim ResultList As List";
_resultlist = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 35;BA.debugLine="ResultList.Initialize";
_resultlist.Initialize();
 //BA.debugLineNum = 36;BA.debugLine="For i = 0 To List1.Size - 1";
{
final int step2 = 1;
final int limit2 = (int) (_list1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
 //BA.debugLineNum = 37;BA.debugLine="ResultList.Add(List1.Get(i) As String)";
_resultlist.Add((Object)(BA.ObjectToString(_list1.Get(_i))));
 }
};
 //BA.debugLineNum = 39;BA.debugLine="Return ResultList";
if (true) return _resultlist;
 //BA.debugLineNum = 40;BA.debugLine="End Sub";
return null;
}
/**
 * Total height is title height plus all row offsets plus one more row plus a 5 dip margin. Valid
 * only after Initialize has laid out the rows, since labelOffset grows there. Example: title 30,
 * offset 90, row 45 gives 170 plus 5 dip.
 */
public int  _gettotalheight() throws Exception{
 //BA.debugLineNum = 29;BA.debugLine="Public Sub getTotalHeight As Int";
 //BA.debugLineNum = 30;BA.debugLine="Return lblTitel.Height + labelOffset + rowHeight ";
if (true) return (int) (_lbltitel.getHeight()+_labeloffset+_rowheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 //BA.debugLineNum = 31;BA.debugLine="End Sub";
return 0;
}
/**
 * Builds a two-column radio group: a title label on top, then one clspmrbtn per entry of lValues,
 * laid out left/right in rows. Registers itself in mpmallg._preferencelist so dependency changes
 * can reach it. If lValues is empty, the final buttons.Get(0) fails, so at least one value is
 * required.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _event,String _title,String _selectedval,String _deps,String _dependtag,boolean _dependval,anywheresoftware.b4a.objects.collections.List _lvalues) throws Exception{
innerInitialize(_ba);
int _i = 0;
clspmrbtn _cpanel = null;
anywheresoftware.b4a.objects.PanelWrapper[] _panels = null;
mpmallg._preference _pref = null;
 //BA.debugLineNum = 42;BA.debugLine="Public Sub Initialize(event As String, title As S";
 //BA.debugLineNum = 44;BA.debugLine="panel.Initialize(\"\")";
_panel.Initialize(ba,"");
 //BA.debugLineNum = 45;BA.debugLine="panel.Color = syncCount";
_panel.setColor(mpmallg._itemcolor);
 //BA.debugLineNum = 46;BA.debugLine="values.Initialize";
_values.Initialize();
 //BA.debugLineNum = 47;BA.debugLine="buttons.Initialize";
_buttons.Initialize();
 //BA.debugLineNum = 48;BA.debugLine="Dim panels(lValues.Size) As Panel";
final int step4 = 1;
// Panel array is sized from lValues before conversion; values has the same size, so indexing by i
// in the loop below stays in bounds.
final int limit4 = (int) (_lvalues.getSize());
_panels = new anywheresoftware.b4a.objects.PanelWrapper[limit4];
{
int b4 = 0;
for (;b4 < limit4 ;b4 = b4 + step4 ) {
_panels[b4] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
 //BA.debugLineNum = 54;BA.debugLine="values = toStringList(lValues)";
_values = _tostringlist(_lvalues);
 //BA.debugLineNum = 55;BA.debugLine="eventName = event";
_eventname = _event;
 //BA.debugLineNum = 56;BA.debugLine="lblTitel = mpmallg._maketextlabel(title, \"\")";
_lbltitel = mpmallg._maketextlabel(ba,_title,"");
 //BA.debugLineNum = 58;BA.debugLine="dependencyKey=deps";
_dependencykey = _deps;
 //BA.debugLineNum = 59;BA.debugLine="tag = dependTag";
_tag = _dependtag;
 //BA.debugLineNum = 60;BA.debugLine="enabled=dependVal";
_enabled = _dependval;
 //BA.debugLineNum = 61;BA.debugLine="Dim pref As preference";
_pref = new mpmallg._preference();
 //BA.debugLineNum = 62;BA.debugLine="pref.Initialize";
_pref.Initialize();
 //BA.debugLineNum = 63;BA.debugLine="pref.cls=Me";
_pref.cls = this;
 //BA.debugLineNum = 64;BA.debugLine="pref.DipendencyKey=dependencyKey";
_pref.DipendencyKey = _dependencykey;
 //BA.debugLineNum = 65;BA.debugLine="mpmallg._preferencelist.Add(pref)";
mpmallg._preferencelist.Add((Object)(_pref));
 //BA.debugLineNum = 67;BA.debugLine="If selectedVal.Equals(\"\") = False Then";
if (_selectedval.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 68;BA.debugLine="selectedValue = selectedVal";
_selectedvalue = _selectedval;
 };
 //BA.debugLineNum = 70;BA.debugLine="If mpmallg._preferencemanager._getvalue(event)";
if (mpmallg._preferencemanager._getvalue(_event).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 71;BA.debugLine="selectedValue = mpmallg._preferencemanager.getPre";
_selectedvalue = mpmallg._preferencemanager._getvalue(_event);
 };
 //BA.debugLineNum = 75;BA.debugLine="panel.AddView(lblTitel, 10ss, 0, pendingCount-50";
_panel.AddView((android.view.View)(_lbltitel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (mpmallg._prefwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),mpmallg._titletextsize);
 //BA.debugLineNum = 76;BA.debugLine="For i = 0 To values.Size - 1";
{
final int step28 = 1;
final int limit28 = (int) (_values.getSize()-1);
_i = (int) (0) ;
// Each index i maps to the same i in values, panels and buttons; the selection lookup below relies
// on this alignment, so the three lists must stay in step.
for (;_i <= limit28 ;_i = _i + step28 ) {
 //BA.debugLineNum = 77;BA.debugLine="panels(i).Initialize(\"\")";
_panels[_i].Initialize(ba,"");
 //BA.debugLineNum = 78;BA.debugLine="If i>0 And i%2 = 0 Then";
if (_i>0 && _i%2==0) { 
 //BA.debugLineNum = 79;BA.debugLine="labelOffset = labelOffset + rowHeight";
_labeloffset = (int) (_labeloffset+_rowheight);
 };
 //BA.debugLineNum = 82;BA.debugLine="panel.AddView(panels(i), 10ss + i%2*pendingCount";
_panel.AddView((android.view.View)(_panels[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+(_i%2)*mpmallg._prefwidth/(double)2),(int) (_lbltitel.getHeight()+_labeloffset),(int) (mpmallg._prefwidth/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_rowheight);
 //BA.debugLineNum = 84;BA.debugLine="Dim cPanel As clspmrbtn";
_cpanel = new clspmrbtn();
 //BA.debugLineNum = 85;BA.debugLine="cPanel.Initialize(Me, panels(i), \"rbtn\")";
_cpanel._initialize(ba,this,_panels[_i],"rbtn");
 //BA.debugLineNum = 86;BA.debugLine="cPanel.setCheckedColor(errorCount)";
_cpanel._setcheckedcolor(mpmallg._textcolor);
 //BA.debugLineNum = 87;BA.debugLine="cPanel.setUncheckedColor(errorCount)";
_cpanel._setuncheckedcolor(mpmallg._textcolor);
 //BA.debugLineNum = 88;BA.debugLine="cPanel.setText(values.Get(i))";
_cpanel._settext(BA.ObjectToString(_values.Get(_i)));
 //BA.debugLineNum = 89;BA.debugLine="cPanel.setIconSize(activeCount)";
_cpanel._seticonfontsize(mpmallg._selectedcolor);
 //BA.debugLineNum = 90;BA.debugLine="cPanel.setTitleSize(captionTextSize)";
_cpanel._setlabelfontsize(mpmallg._captiontextsize);
 //BA.debugLineNum = 91;BA.debugLine="cPanel.setCaptionSize(captionSize)";
_cpanel._setlabelfontsize(mpmallg._captiontextsize);
 //BA.debugLineNum = 92;BA.debugLine="buttons.Add(cPanel)";
_buttons.Add((Object)(_cpanel));
 }
};
 //BA.debugLineNum = 94;BA.debugLine="If deps.Equals(\"\") = False Then";
if (_deps.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 95;BA.debugLine="statusChanged";
_statuschanged();
 };
 //BA.debugLineNum = 98;BA.debugLine="Dim cbtn As clspmrbtn";
_cpanel = new clspmrbtn();
 //BA.debugLineNum = 99;BA.debugLine="If values.IndexOf(selectedValue) > -1 Then";
if (_values.IndexOf((Object)(_selectedvalue))>-1) { 
 //BA.debugLineNum = 100;BA.debugLine="cbtn=buttons.Get(values.IndexOf(selectedValue))";
_cpanel = (clspmrbtn)(_buttons.Get(_values.IndexOf((Object)(_selectedvalue))));
 }else {
 //BA.debugLineNum = 102;BA.debugLine="cbtn=buttons.Get(0)";
_cpanel = (clspmrbtn)(_buttons.Get((int) (0)));
 };
 //BA.debugLineNum = 104;BA.debugLine="cbtn.setSelected(True)";
_cpanel._setchecked(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 105;BA.debugLine="End Sub";
return "";
}
/**
 * Raised by a clspmrbtn registered with the "rbtn" prefix; Sender is that button. Persists its
 * value under eventName, then lets mpmallg inform dependent preferences, so the store is written
 * before dependents read it.
 */
public String  _rbtn_checkedchange(boolean newValue) throws Exception{
clspmrbtn _cpanel = null;
 //BA.debugLineNum = 108;BA.debugLine="Private Sub rbtn_CheckedChange(newValue As Boolean)";
 //BA.debugLineNum = 109;BA.debugLine="Dim cPanel As clspmrbtn = Sender";
_cpanel = (clspmrbtn)(anywheresoftware.b4a.keywords.Common.Sender(ba));
 //BA.debugLineNum = 112;BA.debugLine="mpmallg._preferencemanager._updatevalue(eventName";
mpmallg._preferencemanager._updatevalue(_eventname,_cpanel._gettext());
 //BA.debugLineNum = 113;BA.debugLine="mpmallg._notifydipendency(eventName)";
mpmallg._notifydipendency(ba,_eventname);
 //BA.debugLineNum = 114;BA.debugLine="End Sub";
return "";
}
/**
 * Recomputes whether this group is active from its dependency. With an empty tag the group is
 * active whenever the dependency key exists in the store; otherwise it is active when "tag equals
 * the stored value" matches the enabled flag, so enabled=false means active on any value other
 * than tag.
 */
public String  _statuschanged() throws Exception{
int _i = 0;
clspmrbtn _cpanel = null;
 //BA.debugLineNum = 118;BA.debugLine="Sub statusChanged";
 //BA.debugLineNum = 120;BA.debugLine="If tag.Equals(\"\") Then";
if (_tag.equals("")) { 
 //BA.debugLineNum = 121;BA.debugLine="If mpmallg._preferencemanager._haskey(dependency";
if (mpmallg._preferencemanager._haskey(_dependencykey)) { 
 //BA.debugLineNum = 123;BA.debugLine="selected = True";
_selected = anywheresoftware.b4a.keywords.Common.True;
 }else {
 //BA.debugLineNum = 126;BA.debugLine="selected = False";
_selected = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
 //BA.debugLineNum = 131;BA.debugLine="If tag.Equals(mpmallg._preferencemanager.getPrefer";
if ((_tag.equals(mpmallg._preferencemanager._getvalue(_dependencykey))==_enabled)) { 
 //BA.debugLineNum = 133;BA.debugLine="selected = True";
_selected = anywheresoftware.b4a.keywords.Common.True;
 }else {
 //BA.debugLineNum = 136;BA.debugLine="selected = False";
_selected = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //BA.debugLineNum = 142;BA.debugLine="lblTitel.TextColor = mpmallg._gettintcolor(errorCo";
_lbltitel.setTextColor(mpmallg._gettintcolor /*int*/ (ba,mpmallg._textcolor,_selected));
 //BA.debugLineNum = 144;BA.debugLine="For i= 0 To buttons.Size - 1";
{
final int step8 = 1;
final int limit8 = (int) (_buttons.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
 //BA.debugLineNum = 145;BA.debugLine="Dim cPanel As clspmrbtn";
_cpanel = new clspmrbtn();
 //BA.debugLineNum = 146;BA.debugLine="cPanel = buttons.Get(i)";
_cpanel = (clspmrbtn)(_buttons.Get(_i));
 //BA.debugLineNum = 147;BA.debugLine="cPanel.applyState(selected)";
_cpanel._applystate(_selected);
 }
};
 //BA.debugLineNum = 151;BA.debugLine="End Sub";
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so Sender inside the called sub returns it; only statusChanged is reachable by
// name, which is how mpmallg can trigger it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "STATUSCHANGED"))
	return _statuschanged();
return BA.SubDelegator.SubNotFound;
}
}
