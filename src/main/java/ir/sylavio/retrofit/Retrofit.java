/*
 * Wraps Novate, Retrofit, OkHttp and RxJava into one B4A object, Amir_Retrofit, and turns each
 * network callback into named B4A events. Initialize, Initialize2 or Release builds one static
 * Novate client r, and one of them must run before any request. That client is shared by every
 * instance, by the cookie, cache and base-URL views, and by the static Amir_GetApiClass helpers.
 * Each standard request method snapshots Sender and RetrofitRequest, stamps the record as running,
 * starts the call, stores the handle in LastRequest and returns it. Its callbacks then go through
 * CallEvents, CallDone or their download variants before the sub named after EventName.
 * Unsubscribe and the Async helpers stop calls through those stored handles.
 */
package ir.sylavio.retrofit;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

import com.google.gson.Gson;
import com.tamic.novate.BaseSubscriber;
import com.tamic.novate.Novate;
import com.tamic.novate.callback.RxBitmapCallback;
import com.tamic.novate.callback.RxFileCallBack;
import com.tamic.novate.callback.RxStringCallback;
import com.tamic.novate.download.DownLoadCallBack;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

@BA.Author("SampleAuthor")
@BA.ShortName("Amir_Retrofit")
@BA.Version(2.49f)
public class Retrofit {
	/**
	 * Returns a fixed attribution string and reads no instance state, so it works before
	 * Initialize.
	 */
	public static String About()
	{
		return ("SampleAuthor");
	}
	
	/**
	 * Builder that r was last built from. Release rebuilds r from it, so Initialize or Initialize2
	 * must have set it first.
	 */
	private Novate.Builder bui;
    /**
     * Supplies per-call sub suffixes and argument arrays when CallAdapterE is true. CallEvents
     * reads index 0 of getEvents for completion, 1 for a result and 2 for an error.
     */
    @BA.Hide
	public CallAdapter CallAdapter;
    /**
     * Turns on the call-adapter events in CallEvents. Initialize copies it from the builder.
     */
    @BA.Hide
	public boolean CallAdapterE;
	
    /**
     * When true, CallDone and CallDoneD also raise one combined done sub per request, on top of
     * the other events.
     */
    @BA.Hide
	public boolean Single;
	
	/**
	 * Prefix of the global completion sub. With ComE set to Api and ComEb true, CallEvents looks
	 * for api_complete.
	 */
	@BA.Hide
	public String  ComE;
	/**
	 * Prefix of the global result sub, looked up as prefix plus _sucess in lowercase, for example
	 * api_sucess.
	 */
	@BA.Hide
	public String  SucE;
	/**
	 * Prefix of the global error sub, looked up as prefix plus _error. Both error kinds in
	 * CallEvents use it.
	 */
	@BA.Hide
	public String  ErrE;
	/**
	 * Prefix of the sub that CallDownloadEvents raises as prefix plus _downloadsucess when SucDEb
	 * is true.
	 */
	@BA.Hide
	public String  SucDE;
	/**
	 * Task most recently started by DoInBackground. UnsubscribeAsync and isUnsubscribedAsync fall
	 * back to it when they receive null.
	 */
	@BA.Hide
	public Async myAsync;
	
	/**
	 * B4A context used to look up subs, raise events and lowercase names with its culture ba.cul.
	 * Every request method needs it set.
	 */
	BA ba;
	/**
	 * Handle of the most recently started request; every request method overwrites it. Unsubscribe
	 * and isUnsubscribed act on it when given null, casting it to an rx Subscription.
	 */
	public Object LastRequest;
	/**
	 * Optional progress record. When it is non-null, request methods fill its start fields and the
	 * callbacks fill its outcome. Each method copies the reference at start, so assigning a new
	 * record later does not redirect calls already running.
	 */
	public Amir_RetrofitRequest RetrofitRequest;
	
	/**
	 * Gate for the global completion sub. It stays false unless Initialize copies true from the
	 * builder.
	 */
	@BA.Hide
	public boolean ComEb = false;
	/**
	 * Gate for the global result sub raised on type 2 in CallEvents.
	 */
	@BA.Hide
	public boolean SucEb = false;
	/**
	 * Gate for the global error sub, covering both error types.
	 */
	@BA.Hide
	public boolean ErrEb = false;
	/**
	 * Gate for the download-success sub in CallDownloadEvents. It starts false like the others.
	 */
	@BA.Hide
	public boolean SucDEb = false;
	
	
	/**
	 * Free value for B4A code; no method in this class reads it.
	 */
	public Object Tag = "Amir_Retrofit";
	/**
	 * Object passed as the sender of every raised event. Each request method reads it once at
	 * start, so a later change only affects later requests.
	 */
	public Object Sender = null;

	//for Novate
    @BA.Hide
	static public Novate r;
	
	
	/**
	 * Copies the event prefixes, the event flags, Single and the call-adapter settings from the
	 * builder held in r1.novateBuilder, then builds the shared client from it. Settings are read once here, so
	 * changing the builder afterwards has no effect until Release is called.
	 */
	public void Initialize(BA ba1, Bulder r1) {
		// ba must be set first, because every later step lowercases names with ba.cul and raises
		// events through it.
		ba = ba1;
		// Prefixes and gates are copied by value here, so later edits to the builder's fields do
		// not reach this instance's events.
		ComE = r1.novateBuilder.ComE2;
		SucE = r1.novateBuilder.SucE2;
		ErrE = r1.novateBuilder.ErrE2;
		ComEb = r1.novateBuilder.ComEb2;
		ErrEb = r1.novateBuilder.ErrEb2;
		SucEb = r1.novateBuilder.SucEb2;
		// Single decides whether CallDone and CallDoneD raise their combined done subs.
		Single = r1.novateBuilder.SingleEvent;
		
		// The adapter flag and the adapter object are copied together. CallEvents calls
		// CallAdapter whenever CallAdapterE is true, so a true flag needs a non-null adapter.
		CallAdapterE = r1.novateBuilder.CallAdapterE;
		CallAdapter = r1.novateBuilder.CallAdapter;
		// Keeps the builder so Release can rebuild the client from it without another Initialize.
		bui = r1.novateBuilder;
		// r is static, so this build replaces the client for every instance and for the static
		// helpers. Calls started afterwards from any instance use the new client.
		r=bui.build();
	}
	
	/**
	 * Rebuilds the shared client from the stored builder, picking up settings changed on it since
	 * Initialize, and returns this for chaining. Event prefixes and gates already copied into
	 * fields are not re-read.
	 */
	public Retrofit Release()
	{
		r=bui.build();
		return this;
	}

	/**
	 * Reports a non-download outcome. type 1 is completion, 2 a result, 3 an error raised in place
	 * with raiseEvent, and any other value an error raised through raiseEventFromDifferentThread.
	 * Each branch updates the record when present, then raises the global sub if its gate is on,
	 * then the call-adapter sub if CallAdapterE is on.
	 */
	private void CallEvents(Amir_RetrofitRequest RetrofitRequest,Object Sender,String EventName,String msg,Amir_ResponseBody ResponseBody,int type){
		// Completion carries no message or body. For type 1 the Type, Message, ResponseBody and
		// EndTime left by an earlier result or error stay in place.
		if(type!=1) {//not completed
			if (RetrofitRequest != null) {
				RetrofitRequest.Type = type;
				RetrofitRequest.EventName = EventName;
				RetrofitRequest.Sender = Sender;
				// Result callers pass the literal empty string, so a successful record gets
				// Message OK instead of an empty text.
				if (type == 2) {//successfully
					if (msg == "")
						RetrofitRequest.Message = "OK";
					else
						RetrofitRequest.Message = msg;
				}
				else RetrofitRequest.Message = msg;
				RetrofitRequest.ResponseBody = ResponseBody;
				// EndTime is taken when the result or error arrives, not when completion is
				// signalled.
				RetrofitRequest.EndTime = DateTime.getNow();
			}
		}
		
		if(type==1) {
			if(RetrofitRequest!=null){
				RetrofitRequest.IsComplete = true;
				RetrofitRequest.IsRunning = false;
			}
			
			// The global completion sub receives the request's EventName as the caller typed it,
			// not lowercased.
			if (ComEb) {
				String s = ComE.toLowerCase(ba.cul) + "_Complete".toLowerCase(ba.cul);
				if (ba.subExists(s))
					ba.raiseEvent(Sender, s, EventName);
			}

			// Adapter sub names are built from the lowercased EventName and the adapter's first
			// suffix. For EventName Login and suffixes Done, Data, Fail this gives login_done.
			// getEvents is called before subExists, so it must return at least three entries for
			// every EventName that reaches here.
			if (CallAdapterE) {
				String s = EventName.toLowerCase(ba.cul) + "_" + CallAdapter.getEvents(Sender, EventName)[0].toLowerCase(ba.cul);
				if (ba.subExists(s)) {
					Object[] ob= CallAdapter.onCompleted(Sender, EventName);
					// The adapter's onCompleted result becomes the sub's argument array, so the
					// adapter decides the parameters.
					ba.raiseEventFromDifferentThread(Sender, null, 0, s, true,ob);
				}	
			}
		}
		else if(type==2){
			// A result sets IsComplete as well as IsSuccess, so the record reads finished even
			// before a completion callback arrives.
			if(RetrofitRequest!=null){
				RetrofitRequest.IsSuccess = true;
				RetrofitRequest.IsRunning = false;
				RetrofitRequest.IsComplete = true;
			}
			
			if (SucEb) {
				// _Sucess lowercases to _sucess. The sub receives EventName and the wrapped body.
				String d = SucE.toLowerCase(ba.cul) + "_Sucess".toLowerCase(ba.cul);
				if (ba.subExists(d)){
					ba.raiseEventFromDifferentThread(Sender, null, 0, d, true,
							new Object[] {EventName,ResponseBody});
				}
			}
			
			if (CallAdapterE) {
				// Index 1 of the adapter's names is the result sub; the adapter's onNext builds
				// its arguments from the wrapped body.
				String s = EventName.toLowerCase(ba.cul) + "_" + CallAdapter.getEvents(Sender, EventName)[1].toLowerCase(ba.cul);
				if (ba.subExists(s)) {
					Object[] ob=CallAdapter.onNext(Sender, EventName,ResponseBody);
					ba.raiseEventFromDifferentThread(Sender, null, 0, s, true,ob);
				}	
			}
		}
		else if(type==3){
			// A type 3 error marks the record failed and complete and stops IsRunning.
			if(RetrofitRequest!=null){
				RetrofitRequest.IsSuccess = false;
				RetrofitRequest.IsRunning = false;
				RetrofitRequest.IsComplete = true;
			}
			
			if (ErrEb) {
				// Type 3 raises the global error sub in place with raiseEvent, passing EventName
				// and the message.
				String s = ErrE.toLowerCase(ba.cul) + "_Error".toLowerCase(ba.cul);
				if (ba.subExists(s))
					ba.raiseEvent(Sender, s, EventName, msg);
			}
			
			if (CallAdapterE) {
				// Both error branches use adapter index 2 and the adapter's onError arguments.
				String s = EventName.toLowerCase(ba.cul) + "_" + CallAdapter.getEvents(Sender, EventName)[2].toLowerCase(ba.cul);
				if (ba.subExists(s)) {
					Object[] ob= CallAdapter.onError(Sender, EventName,msg);
					ba.raiseEventFromDifferentThread(Sender, null, 0, s, true,ob);
				}	
			}
		}
		else {
			// Every type other than 1, 2 or 3 lands here, and callers use 4. This branch differs
			// from type 3 only in raising the global error sub through
			// raiseEventFromDifferentThread.
			if(RetrofitRequest!=null){
				RetrofitRequest.IsSuccess = false;
				RetrofitRequest.IsRunning = false;
				RetrofitRequest.IsComplete = true;
			}
			
			if (ErrEb) {
				String s = ErrE.toLowerCase(ba.cul) + "_Error".toLowerCase(ba.cul);
				if (ba.subExists(s))
					ba.raiseEventFromDifferentThread(Sender, null, 0, s, true,
							new Object[] {EventName,msg});
			}

			// The adapter error path is the same as in the type 3 branch.
			if (CallAdapterE) {
				String s = EventName.toLowerCase(ba.cul) + "_" + CallAdapter.getEvents(Sender, EventName)[2].toLowerCase(ba.cul);
				if (ba.subExists(s)) {
					Object[] ob= CallAdapter.onError(Sender, EventName,msg);
					ba.raiseEventFromDifferentThread(Sender, null, 0, s, true,ob);
				}
			}
		}
	}
	
