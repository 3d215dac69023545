/*
 * Builds one preference row on a panel and lets the user pick its value from a fixed list in a
 * dialog. The row shows a title, an optional summary, the current value and a rotating icon.
 * _initialize copies the value list, lays out the labels and adds itself to
 * mpmallg._preferencelist; the shown value is the stored preference if there is one, else the
 * default, else the first entry. A tap on the row runs _list_click, which fills a scroll view with
 * one label and one clspmrbtn per value inside a clspmdialog. Label and radio events update
 * _selectedindex, and _cd_click writes the chosen entry back and notifies dependants.
 * _statuschanged recolours the row and sets _isvalid, and _list_click opens nothing while that
 * flag is false.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/**
 * Implements SubDelegator so other code can call _statuschanged by name through callSub.
 */
public class clspmscrollview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one method table, which is loaded the first time any instance
     * initialises.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, then resets the class globals. In shell mode
     * _class_globals is called by reflection; otherwise it is raised as an event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clspmscrollview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fg.speedpilot_lite.clspmscrollview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsummary = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvalue = null;
/**
 * Text entries in display order. Row i of the dialog and _radiobuttons entry i both refer to
 * _values entry i.
 */
public anywheresoftware.b4a.objects.collections.List _values = null;
/**
 * False blocks the dialog in _list_click. Set by _initialize and then by _statuschanged when a
 * dependency exists.
 */
public boolean _isvalid = false;
public anywheresoftware.b4a.objects.LabelWrapper _lblicon = null;
public String _key = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview = null;
/**
 * Index into _values of the shown value, or -1 when the shown text is not one of the entries.
 */
public int _selectedindex = 0;
public String _dependencykey = "";
/**
 * Dependency value that _statuschanged compares against. An empty string means the row only needs
 * the dependency key to exist.
 */
public String _currentvalue = "";
public boolean _allowempty = false;
public int _dialogwidth = 0;
public anywheresoftware.b4a.objects.collections.List _radiobuttons = null;
public fg.speedpilot_lite.clspmdialog _dialog = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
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
 * Returns the row panel so the caller can place the whole row as one view.
 */
public anywheresoftware.b4a.objects.PanelWrapper  getObject() throws Exception {
 return _panel;
}
/**
 * Event handler for the dialog set up with prefix "cd". The icon is turned back to 0 degrees over
 * 300 ms whatever button was pressed.
 */
public String  _cd_click(String _button) throws Exception{
 ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lblicon.getObject())).SetRotationAnimated((int) (300),(float) (0));
 if (_button.equals("OK") && _selectedindex>-1) { 
 // Only OK stores the highlighted value, once there is one. Other buttons leave the preference
 // unchanged.
 _lblvalue.setText(BA.ObjectToCharSequence(_values.Get(_selectedindex)));
 // Stores the label text, which was set just above, so the saved value and the displayed value
 // match. Notifying afterwards lets rows that depend on this key see the new value.
 fg.speedpilot_lite.mpmallg._preferencemanager._updatevalue(_key,_lblvalue.getText());
 fg.speedpilot_lite.mpmallg._notifydipendency(ba,_key);
 };
 return "";
}
/**
 * Resets every field. _selectedindex starts at 0 here but _initialize replaces it.
 */
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsummary = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvalue = new anywheresoftware.b4a.objects.LabelWrapper();
_values = new anywheresoftware.b4a.objects.collections.List();
_isvalid = false;
_lblicon = new anywheresoftware.b4a.objects.LabelWrapper();
_key = "";
_scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_selectedindex = 0;
_dependencykey = "";
_currentvalue = "";
_allowempty = false;
_dialogwidth = 0;
_radiobuttons = new anywheresoftware.b4a.objects.collections.List();
_dialog = new fg.speedpilot_lite.clspmdialog();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * Builds a new list holding each entry converted with ObjectToString, so later changes to the
 * caller's list do not reach _values. An empty input gives a limit of -1, so the loop is skipped
 * and an empty, initialised list is returned.
 */
public anywheresoftware.b4a.objects.collections.List  _copylist(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
anywheresoftware.b4a.objects.collections.List _newlst = null;
int _i = 0;
_newlst = new anywheresoftware.b4a.objects.collections.List();
_newlst.Initialize();
// copies every entry as a string
{
final int step3 = 1;
final int limit3 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_newlst.Add((Object)(BA.ObjectToString(_lst.Get(_i))));
 }
};
return _newlst;
}
/**
 * Height of the row's content plus 10dip of padding. For example, a 40px title, 30px summary and
 * 30px value give 100px plus 10dip; without a summary the summary term is dropped.
 */
