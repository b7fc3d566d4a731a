/*
 * Grows a view's width linearly from at least 1 px toward targetWidth, keeping it VISIBLE, and
 * ends at WRAP_CONTENT so the view takes its natural width.
 */
package app.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class WidthExpandAnimation extends Animation {
    public final View view;
    public final int targetWidth;
    public WidthExpandAnimation(MarginAnimator marginAnimator, View view, int targetWidth) {
        this.view = view;
        this.targetWidth = targetWidth;
    }

    @Override
    public void applyTransformation(float interpolatedTime,
                                    Transformation t) {
        view.setVisibility(View.VISIBLE);
        if (interpolatedTime >= 1) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // Width is at least 1 px, so an early frame never sets 0; for example, target 200 at
            // time 0.5 gives 100.
            view.getLayoutParams().width = Math.max(1, (int) (targetWidth * interpolatedTime));
        }
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
