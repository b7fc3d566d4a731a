// Stand-in for libGDX FillResolutionStrategy: the view takes all the space it is given.
package app.engine.surface;

import android.view.View;

public class FillSizeStrategy implements SizeStrategy {
    @Override
    public int[] measure(int widthMeasureSpec, int heightMeasureSpec) {
        return new int[] {View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec)};
    }
}
