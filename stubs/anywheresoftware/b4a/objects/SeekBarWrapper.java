// Stand-in for B4A's SeekBar: raises ValueChanged(Value, UserChanged).
package anywheresoftware.b4a.objects;

import android.content.res.ColorStateList;
import android.widget.SeekBar;

import java.util.Locale;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
    @Override
    protected SeekBar createView(BA ba) {
        return new SeekBar(ba.context);
    }

    @Override
    public void events(final BA ba, String eventName) {
        super.events(ba, eventName);
        final String sub = eventName.toLowerCase(Locale.ROOT) + "_valuechanged";
        getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                ba.raiseEvent(s, sub, progress, fromUser);
            }

            public void onStartTrackingTouch(SeekBar s) {
            }

            public void onStopTrackingTouch(SeekBar s) {
            }
        });
    }

    public void setMax(int max) {
        getObject().setMax(max);
    }

    public void setValue(int value) {
        getObject().setProgress(value);
    }

    /** Tints the bar and its thumb. */
    @Override
    public void setColor(int color) {
        getObject().setProgressTintList(ColorStateList.valueOf(color));
        getObject().setThumbTintList(ColorStateList.valueOf(color));
    }
}
