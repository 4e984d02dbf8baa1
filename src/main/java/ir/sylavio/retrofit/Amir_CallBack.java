package ir.sylavio.retrofit;

import anywheresoftware.b4a.BA;

import retrofit2.Call;

/**
 * A retrofit Call from a service method (Retrofit.RequestWithCallback), kept for the caller.
 */
@BA.ShortName("Amir_CallBack")
public class Amir_CallBack {
	Call Call;
	
	public void Initialize(Call c)
	{
		Call = c;
	}
}
