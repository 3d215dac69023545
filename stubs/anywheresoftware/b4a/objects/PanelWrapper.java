// Stand-in for B4A's Panel: a BALayout that holds child views and loads layouts.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.collections.List;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected ViewGroup createView(BA ba) {
        return new BALayout(ba.context);
    }

    @Override
    public void events(BA ba, String eventName) {
        super.events(ba, eventName);
        touchEvent(ba, getObject(), eventName);
    }

    /** Raises eventname_touch(action, x, y) when the module has that sub. */
    static void touchEvent(final BA ba, View v, String eventName) {
        final String sub = eventName.toLowerCase(Locale.ROOT) + "_touch";
        if (eventName.length() == 0 || ba.findSub(sub) == null) return;
        v.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent e) {
                ba.raiseEvent(view, sub, e.getAction(), e.getX(), e.getY());
                return true;
            }
        });
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper v = new ConcreteViewWrapper();
        v.setObject(getObject().getChildAt(index));
        return v;
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public Object getParent() {
        return getObject().getParent();
    }

    public BA.IterableList GetAllViewsRecursive() {
        ArrayList<Object> all = new ArrayList<Object>();
        collect(getObject(), all);
        List l = new List();
        l.setObject(all);
        return l;
    }

    static void collect(ViewGroup g, ArrayList<Object> into) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            into.add(c);
            if (c instanceof ViewGroup) collect((ViewGroup) c, into);
        }
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layoutFile, ba, getObject());
    }
}
