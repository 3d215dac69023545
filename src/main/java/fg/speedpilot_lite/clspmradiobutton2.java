/*
 * Builds a preference row with a title, an optional summary and a two-column grid of radio
 * buttons, one for each entry of the options map parsed for the key except the "index" entry,
 * which holds the selection. _initialize parses the map and picks the selected index from the
 * default or a saved value, then writes it back. It lays out the views and adds itself, with its
 * dependency key, to the shared preference list. A checked change in a button passes that button's
 * position to the preference manager and notifies dependents of this key. _statuschanged, which
 * callSub can also reach by name, tints the title and sets each button's state from the dependency
 * test.
 */
package fg.speedpilot_lite;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clspmradiobutton2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA only once per instance; htSubs is static, so the reflected sub table is
     * loaded by the first instance and shared by later ones. It then runs class_globals, by
     * reflection in shell mode or as an event otherwise, which resets every field below.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clspmradiobutton2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fg.speedpilot_lite.clspmradiobutton2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
public PanelWrapper _panel = null;
public LabelWrapper _lbltitel = null;
public LabelWrapper _lblsummary = null;
public fg.speedpilot_lite.clspmmap _options = null;
public String _key = "";
public String _dependencykey = "";
public String _expectedvalue = "";
public boolean _expectedmatch = false;
public int _summaryheight = 0;
public int _selectedindex = 0;
public int _itemheight = 0;
public List _radiobuttons = null;
public boolean _statusmatched = false;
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
public PanelWrapper  _getpanel() throws Exception{
return _panel;
}
/**
 * Item height is 45 dip scaled to the screen; a row of buttons is always that tall.
 */
