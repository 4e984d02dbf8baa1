// Stand-in for the AppCompat library's B4A helper: elevation and the theme's colours.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import anywheresoftware.b4a.BA;

public class AppCompatBase {
    public void SetElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    /** The value of the theme attribute `name` (such as colorPrimary) in the activity's theme. */
    public int GetThemeAttribute(BA ba, String name) {
        Context ctx = ba.activity != null ? ba.activity : ba.context;
        TypedValue v = new TypedValue();
        int attr = ctx.getResources().getIdentifier(name, "attr", ctx.getPackageName());
        ctx.getTheme().resolveAttribute(attr, v, true);
        return v.data;
    }
}