public int  _getcontentheight() throws Exception{
int _totalheight = 0;
if (_lblsummary.IsInitialized()) { 
_totalheight = (int) (_lbltitel.getHeight()+_lblsummary.getHeight()+_lblvalue.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }else {
_totalheight = (int) (_lbltitel.getHeight()+_lblvalue.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 };
return _totalheight;
}
/**
 * _vlist must hold at least one entry, because entry 0 becomes the initial value text.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _key1,String _titletext,String _summary,String _defaultvalue,String _dependency,String _currentvalue1,boolean _allowempty1,anywheresoftware.b4a.objects.collections.List _vlist) throws Exception{
innerInitialize(_ba);
fg.speedpilot_lite.mpmallg._preference _pref = null;
_panel.Initialize(ba,"List");
_panel.setColor(fg.speedpilot_lite.mpmallg._itemcolor);
_isvalid = anywheresoftware.b4a.keywords.Common.True;
_radiobuttons.Initialize();
_values.Initialize();
_values = _copylist(_vlist);
_key = _key1;
// _lbltitel and, later, _lblvalue are replaced by labels built by mpmallg, not the ones made in
// _class_globals.
_lbltitel = fg.speedpilot_lite.mpmallg._maketextlabel(ba,_titletext,"");
// The summary label is only created for a non-empty summary. Every later use checks IsInitialized
// to tell the two layouts apart.
if (_summary.length()>0) { 
_lblsummary = fg.speedpilot_lite.mpmallg._makewrappedlabel(ba,_summary);
 };
_lblvalue = fg.speedpilot_lite.mpmallg._makewrappedlabel(ba,BA.ObjectToString(_values.Get((int) (0))));
_dependencykey = _dependency;
_currentvalue = _currentvalue1;
_allowempty = _allowempty1;
_lblicon = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(fg.speedpilot_lite.mpmallg._makeiconlabel(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (58821))),anywheresoftware.b4a.keywords.Common.False).getObject()));
_pref = new fg.speedpilot_lite.mpmallg._preference();
_pref.Initialize();
_pref.cls = this;
_pref.DipendencyKey = _dependency;
// Registers the row together with its dependency key in the shared preference list.
fg.speedpilot_lite.mpmallg._preferencelist.Add((Object)(_pref));
_dialogwidth = (int) (fg.speedpilot_lite.mpmallg._prefwidth*0.8);
_scrollview.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_scrollview.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The value text is chosen by precedence: the stored value, then the default, then entry 0. For
// example, default "B" with nothing stored shows "B", and a stored "C" overrides it.
if (_defaultvalue.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_lblvalue.setText(BA.ObjectToCharSequence(_defaultvalue));};
if ((fg.speedpilot_lite.mpmallg._preferencemanager._getvalue(_key1)).equals("") == false) { 
_lblvalue.setText(BA.ObjectToCharSequence(fg.speedpilot_lite.mpmallg._preferencemanager._getvalue(_key1)));};
// IndexOf gives -1 when the text is not an entry, for example a stored value that is no longer in
// the list.
_selectedindex = _values.IndexOf((Object)(_lblvalue.getText()));
// The title width stops 50dip short of the right edge, which is the strip where the icon is
// placed.
_panel.AddView((android.view.View)(_lbltitel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (fg.speedpilot_lite.mpmallg._prefwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),fg.speedpilot_lite.mpmallg._iconsize);
if (_lblsummary.IsInitialized()) { 
_panel.AddView((android.view.View)(_lblsummary.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lbltitel.getHeight(),(int) (fg.speedpilot_lite.mpmallg._prefwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),fg.speedpilot_lite.mpmallg._labelheight);
 };
// The value first sits directly under the title. When there is a summary, it is moved below the
// summary once the summary's height has been measured.
_panel.AddView((android.view.View)(_lblvalue.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_lbltitel.getHeight(),(int) (fg.speedpilot_lite.mpmallg._prefwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),fg.speedpilot_lite.mpmallg._labelheight);
// the icon sits at the right, vertically centred in the row
_panel.AddView((android.view.View)(_lblicon.getObject()),(int) (fg.speedpilot_lite.mpmallg._prefwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) ((fg.speedpilot_lite.mpmallg._rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)))/2.0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
if (_lblsummary.IsInitialized()) { 
// The summary height can only be measured after the label is attached and has its text. The
// value's top then becomes title height plus summary height plus 5dip.
_lblsummary.setHeight(fg.speedpilot_lite.mpmallg._getlabelheight(ba,(anywheresoftware.b4a.objects.LabelWrapper)(_lblsummary),_lblsummary.getText()));
_lblvalue.setTop(_lbltitel.getHeight()+_lblsummary.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 };
// Rows with a dependency take their valid state and colour now rather than waiting for a later
// notification.
if (_dependency.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_statuschanged();};
return "";
}
/**
 * Makes one single-line dialog entry that is cut off with an ellipsis. Its 22-point font is
 * divided by mpmallg._scalefactor, and click events go to the given prefix.
 */
public anywheresoftware.b4a.objects.LabelWrapper  _createlabel(String _text,String _click) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,_click);
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject())).SetTextAlignment("CENTER","LEFT");
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject())).setFont(anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreateDefaultFont((float) (22.0/(double)fg.speedpilot_lite.mpmallg._scalefactor)));
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lbl.setEllipsize("END");
return _lbl;
}
/**
 * Click on a dialog entry. The label's Tag holds the clspmrbtn created for the same row.
 */
