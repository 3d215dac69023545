package fg.speedpilot_lite;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

public class fscontextmenu extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _baseview = null;
	public B4XViewWrapper.XUI _xui = null;
	public Object _mtag = null;

	public B4XViewWrapper getBaseParent() throws Exception { return _baseview.getParent();}

	private void innerInitialize(BA ba) throws Exception {
		// The BA is created only once per instance. The sub table is static, loaded by the first
		// instance and shared by all later ones.
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "fg.speedpilot_lite.fscontextmenu");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// In shell mode the globals are set by reflection instead of through the event call.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", fscontextmenu.class).invoke(this, new Object[]{null});
			return;
		}
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	public static class _cxticontext {
		public boolean IsInitialized;
		public String Icon;
		public String Text;
		public boolean IsFontAwesome;
		public void Initialize ()
		{IsInitialized = true;
			Icon = "";
			Text = "";
			IsFontAwesome = false;
		}
		@Override public String toString() {return BA.TypeToString(this, false);}
	}

	public static class _cxtitem {
		public boolean IsInitialized;
		public _cxticontext IconText;
		public boolean IsTitle;
		public boolean IsSeparator;
		public int index;
		public void Initialize ()
		{IsInitialized = true;
			IconText = new _cxticontext();
			IsTitle = false;
			IsSeparator = false;
			index = 0;
		}
		@Override public String toString() {return BA.TypeToString(this, false);}
	}

public String _class_globals() throws Exception{
_eventname = "";
_mcallback = new Object();
_baseview = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_mtag = new Object();
_backgroundpanel = new B4XViewWrapper();
_pnlmenu = new B4XViewWrapper();
_textcolor = 0;
_iconcolor = 0;
_menuwidth = Common.DipToCurrent((int) (250));
_itemheight = Common.DipToCurrent((int) (50));
_contentheight = 0;
_textresizer = new fstextresizer();
_textsize = 0;
_clvmenu = new fscustomlistview();
_separatorcolor = 0;
_backcolor = Colors.White;
_menuhost = new B4XViewWrapper();
_menuitems = new List();
_lblmenu = new LabelWrapper();
_closeonbackgroundclick = false;
_blurstyle = false;
_style = false;
return "";
}
	public String _afterloadlayout(Map Tag) throws Exception{
// the menu is hosted on the root view of the current activity
_menuhost = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), getActivity().getObject());
// The background panel covers the whole host and dims it with the 50-alpha black set in
// _initialize.
_menuhost.AddView((android.view.View)(_backgroundpanel.getObject()),(int) (0),(int) (0),_menuhost.getWidth(),_menuhost.getHeight());
_pnlmenu = _xui.CreatePanel(ba,"");
if (_menuhost.getWidth()>_menuhost.getHeight()) { 
_menuwidth = Common.DipToCurrent((int) (300));
 }else {
_menuwidth = Common.DipToCurrent((int) (250));
 };
