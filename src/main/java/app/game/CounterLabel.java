package app.game;

import i.d.a.p.a.k.g_2;

public class CounterLabel extends g_2 {

  public final boolean labelEnabled = true;
  public int value;


  public CounterLabel(g_2.a style) {
    super(null, style);
    // Runs in the constructor, so a subclass formatValue runs before that subclass's field
    // initializers.
    refreshLabel();
  }

  public String formatValue(int value) {
    return Integer.toString(value);
  }

  public final void refreshLabel() {
    b0(formatValue(value));
    if (labelEnabled) {
      O(f(), c());
      g();
    }
  }

}
