package ir.sylavio.retrofit;

import anywheresoftware.b4a.BA;

import rx.Observable;

/**
 * An rx Observable from a service method (Retrofit.NewRequest2), kept for the caller to subscribe.
 */
@BA.ShortName("Amir_Observable")
public class myObservable {
	Observable Observable;
	
	public myObservable Initialize(Observable o)
	{
		Observable = o;
		return this;
	}
}
