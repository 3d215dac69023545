/*
 * Draws a two-sided speed bar as a B4A custom view and drives a timed beep from the sign and size
 * of the speed. The designer creates the view through _designercreateview. That method keeps the
 * base view, waits one message cycle, loads the layout and calls _base_resize, which binds 39
 * child panels by index and repaints them with the last stored speed. _setspeed stores the speed,
 * picks a beep interval and a state color, and paints either through _paintpanels (every bar
 * dimmed) or _paintspeed (bars lit from the integer part and the first decimal). The beep timer is
 * started by _setspeed, asks the starter module for one of two beeps, then switches itself off.
 * _initialize must run first, because it builds the runtime context and the timer that the later
 * steps use.
 */
package fg.speedpilot_lite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsspeedbar
        extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    // module reference
    public anywheresoftware.b4a.keywords.Common __c = null;

    // event name
    public String eventName = "";

    // callback module
    public Object callbackModule = null;

    /**
     * Wraps the designer's base view; its children are read by position in _bindpanels, and its
     * Tag is set to this instance.
     */
    public anywheresoftware.b4a.objects.B4XViewWrapper rootView = null;

    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI xuiHelper = null;

    // original Tag of the base view, replaced by this instance
    public Object savedTag = null;

    /**
     * Set only after the layout has loaded; while it is false, resizing and painting do nothing,
     * though _setspeed still records speed, ready flag and beep interval.
     */
    public boolean layoutReady = false;

    // bound by name when the layout is loaded
    public anywheresoftware.b4a.objects.PanelWrapper _pnlmidle = null;

    /**
     * Ten main bars for the integer part of a positive speed, bound to child views 1 to 10.
     */
    public anywheresoftware.b4a.objects.PanelWrapper[] leftBars = null;

    /**
     * Ten bars for the integer part of a negative speed, bound to child views 11 to 20.
     */
    public anywheresoftware.b4a.objects.PanelWrapper[] leftAccentBars = null;

    /**
     * Nine bars for the first decimal digit of a positive speed, bound to child views 21 to 29;
     * nine suffices because the digit lights at most nine.
     */
    public anywheresoftware.b4a.objects.PanelWrapper[] rightBars = null;

    /**
     * Nine bars for the first decimal digit of a negative speed, bound to child views 30 to 38.
     */
    public anywheresoftware.b4a.objects.PanelWrapper[] rightAccentBars = null;

    // Riferimento al colore correntemente applicato
    public int currentColor = 0;

    /**
     * Last speed given to _setspeed, replayed by _base_resize after a resize so the bars are
     * redrawn the same way.
     */
    public double speedValue = 0.0;

    /**
     * Direction of the last nonzero speed of magnitude 0.1 or more; the timer tick uses it to
     * choose the beep.
     */
    public boolean isForward = false;

    public anywheresoftware.b4a.objects.Timer beepTimer = null;

    /**
     * Time in milliseconds of the last beep or timer start; the tick compares it with
     * beepInterval.
     */
    public long lastBeepTime = 0L;

    /**
     * Milliseconds that must pass between timer start and beep, set from the speed by _setspeed.
     */
    public int beepInterval = 0;

    // "ready" flag passed to setSpeed; allows the beep timer to be started
    public boolean speedReady = false;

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

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender and reports SubNotFound for every name, so this method dispatches no
        // sub itself.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Sub lookup table shared by all instances of the class; it is filled by the first instance
     * and reused by the rest.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Creates the runtime context once per instance, then runs _class_globals; this must happen
     * before _initialize assigns fields, or the reset would overwrite them.
     */
    private void innerInitialize(final BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "fg.speedpilot_lite.clsspeedbar");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", fg.speedpilot_lite.clsspeedbar.class).invoke(this, new Object[]{null});
        } else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Resets every field to its default. The array sizes 10, 10, 9 and 9 match the child-index
     * ranges read in _bindpanels and the loop limits in the paint methods.
     */
    public String _class_globals() throws Exception {
        eventName = "";
        callbackModule = new Object();
        rootView = new anywheresoftware.b4a.objects.B4XViewWrapper();
        xuiHelper = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
        savedTag = new Object();
        layoutReady = false;
        _pnlmidle = new anywheresoftware.b4a.objects.PanelWrapper();
        leftBars = new anywheresoftware.b4a.objects.PanelWrapper[(int) (10)];
        {
            int d0 = leftBars.length;
            for (int i0 = 0; i0 < d0; i0++) {
                leftBars[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
            }
        }
        leftAccentBars = new anywheresoftware.b4a.objects.PanelWrapper[(int) (10)];
        {
            int d0 = leftAccentBars.length;
            for (int i0 = 0; i0 < d0; i0++) {
                leftAccentBars[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
            }
        }
        rightBars = new anywheresoftware.b4a.objects.PanelWrapper[(int) (9)];
        {
            int d0 = rightBars.length;
            for (int i0 = 0; i0 < d0; i0++) {
                rightBars[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
            }
        }
        rightAccentBars = new anywheresoftware.b4a.objects.PanelWrapper[(int) (9)];
        {
            int d0 = rightAccentBars.length;
            for (int i0 = 0; i0 < d0; i0++) {
                rightAccentBars[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
            }
        }
        currentColor = (int) (0);
        speedValue = 0.0;
        isForward = false;
        beepTimer = new anywheresoftware.b4a.objects.Timer();
        lastBeepTime = (long) (0);
        beepInterval = (int) (0);
        speedReady = false;
        return "";
    }

    /**
     * Sets the callback data, starts the beep clock at the current time and creates the timer. The
     * timer ticks every 100 ms but stays disabled until _setspeed turns it on.
     */
    public String _initialize(anywheresoftware.b4a.BA ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(ba);
        eventName = _eventname;
        callbackModule = _callback;
        lastBeepTime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
        currentColor = anywheresoftware.b4a.keywords.Common.Colors.White;
        beepTimer.Initialize(this.ba, "BeepTimer", (long) (100));
        return "";
    }

    /**
     * Runs the view setup as a resumable sub, so the Sleep inside lets this call return before the
     * layout is loaded.
     */
    public void _designercreateview(Object _base, anywheresoftware.b4a.objects.LabelWrapper _lbl, anywheresoftware.b4a.objects.collections.Map _props) throws Exception {
        ResumableSub_DesignerCreateView rsub = new ResumableSub_DesignerCreateView(this, _base, _lbl, _props);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
        public ResumableSub_DesignerCreateView(fg.speedpilot_lite.clsspeedbar parent, Object _base, anywheresoftware.b4a.objects.LabelWrapper _lbl, anywheresoftware.b4a.objects.collections.Map _props) {
            this.parent = parent;
            this._base = _base;
            this._lbl = _lbl;
            this._props = _props;
        }

        fg.speedpilot_lite.clsspeedbar parent;
        Object _base;
        anywheresoftware.b4a.objects.LabelWrapper _lbl;
        anywheresoftware.b4a.objects.collections.Map _props;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

            while (true) {
                // States: 0 takes over the base view and yields; 2 runs on resume, loads the
                // layout and sizes it; 1 moves to -1, which ends the loop on the next pass.
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        parent.rootView = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
                        // The base view's own Tag is kept before the Tag is replaced with this
                        // instance.
                        parent.savedTag = parent.rootView.getTag();
                        parent.rootView.setTag(parent);
                        // let the base view get its size before the layout is loaded
                        anywheresoftware.b4a.keywords.Common.Sleep(ba, this, 0);
                        this.state = 2;
                        return;
                    case 2:
                        this.state = 1;
                        // layoutReady is set only after LoadLayout, so that _base_resize can bind
                        // the new child panels.
                        parent.rootView.LoadLayout("layspeedbar", ba);
                        parent.layoutReady = true;
                        parent._base_resize(parent.rootView.getWidth(), parent.rootView.getHeight());
                        break;

                    case 1:
                        this.state = -1;
                        break;

                }
            }
        }
    }

    /**
     * Width and height are not used; a resize rebinds the panels and repaints the stored speed,
     * but only once the layout exists.
     */
    public String _base_resize(double _width, double _height) throws Exception {
        if (layoutReady) {
            _bindpanels();
            _setspeed(speedValue, speedReady);
        }
        return "";
    }

    /**
     * The layout's child order must match: index 0 is the middle panel, then the four bar groups
     * in the index ranges noted below. Each child is cast to ViewGroup, so any child that is not a
     * panel there throws a ClassCastException.
     */
    public String _bindpanels() throws Exception {
        int _i = 0;
        midPanelBind();
        // child views 1-10
        {
            final int step4 = 1;
            final int limit4 = (int) (10);
            for (_i = (int) (1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i += step4) {
                // Child index i goes to slot i-1, so child 1 fills leftBars[0] and child 10 fills
                // leftBars[9].
                leftBars[(int) (_i - 1)] = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (rootView.GetView(_i)).getObject());
                }
        }
;
        // child views 11-20
        {
            final int step7 = 1;
            final int limit7 = (int) (20);
            for (_i = (int) (11); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i += step7) {
                leftAccentBars[(int) (_i - 11)] = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (rootView.GetView(_i)).getObject());
                }
        }
;
        // child views 21-29
        {
            final int step10 = 1;
            final int limit10 = (int) (29);
            for (_i = (int) (21); (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i += step10) {
                rightBars[(int) (_i - 21)] = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (rootView.GetView(_i)).getObject());
                }
        }
;
        // child views 30-38
        {
            final int step13 = 1;
            final int limit13 = (int) (38);
            for (_i = (int) (30); (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i += step13) {
                rightAccentBars[(int) (_i - 30)] = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (rootView.GetView(_i)).getObject());
                }
        }
;
        // Painting here leaves every bar dimmed; the _setspeed call in _base_resize then paints
        // the real speed over it.
        _paintpanels();
        return "";
    }

    /**
     * The middle panel is child 0 of the base view.
     */
    private void midPanelBind() {
        _pnlmidle = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (rootView.GetView((int) (0))).getObject());
    }

    /**
     * Sets the idle look: the middle panel is faint green, main bars faint red and accent bars
     * faint yellow, all at alpha 50 out of 255.
     */
    public String _paintpanels() throws Exception {
        int _i = 0;
        if (layoutReady) {
            _pnlmidle.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50), (int) (0), (int) (255), (int) (0)));
            // Until _bindpanels has run, the array slots hold the unbound wrappers made by
            // _class_globals; this check skips painting them.
            if (leftBars[(int) (0)].IsInitialized()) {
                {
                    final int step4 = 1;
                    final int limit4 = (int) (9);
                    for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i += step4) {
                        leftBars[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50), (int) (255), (int) (0), (int) (0)));
                        leftAccentBars[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50), (int) (255), (int) (255), (int) (0)));
                        }
                }
