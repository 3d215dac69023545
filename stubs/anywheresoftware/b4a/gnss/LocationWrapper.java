// Stand-in for B4A's GNSS Location: an android.location.Location.
package anywheresoftware.b4a.gnss;

import android.location.Location;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationWrapper extends AbsObjectWrapper<Location> {
    public void Initialize() {
        setObject(new Location("gps"));
    }

    public double getLatitude() {
        return getObject().getLatitude();
    }

    public void setLatitude(double v) {
        getObject().setLatitude(v);
    }

    public double getLongitude() {
        return getObject().getLongitude();
    }

    public void setLongitude(double v) {
        getObject().setLongitude(v);
    }

    public double getAltitude() {
        return getObject().getAltitude();
    }

    public void setAltitude(double v) {
        getObject().setAltitude(v);
    }

    public boolean getAltitudeValid() {
        return getObject().hasAltitude();
    }

    public float getAccuracy() {
        return getObject().getAccuracy();
    }

    public void setAccuracy(float v) {
        getObject().setAccuracy(v);
    }

    public float getSpeed() {
        return getObject().getSpeed();
    }

    public void setSpeed(float v) {
        getObject().setSpeed(v);
    }

    public long getTime() {
        return getObject().getTime();
    }

    public void setTime(long v) {
        getObject().setTime(v);
    }

    public float DistanceTo(Location other) {
        return getObject().distanceTo(other);
    }
}