	//for download
	private void CallDownloadEvents(Amir_RetrofitRequest RetrofitRequest,Object Sender,String EventName,String path,String name,long size,String message){
		// Records a finished download as Type 5 with no ResponseBody. A fresh download sub-record
		// from NewDLR holds the file's path, name and size, replacing values from a previous
		// download on the same record.
		if(RetrofitRequest!=null) {
			// Completion and error flags are not touched here; the download callbacks rely on
			// CallEvents for those.
			RetrofitRequest.Type = 5;
			RetrofitRequest.EventName = EventName;
			RetrofitRequest.Sender = Sender;
			RetrofitRequest.Message = message;
			RetrofitRequest.ResponseBody = null;
			RetrofitRequest.EndTime = DateTime.getNow();
			// NewDLR must run before the three assignments below, which write into the sub-record
			// it creates.
			RetrofitRequest.NewDLR();
			RetrofitRequest.Amir_RetrofitDownloadRequest.Name = name;
			RetrofitRequest.Amir_RetrofitDownloadRequest.Path = path;
			RetrofitRequest.Amir_RetrofitDownloadRequest.Size = size;
		}
		
		// Example: SucDE Files gives files_downloadsucess. It is raised in place with EventName,
		// message, path, name and size.
		if (SucDEb) {
			String d = SucDE.toLowerCase(ba.cul) + "_DownloadSucess".toLowerCase(ba.cul);
			if (ba.subExists(d))
				ba.raiseEvent(Sender, d, EventName, message, path, name, size);
		}
	}
	
	/**
	 * When Single is on, raises EventName plus _ondone with IsSuccess, Message and a body. Only
	 * the suffix is lowercased here, so callers pass the already lowercased EV.
	 */
	private void CallDone(Object Sender,String EventName,boolean IsSuccess,String Message,Amir_ResponseBody ResponseBody){
		if(Single) {
			String d = EventName + "_onDone".toLowerCase(ba.cul);
			if (ba.subExists(d)){
				// Error callers pass null. A text/plain body holding the error message is built so
				// the handler always gets a body to read.
				if(ResponseBody==null){
					ResponseBody = new Amir_ResponseBody();
					ResponseBody.InitializeR(okhttp3.ResponseBody.create(okhttp3.MediaType.parse("text/plain"), Message));
				}
				// The sub receives the success flag, the message (OK on results) and the body.
				ba.raiseEventFromDifferentThread(Sender, null, 0, d, true,
						new Object[] {IsSuccess,Message,ResponseBody});
			}
		}
	}
	
	/**
	 * Download form of CallDone. It raises EventName plus _ondownloaddone with IsSuccess, Message,
	 * path and name; failures pass empty path and name.
	 */
	private void CallDoneD(Object Sender,String EventName,boolean IsSuccess,String Message,String path,String name){
		if(Single) {
			String d = EventName + "_onDownloadDone".toLowerCase(ba.cul);
			if (ba.subExists(d)){
				// Failures go through raiseEventFromDifferentThread, while successes are raised in
				// place with raiseEvent.
				if(!IsSuccess)
					ba.raiseEventFromDifferentThread(Sender, null, 0, d, true,
						new Object[] {IsSuccess,Message,path,name});
				else ba.raiseEvent(Sender, d,IsSuccess,Message,path,name);	
			}
		}
	}
	
	/**
	 * Minimal setup that builds the shared client from a base URL and the B4A context only.
	 * Prefixes, gates, Single and the call adapter keep their current values, which are the field
	 * defaults on a fresh instance.
	 */
	public void Initialize2(BA ba1, String baseUrl) {
		ba = ba1;
		bui=new Novate.Builder(ba1.context).baseUrl(baseUrl);
		// Like Initialize, this replaces the static client for every instance.
		r=bui.build();
	}
	
	/**
	 * Starts a builder from the current shared client's settings and wraps it in a Bulder for
	 * Initialize. r must already be built, for example by Initialize2.
	 */
	public Bulder NewBuilder() {
		Bulder r2 = new Bulder();
		r2.novateBuilder = r.newBuilder();
		return r2;
	}
	
	/**
	 * Returns a new stateless view over the shared client's cookie store, so any number can be
	 * created.
	 */
	public CookieManager CookieManager(){
        return new CookieManager();
	}
	
	/**
	 * Each method reads r.mcookieManager when called, so the view follows whichever client was
	 * built last.
	 */
	public class CookieManager {
		public CookieManager(){
			
		}
		
		public List<okhttp3.Cookie> LoadAll(){
			// Returns every stored cookie, whatever its URL.
			return r.mcookieManager.LoadAll();
		}
		
		public void Clear(){
			r.mcookieManager.clear();
		}
		
		public void ClearSession(){
			// Clears only the cookies kept in the current session.
			r.mcookieManager.clearSession();
		}
		
		public List<okhttp3.Cookie> LoadForRequest(String url){
			// HttpUrl.parse returns null for text it cannot read as an http or https URL, and that
			// null is what the store receives.
			return r.mcookieManager.loadForRequest(okhttp3.HttpUrl.parse(url));
		}
		
		public void SaveFromResponse(String url, List<okhttp3.Cookie> cookies){
			// Stores the given cookies under the parsed URL, with the same parsing as
			// LoadForRequest.
			r.mcookieManager.saveFromResponse(okhttp3.HttpUrl.parse(url),cookies);
		}
	}	

	/**
	 * Wraps a raw okhttp3.Cookie, such as one from LoadAll or ParseCookie, so B4A code can read
	 * its attributes as properties.
	 */
	public CookieItem Cookie(okhttp3.Cookie cookie) {
		return new CookieItem(cookie);
	}
	
	/**
	 * Read-only adapter whose getters forward to the wrapped cookie on each call.
	 */
	public class CookieItem {
		okhttp3.Cookie cookie;
		
		public CookieItem(okhttp3.Cookie cookie1){
			cookie=cookie1;
		}
		
		public String getDomain() {
			return cookie.domain();
		}
		
		public String getName() {
			return cookie.name();
		}
		
		public String getPath() {
			return cookie.path();
		}
		
		public String getValue() {
			return cookie.value();
		}
		
		/**
		 * True when the cookie is sent only to its exact host and not to subdomains.
		 */
		public boolean getHostOnly() {
			return cookie.hostOnly();
		}
		
		public boolean getPersistent() {
			return cookie.persistent();
		}
		
		public boolean getSecure() {
			return cookie.secure();
		}
		
		/**
		 * OkHttp reports expiry in milliseconds since the epoch.
		 */
		public long getExpiresAt() {
			return cookie.expiresAt();
		}
		
		public boolean getHttpOnly() {
			return cookie.httpOnly();
		}
		
