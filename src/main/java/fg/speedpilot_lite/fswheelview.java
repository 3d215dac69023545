/*
 * Implements a scrolling picker wheel: a scroll view holds one label per item, the view is three
 * item rows tall, and the item in the middle row is the selection. Items come from a list, a
 * string array or a numeric range through createValueList and initWheel. A cyclic wheel gets a
 * wrap copy at each end so scrolling past either end can jump to the matching item. Each scroll
 * change is snapped to the nearest row and enables a timer whose tick settles the wheel, updates
 * selectedIndex and selectedValue, and raises <eventName>_Roll on the callback. Most setters run
 * as resumable subs that first wait on isReady, which polls the ready flag set once the designer
 * layout is loaded, so calls made earlier are held until then.
 */
package fg.speedpilot_lite;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class fswheelview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * The sub table is static, so it is loaded by the first instance's innerInitialize and shared
     * by every later instance.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String eventName = "";
    public Object callback = null;
    public B4XViewWrapper mBase = null;
    public B4XViewWrapper.XUI xui = null;
    /**
     * Holds the tag the base view had before the designer code replaced it with this instance.
     */
    public Object savedTag = null;
    public fstextresizer textResizer = null;
    /**
     * Target scroll offset, snapped to a multiple of itemHeight or set to a cyclic wrap target;
     * the timer tick scrolls there.
     */
    public int scrollPosition = 0;
    /**
     * Offset at the last settled tick; a tick updates the selection and raises the Roll event only
     * when scrollPosition differs from it, starting from 0.
     */
    public int lastScrollPosition = 0;
    /**
     * Height of the scroll panel: the item rows plus two spare rows.
     */
    public int contentHeight = 0;
    /**
     * One third of the base height, so three rows are visible at once.
     */
    public int itemHeight = 0;
    public int timerInterval = 0;
    public boolean ready = false;
    public ScrollViewWrapper _sv = null;
    public PanelWrapper contentPanel = null;
    public ImageViewWrapper _overlay = null;
    public int textColor = 0;
    public int backColor = 0;
    public int textSize = 0;
    public int textAlignment = 0;
    /**
     * Texts in display order; in cyclic mode this includes the two wrap copies, so selectedIndex
     * indexes this array and not the caller's list.
     */
    public String[] items = null;
    public Timer timer = null;
    public boolean isCyclic = false;
    public B4XViewWrapper _pnlwheel = null;
    public int borderColor = 0;
    public boolean borderVisible = false;
    public PanelWrapper _pnlcover = null;
    public B4XViewWrapper.B4XFont font = null;
    public String selectedValue = "";
    /**
     * Index into items of the middle-row item, which equals the scroll offset divided by
     * itemHeight.
     */
    public int selectedIndex = 0;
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
     * Creates the BA context once per instance and loads the sub table only if no instance has
     * done so yet, then runs _class_globals to reset every field before _initialize sets its own
     * values. In shell mode that call goes through reflection, otherwise through an event.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "fg.speedpilot_lite.fswheelview");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", fswheelview.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public ConcreteViewWrapper asConcreteView() throws Exception {
        // Valid only after the designer code has assigned mBase from the real base view.
        return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (mBase.getObject()));
    }

    public void _base_resize(final double Width, final double Height) throws Exception {
        // The resumable sub waits for the layout, resizes the wheel panel, scroll view and
        // overlay, and then rebuilds the labels through initView.
        new ResumableSub_Base_Resize(this, Width, Height).resume(this.ba, null);
    }

    public String _class_globals() throws Exception {
        eventName = "";
        callback = new Object();
        mBase = new B4XViewWrapper();
        xui = new B4XViewWrapper.XUI();
        savedTag = new Object();
        textResizer = new fstextresizer();
        scrollPosition = 0;
        lastScrollPosition = 0;
        contentHeight = 0;
        itemHeight = 0;
        timerInterval = 0;
        ready = false;
        _sv = new ScrollViewWrapper();
        contentPanel = new PanelWrapper();
        _overlay = new ImageViewWrapper();
        textColor = 0;
        backColor = 0;
        textSize = 0;
        textAlignment = 0;
        // items starts as two empty strings, so a wheel built before any items are set has two
        // blank rows.
        items = new String[2];
        Arrays.fill(items, "");
        timer = new Timer();
        isCyclic = false;
        _pnlwheel = new B4XViewWrapper();
        borderColor = 0;
        borderVisible = false;
        _pnlcover = new PanelWrapper();
        font = new B4XViewWrapper.B4XFont();
        selectedValue = "";
        selectedIndex = 0;
        return "";
    }

    /**
     * Only fills items from the argument and completes with true; labels are not rebuilt, which
     * initWheel does after waiting on this.
     */
    public Common.ResumableSubWrapper createValueList(final Object liste) throws Exception {
        ResumableSub_CreateValueList rsub = new ResumableSub_CreateValueList(this, liste);
        rsub.resume(this.ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public void _designercreateview(Object Base, LabelWrapper Lbl, Map Props) throws Exception {
        // Entry point for the designer: adopts the base view, loads the layout and reads the
        // designer properties.
        new ResumableSub_DesignerCreateView(this, Base, Lbl, Props).resume(this.ba, null);
    }

    public int getBackColor() throws Exception {
        return backColor;
    }

    public boolean getScrollEnabled() throws Exception {
        // Reports the scroll view's enabled flag, which setScrollEnabled sets.
        return _sv.getEnabled();
    }

    public int getIndex() throws Exception {
        return selectedIndex;
    }

    public int getTextAlignment() throws Exception {
        return textAlignment;
    }

    public int getTextColor() throws Exception {
        return textColor;
    }

    public int getTextSize3() throws Exception {
        return textSize;
    }

    public String getValue() throws Exception {
        return selectedValue;
    }

    /**
     * Must run before anything else, because it creates the BA context and the timer. Naming the
     * timer "tmr" routes its ticks to _tmr_tick. The settle delay defaults to 1000 ms, and the
     * timer stays off until the first scroll change.
     */
    public String _initialize(BA ba, Object Callback, String EventName) throws Exception {
        innerInitialize(ba);
        eventName = EventName;
        callback = Callback;
        timerInterval = 1000;
        timer.Initialize(this.ba, "tmr", timerInterval);
        timer.setEnabled(false);
        return "";
    }

    public void initView() throws Exception {
        // Waits for the layout, derives itemHeight and contentHeight from the base height and
        // current items, then rebuilds the labels.
        new ResumableSub_initview(this).resume(this.ba, null);
    }

    public void initWheel(final Object liste) throws Exception {
        // Full load path: items are built from the argument first, and the labels are rebuilt only
        // after that finishes.
        new ResumableSub_InitWheel(this, liste).resume(this.ba, null);
    }

    public Common.ResumableSubWrapper isReady() throws Exception {
        // Completes with true once ready is set; callers wait on it with WaitFor("complete").
        ResumableSub_IsReady rsub = new ResumableSub_IsReady(this);
        rsub.resume(this.ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public String _pnlcover_click() throws Exception {
        return "";
    }

    /**
     * n must not exceed items.length, since items[counter] is read for each label. Label k is
     * placed at top itemHeight*(k+1), leaving one empty row above the first label so it can sit in
     * the middle row at offset 0. For example, with itemHeight 100, label 2 sits at y 300 and is
     * centred when the scroll offset is 200.
     */
    public String createLabels(int n) throws Exception {
        this._sv.getPanel().RemoveAllViews();
        LabelWrapper lbl = null;
        // the text size is fitted again for the first label
        textSize = 0;

        for (int counter = 0; counter <= n - 1; counter++) {
            lbl = new LabelWrapper();
            lbl.Initialize(ba, "");
            lbl.setText(BA.ObjectToCharSequence(items[counter]));
            lbl.setTextColor(textColor);
            lbl.setColor(backColor);
            lbl.setGravity(textAlignment);
            lbl.setSingleLine(true);
            ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), lbl.getObject())).setFont(font);
            _sv.getPanel().AddView((View) (lbl.getObject()), 0, itemHeight * (counter + 1), mBase.getWidth(), itemHeight);
            if (textSize == 0) {
                // Only the first label is fitted by the resizer; its resulting size is then
                // applied to every label so all rows match.
                textResizer._fitviewtext((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (lbl.getObject())), "100", 0.9f, true);
                textSize = (int) (((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), lbl.getObject())).getTextSize());
            }
            ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), lbl.getObject())).setTextSize(textSize);
        }
        // the rebuilt wheel keeps the selected item
        scrollTo(selectedIndex * itemHeight);
        return "";
    }

    /**
     * Rounds the offset to the nearest row: floor(offset/itemHeight + 0.5) rows. With itemHeight
     * 100, offset 149 becomes 100 and offset 150 becomes 200. The scroll view is not moved here
     * except on a cyclic wrap; the timer tick does the snap.
     */
    public String updateScrollPosition(int scrollpos) throws Exception {
        if (isCyclic) {
            // near either end of a cyclic wheel, jump to the matching item on the other side
            if (scrollpos > contentHeight - itemHeight * 3.4) {
                scrollPosition = itemHeight;
                scrollTo(itemHeight);
            } else if (scrollpos < itemHeight * 0.6) {
                // Same example: an offset below 60 (near index 0, the copy of the last item) jumps
                // to 540. The tick reads (int)(540/100) = 5, the last real item.
                scrollPosition = (int) (contentHeight - itemHeight * 3.6);
                scrollTo(scrollPosition);
            } else
                scrollPosition = (int) (itemHeight * Common.Floor(scrollpos / (double) itemHeight + 0.5));
        } else
            scrollPosition = (int) (itemHeight * Common.Floor(scrollpos / (double) itemHeight + 0.5));
        // The selection and the Roll event are handled by the tick after the timer interval.
        timer.setEnabled(true);
        return "";
    }

    public void _setappearance(int backcolor, int textcolor, int textsize, int txtalignment) throws Exception {
        // Stores all four values once the layout is ready and rebuilds every label with them.
        new ResumableSub_SetAppearance(this, backcolor, textcolor, textsize, txtalignment).resume(this.ba, null);
    }

    /**
     * Each appearance setter passes its new value together with the current other three, so every
     * one of them rebuilds all labels.
     */
    public String setBackColor(int backColor) throws Exception {
        this.backColor = backColor;
        _setappearance(backColor, textColor, textSize, textAlignment);
        return "";
    }

    public String setTimerInterval(int timer_interval) throws Exception {
        timerInterval = timer_interval;
        // Interval in milliseconds; it is the delay between a scroll change and the settle tick
        // that raises the Roll event.
        timer.setInterval(timer_interval);
        return "";
    }

    /**
     * When scrolling is disabled, the cover panel is shown over the wheel; its click handler does
     * nothing.
     */
    public String setScrollEnabled(boolean scrollEnabled) throws Exception {
        this._sv.setEnabled(scrollEnabled);
        this._pnlcover.setVisible(Common.Not(scrollEnabled));
        return "";
    }

    public void setIndex(int index) throws Exception {
        // Scrolls to the row only after the layout is ready; the index counts the wrap copy at
        // index 0 on cyclic wheels.
        new ResumableSub_setIndex(this, index).resume(this.ba, null);
    }

    public void setTextAlignment(int textAlignment) throws Exception {
        // Input codes 0 and 2 and any other value are mapped to stored gravity values before the
        // labels are rebuilt.
        new ResumableSub_setTextAlignment(this, textAlignment).resume(this.ba, null);
    }

    public String setTextColor(int textColor) throws Exception {
        this.textColor = textColor;
        _setappearance(backColor, textColor, textSize, textAlignment);
        return "";
    }

    public String setTextSize3(int textSize) throws Exception {
        this.textSize = textSize;
        _setappearance(backColor, textColor, textSize, textAlignment);
        return "";
    }

    public void setValue(final String value) throws Exception {
        // Searches items for the value once the layout is ready and moves the wheel to the first
        // match.
        new ResumableSub_setValue(this, value).resume(this.ba, null);
    }

    /**
     * Replaces items only; the labels change after initView or createLabels. In cyclic mode the
     * array must be non-empty, since its last and first elements are read. Example: {"a","b","c"}
     * becomes {"c","a","b","c","a"}.
     */
    public String setItemsFromArray(String[] liste) throws Exception {
        int counter = 0;

        if (isCyclic) {
            // a cyclic wheel gets the last item in front and the first item at the end
            items = new String[liste.length + 2];
            Arrays.fill(items, "");
            items[0] = liste[liste.length - 1];
            for (counter = 1; counter <= liste.length; counter++) {
                items[counter] = liste[counter - 1];
            }
            items[liste.length + 1] = liste[0];
        } else {
            items = new String[liste.length];
            Arrays.fill(items, "");
            for (counter = 0; counter <= liste.length - 1; counter++) {
                items[counter] = liste[counter];
            }
        }
        return "";
    }

    /**
     * Both bounds are inclusive. Example in cyclic mode: von 1 and bis 3 give
     * {"3","1","2","3","1"}; without cycling they give {"1","2","3"}. A bis below von yields a
     * zero or negative array size, and a negative size throws NegativeArraySizeException.
     */
    public String setItemsFromRange(int von, int bis) throws Exception {
        int counter = 0;

        if (isCyclic) {
            items = new String[bis - von + 3];
            Arrays.fill(items, "");
            items[0] = BA.NumberToString(bis);
            for (counter = 1; counter <= (bis - von + 1); counter++) {
                items[counter] = BA.NumberToString(von + counter - 1);
            }
            items[(bis - von + 2)] = BA.NumberToString(von);
        } else {
            items = new String[bis - von + 1];
            Arrays.fill(items, "");
            for (counter = 0; counter <= (bis - von); counter++) {
                items[counter] = BA.NumberToString(von + counter);
            }
        }
        return "";
    }

    /**
     * Same layout as setItemsFromArray, with each element converted to a string; a cyclic wheel
     * needs a non-empty list.
     */
    public String setItemsFromList(List liste) throws Exception {
        int counter = 0;

        if (isCyclic) {
            items = new String[liste.getSize() + 2];
            Arrays.fill(items, "");
            items[0] = BA.ObjectToString(liste.Get(liste.getSize() - 1));
            for (counter = 1; counter <= liste.getSize(); counter++) {
                items[counter] = BA.ObjectToString(liste.Get(counter - 1));
            }
            items[liste.getSize() + 1] = BA.ObjectToString(liste.Get(0));
        } else {
            items = new String[liste.getSize()];
            Arrays.fill(items, "");
            for (counter = 0; counter <= liste.getSize() - 1; counter++) {
                items[counter] = BA.ObjectToString(liste.Get(counter));
            }
        }
        return "";
    }

    public String _sv_scrollchanged(int scrollPosition) throws Exception {
        // Fires on every scroll change, including those caused by scrollTo.
        updateScrollPosition(scrollPosition);
        return "";
    }

    /**
     * Stops the timer so each tick runs once per enable, then moves the wheel onto the snapped
     * offset.
     */
    public String _tmr_tick() throws Exception {
        timer.setEnabled(false);
        scrollTo(scrollPosition);
        if (lastScrollPosition != scrollPosition) {
            // Clamps an offset at or past the item count to the row before it. With 5 items and
            // itemHeight 100, offset 500 gives index 4.
            if (scrollPosition / (double) itemHeight >= items.length) {
                selectedIndex = (int) (scrollPosition / (double) itemHeight - 1.0);
            } else if (scrollPosition < itemHeight) {
                selectedIndex = 0;
            } else {
                selectedIndex = (int) (scrollPosition / (double) itemHeight);
            }
            selectedValue = items[selectedIndex];
            lastScrollPosition = scrollPosition;
            // Raised only when the callback has a sub with this name taking one argument, which
            // receives the selected text.
            if (B4XViewWrapper.XUI.SubExists(ba, callback, eventName + "_Roll", 1)) {
                Common.CallSubNew2(ba, callback, eventName + "_Roll", selectedValue);
            }
        }
        return "";
    }

    public String scrollTo(int position) throws Exception {
        _sv.setScrollPosition(position);
        return "";
    }

    /**
     * Records the sender and reports SubNotFound for every method name.
     */
    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(boolean result) throws Exception {
    }

    /**
     * States: 0 waits on isReady, 5 lays out the views, 1 checks borderVisible, 3 draws the
     * border, and 4 rebuilds the wheel.
     */
    public static class ResumableSub_Base_Resize extends BA.ResumableSub {
        public ResumableSub_Base_Resize(fswheelview parent, double _width, double _height) {
            this.parent = parent;
            this._width = _width;
            this._height = _height;
        }

        fswheelview parent;
        double _width;
        double _height;
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (state != -1) {
                switch (state) {
                    case 0:
                        state = 1;
                        Common.WaitFor("complete", ba, this, parent.isReady());
                        // Resumption continues at state 5, where the Boolean from isReady arrives
                        // as result[0].
                        this.state = 5;
                        return;
                    case 5:
                        state = 1;
                        this._result = (Boolean) result[0];
                        parent._pnlwheel.SetLayoutAnimated(0, 0, 0, (int) (_width), (int) (_height));
                        ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._sv.getObject())).SetLayoutAnimated(0, Common.DipToCurrent(1), Common.DipToCurrent(1), (int) (_width - Common.DipToCurrent(2)), (int) (_height - Common.DipToCurrent(2)));
                        ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._overlay.getObject())).SetLayoutAnimated(0, Common.DipToCurrent(1), Common.DipToCurrent(1), (int) (_width - Common.DipToCurrent(2)), (int) (_height - Common.DipToCurrent(2)));
                        break;
                    case 1:
                        state = 4;
                        if (parent.borderVisible)
                            state = 3;
                        break;
                    case 3:
                        state = 4;
                        // The wheel panel gets a black fill, a 1-dip border in borderColor and a
                        // 3-dip corner radius.
                        parent._pnlwheel.SetColorAndBorder(Colors.Black, Common.DipToCurrent(1), parent.borderColor, Common.DipToCurrent(3));
                        break;
                    case 4:
                        state = -1;
                        // Runs after the resize so that initView derives itemHeight from the
                        // current base height.
                        parent.initView();
                        break;
                }
            }
        }
    }

    /**
     * States: 1 chooses by type, 3 handles lists, 5 and 6 handle arrays, 8 and 10 fill items, and
     * 12 completes with true.
     */
    public static class ResumableSub_CreateValueList extends BA.ResumableSub {
        public ResumableSub_CreateValueList(fswheelview parent, Object liste) {
            this.parent = parent;
            this._obj = liste;
        }

        fswheelview parent;
        Object _obj;
        List _l = null;
        String[] _st = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        break;
                    case 1:
                        state = 12;
                        // Any argument that is not a java.util.List is cast to String[] in state
                        // 5, so other types throw ClassCastException.
                        if (_obj instanceof java.util.List)
                            state = 3;
                        else
                            state = 5;
                        break;
                    case 3:
                        state = 12;
                        this._l = new List();
                        this._l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _obj);
                        parent.setItemsFromList(_l);
                        break;
                    case 5:
                        state = 6;
                        this._st = new String[0];
                        Arrays.fill(this._st, "");
                        this._st = (String[]) _obj;
                        break;
                    case 6:
                        // two values are taken as the bounds of a number range
                        state = 11;
                        if (_st.length > 2)
                            state = 8;
                        else
                            state = 10;
                        break;
                    case 8:
                        state = 11;
                        parent.setItemsFromArray(_st);
                        break;
                    case 10:
                        state = 11;
                        // A two-element array must hold numbers, since both are parsed as doubles
                        // and truncated; {"1","12.7"} gives the range 1 to 12. An array with fewer
                        // than two elements fails on the index read.
                        parent.setItemsFromRange((int) (Double.parseDouble(_st[0])), (int) (Double.parseDouble(_st[1])));
                        break;
                    case 11:
                        state = 12;
                        break;
                    case 12:
                        state = -1;
                        // The true value reaches initWheel as result[0] of its
                        // WaitFor("complete").
                        Common.ReturnFromResumableSub(this, true);
                        return;
                }
            }
        }
    }

    /**
     * State 0 adopts the base view and yields once; state 1 loads the layout and applies the
     * designer properties.
     */
    public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
        public ResumableSub_DesignerCreateView(fswheelview parent, Object Base, LabelWrapper Lbl, Map Props) {
            this.parent = parent;
            this._base = Base;
            this._lbl = Lbl;
            this._props = Props;
        }

        fswheelview parent;
        Object _base;
        LabelWrapper _lbl;
        Map _props;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (state != -1) {
                switch (state) {
                    case 0:
                        state = -1;
                        parent.mBase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
                        parent.savedTag = parent.mBase.getTag();
                        parent.mBase.setTag(parent);
                        // Sleep(0) defers the rest of the setup to a later pass of the message
                        // loop.
                        Common.Sleep(ba, this, 0);
                        this.state = 1;
                        return;
                    case 1:
                        state = -1;
                        parent.mBase.LoadLayout("layWheel", ba);
                        // Setting ready here releases every isReady poll that is waiting,
                        // including those started by setters called before the layout existed.
                        parent.ready = true;
                        parent.textResizer._initialize(ba);
                        // The designer map must contain TextColor, ItemColor, BorderColor,
                        // BorderVisible and IsCyclic; font and gravity are taken from the designer
                        // label.
                        parent.textColor = (int) BA.ObjectToNumber(_props.Get("TextColor"));
                        parent.backColor = (int) BA.ObjectToNumber(_props.Get("ItemColor"));
                        parent.font = ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject())).getFont();
                        parent.textAlignment = _lbl.getGravity();
                        parent._sv.getPanel().setColor(parent.backColor);
                        parent.borderColor = (int) BA.ObjectToNumber(_props.Get("BorderColor"));
                        parent.borderVisible = BA.ObjectToBoolean(_props.Get("BorderVisible"));
                        parent.isCyclic = BA.ObjectToBoolean(_props.Get("IsCyclic"));
                        // Lays out the views at the base's current size, which also builds the
                        // wheel with the current items.
                        parent._base_resize(parent.mBase.getWidth(), parent.mBase.getHeight());
                        break;
                }
            }
        }
    }

    public static class ResumableSub_initview extends BA.ResumableSub {
        public ResumableSub_initview(fswheelview parent) {
            this.parent = parent;
        }

        fswheelview parent;
        int _n = 0;
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (state != -1) {
                switch (state) {
                    case 0:
                        state = -1;
                        Common.WaitFor("complete", ba, this, parent.isReady());
                        this.state = 1;
                        return;
                    case 1:
                        state = -1;
                        this._result = (Boolean) result[0];
                        this._n = 0;
                        parent.contentPanel.Initialize(ba, "");
                        this._n = parent.items.length;
                        // Example: a base height of 300 gives itemHeight 100; 5 items then give
                        // contentHeight (5+2)*100 = 700.
                        parent.itemHeight = (int) (parent.mBase.getHeight() / 3.0);
                        parent.contentHeight = (_n + 2) * parent.itemHeight;
                        parent._sv.getPanel().setHeight(parent.contentHeight);
                        parent._sv.getPanel().setColor(parent.backColor);
                        parent.createLabels(_n);
                        break;
                }
            }
        }
    }

    /**
     * Waits for createValueList to complete before initView, so the labels are built from the new
     * items.
     */
    public static class ResumableSub_InitWheel extends BA.ResumableSub {
        public ResumableSub_InitWheel(fswheelview parent, Object liste) {
            this.parent = parent;
            this._obj = liste;
        }

        fswheelview parent;
        Object _obj;
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (state != -1) {
                switch (state) {
                    case 0:
                        state = -1;
                        Common.WaitFor("complete", ba, this, parent.createValueList(_obj));
                        this.state = 1;
                        return;
                    case 1:
                        state = -1;
                        this._result = (Boolean) result[0];
                        parent.initView();
                        break;
                }
            }
        }
    }

    /**
     * Polls the ready flag every 10 ms with no timeout and completes with true once the flag is
     * set.
     */
    public static class ResumableSub_IsReady extends BA.ResumableSub {
        public ResumableSub_IsReady(fswheelview parent) {
            this.parent = parent;
        }

        fswheelview parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        break;
                    case 1:
                        // poll until the designer layout has been loaded
                        state = 4;
                        // While ready is false, the sub sleeps in state 3 and returns to this
                        // check through state 5.
                        if (Common.Not(parent.ready))
                            state = 3;
                        break;
                    case 3:
                        state = 1;
                        Common.Sleep(ba, this, 10);
                        this.state = 5;
                        return;
                    case 4:
                        state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 5:
                        state = 1;
                        break;
                }
            }
        }
    }

    /**
     * Waits for the layout, then stores all four appearance values before the rebuild.
     */
    public static class ResumableSub_SetAppearance extends BA.ResumableSub {
        public ResumableSub_SetAppearance(fswheelview parent, int backcolor, int textcolor, int textsize, int txtalignment) {
            this.parent = parent;
            this._backcolor = backcolor;
            this._textcolor = textcolor;
            this._textsize = textsize;
            this._txtalignment = txtalignment;
        }

        fswheelview parent;
        int _backcolor;
        int _textcolor;
        int _textsize;
        int _txtalignment;
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (state != -1) {
                switch (state) {
                    case 0:
                        state = -1;
                        Common.WaitFor("complete", ba, this, parent.isReady());
                        this.state = 1;
                        return;
                    case 1:
                        state = -1;
                        this._result = (Boolean) result[0];
                        parent.backColor = _backcolor;
                        parent.textColor = _textcolor;
                        parent.textSize = _textsize;
                        parent.textAlignment = _txtalignment;
                        // The rebuild covers every item, including cyclic wrap copies.
                        parent.createLabels(parent.items.length);
                        break;
                }
            }
        }
    }

    /**
     * Only the scroll offset and selectedIndex change here; selectedValue and lastScrollPosition
     * are left as they were.
     */
    public static class ResumableSub_setIndex extends BA.ResumableSub {
        public ResumableSub_setIndex(fswheelview parent, int index) {
            this.parent = parent;
            this._index = index;
        }

        fswheelview parent;
        int _index;
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (state != -1) {
                switch (state) {
                    case 0:
                        state = -1;
                        Common.WaitFor("complete", ba, this, parent.isReady());
                        this.state = 1;
                        return;
                    case 1:
                        state = -1;
                        this._result = (Boolean) result[0];
                        parent.scrollTo(_index * parent.itemHeight);
                        parent.selectedIndex = _index;
                        break;
                }
            }
        }
    }

    /**
     * States: 0 and 9 wait on isReady, 1 selects a branch, 3, 5 and 7 store the gravity, and 8
     * applies it.
     */
    public static class ResumableSub_setTextAlignment extends BA.ResumableSub {
        public ResumableSub_setTextAlignment(fswheelview parent, int textAlignment) {
            this.parent = parent;
            this._txtalignment = textAlignment;
        }

        fswheelview parent;
        int _txtalignment;
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (state != -1) {
                switch (state) {
                    case 0:
                        state = 1;
                        Common.WaitFor("complete", ba, this, parent.isReady());
                        this.state = 9;
                        return;
                    case 9:
                        state = 1;
                        this._result = (Boolean) result[0];
                        break;
                    case 1:
                        // 0 = left, 2 = right, anything else = centered
                        state = 8;
                        if (_txtalignment == 0)
                            state = 3;
                        else if (_txtalignment == 2)
                            state = 5;
                        else
                            state = 7;
                        break;
                    case 3:
                        state = 8;
                        // vertically centered, left
                        parent.textAlignment = 19;
                        break;
                    case 5:
                        state = 8;
                        // vertically centered, right
                        parent.textAlignment = 21;
                        break;
                    case 7:
                        state = 8;
                        // centered
                        parent.textAlignment = 17;
                        break;
                    case 8:
                        state = -1;
                        // Passes the stored gravity through setAppearance, which rebuilds the
                        // labels with it.
                        parent._setappearance(parent.backColor, parent.textColor, parent.textSize, parent.textAlignment);
                        break;
                }
            }
        }
    }

    /**
     * State 9 stores the value after the ready wait; states 1, 10 and 11 form a loop over items
     * from index 0, with 4 and 6 testing each entry.
     */
    public static class ResumableSub_setValue extends BA.ResumableSub {
        public ResumableSub_setValue(fswheelview parent, String value) {
            this.parent = parent;
            this._value = value;
        }

        fswheelview parent;
        String _value;
        boolean _result = false;
        int _i = 0;
        int step3;
        int limit3;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (state != -1) {
                switch (state) {
                    case 0:
                        state = 1;
                        Common.WaitFor("complete", ba, this, parent.isReady());
                        this.state = 9;
                        return;
                    case 1:
                        state = 8;
                        this.step3 = 1;
                        // The loop runs over every index of items, including cyclic wrap copies.
                        this.limit3 = parent.items.length - 1;
                        this._i = 0;
                        this.state = 10;
                        break;
                    case 3:
                        state = 4;
                        break;
                    case 4:
                        state = 7;
                        // The first match wins. On a cyclic wheel {"c","a","b","c","a"}, the value
                        // "c" matches the leading copy at index 0.
                        if (_value.equals(parent.items[_i]))
                            state = 6;
                        break;
                    case 6:
                        state = 7;
                        parent.setIndex(_i);
                        // Returning here stops the search at the first match.
                        return;
                    case 7:
                        state = 11;
                        break;
                    case 8:
                        state = -1;
                        break;
                    case 9:
                        state = 1;
                        this._result = (Boolean) result[0];
                        // selectedValue is set before the search, so it holds the given text even
                        // when no item matches and the index stays unchanged.
                        parent.selectedValue = _value;
                        break;
                    case 10:
                        state = 8;
                        if (step3 > 0 && _i <= limit3 || step3 < 0 && _i >= limit3) state = 3;
                        break;
                    case 11:
                        state = 10;
                        this._i = _i + step3;
                        break;
                }
            }
        }
    }
}
