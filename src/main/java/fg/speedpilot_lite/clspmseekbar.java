/*
 * Builds one preference row with a title, an optional summary, a value label and a seekbar.
 * _initialize must run first: through innerInitialize it creates the label wrappers and the
 * seekbar, then it loads the layout, restores any stored value and adds the row to the shared
 * mpmallg preference list. A negative minimum is mapped onto a zero-based bar range. Bar changes
 * update the label and the preference store and notify dependents, while _statuschanged enables or
 * disables the row from the stored value of DependencyKey.
 */
package fg.speedpilot_lite;

import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Preference-Eintrag mit Seekbar
 */
public class clspmseekbar extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static cache shared by every instance; the first innerInitialize call fills it and later
     * instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public PanelWrapper getBasePanel() throws Exception {
        return (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_basepanel.getObject())));
    }

    public B4XViewWrapper _basepanel = null;
    public LabelWrapper _lbltitel = null;
    public LabelWrapper _lblsummary = null;
    public LabelWrapper _lblvalue = null;

    public String itemKey = "";
    public String DependencyKey = ""; //abhängigkeitsschlüssel
    public String tag = ""; //Vergleichswert für _statuschanged

    public boolean enabled = false;
    public fsseekbar _sbar = null;

    public int absMin = 0;
    public int absMax = 0;
    public boolean isnegative = false;
    public int currentmin = 0;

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
     * Creates this instance's BA only once. Both branches then run _class_globals, which resets
     * all fields, reflectively in shell mode and otherwise through the class_globals event.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "fg.speedpilot_lite.clspmseekbar");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", clspmseekbar.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Places the seekbar to the right of the value label, with a 5 dip gap on each side. At scale
     * 1, a label at left 10 and width 40 gives left 55, and a 300 wide panel gives a bar width of
     * 240.
     */
    public String  _base_resize(float Width, float Height) throws Exception{
        int left = _lblvalue.getLeft()+_lblvalue.getWidth() + __c.DipToCurrent((int) (5));
        _sbar._setlayoutanimated((int) (0), left, _lblvalue.getTop(), (int) (_basepanel.getWidth()-left-__c.DipToCurrent((int) (5))), (int) (_sbar._mbase.getHeight()));
        return "";
    }

    public String  _class_globals() throws Exception{
        _xui = new B4XViewWrapper.XUI();
        _basepanel = new B4XViewWrapper();
        _lbltitel = new LabelWrapper();
        _lblsummary = new LabelWrapper();
        _lblvalue = new LabelWrapper();
        itemKey = "";
        DependencyKey = "";
        tag = "";
        enabled = false;
        _sbar = new fsseekbar();
        absMin = 0;
        absMax = 0;
        isnegative = false;
        currentmin = 0;
        return "";
    }


    /**
     * The summary label's height is added only when it has text, matching _initialize, which hides
     * an empty summary.
     */
    public int getRowHeight() throws Exception{
        if (_lblsummary.getText().length()>0){
            return (int) (_lbltitel.getHeight()+_lblsummary.getHeight()+_lblvalue.getHeight()+__c.DipToCurrent((int) (5)));
        }
        else{
            return (int) (_lbltitel.getHeight()+_lblvalue.getHeight()+__c.DipToCurrent((int) (5)));
        }
    }

    /**
     * The row shows StartValue unless the preference store holds a non-empty value for ItemKey.
     * Either text is parsed with Double.parseDouble, so it must be numeric.
     */
    public String _initialize(BA ba,String ItemKey,String title,String summary,String StartValue,int min,int max,String DependencyKey,String tag,boolean enabled) throws Exception{
        innerInitialize(ba);

        _basepanel = B4XViewWrapper.XUI.CreatePanel(this.ba, "base");
        _basepanel.LoadLayout("layPMSeekbar", this.ba);
        _basepanel.setColor(mpmallg._itemcolor);

        _lbltitel.setText(BA.ObjectToCharSequence(title));
        if (summary.length()>0){
            _lblsummary.setText(BA.ObjectToCharSequence(summary));
        }
        _lblvalue.setText(BA.ObjectToCharSequence(StartValue));



        absMin = (int) (__c.Abs(min));
        absMax = (int) (__c.Abs (max));
        if (min<0){
            _sbar._maxvalue = absMin+absMax;
            currentmin = min;
            // For a negative min the bar runs from 0 to absMin+absMax, while the label keeps the
            // real value; e.g. min -10, max 20, StartValue "5" gives bar range 0..30, label 5 and
            // bar position 15.
            isnegative = true;
        }
        else{
            _sbar._maxvalue = max;
            currentmin = min;
            isnegative = false;
        }
        this.itemKey = ItemKey;
        this.DependencyKey = DependencyKey;
        this.tag = tag;
        this.enabled = enabled;

        //zur preferencemanagerliste hinzufügen
        mpmallg._preference ppref = new mpmallg._preference();
        ppref.Initialize();
        ppref.cls = this;
        ppref.DipendencyKey = DependencyKey;


        // Registers this row in the shared mpmallg._preferencelist together with its dependency
        // key.
        mpmallg._preferencelist.Add((Object)(ppref));



        if (!mpmallg._preferencemanager._readvalue(ItemKey).equals("")){
            _lblvalue.setText(BA.ObjectToCharSequence(mpmallg._preferencemanager._readvalue(ItemKey)));
        }
        // The bar first takes the label value directly, and the negative branch below overwrites
        // it with the shifted position.
        _sbar._setvalue((int) (Double.parseDouble(_lblvalue.getText())));

        _sbar._setcolor(mpmallg._selectedcolor);

        if (isnegative){
            _sbar._setvalue((int) (Double.parseDouble(_lblvalue.getText())+absMin));
        }
        // An empty summary is hidden so that it takes no visible space.
        _lblsummary.setVisible(_lblsummary.getText().length() > 0);

        // The enabled state is evaluated only when the row depends on another key, so rows without
        // a DependencyKey keep their default look.
        if (!DependencyKey.equals("") )
            _statuschanged();

        // With a summary, the summary is measured for its text, the value label is moved below it,
        // and the bar is placed 5 dip above the label's top.
        if (_lblsummary.getText().length() > 0){
            _lblsummary.setHeight(mpmallg._getlabelheight(this.ba, _lblsummary, _lblsummary.getText()));

            _lblvalue.setTop(_lbltitel.getHeight()+_lblsummary.getHeight()+__c.DipToCurrent((int) (5)));

            _sbar._settop(_lblvalue.getTop()-__c.DipToCurrent((int) (5)));
        }

        return "";
    }

    /**
     * In the negative case the label shows the bar position minus absMin, so with min -10 a bar
     * value of 3 gives -7. Without a negative minimum, min 5 and a bar value of 2 first store 2,
     * then the recursive call stores 5. Both calls notify dependents.
     */
    public String  _sbar_valuechanged(int value) throws Exception{
        if (isnegative){
            _lblvalue.setText(BA.ObjectToCharSequence(value-absMin));
            mpmallg._preferencemanager._updatevalue(itemKey, _lblvalue.getText());
            if (value<currentmin){
                _sbar_valuechanged(currentmin);
            }

        }
        else{
            _lblvalue.setText(BA.ObjectToCharSequence(value));
            mpmallg._preferencemanager._updatevalue(itemKey, BA.NumberToString(value));
            if (value<currentmin){
                _sbar_valuechanged(currentmin);
            }

        }
        mpmallg._notifydipendency(ba,itemKey);
        return "";
    }

    /**
     * The tint is derived from the title's current text color and applied to the title, the value
     * and a non-empty summary. The seekbar and the base panel are also switched.
     */
    public String applyEnabled(boolean enabled) throws Exception{
        int color = mpmallg._gettintcolor(ba, _lbltitel.getTextColor(), enabled);

        _lbltitel.setTextColor(color);
        _lblvalue.setTextColor(color);
        if (_lblsummary.getText().length() > 0)
            _lblsummary.setTextColor(color);

        _sbar._setenabled(enabled);


        this._basepanel.setEnabled(enabled);
        return "";
    }


    public String  _statuschanged() throws Exception{
        // mit Tag: aktiv, wenn der gespeicherte Wert dem Tag gleicht (enabled) bzw. nicht gleicht (nicht enabled)
        if (tag.equals("")){
            // Without a tag, the stored value of DependencyKey is read directly as the enabled flag,
            // so it must be a boolean.
            applyEnabled((boolean)(mpmallg._preferencemanager._readflag(DependencyKey)));
        }
        else{
            // With a tag, the row is enabled when the result of comparing the stored value with
            // the tag equals the enabled field. For example, with tag "on", enabled false and
            // stored "off", the comparison false equals false, so the row is enabled.
            applyEnabled((boolean) 	(tag.equals(mpmallg._preferencemanager._readvalue(DependencyKey)) == enabled));
        }

        return "";
    }

    /**
     * Dispatches only STATUSCHANGED by name and returns SubNotFound for any other sub. It records
     * the sender first so the called sub can read it.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "STATUSCHANGED")) {
            return _statuschanged();
        }
        return BA.SubDelegator.SubNotFound;
    }

}
