// Stand-in for B4A's RuntimePermissions: the app's own folder on external storage.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File dir = BA.applicationContext.getExternalFilesDir(null);
        if (dir == null) dir = BA.applicationContext.getFilesDir();
        java.io.File d = new java.io.File(dir, subFolder);
        d.mkdirs();
        return d.toString();
    }
}
