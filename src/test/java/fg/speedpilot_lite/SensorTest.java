/*
 * Runs the wheel sensor links against Robolectric's Bluetooth and USB shadows. The setup pairs one
 * device named HC-06. connect starts the app with the adapter on, taps the Bluetooth button and,
 * after the BLE scan period, answers classic discovery with that device until the link is up. send
 * writes text into the socket's input as if the sensor had sent it, and received collects what the
 * app wrote until a given text appears. The tests cover pulse counting with the start and stop
 * signal, message parsing, switching the adapter on first, and the USB board from permission to
 * detach.
 */
package fg.speedpilot_lite;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.view.View;

import java.io.InputStream;
import java.util.Collections;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wheel sensor: an HC-06 over classic Bluetooth, and a USB board, on Robolectric's shadows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SensorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BluetoothAdapter adapter;
    private BluetoothDevice sensor;
    private ActivityController<main> controller;
    private main m;

    @Before
    public void bondedSensor() throws Exception {
        adapter = App.bluetooth();
        sensor = adapter.getRemoteDevice("00:14:03:05:59:A1");
        shadowOf(sensor).setName("HC-06");
        shadowOf(adapter).setBondedDevices(Collections.singleton(sensor));
    }

    private void startWithWheelSensor(boolean adapterOn) throws Exception {
        // Only the adapter state differs between tests: on for an immediate search, off to test
        // switching it on first.
        shadowOf(adapter).setEnabled(adapterOn);
        controller = App.start();
        m = controller.get();
        App.measureWith(controller, 1);
    }

    private void tapBluetoothButton() {
        ((View) m._pnlstatusleiste.GetView(0).getObject()).performClick();
        App.idle(100);
    }

    private BluetoothSocket socket() throws Exception {
        // The shadow hands out one socket per device, so this reaches the socket the app
        // connected; a second connection needs that socket cleared first.
        return sensor.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }

    private void send(String text) throws Exception {
        // The feeder makes the bytes readable on the socket's input stream, as if the sensor had
        // sent them.
        shadowOf(socket()).getInputStreamFeeder().write(text.getBytes("UTF-8"));
    }

    /** What the app has written to the sensor, once it holds the text. */
    private static String received(InputStream sink, String text) throws Exception {
        StringBuilder s = new StringBuilder();
        App.until(() -> {
            try {
                while (sink.available() > 0) s.append((char) sink.read());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // The text builds up over several polls, so a command split across writes is still
            // found.
            return s.indexOf(text) >= 0;
        });
        return s.toString();
    }

    /** The sensor is found by the classic search after the BLE scan found none, and connected. */
    private void connect() throws Exception {
        startWithWheelSensor(true);
        search();
    }

    private void search() throws Exception {
        tapBluetoothButton();
        // Just over five seconds passes the BLE scan, so classic discovery is running when the
        // device is reported.
        App.idle(5100);
        assertTrue(starter._clsbleorbt._bluetoothadmin.IsDiscovering());
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, sensor));
        // The found device and the finished broadcast let the app pick the sensor and connect, and
        // App.until waits for the link.
        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        App.until(() -> starter._clsbleorbt._bluetooth.connected);
        App.idle(100);
    }

    @Test
    public void bluetoothSensorPulsesGiveTheTripDistance() throws Exception {
        connect();
        assertTrue(m._imgbluetoothinfo.getVisible());
        // the wheel factor and the version request go out once the link is up, then the polls
        String out = received(shadowOf(socket()).getOutputStreamSink(), "2v");
        assertTrue(out, out.startsWith("5<1.82v"));
        // "0" is the time signal: the first one starts the measurement and the next one stops it.
        send("0");
        App.until(() -> starter._ismeasuring);
        for (int i = 0; i < 100; i++) send("+");
        // 100 pulses reach 180 m, so each step is 1.8 m and the meter shows 0.180 km.
        App.until(() -> starter._tripdistance >= 180);
        App.idle(1000);
        assertEquals(100 * starter._distancestep, starter._tripdistance, 1e-9);
        assertEquals("0.180", m._lbltachostand.getText());
        assertTrue(starter._averagespeed > 0);
        assertEquals(Common.NumberFormat2(starter._timedeviation, 1, 0, 0, false), m._lbldeviationtime.getText());
        // the next time signal stops the measurement
        send("0");
        App.until(() -> !starter._ismeasuring);
        // A pulse sent after the stop leaves the distance at 180 m.
        send("+");
        App.idle(200);
        assertEquals(180, starter._tripdistance, 1e-9);
        tapBluetoothButton();
        // The second tap ends the link and hides the Bluetooth icon.
        assertFalse(starter._clsbleorbt._isbtactive());
        assertFalse(m._imgbluetoothinfo.getVisible());
        // a second connection counts again, on a new socket as on a device
        ReflectionHelpers.setStaticField(ShadowBluetoothDevice.class, "bluetoothSocket", null);
        search();
        send("0");
        App.until(() -> starter._ismeasuring);
        send("+");
        App.until(() -> starter._tripdistance > 0);
        // Only one pulse is sent on the new link, so the distance equals one step.
        assertEquals(starter._distancestep, starter._tripdistance, 1e-9);
    }

    @Test
    public void sensorMessagesFollowTheirParsingRules() throws Exception {
        connect();
        received(shadowOf(socket()).getOutputStreamSink(), "2v");
        // Start is pressed by hand because this test sends no time signal.
        m._tbtnstart.getObject().performClick();
        // "*": one distance step, and the value; a frame split over two reads is joined
        send("6*1");
        App.idle(200);
        // The second read completes the frame: its value, 12.5, becomes the traveled distance, and
        // one step is added.
        send("2.5");
        App.until(() -> starter._tripdistance > 0);
        assertEquals(starter._distancestep, starter._tripdistance, 1e-9);
        assertEquals(12.5, starter._clsbleorbt._bluetooth.getTraveledDistance(), 0);
        // what the parser can't read changes nothing, and the next pulse still counts
        send("x*");
        App.idle(200);
        send("+");
        // Waiting for more than 1.5 steps, above 2.7 m, catches the "+" pulse; a total of exactly
        // two steps shows that "x*" added none.
        App.until(() -> starter._tripdistance > 1.8 * 1.5);
        assertEquals(2 * starter._distancestep, starter._tripdistance, 1e-9);
        // a version above 1 asks for the sensor quantity and switches to framed polling
        send("3v2");
        String out = received(shadowOf(socket()).getOutputStreamSink(), "21");
        // The reply to version 2 contains both the quantity request "3s1" and the polling text
        // "21".
        assertTrue(out, out.contains("3s1"));
        // the battery message of a sensor is shown
        starter._clsbleorbt._ble._asynctext_newtext("akku");
        assertEquals("The sensor's battery is low.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void withTheAdapterOffEnablingIsAskedFirst() throws Exception {
        startWithWheelSensor(false);
        tapBluetoothButton();
        assertEquals("Bluetooth is being switched on...", ShadowToast.getTextOfLatestToast());
        assertFalse(starter._clsbleorbt._bluetoothadmin.IsDiscovering());
        // After this state-change broadcast the BLE scan runs, and classic discovery follows once
        // the scan period has passed.
        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, 12));
        App.idle(100);
        assertTrue(starter._clsbleorbt._ble.scanning);
        App.idle(5100);
        assertTrue(starter._clsbleorbt._bluetoothadmin.IsDiscovering());
    }

    /** The system's answer to the app's permission request. */
    private void answerUsbPermission(UsbDevice board, boolean granted) {
        // The broadcast stands in for the system's permission answer and is limited to the app's
        // package.
        context.sendBroadcast(new Intent(context.getPackageName() + ".USB_PERMISSION").setPackage(context.getPackageName())
                .putExtra(UsbManager.EXTRA_DEVICE, board).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted));
        App.idle(100);
    }

    @Test
    public void usbSensorPulsesGiveTheTripUntilItIsDetached() throws Exception {
        startWithWheelSensor(true);
        UsbDevice board = App.attachUsbSensor(false);
        // the board is opened only once the user allows it
        answerUsbPermission(board, false);
        assertFalse(starter._felusb._isready);
        // The shadow must also hold the permission as granted, besides the broadcast that says so.
        shadowOf(context.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(board, true);
        answerUsbPermission(board, true);
        assertTrue(starter._felusb._isready);
        assertTrue(m._imgbluetoothinfo.getVisible());
        // Once the board is open, it gets the same opening text as the Bluetooth sensor, up to the
        // version request.
        assertTrue(received(shadowOf(starter._felusb._connection).getOutgoingDataStream(), "2v").startsWith("5<1.82v"));
        shadowOf(starter._felusb._connection).writeIncomingData("0\n".getBytes("UTF-8"));
        App.until(() -> starter._ismeasuring);
        StringBuilder pulses = new StringBuilder();
        // These lines end in CR LF, and the count still comes out at 100 pulses.
        for (int i = 0; i < 100; i++) pulses.append("+\r\n");
        shadowOf(starter._felusb._connection).writeIncomingData(pulses.toString().getBytes("UTF-8"));
        App.until(() -> starter._tripdistance >= 180);
        App.idle(200);
        assertEquals(100 * starter._distancestep, starter._tripdistance, 1e-9);
        assertEquals("0.180", m._lbltachostand.getText());
        // The board leaves the manager's list before the detach broadcast; after that the app
        // marks it not ready and hides the icon.
        shadowOf(context.getSystemService(UsbManager.class)).removeUsbDevice(board);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, board));
        App.idle(100);
        assertFalse(starter._felusb._isready);
        assertFalse(m._imgbluetoothinfo.getVisible());
    }
}
