/*
 * Animates a view's four margins from their current values to targets over 200 ms. Start values
 * and deltas are captured once. Each frame writes interpolated margins into the view's
 * MarginLayoutParams and requests layout.
 */
package app.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MarginAnimator {
    public ViewGroup container;

    public MarginAnimator(ViewGroup container) {
        this.container = container;
    }

    public void animateMargins(final View view, final int left, final int top, final int right, final int bottom, Animation.AnimationListener listener) {
        // If an animation is still running, the call does nothing, listener included; a finished
        // or absent one lets a new one start.
        if (view.getAnimation() == null || view.getAnimation().hasEnded()) {
            // The view's layout params must be MarginLayoutParams, or the cast throws.
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            final int startLeftMargin = params.leftMargin;
            final int startRightMargin = params.rightMargin;
            final int startTopMargin = params.topMargin;
            final int startBottomMargin = params.bottomMargin;
            final int leftExpand = left - startLeftMargin;
            final int rightExpand = right - startRightMargin;
            final int topExpand = top - startTopMargin;
            final int bottomExpand = bottom - startBottomMargin;

            Animation animation = new Animation() {
                @Override
                public void applyTransformation(float interpolatedTime,
                                                Transformation t) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    if (interpolatedTime >= 1) {
                        params.leftMargin = left;
                        params.rightMargin = right;
                        params.topMargin = top;
                        params.bottomMargin = bottom;
                    } else {
                        // Interpolation is linear with truncation, so top 0 to 40 at time 0.5
                        // gives 20; at time 1 or later the exact targets are set instead.
                        params.leftMargin = startLeftMargin + (int) (leftExpand * interpolatedTime);
                        params.rightMargin = startRightMargin + (int) (rightExpand * interpolatedTime);
                        params.topMargin = startTopMargin + (int) (topExpand * interpolatedTime);
                        params.bottomMargin = startBottomMargin + (int) (bottomExpand * interpolatedTime);
                    }
                    view.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    // Tells the framework that the view's bounds change during the animation.
                    return true;
                }
            };
            animation.setDuration(200);
            if (listener != null) {
                animation.setAnimationListener(listener);
            }
            view.startAnimation(animation);
        }
    }
}