// The panel is first added at x 0, then moved to the horizontal centre on the next line.
_backgroundpanel.AddView((android.view.View)(_pnlmenu.getObject()),(int) (0),(int) (0),_menuwidth,_menuhost.getHeight());
_pnlmenu.SetLayoutAnimated((int) (0),(int) ((_menuhost.getWidth()-_menuwidth)/(double)2),(int) (0),_menuwidth,_menuhost.getHeight());
_pnlmenu.LoadLayout("layContextMenu",ba);
_pnlmenu.setColor(_xui.Color_White);
// This border colour and radius are the plain style. applyBlurStyle and applyStyle restyle the
// panel when showMenu calls them.
_pnlmenu.SetColorAndBorder(_backcolor,Common.DipToCurrent((int) (1)),Colors.LightGray,Common.DipToCurrent((int) (10)));
_separatorcolor = Colors.Gray;
_base_resize(_baseview.getWidth(),_baseview.getHeight());
return "";
}
public String  _base_resize(double Width,double Height) throws Exception{
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lblmenu.getObject())).SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (Width),(int) (Height));
resizeMenu(_menuhost.getWidth(),_menuhost.getHeight());
return "";
}
public void  _clvmenu_itemclick(int Index,final Object Value) throws Exception{
// Item clicks run as a resumable sub so the 50ms Sleep can yield to the message loop without
// blocking the UI thread.
ResumableSub_clvMenu_ItemClick rsub = new ResumableSub_clvMenu_ItemClick(this,Index,Value);
rsub.resume(ba, null);
}
public static class ResumableSub_clvMenu_ItemClick extends BA.ResumableSub {
public ResumableSub_clvMenu_ItemClick(fscontextmenu parent,int Index,Object Value) {
this.parent = parent;
this._index = Index;
this._value = Value;
}
fscontextmenu parent;
int _index;
Object _value;
_cxtitem _item = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_item = (_cxtitem)(_value);
if (true) break;

case 1:
this.state = 6;
// titles and separators are not selectable
if (_item.IsTitle || _item.IsSeparator) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
// short pause before the selection event is raised
parent.__c.Sleep(ba,this,((int) (50)));
this.state = 11;
return;
case 11:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// The event is raised only if the callback has a "<eventname>_SelectedItem" sub taking exactly two
// arguments: the item's running index and its text.
if (parent._xui.SubExists(ba,parent._mcallback,parent._eventname+"_SelectedItem",(int) (2))) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._eventname+"_SelectedItem",(Object)(_item.index),(Object)(_item.IconText.Text));
 if (true) break;

case 10:
this.state = -1;
// This toggles rather than hides, so after a selection the menu closes only if it was visible.
parent._backgroundpanel.setVisible(parent.__c.Not(parent._backgroundpanel.getVisible()));
 if (true) break;
            }
        }
    }
}
public String  _designercreateview(Object Base,anywheresoftware.b4a.objects.LabelWrapper lbl,Map Props) throws Exception{
// The view's original tag is kept in _mtag before the tag is replaced with this instance, so the
// menu can be found from the view.
_baseview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Base);
_mtag = _baseview.getTag();
_baseview.setTag(this);
_baseview.AddView((android.view.View)(_lblmenu.getObject()),(int) (0),(int) (0),_baseview.getWidth(),_baseview.getHeight());
_textresizer._initialize(ba);
// An empty designer text falls back to an icon glyph. Otherwise the designer label's font and text
// are used as they are.
if ((lbl.getText()).equals("")) { 
// no designer text: show the default FontAwesome icon
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lblmenu.getObject())).setFont(_xui.CreateFontAwesome(((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), lbl.getObject())).getTextSize()));
_lblmenu.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (0xf142)))));
 }else {
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lblmenu.getObject())).setFont(((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), lbl.getObject())).getFont());
_lblmenu.setText(BA.ObjectToCharSequence(lbl.getText()));
 };
