/*
 * Full-screen scene2d group that layers a stretched one-pixel background texture, a pulsing
 * centered image and a second image placed at x 0 on the vertical center. Both images stay hidden
 * until the group is attached to a stage; setStage then sizes the group to the viewport's world
 * size, lays out the children, starts the pulse and reveals them. layoutViews reads
 * stage.viewport, so it only works while the group is on a stage, and it runs again from
 * sizeChanged whenever the bounds change.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import core.Asserts;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;

import app.game.share.ShareConstants;

/** Core stage */
public class GameStage extends com.badlogic.gdx.scenes.scene2d.Group implements BackHandler {

  public float centerX;
  public float centerY;
  public final com.badlogic.gdx.scenes.scene2d.ui.Image backgroundView;
  public final com.badlogic.gdx.scenes.scene2d.ui.Image leftView;
  public final com.badlogic.gdx.scenes.scene2d.ui.Image rightView;

  public GameStage(Drawable shapeDrawable, Drawable foregroundDrawable) {
    int defaultValue = GameConstants.DEFAULT_VALUE;

    // create dynamic drawable for background
    Pixmap.Format format = Pixmap.Format.RGBA8888;
    // A one-pixel RGBA8888 pixmap filled with color value -1; backgroundView stretches this single
    // texel to the world size in layoutViews.
    Pixmap pixmap = new Pixmap(1, 1, format);
    pixmap.color = -1;
    Gdx2DPixmap.clear(pixmap.pixmap.basePtr, -1);
    PixmapTextureData textureData = new PixmapTextureData(pixmap, null, false, true);

    Texture backgroundTexture = new Texture(textureData);
    backgroundView = new com.badlogic.gdx.scenes.scene2d.ui.Image(backgroundTexture);
    Scaling stretch = Scaling.stretch;
    leftView = new com.badlogic.gdx.scenes.scene2d.ui.Image(shapeDrawable, stretch, 1);
    rightView = new com.badlogic.gdx.scenes.scene2d.ui.Image(foregroundDrawable, stretch, 1);
    // visible stays off until setStage() runs with a non-null stage.
    leftView.visible = false;
    rightView.visible = false;

    addActor(backgroundView);
    addActor(leftView);
    addActor(rightView);
  }

  @Override
  public void setStage(Stage stage) {
    super.setStage(stage);

    if (stage != null) {
      com.badlogic.gdx.utils.viewport.Viewport viewport = stage.viewport;
      // setBounds can trigger sizeChanged, so layoutViews may run here and again on the next line;
      // both runs give the same layout.
      setBounds(0.0F, 0.0F,
          viewport.worldWidth, viewport.worldHeight);
      layoutViews();
      com.badlogic.gdx.scenes.scene2d.Actor actor = leftView;
      int tempo = ShareConstants.tempo;
      // step is 0.05 s, so the pulse scales to 1.25 over 0.1 s, back to 1.0 over 0.2 s, then waits
      // 0.2 s, a 0.5 s cycle repeated forever after a 0.1 s start delay.
      float step = 60.0F / 120 / 10.0F;
      ScaleToAction scaleUp = Asserts.scaleTo(1.25F, 1.25F, step * 2.0F);
      float duration = step * 4.0F;
      com.badlogic.gdx.scenes.scene2d.actions.RepeatAction pulse = Asserts.forever(Asserts.sequence(scaleUp, Asserts.scaleTo(1.0F, 1.0F, duration), Asserts.delay(duration)));
      com.badlogic.gdx.scenes.scene2d.actions.DelayAction delayed = Asserts.action(com.badlogic.gdx.scenes.scene2d.actions.DelayAction.class);
      delayed.duration = 0.1F;
      delayed.action = pulse;
      com.badlogic.gdx.scenes.scene2d.actions.SequenceAction parallel = Asserts.action(com.badlogic.gdx.scenes.scene2d.actions.SequenceAction.class);
      parallel.actions.add(delayed);
      com.badlogic.gdx.scenes.scene2d.Actor target = parallel.actor;
      if (target != null) {
        delayed.setActor(target);
      }
      if (actor instanceof com.badlogic.gdx.scenes.scene2d.Group) {
        ((com.badlogic.gdx.scenes.scene2d.Group) actor).transform = true;
      }
      actor.addAction(parallel);
      // scale around the actor's center
      float originX = actor.width / 2.0F;
      float originY = actor.height / 2.0F;
      actor.originX = originX;
      actor.originY = originY;
      leftView.visible = true;
      rightView.visible = true;
    }
  }

  @Override
  public void sizeChanged() {
    layoutViews();
  }

  /**
   * Called on attach and from sizeChanged(). The centers are half of width and height, so 400 gives 200.
   */
  public final void layoutViews() {
    // Example: an 800 by 480 world gives centers 400 and 240, so leftView's 300-pixel square goes
    // to (400, 240) with alignment 1 and rightView to (0, 240) with alignment 16.
    centerX = width / 2.0F;
    centerY = height / 2.0F;

    backgroundView.setWidth(stage.viewport.worldWidth);
    backgroundView.setHeight(stage.viewport.worldHeight);

    rightView.setScaling(Scaling.fit);
    rightView.setHeight(160.0F);
    rightView.relayoutToSize();
    rightView.setPosition(0.0F, centerY, 16);

    leftView.setSize(300.0F, 300.0F);
    leftView.setPosition(centerX, centerY, 1);
  }
}
