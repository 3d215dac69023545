/*
 * Test helpers that drive the app under Robolectric. start resets the static state a real process
 * would lose, creates and starts the starter service, then sets up main and idles the main looper.
 * Other helpers fake hardware and the user: Bluetooth permissions and the Bluetooth feature, a
 * plugged-in USB serial board, a typed dialog answer, and a tap that opens another activity. Work
 * the app posts only runs once the test idles the looper, so idle and until are the clock every
 * test advances. until and waitUntilFree poll a bounded number of times and return silently if
 * their condition is never met.
 */
package fg.speedpilot_lite;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import anywheresoftware.b4a.objects.ServiceHelper;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app under Robolectric as Android does: a new process, the starter service, then main. */
final class App {
    private App() {
    }

    /**
     * Writes a static field through reflection, private ones included; because the receiver is
     * null, instance fields cannot be set this way.
     */
    static void set(Class<?> c, String field, Object value) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The app's static state lives as long as the process; each test starts a new one. */
    static void newProcess() throws Exception {
        // the sockets of the process that ends are closed
        if (starter._servermanager != null && starter._servermanager.IsInitialized()) {
            // The listener and the open connection are closed before the statics are cleared,
            // since afterwards the old objects become unreachable while their sockets would still
            // hold the port.
            starter._servermanager._serversocket.Close();
            starter._servermanager._closeconnection();
            waitUntilFree(starter._servermanager._serverport);
        }
        set(starter.class, "processBA", null);
        set(starter.class, "mostCurrent", null);
        set(main.class, "processBA", null);
        set(main.class, "mostCurrent", null);
        set(main.class, "processGlobalsRun", false);
        set(main.class, "isFirst", true);
        // ServiceHelper keeps its own static starter state, which is reset along with the fields
        // above.
        ServiceHelper.StarterHelper.reset();
    }

    /** A closed listener frees its port only once its accept thread has woken up. */
    static void waitUntilFree(int port) throws InterruptedException {
        // 300 tries 10 ms apart bound the wait to about 3 s; after that the method returns without
        // failing.
        for (int i = 0; i < 300; i++) {
            try (java.net.ServerSocket s = new java.net.ServerSocket()) {
                // The probe binds with address reuse on, so a port held only by a closed
                // connection's lingering state still counts as free.
                s.setReuseAddress(true);
                s.bind(new java.net.InetSocketAddress(port));
                return;
            } catch (java.io.IOException e) {
                Thread.sleep(10);
            }
        }
    }

