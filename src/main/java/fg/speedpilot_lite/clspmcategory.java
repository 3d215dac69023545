/*
 * Builds one titled block of a preferences screen: a title label at the top of a panel, with
 * preference rows stacked one under another below it. Every add method creates a row object, lets
 * it build its own panel, and hands that panel and its height to addToTitle. addToTitle places the
 * panel at the running vertical offset and draws a one-dip divider beneath it. _initialize must
 * run before any add call, because it sets up the panel and the starting offset, and _titleoffset
 * is the state that all adds advance. Callers read the finished panel and its total height through
 * getTitlePanel and getTitleOffset.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clspmcategory extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    /**
     * Sub lookup table shared by all instances; it is filled from this class's methods the first
     * time any instance is initialized, then reused.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public PanelWrapper _pnltitel = null;
    public LabelWrapper _lbltitel = null;
    /**
     * Y position, in pixels, where the next row goes; it equals the title height plus every added
     * row height plus one converted dip per divider, and it only grows after _initialize.
     */
    public int _titleoffset = 0;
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
     * Creates the BA context only once per instance, then runs class_globals, which resets the
     * panel, label, offset and XUI; in shell mode that sub is called by reflection, otherwise it
     * is raised as an event.
     */
    private void innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
          ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "fg.speedpilot_lite.clspmcategory");

          if (htSubs == null) {
              ba.loadHtSubs(this.getClass());
              htSubs = ba.htSubs;
          }

      }
      if (BA.isShellModeRuntimeCheck(ba)) {
        this.getClass().getMethod("_class_globals", clspmcategory.class).invoke(this, new Object[] {null});
      }
      else {
            ba.raiseEvent2(null, true, "class_globals", false);
      }
    }

    /**
     * Each add method follows the same pattern: build the child, initialize it with this
     * category's BA, then append its panel with the height it reports. The returned empty string
     * carries no result.
     */
    public String addCallActivity(String _title,String _summary,Object _targetactivity,String _dependencykey,boolean _enabled) throws Exception{
clscallactivity _btnnew = null;
_btnnew = new clscallactivity();
_btnnew._initialize(ba,_title,_summary,_targetactivity,_dependencykey,_enabled);
addToTitle(_btnnew.getPanel(),_btnnew.getTotalHeight());
return "";
}
public String addCheckBox(String _key,String _title,String _summary,String _texton,String _textoff,boolean _showdivider,String _dependencykey,String _dependencyvalue,boolean _expectedstate) throws Exception{
clspmcheckbox _checkbox = null;
_checkbox = new clspmcheckbox();
_checkbox._initialize(ba,_key,_title,_summary,_texton,_textoff,_showdivider,_dependencykey,_dependencyvalue,_expectedstate);
addToTitle(_checkbox._getpnl(),_checkbox._gettotalheight());
return "";
}
public String addEditText(String _eventname,String _title,String _summary,String _value,String _dependencykey,String _statustext,boolean _enabled) throws Exception{
// The plain variant passes an input type of 1 and password mode off, and forwards everything else
// unchanged.
addEditTextFull(_eventname,_title,(int) (1),anywheresoftware.b4a.keywords.Common.False,_summary,_value,_dependencykey,_statustext,_enabled);
return "";
}
public String addEditTextAdvanced(String _eventname,String _title,String _summary,String _value,String _dependencykey,String _statustext,boolean _enabled) throws Exception{
// Passes the no-suggestions input type and turns password mode on, so this variant hides the typed
// text.
addEditTextFull(_eventname,_title,android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,anywheresoftware.b4a.keywords.Common.True,_summary,_value,_dependencykey,_statustext,_enabled);
return "";
}
/**
 * All edit text variants end here. The input type and the password switch go to the child as
 * they are given.
 */
public String addEditTextFull(String _eventname,String _title,int _inputtype,boolean _passwordmode,String _summary,String _value,String _dependencykey,String _statustext,boolean _enabled) throws Exception{
clspmedittext _edittext = null;
_edittext = new clspmedittext();
_edittext._initialize(ba,_eventname,_title,_inputtype,_passwordmode,_summary,_value,_dependencykey,_statustext,_enabled);
addToTitle(_edittext._getpanel(),_edittext._gettotalheight());
return "";
}
/**
 * Keeps the caller's input type but always leaves password mode off.
 */
public String addEditTextTyped(String _eventname,String _title,int _inputtype,String _summary,String _value,String _dependencykey,String _statustext,boolean _enabled) throws Exception{
addEditTextFull(_eventname,_title,_inputtype,anywheresoftware.b4a.keywords.Common.False,_summary,_value,_dependencykey,_statustext,_enabled);
return "";
}
/**
 * Appends a panel below everything added so far and moves the offset past it and its divider.
 * Example at a density where one dip is one pixel: with the offset at 60 and a row height of 50,
 * the row spans 60 to 110, the divider sits at 110, and the offset ends at 111. Needs _pnltitel
 * already initialized.
 */
