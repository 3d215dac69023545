// Stand-in for B4A's DialogResponse keyword: the dialog button codes.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    /**
     * B4A also has NEGATIVE (-2), which this stub does not define.
     */
    public static final int POSITIVE = -1, CANCEL = -3;
}
