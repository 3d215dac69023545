// Stand-in for B4A's XUI B4XCanvas: drawing on a bitmap shown as the background of a view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class B4XCanvas {
    private View view;
    private Bitmap bitmap;
    private Canvas canvas;

    public void Initialize(B4XViewWrapper target) {
        view = (View) target.getObject();
        bitmap = Bitmap.createBitmap(Math.max(1, target.getWidth()), Math.max(1, target.getHeight()), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    public B4XRect getTargetRect() {
        B4XRect r = new B4XRect();
        r.Initialize(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return r;
    }

    private static Paint paint(int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        return p;
    }

    public void DrawBitmap(Bitmap b, B4XRect dest) {
        canvas.drawBitmap(b, null, dest.rect, new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
    }

    public void DrawPath(B4XPath path, int color, boolean filled, float strokeWidth) {
        canvas.drawPath(path.path, paint(color, filled, strokeWidth));
    }

    public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Object align) {
        Paint p = textPaint(font);
        p.setColor(color);
        p.setTextAlign((Paint.Align) align);
        canvas.drawText(text, x, y, p);
    }

    private static Paint textPaint(B4XViewWrapper.B4XFont font) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(font.typeface);
        p.setTextSize(font.size * BA.applicationContext.getResources().getDisplayMetrics().scaledDensity);
        return p;
    }

    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        Rect bounds = new Rect();
        textPaint(font).getTextBounds(text, 0, text.length(), bounds);
        B4XRect r = new B4XRect();
        r.Initialize(0, bounds.top, bounds.width(), bounds.top + bounds.height());
        return r;
    }

    public void ClearRect(B4XRect r) {
        Paint p = new Paint();
        p.setXfermode(new android.graphics.PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(r.rect, p);
    }

    public void ClipPath(B4XPath path) {
        canvas.clipPath(path.path);
    }

    public void Invalidate() {
        view.invalidate();
    }

    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    public void Release() {
        canvas = null;
    }

    public static class B4XRect {
        final RectF rect = new RectF();

        public void Initialize(float left, float top, float right, float bottom) {
            rect.set(left, top, right, bottom);
        }

        public float getLeft() {
            return rect.left;
        }

        public float getTop() {
            return rect.top;
        }

        public float getRight() {
            return rect.right;
        }

        public float getBottom() {
            return rect.bottom;
        }

        public float getWidth() {
            return rect.width();
        }

        public float getHeight() {
            return rect.height();
        }

        public float getCenterX() {
            return rect.centerX();
        }

        public float getCenterY() {
            return rect.centerY();
        }
    }

    public static class B4XPath {
        final Path path = new Path();

        public B4XPath InitializeRoundedRect(B4XRect r, float cornerRadius) {
            path.reset();
            path.addRoundRect(r.rect, cornerRadius, cornerRadius, Path.Direction.CW);
            return this;
        }
    }
}
