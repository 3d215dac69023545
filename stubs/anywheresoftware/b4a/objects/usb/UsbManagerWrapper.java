// Stand-in for B4A's UsbManager: the USB devices attached to the phone.
package anywheresoftware.b4a.objects.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class UsbManagerWrapper {
    private UsbManager manager;

    public void Initialize() {
        manager = (UsbManager) BA.applicationContext.getSystemService(Context.USB_SERVICE);
    }

    public UsbDeviceWrapper[] GetDevices() {
        java.util.ArrayList<UsbDeviceWrapper> r = new java.util.ArrayList<UsbDeviceWrapper>();
        for (UsbDevice d : manager.getDeviceList().values()) r.add(AbsObjectWrapper.ConvertToWrapper(new UsbDeviceWrapper(), d));
        return r.toArray(new UsbDeviceWrapper[0]);
    }

    public static class UsbDeviceWrapper extends AbsObjectWrapper<UsbDevice> {
    }
}
