package ir.sylavio.retrofit;

import anywheresoftware.b4a.BA;

import java.net.Proxy;
import java.util.List;

/**
 * The proxies that a B4A proxy selector (Bulder.ProxySelector) returns for a URI.
 */
@BA.ShortName("Amir_ProxySelectorList")
public class Amir_ProxySelectorList {
	public List<Proxy> p;
}