public String  _class_globals() throws Exception{
_panel = new PanelWrapper();
_lbltitel = new LabelWrapper();
_lblsummary = new LabelWrapper();
_options = new fg.speedpilot_lite.clspmmap();
_key = "";
_dependencykey = "";
_expectedvalue = "";
_expectedmatch = __c.False;
_summaryheight = (int) (0);
_selectedindex = (int) (0);
_itemheight = __c.DipToCurrent((int) (45));
_radiobuttons = new List();
_statusmatched = __c.False;
return "";
}
public int  _getpanelheight() throws Exception{
// _summaryheight already includes one item height for each button row after the first, so adding
// _itemheight covers the first row, plus a 5 dip margin; with five buttons the three rows add 3 ×
// _itemheight.
return _lbltitel.getHeight()+_summaryheight+_itemheight+__c.DipToCurrent((int) (5));
}
public String  _initialize(BA _ba,String _keytext,String _titletext,String _summarytext,int _defaultindex,String _dependencykeytext,String _dependencyvalue,boolean _matchwhenequal) throws Exception{
innerInitialize(_ba);
PanelWrapper[] _allbuttondependencypanels = null;
fg.speedpilot_lite.mpmallg._preference _preferenceobject = null;
int _radiocount = 0;
int _column = 0;
fg.speedpilot_lite.clspmrbtn _rb = null;
_panel.Initialize(ba,"");
_panel.setColor(mpmallg._itemcolor);
_options._initialize(ba);
// The map parsed for the key replaces the one just initialized; its size counts the "index" entry,
// so size − 1 panels are made below.
_options = mpmallg._preferencemanager._parsemap(_keytext);
_radiobuttons.Initialize();
final int limit9 = (int) (_options._getsize()-1);
_allbuttondependencypanels = new PanelWrapper[limit9];
int _i = 0 ;
for (_i = 0; _i < limit9; _i++) {
_allbuttondependencypanels[_i] = new PanelWrapper();}
;
_key = _keytext;
_lbltitel = mpmallg._maketextlabel(ba,_titletext,"");
if (_summarytext.length()>0) { 
_lblsummary = mpmallg._makewrappedlabel(ba,_summarytext);
 };
_dependencykey = _dependencykeytext;
_expectedvalue = _dependencyvalue;
_expectedmatch = _matchwhenequal;
_preferenceobject = new fg.speedpilot_lite.mpmallg._preference();
_preferenceobject.Initialize();
_preferenceobject.cls = this;
_preferenceobject.DipendencyKey = _dependencykeytext;
// Registers this object with its dependency key in the shared preference list.
mpmallg._preferencelist.Add((Object)(_preferenceobject));
// A default index beyond the last button (the map holds one entry more, "index") falls back to 0; a
// saved index for this key, when one exists, overrides either.
if (_defaultindex<=_options._getsize()-2) { 
_selectedindex = _defaultindex;
 }else {
_selectedindex = (int) (0);
 };
// The preference manager returns -1 when no index is saved for the key.
if (mpmallg._preferencemanager._getindex(_keytext)>-1) { 
_selectedindex = mpmallg._preferencemanager._getindex(_keytext);
 };
// The chosen index is written into the map and saved under the key before any button is built.
_options._put("index",_selectedindex);
mpmallg._preferencemanager._savemap(_keytext,_options);
_panel.AddView((View)(_lbltitel.getObject()),__c.DipToCurrent((int) (10)),(int) (0),(int) (mpmallg._prefwidth-__c.DipToCurrent((int) (50))),mpmallg._labelheight);
if (_lblsummary.IsInitialized()) { 
_panel.AddView((View)(_lblsummary.getObject()),__c.DipToCurrent((int) (10)),_lbltitel.getHeight(),(int) (mpmallg._prefwidth-__c.DipToCurrent((int) (65))),mpmallg._iconsize);
// The summary is measured after it is added, and its height becomes the starting offset for the
// button rows.
_lblsummary.setHeight(mpmallg._getlabelheight(ba,_lblsummary,_lblsummary.getText()));
_summaryheight = _lblsummary.getHeight();
 };
{
final int limit49 = (int) (_options._getsize()-1);
_i = (int) (0) ;
for (;_i <= limit49 ;_i = _i + 1 ) {
// the "index" entry stores the selection and gets no button
if (!(_options._getkeyat(_i)).equals("index")) { 
// _radiocount counts buttons only, apart from _i over map entries, so button n gets panel n and
// tag n.
_allbuttondependencypanels[_radiocount].Initialize(ba,"");
// two buttons per row: every even button after the first starts a new row
_column = _radiocount%2;
if (_radiocount>0 && _column==0) { 
_summaryheight = (int) (_summaryheight+_itemheight);
 };
// x is 10 dip plus half the preference width in the second column; y lies below the title and the
// accumulated summary and row heights. With a width of 400 px, column 1 starts at 10 dip + 200 px.
_panel.AddView((View)(_allbuttondependencypanels[_radiocount].getObject()),(int) (__c.DipToCurrent((int) (10))+(_column*mpmallg._prefwidth)/2.0),_lbltitel.getHeight()+_summaryheight,(int) (mpmallg._prefwidth/2.0-__c.DipToCurrent((int) (10))),_itemheight);
_rb = new fg.speedpilot_lite.clspmrbtn();
_rb._initialize(ba,this,_allbuttondependencypanels[_radiocount],"rbtn");
_rb._settextcolor(mpmallg._textcolor);
_rb._setcheckedcolor(mpmallg._textcolor);
_rb._setlabelfontsize(mpmallg._captiontextsize);
_rb._settext(BA.ObjectToString(_options._getvalueat(_i)));
_rb._seticonfontsize(mpmallg._titletextsize);
_rb._setlabelfontsize(mpmallg._bodytextsize);
// The tag is the button's position, read back in _rbtn_checkedchange.
_rb._settagvalue(_radiocount);
_radiobuttons.Add((Object)(_rb));
_radiocount = (int) (_radiocount+1);
 }
}
};
// The dependency test runs only when a dependency key was given.
if ((_dependencykeytext).equals("") == false) { 
_statuschanged();};
((fg.speedpilot_lite.clspmrbtn)(_radiobuttons.Get(_selectedindex)))._setchecked(__c.True);
return "";
}
public String  _rbtn_checkedchange(boolean _checked) throws Exception{
fg.speedpilot_lite.clspmrbtn _rbtn = null;
// Sender gives the button that raised the event; its tag is its position in the grid.
_rbtn = (fg.speedpilot_lite.clspmrbtn)(__c.Sender(ba));
mpmallg._preferencemanager._removeindex(_key,(int)(BA.ObjectToNumber(_rbtn._gettagvalue())));
// Dependents are notified after the preference manager has been updated for this key.
mpmallg._notifydipendency(ba,_key);
return "";
}
public String  _statuschanged() throws Exception{
int _i = 0;
fg.speedpilot_lite.clspmrbtn _rb = null;
// An empty dependency value makes the match follow the boolean value of the key; otherwise it
// matches when value equality agrees with _expectedmatch, so false inverts the test.
if ((_expectedvalue).equals("")) { 
// Reads the flag stored under this object's own key, not under _dependencykey.
if (mpmallg._preferencemanager._readflag(_key)) { 
_statusmatched = __c.True;
 }else {
_statusmatched = __c.False;
 };
 }else {
if ((_expectedvalue).equals(mpmallg._preferencemanager._getvalue(_key)) == _expectedmatch) { 
_statusmatched = __c.True;}
else {
_statusmatched = __c.False;};
 };
// The title colour is tinted from _textcolor according to whether the test matched.
_lbltitel.setTextColor(mpmallg._gettintcolor(ba,mpmallg._textcolor,_statusmatched));
{
final int limit15 = (int) (_radiobuttons.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + 1 ) {
_rb = new fg.speedpilot_lite.clspmrbtn();
_rb = (fg.speedpilot_lite.clspmrbtn)(_radiobuttons.Get(_i));
// Every button gets the same matched state as the title.
_rb._applystate(_statusmatched);
 }
};
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// The sender is stored first so Sender can return it inside the called sub.
BA.senderHolder.set(sender);
// STATUSCHANGED is the only name dispatched here; any other name returns SubNotFound.
if (BA.fastSubCompare(method, "STATUSCHANGED"))
	return _statuschanged();
return BA.SubDelegator.SubNotFound;
}
}