public String addToTitle(anywheresoftware.b4a.objects.PanelWrapper _panel,int _panelheight) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _divider = null;
_pnltitel.AddView((android.view.View)(_panel.getObject()),(int) (0),_titleoffset,mpmallg._prefwidth,_panelheight);
// Advancing before the divider is placed puts the divider directly under the row rather than over
// it.
_titleoffset = (int) (_titleoffset+_panelheight);
// thin divider line below the added item
_divider = new anywheresoftware.b4a.objects.PanelWrapper();
// The divider is an XUI panel wrapped as a plain panel so it can be colored and added like the
// rows.
_divider = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_xui.CreatePanel(ba,"").getObject())));
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _divider.getObject())).SetLayoutAnimated((int) (0),(int) (0),(int) (0),mpmallg._prefwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_divider.setColor(mpmallg._categorycolor);
_pnltitel.AddView((android.view.View)(_divider.getObject()),(int) (0),_titleoffset,mpmallg._prefwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Dip conversion keeps the divider one dip thick on any screen density, and the offset grows by
// the same converted amount.
_titleoffset = (int) (_titleoffset+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
return "";
}
public String addLabel(String _title,String _summary,String _dependencykey,String _expectedvalue,boolean _matchstate) throws Exception{
clspmlabel _label = null;
_label = new clspmlabel();
_label._initialize(ba,_title,_summary,_dependencykey,_expectedvalue,_matchstate);
addToTitle(_label._getpanel(),_label._gettotalheight());
return "";
}
public String addList(String _key,String _title,String _summary,String _value,String _dependencykey,String _dependencyvalue,boolean _matchwhenequal,anywheresoftware.b4a.objects.collections.List _items) throws Exception{
clspmlist _spinner = null;
_spinner = new clspmlist();
_spinner._initialize(ba,_key,_title,_summary,_value,_dependencykey,_dependencyvalue,_matchwhenequal,_items);
addToTitle(_spinner._getpanel(),_spinner._gettotalheight());
return "";
}
public String addRadioButton(String _key,String _title,String _value,String _dependencykey,String _dependencyvalue,boolean _matchwhenequal,anywheresoftware.b4a.objects.collections.List _values) throws Exception{
clspmradiobutton _radiobtn = null;
_radiobtn = new clspmradiobutton();
_radiobtn._initialize(ba,_key,_title,_value,_dependencykey,_dependencyvalue,_matchwhenequal,_values);
addToTitle(_radiobtn.getPanel(),_radiobtn._gettotalheight());
return "";
}
/**
 * This variant sizes the row by the child's panel height rather than a total height.
 */
public String addRadioButtonIndexed(String _key,String _title,String _summary,int _defaultindex,String _dependencykey,String _dependencyvalue,boolean _matchwhenequal) throws Exception{
clspmradiobutton2 _radiobtn = null;
_radiobtn = new clspmradiobutton2();
_radiobtn._initialize(ba,_key,_title,_summary,_defaultindex,_dependencykey,_dependencyvalue,_matchwhenequal);
addToTitle(_radiobtn._getpanel(),_radiobtn._getpanelheight());
return "";
}
public String addScrollView(String _key,String _title,String _summary,String _defaultvalue,String _dependencykey,String _currentvalue,boolean _allowempty,anywheresoftware.b4a.objects.collections.List _values) throws Exception{
clspmscrollview _scrollview = null;
_scrollview = new clspmscrollview();
_scrollview._initialize(ba,_key,_title,_summary,_defaultvalue,_dependencykey,_currentvalue,_allowempty,_values);
// The scroll view itself is added as the row, sized by its content height.
addToTitle(_scrollview.getObject(),_scrollview._getcontentheight());
return "";
}
public String addSeekBar(String _key,String _title,String _summary,String _startvalue,int _min,int _max,String _dependencykey,String _dependencyvalue,boolean _enabled) throws Exception{
clspmseekbar _seekbar = null;
_seekbar = new clspmseekbar();
_seekbar._initialize(ba,_key,_title,_summary,_startvalue,_min,_max,_dependencykey,_dependencyvalue,_enabled);
// The seek bar reports its size as a row height on its base panel.
addToTitle(_seekbar.getBasePanel(),_seekbar.getRowHeight());
return "";
}
public String addStepper(String _key,String _title,String _summary,int _value,int _maxvalue,int _stepperviewwidth,String _dependencykey,String _unit,boolean _enabled) throws Exception{
clspmstepper _stepper = null;
_stepper = new clspmstepper();
_stepper._initialize(ba,_key,_title,_summary,_value,_maxvalue,_stepperviewwidth,_dependencykey,_unit,_enabled);
addToTitle(_stepper.getPanel(),_stepper._gettotalheight());
return "";
}
/**
 * Resets per-instance state; it runs from innerInitialize before _initialize builds the title, so
 * any earlier rows and offset are discarded.
 */
public String _class_globals() throws Exception{
_pnltitel = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
_titleoffset = (int) (0);
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * Total height used so far, usable to size the panel returned by getTitlePanel.
 */
public int  getTitleOffset() throws Exception{
return _titleoffset;
}
public anywheresoftware.b4a.objects.PanelWrapper  getTitlePanel() throws Exception{
return _pnltitel;
}
/**
 * Must be called first: it sets up the BA, title label and panel that every add method uses.
 */
public String _initialize(anywheresoftware.b4a.BA _ba,String _categtitle) throws Exception{
innerInitialize(_ba);
_lbltitel = mpmallg._maketitlelabel(ba,_categtitle);
// The shared preference manager is initialized lazily, once, by whichever category starts first.
if (anywheresoftware.b4a.keywords.Common.Not(mpmallg._preferencemanager.IsInitialized())) { 
mpmallg._preferencemanager._initialize(ba);};
_pnltitel.Initialize(ba,"");
// The title occupies the top 23 dips across the full preference width.
_pnltitel.AddView((android.view.View)(_lbltitel.getObject()),(int) (0),(int) (0),mpmallg._prefwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (23)));
// Rows start below the title; the offset is taken from the label's reported height rather than the
// 23 dips used when adding the view.
_titleoffset = _lbltitel.getHeight();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender but looks up no sub, so every call through this delegator reports
// SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
