/*
 * Drives the wheel calibration screen end to end. The setup stores a 2,000 mm wheel with two
 * sensors, opens calibration from the settings, attaches a USB sensor and feeds it 1,025 pulses,
 * so both tests start with 1,025 m measured. One test enters a 1,000 m reference and follows the
 * new circumference into the stored preference, the settings row and main's distance step. The
 * other checks that reset and cancel leave the stored circumference at 2000.
 */
package fg.speedpilot_lite;

import android.Manifest;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wheel calibration that the settings open, fed by the USB sensor while not measuring. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalibrationTest {
    private ActivityController<main> mainController;
    private ActivityController<mpreferencemenu> settings;
    private metallonage calibration;

    @Before
    public void openCalibration() throws Exception {
        // The grant comes before App.start so the app has the permission from its first start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        mainController = App.start();
        // a 2,000 mm wheel with two sensors: one pulse for each metre
        starter._preferencemanager._updatevalue("txtAbrollumfang", "2000");
        starter._preferencemanager._updatevalue("txtSensorQuantity", "2");
        App.measureWith(mainController, 1);
        main m = mainController.get();
        // The first toolbar button on main opens the settings menu, and App.open hands back that
        // screen's controller.
        settings = App.open(mainController, (View) m._toolbar1._buttons.Get(0), mpreferencemenu.class);
        // The settings row is picked by its title text rather than by its position.
        clscallactivity row = SettingsTest.row(clscallactivity.class, r -> r._lbltitel.getText().equals("Wheel calibration"));
        calibration = App.open(settings, (View) row.getPanel().getObject(), metallonage.class).get();
        App.attachUsbSensor();
        StringBuilder pulses = new StringBuilder();
        // Each "+" line is one pulse, so 1025 lines give 1025 m at one metre per pulse.
        for (int i = 0; i < 1025; i++) pulses.append("+\n");
        shadowOf(starter._felusb._connection).writeIncomingData(pulses.toString().getBytes("UTF-8"));
        // App.until polls until all 1025 pulses are counted, so no test starts on a partial count.
        App.until(() -> metallonage._measureddistance >= 1025);
        App.idle(100);
    }

    @Test
    public void theReferenceAndTheMeasuredDistanceGiveTheCircumferenceThatOkStores() throws Exception {
        assertEquals("1025 m", calibration._lblmeasureddistance.getText());
        // The answer is queued before the click, so the reference distance prompt receives 1000.
        App.answerNextDialog("1000");
        calibration._btnreferencecalibrationdistance.getObject().performClick();
        App.idle(100);
        // 2,000 mm x 1,000 m / 1,025 m
        assertEquals("1951 mm", calibration._lblwheelcircumferenceuponcalibration.getText());
        App.screenshot(calibration, "target/calibration.png");
        metallonage._btnok_click();
        assertTrue(calibration.isFinishing());
        assertEquals("1951", starter._preferencemanager._getvalue("txtAbrollumfang"));
        // Resuming the settings lets its rows show the value that OK just stored.
        settings.resume();
        assertEquals("1951", SettingsTest.row(clspmedittext.class, r -> r._dependencykey.equals("txtAbrollumfang"))._lblvalue.getText());
        mainController.resume();
        App.idle(100);
        // The step is the circumference in metres over the sensor count: 1.951 m / 2 = 0.9755 m
        // per pulse, which main takes up once it resumes.
        assertEquals(1.951 / 2, starter._distancestep, 1e-9);
    }

    @Test
    public void cancelAndResetStoreNothing() throws Exception {
        App.answerNextDialog("1000");
        calibration._btnreferencecalibrationdistance.getObject().performClick();
        App.idle(100);
        // Reset comes after a full calculation, so clearing an already computed circumference is
        // covered too.
        metallonage._btnreset_click();
        assertEquals("0 m", calibration._lblmeasureddistance.getText());
        assertEquals("-", calibration._lblwheelcircumferenceuponcalibration.getText());
        metallonage._btncancel_click();
        assertTrue(calibration.isFinishing());
        // Even after a value was computed, cancel keeps the 2000 written in the setup.
        assertEquals("2000", starter._preferencemanager._getvalue("txtAbrollumfang"));
    }
}
