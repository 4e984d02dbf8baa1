package ir.sylavio.retrofit;

import anywheresoftware.b4a.BA;

import javax.net.ssl.SSLSession;

/**
 * The SSL session handed to a B4A host name verifier (Bulder.addHostnameVerifier2).
 */
@BA.ShortName("Amir_SSLSession")
public class Amir_SSLSession {
	SSLSession Session;
	
	public void InitializeR(SSLSession s)
	{
		Session = s;
	}
}
