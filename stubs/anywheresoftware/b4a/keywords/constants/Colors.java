// Stand-in for B4A's Colors keyword: colour constants and ARGB.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = 0xFF000000, DarkGray = 0xFF444444, Gray = 0xFF888888, LightGray = 0xFFCCCCCC,
            White = 0xFFFFFFFF, Red = 0xFFFF0000, Green = 0xFF00FF00, Yellow = 0xFFFFFF00,
            Transparent = 0;

    public static int ARGB(int alpha, int r, int g, int b) {
        return (alpha << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
    }
}
