/*
 * Checks two controls on main. The speed bar lights yellow accent bars when ahead of the target
 * time and red main bars when behind. The distance regulator corrects starter's trip distance.
 * startWith stores the regulator kind before a second App.start so main builds that kind, and lit
 * counts the bar panels whose colour matches exactly.
 */
package fg.speedpilot_lite;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The speed bar and the distance regulator on the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegulatorTest {
    /**
     * Opaque red and opaque yellow, compared with each panel's colour as exact ARGB ints.
     */
    private static final int RED = Colors.ARGB(255, 255, 0, 0), YELLOW = Colors.ARGB(255, 255, 255, 0);

    private static int color(PanelWrapper p) {
        // The panel is wrapped as a B4XView so that its background colour can be read.
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject()).getColor();
    }

    private static int lit(PanelWrapper[] bars, int color) {
        int n = 0;
        for (PanelWrapper p : bars) if (color(p) == color) n++;
        return n;
    }

    private main startWith(String regulator) throws Exception {
        // The first start brings up starter's preference manager; the second start reads the
        // regulator kind just stored.
        App.start();
        starter._preferencemanager._updatevalue("rbtDistanceRegulator", regulator);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main m = App.start().get();
        App.idle(100);
        return m;
    }

    @Test
    public void speedBarShowsTheTimeDeviation() throws Exception {
        main m = startWith("PlusMinus");
        Route route = new Route();
        route.satellites(8);
        route.drive(5);
        m._tbtnstart.getObject().performClick();
        for (int i = 0; i < 10; i++) route.drive(5);
        App.idle(100);
        // ahead of the 50 km/h target by about 4.4 s: accent bars, 4 whole and the tenths
        clsspeedbar bar = m._totalspeedbar;
        double v = starter._timedeviation;
        assertTrue(v < -4 && v > -5);
        assertEquals(4, lit(bar.leftAccentBars, YELLOW));
        // The tenths come from the fractional part: for -4.4, |(-4.4) - (-4)| × 10 = 4 bars on the
        // right.
        assertEquals((int) Math.round(Math.abs(v - (int) v) * 10), lit(bar.rightAccentBars, YELLOW));
        assertEquals(0, lit(bar.leftBars, RED));
        // After one more fix, 220 m in about 11 s against 7.9 s needed at 100 km/h puts the car
        // about 3 s behind, so (int) of the deviation red bars light.
        starter._targetspeed = 100;
        route.drive(5);
        App.idle(100);
        // behind the 100 km/h target: the main bars
        assertTrue(starter._timedeviation > 0);
        assertEquals((int) starter._timedeviation, lit(bar.leftBars, RED));
        assertEquals(0, lit(bar.leftAccentBars, YELLOW));
    }

    /** Chooses 5 on the kind of regulator shown, then corrects the distance with its plus and minus keys. */
    @Test
    public void eachRegulatorKindCorrectsTheDistance() throws Exception {
        // Each kind gets a fresh app start so that the regulator is rebuilt in that kind.
        for (String kind : new String[] {"PlusMinus", "WheelView", "ComboBox"}) {
            main m = startWith(kind);
            fsdistanceregulator r = m._distanceregulator;
            assertEquals(kind, r._getregulatortyp());
            if (kind.equals("PlusMinus")) {
                // The value is set to 4, and plus raises it to 5.
                r._plusminus._setvalue(4);
                r._plusminus._lblplus.getObject().performClick();
            } else if (kind.equals("WheelView")) {
                // Scrolling four item heights brings the fifth item to the selection, and the wait
                // lets the wheel settle before the stored value is checked.
                r._wheelview.scrollTo(r._wheelview.itemHeight * 4);
                App.idle(1500);
            } else {
                // The spinner's item click is raised directly with position 4 and text "5".
                r._combobox.ba.raiseEvent(null, "spinner_itemclick", 4, "5");
            }
            assertEquals(kind, "5", starter._preferencemanager._getvalue("intDistanceRegulator"));
            // The chosen 5 is applied to a known distance: 100 + 5 = 105, then two minus presses
            // give 95.
            starter._tripdistance = 100;
            ((android.view.View) r._btnplusmeter.getObject()).performClick();
            assertEquals(kind, 105, starter._tripdistance, 0);
            ((android.view.View) r._btnminusmeter.getObject()).performClick();
            ((android.view.View) r._btnminusmeter.getObject()).performClick();
            assertEquals(kind, 95, starter._tripdistance, 0);
            assertEquals(kind, "0.095", m._lbltachostand.getText());
        }
    }

    @Test
    public void sensorKeysCorrectByTheStepAndADisabledRegulatorIgnoresInput() throws Exception {
        main m = startWith("PlusMinus");
        // The sensor's plus and minus keys move by the stored regulator value, 10 here, starting
        // from a distance of 0.
        starter._bluetooth_distanceregulator(true);
        assertEquals(10, starter._tripdistance, 0);
        starter._bluetooth_distanceregulator(false);
        starter._bluetooth_distanceregulator(false);
        assertEquals(-10, starter._tripdistance, 0);
        fsdistanceregulator r = m._distanceregulator;
        // Once the regulator is disabled, neither the plus key nor a spinner choice changes the
        // stored value, and the wheel view is covered.
        r._setenabled(false);
        App.idle(100);
        r._plusminus._lblplus.getObject().performClick();
        r._combobox.ba.raiseEvent(null, "spinner_itemclick", 6, "7");
        assertEquals("10", starter._preferencemanager._getvalue("intDistanceRegulator"));
        assertTrue(r._wheelview._pnlcover.getVisible());
    }
}
