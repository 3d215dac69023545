// Stand-in for the BitmapCreator library's path: lines from a starting point.
package b4a.example;

import android.graphics.Path;

import anywheresoftware.b4a.BA;

public class bcpath {
    final Path path = new Path();

    public void _initialize(BA ba, float x, float y) {
        path.reset();
        path.moveTo(x, y);
    }

    public void _lineto(float x, float y) {
        path.lineTo(x, y);
    }
}
