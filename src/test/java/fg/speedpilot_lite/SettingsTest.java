/*
 * Robolectric tests that open the settings screen from the first button of main's toolbar and then
 * act on its rows as a user would: choosing radio buttons, typing into text rows, tapping switch
 * rows and dragging a seek bar. Rows are found by scanning mpmallg's static preference list for
 * the first entry of a given row class whose key field matches. Each action is followed by
 * App.idle(100) before anything is checked. The checks read results back through starter's
 * preference manager, main's widgets or the rows' own label colours.
 */
package fg.speedpilot_lite;

import android.Manifest;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen that main's toolbar opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    /**
     * Kept after setup so the first test can resume main once the settings activity has been torn
     * down.
     */
    private ActivityController<main> mainController;
    private ActivityController<mpreferencemenu> settings;

    @Before
    public void openSettings() throws Exception {
        // The location permission is granted before App.start, so the app starts with it already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        mainController = App.start();
        main m = mainController.get();
        // Index 0 of the toolbar's buttons is the one that opens the settings screen; App.open is
        // given that view and the activity class it should lead to.
        settings = App.open(mainController, (View) m._toolbar1._buttons.Get(0), mpreferencemenu.class);
    }

    /**
     * Scans the list in order and returns the first row that is an instance of type and passes
     * which. Entries of other classes are skipped before the predicate runs, so which only sees
     * objects of type. If nothing matches it throws an AssertionError, so a missing key fails the
     * test instead of returning null.
     */
    static <T> T row(Class<T> type, Predicate<T> which) {
        for (int i = 0; i < mpmallg._preferencelist.getSize(); i++) {
            // Each list item is an mpmallg._preference whose cls field holds the row object
            // itself.
            Object cls = ((mpmallg._preference) mpmallg._preferencelist.Get(i)).cls;
            if (type.isInstance(cls) && which.test(type.cast(cls))) return type.cast(cls);
        }
        throw new AssertionError("no row");
    }

    private static clspmradiobutton2 choice(String key) {
        return row(clspmradiobutton2.class, r -> r._key.equals(key));
    }

    /**
     * The index is zero-based into the row's buttons, and the click handler is called directly.
     * For example, choose("rbt2Measurement", 1) picks the second button, which the label test
     * shows reads "Wheel sensor".
     */
    private static void choose(String key, int index) throws Exception {
        ((clspmrbtn) choice(key)._radiobuttons.Get(index))._pnlclass_click();
        App.idle(100);
    }

    /** Types into a text row's modal dialog: a second thread presses OK through the main looper. */
    private static void type(String key, String text) throws Exception {
        // Text rows are matched on _dependencykey, not on _key as radio and switch rows are.
        clspmedittext edit = row(clspmedittext.class, r -> r._dependencykey.equals(key));
        // The answer is queued before the click that opens the dialog.
        App.answerNextDialog(text);
        ((View) edit._getpanel().getObject()).performClick();
        App.idle(100);
    }

    @Test
    public void aSettingChangedOnTheScreenIsAppliedByMain() throws Exception {
        // The screenshot is taken before any change, so it shows the screen as it first opens.
        App.screenshot(settings.get(), "target/settings.png");
        choose("rbt2Measurement", 1);
        choose("rbtDistanceRegulator", 1);
        type("txtAbrollumfang", "2050");
        // Leaving through the up indicator must finish the settings activity, which the next
        // assertion checks.
        settings.get()._toolbar1._upindicator_click();
        assertEquals(true, settings.get().isFinishing());
        // The test drives the lifecycle itself: it destroys settings and then resumes main, and
        // main applies the new values on that resume.
        settings.pause().stop().destroy();
        mainController.resume();
        App.idle(100);
        main m = mainController.get();
        assertEquals("Wheel sensor", m._toolbar1._gettitletext());
        assertEquals("WheelView", m._distanceregulator._getregulatortyp());
        // The typed circumference "2050" arrives as a distance step of 2.05, that is 2050 / 1000.
        assertEquals(2.05, starter._distancestep, 1e-9);
        // a restart keeps them
        App.start();
        assertEquals(2.05, starter._distancestep, 1e-9);
        // _usegpsdistance is false because "Wheel sensor" was chosen over "GPS" (index 0).
        assertEquals(false, starter._usegpsdistance);
    }

    @Test
    public void theRowsShowTheirTextsInTheValidTint() throws Exception {
        clspmradiobutton2 measurement = choice("rbt2Measurement");
        assertEquals("GPS", ((clspmrbtn) measurement._radiobuttons.Get(0))._lbltext.getText());
        assertEquals("Wheel sensor", ((clspmrbtn) measurement._radiobuttons.Get(1))._lbltext.getText());
        for (String key : new String[] {"txtAbrollumfang", "strSpeedUnits"}) {
            clspmedittext edit = row(clspmedittext.class, r -> r._dependencykey.equals(key));
            // An alpha of 255 means the title colour is fully opaque for both text rows.
            assertEquals(255, Color.alpha(edit._lbltitel.getTextColor()));
        }
    }

    @Test
    public void aTapOnASwitchRowSwitchesItAndTheVolumeFollowsTheBeep() throws Exception {
        // The seek bar row is matched on itemKey, a third kind of key field.
        clspmseekbar volume = row(clspmseekbar.class, r -> r.itemKey.equals("sbAlarmVolume"));
        SeekBar bar = (SeekBar) volume._sbar._bar.getObject();
        // The volume bar starts disabled, so the first drag below leaves the stored volume at "5".
        assertEquals(false, bar.isEnabled());
        drag(bar, 8);
        assertEquals("5", starter._preferencemanager._getvalue("sbAlarmVolume"));
        tapSwitchRow("cbxSpeedBeep");
        assertEquals(true, starter._preferencemanager._readflag("cbxSpeedBeep"));
        // The same drag to 8 is stored once the beep switch is on.
        drag(bar, 8);
        assertEquals("8", starter._preferencemanager._getvalue("sbAlarmVolume"));
        tapSwitchRow("cbxTotalSpeed");
        assertEquals(true, starter._preferencemanager._readflag("cbxTotalSpeed"));
    }

    /**
     * Tapping a switch row means clicking its _pnl panel, not the switch itself.
     */
    private static void tapSwitchRow(String key) throws Exception {
        ((View) row(clspmcheckbox.class, r -> r._key.equals(key))._pnl.getObject()).performClick();
        App.idle(100);
    }

    /** Presses and lets go of the bar where the value lies, as a finger would. */
    private static void drag(SeekBar bar, int value) {
        // x is the left padding plus the track width scaled by value/max. For example, with a
        // width of 300, paddings of 10 and 10, a max of 10 and a value of 8, x = 10 + 280 * 8 / 10
        // = 234.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * value / (float) bar.getMax();
        // Down and up share one timestamp and one position, so the bar sees a tap at x rather than
        // a move.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, bar.getHeight() / 2f, 0));
        App.idle(100);
    }

    @Test
    public void aNumberRowRefusesTextAndKeepsItsValue() throws Exception {
        // Non-numeric text in the number row is refused with a "Wrong input!" toast.
        type("txtAbrollumfang", "abc");
        assertEquals("Wrong input!", ShadowToast.getTextOfLatestToast());
        // The stored circumference stays at its default of "1800".
        assertEquals("1800", starter._preferencemanager._getvalue("txtAbrollumfang"));
    }

    @Test
    public void aRowFollowsTheSettingItDependsOn() throws Exception {
        // The time server row's title colour depends on the clock sync mode. It changes when index
        // 1 is picked and returns to the original colour at index 0.
        clspmlist server = row(clspmlist.class, r -> r._key.equals("lstTimeServer"));
        int before = server._lbltitel.getTextColor();
        choose("rbtClockSynchModus", 1);
        assertNotEquals(before, server._lbltitel.getTextColor());
        choose("rbtClockSynchModus", 0);
        assertEquals(before, server._lbltitel.getTextColor());
    }
}
