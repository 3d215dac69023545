// Stand-in for B4A's Gravity keyword: android.view.Gravity values.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int LEFT = 3, CENTER_HORIZONTAL = 1, CENTER_VERTICAL = 16, CENTER = 17, FILL = 119;
}
