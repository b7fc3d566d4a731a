package app.screenshot;

import android.opengl.GLES20;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import core.Asserts;

import soltatia.share.OffscreenRenderer;
import i.d.a.l.i_2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ScreenshotUtil {
  public static void captureScreen(i.d.a.k.a file, Actor actor, int width, int height) {
    // Draw actor into offscreen frame buffer and capture screen
    i_2.a format = i_2.a.RGBA8888;
    OffscreenRenderer offscreenRenderer
        = new OffscreenRenderer(width, height, format);
    offscreenRenderer.render(actor);
    offscreenRenderer.frameBuffer.p();
    // Pack alignment 1 means rows are read with no padding. At 4 bytes per pixel, 800 by 600 fills
    // 1,920,000 bytes.
    GLES20.glPixelStorei(GLES20.GL_PACK_ALIGNMENT, 1);
    i_2 pixmap = new i_2(width, height,
        format);
    ByteBuffer pixels = pixmap.s();
    GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
    // Encoder buffer sized at 1.5 bytes per pixel
    Gdx2DPixmap nativePixmap = pixmap.a_4;
    // With b=800 and c=600 this gives 720000 bytes, and the float product is truncated.
    int sizeBytes = (int) (nativePixmap.b * nativePixmap.c * 1.5F);
    i.d.a.l.j_2.b writer = new i.d.a.l.j_2.b(sizeBytes);
    try {
      writer.j(file, pixmap);
    } catch (IOException e) {
      Asserts.app.g("fb", "screenshot failed", e);
    } finally {
      writer.b.end();
      pixmap.a();
      offscreenRenderer.frameBuffer.t();
      offscreenRenderer.a();
    }
  }
}
