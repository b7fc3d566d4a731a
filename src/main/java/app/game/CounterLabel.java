/*
 * Label that shows an int value; callers set value and then call refreshLabel, which formats it
 * and resizes the label to its preferred size.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class CounterLabel extends Label {

  public final boolean labelEnabled = true;
  public int value;


  public CounterLabel(Label.LabelStyle style) {
    super(null, style);
    // formatValue runs from this constructor, so an override sees its subclass's fields still
    // unset.
    refreshLabel();
  }

  public String formatValue(int value) {
    return Integer.toString(value);
  }

  public final void refreshLabel() {
    setText(formatValue(value));
    if (labelEnabled) {
      setSize(getPrefWidth(), getPrefHeight());
      validate();
    }
  }

}