		/**
		 * True when OkHttp's domain, path and secure rules would send this cookie to the given
		 * URL.
		 */
		public boolean Matches(String url){
			return cookie.matches(okhttp3.HttpUrl.parse(url));
		}
	}	
	
	/**
	 * Parses one Set-Cookie value in the context of url. OkHttp returns null when the value is not
	 * a valid cookie.
	 */
	public okhttp3.Cookie ParseCookie(String url,String SetCookieValue){
		return okhttp3.Cookie.parse(okhttp3.HttpUrl.parse(url),SetCookieValue);
	}
	
	/**
	 * Collects cookies from the Set-Cookie entries in a header map. A map holds one value per key,
	 * so each key contributes at most one header.
	 */
	public List<okhttp3.Cookie> ParseAllCookie(String url,Map<String, String> HeadersMap){
		 okhttp3.Headers mHeader = okhttp3.Headers.of(HeadersMap);
		 okhttp3.HttpUrl murl = okhttp3.HttpUrl.parse(url);
		 return okhttp3.Cookie.parseAll(murl,mHeader);
	}
	
	/**
	 * Returns a new cache view, each with its own URL cursor.
	 */
	public CacheManager Cache(){
        return new CacheManager();
	}
	
	/**
	 * View over the shared client's response cache r.mcache. Each method reads r when called, so
	 * it follows the client built last.
	 */
	public class CacheManager {
		/**
		 * One lazy cursor per CacheManager; getUrlsList does not move it.
		 */
		urls urlsIterator = new urls();
		
		public CacheManager() {
		}
		
		public void Delete()throws IOException {
			// Closes the cache and deletes all of its stored files.
			r.mcache.delete();
		}
		
		public void Close()throws IOException {
			r.mcache.close();
		}
		
		public void Initialize()throws IOException {
			// Opens the cache storage now rather than on first use.
			r.mcache.initialize();
		}
		
		public void EvictAll()throws IOException {
			// Removes every stored entry while keeping the cache usable.
			r.mcache.evictAll();
		}
		
		public urls getUrlsIterator() {
			return urlsIterator;
		}
		
		/**
		 * Returns a snapshot list of all cached URLs; an empty cache gives an empty list.
		 */
		public List<String> getUrlsList() throws IOException {
			List<String> list = new ArrayList<String>();
			// walk a single iterator; each urls() call starts a new one
			Iterator<String> iterator = r.mcache.urls();
			while (iterator.hasNext()) {
				list.add(iterator.next());
			}
			return list;
		}
		
		/**
		 * Number of cache writes that were abandoned before completing, as counted by OkHttp.
		 */
		public int writeAbortCount() {
			return r.mcache.writeAbortCount();
		}
		
		/**
		 * Number of cache writes that completed, as counted by OkHttp.
		 */
		public int writeSuccessCount() {
            return r.mcache.writeSuccessCount();
        }
				
		/**
		 * Bytes the cache currently uses. maxSize below is the configured limit in bytes.
		 */
		public long size()throws IOException {
            return r.mcache.size();
        }
				
		public long maxSize() {
            return r.mcache.maxSize();
        }
				
		/**
		 * Writes buffered cache state to disk.
		 */
		public void flush()throws IOException {
            r.mcache.flush();
        }
		public boolean isClosed() {
            return r.mcache.isClosed();
        }

        public String getDirectoryPath() {
            return r.mcache.directory().getPath();
        }

        public String getDirectoryName() {
            return r.mcache.directory().getName();
        }

        /**
         * The three space getters report bytes for the volume holding the cache directory.
         */
        public long getDirectoryUsableSpace() {
            return r.mcache.directory().getUsableSpace();
        }
		
		public long getDirectoryFreeSpace() {
            return r.mcache.directory().getFreeSpace();
        }
		
		public long getDirectoryTotalSpace() {
            return r.mcache.directory().getTotalSpace();
        }
		
		/**
		 * Deletes the directory itself and returns whether that worked. java.io.File.delete
		 * succeeds only on an empty directory.
		 */
		public boolean getDirectoryDelete() {
            return r.mcache.directory().delete();
        }
		
		/**
		 * Asks the JVM to delete the directory at exit, with the same empty-directory limit.
		 */
		public void DirectoryDeleteOnExit() {
            r.mcache.directory().deleteOnExit();
        }
		
		public File getDirectory() {
            return r.mcache.directory();
        }
		
		/**
		 * Cursor over cached URLs. The iterator is taken on first use, so creating a CacheManager
		 * does not touch the cache.
		 */
		public class urls {
			// one walk over the cache; each urls() call starts a new one
			private Iterator<String> iterator;
			public urls(){
				
			}
			
			/**
			 * Fetches r.mcache.urls() once and keeps it. After hasNext returns false the cursor
			 * stays exhausted, and a new walk needs a new CacheManager.
			 */
			private Iterator<String> iterator() throws IOException {
				if (iterator == null) iterator = r.mcache.urls();
				return iterator;
			}
			
			public boolean hasNext()throws IOException {
				return iterator().hasNext();
			}
			
			public String Next()throws IOException  {
				return iterator().next();
			}
			
			/**
			 * Removes the URL last returned by Next from the cache, so Next must be called first.
			 */
			public void remove()throws IOException  {
				iterator().remove();
			}
		}
	}
	
