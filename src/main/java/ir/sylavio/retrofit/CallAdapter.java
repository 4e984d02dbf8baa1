package ir.sylavio.retrofit;

import anywheresoftware.b4a.BA;

/**
 * Hands a request's results to the B4A class given to Bulder.addCallAdapterFactory2: its subs
 * getevents(EventName) name the completed, next and error events, and oncompleted, onnext and
 * onerror give each event's arguments.
 */
@BA.Hide
public class CallAdapter {
	private final BA ba;
	
	public CallAdapter(BA ba)
	{
		this.ba = ba;
	}
	
	public String[] getEvents(Object Sender, String EventName)
	{
		return (String[]) ba.raiseEvent(Sender, "getevents", EventName);
	}
	
	public Object[] onCompleted(Object Sender, String EventName)
	{
		return (Object[]) ba.raiseEvent(Sender, "oncompleted", EventName);
	}
	
	public Object[] onNext(Object Sender, String EventName, Amir_ResponseBody ResponseBody)
	{
		return (Object[]) ba.raiseEvent(Sender, "onnext", EventName, ResponseBody);
	}
	
	public Object[] onError(Object Sender, String EventName, String Message)
	{
		return (Object[]) ba.raiseEvent(Sender, "onerror", EventName, Message);
	}
}
