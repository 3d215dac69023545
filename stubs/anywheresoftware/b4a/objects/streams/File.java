// Stand-in for B4A's File keyword: the app's folders (assets included) and file helpers.
package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class File {
    public static final String ASSETS_DIR = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS_DIR;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static boolean getExternalWritable() {
        return android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public static boolean Exists(String dir, String fileName) throws IOException {
        if (ASSETS_DIR.equals(dir)) {
            try {
                BA.applicationContext.getAssets().open(fileName).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    public static InputStream openInput(String dir, String fileName) throws IOException {
        if (ASSETS_DIR.equals(dir)) return BA.applicationContext.getAssets().open(fileName);
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = openInput(dirSource, fileSource);
                OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        return new String(ReadBytes(dir, fileName), StandardCharsets.UTF_8);
    }

    public static byte[] ReadBytes(String dir, String fileName) throws IOException {
        try (InputStream in = openInput(dir, fileName)) {
            return in.readAllBytes();
        }
    }

    public static void WriteBytes(String dir, String fileName, byte[] data) throws IOException {
        try (OutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
            out.write(data);
        }
    }

    /** Reads a file of key=value lines, as B4A's File.WriteMap writes it. */
    public static Map ReadMap(String dir, String fileName) throws IOException {
        Map m = new Map();
        m.Initialize();
        for (String line : ReadString(dir, fileName).split("\r?\n")) {
            // Only '=' splits a line and only '#' marks a comment here, and escaped characters
            // stay as written, whereas B4A reads this file as a Java properties file, which also
            // accepts ':' as a separator and '!' as a comment and unescapes the text.
            if (line.startsWith("#") || line.indexOf('=') < 0) continue;
            int i = line.indexOf('=');
            m.Put(line.substring(0, i).trim(), line.substring(i + 1).trim());
        }
        return m;
    }
}
