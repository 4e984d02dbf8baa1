// Stand-in for the B4A Animation object over android.view.animation. When the animation has run
// its course it raises `name_animationend`, which the game goes on from.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {
    private BA ba;
    private String eventName;

    private void init(BA ba, String eventName, Animation a) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(a);
    }

    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
        init(ba, eventName, new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
    }

    public void InitializeRotateCenter(BA ba, String eventName, float fromDegrees, float toDegrees, View view) {
        init(ba, eventName, new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
    }

    public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
        init(ba, eventName, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
    }

    public void setDuration(long d) {
        getObject().setDuration(d);
    }

    public void setRepeatCount(int c) {
        getObject().setRepeatCount(c);
    }

    public void setRepeatMode(int m) {
        getObject().setRepeatMode(m);
    }

    /** Starts the animation on the view; the end event follows once its duration (times its
     *  repeats) has passed on the main looper. */
    public void Start(View view) {
        final Animation a = getObject();
        view.startAnimation(a);
        if (eventName.length() == 0 || !ba.subExists(eventName + "_animationend"))
            return;
        final String ev = eventName + "_animationend";
        BA.handler.postDelayed(() -> ba.raiseEvent(a, ev), a.getDuration() * (a.getRepeatCount() + 1L));
    }
}
