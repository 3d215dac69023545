// Stand-in for B4A's View: geometry, visibility, tag and colour of an Android view, and the click
// events of a view initialized with an event name.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** Creates the view of this wrapper's kind; overridden by every concrete wrapper. */
    protected T createView(BA ba) {
        throw new UnsupportedOperationException("This view cannot be initialized in code.");
    }

    public void Initialize(BA ba, String eventName) {
        setObject(createView(ba));
        events(ba, eventName);
    }

    /** Wires the events of the view to the subs eventname_click / _longclick that the module has. */
    public void events(final BA ba, String eventName) {
        final String ev = eventName.toLowerCase(Locale.ROOT);
        final T v = getObject();
        if (ev.length() == 0) return;
        if (ba.findSub(ev + "_click") != null) v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ba.raiseEvent(view, ev + "_click");
            }
        });
        if (ba.findSub(ev + "_longclick") != null) v.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                ba.raiseEvent(view, ev + "_longclick");
                return true;
            }
        });
    }

    /** The view's layout params; a view held by another kind of parent (the panel of a ScrollView) keeps its own. */
    private ViewGroup.LayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams || (lp != null && getObject().getParent() != null && !(getObject().getParent() instanceof BALayout))) return lp;
        BALayout.LayoutParams p = new BALayout.LayoutParams(0, 0, lp == null ? 0 : lp.width, lp == null ? 0 : lp.height);
        getObject().setLayoutParams(p);
        return p;
    }

    private BALayout.LayoutParams position() {
        ViewGroup.LayoutParams lp = params();
        return lp instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) lp : new BALayout.LayoutParams(0, 0, 0, 0);
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : getObject().getLeft();
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp == null || lp.width < 0 ? getObject().getWidth() : lp.width;
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp == null || lp.height < 0 ? getObject().getHeight() : lp.height;
    }

    public void setLeft(int left) {
        position().left = left;
        getObject().requestLayout();
    }

    public void setTop(int top) {
        position().top = top;
        getObject().requestLayout();
    }

    public void setWidth(int width) {
        params().width = width;
        getObject().requestLayout();
    }

    public void setHeight(int height) {
        params().height = height;
        getObject().requestLayout();
    }

    public void SetLayout(int left, int top, int width, int height) {
        ViewGroup.LayoutParams p = params();
        position().left = left;
        position().top = top;
        p.width = width;
        p.height = height;
        getObject().requestLayout();
    }

    /**
     * The duration is ignored and the view takes the new layout at once, unlike B4A, whose
     * SetLayoutAnimated animates the change over duration milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        SetLayout(left, top, width, height);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void setColor(int color) {
        getObject().setBackground(new ColorDrawable(color));
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    public void BringToFront() {
        getObject().bringToFront();
        if (getObject().getParent() instanceof View) ((View) getObject().getParent()).requestLayout();
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup) ((ViewGroup) getObject().getParent()).removeView(getObject());
    }

    public void Invalidate() {
        getObject().invalidate();
    }
}
