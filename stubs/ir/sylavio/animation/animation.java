// Plain stand-in for the sylavio view-animation library: its shake, a short back-and-forth
// translation of the target view.
package ir.sylavio.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Stores the Animation passed to initialize, which must run before duration and play act on a
 * view.
 */
public class animation {
    private Animation technique;

    public Animations getAnimations() {
        return new Animations();
    }

    public void initialize(Object technique) {
        this.technique = (Animation) technique;
    }

    public void duration(long d) {
        technique.setDuration(d);
    }

    public void play(Object target) {
        ((View) target).startAnimation(technique);
    }

    public static class Animations {
        public Object Shake() {
            Animation a = new TranslateAnimation(0, 20, 0, 0);
            a.setInterpolator(new CycleInterpolator(3));
            return a;
        }
    }
}
