/*
 * Owns a frame buffer, a SpriteBatch projected onto its pixel grid and a drawable showing the
 * buffer's color texture. render() binds the buffer, clears it with clearColor, draws one actor
 * through the batch and unbinds, after which spriteRenderer shows the result. The buffer and batch
 * stay usable until dispose().
 */
package soltatia.share;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Matrix4;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

/**
 * Utility class that draws an actor to an offscreen frame buffer.
 */
public class OffscreenRenderer implements Disposable {

    public final TextureRegion texture;
    public final TextureRegionDrawable spriteRenderer;

    public final SpriteBatch batch = new SpriteBatch();
    public com.badlogic.gdx.graphics.Color clearColor = com.badlogic.gdx.graphics.Color.CLEAR;

    public com.badlogic.gdx.graphics.glutils.FrameBuffer frameBuffer;

    public OffscreenRenderer(final int width, final int height, final com.badlogic.gdx.graphics.Pixmap.Format format) {
        this.frameBuffer = new com.badlogic.gdx.graphics.glutils.FrameBuffer(format, width, height, false);
        this.texture =
            new TextureRegion(
                    this.frameBuffer.textureAttachments.first()
            );
        // Frame buffer textures are stored bottom-up, so the region is flipped vertically to
        // appear upright when drawn.
        this.texture.flip(false, true);

        final Matrix4 matrix = new Matrix4();
        // An orthographic 2D projection of width by height maps one world unit to one buffer
        // pixel; for example 720 by 1280 gives a 720 by 1280 pixel grid.
        matrix.setToOrtho2D(0, 0, width, height);
        if (this.batch.drawing) {
            this.batch.flush();
        }
        {
            this.batch.projectionMatrix.set(matrix);
        }
        if (this.batch.drawing) {
            this.batch.setupMatrices();
        }

        this.spriteRenderer = new TextureRegionDrawable(this.texture);
    }

    /**
     * Releases the frame buffer and the batch. Safe to call twice, since frameBuffer is nulled. A
     * render after this throws NullPointerException.
     */
    @Override
    public void dispose() {
        if (this.frameBuffer != null) {
            this.frameBuffer.dispose();
            this.frameBuffer = null;
            this.batch.dispose();
        }
    }

    public void render(final com.badlogic.gdx.scenes.scene2d.Actor renderer) {
        this.frameBuffer.begin();
        {
            final com.badlogic.gdx.graphics.Color clear = this.clearColor;
            final float r = clear.r;
            final float gr = clear.g;
            final float b = clear.b;
            final float a = clear.a;
            GLES20.glClearColor(r, gr, b, a);

            GLES20.glClear(16384);
        }
        this.batch.begin();
        {
            // Parent alpha 1 draws the actor at its own opacity, without extra fading.
            renderer.draw(this.batch, 1);
        }
        this.batch.end();
        this.frameBuffer.end();
    }
}
