/*
 * Drives the app's Bluetooth sensor paths end to end on Robolectric shadows, with a fresh app and
 * an enabled adapter for each test. connectBle lets a simulated LE sensor advertise, taps the
 * status bar so the app scans and connects, then serves the FFE0 service with a notifiable FFE1
 * characteristic. notify injects text lines as characteristic changes, and the tests check how
 * each line type moves trip distance, target speed, freeze state, progress and the replies the app
 * writes. The third test takes the classic route: discovery, then an RFCOMM socket fed with NMEA
 * sentences, including a bad checksum and a link that drops and is rebuilt.
 */
package fg.speedpilot_lite;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.view.View;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** BLE sensors on Robolectric's LE scanner and GATT shadows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BleTest {
    /**
     * Short UUIDs FFE0 and FFE1 in the Bluetooth base UUID; the sensor offers this service, and
     * every notification in the tests comes through the characteristic.
     */
    private static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID CHARACTERISTIC = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private final Context context = RuntimeEnvironment.getApplication();
    private BluetoothAdapter adapter;
    private ActivityController<main> controller;
    private main m;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic characteristic;

    @Before
    public void startApp() throws Exception {
        adapter = App.bluetooth();
        // Enabled before App.start, so the adapter is already on when main starts.
        shadowOf(adapter).setEnabled(true);
        controller = App.start();
        m = controller.get();
    }

    /** A sensor with the FFE0 service advertises; the app scans, connects and subscribes. */
    private void connectBle(String name) throws Exception {
        BluetoothDevice sensor = adapter.getRemoteDevice("C8:FD:19:00:00:01");
        shadowOf(sensor).setName(name);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(sensor, null, -60, 0));
        ((View) m._pnlstatusleiste.GetView(0).getObject()).performClick();
        // 5.1 s of looper time lets the tasks the tap started run until the app opens a GATT to
        // the sensor; only then does the sensor have a GATT to fetch.
        App.idle(5100);
        gatt = shadowOf(sensor).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC, BluetoothGattCharacteristic.PROPERTY_READ
                | BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        // 0x2902 is the client characteristic configuration descriptor, which a client writes to
        // switch notifications on.
        characteristic.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        // Starts empty, so a read before the first notification returns no bytes.
        characteristic.setValue(new byte[0]);
        service.addCharacteristic(characteristic);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(characteristic);
        // Reports the link as connected to the app's GATT callback; the idle lets the app react.
        shadowOf(gatt).notifyConnection(sensor.getAddress());
        App.idle(100);
    }

    private void notify(String line) {
        // The newline ends the line, so each call delivers one complete message; 300 ms of looper
        // time lets the app handle it.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, (line + "\n").getBytes());
        App.idle(300);
    }

    @Test
    public void bleSensorMessagesReachTheirTargets() throws Exception {
        // 1 selects the wheel sensor for the measurement.
        App.measureWith(controller, 1);
        connectBle("FS Device");
        assertTrue(starter._clsbleorbt._isblereadyonly());
        assertTrue(m._imgbluetoothinfo.getVisible());
        // the time signal starts the measurement
        notify("b");
        assertTrue(starter._ismeasuring);
        // Two fields split by a semicolon: 300 replaces the trip distance and 12.5 becomes the
        // traveled distance.
        notify("s12.5;300");
        assertEquals(300, starter._tripdistance, 1e-9);
        assertEquals(12.5, starter._clsbleorbt._gettraveleddistance(), 0);
        // A comma decimal and a non-numeric field are rejected as a whole, so the trip distance
        // stays 300.
        notify("s12,5;x");
        assertEquals(300, starter._tripdistance, 1e-9);
        // A single field adds one distance step instead of setting the trip.
        notify("s7");
        assertEquals(300 + starter._distancestep, starter._tripdistance, 1e-9);
        // A 60 km/h entry is appended and the speed list rebuilt, so n has a next target to switch
        // to.
        main._speeditem next = new main._speeditem();
        next.Initialize();
        next.kmh = 60;
        starter._lsttimeandspeed.Add(next);
        main._fillspeedlist();
        notify("n");
        assertEquals(60, starter._targetspeed, 0);
        notify("r+");
        // r+ adds 10 m, as the jump from 300 to 310 plus the step shows.
        assertEquals(310 + starter._distancestep, starter._tripdistance, 1e-9);
        notify("z");
        assertTrue(main._isfrozen);
        notify("t40");
        assertTrue(m._pnlprogressbar.getVisible());
        assertEquals(40, m._progressbar.getProgress());
        // a sensor of version 3 gets the wheel factor and the sensor quantity
        notify("v3");
        // The reply is the version, then s and the sensor quantity, here 1.
        assertEquals("3s1", new String(shadowOf(gatt).getLatestWrittenBytes()));
        notify("dFS Trigger 2.1");
        // The text after d is shown as the message of a dialog.
        assertEquals("FS Trigger 2.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // a "v" followed by no digit carries no sensor quantity
        notify("dversion");
        assertEquals("1", starter._preferencemanager._getvalue("txtSensorQuantity"));
    }

    @Test
    public void gnssSensorLinesMeasureAsGpsFixes() throws Exception {
        connectBle("FS-H030+GNSS");
        // GNSS in the advertised name marks the device as a GNSS sensor.
        assertTrue(starter._clsbleorbt._ble.gnssDevice);
        // the sensor's GNSS takes over from the phone's
        assertFalse(starter._gps_on);
        // Start begins the measurement so the fixes count toward trip distance.
        m._tbtnstart.getObject().performClick();
        for (int i = 0; i < 6; i++) {
            // latitude, longitude, altitude, speed, accuracy, time, satellites: 20 m north each second
            notify(String.format(java.util.Locale.ROOT, "%.7f,11.5,500,20,200,1200%02d,8", 48.1 + i * 20 / 111195.0, i));
        }
        // A degree of latitude spans about 111195 m, so 20/111195 degrees is about 20 m; six fixes
        // give five 20 m steps, 100 m within 1 m. The times run 120000 to 120005, one second
        // apart.
        assertEquals(100, starter._tripdistance, 1);
        // 8 is the last field of each line.
        assertEquals(8, starter._usedsatellites);
    }

    private static String nmea(String body) {
        // XOR of every character between $ and *, written as two upper-case hex digits; body A
        // gives $A*41 followed by CR LF.
        int sum = 0;
        for (char c : body.toCharArray()) sum ^= c;
        return "$" + body + String.format("*%02X\r\n", sum);
    }

    @Test
    public void externalReceiverSentencesMeasureAsGpsFixesWithValidChecksums() throws Exception {
        BluetoothDevice receiver = adapter.getRemoteDevice("00:1B:DC:0F:2A:11");
        shadowOf(receiver).setName("GPS 10Hz");
        // Set directly before the tap; the tap then leads to the discovery whose broadcasts
        // follow.
        starter._clsbleorbt._usegpsdatafromble = true;
        ((View) m._pnlstatusleiste.GetView(0).getObject()).performClick();
        App.idle(100);
        // The found and finished broadcasts are the ones the platform sends during discovery;
        // after the finished one the app lists the devices found in a dialog.
        context.sendBroadcast(new android.content.Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, receiver));
        App.idle(100);
        context.sendBroadcast(new android.content.Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        App.idle(100);
        android.app.AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GPS 10Hz (00:1B:DC:0F:2A:11)", list.getListView().getAdapter().getItem(0).toString());
        shadowOf(list).clickOnItem(0);
        // Choosing the item starts the connection on another thread, so the test waits for the
        // connected flag.
        App.until(() -> starter._clsbleorbt._bluegps._connected);
        // 1101 is the Serial Port Profile UUID; the shadow returns the socket the app opened, and
        // bytes written to its feeder are what the app reads.
        java.io.PipedOutputStream feeder = shadowOf(receiver.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))).getInputStreamFeeder();
        m._tbtnstart.getObject().performClick();
        for (int i = 0; i < 6; i++) {
            // 29.16 knots times 1.852 is 54.0 km/h, so both speed fields agree with the shown 54.
            feeder.write(nmea("GPVTG,0.0,T,0.0,M,29.16,N,54.0,K,A").getBytes());
            feeder.flush();
            settle();
            // 20 m north each second; the sentence at 3 s has a wrong checksum and a position 1.8 km away
            String minutes = String.format(java.util.Locale.ROOT, "%07.4f", 6 + i * 20 / 1853.2 + (i == 3 ? 1 : 0));
            String gga = nmea("GPGGA,1200" + String.format("%02d", i) + ",48" + minutes + ",N,01130.0000,E,1,08,0.9,545.4,M,46.9,M,,");
            // Replacing the checksum with 00 makes the sentence invalid, so its 1.8 km jump must
            // not count; the other fixes still add up to 100 m.
            if (i == 3) gga = gga.substring(0, gga.indexOf('*') + 1) + "00\r\n";
            feeder.write(gga.getBytes());
            feeder.flush();
            settle();
        }
        assertEquals(100, starter._tripdistance, 1);
        // the knots field is the speed
        assertEquals("54", m._lblcurrentspeed.getText());
        // a dropped link closes its socket, and a new connection reads the new one
        feeder.close();
        App.until(() -> !starter._clsbleorbt._bluegps._connected);
        // Clearing the shadow's static socket makes the next createRfcommSocketToServiceRecord
        // return a new socket with a new feeder.
        org.robolectric.util.ReflectionHelpers.setStaticField(org.robolectric.shadows.ShadowBluetoothDevice.class, "bluetoothSocket", null);
        // Reconnects to the first listed device, the receiver.
        starter._clsbleorbt._bluegps._connectdevice(0);
        App.until(() -> starter._clsbleorbt._bluegps._connected);
        feeder = shadowOf(receiver.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))).getInputStreamFeeder();
        // 06.0648 minutes is the i = 6 position, 20 m past the last valid fix, so the trip grows
        // to 120.
        feeder.write(nmea("GPGGA,120006,4806.0648,N,01130.0000,E,1,08,0.9,545.4,M,46.9,M,,").getBytes());
        feeder.flush();
        settle();
        assertEquals(120, starter._tripdistance, 1);
    }

    private static void settle() throws InterruptedException {
        // Five rounds of 20 ms real sleep and 200 ms of looper time give the reader thread time to
        // deliver and the main looper time to process, 1 s of looper time per call.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            App.idle(200);
        }
    }
}