    static void idle(long millis) {
        // Advances Robolectric's paused main-looper clock and runs each task due within millis; no
        // real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper run until what a background thread posted has arrived. */
    static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds, about 10 s of looper time and 5 s of real sleep; the real sleep
        // gives the background thread time to post.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle(10);
            Thread.sleep(5);
        }
    }

    /** A phone with Bluetooth, whose permissions the user has given. */
    static android.bluetooth.BluetoothAdapter bluetooth() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Grants the location and Bluetooth runtime permissions and declares the Bluetooth system
        // feature before returning the adapter.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.bluetooth", true);
        return app.getSystemService(android.bluetooth.BluetoothManager.class).getAdapter();
    }

    /** Chooses rbt2Measurement (0 GPS, 1 wheel sensor) and returns to main, which reads it. */
    static void measureWith(ActivityController<main> controller, int measurement) throws Exception {
        // The preference is stored as a map whose index entry holds the chosen button.
        fg.speedpilot_lite.clspmmap map = starter._preferencemanager._parsemap("rbt2Measurement");
        map._put("index", String.valueOf(measurement));
        starter._preferencemanager._savemap("rbt2Measurement", map);
        // The pause and resume make main rerun its resume handling, so the saved choice takes
        // effect; the idle lets that handling finish.
        controller.pause().resume();
        idle(100);
    }

    static void screenshot(android.app.Activity a, String file) throws java.io.IOException {
        android.view.View root = a.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the activity must already be laid
        // out; a zero size makes createBitmap throw.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file + " (" + b.getWidth() + "x" + b.getHeight() + ")");
    }

    /** A serial adapter board with a bulk in and out endpoint, plugged in. */
    static android.hardware.usb.UsbDevice attachUsbSensor() {
        return attachUsbSensor(true);
    }

    static android.hardware.usb.UsbDevice attachUsbSensor(boolean permitted) {
        // Bit 7 of an endpoint address marks device-to-host, so 0x81 reads from the board and 0x02
        // writes to it; both are bulk with 64-byte packets.
        android.hardware.usb.UsbEndpoint in = new android.hardware.usb.UsbEndpoint(0x81, android.hardware.usb.UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        android.hardware.usb.UsbEndpoint out = new android.hardware.usb.UsbEndpoint(0x02, android.hardware.usb.UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        // Interface class 0xff is the USB vendor-specific class.
        android.hardware.usb.UsbInterface data = new android.hardware.usb.UsbInterface(0, 0, "data", 0xff, 0, 0);
        data.setEndpoints(new android.os.Parcelable[] {in, out});
        android.hardware.usb.UsbConfiguration configuration = new android.hardware.usb.UsbConfiguration(1, "serial", 0, 50);
        configuration.setInterfaces(new android.os.Parcelable[] {data});
        android.hardware.usb.UsbDevice board = new android.hardware.usb.UsbDevice.Builder("/dev/bus/usb/001/002", 0x1a86, 0x7523, 0xff, 0, 0,
                "QinHeng", "USB2.0-Serial", "2.64", new android.hardware.usb.UsbConfiguration[] {configuration}, null, false, false, false, false, false)
                .build(new android.hardware.usb.IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "1";
                    }
                });
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // permitted decides whether the shadowed UsbManager reports that the app holds permission
        // for the board.
        shadowOf(app.getSystemService(android.hardware.usb.UsbManager.class)).addOrUpdateUsbDevice(board, permitted);
        // The attach broadcast carries the device the way Android sends it, so receivers
        // registered by the app see it; the idle lets them run.
        app.sendBroadcast(new android.content.Intent(android.hardware.usb.UsbManager.ACTION_USB_DEVICE_ATTACHED)
                .putExtra(android.hardware.usb.UsbManager.EXTRA_DEVICE, board));
        idle(100);
        return board;
    }

    /** Stands for the user: presses OK on the modal dialog shown next, after typing the text. */
    static void answerNextDialog(String text) {
        // The answer comes from another thread because the call that shows a modal dialog does not
        // return until the dialog is closed. After 300 ms of real time the thread posts to the
        // main looper, which runs the post when it next processes messages.
        new Thread(() -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return;
            }
            new android.os.Handler(Looper.getMainLooper()).post(() -> {
                android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
                ((android.widget.EditText) shadowOf(dialog).getView()).setText(text);
                // Whichever dialog was shown last gets the text, so the dialog has to be open by
                // then and its view must be an EditText.
                dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            });
        }).start();
    }

    /** Taps the view, pauses the activity that holds it and builds the activity that it started. */
    static <T extends android.app.Activity> ActivityController<T> open(ActivityController<?> from, android.view.View tap, Class<T> activity) {
        tap.performClick();
        from.pause();
        // The start may come from the activity or from the application context, so both shadows
        // are asked; a different target fails the assertion.
        android.content.Intent next = shadowOf(from.get()).getNextStartedActivity();
        if (next == null) next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertEquals(activity.getName(), next.getComponent().getClassName());
        // setup takes the started intent through create, start, post-create, resume and visible.
        ActivityController<T> c = Robolectric.buildActivity(activity, next).setup();
        idle(100);
        return c;
    }

    static ActivityController<main> start() throws Exception {
        // Statics are reset first, so each test sees a fresh process even though the JVM is
        // shared.
        newProcess();
        // starter is created and started before main, as Android does for the starter service.
        Robolectric.buildService(starter.class).create().startCommand(0, 1);
        ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
        idle(100);
        return c;
    }
}