	/**
	 * Sends an arbitrary body object through Novate's body call and reports through a plain RxJava
	 * Subscriber. Errors go to CallEvents as type 3, and the per-request onError sub receives only
	 * the message.
	 */
	public Object Body(final String EventName, String url, Object body) {
		// Per-request sub names are the lowercased EventName plus a lowercased suffix; for
		// EventName Login, results go to login_onnext.
		final String EV = EventName.toLowerCase(ba.cul);
		// Sender and the record are copied into finals so the callbacks report to the values
		// current at start, even if the fields change before the response arrives.
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		// The record is stamped before the call starts, so IsRunning is already true while the
		// response is pending.
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "Body";
		}
		// The handle replaces LastRequest and is also returned, so callers can keep their own
		// handle and cancel several calls separately.
		LastRequest = r.body(url, body, new Subscriber<ResponseBody>() {
			@Override
	        public void onCompleted() {
				// The raw EventName goes to CallEvents, which lowercases it only for adapter sub
				// names.
				CallEvents(Req,Sender, EventName, "", null,1);
	            if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
	            	ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
	        }

	        @Override
	        public void onError(Throwable e) {
				// Error order: record and global subs first, then the Single done sub, then the
				// per-request sub.
				CallEvents(Req,Sender, EventName, e.getMessage(), null,3);
				CallDone(Sender,EV,false,e.getMessage(),null);
	            if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
	            	ba.raiseEvent(Sender, EV + "_onError".toLowerCase(ba.cul),e.getMessage());
	        }
 
	        @Override
	        public void onNext(ResponseBody responseBody) {
	        	// The raw body is wrapped once, and the same wrapper goes to every event for this
	        	// result.
	        	Amir_ResponseBody myr = new Amir_ResponseBody();
				myr.InitializeR(responseBody);
				CallEvents(Req,Sender, EventName, "", myr,2);
				CallDone(Sender,EV,true,"OK",myr);
	            // onNext goes through raiseEventFromDifferentThread, while onCompleted and onError
	            // here use raiseEvent in place.
	            if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul),true,
							new Object[] {myr});
	        }
	    });
		return LastRequest;
	}
	
	/**
	 * Sends a body object with DELETE, PATCH or PUT, chosen by the type text. BaseSubscriber
	 * delivers Novate's own Throwable, whose code is passed to onError with the message.
	 */
	public Object Body2(String type,final String EventName, String url, Object body) {
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "Body2";
		}
		
		// One subscriber object serves all three verbs, so the events are the same whichever verb
		// is chosen.
		BaseSubscriber Subscriber= new BaseSubscriber<ResponseBody>() {
			@Override
	        public void onCompleted() {
				CallEvents(Req,Sender, EventName, "", null,1);
	            if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
	            	ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
	        }

	        @Override
	        public void onError(com.tamic.novate.Throwable e) {
				// Errors are type 3 here, so the global error sub is raised in place. The
				// per-request onError sub gets the message and code through
				// raiseEventFromDifferentThread.
				CallEvents(Req,Sender, EventName, e.getMessage(), null,3);
				CallDone(Sender,EV,false,e.getMessage(),null);
	        	if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
							new Object[] {e.getMessage(),e.getCode()});
	        }
	        
	        @Override
	        public void onNext(ResponseBody responseBody) {
	        	Amir_ResponseBody myr = new Amir_ResponseBody();
				myr.InitializeR(responseBody);
				CallEvents(Req,Sender, EventName, "", myr,2);
				CallDone(Sender,EV,true,"OK",myr);
				if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
							new Object[] {myr});
	        }
		};
		
		// The choice ignores case: DELETE uses Delete2, Patch uses PATCH2, and any other text,
		// including post, falls through to put2.
		if (type.toLowerCase(ba.cul).equals("delete")) {
			LastRequest = r.Delete2(url, body, Subscriber);
			return LastRequest;
		}
		else if (type.toLowerCase(ba.cul).equals("patch")) {
			LastRequest = r.PATCH2(url, body, Subscriber);
			return LastRequest;
		}
		else {
			LastRequest = r.put2(url, body, Subscriber);
			return LastRequest;
		}
	}
	
	/**
	 * Sends a DELETE with a field map. Errors are type 4, so the global error sub goes through
	 * raiseEventFromDifferentThread.
	 */
	public Object Delete(final String EventName, String url,Map<String, Object> Fields) {
		// A null map becomes an empty one so Novate always receives a map.
		if(Fields==null) Fields = new HashMap<String, Object>();
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "Delete";
		}
		LastRequest = r.delete(url,Fields,new BaseSubscriber<ResponseBody>() {
			@Override
	        public void onCompleted() {
				CallEvents(Req,Sender, EventName, "", null,1);
	            if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
	            	ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
	        }

	        @Override
	        public void onError(com.tamic.novate.Throwable e) {
				// Per-request onError receives the message and Novate's error code.
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDone(Sender,EV,false,e.getMessage(),null);
	            if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
							new Object[] {e.getMessage(),e.getCode()});
	        }

	        @Override
	        public void onNext(ResponseBody responseBody) {
	        	Amir_ResponseBody myr = new Amir_ResponseBody();
				myr.InitializeR(responseBody);
				CallEvents(Req,Sender, EventName, "", myr,2);
				CallDone(Sender,EV,true,"OK",myr);
	            if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
							new Object[] {myr});
	        }
	    });
		return LastRequest;
	}

	/**
	 * Downloads url to Novate's default location through a DownLoadCallBack. Start, progress,
	 * success and cancel get their own subs on top of the completion and error handling shared
	 * with other requests.
	 */
	public Object Download(final String EventName, String url) {
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "Download";
		}
		LastRequest = r.download(url, new DownLoadCallBack() {
			@Override
			public void onCompleted() {
				// Overrides call super first so DownLoadCallBack keeps its own handling before
				// events are raised.
				super.onCompleted();
				CallEvents(Req,Sender, EventName, "", null,1);
				if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
			}

			@Override
			public void onError(com.tamic.novate.Throwable e) {
				// Errors use CallDoneD with empty path and name instead of CallDone, and leave the
				// download sub-record untouched.
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDoneD(Sender,EV,false,e.getMessage(),"","");
				if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
							new Object[] {e.getMessage(),e.getCode()});
			}

			@Override
			public void onProgress(String progress,int percentage,long Size,long downloadedSize) {
				super.onProgress(progress,percentage,Size,downloadedSize);
				// Progress is raised in place with the progress text, percentage, total size and
				// downloaded size.
				if (ba.subExists(EV + "_onProgress".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onProgress".toLowerCase(ba.cul),progress,percentage,Size,downloadedSize);
			}

			@Override
			public void onSucess(String progress,String path,String name,long Size) {
				// Success fills the record through CallDownloadEvents before the Single done sub
				// and the onsucess sub, which receive the same path and name.
				CallDownloadEvents(Req,Sender, EventName, path, name, Size,progress);
				CallDoneD(Sender,EV,true,progress,path,name);
				if (ba.subExists(EV + "_onSucess".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onSucess".toLowerCase(ba.cul),progress,path,name,Size);
			}

			@Override
			public void onStart(String progress) {
				super.onStart(progress);
				// onStart receives the progress text through raiseEventFromDifferentThread.
				if (ba.subExists(EV + "_onStart".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onStart".toLowerCase(ba.cul), true,
							new Object[] {progress});
			}

			@Override
			public void onCancel() {
				super.onCancel();
				// Cancellation reuses the oncompleted sub. CallEvents is not called, so the
				// record's flags are left as they were.
				if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
			}
		});
        return LastRequest;
	}
	
	/**
	 * Same event flow as Download, but the file is saved under downloadPath.
	 */
	public Object Download2(final String EventName, String url,String downloadPath) {
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "Download2";
		}
		// Only the destination argument differs from Download; every callback below matches it.
		LastRequest = r.download(url, downloadPath, new DownLoadCallBack() {
				@Override
				public void onCompleted() {
					super.onCompleted();
					CallEvents(Req,Sender, EventName, "", null,1);
					if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
						ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
				}

				@Override
				public void onError(com.tamic.novate.Throwable e) {
					CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
					CallDoneD(Sender,EV,false,e.getMessage(),"","");
					if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
						ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
								new Object[] {e.getMessage(),e.getCode()});
				}

				@Override
				public void onProgress(String progress,int percentage,long Size,long downloadedSize) {
					super.onProgress(progress,percentage,Size,downloadedSize);
					if (ba.subExists(EV + "_onProgress".toLowerCase(ba.cul)))
						ba.raiseEvent(Sender, EV + "_onProgress".toLowerCase(ba.cul),progress,percentage,Size,downloadedSize);
				}

				@Override
				public void onSucess(String progress,String path,String name,long Size) {
					CallDownloadEvents(Req,Sender, EventName, path, name, Size, progress);
					CallDoneD(Sender,EV,true,progress,path,name);
					if (ba.subExists(EV + "_onSucess".toLowerCase(ba.cul)))
						ba.raiseEvent(Sender, EV + "_onSucess".toLowerCase(ba.cul),progress,path,name,Size);
				}

				@Override
				public void onStart(String progress) {
					super.onStart(progress);
					if (ba.subExists(EV + "_onStart".toLowerCase(ba.cul)))
						ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onStart".toLowerCase(ba.cul), true,
								new Object[] {progress});
				}

				@Override
				public void onCancel() {
					super.onCancel();
					if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
						ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
				}
			});
        return LastRequest;
	}
	
	/**
	 * Same event flow as Download. Here folderPath comes before url, and a file name is added
	 * after downloadPath.
	 */
	public Object Download3(final String EventName,String folderPath,String url,String downloadPath,String Filename) {
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "Download3";
		}
		// All four locations go to Novate unchanged; this class checks none of them.
		LastRequest = r.download(folderPath, url,downloadPath,Filename,new DownLoadCallBack() {
			@Override
			public void onCompleted() {
				super.onCompleted();
				CallEvents(Req,Sender, EventName, "", null,1);
				if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
			}

			@Override
			public void onError(com.tamic.novate.Throwable e) {
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDoneD(Sender,EV,false,e.getMessage(),"","");
				if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
							new Object[] {e.getMessage(),e.getCode()});
			}

			@Override
			public void onProgress(String progress,int percentage,long Size,long downloadedSize) {
				super.onProgress(progress,percentage,Size,downloadedSize);
				if (ba.subExists(EV + "_onProgress".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onProgress".toLowerCase(ba.cul),progress,percentage,Size,downloadedSize);
			}

			@Override
			public void onSucess(String progress,String path,String name,long Size) {
				CallDownloadEvents(Req,Sender, EventName, path, name, Size, progress);
				CallDoneD(Sender,EV,true,progress,path,name);
				if (ba.subExists(EV + "_onSucess".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onSucess".toLowerCase(ba.cul),progress,path,name,Size);
			}

			@Override
			public void onStart(String progress) {
				super.onStart(progress);
				if (ba.subExists(EV + "_onStart".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onStart".toLowerCase(ba.cul), true,
							new Object[] {progress});
			}

			@Override
			public void onCancel() {
				super.onCancel();
				if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
			}
		});
        return LastRequest;
	}

	/**
	 * Same events as Download, but started through Novate's downloadMin.
	 */
	public Object DownloadMin(final String EventName, String url) {
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "DownloadMin";
		}
		// Error, progress, success, start and cancel handling match Download exactly.
		LastRequest = r.downloadMin(url, new DownLoadCallBack() {
			@Override
			public void onCompleted() {
				super.onCompleted();
				CallEvents(Req,Sender, EventName, "", null,1);
				if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
			}

			@Override
			public void onError(com.tamic.novate.Throwable e) {
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDoneD(Sender,EV,false,e.getMessage(),"","");
				if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
							new Object[] {e.getMessage(),e.getCode()});
			}

			@Override
			public void onProgress(String progress,int percentage,long Size,long downloadedSize) {
				super.onProgress(progress,percentage,Size,downloadedSize);
				if (ba.subExists(EV + "_onProgress".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onProgress".toLowerCase(ba.cul),progress,percentage,Size,downloadedSize);
			}

			@Override
			public void onSucess(String progress,String path,String name,long Size) {
				CallDownloadEvents(Req,Sender, EventName, path, name, Size, progress);
				CallDoneD(Sender,EV,true,progress,path,name);
				if (ba.subExists(EV + "_onSucess".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onSucess".toLowerCase(ba.cul),progress,path,name,Size);
			}

			@Override
			public void onStart(String progress) {
				super.onStart(progress);
				if (ba.subExists(EV + "_onStart".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onStart".toLowerCase(ba.cul), true,
							new Object[] {progress});
			}

			@Override
			public void onCancel() {
				super.onCancel();
				if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
			}
		});
        return LastRequest;
	}
	
	/**
	 * downloadMin with an explicit downloadPath, mirroring Download2.
	 */
	public Object DownloadMin2(final String EventName, String url,String downloadPath) {
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "DownloadMin2";
		}
		LastRequest = r.downloadMin(url,downloadPath, new DownLoadCallBack() {
			@Override
			public void onCompleted() {
				super.onCompleted();
				CallEvents(Req,Sender, EventName, "", null,1);
				if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
			}

			@Override
			public void onError(com.tamic.novate.Throwable e) {
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDoneD(Sender,EV,false,e.getMessage(),"","");
				if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
							new Object[] {e.getMessage(),e.getCode()});
			}

			@Override
			public void onProgress(String progress,int percentage,long Size,long downloadedSize) {
				super.onProgress(progress,percentage,Size,downloadedSize);
				if (ba.subExists(EV + "_onProgress".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onProgress".toLowerCase(ba.cul),progress,percentage,Size,downloadedSize);
			}

			@Override
			public void onSucess(String progress,String path,String name,long Size) {
				CallDownloadEvents(Req,Sender, EventName, path, name, Size, progress);
				CallDoneD(Sender,EV,true,progress,path,name);
				if (ba.subExists(EV + "_onSucess".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onSucess".toLowerCase(ba.cul),progress,path,name,Size);
			}

			@Override
			public void onStart(String progress) {
				super.onStart(progress);
				if (ba.subExists(EV + "_onStart".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onStart".toLowerCase(ba.cul), true,
							new Object[] {progress});
			}

			@Override
			public void onCancel() {
				super.onCancel();
				if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
			}
		});
        return LastRequest;
	}
	
	/**
	 * downloadMin with folder, path and file name, in the same argument order as Download3.
	 */
	public Object DownloadMin3(final String EventName,String folderPath,String url,String downloadPath,String Filename) {
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "DownloadMin3";
		}
		LastRequest = r.downloadMin(folderPath, url,downloadPath,Filename,new DownLoadCallBack() {
			@Override
			public void onCompleted() {
				super.onCompleted();
				CallEvents(Req,Sender, EventName, "", null,1);
				if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
			}

			@Override
			public void onError(com.tamic.novate.Throwable e) {
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDoneD(Sender,EV,false,e.getMessage(),"","");
				if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
							new Object[] {e.getMessage(),e.getCode()});
			}

			@Override
			public void onProgress(String progress,int percentage,long Size,long downloadedSize) {
				super.onProgress(progress,percentage,Size,downloadedSize);
				if (ba.subExists(EV + "_onProgress".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onProgress".toLowerCase(ba.cul),progress,percentage,Size,downloadedSize);
			}

			@Override
			public void onSucess(String progress,String path,String name,long Size) {
				CallDownloadEvents(Req,Sender, EventName, path, name, Size, progress);
				CallDoneD(Sender,EV,true,progress,path,name);
				if (ba.subExists(EV + "_onSucess".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onSucess".toLowerCase(ba.cul),progress,path,name,Size);
			}

			@Override
			public void onStart(String progress) {
				super.onStart(progress);
				if (ba.subExists(EV + "_onStart".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onStart".toLowerCase(ba.cul), true,
							new Object[] {progress});
			}

			@Override
			public void onCancel() {
				super.onCancel();
				if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
					ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
			}
		});
        return LastRequest;
	}
	
	/**
	 * GET with the field map passed to Novate's get. A null map becomes empty; errors are type 4
	 * and onError receives message and code.
	 */
	public Object Get(final String EventName, String url, Map<String, Object> Fields) {
		if(Fields==null) Fields = new HashMap<String, Object>();
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "Get";
		}
		// Completion here is raised in place with raiseEvent and no arguments.
		LastRequest = r.get(url,Fields,new BaseSubscriber<ResponseBody>() {
			@Override
	        public void onCompleted() {
				CallEvents(Req,Sender, EventName, "", null,1);
	            if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
	            	ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
	        }

	        @Override
	        public void onError(com.tamic.novate.Throwable e) {
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDone(Sender,EV,false,e.getMessage(),null);
	            if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
							new Object[] {e.getMessage(),e.getCode()});
	        }

	        @Override
	        public void onNext(ResponseBody responseBody) {
	        	Amir_ResponseBody myr = new Amir_ResponseBody();
				myr.InitializeR(responseBody);
				CallEvents(Req,Sender, EventName, "", myr,2);
				CallDone(Sender,EV,true,"OK",myr);
	            if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
							new Object[] {myr});
	        }
	    });
        return LastRequest;
	}
	
	/**
	 * HEAD request with the same flow and null-map handling as Get.
	 */
	public Object Head(final String EventName, String url,Map<String, Object> Fields) {
		final String EV = EventName.toLowerCase(ba.cul);
		if(Fields==null) Fields = new HashMap<String, Object>();
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "Head";
		}
		// A HEAD response usually has no content, so the wrapped body in onNext may be empty.
		LastRequest = r.head(url,Fields, new BaseSubscriber<ResponseBody>() {
			@Override
	        public void onCompleted() {
				CallEvents(Req,Sender, EventName, "", null,1);
	            if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
	            	ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
	        }

	        @Override
	        public void onError(com.tamic.novate.Throwable e) {
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDone(Sender,EV,false,e.getMessage(),null);
	            if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
	            	ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul),true,
	            			new Object[] {e.getMessage(),e.getCode()});
	        }

	        @Override
	        public void onNext(ResponseBody responseBody) {
	        	Amir_ResponseBody myr = new Amir_ResponseBody();
				myr.InitializeR(responseBody);
				CallEvents(Req,Sender, EventName, "", myr,2);
				CallDone(Sender,EV,true,"OK",myr);
	            if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
	            	ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul),true,
	            			new Object[] {myr});
	        }
	    });
        return LastRequest;
	}
	
	/**
	 * OPTIONS request with the same flow as Get, passed to Novate's Options.
	 */
	public Object Options(final String EventName, String url,Map<String, Object> Fields) {
		if(Fields==null) Fields = new HashMap<String, Object>();
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "Options";
		}
		LastRequest = r.Options(url,Fields, new BaseSubscriber<ResponseBody>() {
			@Override
	        public void onCompleted() {
				CallEvents(Req,Sender, EventName, "", null,1);
	            if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
	            	ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
	        }

	        @Override
	        public void onError(com.tamic.novate.Throwable e) {
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDone(Sender,EV,false,e.getMessage(),null);
				if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
							new Object[] {e.getMessage(),e.getCode()});
	        }

	        @Override
	        public void onNext(ResponseBody responseBody) {
	        	Amir_ResponseBody myr = new Amir_ResponseBody();
				myr.InitializeR(responseBody);
				CallEvents(Req,Sender, EventName, "", myr,2);
				CallDone(Sender,EV,true,"OK",myr);
	            if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
							new Object[] {myr});
	        }
	    });
        return LastRequest;
	}

    /**
     * Sends the field map as a form: isPartMap true uses Novate's form, false uses form2. Both
     * branches use a plain Subscriber, so errors are type 3 and onError receives only the message.
     */
    public Object Form(final String EventName, String url,Map<String, Object> Fields,boolean isPartMap) {
		if(Fields==null) Fields = new HashMap<String, Object>();
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		final String EV = EventName.toLowerCase(ba.cul);
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "Form";
		}
		// The two branches differ only in the Novate method; their callbacks match line for line.
		if (isPartMap) {
			LastRequest = r.form(url,Fields,new Subscriber<ResponseBody>() {
				@Override
		        public void onCompleted() {
					CallEvents(Req,Sender, EventName, "", null,1);
		            if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
	                	ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
		        }

		        @Override
		        public void onError(Throwable e) {
					CallEvents(Req,Sender, EventName, e.getMessage(), null,3);
					CallDone(Sender,EV,false,e.getMessage(),null);
		            if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
						ba.raiseEvent(Sender, EV + "_onError".toLowerCase(ba.cul),e.getMessage());
		        }

		        @Override
		        public void onNext(ResponseBody responseBody) {
		        	Amir_ResponseBody myr = new Amir_ResponseBody();
					myr.InitializeR(responseBody);
					CallEvents(Req,Sender, EventName, "", myr,2);
					CallDone(Sender,EV,true,"OK",myr);
		            if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
						ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
								new Object[] {myr});
		        }
		    });
	        return LastRequest;
		}
		else {
			// Non-part-map form through form2, with the same events as the branch above.
			LastRequest = r.form2(url,Fields,new Subscriber<ResponseBody>() {
				@Override
		        public void onCompleted() {
					CallEvents(Req,Sender, EventName, "", null,1);
		            if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
	                	ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(ba.cul));
		        }

		        @Override
		        public void onError(Throwable e) {
					CallEvents(Req,Sender, EventName, e.getMessage(), null,3);
					CallDone(Sender,EV,false,e.getMessage(),null);
		            if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
						ba.raiseEvent(Sender, EV + "_onError".toLowerCase(ba.cul),e.getMessage());
		        }

		        @Override
		        public void onNext(ResponseBody responseBody) {
		        	Amir_ResponseBody myr = new Amir_ResponseBody();
					myr.InitializeR(responseBody);
					CallEvents(Req,Sender, EventName, "", myr,2);
					CallDone(Sender,EV,true,"OK",myr);
		            if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
						ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
								new Object[] {myr});
		        }
		    });
	        return LastRequest;
		}
	}

	/**
	 * Posts a JSON string as the body. Unlike Body and Form, errors are type 4, and onError
	 * receives only the message because the plain Throwable has no code.
	 */
	public Object Json(final String EventName, String url,String JsonBody) {
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "Json";
		}
		LastRequest = r.json(url,JsonBody,new Subscriber<ResponseBody>() {
			@Override
	        public void onCompleted() {
				CallEvents(Req,Sender, EventName, "", null,1);
	            // Completion is raised through raiseEventFromDifferentThread with an empty
	            // argument array, unlike Get, which uses raiseEvent in place.
	            if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
	                	ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(ba.cul),true,
	                			new Object[] {});
	        }

	        @Override
	        public void onError(Throwable e) {
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDone(Sender,EV,false,e.getMessage(),null);
				if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul),true,
							new Object[] {e.getMessage()});
	        }

	        @Override
	        public void onNext(ResponseBody responseBody) {
	        	Amir_ResponseBody myr = new Amir_ResponseBody();
				myr.InitializeR(responseBody);
				CallEvents(Req,Sender, EventName, "", myr,2);
				CallDone(Sender,EV,true,"OK",myr);
	            if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
							new Object[] {myr});
	        }
	    });
        return LastRequest;
	}
	
	/**
	 * Serialises any object to JSON text with a new Gson instance, for example to build the text
	 * passed to Json.
	 */
	public String toJson(Object o) {
		return new Gson().toJson(o);
	}
	
	/**
	 * Returns the OkHttpClient of the current shared client. After Release or another Initialize,
	 * the next call returns the new one.
	 */
	public OkHttpClient getClient(){
        return  r.okHttpClient;
	}

	/**
	 * POST with a field map; a null map becomes empty. Errors are type 4 with message and code,
	 * and completion goes through raiseEventFromDifferentThread with no arguments.
	 */
	public Object Post(final String EventName, String url,Map<String, Object> body) {
		final String EV = EventName.toLowerCase(ba.cul);
		if(body==null) body = new HashMap<String, Object>();
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "Post";
		}
		LastRequest = r.post(url,body,new BaseSubscriber<ResponseBody>() {
			@Override
	        public void onCompleted() {
				CallEvents(Req,Sender, EventName, "", null,1);
	            if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
	            	ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(ba.cul), true,
	            			new Object[] {});
	        }

	        @Override
	        public void onError(com.tamic.novate.Throwable e) {
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDone(Sender,EV,false,e.getMessage(),null);
	            if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
	            	ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
	            			new Object[] {e.getMessage(),e.getCode()});
	        }

	        @Override
	        public void onNext(ResponseBody responseBody) {
	        	Amir_ResponseBody myr = new Amir_ResponseBody();
				myr.InitializeR(responseBody);
				CallEvents(Req,Sender, EventName, "", myr,2);
				CallDone(Sender,EV,true,"OK",myr);
	            if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
							new Object[] {myr});
	        }
	    });
        return LastRequest;
	}
	
	/**
	 * PUT with a field map, with the same null handling and events as Post.
	 */
	public Object Put(final String EventName, String url,Map<String, Object> body) {
		if(body==null) body = new HashMap<String, Object>();
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "Put";
		}
		LastRequest = r.put(url,body,new BaseSubscriber<ResponseBody>() {
			@Override
	        public void onCompleted() {
				CallEvents(Req,Sender, EventName, "", null,1);
	            if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
	            	ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(ba.cul),true,
	            			new Object[] {});
	        }

	        @Override
	        public void onError(com.tamic.novate.Throwable e) {
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDone(Sender,EV,false,e.getMessage(),null);
				if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
							new Object[] {e.getMessage(),e.getCode()});
	        }

	        @Override
	        public void onNext(ResponseBody responseBody) {
	        	Amir_ResponseBody myr = new Amir_ResponseBody();
				myr.InitializeR(responseBody);
				CallEvents(Req,Sender, EventName, "", myr,2);
				CallDone(Sender,EV,true,"OK",myr);
	            if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
							new Object[] {myr});
	        }
	    });
        return LastRequest;
	}
	
	/**
	 * PATCH with a field map through Novate's PATCH, with the same events as Post.
	 */
	public Object Patch(final String EventName, String url,Map<String, Object> body) {
		if(body==null) body = new HashMap<String, Object>();
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "Patch";
		}
		LastRequest = r.PATCH(url,body,new BaseSubscriber<ResponseBody>() {
			@Override
	        public void onCompleted() {
				CallEvents(Req,Sender, EventName, "", null,1);
	            if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
	            	ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(ba.cul),true,
	            			new Object[] {});
	        }

	        @Override
	        public void onError(com.tamic.novate.Throwable e) {
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDone(Sender,EV,false,e.getMessage(),null);
	            if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
	            	ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
	            			new Object[] {e.getMessage(),e.getCode()});
	        }

	        @Override
	        public void onNext(ResponseBody responseBody) {
	        	Amir_ResponseBody myr = new Amir_ResponseBody();
				myr.InitializeR(responseBody);
				CallEvents(Req,Sender, EventName, "", myr,2);
				CallDone(Sender,EV,true,"OK",myr);
	            if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
							new Object[] {myr});
	        }
	    });
        return LastRequest;
	}
	
	/**
	 * Uploads a prepared RequestBody through Novate's upload. The plain Subscriber means onError
	 * receives only the message.
	 */
	public Object Upload(final String EventName, String url, RequestBody body) {
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "Upload";
		}
		LastRequest = r.upload(url, body, new Subscriber<ResponseBody>() {
			@Override
	        public void onCompleted() {
				CallEvents(Req,Sender, EventName, "", null,1);
	            if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
	            	ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(ba.cul), true,
	            			new Object[] {});
	        }

	        @Override
	        public void onError(Throwable e) {
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDone(Sender,EV,false,e.getMessage(),null);
	            if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
	            	ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
	            			new Object[] {e.getMessage()});
	        }

	        @Override
	        public void onNext(ResponseBody responseBody) {
	        	Amir_ResponseBody myr = new Amir_ResponseBody();
				myr.InitializeR(responseBody);
				CallEvents(Req,Sender, EventName, "", myr,2);
				CallDone(Sender,EV,true,"OK",myr);
	            if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
							new Object[] {myr});
	        }
	    });
        return LastRequest;
	}
	
	/**
	 * Upload whose body is a ProgressRequestBodyObservable, handed to Novate's UploadFiles2. The
	 * events are the same as Upload.
	 */
	public Object Upload2(final String EventName, String url, ProgressRequestBodyObservable body) {
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "Upload2";
		}
		LastRequest = r.UploadFiles2(url, body, new Subscriber<ResponseBody>() {
			@Override
	        public void onCompleted() {
				CallEvents(Req,Sender, EventName, "", null,1);
	            if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
	            	ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(ba.cul), true,
	            			new Object[] {});
	        }

	        @Override
	        public void onError(Throwable e) {
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDone(Sender,EV,false,e.getMessage(),null);
	            if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
	            	ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
	            			new Object[] {e.getMessage()});
	        }

	        @Override
	        public void onNext(ResponseBody responseBody) {
	        	Amir_ResponseBody myr = new Amir_ResponseBody();
				myr.InitializeR(responseBody);
				CallEvents(Req,Sender, EventName, "", myr,2);
				CallDone(Sender,EV,true,"OK",myr);
	            if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
							new Object[] {myr});
	        }
	    });
        return LastRequest;
	}
	
	/**
	 * Sends a map of named parts together with one multipart file part, through
	 * uploadFileWithPartMap.
	 */
	public Object UploadFileWithPartMap(final String EventName, String url, Map<String, RequestBody> partMap,MultipartBody.Part file) {
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "UploadFileWithPartMap";
		}
		LastRequest = r.uploadFileWithPartMap(url, partMap, file, new Subscriber<ResponseBody>() {
			@Override
	        public void onCompleted() {
				CallEvents(Req,Sender, EventName, "", null,1);
	            if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
	            	ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(ba.cul), true,
	            			new Object[] {});
	        }

	        @Override
	        public void onError(Throwable e) {
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDone(Sender,EV,false,e.getMessage(),null);
	            if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
	            	ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
	            			new Object[] {e.getMessage()});
	        }

	        @Override
	        public void onNext(ResponseBody responseBody) {
	        	Amir_ResponseBody myr = new Amir_ResponseBody();
				myr.InitializeR(responseBody);
				CallEvents(Req,Sender, EventName, "", myr,2);
				CallDone(Sender,EV,true,"OK",myr);
	            if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
							new Object[] {myr});
	        }
	    });
        return LastRequest;
	}
	
	/**
	 * Uploads one RequestBody through Novate's uploadFlie.
	 */
	public Object UploadFile(final String EventName, String url, RequestBody file1) {
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "UploadFile";
		}
		LastRequest = r.uploadFlie(url, file1, new Subscriber<ResponseBody>() {
			@Override
	        public void onCompleted() {
				CallEvents(Req,Sender, EventName, "", null,1);
	            if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
	            	ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(ba.cul), true,
	            			new Object[] {});
	        }

	        @Override
	        public void onError(Throwable e) {
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDone(Sender,EV,false,e.getMessage(),null);
	            if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
	            	ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
	            			new Object[] {e.getMessage()});
	        }

	        @Override
	        public void onNext(ResponseBody responseBody) {
	        	Amir_ResponseBody myr = new Amir_ResponseBody();
				myr.InitializeR(responseBody);
				CallEvents(Req,Sender, EventName, "", myr,2);
				CallDone(Sender,EV,true,"OK",myr);
	            if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
							new Object[] {myr});
	        }
	    });
        return LastRequest;
	}
	
    /**
     * uploadFlie overload that adds a MultipartBody.Part next to the RequestBody.
     */
    public Object UploadFile2(final String EventName, String url, RequestBody file1,MultipartBody.Part file2) {
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "UploadFile2";
		}
		LastRequest = r.uploadFlie(url, file1, file2, new Subscriber<ResponseBody>() {

			@Override
	        public void onCompleted() {
				CallEvents(Req,Sender, EventName, "", null,1);
	            if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul))) {
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(ba.cul), true,
							new Object[] {});
				}
	        }

	        @Override
	        public void onError(Throwable e) {
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDone(Sender,EV,false,e.getMessage(),null);
				if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
							new Object[] {e.getMessage()});
	        }

	        @Override
	        public void onNext(ResponseBody responseBody) {
	        	Amir_ResponseBody myr = new Amir_ResponseBody();
				myr.InitializeR(responseBody);
				CallEvents(Req,Sender, EventName, "", myr,2);
				CallDone(Sender,EV,true,"OK",myr);
	            if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
							new Object[] {myr});
	        }
	    });
        return LastRequest;
	}
	
	/**
	 * Uploads several RequestBody values keyed by part name through uploadFlies.
	 */
	public Object UploadFiles(final String EventName, String url, Map<String, RequestBody> files) {
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "UploadFiles";
		}
		LastRequest = r.uploadFlies(url, files, new Subscriber<ResponseBody>() {

			@Override
	        public void onCompleted() {
				CallEvents(Req,Sender, EventName, "", null,1);
	            if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul))) {
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(ba.cul), true,
							new Object[] {});
				}
	        }

	        @Override
	        public void onError(Throwable e) {
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDone(Sender,EV,false,e.getMessage(),null);
				if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
							new Object[] {e.getMessage()});
	        }

	        @Override
	        public void onNext(ResponseBody responseBody) {
	        	Amir_ResponseBody myr = new Amir_ResponseBody();
				myr.InitializeR(responseBody);
				CallEvents(Req,Sender, EventName, "", myr,2);
				CallDone(Sender,EV,true,"OK",myr);
	            if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
							new Object[] {myr});
	        }
	    });
        return LastRequest;
	}
	
	/**
	 * Uploads the image file at dir joined with filename. File.Combine makes one path, so dir
	 * /data and filename a.png give /data/a.png.
	 */
	public Object UploadImage(final String EventName, String url, String dir, String filename) {
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			Req.Url = url;
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "UploadImage";
		}
		LastRequest = r.uploadImage(url, new File(anywheresoftware.b4a.objects.streams.File.Combine(dir, filename)), new Subscriber<ResponseBody>() {

			@Override
	        public void onCompleted() {
				CallEvents(Req,Sender, EventName, "", null,1);
	            if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(ba.cul), true,
                		new Object[] {});
	        }

	        @Override
	        public void onError(Throwable e) {
				CallEvents(Req,Sender, EventName, e.getMessage(), null,4);
				CallDone(Sender,EV,false,e.getMessage(),null);
	            if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
                		new Object[] {e.getMessage()});
	        }

	        @Override
	        public void onNext(ResponseBody responseBody) {
	        	Amir_ResponseBody myr = new Amir_ResponseBody();
				myr.InitializeR(responseBody);
				CallEvents(Req,Sender, EventName, "", myr,2);
				CallDone(Sender,EV,true,"OK",myr);
	            if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
				ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
						new Object[] {myr});
	        }
	    });
        return LastRequest;
	}

	/**
	 * Returns a new view over the base URL of the shared Retrofit instance.
	 */
	public baseUrl getRetrofitBaseUrl() {
		return new baseUrl();
	}

    /**
     * Each getter re-reads r.retrofit.baseUrl(), so values follow the client built last. Encoded
     * getters return text as written in the URL; the others return it decoded.
     */
    public class baseUrl {
		public String getencodedFragment() {
            return r.retrofit.baseUrl().encodedFragment();
        }
		
		public String getencodedPassword() {
            return r.retrofit.baseUrl().encodedPassword();
        }
		
		public String getencodedPath() {
            return r.retrofit.baseUrl().encodedPath();
        }
		
		public List<String> getencodedPathSegments() {
            return r.retrofit.baseUrl().encodedPathSegments();
        }
		
		public String getencodedQuery() {
            return r.retrofit.baseUrl().encodedQuery();
        }
		
		public String getencodedUsername() {
            return r.retrofit.baseUrl().encodedUsername();
        }
		
		public String getfragment() {
            return r.retrofit.baseUrl().fragment();
        }
		
		public String gethost() {
            return r.retrofit.baseUrl().host();
        }
		
		public String getpassword() {
            return r.retrofit.baseUrl().password();
        }
		
		public String getusername() {
            return r.retrofit.baseUrl().username();
        }
		
		public List<String> getpathSegments() {
            return r.retrofit.baseUrl().pathSegments();
        }
		
		public int getpathSize() {
            return r.retrofit.baseUrl().pathSize();
        }
		
		/**
		 * When the URL names no port, OkHttp returns the scheme default, 80 or 443.
		 */
		public int getport() {
            return r.retrofit.baseUrl().port();
        }
		
		public String getquery() {
            return r.retrofit.baseUrl().query();
        }
		
		/**
		 * First value of the named query parameter, or null if the name is absent.
		 */
		public String queryParameter(String name) {
			return r.retrofit.baseUrl().queryParameter(name);
		}
		
		/**
		 * Value and name of the query pair at a position, counted from 0.
		 */
		public String queryParameterValue(int index) {
			return r.retrofit.baseUrl().queryParameterValue(index);
		}
		
		/**
		 * All values given for one name, in URL order.
		 */
		public List<String> queryParameterValues(String name) {
			return r.retrofit.baseUrl().queryParameterValues(name);
		}
		
		public String queryParameterName(int index) {
			return r.retrofit.baseUrl().queryParameterName(index);
		}
		
		public boolean getisHttps() {
            return r.retrofit.baseUrl().isHttps();
        }
	}

	/**
	 * Returns a new RequestBodyCreate on each call.
	 */
	public RequestBodyCreate getRB() {
		return new RequestBodyCreate();
	}
	
	/**
	 * Returns a new Amir_Utils on each call.
	 */
	public Amir_Utils getUtils(){
        return new Amir_Utils();
    }

    //for get service
	public static class Amir_GetApiClass {
		/**
		 * Creates Retrofit's implementation of service interface c on the shared client, so r must
		 * already be built.
		 */
		public static Object Service(Class c) {
			return r.retrofit.create(c);
		}

		/**
		 * Novate's own API service, which the reflective request methods also use when given a
		 * null service.
		 */
		public static Object ApiClass() {
			return r.apiManager;
		}

		/**
		 * The transformers are read from the shared client, so they change when r is rebuilt.
		 */
		public static Observable.Transformer schedulersTransformer() {
			return r.schedulersTransformer;
		}

		public static Observable.Transformer onDdoTransformer() {
			return r.onDdoTransformer;
		}

		public static Observable.Transformer schedulersTransformerDown() {
			return r.schedulersTransformerDown;
		}

		/**
		 * Unlike the three above, this one calls handleErrTransformer() on r instead of reading a
		 * field.
		 */
		public static Observable.Transformer handleErrTransformer() {
			return r.handleErrTransformer();
		}
	}
	
	//Async Methods
	public Async DoInBackground(String MethodName,String Url, String data, Object[] parameters){
		// Lowercases MethodName before handing it to the task. The task is stored in myAsync, so
		// the null forms of UnsubscribeAsync and isUnsubscribedAsync can find it, and is then
		// started.
		myAsync = new Async(MethodName.toLowerCase(ba.cul),Url,data,parameters,this);
		myAsync.execute();
		return myAsync;
	}

	/**
	 * Cancels the given task, or myAsync when null, and can also stop the request the task stored.
	 * Returns what cancel reported.
	 */
	public boolean UnsubscribeAsync(Async myAsync1,boolean Unsubscribe,boolean interruptIfRunning) {
		boolean result = false;
		if(myAsync1==null ){
			result =	myAsync.cancel(interruptIfRunning);
			// If the task has no LastAsyncRequest, Unsubscribe receives null and acts on
			// LastRequest.
			if(Unsubscribe)
				Unsubscribe(myAsync.LastAsyncRequest);
		}
		else{
			result = myAsync1.cancel(interruptIfRunning);
			if(Unsubscribe)
				Unsubscribe(myAsync1.LastAsyncRequest);
		}
		return result;
	}
	
	/**
	 * Reports whether the given task, or myAsync when null, was cancelled.
	 */
	public boolean isUnsubscribedAsync(Async myAsync1){
		boolean result;
		if(myAsync1==null )
			result =	myAsync.isCancelled();
		else result = myAsync1.isCancelled();
		return result;
	}
	
	/**
	 * Stops a handle returned by a request method; null stops LastRequest, the most recent one.
	 * The handle must be an rx Subscription.
	 */
	public void Unsubscribe(Object args) {
		if(args==null)
			((Subscription)LastRequest).unsubscribe();
		else ((Subscription)args).unsubscribe();
	}
	
	/**
	 * Checks a handle the same way, falling back to LastRequest when given null.
	 */
	public boolean isUnsubscribed(Object args) {
		if(args==null)
			return ((Subscription)LastRequest).isUnsubscribed();
		return ((Subscription)args).isUnsubscribed();
	}
	
	/**
	 * Calls a service method by name through reflection and subscribes to the Observable it
	 * returns, reporting like the other requests. Subs are looked up and raised through ba1, while
	 * the event name and CallEvents use ba.
	 */
	public Object NewRequest(final BA ba1, final String EventName,Object service, String MethodName,Object... parameters) throws ClassNotFoundException, IllegalAccessException, IllegalArgumentException,InvocationTargetException {
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		final Amir_RetrofitRequest Req = this.RetrofitRequest;
		if(Req!=null) {
			Req.StartTime = DateTime.getNow();
			// No URL is known here, so the record stores the literal NewRequest as its Url.
			Req.Url = "NewRequest";
			Req.Sender = Sender;
			Req.EventName = EV;
			Req.IsRunning = true;
			Req.MethodName = "NewRequest";
		}
		Subscription result = null;
		Method method = null;
		// A null service means Novate's apiManager.
		if(service==null) service = r.apiManager;
		// getMethods lists public methods, inherited ones included. The first whose name equals
		// MethodName exactly wins; among overloads, the array order, which Java leaves
		// unspecified, decides.
		for (Method m2 : service.getClass().getMethods()) {
			if (m2.getName().equals(MethodName)) {
				method = m2;
				break;
			}
		}
		// If no method matches, nothing starts, null is returned and LastRequest keeps its
		// previous value.
		if (method != null) {
			// The target must return an rx Observable. Any exception it throws arrives wrapped in
			// InvocationTargetException. The schedulers transformer runs before the error handler,
			// and the subscription then becomes LastRequest.
			result = ((Observable)method.invoke(service, parameters))
            .compose(r.schedulersTransformer)
            .compose(r.handleErrTransformer())
            .subscribe(new Subscriber<ResponseBody>() {
				@Override
		        public void onCompleted() {
					CallEvents(Req,Sender,EventName,"",null,1);
		            if (ba1.subExists(EV + "_onCompleted".toLowerCase(ba1.cul)))
	                	ba1.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(ba1.cul),true,new Object[]{});
		        }

		        @Override
		        public void onError(Throwable e) {
					// Errors are type 4, and onError receives only the message.
					CallEvents(Req,Sender,EventName, e.getMessage(),null,4);
					CallDone(Sender,EV,false,e.getMessage(),null);
			            if (ba1.subExists(EV + "_onError".toLowerCase(ba1.cul)))
							ba1.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba1.cul),true,new Object[]{e.getMessage()});
		        }

		        @Override
		        public void onNext(ResponseBody responseBody) {
		        	Amir_ResponseBody myr = new Amir_ResponseBody();
					myr.InitializeR(responseBody);
					CallEvents(Req,Sender,EventName, "",myr,2);
					CallDone(Sender,EV,true,"OK",myr);
		            if (ba1.subExists(EV + "_onNext".toLowerCase(ba1.cul)))
						ba1.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba1.cul), true,new Object[]{myr});
		        }
		    });
			LastRequest = result;
		}
		return result;
	}
	
	/**
	 * Looks up and invokes a service method like NewRequest but does not subscribe. The Observable
	 * is wrapped in a myObservable for the caller, and neither RetrofitRequest nor LastRequest is
	 * touched.
	 */
	public myObservable NewRequest2(Object service, String MethodName,Object... parameters) throws ClassNotFoundException, IllegalAccessException, IllegalArgumentException,InvocationTargetException {
		Method method = null;
		myObservable result = new myObservable();
		if(service==null) service = r.apiManager;
		for (Method m2 : service.getClass().getMethods()) {
			if (m2.getName().equals(MethodName)) {
				method = m2;
				break;
			}
		}
		// With no matching method, the freshly created wrapper is returned without Initialize.
		if (method != null) {
			Observable m = (Observable)method.invoke(service, parameters);
			result=result.Initialize(m);
		}
		return result;
	}
	
	/**
	 * Same lookup for methods that return a Retrofit Call, wrapped in Amir_CallBack. Nothing is
	 * executed here; the wrapper does that.
	 */
	public Amir_CallBack RequestWithCallback(Object service,String MethodName,Object... parameters) throws IllegalAccessException, IllegalArgumentException,InvocationTargetException {
		Method method = null;
		Amir_CallBack result = new Amir_CallBack();
		if(service==null) service = r.apiManager;
		for (Method m2 : service.getClass().getMethods()) {
			if (m2.getName().equals(MethodName)) {
				method = m2;
				break;
			}
		}
		if (method != null) {
			Call m = (Call)method.invoke(service, parameters);
			result.Initialize(m);
		}
		return result;
	}
	
	/**
	 * Downloads url as text through Novate's rxDownload with a string callback. It neither fills
	 * RetrofitRequest nor calls CallEvents or CallDone; only per-request subs fire, all through
	 * raiseEventFromDifferentThread.
	 */
	public Object AdvancedDownloadString(final String EventName,String url) {
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		LastRequest = r.rxDownload(url, new RxStringCallback() {
		    @Override
		     public void onNext(Object tag, String s) {
				// The onnext sub receives the whole downloaded text.
				if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
							new Object[] {s});
		     }
		    @Override
		      public void onStart(Object tag) {
			  super.onStart(tag);
			  if (ba.subExists(EV + "_onStart".toLowerCase(ba.cul)))
				  ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onStart".toLowerCase(ba.cul), true,
						  new Object[] {});
		      }
                 @Override
			   public void onProgress(Object tag, int progress, long downloadSize, long totalSize, long networkSpeed) {
				   // The lowercased event name is passed to super as the tag in place of the
				   // incoming one.
				   super.onProgress(EV, progress, downloadSize, totalSize, networkSpeed);
				   // This int overload reports progress, downloaded bytes, total bytes and speed
				   // on onprogress. The float overload below uses onprogress2 and has no speed.
				   if (ba.subExists(EV + "_onProgress".toLowerCase(ba.cul)))
					   ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onProgress".toLowerCase(ba.cul), true,
							   new Object[] {progress,downloadSize,totalSize,networkSpeed});
			   }
                 
                 @Override
                   public void onError(Object tag, com.tamic.novate.Throwable e) {
					  // Errors and cancellations go to separate subs, onerror and oncancel, both
					  // receiving message and code.
					  if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
						  ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
								  new Object[] {e.getMessage(),e.getCode()});
				  }
                 @Override
                   public void onCancel(Object tag, com.tamic.novate.Throwable e) {
					  if (ba.subExists(EV + "_onCancel".toLowerCase(ba.cul)))
						  ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCancel".toLowerCase(ba.cul), true,
								  new Object[] {e.getMessage(),e.getCode()});
				  }
                 
                 @Override
                   public void onCompleted(Object tag) {
					 super.onCompleted(tag);
					 if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
						 ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(ba.cul), true,
								 new Object[] {});
				  }
                 
                 @Override
                   public void onProgress(Object tag, float progress, long downloadSize, long totalSize) {
			           if (ba.subExists(EV + "_onProgress2".toLowerCase(ba.cul)))
			        	   ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onProgress2".toLowerCase(ba.cul), true,
			        			   new Object[] {progress,downloadSize,totalSize});
				   }
		});

		return LastRequest;
	}
	
	/**
	 * Same flow as AdvancedDownloadString, but the result is a Bitmap.
	 */
	public Object AdvancedDownloadBitmap(final String EventName,String url) {
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		LastRequest = r.rxDownload(url, new RxBitmapCallback() {
		    @Override
		     public void onNext(Object tag, Bitmap bitmap) {
				if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul))) {
					// The bitmap is wrapped in a B4A BitmapDrawable only when an onnext sub
					// exists.
					BitmapDrawable bd = new BitmapDrawable();
					bd.Initialize(bitmap);
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
							new Object[] {bd});
				}
		     }
		    @Override
		      public void onStart(Object tag) {
			  super.onStart(tag);
			  if (ba.subExists(EV + "_onStart".toLowerCase(ba.cul)))
				  ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onStart".toLowerCase(ba.cul), true,
						  new Object[] {});
		      }
		    
                 @Override
			   public void onProgress(Object tag, int progress, long downloadSize, long totalSize, long networkSpeed) {
				   super.onProgress(EV, progress, downloadSize, totalSize, networkSpeed);
				   if (ba.subExists(EV + "_onProgress".toLowerCase(ba.cul)))
					   ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onProgress".toLowerCase(ba.cul), true,
							   new Object[] {progress,downloadSize,totalSize,networkSpeed});
			   }
                 
                 @Override
                   public void onError(Object tag, com.tamic.novate.Throwable e) {
					  if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
						  ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
								  new Object[] {e.getMessage(),e.getCode()});
				  }
                 @Override
                   public void onCancel(Object tag, com.tamic.novate.Throwable e) {
					  if (ba.subExists(EV + "_onCancel".toLowerCase(ba.cul)))
						  ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCancel".toLowerCase(ba.cul), true,
								  new Object[] {e.getMessage(),e.getCode()});
				  }
                 
                 @Override
                   public void onCompleted(Object tag) {
					 super.onCompleted(tag);
					 if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
						 ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(ba.cul), true,
								 new Object[] {});
				  }
                 
                 @Override
                   public void onProgress(Object tag, float progress, long downloadSize, long totalSize) {
			           if (ba.subExists(EV + "_onProgress2".toLowerCase(ba.cul)))
			        	   ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onProgress2".toLowerCase(ba.cul), true,
			        			   new Object[] {progress,downloadSize,totalSize});
				   }
		});

		return LastRequest;
	}
	
	/**
	 * Same flow as AdvancedDownloadString, but the result is a saved File.
	 */
	public Object AdvancedDownloadFile(final String EventName,String url) {
		final String EV = EventName.toLowerCase(ba.cul);
		final Object Sender = this.Sender;
		LastRequest = r.rxDownload(url, new RxFileCallBack() {
			@Override
			public void onStart(Object tag) {
				super.onStart(tag);
				if (ba.subExists(EV + "_onStart".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onStart".toLowerCase(ba.cul), true,
							new Object[] {});
			}

			@Override
			public void onProgress(Object tag, int progress, long downloadSize, long totalSize, long networkSpeed) {
				super.onProgress(EV, progress, downloadSize, totalSize, networkSpeed);
				if (ba.subExists(EV + "_onProgress".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onProgress".toLowerCase(ba.cul), true,
							new Object[] {progress,downloadSize,totalSize,networkSpeed});
			}

			@Override
			public void onError(Object tag, com.tamic.novate.Throwable e) {
				if (ba.subExists(EV + "_onError".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(ba.cul), true,
							new Object[] {e.getMessage(),e.getCode()});
			}

			@Override
			public void onCancel(Object tag, com.tamic.novate.Throwable e) {
				if (ba.subExists(EV + "_onCancel".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCancel".toLowerCase(ba.cul), true,
							new Object[] {e.getMessage(),e.getCode()});
			}

			@Override
			public void onCompleted(Object tag) {
				super.onCompleted(tag);
				if (ba.subExists(EV + "_onCompleted".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(ba.cul), true,
							new Object[] {});
			}

			@Override
			public void onNext(Object tag, File file) {
				// onnext receives the saved file's path and name rather than the File object.
				if (ba.subExists(EV + "_onNext".toLowerCase(ba.cul))) {
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(ba.cul), true,
							new Object[] {file.getPath(),file.getName()});
				}
			}

			@Override
			public void onProgress(Object tag, float progress, long downloadSize, long totalSize) {
				if (ba.subExists(EV + "_onProgress2".toLowerCase(ba.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onProgress2".toLowerCase(ba.cul), true,
							new Object[] {progress,downloadSize,totalSize});
			}
		});

		return LastRequest;
	}
}
