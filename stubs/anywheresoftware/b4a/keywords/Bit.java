// Stand-in for B4A's Bit keyword.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int And(int a, int b) {
        return a & b;
    }

    public static int Or(int a, int b) {
        return a | b;
    }

    public static int Xor(int a, int b) {
        return a ^ b;
    }

    public static int UnsignedShiftRight(int n, int shift) {
        return n >>> shift;
    }

    public static String ToHexString(int n) {
        return Integer.toHexString(n);
    }
}
