/*
 * Runs one Retrofit call on an AsyncTask background thread. The constructor captures the call's
 * name, event name, URL, positional arguments and Retrofit instance. doInBackground then picks the
 * matching Retrofit method by name and casts each array entry to the type that method takes. The
 * String result is always null, so callers read the call's return value from LastAsyncRequest once
 * the task has run.
 */
package ir.sylavio.retrofit;

import android.os.AsyncTask;

import anywheresoftware.b4a.BA;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Runs one Retrofit call off the UI thread. The call is chosen by Method, and its return value is
 * kept in LastAsyncRequest.
 */
@BA.Hide
@SuppressWarnings("unused")
public class Async extends AsyncTask<String, Integer, String> {

    /**
     * Method selects the branch in doInBackground. If it matches none of the names there, no call
     * is made and LastAsyncRequest keeps its previous value.
     */
    public String Method, EventName, Url;
    public Retrofit retrofit;
    /**
     * Positional arguments whose layout depends on Method; e.g. "form" takes a Map at 0 and a
     * Boolean at 1, while "download3" takes three Strings, with the URL passed to Retrofit between
     * the first and the second.
     */
    public Object[] params;
    public Object LastAsyncRequest;

    public Async(String Method, String EventName, String Url, Object[] params, Retrofit retrofit) {
        super();
        // Interning lets doInBackground compare with == against string literals, which are
        // interned; otherwise a name built at runtime, such as by toLowerCase, would match no
        // branch. Names must be lowercase exactly as listed there, and a null Method throws here.
        this.Method = Method.intern();
        this.EventName = EventName;
        this.params = params;
        this.Url = Url;
        this.retrofit = retrofit;
    }

    @Override
    protected String doInBackground(String... params) {
        if (Method == "post") {
            LastAsyncRequest = retrofit.Post(EventName, Url, (Map) this.params[0]);
        } else if (Method == "get") {
            LastAsyncRequest = retrofit.Get(EventName, Url, (Map) this.params[0]);
        } else if (Method == "put") {
            LastAsyncRequest = retrofit.Put(EventName, Url, (Map) this.params[0]);
        } else if (Method == "patch") {
            LastAsyncRequest = retrofit.Patch(EventName, Url, (Map) this.params[0]);
        } else if (Method == "delete") {
            LastAsyncRequest = retrofit.Delete(EventName, Url, (Map) this.params[0]);
        } else if (Method == "body") {
            LastAsyncRequest = retrofit.Body(EventName, Url, this.params[0]);
        } else if (Method == "form") {
            LastAsyncRequest = retrofit.Form(EventName, Url, (Map) this.params[0], (Boolean) this.params[1]);
        } else if (Method == "download") {
            // Plain download, downloadmin and the advanced variants read no entries from params,
            // so any array, even an empty one, works for them.
            LastAsyncRequest = retrofit.Download(EventName, Url);
        } else if (Method == "download2") {
            LastAsyncRequest = retrofit.Download2(EventName, Url, (String) this.params[0]);
        } else if (Method == "download3") {
            LastAsyncRequest = retrofit.Download3(EventName, (String) this.params[0], Url, (String) this.params[1], (String) this.params[2]);
        } else if (Method == "downloadmin") {
            LastAsyncRequest = retrofit.DownloadMin(EventName, Url);
        } else if (Method == "downloadmin2") {
            LastAsyncRequest = retrofit.DownloadMin2(EventName, Url, (String) this.params[0]);
        } else if (Method == "downloadmin3") {
            LastAsyncRequest = retrofit.DownloadMin3(EventName, (String) this.params[0], Url, (String) this.params[1], (String) this.params[2]);
        } else if (Method == "advanceddownloadstring") {
            LastAsyncRequest = retrofit.AdvancedDownloadString(EventName, Url);
        } else if (Method == "advanceddownloadfile") {
            LastAsyncRequest = retrofit.AdvancedDownloadFile(EventName, Url);
        } else if (Method == "advanceddownloadbitmap") {
            LastAsyncRequest = retrofit.AdvancedDownloadBitmap(EventName, Url);
        } else if (Method == "upload") {
            LastAsyncRequest = retrofit.Upload(EventName, Url, (RequestBody) this.params[0]);
        } else if (Method == "upload2") {
            LastAsyncRequest = retrofit.Upload2(EventName, Url, (ProgressRequestBodyObservable) this.params[0]);
        } else if (Method == "uploadfile") {
            LastAsyncRequest = retrofit.UploadFile(EventName, Url, (RequestBody) this.params[0]);
        } else if (Method == "uploadfile2") {
            LastAsyncRequest = retrofit.UploadFile2(EventName, Url, (RequestBody) this.params[0], (MultipartBody.Part) this.params[1]);
        } else if (Method == "uploadfiles") {
            LastAsyncRequest = retrofit.UploadFiles(EventName, Url, (Map) this.params[0]);
        } else if (Method == "uploadfilewithpartmap") {
            LastAsyncRequest = retrofit.UploadFileWithPartMap(EventName, Url, (Map) this.params[0], (MultipartBody.Part) this.params[1]);
        } else if (Method == "uploadimage") {
            LastAsyncRequest = retrofit.UploadImage(EventName, Url, (String) this.params[0], (String) this.params[1]);
        }
        return null;
    }
}
