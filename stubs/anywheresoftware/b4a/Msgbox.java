// Stand-in for the B4A runtime's Msgbox: the modal dialogs' state that activities reset.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean value) {
        isDismissing = value;
    }
}
