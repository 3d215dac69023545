/*
 * Robolectric tests of display sharing over loopback TCP on port 51042, where the test plays the
 * other device with plain java.net sockets. send and receive frame each message as a 4-byte
 * little-endian length followed by B4XSerializator bytes, and both use one shared serializer. In
 * the first test the app's own listener is closed and the test listens on the port as the driver
 * display while main connects out. In the other two tests the test connects to the app's listener.
 * Peer threads put what they read, or the exception they hit, into a shared array that the test
 * thread polls through App.until.
 */
package fg.speedpilot_lite;

import android.Manifest;
import android.view.View;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.randomaccessfile.B4XSerializator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Display sharing over loopback: this test plays the other device with its own socket. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharingTest {
    /**
     * Both sides use this port; the first test's refused address carries it explicitly.
     */
    private static final int PORT = 51042;
    private final B4XSerializator serializer = new B4XSerializator();
    private ActivityController<main> mainController;

    @Before
    public void startApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        mainController = App.start();
    }

    /** One message as AsyncStreams' prefix mode frames it: a little-endian length, then the bytes. */
    private void send(Socket peer, Object message) throws Exception {
        byte[] b = serializer.ConvertObjectToBytes(message);
        OutputStream out = peer.getOutputStream();
        // The header is the body length in little-endian order. For example, a 10-byte body gets
        // the header bytes 0A 00 00 00.
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(b.length).array());
        out.write(b);
        out.flush();
    }

    /**
     * Blocks until the 4-byte header and then the whole body have arrived. readFully throws
     * EOFException if the peer closes first, and the peer threads store that exception into
     * got[0].
     */
    private Object receive(Socket peer) throws Exception {
        DataInputStream in = new DataInputStream(peer.getInputStream());
        byte[] length = new byte[4];
        in.readFully(length);
        byte[] b = new byte[ByteBuffer.wrap(length).order(ByteOrder.LITTLE_ENDIAN).getInt()];
        in.readFully(b);
        return serializer.ConvertBytesToObject(b);
    }

    @Test
    public void theMainDisplaySendsWhatItShowsToTheDriverDisplay() throws Exception {
        main m = mainController.get();
        // the driver display is another machine: this app's own listener leaves the port to it
        starter._servermanager._serversocket.Close();
        // The test waits for the app's closed listener to release the port before binding it here.
        App.waitUntilFree(PORT);
        App.idle(100);
        Object[] got = new Object[2];
        try (ServerSocket driverDisplay = new ServerSocket()) {
            // SO_REUSEADDR lets the bind succeed even if the just-closed port is still in
            // TIME_WAIT.
            driverDisplay.setReuseAddress(true);
            driverDisplay.bind(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
            // The driver side accepts one connection, expects main's first message, answers
            // "Start" and then reads one display update. Closing the accepted socket at the end of
            // the block is the hang-up that the test waits for below.
            Thread peer = new Thread(() -> {
                try (Socket s = driverDisplay.accept()) {
                    got[0] = receive(s);
                    send(s, "Start");
                    got[1] = receive(s);
                } catch (Exception e) {
                    // An exception lands in got[0], so the assertEquals("1", got[0]) at the end
                    // fails and shows it.
                    got[0] = e;
                }
            });
            peer.start();
            m._tbtnstart.getObject().performClick();
            // a mistyped address that can't be reached is asked for again
            App.answerNextDialog("127.0.0.1:51042");
            ((View) m._pnlclientmodus.getObject()).performClick();
            // getMessage returns a CharSequence; String.valueOf turns it into a String so that
            // equals compares text.
            App.until(() -> "The driver display cannot be reached.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
            // Dismissing the dialog keeps the next check from seeing this alert again.
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            App.answerNextDialog("127.0.0.1");
            ((View) m._pnlclientmodus.getObject()).performClick();
            App.until(() -> m._lblclientmodus.getText().equals("Connected"));
            // The reached address is stored under "LastSlaveIPAdress" only after the connection
            // succeeded.
            assertEquals("127.0.0.1", starter._preferencemanager._getvalue("LastSlaveIPAdress"));
            App.until(() -> got[1] != null);
            // The join is bounded to 2 s so a stuck peer thread cannot hang the test.
            peer.join(2000);
            // the driver display hangs up
            App.until(() -> !starter._servermanager._connectionstate);
            // Once the connection state drops, the label goes back to its idle text.
            assertEquals("Driver display", m._lblclientmodus.getText());
        }
        // Main's first message is the app id. "1" is the value the third test sends to be
        // accepted, while "7" gets the abort in the second test.
        assertEquals("1", got[0]);
        main._currentruntime shown = (main._currentruntime) got[1];
        assertEquals(m._lbltachostand.getText(), shown.TachoStand);
        assertEquals(m._lblavaragespeed.getText(), shown.AvarageSpeed);
        // The clock arrives as two-digit hours, minutes and seconds.
        assertTrue(shown.Clock.matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void aPeerWithAnotherAppIdIsAborted() throws Exception {
        Object[] got = new Object[2];
        // Here the test is the client of the listener that App.start left open on PORT.
        try (Socket peer = new Socket(InetAddress.getLoopbackAddress(), PORT)) {
            // A first message other than "1" makes the app reply "Abort" and then "Close", and
            // show an alert.
            send(peer, "7");
            Thread reader = new Thread(() -> {
                try {
                    got[0] = receive(peer);
                    got[1] = receive(peer);
                } catch (Exception e) {
                    got[0] = e;
                }
            });
            reader.start();
            // The test waits for both replies before the try block closes the socket.
            App.until(() -> got[1] != null);
        }
        assertEquals("Abort", got[0]);
        assertEquals("Close", got[1]);
        assertEquals("The other device runs another app.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void theDriverDisplayShowsWhatTheMainDisplaySends() throws Exception {
        // Sets index 1 of rbtClientModus through its stored map. The pause and resume then make
        // main start mclientdisplay, whose intent is taken from main's shadow.
        clspmmap map = starter._preferencemanager._parsemap("rbtClientModus");
        map._put("index", "1");
        starter._preferencemanager._savemap("rbtClientModus", map);
        mainController.pause().resume();
        ActivityController<mclientdisplay> display = org.robolectric.Robolectric.buildActivity(mclientdisplay.class,
                shadowOf(mainController.get()).getNextStartedActivity()).setup();
        App.idle(100);
        mclientdisplay d = display.get();
        // Before any peer connects, the display reads "Not connected".
        assertEquals("Not connected", d._lblclientmodus.getText());
        Object[] got = new Object[1];
        try (Socket peer = new Socket(InetAddress.getLoopbackAddress(), PORT)) {
            // The accepted app id makes the display reply "Start" and show "Connected".
            send(peer, "1");
            Thread reader = new Thread(() -> {
                try {
                    got[0] = receive(peer);
                } catch (Exception e) {
                    got[0] = e;
                }
            });
            reader.start();
            App.until(() -> got[0] != null);
            assertEquals("Start", got[0]);
            App.until(() -> d._lblclientmodus.getText().equals("Connected"));
            // Only three fields are set after Initialize; the display is checked just for those
            // three.
            main._currentruntime values = new main._currentruntime();
            values.Initialize();
            values.Clock = "10:20:30";
            values.TachoStand = "12.345";
            values.DeviationTime = "-3";
            send(peer, values);
            // All three values arrive in one message, so once the tacho label shows the value the
            // other two labels are checked directly.
            App.until(() -> d._lbltachostand.getText().equals("12.345"));
            assertEquals("10:20:30", d._clockandbattery.getText());
            assertEquals("-3", d._lbldeviationtime.getText());
        }
        // Closing the socket at the end of the try block brings the label back to "Not connected".
        App.until(() -> d._lblclientmodus.getText().equals("Not connected"));
        assertEquals("Not connected", d._lblclientmodus.getText());
    }
}
