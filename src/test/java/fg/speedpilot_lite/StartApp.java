/*
 * Starts the app with the log streamed to standard output, lets it run for App.idle(1000), writes
 * a screenshot and prints every non-empty TextView text, walking the window's views depth-first.
 */
package fg.speedpilot_lite;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** The README's start command: runs the app, writes target/start.png and prints the texts shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        main m = App.start().get();
        App.idle(1000);
        App.screenshot(m, "target/start.png");
        print(m.getWindow().getDecorView());
    }

    private static void print(View v) {
        // A view that is not VISIBLE, whether INVISIBLE or GONE, hides its whole subtree, so the
        // walk stops there.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("text: " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
