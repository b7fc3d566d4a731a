package app.game;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import core.Asserts;

import i.d.a.l.i_2;
import i.d.a.l.k_2;
import i.d.a.l.s.o;
import i.d.a.p.a.h_2;
import i.d.a.p.a.j.j_2;
import i.d.a.p.a.l.g_2;
import i.d.a.q.c0;

import app.game.share.ShareConstants;

/** Core stage */
public class GameStage extends i.d.a.p.a.e_2 implements BackHandler {

  public float centerX;
  public float centerY;
  public final i.d.a.p.a.k.d_2 backgroundView;
  public final i.d.a.p.a.k.d_2 leftView;
  public final i.d.a.p.a.k.d_2 rightView;

  public GameStage(g_2 shapeDrawable, g_2 foregroundDrawable) {
    int defaultValue = GameConstants.DEFAULT_VALUE;

    // create dynamic drawable for background
    i_2.a format = i_2.a.RGBA8888;
    // -1 sets every bit, so the single RGBA8888 pixel is opaque white.
    i_2 pixmap = new i_2(1, 1, format);
    pixmap.b = -1;
    Gdx2DPixmap.clear(pixmap.a_4.a_4, -1);
    o textureData = new o(pixmap, null, false, true);

    k_2 backgroundTexture = new k_2(textureData);
    backgroundView = new i.d.a.p.a.k.d_2(backgroundTexture);
    c0 stretch = c0.stretch;
    leftView = new i.d.a.p.a.k.d_2(shapeDrawable, stretch, 1);
    rightView = new i.d.a.p.a.k.d_2(foregroundDrawable, stretch, 1);
    // g stays off until P() runs with a non-null stage.
    leftView.g = false;
    rightView.g = false;

    W(backgroundView);
    W(leftView);
    W(rightView);
  }

  @Override
  public void P(h_2 stage) {
    super.P(stage);

    if (stage != null) {
      i.d.a.q.p0.a viewport = stage.a_4;
      F(0.0F, 0.0F,
          viewport.b, viewport.c);
      layoutViews();
      i.d.a.p.a.b actor = leftView;
      int tempo = ShareConstants.tempo;
      // step is 60/120/10 = 0.05 s. The actor scales up over 0.1 s, back over 0.2 s, then rests
      // 0.2 s, giving a 0.5 s cycle that repeats forever.
      float step = 60.0F / 120 / 10.0F;
      j_2 scaleUp = Asserts.scaleTo(1.25F, 1.25F, step * 2.0F);
      float duration = step * 4.0F;
      i.d.a.p.a.j.g_2 pulse = Asserts.forever(Asserts.sequence(scaleUp, Asserts.scaleTo(1.0F, 1.0F, duration), Asserts.delay(duration)));
      i.d.a.p.a.j.b delayed = Asserts.action(i.d.a.p.a.j.b.class);
      delayed.e = 0.1F;
      delayed.d = pulse;
      i.d.a.p.a.j.k_2 parallel = Asserts.action(i.d.a.p.a.j.k_2.class);
      parallel.d.a(delayed);
      i.d.a.p.a.b target = parallel.a_4;
      if (target != null) {
        delayed.c(target);
      }
      if (actor instanceof i.d.a.p.a.e_2) {
        ((i.d.a.p.a.e_2) actor).w = true;
      }
      actor.k(parallel);
      // scale around the actor's center
      float originX = actor.k / 2.0F;
      float originY = actor.l_3 / 2.0F;
      actor.m_3 = originX;
      actor.n_2 = originY;
      leftView.g = true;
      rightView.g = true;
    }
  }

  @Override
  public void U() {
    layoutViews();
  }

  /**
   * Called on attach and from U(). The centers are half of k and l_3, so 400 gives 200.
   */
  public final void layoutViews() {
    centerX = k / 2.0F;
    centerY = l_3 / 2.0F;

    backgroundView.R(a_4.a_4.b);
    backgroundView.J(a_4.a_4.c);

    rightView.a0(c0.fit);
    rightView.J(160.0F);
    rightView.X();
    rightView.M(0.0F, centerY, 16);

    leftView.O(300.0F, 300.0F);
    leftView.M(centerX, centerY, 1);
  }
}
