// Stand-in for B4A's ScrollView: a vertical ScrollView around one inner panel.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    public void Initialize(BA ba, int innerHeight) {
        ScrollView sv = new ScrollView(ba.context);
        sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
        setObject(sv);
    }

    @Override
    protected ScrollView createView(BA ba) {
        Initialize(ba, 0);
        return getObject();
    }

    @Override
    public void events(final BA ba, String eventName) {
        super.events(ba, eventName);
        final String sub = eventName.toLowerCase(Locale.ROOT) + "_scrollchanged";
        if (eventName.length() == 0 || ba.findSub(sub) == null) return;
        getObject().setOnScrollChangeListener(new View.OnScrollChangeListener() {
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                ba.raiseEvent(v, sub, y);
            }
        });
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }

    public void setScrollPosition(int position) {
        getObject().scrollTo(0, position);
    }

    public void FullScroll(boolean bottom) {
        getObject().fullScroll(bottom ? View.FOCUS_DOWN : View.FOCUS_UP);
    }
}
