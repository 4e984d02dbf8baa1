/*
 * Carries the state and outcome of one request for B4A code through read-only getters. Other
 * classes in the package write the package-private fields. Obj holds the request's Subscription,
 * stored through SetRequestObject, which Unsubscribe and getIsUnsubscribed cast and use. Release
 * clears the state so the object can be reused.
 */
package ir.sylavio.retrofit;

import anywheresoftware.b4a.BA;

import rx.Subscription;

@SuppressWarnings("unused")
@BA.ShortName("Amir_RetrofitRequest")
public class Amir_RetrofitRequest {
	String EventName;
	boolean IsRunning,IsSuccess,IsComplete;
	int Type;
	Amir_ResponseBody ResponseBody;
	Object Sender,Obj;
	long StartTime,EndTime;
	String MethodName,Message,Url;
	
	public String getEventName()
	{
		return EventName;
	}
	
	public boolean getIsRunning()
	{
		return IsRunning;
	}
	
	public int getType()
	{
		return Type;
	}
	
	public Object getSender()
	{
		return Sender;
	}
	
	public boolean getIsSuccess()
	{
		return IsSuccess;
	}
	
	public boolean getIsComplete()
	{
		return IsComplete;
	}
	
	public String getMessage()
	{
		return Message;
	}
	
	public String getMethodName()
	{
		return MethodName;
	}
	
	public String getUrl()
	{
		return Url;
	}
	
	public Amir_ResponseBody getResponseBody()
	{
		return ResponseBody;
	}
	
	public void SetRequestObject(Object Object)
	{
		Obj=Object;
	}
	
	public long getEndTime()
	{
		return EndTime;
	}
	
	public long getStartTime()
	{
		return StartTime;
	}
	
	/**
	 * Elapsed time is EndTime minus StartTime, e.g. 1500 - 1200 = 300; before EndTime is set the
	 * result is zero or negative.
	 */
	public long getTime()
	{
		return EndTime-StartTime;
	}
	
	/**
	 * Strings go back to "" rather than null and numbers to zero; the tag set through setTag is
	 * left as it is.
	 */
	public void Release()
	{
		Amir_RetrofitDownloadRequest = null;
		EventName="";
		IsRunning=IsSuccess=IsComplete=false;
		Type=0;
		ResponseBody=null;
		Sender=Obj=null;
		StartTime=EndTime=0;
		MethodName=Message=Url="";
	}
	
	/**
	 * The argument is ignored; Obj must hold a Subscription, so before SetRequestObject or after
	 * Release the cast or call throws.
	 */
	public void Unsubscribe(Object Object)
	{
		((Subscription)Obj).unsubscribe();
	}
	
	public boolean getIsUnsubscribed()
	{
		return ((Subscription)Obj).isUnsubscribed();
	}
	 Amir_RetrofitDownloadRequest Amir_RetrofitDownloadRequest;
	/**
	 * DownloadRequest returns null until NewDLR creates the record, and again after Release.
	 */
	@BA.Hide
	public void NewDLR(){Amir_RetrofitDownloadRequest=new Amir_RetrofitDownloadRequest();}
	public Amir_RetrofitDownloadRequest DownloadRequest(){return Amir_RetrofitDownloadRequest;}
	public class Amir_RetrofitDownloadRequest {
		long Size;
		String Path,Name;
		public String getPath()
		{
		return Path;	
		}
		public String getName()
		{
			return Name;
		}
		public long getFileSize()
		{
			return Size;
		}
	}
	private Object myTag;
	public void setTag(Object Tag)
	{
		myTag=Tag;
	}
	public Object getTag()
	{
		return myTag;
	}

}
