/*
 * Renders an actor into an offscreen buffer sized to the stage's world size, scales that picture
 * to at most 640 pixels wide and writes it as screenshot.png in the image folder under the app
 * cache. Only after the capture succeeds does it post a ShareTask to the UI thread. The GL calls
 * mean run() has to execute on the render thread. An IllegalStateException while rendering skips
 * the share.
 */
package soltatia.share;

import android.app.Activity;

import app.screenshot.ScreenshotUtil;

import com.zalnonex.waterflow.R;

import java.io.File;

/**
 * Renders an actor into a screenshot file, then shares it
 * on the UI thread with a {@link ShareTask}.
 */
public final class ScreenshotTask implements Runnable {

    public final ShareRequest request;
    public final Activity activity;
    public final com.badlogic.gdx.scenes.scene2d.Actor renderer;
    public final com.badlogic.gdx.scenes.scene2d.Stage source;
    public final com.badlogic.gdx.graphics.Color color;
    public final String subject;
    public final String text;
    public final String sharePackage;

    @Override
    public void run() {
        final File cacheDir =
                new File(activity.getCacheDir(),
                        activity.getString(R.string.fileprovider_image_folder));
        cacheDir.mkdirs();
        // The file name is fixed, so each run overwrites the previous screenshot.
        final com.badlogic.gdx.files.FileHandle screenshotFile = new com.badlogic.gdx.files.FileHandle(new File(cacheDir + "/screenshot.png"));

        try {
            final com.badlogic.gdx.utils.viewport.Viewport size = this.source.viewport;
            // World units, not screen pixels, set the buffer size, and the casts drop any
            // fraction.
            final int width = (int) size.worldWidth;
            final int height = (int) size.worldHeight;
            final com.badlogic.gdx.graphics.Pixmap.Format screenshotFormat = com.badlogic.gdx.graphics.Pixmap.Format.RGB888;
            final OffscreenRenderer renderer =
                    new OffscreenRenderer(width, height, screenshotFormat);
            // The given color becomes the background the actor is drawn over.
            renderer.clearColor = this.color;
            try {
                renderer.render(this.renderer);
                final com.badlogic.gdx.scenes.scene2d.Actor screenshotRenderer =
                        new com.badlogic.gdx.scenes.scene2d.ui.Image(renderer.spriteRenderer);
                // Scale down to at most 640 pixels wide, keeping the aspect ratio.
                final int targetWidth = width < 640 ? width : 640;
                // Height scales by the same factor with integer division: 1080 by 1920 gives 640
                // by 1920*640/1080 = 1137.
                final int targetHeight = height * targetWidth / width;
                screenshotRenderer.setSize(targetWidth, targetHeight);
                final int captureWidth = targetWidth;
                final int captureHeight = targetHeight;
                ScreenshotUtil.captureScreen(
                        screenshotFile, screenshotRenderer, captureWidth, captureHeight);
            } finally {
                // Disposing in finally releases the frame buffer and batch even when capture
                // throws.
                renderer.dispose();
            }
        } catch (IllegalStateException e) {
            // Rendering failed, nothing to share.
            return;
        }

        // Reached only if rendering and capture did not throw; starting the chooser needs the UI
        // thread.
        activity.runOnUiThread(
                new ShareTask(request, activity, screenshotFile, subject, text, sharePackage));
    }

    /** Constructor. */
    public ScreenshotTask(
            final ShareRequest request,
            final Activity activity,
            final com.badlogic.gdx.scenes.scene2d.Actor renderer,
            final com.badlogic.gdx.scenes.scene2d.Stage source,
            final com.badlogic.gdx.graphics.Color color,
            final String subject,
            final String text,
            final String sharePackage) {
        this.request = request;
        this.activity = activity;
        this.renderer = renderer;
        this.source = source;
        this.color = color;
        this.subject = subject;
        this.text = text;
        this.sharePackage = sharePackage;
    }
}