;
                {
                    final int step8 = 1;
                    final int limit8 = (int) (8);
                    for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i += step8) {
                        rightBars[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50), (int) (255), (int) (0), (int) (0)));
                        rightAccentBars[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50), (int) (255), (int) (255), (int) (0)));
                        }
                }
;
            }
            // Reports white as the state color; _setspeed overwrites it right after with the color
            // it has chosen.
            currentColor = anywheresoftware.b4a.keywords.Common.Colors.White;
        }
        return "";
    }

    /**
     * Dims every bar as _paintpanels does, then lights some at full alpha. Positive speeds light
     * leftBars for the integer part and rightBars for the decimal digit in red. Negative speeds
     * light leftAccentBars and rightAccentBars in yellow.
     */
    public String _paintspeed(double _v) throws Exception {
        int _inti = 0;
        int _ints = 0;
        int _limit = 0;
        boolean _capped = false;
        int _i = 0;
        int _limit2 = 0;
        int _i2 = 0;
        if (layoutReady) {
            _pnlmidle.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255), (int) (0), (int) (255), (int) (0)));
            if (leftBars[(int) (0)].IsInitialized()) {
                {
                    final int step4 = 1;
                    final int limit4 = (int) (9);
                    for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i += step4) {
                        leftBars[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50), (int) (255), (int) (0), (int) (0)));
                        leftAccentBars[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50), (int) (255), (int) (255), (int) (0)));
                        }
                }
