/*
 * Robolectric start-up tests. They check that main is running and unpaused with its layout bound,
 * that preference defaults are written and that changed values survive a restart, and that the
 * speed list is loaded and saved. A restart is simply a second App.start, after which starter's
 * static fields are read again.
 */
package fg.speedpilot_lite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void startShowsMainWithFrmmainBound() throws Exception {
        main m = App.start().get();
        assertNotNull(starter.processBA);
        // IsPaused false means main reached the resumed state during start.
        assertFalse(Common.IsPaused(starter.processBA, main.getObject()));
        assertEquals("Wheel sensor", starter._lng._translate("strWheelSensor"));
        // LS_frmmain gives the status bar the bottom 20% of the screen.
        int h = m.layout.getHeight();
        // The (int) cast truncates: for a layout height of 1000 the status bar is 200 pixels high.
        assertEquals((int) (0.2 * h), m._pnlstatusleiste.getHeight());
        // The bar's top equals the layout height minus the bar height, so it ends at the bottom
        // edge; with h = 1000 the top is 800.
        assertEquals(h - m._pnlstatusleiste.getHeight(), m._pnlstatusleiste.getTop());
        assertTrue(m._toolbar1.IsInitialized());
        assertTrue(m._totalspeedbar.IsInitialized());
    }

    @Test
    public void preferenceDefaultsAreStoredAndKeptOnRestart() throws Exception {
        App.start();
        clspreferencemanager pm = starter._preferencemanager;
        assertEquals("10", pm._getvalue("intDistanceRegulator"));
        assertTrue(pm._readflag("cbxCheckUpdate"));
        assertFalse(pm._readflag("cbxSpeedBeep"));
        assertEquals("GPS", pm._getvalue("rbt2Measurement"));
        assertEquals(0, pm._getindex("rbtClockSynchModus"));
        assertEquals("km/h", pm._getvalue("strSpeedUnits"));
        // _updatevalue is called on starter's manager directly, without going through the settings
        // screen.
        pm._updatevalue("intDistanceRegulator", "25");
        pm._updatevalue("rbt2Measurement", "Wheel sensor");
        App.start();
        assertEquals("25", starter._preferencemanager._getvalue("intDistanceRegulator"));
        // The stored text "Wheel sensor" is read back as index 1, the second option after "GPS".
        assertEquals(1, starter._preferencemanager._getindex("rbt2Measurement"));
    }

    @Test
    public void setupMpIsReadIntoTheSpeedList() throws Exception {
        App.start();
        // A fresh start holds one speed item of 50 km/h, which is also the target speed.
        assertEquals(50.0, starter._targetspeed, 0);
        assertEquals(1, starter._lsttimeandspeed.getSize());
        main._speeditem item = (main._speeditem) starter._lsttimeandspeed.Get(0);
        assertEquals(50.0, item.kmh, 0);
        item.kmh = 72.5;
        starter._targetspeed = 72.5;
        // The item and the target are changed in memory and then written by _savesetupmp, so the
        // restart shows what was saved.
        mbbl._savesetupmp(starter.processBA);
        App.start();
        assertEquals(72.5, ((main._speeditem) starter._lsttimeandspeed.Get(0)).kmh, 0);
        assertEquals(72.5, starter._targetspeed, 0);
    }
}
