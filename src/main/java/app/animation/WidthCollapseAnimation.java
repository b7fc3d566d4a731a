/*
 * Shrinks a view's width linearly from targetWidth to zero, then hides it with GONE and resets its
 * width to WRAP_CONTENT.
 */
package app.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class WidthCollapseAnimation extends Animation {
    public final View view;
    public final int targetWidth;
    /**
     * The MarginAnimator argument is not kept.
     */
    public WidthCollapseAnimation(MarginAnimator marginAnimator, View view, int targetWidth) {
        this.view = view;
        this.targetWidth = targetWidth;
    }

    @Override
    public void applyTransformation(float interpolatedTime,
                                    Transformation t) {
        if (interpolatedTime >= 1) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setVisibility(View.GONE);
        } else {
            // Example: targetWidth 100 at time 0.25 gives 75. Once truncation reaches 0, the view
            // is hidden rather than laid out at width 0.
            int width = (int) (targetWidth * (1 - interpolatedTime));
            if (width != 0) {
                view.getLayoutParams().width = width;
                view.requestLayout();
            } else {
                view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
