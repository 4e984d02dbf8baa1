// Stand-in for the B4A constants class Colors.
package anywheresoftware.b4a.keywords.constants;

/**
 * Fewer constants than the B4A Colors class, which also has Blue, Green and Gray.
 */
public class Colors {
    public static final int Black = 0xFF000000;
    public static final int White = 0xFFFFFFFF;
    public static final int Red = 0xFFFF0000;
    public static final int Yellow = 0xFFFFFF00;
    public static final int Transparent = 0;

    public static int ARGB(int alpha, int r, int g, int b) {
        return (alpha << 24) | (r << 16) | (g << 8) | b;
    }
}