// IconColor comes from the designer properties map and is converted to a number here. Text colour
// and gravity are taken from the designer label.
_iconcolor = (int)(BA.ObjectToNumber(Props.Get((Object)("IconColor"))));
_textcolor = lbl.getTextColor();
_lblmenu.setGravity(lbl.getGravity());
// AfterLoadLayout is deferred through the message queue so it runs after the designer has finished
// creating the view. It reaches the menu through callSub below.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,this,"AfterLoadLayout",(Object)(Props));
return "";
}
public String  applyBlurStyle() throws Exception{
fsblurbackground _blureffect = null;
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
_blureffect = new fsblurbackground();
_blureffect._initialize(ba);
_blureffect._setblurtarget(_menuhost,_backgroundpanel);
_pnlmenu.SetColorAndBorder(_xui.Color_ARGB((int) (0xbf),(int) (255),(int) (255),(int) (255)),Common.DipToCurrent((int) (1)),_xui.Color_ARGB((int) (0xff),(int) (255),(int) (255),(int) (255)),Common.DipToCurrent((int) (10)));
_pnlmenu.SetColorAndBorder((int)(0xdffffafa),Common.DipToCurrent((int) (1)),(int)(0xffcccccc),Common.DipToCurrent((int) (10)));
_pn = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pnlmenu.getObject())));
_pn.setElevation((float) (Common.DipToCurrent((int) (10))));
return "";
}
public String  applyStyle() throws Exception{
fsblurbackground _blureffect = null;
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
_blureffect = new fsblurbackground();
_blureffect._initialize(ba);
_blureffect._applyblur(_menuhost,_pnlmenu,Common.DipToCurrent((int) (10)));
_pnlmenu.SetColorAndBorder(_xui.Color_ARGB((int) (0xbf),(int) (255),(int) (255),(int) (255)),Common.DipToCurrent((int) (1)),_xui.Color_ARGB((int) (0xff),(int) (255),(int) (255),(int) (255)),Common.DipToCurrent((int) (10)));
_pnlmenu.SetColorAndBorder((int)(0xdffffafa),Common.DipToCurrent((int) (1)),(int)(0xffcccccc),Common.DipToCurrent((int) (10)));
_pn = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pnlmenu.getObject())));
_pn.setElevation((float) (Common.DipToCurrent((int) (10))));
return "";
}
public String  _addseparatorview(_cxtitem i) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper p = null;
p = new anywheresoftware.b4a.objects.PanelWrapper();
p.Initialize(ba,"");
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject())).SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clvmenu.getAsView().getWidth(),Common.DipToCurrent((int) (1)));
p.setColor(_separatorcolor);
_clvmenu._addpanelitem(p,i);
// Separators add their 1dip height to _contentheight, and items add _itemheight, so resizeMenu can
// size the panel to fit.
_contentheight = (int) (_contentheight+p.getHeight());
return "";
}
public String  _additemview(_cxtitem i) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper p = null;
B4XViewWrapper t = null;
anywheresoftware.b4a.objects.LabelWrapper lbl = null;
p = new anywheresoftware.b4a.objects.PanelWrapper();
p.Initialize(ba,"");
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject())).SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clvmenu.getAsView().getWidth(),_itemheight);
p.LoadLayout("layMenuItemContext",ba);
p.setColor(_xui.Color_Transparent);
// view 0 is the icon, view 1 the text
p.GetView((int) (0)).setVisible((i.IconText.Icon).equals("") == false);
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.GetView((int) (0)).getObject())).setText(BA.ObjectToCharSequence(i.IconText.Icon));
if (i.IconText.IsFontAwesome) { 
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.GetView((int) (0)).getObject())).setFont(_xui.CreateFontAwesome((float) (26)));
 }else {
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.GetView((int) (0)).getObject())).setFont(_xui.CreateMaterialIcons((float) (26)));
 };
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.GetView((int) (0)).getObject())).setTextColor(_iconcolor);
t = new B4XViewWrapper();
t = (B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.GetView((int) (1)).getObject()));
// With no icon, the text view takes the whole row width.
if (Common.Not(p.GetView((int) (0)).getVisible())) { 
t.SetLayoutAnimated((int) (0),(int) (0),(int) (0),p.getWidth(),p.getHeight());
 };
t.setText(BA.ObjectToCharSequence(i.IconText.Text));
t.setTextColor(getTextColor());
t.setFont(_xui.CreateDefaultFont(t.getFont().getSize()));
lbl = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(t.getObject())));
lbl.setSingleLine(true);
lbl.setEllipsize("END");
// the icon size is measured once and reused for all items
if (_textsize==0) { 
_textresizer._fitviewtext(((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) p.GetView((int) (0)).getObject())).getObject())))),"0",(float) (0.90),true);
_textsize = (int) (((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.GetView((int) (0)).getObject())).getTextSize());
 };
// Item text is 60% of the icon size. For example, an icon at 40 gives text at 24.
t.setTextSize((float) (0.60*_textsize));
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.GetView((int) (0)).getObject())).setTextSize((float) (_textsize));
if (i.IsTitle) { 
t.setFont(_xui.CreateDefaultBoldFont(t.getFont().getSize()));
 };
