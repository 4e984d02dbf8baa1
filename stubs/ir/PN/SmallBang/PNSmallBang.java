// Plain stand-in for the SmallBang burst-animation library (a renderer, not rebuilt): the view
// pops with a scale animation, and the library's start and end events are raised around it.
package ir.PN.SmallBang;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.BA;

public class PNSmallBang {
    private BA ba;
    private String eventName;
    private long duration = 300;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void SetColors(int[] colors) {
    }

    public void SetDotNumber(int n) {
    }

    public void SetRadiusRange(float r) {
    }

    public void SetDuration(long d) {
        duration = d;
    }

    public void StartAnimation(View view, final String tag) {
        Animation a = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(duration);
        view.startAnimation(a);
        ba.raiseEvent(view, eventName + "_onanimationstart", tag);
        BA.handler.postDelayed(() -> ba.raiseEvent(view, eventName + "_onanimationend", tag), duration);
    }
}
