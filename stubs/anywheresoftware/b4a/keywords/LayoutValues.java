// Stand-in for B4A's LayoutValues: the screen values handed to designer scripts.
package anywheresoftware.b4a.keywords;

/**
 * Empty in this stub, unlike B4A's LayoutValues, which holds the width, height, scale and
 * approximate screen size.
 */
public class LayoutValues {
}