public String  _lbl_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _tmplbl = null;
fg.speedpilot_lite.clspmrbtn _pnl = null;
_tmplbl = new anywheresoftware.b4a.objects.LabelWrapper();
_tmplbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_pnl = (fg.speedpilot_lite.clspmrbtn)(_tmplbl.getTag());
// Selection only happens when the button's parent view is visible. In _list_click that parent is
// the marker panel, which is shown only for entries containing an em dash.
if (_pnl._getparentview().getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_pnl._setchecked(anywheresoftware.b4a.keywords.Common.True);
// The tag value is the row index set in _list_click, so it indexes _values directly.
_selectedindex = (int) (BA.ObjectToNumber(_pnl._gettagvalue()));
 };
return "";
}
public String  _list_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _scrollpnl = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.PanelWrapper _sepline = null;
anywheresoftware.b4a.objects.PanelWrapper _tmppnl = null;
fg.speedpilot_lite.clspmrbtn _rb = null;
anywheresoftware.b4a.objects.B4XViewWrapper _xlbl = null;
fg.speedpilot_lite.clspmrbtn _cp = null;
_scrollpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_scrollpnl.Initialize(ba,"");
_scrollpnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Returns before anything is shown, so an invalid row opens no dialog.
if (_isvalid==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lblicon.getObject())).SetRotationAnimated((int) (300),(float) (180));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,BA.ObjectToCharSequence("Wait..."));
// The list is rebuilt on every open, so old buttons and views are cleared first. RemoveView
// detaches the scroll view from its previous parent, because an Android view cannot be added to a
// second parent.
_radiobuttons.Clear();
_scrollview.getPanel().RemoveAllViews();
_scrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_scrollview.getPanel().setHeight((int) (0));
_scrollview.RemoveView();
_dialog._initialize(ba,this,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(fg.speedpilot_lite.mpmallg._basepanel))),"cd");
// The content area is 80% of the preference width and 70% of the preference height.
_dialog.addContent((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_scrollview.getObject())),(int) (fg.speedpilot_lite.mpmallg._prefwidth*0.8),(int) (fg.speedpilot_lite.mpmallg._prefheight*0.7));
_dialog.setupDialog(_lbltitel.getText(),anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"OK"}),(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
// The row width is taken only after Show, from the dialog width minus 10dip. The scroll view and its
// inner panel are both set to that width.
_dialogwidth = (int) (_dialog.getDialogWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_scrollview.setWidth(_dialogwidth);
_scrollview.getPanel().setWidth(_dialogwidth);
// one row per value: label, check marker and separator line
{
final int step35 = 1;
final int limit35 = (int) (_values.getSize()-1);
_i = (int) (0) ;
// Each row is 50dip tall: a 49dip label at 50dip*i, a 30dip marker at 50dip*i+12dip and a 1dip
// separator at 50dip*(i+1). For example, i=2 places the label at 100dip, the marker at 112dip and
// the separator at 150dip.
for (;_i <= limit35 ;_i = _i + step35 ) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = _createlabel(BA.ObjectToString(_values.Get(_i)),"lbl");
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_sepline = new anywheresoftware.b4a.objects.PanelWrapper();
_sepline.Initialize(ba,"");
_sepline.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_tmppnl = new anywheresoftware.b4a.objects.PanelWrapper();
_tmppnl.Initialize(ba,"");
_tmppnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// entries with an em dash get a smaller font and a visible check marker
if (_lbl.getText().contains("—")) { 
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject())).setFont(anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreateDefaultFont((float) (18.0/(double)fg.speedpilot_lite.mpmallg._scalefactor)));
// The label is 55dip narrower than the row, which leaves room for the 30dip marker placed 35dip
// from the right edge.
_scrollpnl.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))*_i),(int) (_dialogwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (49)));
_tmppnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
// Other entries use almost the full width and centred text, and their marker panel stays hidden.
_scrollpnl.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))*_i),(int) (_dialogwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (49)));
_xlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xlbl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject());
_xlbl.SetTextAlignment("CENTER","CENTER");
_tmppnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_scrollpnl.AddView((android.view.View)(_tmppnl.getObject()),(int) (_dialogwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))*_i+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_scrollpnl.AddView((android.view.View)(_sepline.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))*(_i+1)),(int) (_dialogwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_rb = new fg.speedpilot_lite.clspmrbtn();
// Event prefix "rb" routes the button's checked-state changes to _rb_checkedchange.
_rb._initialize(ba,this,_tmppnl,"rb");
_rb._setcheckedcolor(fg.speedpilot_lite.mpmallg._selectedcolor);
_rb._settagvalue(_i);
_radiobuttons.Add((Object)(_rb));
// Links the label back to its button so _lbl_click can find it.
_lbl.setTag((Object)(_rb));
 }
};
// After the loop _i equals the number of values, so the inner panel is _i*50dip tall. For example,
// 4 values give 200dip.
_scrollview.getPanel().AddView((android.view.View)(_scrollpnl.getObject()),(int) (0),(int) (0),_panel.getWidth(),(int) (_i*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
_scrollview.getPanel().setHeight(_scrollpnl.getHeight());
_cp = new fg.speedpilot_lite.clspmrbtn();
// The previously selected entry is checked before scrolling. Scrolling to 50dip times the index
// then brings that row to the top.
// A value that is no entry (a warning, or a value not in the list) leaves every row unchecked.
if (_selectedindex>-1) { 
// Valid because _radiobuttons was filled in the same order as _values.
_cp = (fg.speedpilot_lite.clspmrbtn)(_radiobuttons.Get(_selectedindex));
_cp._setchecked(anywheresoftware.b4a.keywords.Common.True);
 };
_scrollview.FullScroll(anywheresoftware.b4a.keywords.Common.True);
// Places the selected row at the top. For example, index 3 scrolls to 150dip.
_scrollview.setScrollPosition((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))*_selectedindex));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Only a change to checked updates the selection. Events for buttons being unchecked are ignored.
 */
