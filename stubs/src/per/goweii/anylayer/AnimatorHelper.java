// Stand-in for AnyLayer (not served by any registry): only the members this app calls.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

/** Slide animators measured in the target's own height, read on each frame. */
public final class AnimatorHelper {

    private AnimatorHelper() {
    }

    public static Animator createTopInAnim(View target) {
        return slide(target, -1f, 0f);
    }

    public static Animator createTopOutAnim(View target) {
        return slide(target, 0f, -1f);
    }

    public static Animator createBottomInAnim(View target) {
        return slide(target, 1f, 0f);
    }

    public static Animator createBottomOutAnim(View target) {
        return slide(target, 0f, 1f);
    }

    private static Animator slide(View target, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(220);
        animator.addUpdateListener(a -> target.setTranslationY(target.getHeight() * (float) a.getAnimatedValue()));
        return animator;
    }
}