;
                {
                    final int step8 = 1;
                    final int limit8 = (int) (8);
                    for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i += step8) {
                        rightBars[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50), (int) (255), (int) (0), (int) (0)));
                        rightAccentBars[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50), (int) (255), (int) (255), (int) (0)));
                        }
                }
;
                // integer part lights the main bars, first decimal digit the secondary bars
                _inti = (int) (_v);
                // Example: v = 3.47 gives _inti = 3 and a fraction rounded to 0.47, times 10 gives
                // 4.7, so _ints = 4. For v = -2.35, Abs makes _ints about 3.
                _ints = (int) (anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.Round2((_v-_inti),(int) (2))*10));
                if (_v>0) {
                    // With _inti = 3 the limit is 2, so bars 0 to 2 light. Any speed between 0 and
                    // 1 gives limit -1, so the loop does not run at all.
                    _limit = (int) (anywheresoftware.b4a.keywords.Common.Abs(_inti)-1);
                    _capped = false;
                    {
                        final int step11 = 1;
                        final int limit11 = _limit;
                        for (_i = (int) (0); (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i += step11) {
                            // An integer part above 10 reaches index 10. The loop stops there and
                            // sets _capped, so no decimal bars are lit; a speed of exactly 10.x
                            // lights all ten and its decimal still shows.
                            if (_i>=10) {
                                _capped = anywheresoftware.b4a.keywords.Common.True;
                                break;
                            }
                            leftBars[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255), (int) (255), (int) (0), (int) (0)));
                            }
                    }