public String  _rb_checkedchange(boolean _checked) throws Exception{
fg.speedpilot_lite.clspmrbtn _pnl = null;
_pnl = (fg.speedpilot_lite.clspmrbtn)(anywheresoftware.b4a.keywords.Common.Sender(ba));
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
_selectedindex = (int) (BA.ObjectToNumber(_pnl._gettagvalue()));
 };
return "";
}
/**
 * Applies one colour to every label of the row. The summary is skipped when it was never created.
 */
public String  _textcolor(int _newcolor) throws Exception{
_lbltitel.setTextColor(_newcolor);
if (_lblsummary.IsInitialized()) { 
_lblsummary.setTextColor(_newcolor);};
_lblvalue.setTextColor(_newcolor);
_lblicon.setTextColor(_newcolor);
return "";
}
public String  _statuschanged() throws Exception{
// without a required value the row is valid once the dependency has any value
if (_currentvalue.equals("")) { 
if (fg.speedpilot_lite.mpmallg._preferencemanager._haskey(_dependencykey)) { 
_isvalid = anywheresoftware.b4a.keywords.Common.True;
 }else {
_isvalid = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
// Valid when "the dependency equals _currentvalue" is the same as _allowempty. For example, with
// _currentvalue "1" and a stored "1", the row is valid only if _allowempty is true; with a stored
// "2", it is valid only if _allowempty is false.
if ((_currentvalue.equals(fg.speedpilot_lite.mpmallg._preferencemanager._getvalue(_dependencykey)))==_allowempty) { 
_isvalid = anywheresoftware.b4a.keywords.Common.True;
 }else {
_isvalid = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// Tints the text by validity, so a blocked row looks different from an active one.
_textcolor(fg.speedpilot_lite.mpmallg._gettintcolor(ba,fg.speedpilot_lite.mpmallg._textcolor,_isvalid));
return "";
}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// The sender is stored first so that Sender calls inside the dispatched sub can see it.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "STATUSCHANGED"))
			return _statuschanged();
		return BA.SubDelegator.SubNotFound;
	}
}
