/*
 * Checks the clock on main in two synchronisation modes chosen through the rbtClockSynchModus
 * preference. Mode 2 takes a hand-set offset from the msincronize screen. In mode 1, main starts
 * the smatomtime service against a UDP time server on the loopback address. The offset lives in
 * starter._zeitdelta as the negative of the shift the clock shows, and shownClock is compared with
 * the local time that clockAt derives for the same instant.
 */
package fg.speedpilot_lite;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.keywords.Common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The clock: set by hand on msincronize, or from a time server in clock mode Atomtime. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockTest {
    private ActivityController<main> mainController;

    @Before
    public void startApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        mainController = App.start();
    }

    private void clockMode(int mode) throws Exception {
        // The mode is stored as the index field of a preference map, and the pause and resume
        // cycle makes main apply it.
        clspmmap map = starter._preferencemanager._parsemap("rbtClockSynchModus");
        map._put("index", String.valueOf(mode));
        starter._preferencemanager._savemap("rbtClockSynchModus", map);
        mainController.pause().resume();
        App.idle(100);
    }

    private String shownClock() {
        // The wait lets main refresh its clock before the label is read.
        App.idle(200);
        return mainController.get()._clockandbattery.getText();
    }

    private static String clockAt(long ticks) throws Exception {
        // Adding the zone offset in hours times TicksPerHour turns the ticks into local time
        // before formatting; an offset of 1 adds 3,600,000 ticks.
        return mbbl._getconverttickto_hhmmss(null, (long) (ticks + Common.DateTime.GetTimeZoneOffsetAt(ticks) * Common.DateTime.TicksPerHour));
    }

    @Test
    public void aManualOffsetMovesTheClockShownOnMain() throws Exception {
        clockMode(2);
        main m = mainController.get();
        ActivityController<msincronize> sync = App.open(mainController, (View) m._clockmanuel.getObject(), msincronize.class);
        fssincronize clock = sync.get()._sincronize;
        App.screenshot(sync.get(), "target/clock.png");
        // Three presses of +1000 move the clock 3,000 ms ahead, which starter keeps as a zeitdelta
        // of -3000.
        for (int i = 0; i < 3; i++) ((View) clock._btnplus1000.getObject()).performClick();
        ((View) clock._btnok.getObject()).performClick();
        // The sync screen is taken through its lifecycle to destroy before main resumes and shows
        // the new offset.
        sync.pause().stop().destroy();
        mainController.resume();
        assertEquals(-3000, starter._zeitdelta);
        assertEquals(clockAt(Common.DateTime.getNow() + 3000), shownClock());
        // cancel keeps the offset
        sync = App.open(mainController, (View) m._clockmanuel.getObject(), msincronize.class);
        ((View) sync.get()._sincronize._btnplus1000.getObject()).performClick();
        ((View) sync.get()._sincronize._btncancel.getObject()).performClick();
        assertEquals(-3000, starter._zeitdelta);
    }

    /** Starts smatomtime as main asked for it, against a time server on this machine. */
    private void askTimeServer(int port) throws Exception {
        // Points the time server setting at the loopback server on the given port.
        starter._preferencemanager._updatevalue("lstTimeServer", "This machine \u2014 127.0.0.1:" + port);
        clockMode(1);
        // Robolectric records a started service without running it, so the intent main sent is
        // checked and then run by hand through buildService.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(smatomtime.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(smatomtime.class, service).create().startCommand(0, 1);
    }

    @Test
    public void inAtomtimeModeTheOffsetComesFromTheTimeServer() throws Exception {
        // Port 0 binds the server to a free loopback port, which askTimeServer then hands to the
        // app.
        try (DatagramSocket server = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            Thread responder = new Thread(() -> {
                try {
                    // The request arrives in this 48-byte buffer, and the same buffer goes back as
                    // the reply.
                    byte[] b = new byte[48];
                    DatagramPacket request = new DatagramPacket(b, 48);
                    server.receive(request);
                    // the server's clock is 5 s ahead: receive and transmit timestamps
                    long ntp = Common.DateTime.getNow() + 5000 + 2208988800000L;
                    for (int at : new int[] {32, 40}) {
                        // The seconds become a 32-bit count and the milliseconds a 32-bit binary
                        // fraction; for example, 500 ms gives 500 × 2^32 / 1000 = 0x80000000.
                        long seconds = ntp / 1000, fraction = (ntp % 1000) * 0x100000000L / 1000;
                        for (int i = 0; i < 4; i++) {
                            // Shifts of 24, 16, 8 and 0 write each 32-bit word most significant
                            // byte first.
                            b[at + i] = (byte) (seconds >> (24 - 8 * i));
                            b[at + 4 + i] = (byte) (fraction >> (24 - 8 * i));
                        }
                    }
                    b[0] = 0x1C;
                    server.send(new DatagramPacket(b, 48, request.getSocketAddress()));
                } catch (java.io.IOException e) {
                    // The Runnable cannot throw IOException, so a failure is rethrown unchecked.
                    throw new IllegalStateException(e);
                }
            });
            responder.start();
            askTimeServer(server.getLocalPort());
            // App.until waits until the service's answer changes the offset, and the try block
            // keeps the socket open until then.
            App.until(() -> starter._zeitdelta != 0);
        }
        // the exchange takes a few ms of the app's clock
        assertEquals(-5000, starter._zeitdelta, 20);
        // Because the offset is stored negative, now minus zeitdelta is the server's time, about 5
        // s ahead.
        assertEquals(clockAt(Common.DateTime.getNow() - starter._zeitdelta), shownClock());
    }

    @Test
    public void anUnreachableTimeServerLeavesTheOffset() throws Exception {
        int port;
        // The socket is bound only to learn a free port and is closed at once, so nothing answers
        // there.
        try (DatagramSocket closed = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        // A non-zero offset set beforehand shows that the failed exchange left the offset as it
        // was and did not clear it.
        starter._zeitdelta = 1234;
        askTimeServer(port);
        // A real 3.5 s wait gives the unanswered request time to fail before the offset is
        // checked.
        Thread.sleep(3500);
        App.idle(100);
        assertEquals(1234, starter._zeitdelta);
    }
}
