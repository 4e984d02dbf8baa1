/*
 * Wraps another okhttp RequestBody and passes its content type, content length and writing through
 * unchanged, so sending this body sends exactly the wrapped one.
 */
package ir.sylavio.retrofit;

import anywheresoftware.b4a.BA;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * The request body of Retrofit.Upload2: it sends the body it wraps.
 */
@BA.ShortName("Amir_ProgressRequestBody")
public class ProgressRequestBodyObservable extends RequestBody {
	/**
	 * Supplied at construction; every call this class receives goes straight to it.
	 */
	private final RequestBody body;
	
	public ProgressRequestBodyObservable(RequestBody body)
	{
		this.body = body;
	}
	
	@Override
	public MediaType contentType()
	{
		return body.contentType();
	}
	
	@Override
	public long contentLength() throws IOException
	{
		return body.contentLength();
	}
	
	@Override
	public void writeTo(BufferedSink sink) throws IOException
	{
		body.writeTo(sink);
	}
}
