// Stand-in for B4A's BLE2 library (BleManager2): scans, connects through GATT, reads, writes and
// subscribes to characteristics, raising StateChanged, DeviceFound, Connected, DataAvailable and
// Disconnected on the main looper.
package anywheresoftware.b4a.objects;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import java.util.ArrayDeque;
import java.util.Locale;
import java.util.UUID;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class BleManager2 {
    public static final int STATE_UNSUPPORTED = 1, STATE_POWERED_OFF = 4, STATE_POWERED_ON = 5;
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private BA ba;
    private String event;
    private BluetoothGatt gatt;
    private ScanCallback scan;
    private final ArrayDeque<BluetoothGattCharacteristic> toRead = new ArrayDeque<BluetoothGattCharacteristic>();
    private Map read;

    private void raise(final String sub, final Object... args) {
        BA.handler().post(new Runnable() {
            public void run() {
                ba.raiseEvent(BleManager2.this, event + sub, args);
            }
        });
    }

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        event = eventName.toLowerCase(Locale.ROOT);
        BluetoothAdapter a = Serial.adapter();
        raise("_statechanged", a == null ? STATE_UNSUPPORTED : a.isEnabled() ? STATE_POWERED_ON : STATE_POWERED_OFF);
    }

    public void Scan2(List serviceUuids, boolean allowDuplicates) {
        scan = new ScanCallback() {
            @Override
            public void onScanResult(int type, ScanResult r) {
                Map adv = new Map();
                adv.Initialize();
                raise("_devicefound", String.valueOf(r.getDevice().getName()), r.getDevice().getAddress(), adv, (double) r.getRssi());
            }
        };
        Serial.adapter().getBluetoothLeScanner().startScan(scan);
    }

    public void StopScan() {
        if (scan != null) Serial.adapter().getBluetoothLeScanner().stopScan(scan);
        scan = null;
    }

    public void Connect(String mac) {
        gatt = Serial.adapter().getRemoteDevice(mac).connectGatt(BA.applicationContext, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) g.discoverServices();
                else if (newState == BluetoothProfile.STATE_DISCONNECTED) raise("_disconnected");
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                List services = new List();
                services.Initialize();
                for (BluetoothGattService s : g.getServices()) services.Add(s.getUuid().toString());
                raise("_connected", services);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                read.Put(c.getUuid().toString(), c.getValue());
                readNext(c.getService().getUuid().toString());
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
                Map m = new Map();
                m.Initialize();
                m.Put(c.getUuid().toString(), value);
                raise("_dataavailable", c.getService().getUuid().toString(), m);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
                onCharacteristicChanged(g, c, c.getValue());
            }
        });
    }

    public void Disconnect() {
        if (gatt != null) gatt.disconnect();
    }

    private BluetoothGattCharacteristic characteristic(String service, String characteristic) {
        return gatt.getService(UUID.fromString(service)).getCharacteristic(UUID.fromString(characteristic));
    }

    /** Reads every readable characteristic of the service, then raises DataAvailable with all values. */
    public void ReadData(String service) {
        toRead.clear();
        read = new Map();
        read.Initialize();
        for (BluetoothGattCharacteristic c : gatt.getService(UUID.fromString(service)).getCharacteristics()) {
            if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0) toRead.add(c);
        }
        readNext(service);
    }

    private void readNext(String service) {
        if (toRead.isEmpty()) raise("_dataavailable", service, read);
        else gatt.readCharacteristic(toRead.poll());
    }

    public void SetNotify(String service, String characteristic, boolean notify) {
        BluetoothGattCharacteristic c = characteristic(service, characteristic);
        gatt.setCharacteristicNotification(c, notify);
        BluetoothGattDescriptor d = c.getDescriptor(CLIENT_CONFIG);
        if (d != null) {
            d.setValue(notify ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(d);
        }
    }

    public void WriteData(String service, String characteristic, byte[] data) {
        BluetoothGattCharacteristic c = characteristic(service, characteristic);
        c.setValue(data);
        gatt.writeCharacteristic(c);
    }
}
