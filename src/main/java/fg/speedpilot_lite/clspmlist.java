/*
 * Implements one list-choice row of a preference screen: a panel with a title, an optional
 * summary, the current value and a rotating icon. Initialize must run first; it builds and lays
 * out the views, loads any stored value and adds the row to mpmallg._preferencelist so that
 * dependency changes reach it. Tapping the row opens a list dialog, and a chosen entry is written
 * to mpmallg's preference manager, after which dependent rows are notified. StatusChanged tints
 * the text from the state of the dependency key.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clspmlist extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the sub lookup table is loaded by reflection for the first instance
     * and reused by later ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clspmlist");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection, otherwise through raiseEvent2;
        // either way the fields are reset before Initialize fills them.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", fg.speedpilot_lite.clspmlist.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _listpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsummary = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvalue = null;
/**
 * Holds private string copies of the entries shown in the dialog; the row's value text is expected
 * to be one of them.
 */
public anywheresoftware.b4a.objects.collections.List _items = null;
public anywheresoftware.b4a.objects.LabelWrapper _inputicon = null;
public String _key = "";
public String _dependencykey = "";
public String _dependencyvalue = "";
public boolean _expectedmatch = false;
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
 * Sets the value to the given text, turns the icon back to its resting angle, then stores the
 * value under _key and notifies dependents, in that order so dependents read the new value.
 */
public String  _acs_click(String _btn) throws Exception{
(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(_inputicon.getObject()))).SetRotationAnimated((int) (300),(float) (0));
_lblvalue.setText(BA.ObjectToCharSequence(_btn));
_mpmallg._preferencemanager._updatevalue(_key,_lblvalue.getText());
_mpmallg._notifydipendency(ba,_key);
return "";
}
/**
 * Callers place this panel in their own layout; GetTotalHeight gives the height it needs.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
if (true) return _listpanel;
return null;
}
public String  _class_globals() throws Exception{
_dependencykey = "";
_dependencyvalue = "";
_expectedmatch = false;
_listpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvalue = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsummary = new anywheresoftware.b4a.objects.LabelWrapper();
_items = new anywheresoftware.b4a.objects.collections.List();
_inputicon = new anywheresoftware.b4a.objects.LabelWrapper();
_key = "";
return "";
}
/**
 * Builds a new list by converting each element to a string, so later changes to the caller's list
 * do not affect this row; an empty input gives an empty list.
 */
public anywheresoftware.b4a.objects.collections.List  _copylist(anywheresoftware.b4a.objects.collections.List _lstold) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstnew = null;
int _i = 0;
_lstnew = new anywheresoftware.b4a.objects.collections.List();
_lstnew.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_lstold.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_lstnew.Add(BA.ObjectToString(_lstold.Get(_i)));
 }
};
if (true) return _lstnew;
return null;
}
/**
 * The summary counts only when it was created, which happens only for a non-empty summary text.
 * Example: title 40, summary 60, value 40 gives 150; without a summary, 90.
 */
