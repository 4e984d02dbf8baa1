// Stand-in for the B4A HttpUtils2 service module: the modules only declare a field of this type,
// and main runs its process globals.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
    public static String _process_globals() throws Exception {
        return "";
    }
}
