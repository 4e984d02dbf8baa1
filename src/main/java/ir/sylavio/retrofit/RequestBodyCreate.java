package ir.sylavio.retrofit;

import anywheresoftware.b4a.BA;

/**
 * Returned by Retrofit.getRB; B4A code reaches it by its short name.
 */
@BA.ShortName("RequestBodyCreate")
public class RequestBodyCreate {
}
