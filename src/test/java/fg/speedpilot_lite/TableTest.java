/*
 * Robolectric tests of main's speed-table editor, driven through main's static click handlers and
 * its on-screen keyboard, whose keys are found by their label text. Each test starts the app
 * fresh, and a further App.start checks what was written to Setup.mp in the app's files folder.
 * The autostart tests set a start time 30 s past the current local time of day and then advance
 * with App.idle, checking the countdown, the start and a cancel.
 */
package fg.speedpilot_lite;

import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.keywords.DateTime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The speed table: editing with the keyboard, saving, choosing, autostart and the Setup.ini import. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TableTest {
    private static void click(Object view) {
        ((View) view).performClick();
    }

    /** Presses the keys of the keyboard that show these characters. */
    private static void type(main m, String keys) {
        // For each character every key of _pnlkey is checked, so a character without a key clicks
        // nothing, and a label shown on two keys is clicked twice.
        for (char c : keys.toCharArray()) {
            for (int i = 0; i < m._keyboard._pnlkey.getNumberOfViews(); i++) {
                // Each key view carries its fsswiftbutton as its tag.
                fsswiftbutton b = (fsswiftbutton) m._keyboard._pnlkey.GetView(i).getTag();
                if (b._label.getText().equals(String.valueOf(c))) click(b._label.getObject());
            }
        }
    }

    private static File setupMp() {
        // The speed table is saved to this file, which the cancel test compares byte for byte.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "Setup.mp");
    }

    private static main._speeditem item(int i) {
        return (main._speeditem) starter._lsttimeandspeed.Get(i);
    }

    @Test
    public void speedsAddedWithTheKeyboardAreSavedAndKeptOnRestart() throws Exception {
        main m = App.start().get();
        main._btnsetupavaragespeed_click();
        assertTrue(m._pnlinputavaragespeed.getVisible());
        // Each pair is the whole km/h digits and then the field opened by _txtkmm. {"72", "5"} is
        // read back as 72.05, {"48", ""} as 48 and {"105", "25"} as 105.25, so the second field
        // holds hundredths.
        for (String[] speed : new String[][] {{"72", "5"}, {"48", ""}, {"105", "25"}}) {
            main._btnadd_click();
            click(m._btnkmh.getObject());
            type(m, speed[0]);
            click(m._keyboard._txtkmm.getObject());
            type(m, speed[1]);
            click(m._keyboard._btnok._label.getObject());
        }
        assertEquals("105.25", m._btnkmh.getText());
        main._btnok_click();
        assertFalse(m._pnlinputavaragespeed.getVisible());
        m = App.start().get();
        // The list holds four items: the default item at index 0 followed by the three added ones,
        // in the order they were typed.
        assertEquals(4, starter._lsttimeandspeed.getSize());
        assertEquals(72.05, item(1).kmh, 1e-9);
        assertEquals(48, item(2).kmh, 1e-9);
        assertEquals(105.25, item(3).kmh, 1e-9);
        assertEquals(4, m._spnsettingspeed.getSize());
        assertEquals("105.25", m._spnsettingspeed.GetItem(3));
        // Picking the spinner's item at index 2 sets the target speed to that item's 48.
        main._spnsettingspeed_itemclick(2, "48");
        assertEquals(48, starter._targetspeed, 0);
    }

    @Test
    public void aCancelledEditLeavesSetupMpAsItWas() throws Exception {
        main m = App.start().get();
        // The file's bytes are taken before editing so the cancel can be shown to leave them
        // untouched.
        byte[] before = Files.readAllBytes(setupMp().toPath());
        main._btnsetupavaragespeed_click();
        main._btnadd_click();
        // An item is added and then deleted twice, after which the edit is cancelled.
        click(m._btndelete.getObject());
        click(m._btndelete.getObject());
        main._btncancel_click();
        assertArrayEquals(before, Files.readAllBytes(setupMp().toPath()));
        assertEquals(1, starter._lsttimeandspeed.getSize());
        assertEquals(50, item(0).kmh, 0);
    }

    @Test
    public void theKeyboardRefusesAValueOverTheFieldsMaximum() throws Exception {
        main m = App.start().get();
        main._btnsetupavaragespeed_click();
        click(m._btnstarttime.getObject());
        click(m._keyboard._txtminute.getObject());
        type(m, "7");
        // A single digit is shown padded to two places.
        assertEquals("07", m._keyboard._txtminute.getText());
        type(m, "8");
        // Typing 8 after 7 would give 78, which is over 59, so the field shows "08" instead.
        assertEquals("the minutes are at most 59", "08", m._keyboard._txtminute.getText());
        type(m, "C");
        // The "C" key resets the field to "00".
        assertEquals("00", m._keyboard._txtminute.getText());
    }

    /** Sets autostart on the first item with a start time 30 s from now, through the editor. */
    private static main startWithAutostartIn30s() throws Exception {
        main m = App.start().get();
        long now = starter._currenttime();
        // tod is the milliseconds since local midnight plus 30000. For example, at a local time of
        // 14:05:40 it is 50740000 + 30000 = 50770000, which the lines below split into 14, 06 and
        // 10.
        long tod = (long) ((now + DateTime.GetTimeZoneOffsetAt(now) * DateTime.TicksPerHour) % DateTime.TicksPerDay) + 30000;
        main._btnsetupavaragespeed_click();
        click(m._btnstarttime.getObject());
        // %02d gives the two digits each keyboard time field takes.
        type(m, String.format("%02d", tod / 3600000));
        click(m._keyboard._txtminute.getObject());
        type(m, String.format("%02d", tod / 60000 % 60));
        click(m._keyboard._txtsecunde.getObject());
        type(m, String.format("%02d", tod / 1000 % 60));
        click(m._keyboard._btnok._label.getObject());
        // Autostart is ticked after the start time is set, and _btnok_click then saves both.
        click(m._cbxautostart.getObject());
        main._btnok_click();
        return m;
    }

    @Test
    public void autostartShowsTheCountdownAndStartsAtTheStartTime() throws Exception {
        main m = startWithAutostartIn30s();
        App.idle(10000);
        assertTrue(m._pnlautostart.getVisible());
        // After 10 s of the 30 s, the countdown shows either 19 or 20 seconds left.
        assertTrue(m._lbltime.getText().matches("00:00:(19|20)"));
        assertFalse(starter._ismeasuring);
        // Another 21 s brings the total to 31 s, past the start time, so measuring has begun and
        // the countdown panel is hidden.
        App.idle(21000);
        assertTrue(starter._ismeasuring);
        assertTrue(m._tbtnstart.getChecked());
        assertFalse(m._pnlautostart.getVisible());
    }

    @Test
    public void aCancelledAutostartDoesNotStart() throws Exception {
        main m = startWithAutostartIn30s();
        App.idle(20000);
        main._btncancelautostart_click();
        // 20 s + 12 s = 32 s passes the start time, yet measuring stays off after the cancel.
        App.idle(12000);
        assertFalse(starter._ismeasuring);
        assertFalse(m._pnlautostart.getVisible());
    }

    @Test
    public void setupIniIsImportedAndDeleted() throws Exception {
        File ini = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Setup.ini");
        // Each entry is kmh:starttime:autostart and entries are separated by ";". The test reads
        // "80:3600000:1" back as 80 km/h, a start time of 3600000 and autostart 1, with
        // AvarageSpeed becoming the target speed.
        Files.write(ini.toPath(), "AvarageSpeed=60\nlstAvarageSpeed=60:0:0;80:3600000:1\n".getBytes());
        App.start();
        // The import deletes Setup.ini once it has been read.
        assertFalse(ini.exists());
        assertEquals(60, starter._targetspeed, 0);
        assertEquals(2, starter._lsttimeandspeed.getSize());
        assertEquals(80, item(1).kmh, 0);
        assertEquals(3600000, item(1).starttime);
        assertEquals(1, item(1).autostart);
        // a single entry, and plain speeds beside full entries, are read too
        assertEquals(3600000, ((main._speeditem) mbbl._parsespeedlist(null, "80:3600000:1").Get(0)).starttime);
        assertEquals(90, ((main._speeditem) mbbl._parsespeedlist(null, "60:0:0;90").Get(1)).kmh, 0);
    }
}
