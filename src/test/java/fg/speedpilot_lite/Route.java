/*
 * Simulates a GNSS status and a stream of GPS fixes on Robolectric's location manager shadow.
 * satellites sets how many of ten satellites count as used in the fix. Each drive call advances
 * the clock one second and then posts a fix 20 m further north with the given accuracy.
 */
package fg.speedpilot_lite;

import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import anywheresoftware.b4a.keywords.DateTime;

import static org.robolectric.Shadows.shadowOf;

/** GPS fixes fed through Robolectric's location shadow: a route north at 20 m/s (72 km/h). */
final class Route {
    private static final double METRES_PER_DEGREE = 111195.08;
    private final ShadowLocationManager gps =
            shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    private double lat = 48.0;

    void satellites(int used) {
        GnssStatus.Builder b = new GnssStatus.Builder();
        for (int i = 0; i < 10; i++) b.addSatellite(GnssStatus.CONSTELLATION_GPS, i + 1, 30, 45, 90, true, true, i < used, false, 0, false, 0);
        gps.simulateGnssStatus(b.build());
        App.idle(10);
    }

    /** One second later, a fix 20 m further north. */
    void drive(float accuracy) {
        App.idle(1000);
        // Converts 20 m of northward travel into degrees of latitude with the fixed
        // metres-per-degree constant.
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
}
