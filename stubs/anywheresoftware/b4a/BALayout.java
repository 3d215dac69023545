// Stand-in for B4A's BALayout: the absolute layout that holds views at left/top/width/height.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
    public BALayout(Context context) {
        super(context);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left, top;

        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }
    }

    private static int size(int spec, int own) {
        if (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED) return Math.max(own, 0);
        return MeasureSpec.getSize(spec);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        ViewGroup.LayoutParams own = getLayoutParams();
        int w = size(widthSpec, own == null ? 0 : own.width), h = size(heightSpec, own == null ? 0 : own.height);
        setMeasuredDimension(w, h);
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            int[] r = rect(c, w, h);
            c.measure(MeasureSpec.makeMeasureSpec(r[2], MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(r[3], MeasureSpec.EXACTLY));
        }
    }

    private static int[] rect(View c, int w, int h) {
        ViewGroup.LayoutParams p = c.getLayoutParams();
        int left = 0, top = 0;
        if (p instanceof LayoutParams) {
            left = ((LayoutParams) p).left;
            top = ((LayoutParams) p).top;
        }
        int cw = p.width < 0 ? Math.max(0, w - left) : p.width, ch = p.height < 0 ? Math.max(0, h - top) : p.height;
        return new int[] {left, top, cw, ch};
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            int[] rc = rect(c, r - l, b - t);
            c.layout(rc[0], rc[1], rc[0] + rc[2], rc[1] + rc[3]);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0, 0, 0);
    }
}
