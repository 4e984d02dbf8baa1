package ir.sylavio.retrofit;

import anywheresoftware.b4a.BA;

/**
 * Returned by Retrofit.getUtils; B4A code reaches it by its short name.
 */
@BA.ShortName("Amir_Utils")
public class Amir_Utils {
}
