/*
 * Renders an actor offscreen at the requested size and saves the result as a PNG file. The frame
 * buffer stays bound while its pixels are read into a same-size RGBA8888 Pixmap. The finally block
 * frees the encoder, the pixmap and the renderer even when writing fails, and such a failure is
 * reported through Asserts.app.
 */
package app.screenshot;

import android.opengl.GLES20;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import core.Asserts;

import soltatia.share.OffscreenRenderer;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ScreenshotUtil {
  public static void captureScreen(com.badlogic.gdx.files.FileHandle file, Actor actor, int width, int height) {
    // Draw actor into offscreen frame buffer and capture screen
    Pixmap.Format format = Pixmap.Format.RGBA8888;
    OffscreenRenderer offscreenRenderer
        = new OffscreenRenderer(width, height, format);
    offscreenRenderer.render(actor);
    offscreenRenderer.frameBuffer.begin();
    // Pack alignment 1 makes GL write rows back to back, matching the Pixmap's tightly packed
    // buffer.
    GLES20.glPixelStorei(GLES20.GL_PACK_ALIGNMENT, 1);
    Pixmap pixmap = new Pixmap(width, height,
        format);
    ByteBuffer pixels = pixmap.getPixels();
    GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
    // Encoder buffer sized at 1.5 bytes per pixel
    Gdx2DPixmap nativePixmap = pixmap.pixmap;
    // With width=800 and height=600 this gives 720000 bytes, and the float product is truncated.
    int sizeBytes = (int) (nativePixmap.width * nativePixmap.height * 1.5F);
    com.badlogic.gdx.graphics.PixmapIO.PNG writer = new com.badlogic.gdx.graphics.PixmapIO.PNG(sizeBytes);
    try {
      writer.write(file, pixmap);
    } catch (IOException e) {
      Asserts.app.error("fb", "screenshot failed", e);
    } finally {
      writer.deflater.end();
      pixmap.dispose();
      // The frame buffer is unbound before the renderer that owns it is disposed.
      offscreenRenderer.frameBuffer.end();
      offscreenRenderer.dispose();
    }
  }
}