_clvmenu._addpanelitem(p,i);
_contentheight = (int) (_contentheight+_itemheight);
return "";
}
public String  addSeparator() throws Exception{
// A separator is an item with empty text and icon and IsSeparator set. It is drawn as a 1dip panel
// in _separatorcolor.
_menuitems.Add((Object)(createItem("","",false,false,true)));
return "";
}
public String  addItems(anywheresoftware.b4a.objects.collections.List items) throws Exception{
int _i = 0;
{
final int step2 = 1;
// An empty list gives a limit of -1, so nothing is added.
final int limit2 = (int) (items.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// Plain items have no icon, so their icon view is hidden when the list is built.
_menuitems.Add((Object)(createItem(BA.ObjectToString(items.Get(_i)),"",false,false,false)));
 }
};
return "";
}
public String  addItem(String item,String icon,boolean fontAwesome) throws Exception{
_menuitems.Add((Object)(createItem(item,icon,fontAwesome,false,false)));
return "";
}
public String  addTitle(String title) throws Exception{
// a title is always followed by a separator
_menuitems.Add((Object)(createItem(title,"",false,true,false)));
_menuitems.Add((Object)(createItem("","",false,false,true)));
return "";
}
public _cxtitem  createItem(String text,String icon,boolean fontAwesome,boolean IsTitle,boolean IsSeparator) throws Exception{
_cxticontext i = null;
_cxtitem ii = null;
i = new _cxticontext();
i.Initialize();
i.Text = text;
i.IsFontAwesome = fontAwesome;
i.Icon = icon;
ii = new _cxtitem();
ii.Initialize();
ii.IconText = i;
ii.IsTitle = IsTitle;
ii.IsSeparator = IsSeparator;
// -1 marks an item as having no selectable index until showMenu numbers it.
ii.index = (int) (-1);
return ii;
}
public ActivityWrapper  getActivity() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// reads the activity's root layout through reflection
_r.Target = (Object)(_r.GetActivityBA(ba));
return (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) _r.GetField("vg"));
}
public int  getBackgroundColor() throws Exception{
return _backcolor;
}
public int  getSeparatorColor() throws Exception{
return _separatorcolor;
}
public int  getTextColor() throws Exception{
return _textcolor;
}
public boolean  isMenuVisible() throws Exception{
return _backgroundpanel.getVisible();
}
public int  getPanelWidth() throws Exception{
return _pnlmenu.getWidth();
}
public String  _initialize(anywheresoftware.b4a.BA ba,Object callback,String eventName) throws Exception{
innerInitialize(ba);
_mcallback = callback;
_eventname = eventName;
// The background panel starts hidden. Its visibility is the menu's open state, which isMenuVisible
// reports.
_backgroundpanel = _xui.CreatePanel(this.ba,"pnlMenuBackground");
_backgroundpanel.setColor(_xui.Color_ARGB((int) (50),(int) (0),(int) (0),(int) (0)));
_backgroundpanel.setVisible(false);
_lblmenu.Initialize(this.ba,"lblMenu");
_menuitems.Initialize();
return "";
}
public String  _lblmenu_click() throws Exception{
// The click is forwarded only if the callback has a "<eventname>_Click" sub with no parameters.
if (_xui.SubExists(ba,_mcallback,_eventname+"_Click",(int) (0))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,_eventname+"_Click");
 };
return "";
}
public String  _pnlmenubackground_click() throws Exception{
// A background tap closes the menu only when showMenu was called with closeOnBackgroundClick set.
// show() always passes true.
if (Common.Not(_closeonbackgroundclick)) { 
return "";};
_backgroundpanel.setVisible(false);
return "";
}
public String  resizeMenu(int Width,int Height) throws Exception{
int _hfinal = 0;
_backgroundpanel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Width,Height);
// Landscape hosts get a 300dip menu and portrait hosts 250dip, the same rule as in
// _afterloadlayout.
if (Width>Height) { 
_menuwidth = Common.DipToCurrent((int) (300));
 }else {
_menuwidth = Common.DipToCurrent((int) (250));
 };
