package app.puzzle2;

import app.puzzle.PipesBaseApplication;

import app.puzzle.Pair;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Scene2d action that moves its actor along two straight segments in one duration: start to mid in
 * the first half, mid to end in the second.
 */
public class TripleStopTween extends TemporalAction {
  public final Pair startValue;
  public final Pair midValue;
  public final Pair endValue;

  public TripleStopTween(
      PipesBaseApplication.Host application,
      float duration,
      Pair startValue,
      Pair midValue,
      Pair endValue) {
    super(duration);
    this.startValue = startValue;
    this.midValue = midValue;
    this.endValue = endValue;
  }

  @Override
  public void update(float percent) {
    float progress;
    Pair from;
    Pair to;
    // First half moves from start to mid, second half from mid to end
    if (percent < 0.5f) {
      progress = percent * 2.0f;
      from = startValue;
      to = midValue;
    } else {
      // For example, percent 0.75 gives progress (0.75 - 0.5) * 2 = 0.5, halfway from mid to end.
      progress = (percent - 0.5f) * 2.0f;
      from = midValue;
      to = endValue;
    }
    // Pair members are cast to Float. Alignment 1 is libGDX's Align.center, so the actor's center
    // sits on the point.
    actor.setPosition(
        (Float) from.first * (1 - progress) + (Float) to.first * progress,
        (Float) from.second * (1 - progress) + (Float) to.second * progress,
        1);
  }
}
