// Stand-in for B4A's ProgressBar.
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override
    protected ProgressBar createView(BA ba) {
        return new ProgressBar(ba.context, null, android.R.attr.progressBarStyleHorizontal);
    }

    public int getProgress() {
        return getObject().getProgress();
    }

    public void setProgress(int value) {
        getObject().setProgress(value);
    }
}
