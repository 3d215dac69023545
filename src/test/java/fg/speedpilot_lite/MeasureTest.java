/*
 * Feeds GPS fixes from Route into the running app and checks the values starter computes and main
 * shows. Each test takes one fix before pressing start, and each later fix adds 20 m at one fix
 * per second, so ten fixes give 200 m in 10 s, 72 km/h. The tests cover the live display and speed
 * beeps, the filtering of fixes by satellite count and accuracy, and the pause, freeze and reset
 * controls.
 */
package fg.speedpilot_lite;

import android.Manifest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioTrack;

import anywheresoftware.b4a.keywords.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeasureTest {
    private main m;
    private Route route;

    @Before
    public void startApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        m = App.start().get();
        route = new Route();
    }

    private String text(anywheresoftware.b4a.objects.LabelWrapper l) {
        return l.getText();
    }

    @Test
    public void measuringShowsStartersValuesForTheRoute() throws Exception {
        int[] beeps = {0};
        // The listener counts audio written through AudioTrack, so any beep raises the count.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> beeps[0]++);
        starter._preferencemanager._saveflag("cbxSpeedBeep", true);
        // The app is started again so that it reads the speed-beep flag just saved.
        m = App.start().get();
        route.satellites(8);
        assertEquals("GPS 8", text(m._lblspeedstatus));
        route.drive(5);
        // The fix before start is the reference point, and distance counts from the fixes after
        // it.
        m._tbtnstart.getObject().performClick();
        for (int i = 0; i < 10; i++) route.drive(5);
        App.idle(100);
        assertEquals(200, starter._tripdistance, 0.05);
        assertEquals("72", text(m._lblcurrentspeed));
        assertEquals(72, starter._averagespeed, 1);
        // ahead of the 50 km/h target: 200 m need 14.4 s, 10 s have gone by
        assertEquals(-4.4, starter._timedeviation, 0.3);
        assertEquals(Common.NumberFormat2(starter._averagespeed, 1, 2, 2, false), text(m._lblavaragespeed));
        assertEquals(Common.NumberFormat2(starter._timedeviation, 1, 0, 0, false), text(m._lbldeviationtime));
        // The trip meter shows kilometres with three decimals, so 200 m reads 0.200.
        assertEquals("0.200", text(m._lbltachostand));
        assertEquals("00:00:10", text(m._lbltimeelapsed));
        // ahead of time, the speed bar beeps
        assertTrue(beeps[0] > 0);
        m._tbtnstart.getObject().performClick();
        assertFalse(starter._ismeasuring);
        route.drive(5);
        // After stop, a further fix adds no distance.
        assertEquals(200, starter._tripdistance, 0.05);
        // 1 km in 120 s, in miles
        starter._libunit._setunitindex(1);
        // 1 km in 120 s is 30 km/h, and 30 / 1.609 km per mile gives 18.64 mph.
        assertEquals("18.64 mph", starter._libunit._formatspeedwithunit(1, 120));
    }

    @Test
    public void fixesWithPoorAccuracyOrTooFewSatellitesAreNotCounted() throws Exception {
        route.satellites(2);
        route.drive(5);
        m._tbtnstart.getObject().performClick();
        route.drive(5);
        assertEquals("no first fix with 2 satellites", 0, starter._tripdistance, 0);
        route.satellites(8);
        route.drive(5);
        // The first fix with 8 satellites is only the starting point; the second adds 20 m.
        route.drive(5);
        assertEquals(20, starter._tripdistance, 0.05);
        // A fix with 30 m accuracy is skipped, so the total stays at 20 m.
        route.drive(30);
        assertEquals(20, starter._tripdistance, 0.05);
    }

    @Test
    public void pauseHoldsResetClearsFreezeHoldsTheDisplay() throws Exception {
        route.satellites(8);
        route.drive(5);
        m._tbtnstart.getObject().performClick();
        route.drive(5);
        route.drive(5);
        main._btnpause_click();
        App.idle(100);
        String shown = text(m._lbltimeelapsed);
        route.drive(5);
        route.drive(5);
        // The two fixes during the pause add nothing, and the elapsed time stays at the value
        // shown.
        assertEquals(40, starter._tripdistance, 0.05);
        assertEquals(shown, text(m._lbltimeelapsed));
        main._btnpause_click();
        route.drive(5);
        App.idle(100);
        assertEquals(60, starter._tripdistance, 0.05);
        // Elapsed time counts only the three unpaused seconds, two before the pause and one after
        // it.
        assertEquals("00:00:03", text(m._lbltimeelapsed));
        main._btnfreeze_click();
        route.drive(5);
        App.idle(100);
        // Freeze holds only the display: the distance still grows to 80 m while the meter keeps
        // 0.060.
        assertEquals(80, starter._tripdistance, 0.05);
        assertEquals("0.060", text(m._lbltachostand));
        main._btnfreeze_click();
        App.idle(100);
        assertEquals("0.080", text(m._lbltachostand));
        main._lblresetdistance_click();
        assertEquals(0, starter._tripdistance, 0);
        assertEquals("0.000", text(m._lbltachostand));
        // Reset clears the distance without ending the measurement.
        assertTrue(starter._ismeasuring);
    }
}
