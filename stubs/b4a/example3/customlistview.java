// Stand-in for the xCustomListView library: item panels stacked one below the other.
package b4a.example3;

import android.view.View;

import anywheresoftware.b4a.objects.B4XViewWrapper;

public class customlistview {
    public B4XViewWrapper _base = new B4XViewWrapper();

    public B4XViewWrapper _asview() {
        return _base;
    }

    /** Adds the panel below the last item. */
    public void _add(B4XViewWrapper pnl, Object value) {
        // The value is dropped; xCustomListView keeps it.
        int n = _base.getNumberOfViews(), top = 0;
        if (n > 0) top = _base.GetView(n - 1).getTop() + _base.GetView(n - 1).getHeight();
        _base.AddView((View) pnl.getObject(), 0, top, _base.getWidth(), pnl.getHeight());
    }
}
