/*
 * When drawn, ends the batch so its pending sprites are flushed, clears the current target to
 * transparent white, and begins the batch again; the Batch must be a SpriteBatch or the cast
 * throws.
 */
package soltatia.share;

import android.opengl.GLES20;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** Actor that clears the current target to transparent white when drawn. */
public class ClearingRenderer extends com.badlogic.gdx.scenes.scene2d.Actor {

    public ClearingRenderer(final ShareRequest request) {
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float u) {
        final SpriteBatch _batch = (SpriteBatch) batch;
        _batch.end();
        {
            final float r = 1;
            final float gr = 1;
            final float b = 1;
            final float a = 0;
            GLES20.glClearColor(r, gr, b, a);

            GLES20.glClear(16384);
        }
        _batch.begin();
    }
}
