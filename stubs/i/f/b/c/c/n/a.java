// Stand-in for the Play services UI helper that builds a button background: a rounded rectangle
// in the normal colour, the pressed colour while pressed, with an optional outline.
package i.f.b.c.c.n;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class a {
  public static Drawable r(int color, int pressedColor, int strokeColor, int strokeWidth, float radius) {
    StateListDrawable states = new StateListDrawable();
    states.addState(new int[] {android.R.attr.state_pressed}, shape(pressedColor, strokeColor, strokeWidth, radius));
    states.addState(new int[0], shape(color, strokeColor, strokeWidth, radius));
    return states;
  }

  static GradientDrawable shape(int color, int strokeColor, int strokeWidth, float radius) {
    GradientDrawable shape = new GradientDrawable();
    shape.setColor(color);
    shape.setStroke(strokeWidth, strokeColor);
    shape.setCornerRadius(radius);
    return shape;
  }
}