// the menu keeps a 50dip margin to the host height
_hfinal = (int) (Common.Min(_contentheight,Height-Common.DipToCurrent((int) (50))));
// Centres the panel: x is (Width - menuwidth) / 2 and y is (Height - hfinal) / 2.
_pnlmenu.SetLayoutAnimated((int) (0),(int) ((Width-_menuwidth)/(double)2),(int) ((Height-_hfinal)/(double)2),_menuwidth,_hfinal);
_clvmenu.getAsView().SetLayoutAnimated((int) (0),(int) (0),(int) (0),_pnlmenu.getWidth(),_pnlmenu.getHeight());
// Any resize hides the menu, and _base_resize also calls this, so a layout change closes an open
// menu.
_backgroundpanel.setVisible(false);
return "";
}
public String  setBlurStyle(boolean b) throws Exception{
_blurstyle = b;
// Blur style and plain style are mutually exclusive. Setting one to true clears the other, and
// showMenu checks blur first.
if (b) { 
_style = false;};
return "";
}
public String  setBackColor(int value) throws Exception{
_backcolor = value;
return "";
}
public String  setStyle(boolean b) throws Exception{
_style = b;
if (b) { 
_blurstyle = false;};
return "";
}
public String  setSeparatorColor(int value) throws Exception{
_separatorcolor = value;
return "";
}
public String  setTextColor(int value) throws Exception{
_textcolor = value;
return "";
}
public String  setMenuVisible(boolean value) throws Exception{
_backgroundpanel.setVisible(value);
return "";
}
public String  show() throws Exception{
showMenu(true);
return "";
}
public Object  showMenu(boolean closeOnBackgroundClick1) throws Exception{
int _indexv = 0;
int _i = 0;
_cxtitem _item = null;
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
_closeonbackgroundclick = closeOnBackgroundClick1;
// The list is rebuilt on every call. clearMenu resets _contentheight to 0, and the add calls below
// add to it again, so resizeMenu must run after the loop to size the panel from the new height.
clearMenu();
_indexv = (int) (0);
{
final int step4 = 1;
final int limit4 = (int) (_menuitems.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_item = (_cxtitem)(_menuitems.Get(_i));
if (_item.IsSeparator) { 
_addseparatorview(_item);
 }else if(_item.IsTitle) { 
_additemview(_item);
 }else {
// only selectable items get a running index
_item.index = _indexv;
_additemview(_item);
_indexv = (int) (_indexv+1);
 };
 }
};
resizeMenu(_menuhost.getWidth(),_menuhost.getHeight());
if (_blurstyle) { 
applyBlurStyle();}
else if(_style) { 
applyStyle();};
_clvmenu._scrolltoposition((int) (0));
// This toggles the menu, so calling showMenu while it is open rebuilds the items and then hides
// it.
_backgroundpanel.setVisible(Common.Not(_backgroundpanel.getVisible()));
if (_backgroundpanel.getVisible()) { 
_pn = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_backgroundpanel.getObject())));
_pn.setElevation((float) (Common.DipToCurrent((int) (10))));
 };
// Returns this instance typed as Object, not a string like the other methods.
return this;
}
public String  clearMenu() throws Exception{
_clvmenu._clearitems();
_contentheight = (int) (0);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// AFTERLOADLAYOUT is the only sub dispatched here. Any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "AFTERLOADLAYOUT")) {
return _afterloadlayout((Map) args[0]);
}
return BA.SubDelegator.SubNotFound;
}
public Object _mcallback = null;
public String _eventname = "";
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
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlmenu = null;
public int _textcolor = 0;
public int _iconcolor = 0;
public int _menuwidth = 0;
public int _itemheight = 0;
public int _contentheight = 0;
public fg.speedpilot_lite.fstextresizer _textresizer = null;
public int _textsize = 0;
public fg.speedpilot_lite.fscustomlistview _clvmenu = null;
public int _separatorcolor = 0;
public int _backcolor = 0;
public B4XViewWrapper _menuhost = null;
public anywheresoftware.b4a.objects.collections.List _menuitems = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmenu = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _backgroundpanel = null;
public boolean _closeonbackgroundclick = false;
public boolean _blurstyle = false;
public boolean _style = false;
}