public int  _gettotalheight() throws Exception{
if (_lblsummary.IsInitialized()) { 
if (true) return (int) (_lbltitel.getHeight()+_lblsummary.getHeight()+_lblvalue.getHeight()+10);
 }else {
if (true) return (int) (_lbltitel.getHeight()+_lblvalue.getHeight()+10);
 };
return 0;
}
/**
 * Precondition: listitems needs at least one entry, because the first entry is the default value
 * text. Value precedence is stored value, then lblvalueinitset, then the first item.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _keytext,String _lbltitelstr,String _lblsummarystr,String _lblvalueinitset,String _dependencykeytext,String _dependencyvaluetext,boolean _matchwhenequal,anywheresoftware.b4a.objects.collections.List _listitems) throws Exception{
innerInitialize(_ba);
fg.speedpilot_lite.mpmallg._preference _pref = null;
_listpanel.Initialize(ba,"List");
_listpanel.setColor(_mpmallg._itemcolor);
_items.Initialize();
// The list initialized just above is replaced by the copy.
_items = _copylist(_listitems);
_key = _keytext;
_lbltitel = _mpmallg._maketextlabel(ba,_lbltitelstr,"");
if (_lblsummarystr.length()>0) { 
_lblsummary = _mpmallg._makewrappedlabel(ba,_lblsummarystr);
 };
_lblvalue = _mpmallg._makewrappedlabel(ba,BA.ObjectToString(_items.Get((int) (0))));
_dependencykey = _dependencykeytext;
_dependencyvalue = _dependencyvaluetext;
// StatusChanged compares the equality result against this flag.
_expectedmatch = _matchwhenequal;
// The icon is a single character passed to MakeIconLabel. List_Click rotates it to 180 while the
// dialog is open and back to 0 afterwards.
_inputicon = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_mpmallg._makeiconlabel(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c5))),anywheresoftware.b4a.keywords.Common.False).getObject()));
// register this entry so that dependency changes reach StatusChanged
_pref = new fg.speedpilot_lite.mpmallg._preference();
_pref.Initialize();
_pref.cls = this;
_pref.DipendencyKey = _dependencykeytext;
_mpmallg._preferencelist.Add((Object)(_pref));
if ((_lblvalueinitset).equals("") == false) { 
_lblvalue.setText(BA.ObjectToCharSequence(_lblvalueinitset));
 };
// a stored value overrides the initial text
if ((_mpmallg._preferencemanager._getvalue(_keytext)).equals("") == false) { 
_lblvalue.setText(BA.ObjectToCharSequence(_mpmallg._preferencemanager._getvalue(_keytext)));
 };
// The title stops 50dip short of the right edge, leaving room for the 42dip icon.
_listpanel.AddView((android.view.View)(_lbltitel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (_mpmallg._prefwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_mpmallg._labelheight);
if (_lblsummary.IsInitialized()) { 
_listpanel.AddView((android.view.View)(_lblsummary.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lbltitel.getHeight(),(int) (_mpmallg._prefwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_mpmallg._labelheight);
 };
// The value starts directly under the title at a third of the row width; with a summary it is
// moved further down below.
_listpanel.AddView((android.view.View)(_lblvalue.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lbltitel.getHeight(),(int) (_mpmallg._prefwidth/(double)3),_mpmallg._labelheight);
// icon at the right edge, centered vertically
_listpanel.AddView((android.view.View)(_inputicon.getObject()),(int) (_mpmallg._prefwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) ((_mpmallg._rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
if (_lblsummary.IsInitialized()) { 
// The summary height is recomputed from its wrapped text, then the value is placed 5 units below
// title plus summary.
_lblsummary.setHeight(_mpmallg._getlabelheight(ba,_lblsummary,_lblsummary.getText()));
_lblvalue.setTop((int) (_lbltitel.getHeight()+_lblsummary.getHeight()+5));
 };
// Only rows with a dependency key are tinted at creation; the others keep the colour set by the
// label factories.
if ((_dependencykeytext).equals("") == false) { 
_statuschanged();
 };
return "";
}
public void  _list_click() throws Exception{
new ResumableSub_List_Click(this).resume(ba, null);
}
/**
 * Resumable state machine. State 0 opens the dialog and suspends; state 5 reads the result and
 * resets the icon; state 1 skips a cancelled dialog; state 3 applies the choice; state 4 sets -1,
 * which ends the loop.
 */
public static class ResumableSub_List_Click extends BA.ResumableSub {
public ResumableSub_List_Click(fg.speedpilot_lite.clspmlist parent) {
this.parent = parent;
}
fg.speedpilot_lite.clspmlist parent;
int _index = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._inputicon.getObject()))).SetRotationAnimated((int) (300),(float) (180));
// The dialog preselects the entry matching the current value text; if the text is not among the
// items, IndexOf gives -1 and nothing is preselected. The final True makes the dialog cancelable.
anywheresoftware.b4a.keywords.Common.InputListAsync(parent._items,BA.ObjectToCharSequence(parent._lbltitel.getText()),parent._items.IndexOf((Object)(parent._lblvalue.getText())),ba,anywheresoftware.b4a.keywords.Common.True);
// continues in state 5 once the list dialog returns
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", ba, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
// result[0] is either the chosen item's index or DialogResponse.CANCEL.
_index = (Integer) result[0];
;
(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(parent._inputicon.getObject()))).SetRotationAnimated((int) (300),(float) (0));
if (true) break;

case 1:
this.state = 4;
// only a chosen entry is applied
if (_index!=anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._lblvalue.setText(BA.ObjectToCharSequence(parent._items.Get(_index)));
// The store happens before the notification so that dependents reading this key get the new value.
parent._mpmallg._preferencemanager._updatevalue(parent._key,parent._lblvalue.getText());
parent._mpmallg._notifydipendency(ba,parent._key);
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public void  _inputlist_result(int _index) throws Exception{
}
/**
 * The summary is tinted only if it exists; the icon follows the text colour too.
 */
public String  _applytextcolor(int _color) throws Exception{
_lbltitel.setTextColor(_color);
if (_lblsummary.IsInitialized()) { 
_lblsummary.setTextColor(_color);
 };
_lblvalue.setTextColor(_color);
_inputicon.setTextColor(_color);
return "";
}
public String  _statuschanged() throws Exception{
boolean _valid = false;
_valid = false;
// without an expected value the dependency's flag decides
if ((_dependencyvalue).equals("")) { 
_valid = _mpmallg._preferencemanager._readflag(_dependencykey);
 }else {
// Example: dependency value "A" with stored value "A" gives an equality result of true; with
// _expectedmatch true the row is valid, with false it is invalid, so that row is active only while
// the dependency holds something other than "A".
_valid = (_dependencyvalue.equals(_mpmallg._preferencemanager._getvalue(_dependencykey))==_expectedmatch);
 };
// The base text colour is passed through GetTintColor with the validity result, so the look of
// inactive rows is decided there.
_applytextcolor(_mpmallg._gettintcolor(ba,_mpmallg._textcolor,_valid));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// STATUSCHANGED is the only sub reachable by name here; the preference list dispatch uses it to
// refresh this row, and any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "STATUSCHANGED"))
	return _statuschanged();
return BA.SubDelegator.SubNotFound;
}
}
