// Stand-in for B4A's XUI B4XView: any Android view seen through one cross-platform API, with the
// XUI helper, fonts and bitmaps.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View view() {
        return (View) getObject();
    }

    private TextView text() {
        return (TextView) getObject();
    }

    private ViewGroup group() {
        return (ViewGroup) getObject();
    }

    private ConcreteViewWrapper vw() {
        ConcreteViewWrapper c = new ConcreteViewWrapper();
        c.setObject(view());
        return c;
    }

    public int getLeft() {
        return vw().getLeft();
    }

    public int getTop() {
        return vw().getTop();
    }

    public int getWidth() {
        return vw().getWidth();
    }

    public int getHeight() {
        return vw().getHeight();
    }

    public void setLeft(int v) {
        vw().setLeft(v);
    }

    public void setTop(int v) {
        vw().setTop(v);
    }

    public void setWidth(int v) {
        vw().setWidth(v);
    }

    public void setHeight(int v) {
        vw().setHeight(v);
    }

    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        vw().SetLayout(left, top, width, height);
    }

    public boolean getVisible() {
        return vw().getVisible();
    }

    public void setVisible(boolean v) {
        vw().setVisible(v);
    }

    public boolean getEnabled() {
        return view().isEnabled();
    }

    public void setEnabled(boolean v) {
        view().setEnabled(v);
    }

    public Object getTag() {
        return view().getTag();
    }

    public void setTag(Object tag) {
        view().setTag(tag);
    }

    public void setAlpha(float alpha) {
        view().setAlpha(alpha);
    }

    public void SetAlphaAnimated(int duration, float alpha) {
        view().setAlpha(alpha);
    }

    public void SetRotationAnimated(int duration, float degrees) {
        view().setRotation(degrees);
    }

    public void BringToFront() {
        vw().BringToFront();
    }

    public void RemoveViewFromParent() {
        vw().RemoveView();
    }

    public B4XViewWrapper getParent() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), view().getParent());
    }

    public int getColor() {
        Drawable d = view().getBackground();
        if (d instanceof ColorDrawable) return ((ColorDrawable) d).getColor();
        if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) return ((GradientDrawable) d).getColor().getDefaultColor();
        return 0;
    }

    public void setColor(int color) {
        Drawable d = view().getBackground();
        if (d instanceof GradientDrawable) ((GradientDrawable) d).setColor(color);
        else view().setBackground(new ColorDrawable(color));
    }

    public void SetColorAnimated(int duration, int fromColor, int toColor) {
        setColor(toColor);
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(color);
        g.setStroke(borderWidth, borderColor);
        g.setCornerRadius(cornerRadius);
        view().setBackground(g);
    }

    public void SetBitmap(Bitmap bitmap) {
        if (view() instanceof ImageView) ((ImageView) view()).setImageBitmap(bitmap);
        else view().setBackground(new BitmapDrawable(view().getResources(), bitmap));
    }

    public B4XBitmapWrapper Snapshot() {
        View v = view();
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), b);
    }

    public String getText() {
        return String.valueOf(text().getText());
    }

    public void setText(CharSequence s) {
        text().setText(s);
    }

    public int getTextColor() {
        return text().getCurrentTextColor();
    }

    public void setTextColor(int color) {
        text().setTextColor(color);
    }

    public float getTextSize() {
        return text().getTextSize() / text().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float size) {
        text().setTextSize(size);
    }

    public B4XFont getFont() {
        return B4XFont.of(text().getTypeface(), getTextSize());
    }

    public void setFont(B4XFont font) {
        text().setTypeface(font.typeface);
        text().setTextSize(TypedValue.COMPLEX_UNIT_SP, font.size);
    }

    /** Vertical TOP, CENTER or BOTTOM and horizontal LEFT, CENTER or RIGHT. */
    public void SetTextAlignment(String vertical, String horizontal) {
        int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        text().setGravity(v | h);
    }

    public void AddView(View v, int left, int top, int width, int height) {
        group().addView(v, new BALayout.LayoutParams(left, top, width, height));
    }

    public B4XViewWrapper GetView(int index) {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), group().getChildAt(index));
    }

    public int getNumberOfViews() {
        return group().getChildCount();
    }

    public void RemoveAllViews() {
        group().removeAllViews();
    }

    public BA.IterableList GetAllViewsRecursive() {
        ArrayList<Object> all = new ArrayList<Object>();
        PanelWrapper.collect(group(), all);
        List l = new List();
        l.setObject(all);
        return l;
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layoutFile, ba, group());
    }

    public static class B4XFont {
        Typeface typeface;
        float size;

        static B4XFont of(Typeface t, float size) {
            B4XFont f = new B4XFont();
            f.typeface = t;
            f.size = size;
            return f;
        }

        public float getSize() {
            return size;
        }

        public boolean getIsInitialized() {
            return typeface != null;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public double getWidth() {
            return getObject().getWidth();
        }

        public double getHeight() {
            return getObject().getHeight();
        }

        public float getScale() {
            return 1f;
        }

        public B4XBitmapWrapper Crop(int left, int top, int width, int height) {
            return AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), Bitmap.createBitmap(getObject(), left, top, width, height));
        }
    }

    public static class XUI {
        public static final int Color_White = 0xFFFFFFFF, Color_Transparent = 0;

        public static int Color_ARGB(int a, int r, int g, int b) {
            return anywheresoftware.b4a.keywords.constants.Colors.ARGB(a, r, g, b);
        }

        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject());
        }

        public static B4XFont CreateFont(Typeface typeface, float size) {
            return B4XFont.of(typeface, size);
        }

        public static B4XFont CreateFont2(B4XFont font, float size) {
            return B4XFont.of(font.typeface, size);
        }

        public static B4XFont CreateDefaultFont(float size) {
            return B4XFont.of(Typeface.DEFAULT, size);
        }

        public static B4XFont CreateDefaultBoldFont(float size) {
            return B4XFont.of(Typeface.DEFAULT_BOLD, size);
        }

        public static B4XFont CreateFontAwesome(float size) {
            return B4XFont.of(TypefaceWrapper.getFONTAWESOME(), size);
        }

        public static B4XFont CreateMaterialIcons(float size) {
            return B4XFont.of(TypefaceWrapper.getMATERIALICONS(), size);
        }

        public static String getDefaultFolder() {
            return BA.applicationContext.getFilesDir().toString();
        }

        public static float getScale() {
            return BA.applicationContext.getResources().getDisplayMetrics().density;
        }

        public static boolean SubExists(BA ba, Object target, String sub, int numberOfArguments) {
            return Common.SubExists(ba, target, sub);
        }
    }
}
