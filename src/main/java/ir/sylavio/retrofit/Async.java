package ir.sylavio.retrofit;

import android.os.AsyncTask;

import anywheresoftware.b4a.BA;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Runs one Retrofit call off the UI thread. The call is chosen by Method, and its return value is
 * kept in LastAsycnRequest.
 */
@BA.Hide
@SuppressWarnings("unused")
public class Async extends AsyncTask<String, Integer, String> {

    /**
     * Method selects the branch in doInBackground. If it matches none of the names there, no call
     * is made and LastAsycnRequest keeps its previous value.
     */
    public String Method, EventName, Url;
    public Retrofit retrofit;
    /**
     * Positional arguments, cast per branch. A wrong type at any position throws
     * ClassCastException inside the background task.
     */
    public Object[] params;
    public Object LastAsycnRequest;

    public Async(String Method, String EventName, String Url, Object[] params, Retrofit retrofit) {
        super();
        this.Method = Method.intern();
        this.EventName = EventName;
        this.params = params;
        this.Url = Url;
        this.retrofit = retrofit;
    }

    @Override
    protected String doInBackground(String... params) {
        if (Method == "post") {
            LastAsycnRequest = retrofit.Post(EventName, Url, (Map) this.params[0]);
        } else if (Method == "get") {
            LastAsycnRequest = retrofit.Get(EventName, Url, (Map) this.params[0]);
        } else if (Method == "put") {
            LastAsycnRequest = retrofit.Put(EventName, Url, (Map) this.params[0]);
        } else if (Method == "patch") {
            LastAsycnRequest = retrofit.Patch(EventName, Url, (Map) this.params[0]);
        } else if (Method == "delete") {
            LastAsycnRequest = retrofit.Delete(EventName, Url, (Map) this.params[0]);
        } else if (Method == "body") {
            LastAsycnRequest = retrofit.Body(EventName, Url, this.params[0]);
        } else if (Method == "form") {
            // params[1] is read as a Boolean and passed to Form next to the map in params[0].
            LastAsycnRequest = retrofit.Form(EventName, Url, (Map) this.params[0], (Boolean) this.params[1]);
        } else if (Method == "download") {
            LastAsycnRequest = retrofit.Download(EventName, Url);
        } else if (Method == "download2") {
            LastAsycnRequest = retrofit.Download2(EventName, Url, (String) this.params[0]);
        } else if (Method == "download3") {
            // For the three-argument download variants, params[0] goes before Url, and params[1]
            // and params[2] go after it.
            LastAsycnRequest = retrofit.Download3(EventName, (String) this.params[0], Url, (String) this.params[1], (String) this.params[2]);
        } else if (Method == "downloadmin") {
            LastAsycnRequest = retrofit.DownloadMin(EventName, Url);
        } else if (Method == "downloadmin2") {
            LastAsycnRequest = retrofit.DownloadMin2(EventName, Url, (String) this.params[0]);
        } else if (Method == "downloadmin3") {
            LastAsycnRequest = retrofit.DownloadMin3(EventName, (String) this.params[0], Url, (String) this.params[1], (String) this.params[2]);
        } else if (Method == "advanceddownloadstring") {
            LastAsycnRequest = retrofit.AdvancedDownloadString(EventName, Url);
        } else if (Method == "advanceddownloadfile") {
            LastAsycnRequest = retrofit.AdvancedDownloadFile(EventName, Url);
        } else if (Method == "advanceddownloadbitmap") {
            LastAsycnRequest = retrofit.AdvancedDownloadBitmap(EventName, Url);
        } else if (Method == "upload") {
            LastAsycnRequest = retrofit.Upload(EventName, Url, (RequestBody) this.params[0]);
        } else if (Method == "upload2") {
            LastAsycnRequest = retrofit.Upload2(EventName, Url, (ProgressRequestBodyObservable) this.params[0]);
        } else if (Method == "uploadfile") {
            LastAsycnRequest = retrofit.UploadFile(EventName, Url, (RequestBody) this.params[0]);
        } else if (Method == "uploadfile2") {
            LastAsycnRequest = retrofit.UploadFile2(EventName, Url, (RequestBody) this.params[0], (MultipartBody.Part) this.params[1]);
        } else if (Method == "uploadfiles") {
            LastAsycnRequest = retrofit.UploadFiles(EventName, Url, (Map) this.params[0]);
        } else if (Method == "uploadfilewithpartmap") {
            LastAsycnRequest = retrofit.UploadFileWithPartMap(EventName, Url, (Map) this.params[0], (MultipartBody.Part) this.params[1]);
        } else if (Method == "uploadimage") {
            LastAsycnRequest = retrofit.UploadImage(EventName, Url, (String) this.params[0], (String) this.params[1]);
        }
        return null;
    }
}
