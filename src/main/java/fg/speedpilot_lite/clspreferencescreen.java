/*
 * Builds a scrollable preference screen inside a designer base panel. Categories are stacked in a
 * scroll view, and sizes, colors and the preference list are kept in static mpmallg fields that
 * other code shares. _initialize must run first, because it sets up the scroll view and the shared
 * lists. Then _designercreateview wraps the base panel, reads the colors from the property map and
 * clears the panel. After that, _addcategory appends each category title panel at the current
 * content height.
 */
package fg.speedpilot_lite;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clspreferencescreen
extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of sub methods shared by every instance; only the first instance to initialize
     * fills it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * The BA object is created once per instance, but class globals run on every call, so calling
     * _initialize again replaces _svprefs with a new scroll view.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.speedpilot_lite.clspreferencescreen");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called through reflection with a null argument;
        // otherwise it is raised as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clspreferencescreen.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public B4XViewWrapper _allgroupsprefs = null;
public ScrollViewWrapper _svprefs = null;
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

public String  _addcategory(clspmcategory _cat) throws Exception{
 // Appends the category view below the existing content and grows the scroll panel
_svprefs.getPanel().AddView((View)(_cat.getTitlePanel().getObject()),(int) (0),_svprefs.getPanel().getHeight(),_svprefs.getPanel().getWidth(),_cat.getTitleOffset());
// Each category grows the panel by its offset minus one, so categories overlap by one pixel: with
// height 0 and offset 50, the view sits at 0 and the panel becomes 49, where the next category
// starts.
_svprefs.getPanel().setHeight((int) (_svprefs.getPanel().getHeight()+_cat.getTitleOffset()-1));
if (true) return "";
return "";
}
public String  _base_resize(double _width,double _height) throws Exception{
// The sizes are stored in the shared mpmallg fields before the layout is applied. Other code
// reading _prefwidth/_prefheight sees the new size as soon as this method returns.
mpmallg._prefwidth = (int) (_width);
mpmallg._prefheight = (int) (_height);
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _svprefs.getObject())).SetLayoutAnimated((int) (0),(int) (0),(int) (0),mpmallg._prefwidth,mpmallg._prefheight);
_svprefs.getPanel().setWidth(mpmallg._prefwidth);
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_allgroupsprefs = new B4XViewWrapper();
_svprefs = new ScrollViewWrapper();
return "";
}
public String  _clearpanel() throws Exception{
_svprefs.getPanel().RemoveAllViews();
_svprefs.getPanel().setHeight((int) (0));
// Requires the preference list to be initialized, which _initialize does.
mpmallg._preferencelist.Clear();
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _svprefs.getObject())).SetLayoutAnimated((int) (0),(int) (0),(int) (0),_getpanel().getWidth(),_getpanel().getHeight());
_svprefs.getPanel().setWidth(_getpanel().getWidth());
mpmallg._prefwidth = _getpanel().getWidth();
mpmallg._prefheight = _getpanel().getHeight();
return "";
}
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
clspmcategory _cat = null;
_allgroupsprefs = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_base.getObject()));
_allgroupsprefs.AddView((View)(_svprefs.getObject()),(int) (0),(int) (0),_allgroupsprefs.getWidth(),_allgroupsprefs.getHeight());
_svprefs.getPanel().setHeight((int) (0));
_svprefs.getPanel().setWidth(_allgroupsprefs.getWidth());
// The divider color also becomes the scroll view's background color.
_svprefs.setColor((int) (BA.ObjectToNumber(_props.Get((Object)("DividerColor")))));
mpmallg._dividercolor = (int) (BA.ObjectToNumber(_props.Get((Object)("DividerColor"))));
mpmallg._textcolor = (int) (BA.ObjectToNumber(_props.Get((Object)("TextColor"))));
mpmallg._itemcolor = (int) (BA.ObjectToNumber(_props.Get((Object)("ItemColor"))));
mpmallg._categorycolor = (int) (BA.ObjectToNumber(_props.Get((Object)("CategoryColor"))));
mpmallg._categorytextcolor = (int) (BA.ObjectToNumber(_props.Get((Object)("CategoryTextColor"))));
// A fixed default that _setselectedcolor can replace later.
mpmallg._selectedcolor = -16723372;
mpmallg._basepanel = _allgroupsprefs.getObject();
mpmallg._prefwidth = _allgroupsprefs.getWidth();
mpmallg._prefheight = _allgroupsprefs.getHeight();
// The width and height were already stored above, so this call mainly applies them to the scroll
// view.
_base_resize(_allgroupsprefs.getWidth(),_allgroupsprefs.getHeight());
 // Dummy category for the designer preview
_cat = new clspmcategory();
_cat._initialize(ba,"Test");
_cat.addEditText("test","Titel","Die Sekunden-Anzahl eintragen um die Zeit-unterschied zwischen GPS-Uhr und Funkuhr abzugleichen (manche GPS-Chips k\u00f6nnen die Zeit-unterschied nicht selber angleichen).","10","cbxShowDetailsAsTable","",true);
// The preview category is built and then cleared right away. Building it still exercises
// clspmcategory with the chosen colors. After this call, the scroll panel, the preference list and
// mpmallg._prefwidth/_prefheight all start empty and sized to the base panel.
_clearpanel();
return "";
}
public PanelWrapper  _getpanel() throws Exception{
// Wraps the same base panel as _allgroupsprefs; it is only meaningful after _designercreateview.
if (true) return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_allgroupsprefs.getObject()));
return null;
}
public int  _getpanelheight() throws Exception{
// Gives the total content height, which is the sum of each added category's offset minus one.
if (true) return _svprefs.getPanel().getHeight();
return 0;
}
public int  _getselectedcolor() throws Exception{
if (true) return mpmallg._selectedcolor;
return 0;
}
public String  _setselectedcolor(int _cval) throws Exception{
mpmallg._selectedcolor = _cval;
if (true) return "";
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
// The 100 dip inner height is temporary; _designercreateview and _clearpanel set it to 0.
_svprefs.Initialize(ba,Common.DipToCurrent((int) (100)));
// _list is always reinitialized, while the manager and the preference list are created only once
// and then cleared.
mpmallg._list.Initialize();
if (Common.Not(mpmallg._preferencemanager.IsInitialized())) { 
mpmallg._preferencemanager._initialize(ba);
 };
if (Common.Not(mpmallg._preferencelist.IsInitialized())) { 
mpmallg._preferencelist.Initialize();
 };
mpmallg._preferencelist.Clear();
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Stores the sender and reports every name as not found, so subs are resolved through the cached
// method table instead.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
