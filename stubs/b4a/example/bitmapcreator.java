// Stand-in for the BitmapCreator library: a bitmap of the given size with pixel access and simple
// shapes drawn on it.
package b4a.example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Draws through an Android Canvas onto an ARGB_8888 Bitmap whose sides are at least one pixel. A
 * filled shape in color 0 clears its pixels instead of painting, and _getbitmap returns an
 * immutable copy.
 */
public class bitmapcreator {
    public int _mwidth, _mheight;
    public B4XCanvas.B4XRect _targetrect;
    private Bitmap bitmap;
    private Canvas canvas;

    public static class _argbcolor {
        public boolean IsInitialized;
        public int a, r, g, b;

        public void Initialize() {
            IsInitialized = true;
            a = r = g = b = 0;
        }
    }

    public void _initialize(BA ba, int width, int height) {
        _mwidth = Math.max(1, width);
        _mheight = Math.max(1, height);
        bitmap = Bitmap.createBitmap(_mwidth, _mheight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        _targetrect = new B4XCanvas.B4XRect();
        _targetrect.Initialize(0, 0, _mwidth, _mheight);
    }

    /** Copies the bitmap, scaled to this creator's size. */
    public void _copypixelsfrombitmap(B4XViewWrapper.B4XBitmapWrapper source) {
        bitmap.eraseColor(0);
        canvas.drawBitmap(source.getObject(), null, new RectF(0, 0, _mwidth, _mheight), new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    public void _getargb(int x, int y, _argbcolor c) {
        int p = bitmap.getPixel(x, y);
        // Unsigned shift keeps alpha in 0 to 255: pixel 0x80FF0000 gives a = 128 and r = 255.
        c.a = p >>> 24;
        c.r = (p >> 16) & 0xFF;
        c.g = (p >> 8) & 0xFF;
        c.b = p & 0xFF;
    }

    public void _setargb(int x, int y, _argbcolor c) {
        bitmap.setPixel(x, y, (c.a << 24) | ((c.r & 0xFF) << 16) | ((c.g & 0xFF) << 8) | (c.b & 0xFF));
    }

    private static Paint paint(int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        if (color == 0 && filled) p.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
        return p;
    }

    private static RectF rect(B4XCanvas.B4XRect r) {
        return new RectF(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
    }

    public void _drawrect(B4XCanvas.B4XRect r, int color, boolean filled, int strokeWidth) {
        canvas.drawRect(rect(r), paint(color, filled, strokeWidth));
    }

    public void _drawrectrounded(B4XCanvas.B4XRect r, int color, boolean filled, int strokeWidth, int cornerRadius) {
        canvas.drawRoundRect(rect(r), cornerRadius, cornerRadius, paint(color, filled, strokeWidth));
    }

    public void _drawcircle(float x, float y, float radius, int color, boolean filled, int strokeWidth) {
        canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
    }

    public void _drawpath(bcpath path, int color, boolean filled, int strokeWidth) {
        canvas.drawPath(path.path, paint(color, filled, strokeWidth));
    }

    public B4XViewWrapper.B4XBitmapWrapper _getbitmap() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), bitmap.copy(Bitmap.Config.ARGB_8888, false));
    }

    public void _setbitmaptoimageview(B4XViewWrapper.B4XBitmapWrapper bmp, B4XViewWrapper imageView) {
        ((ImageView) imageView.getObject()).setImageBitmap(bmp.getObject());
    }
}
