// Stand-in for the B4A wrapper of NineOldAndroids' ObjectAnimator, handing on to the framework's
// android.animation.ObjectAnimator; raises `name_end` when the animation ends.
package com.nineoldandroids_b4a.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

import anywheresoftware.b4a.BA;

public class ObjectAnimator {
    private android.animation.ObjectAnimator animator;

    public void InitializeFloat(final BA ba, Object target, String propertyName, float from, float to, String eventName) {
        animator = android.animation.ObjectAnimator.ofFloat(target, propertyName, from, to);
        final String ev = eventName.toLowerCase(BA.cul) + "_end";
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ba.raiseEvent(ObjectAnimator.this, ev);
            }
        });
    }

    public static Object INTERPOLATOR_DECELERATE() {
        return new DecelerateInterpolator();
    }

    public void setDuration(long d) {
        animator.setDuration(d);
    }

    public void setRepeatCount(int c) {
        animator.setRepeatCount(c);
    }

    public void setRepeatMode(int m) {
        animator.setRepeatMode(m);
    }

    public void setInterpolator(Object interpolator) {
        animator.setInterpolator((TimeInterpolator) interpolator);
    }

    public void Start() {
        animator.start();
    }
}
