// Stand-in for B4A's GNSS library: the phone's GPS through LocationManager, raising
// <eventname>_LocationChanged(Location) and <eventname>_GnssStatus(Status).
package anywheresoftware.b4a.gnss;

import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class GNSS {
    private String eventName;
    private LocationManager manager;
    private LocationListener listener;
    private GnssStatus.Callback statusCallback;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(Locale.ROOT);
    }

    private LocationManager manager() {
        if (manager == null) manager = (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
        return manager;
    }

    public void Start(final BA ba, long minimumTime, float minimumDistance) {
        Stop();
        listener = new LocationListener() {
            public void onLocationChanged(Location location) {
                ba.raiseEvent(GNSS.this, eventName + "_locationchanged", AbsObjectWrapper.ConvertToWrapper(new LocationWrapper(), location));
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onProviderDisabled(String provider) {
            }
        };
        statusCallback = new GnssStatus.Callback() {
            @Override
            public void onSatelliteStatusChanged(GnssStatus status) {
                ba.raiseEvent(GNSS.this, eventName + "_gnssstatus", AbsObjectWrapper.ConvertToWrapper(new GnssStatusWrapper(), status));
            }
        };
        try {
            manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, minimumTime, minimumDistance, listener, Looper.getMainLooper());
            manager().registerGnssStatusCallback(statusCallback, BA.handler());
        } catch (SecurityException e) {
            BA.LogInfo("GNSS: no location permission: " + e.getMessage());
        }
    }

    public void Stop() {
        if (listener != null) manager().removeUpdates(listener);
        if (statusCallback != null) manager().unregisterGnssStatusCallback(statusCallback);
        listener = null;
        statusCallback = null;
    }
}
