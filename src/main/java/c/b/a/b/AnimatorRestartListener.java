package c.b.a.b;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Keeps the turning icon going: when the animation ends the view is put back at its start rotation
 * and the animation starts again.
 */
public class AnimatorRestartListener extends AnimatorListenerAdapter {

    public View view;

    public AnimatorRestartListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setRotation(0f);
        animation.start();
    }
}
