// Stand-in for B4A's RuntimePermissions: runtime permission checks and requests, and the app's own
// folder on external storage.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public static final String PERMISSION_ACCESS_FINE_LOCATION = android.Manifest.permission.ACCESS_FINE_LOCATION;

    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks the user; the activity raises Activity_PermissionResult(Permission, Result). */
    public void CheckAndRequest(final BA ba, final String permission) {
        if (Check(permission) || ba.activity == null) {
            BA.handler().post(new Runnable() {
                public void run() {
                    ba.raiseEvent(null, "activity_permissionresult", permission, Check(permission));
                }
            });
        } else {
            ba.activity.requestPermissions(new String[] {permission}, 1);
        }
    }

    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File dir = BA.applicationContext.getExternalFilesDir(null);
        if (dir == null) dir = BA.applicationContext.getFilesDir();
        java.io.File d = new java.io.File(dir, subFolder);
        d.mkdirs();
        return d.toString();
    }
}
