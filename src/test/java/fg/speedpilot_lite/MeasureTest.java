package fg.speedpilot_lite;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLocationManager;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** GPS fixes fed through the location shadow: a route north at 20 m/s (72 km/h). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeasureTest {
    private static final double METRES_PER_DEGREE = 111195.08;
    private main m;
    private ShadowLocationManager gps;
    private double lat = 48.0;

    @Before
    public void startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        m = App.start().get();
        gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    private void satellites(int used) {
        GnssStatus.Builder b = new GnssStatus.Builder();
        for (int i = 0; i < 10; i++) b.addSatellite(GnssStatus.CONSTELLATION_GPS, i + 1, 30, 45, 90, true, true, i < used, false, 0, false, 0);
        gps.simulateGnssStatus(b.build());
        App.idle(10);
    }

    /** One second later, a fix 20 m further north. */
    private void drive(float accuracy) {
        App.idle(1000);
        lat += 20 / METRES_PER_DEGREE;
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(11.0);
        l.setAccuracy(accuracy);
        l.setSpeed(20);
        l.setTime(DateTime.getNow());
        gps.simulateLocation(l);
        App.idle(1);
    }

    private String text(anywheresoftware.b4a.objects.LabelWrapper l) {
        return l.getText();
    }

    @Test
    public void measuringShowsStartersValuesForTheRoute() throws Exception {
        satellites(8);
        assertEquals("GPS 8", text(m._lblspeedstatus));
        drive(5);
        m._tbtnstart.getObject().performClick();
        for (int i = 0; i < 10; i++) drive(5);
        App.idle(100);
        assertEquals(200, starter._tripdistance, 0.05);
        assertEquals("72", text(m._lblcurrentspeed));
        assertEquals(72, starter._averagespeed, 1);
        // ahead of the 50 km/h target: 200 m need 14.4 s, 10 s have gone by
        assertEquals(-4.4, starter._timedeviation, 0.3);
        assertEquals(Common.NumberFormat2(starter._averagespeed, 1, 2, 2, false), text(m._lblavaragespeed));
        assertEquals(Common.NumberFormat2(starter._timedeviation, 1, 0, 0, false), text(m._lbldeviationtime));
        assertEquals("0.200", text(m._lbltachostand));
        assertEquals("00:00:10", text(m._lbltimeelapsed));
        m._tbtnstart.getObject().performClick();
        assertFalse(starter._ismeasuring);
        drive(5);
        assertEquals(200, starter._tripdistance, 0.05);
    }

    @Test
    public void fixesWithPoorAccuracyOrTooFewSatellitesAreNotCounted() throws Exception {
        satellites(2);
        drive(5);
        m._tbtnstart.getObject().performClick();
        drive(5);
        assertEquals("no first fix with 2 satellites", 0, starter._tripdistance, 0);
        satellites(8);
        drive(5);
        drive(5);
        assertEquals(20, starter._tripdistance, 0.05);
        drive(30);
        assertEquals(20, starter._tripdistance, 0.05);
    }

    @Test
    public void pauseHoldsResetClearsFreezeHoldsTheDisplay() throws Exception {
        satellites(8);
        drive(5);
        m._tbtnstart.getObject().performClick();
        drive(5);
        drive(5);
        main._btnpause_click();
        App.idle(100);
        String shown = text(m._lbltimeelapsed);
        drive(5);
        drive(5);
        assertEquals(40, starter._tripdistance, 0.05);
        assertEquals(shown, text(m._lbltimeelapsed));
        main._btnpause_click();
        drive(5);
        App.idle(100);
        assertEquals(60, starter._tripdistance, 0.05);
        assertEquals("00:00:03", text(m._lbltimeelapsed));
        main._btnfreeze_click();
        drive(5);
        App.idle(100);
        assertEquals(80, starter._tripdistance, 0.05);
        assertEquals("0.060", text(m._lbltachostand));
        main._btnfreeze_click();
        App.idle(100);
        assertEquals("0.080", text(m._lbltachostand));
        main._lblresetdistance_click();
        assertEquals(0, starter._tripdistance, 0);
        assertEquals("0.000", text(m._lbltachostand));
        assertTrue(starter._ismeasuring);
    }
}
