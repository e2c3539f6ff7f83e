package at.wirecube.additiveanimations.additive_animator;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Stand-in for AdditiveAnimator of at.wirecube:additive_animations, which no registry serves.
 * Holds only the members the app calls (animate, translationY, setDuration, start) and runs them
 * on the view's own ViewPropertyAnimator, so a new target replaces the one still running.
 */
public class AdditiveAnimator {

    private final ViewPropertyAnimator animator;

    private AdditiveAnimator(View view) {
        animator = view.animate();
    }

    public static AdditiveAnimator animate(View view) {
        return new AdditiveAnimator(view);
    }

    public AdditiveAnimator translationY(float translationY) {
        animator.translationY(translationY);
        return this;
    }

    public AdditiveAnimator setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void start() {
        animator.start();
    }
}
