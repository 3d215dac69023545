// Stand-in for B4A's Timer: raises <eventname>_tick on the main looper while enabled.
package anywheresoftware.b4a.objects;

import java.util.Locale;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;
    private Runnable tick;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.event = eventName.toLowerCase(Locale.ROOT) + "_tick";
        this.interval = interval;
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        if (value == enabled) return;
        enabled = value;
        if (tick != null) BA.handler().removeCallbacks(tick);
        tick = null;
        if (!value) return;
        final Runnable r = new Runnable() {
            public void run() {
                if (tick != this) return;
                BA.handler().postDelayed(this, interval);
                ba.raiseEvent(Timer.this, event);
            }
        };
        tick = r;
        BA.handler().postDelayed(r, interval);
    }

    public void setInterval(long value) {
        interval = value;
        if (enabled) {
            setEnabled(false);
            setEnabled(true);
        }
    }
}
