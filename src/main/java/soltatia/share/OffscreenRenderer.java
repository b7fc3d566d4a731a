package soltatia.share;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Matrix4;

import i.d.a.l.q.l_2;
import i.d.a.l.q.n;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import i.d.a.q.f_2;

/**
 * Utility class that draws an actor to an offscreen frame buffer.
 */
public class OffscreenRenderer implements f_2 {

    public final n texture;
    public final TextureRegionDrawable spriteRenderer;

    public final l_2 batch = new l_2();
    public i.d.a.l.a clearColor = i.d.a.l.a.k;

    public i.d.a.l.s.c frameBuffer;

    /**
     * The frame buffer, its texture and the batch matrix are all sized from the same width and
     * height, so drawing fills the buffer exactly.
     */
    public OffscreenRenderer(final int width, final int height, final i.d.a.l.i_2.a format) {
        this.frameBuffer = new i.d.a.l.s.c(format, width, height, false);
        this.texture =
            new n(
                    this.frameBuffer.a_4.h()
            );
        this.texture.a(false, true);

        final Matrix4 matrix = new Matrix4();
        matrix.g(0, 0, width, height);
        if (this.batch.e) {
            this.batch.t();
        }
        {
            this.batch.g.e(matrix);
        }
        if (this.batch.e) {
            this.batch.x();
        }

        this.spriteRenderer = new TextureRegionDrawable(this.texture);
    }

    /**
     * Releases the frame buffer and the batch. Safe to call twice, since frameBuffer is nulled. A
     * render after this throws NullPointerException.
     */
    @Override
    public void a() {
        if (this.frameBuffer != null) {
            this.frameBuffer.a();
            this.frameBuffer = null;
            this.batch.a();
        }
    }

    public void render(final com.badlogic.gdx.scenes.scene2d.Actor renderer) {
        this.frameBuffer.p();
        {
            // Reads clearColor at render time, so it must be set before render, as ScreenshotTask
            // does.
            final i.d.a.l.a clear = this.clearColor;
            final float r = clear.a_4;
            final float gr = clear.b;
            final float b = clear.c;
            final float a = clear.d;
            GLES20.glClearColor(r, gr, b, a);

            // 16384 is GL_COLOR_BUFFER_BIT, so only the colour buffer is cleared.
            GLES20.glClear(16384);
        }
        this.batch.j();
        {
            renderer.draw(this.batch, 1);
        }
        this.batch.s();
        this.frameBuffer.t();
    }
}
