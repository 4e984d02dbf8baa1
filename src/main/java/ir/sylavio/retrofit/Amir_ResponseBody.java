package ir.sylavio.retrofit;

import anywheresoftware.b4a.BA;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * A response body for B4A. Its text can be read once only, so the first getString keeps it and
 * later calls return the same text.
 */
@BA.ShortName("Amir_ResponseBody")
public class Amir_ResponseBody {
	private ResponseBody body;
	private String text;
	
	public void InitializeR(ResponseBody body)
	{
		this.body = body;
		this.text = null;
	}
	
	public String getString() throws IOException
	{
		if (text == null)
			text = body.string();
		return text;
	}
}