;
                    if (anywheresoftware.b4a.keywords.Common.Not(_capped)) {
                        _limit = (int) (anywheresoftware.b4a.keywords.Common.Abs(_ints)-1);
                        {
                            final int step19 = 1;
                            final int limit19 = _limit;
                            for (_i = (int) (0); (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i += step19) {
                                // A fraction that rounds up to 1.00, as for v = 2.996, gives _ints
                                // = 10; this guard keeps the tenth step inside the nine-slot
                                // array.
                                if (_i<9) {
                                    rightBars[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255), (int) (255), (int) (0), (int) (0)));
                                }
                                }
                        }
;
                    }
                }else if (_v<0) {
                    _limit = (int) (anywheresoftware.b4a.keywords.Common.Abs(_inti)-1);
                    _capped = false;
                    {
                        final int step25 = 1;
                        final int limit25 = _limit;
                        for (_i2 = (int) (0); (step25 > 0 && _i2 <= limit25) || (step25 < 0 && _i2 >= limit25); _i2 += step25) {
                            if (_i2>=10) {
                                _capped = anywheresoftware.b4a.keywords.Common.True;
                                break;
                            }
                            leftAccentBars[_i2].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255), (int) (255), (int) (255), (int) (0)));
                            }
                    }
;
                    if (anywheresoftware.b4a.keywords.Common.Not(_capped)) {
                        _limit2 = (int) (anywheresoftware.b4a.keywords.Common.Abs(_ints)-1);
                        {
                            final int step33 = 1;
                            final int limit33 = _limit2;
                            for (_i2 = (int) (0); (step33 > 0 && _i2 <= limit33) || (step33 < 0 && _i2 >= limit33); _i2 += step33) {
                                if (_i2<9) {
                                    rightAccentBars[_i2].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255), (int) (255), (int) (255), (int) (0)));
                                }
                                }
                        }
;
                    }
                }};
        }
        return "";
    }

    /**
     * Stores the speed and ready flag even before layout, so a later resize can replay them. Then
     * it paints and chooses the state color: white at exactly 0, green for magnitudes under 0.1,
     * red for positive speeds and yellow for negative ones.
     */
    public String _setspeed(double _v,boolean _ready) throws Exception {
        int _col = 0;
        speedReady = _ready;
        speedValue = _v;
        // Beep interval grows with whole-number speed: |v| = 3 gives 250 + 3*250 = 1000 ms, and
        // |v| = 0 gives 250 ms. Any value above 9 uses a flat 3000 ms.
        int _absv = (int) (anywheresoftware.b4a.keywords.Common.Abs(_v));
        if (_absv>9) {
            beepInterval = (int) (3000);
        }else {
            beepInterval = (int) (250+(_absv*250));
        };
        if (layoutReady) {
            _col = (int) (0);
            if (_v==0) {
                _paintpanels();
                _col = anywheresoftware.b4a.keywords.Common.Colors.White;
                beepTimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
            }else if(_v>-0.1 && _v<0.1) {
                _paintpanels();
                _pnlmidle.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (255),(int) (0)));
                _col = anywheresoftware.b4a.keywords.Common.Colors.Green;
                beepTimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
            }else if(_v>0) {
                _paintspeed(_v);
                _col = anywheresoftware.b4a.keywords.Common.Colors.Red;
                isForward = anywheresoftware.b4a.keywords.Common.True;
                // The timer is started only if the caller marked the speed ready and it is not
                // already running; restarting it resets lastBeepTime, which delays the next beep.
                if (speedReady && anywheresoftware.b4a.keywords.Common.Not(beepTimer.getEnabled())) {
                    lastBeepTime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
                    beepTimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
                }}
            else if(_v<0) {
                _paintspeed(_v);
                _col = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
                isForward = anywheresoftware.b4a.keywords.Common.False;
                if (speedReady && anywheresoftware.b4a.keywords.Common.Not(beepTimer.getEnabled())) {
                    lastBeepTime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
                    beepTimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
                }};
            // The chosen color is stored only when the layout is ready; before that,
            // _getcurrentcolor keeps returning the last value set.
            currentColor = _col;
        }
        return "";
    }

    /**
     * Each 100 ms tick checks whether beepInterval has passed since lastBeepTime. When it has, the
     * tick requests one beep for the current direction and turns the timer off, so a later
     * _setspeed call is needed for the next beep.
     */
    public String _beeptimer_tick() throws Exception {
        if ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-lastBeepTime>=beepInterval)) { 
            if (isForward) {
                anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(starter.getObject()),"Start_beep200");
            }else {
                anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(starter.getObject()),"Start_beep500");
            };
            lastBeepTime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
            beepTimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
        }
        return "";
    }

    /**
     * Returns the state color last set by _setspeed or _paintpanels, or the white set by
     * _initialize.
     */
    public int _getcurrentcolor() throws Exception {
        return currentColor;
    }

}
