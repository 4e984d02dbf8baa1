// Stand-in for the ariagplib app-market library (not served): opens the market's page of a
// package with a view intent.
package anywheresoftware.b4a.ariagplib;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class AriaMarkets {
    public void Cafebazaar_SafheNazar(String packageName) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=" + packageName));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BA.applicationContext.startActivity(i);
    }
}
