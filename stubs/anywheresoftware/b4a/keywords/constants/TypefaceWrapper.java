// Stand-in for B4A's Typeface keyword: typefaces from the assets and the icon fonts.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface SANS_SERIF = Typeface.SANS_SERIF;
    private static Typeface fontAwesome, materialIcons;

    public static Typeface LoadFromAssets(String fileName) {
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
    }

    public static Typeface getFONTAWESOME() {
        if (fontAwesome == null) fontAwesome = LoadFromAssets("b4x_fontawesome.otf");
        return fontAwesome;
    }

    public static Typeface getMATERIALICONS() {
        if (materialIcons == null) materialIcons = LoadFromAssets("b4x_materialicons.ttf");
        return materialIcons;
    }
}
