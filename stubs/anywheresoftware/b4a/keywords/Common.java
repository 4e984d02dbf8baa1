// Stand-in for the B4A keywords (anywheresoftware.b4a.keywords.Common): the built-in functions
// and constants that the generated modules call, done with the Android framework.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final double PI = Math.PI;
    public static float Density = 1f;
    public static Bit Bit;
    public static Colors Colors;
    public static DateTime DateTime;
    public static Gravity Gravity;
    public static KeyCodes KeyCodes;
    public static TypefaceWrapper Typeface;
    public static anywheresoftware.b4a.objects.streams.File File;
    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    public static double Abs(double n) {
        return Math.abs(n);
    }

    public static double ATan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static double Ceil(double n) {
        return Math.ceil(n);
    }

    /** A random integer from min (included) to max (excluded). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
        return l;
    }

    /**
     * id and color are dropped in this stub and the message only goes to logcat, while B4A shows
     * colored LogColor text in the IDE log.
     */
    public static void LogImpl(String id, String message, int color) {
        android.util.Log.i("B4A", String.valueOf(message));
    }

    public static Object LastException(BA ba) {
        return BA.lastException;
    }

    /** The Android view that raised the running event. */
    public static Object Sender(BA ba) {
        return BA.sender;
    }

    private static int layoutSize(BA ba, boolean width) {
        BA a = ba.currentBA();
        if (a.vg != null) {
            ViewGroup.LayoutParams lp = a.vg.getLayoutParams();
            if (lp != null && (width ? lp.width : lp.height) > 0)
                return width ? lp.width : lp.height;
            return width ? a.vg.getWidth() : a.vg.getHeight();
        }
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100f * layoutSize(ba, true));
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100f * layoutSize(ba, false));
    }

    public static int DipToCurrent(int length) {
        return (int) (length * Density);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return new LayoutValues(BA.applicationContext.getResources().getDisplayMetrics());
    }

    /** Decodes an image, sampled down so that it is not much larger than maxWidth x maxHeight. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName);
            BitmapFactory.decodeStream(in, null, o);
            in.close();
            int sample = 1;
            while (maxWidth > 0 && maxHeight > 0 && o.outWidth / (sample * 2) >= maxWidth && o.outHeight / (sample * 2) >= maxHeight)
                sample *= 2;
            o = new BitmapFactory.Options();
            o.inSampleSize = sample;
            in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName);
            Bitmap b = BitmapFactory.decodeStream(in, null, o);
            in.close();
            CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
            bw.setObject(b);
            return bw;
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    rs.resume(ba, null);
                } catch (Exception e) {
                    throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                }
            }
        }, Math.max(0, milliseconds));
    }

    private static BA processBAOf(Object component) {
        try {
            return (BA) ((Class<?>) component).getField("processBA").get(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** True while the activity module has no running, resumed instance. */
    public static boolean IsPaused(BA ba, Object component) {
        BA b = processBAOf(component);
        return b == null || b.isActivityPaused();
    }

    /**
     * In this stub the sub runs only if the module's processBA is already set and, through
     * raiseEvent, not paused; otherwise the call is dropped, while B4A's CallSubDelayed starts the
     * target if needed and delivers the call once it runs.
     */
    public static void CallSubDelayed2(BA ba, final Object component, final String sub, final Object argument) {
        BA.handler.post(new Runnable() {
            public void run() {
                BA b = processBAOf(component);
                if (b != null)
                    b.raiseEvent(null, sub, argument);
            }
        });
    }

    public static void StartActivity(BA ba, Object activity) {
        Activity current = ba.currentActivity();
        Context ctx = current != null ? current : BA.applicationContext;
        Intent i;
        if (activity instanceof Intent)
            i = (Intent) activity;
        else
            i = new Intent(ctx, (Class<?>) activity);
        if (current == null)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    /** Schedules the service's receiver (Module$Module_BR), which starts the service at `time`. */
    public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) {
        Class<?> cls = (Class<?>) service;
        Context ctx = BA.applicationContext;
        try {
            Intent in = new Intent(ctx, Class.forName(cls.getName() + "$" + cls.getSimpleName() + "_BR"));
            PendingIntent pi = PendingIntent.getBroadcast(ctx, 1, in,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
            am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        if (ba.activity == null)
            return;
        progressDialog = new ProgressDialog(ba.activity);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = null;
    }

    /** Ends the process, as the B4A keyword does. */
    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static class Application {
        private static PackageInfo info() throws Exception {
            return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0);
        }

        public static String getPackageName() {
            return BA.applicationContext.getPackageName();
        }

        public static int getVersionCode() throws Exception {
            return info().versionCode;
        }

        public static String getVersionName() throws Exception {
            return info().versionName;
        }
    }

    public static class LayoutValues {
        private final DisplayMetrics dm;

        LayoutValues(DisplayMetrics dm) {
            this.dm = dm;
        }

        /** The screen's diagonal in inches. */
        public double getApproximateScreenSize() {
            return Math.sqrt(Math.pow(dm.widthPixels, 2) + Math.pow(dm.heightPixels, 2)) / 160 / dm.density;
        }
    }
}
