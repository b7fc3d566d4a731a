// Stand-in for libGDX AndroidGraphics: a plain focusable View and a frame loop on the main looper (no GL).
package com.badlogic.gdx;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import app.engine.surface.SizeStrategy;

import com.badlogic.gdx.LifecycleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the game listener from a GameView: the first non-zero size creates it and starts the
 * loop, pause stops it, and each tick runs posted runnables, queued input, then render. Unlike
 * libGDX, which times frames on its GL thread with System.nanoTime, each tick comes 16 ms after
 * the last one ends, and delta has only millisecond resolution.
 */
public class AbstractGraphics {
    public final View view;
    final com.badlogic.gdx.backends.android.AndroidApplication app;
    final SizeStrategy sizeStrategy;
    final Handler handler = new Handler(Looper.getMainLooper());
    float deltaTime;
    long lastFrameTime;
    boolean created, resumed, disposed, firstResume = true;

    final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!resumed || !created) return;
            long now = SystemClock.uptimeMillis();
            step((now - lastFrameTime) / 1000f);
            lastFrameTime = now;
            handler.postDelayed(this, 16);
        }
    };

    protected AbstractGraphics(Activity activity, SizeStrategy sizeStrategy) {
        app = (com.badlogic.gdx.backends.android.AndroidApplication) activity;
        this.sizeStrategy = sizeStrategy;
        view = new GameView(activity);
    }

    /** getDeltaTime: seconds since the last frame. */
    public float getDeltaTime() { return deltaTime; }

    /** One frame: posted runnables, then queued input, then the listener's render. */
    public void step(float delta) {
        deltaTime = delta;
        List<Runnable> tasks;
        synchronized (app.runnables) {
            tasks = new ArrayList<>(app.runnables);
            app.runnables.clear();
        }
        for (Runnable task : tasks) task.run();
        if (app.controls != null) app.controls.processEvents();
        if (created) app.gameScreen.render();
    }

    void sizeChanged(int width, int height) {
        if (width == 0 || height == 0 || disposed) return;
        if (!created) {
            app.gameScreen.create();
            created = true;
            startLoop();
        }
        app.gameScreen.resize(width, height);
    }

    void startLoop() {
        handler.removeCallbacks(frame);
        lastFrameTime = SystemClock.uptimeMillis();
        if (resumed && created) handler.postDelayed(frame, 16);
    }

    public void resume() {
        resumed = true;
        if (!firstResume) {
            synchronized (app.registry) {
                for (LifecycleListener listener : app.registry) listener.resume();
            }
            if (created) app.gameScreen.resume();
        }
        firstResume = false;
        startLoop();
    }

    public void pause(boolean finishing) {
        resumed = false;
        handler.removeCallbacks(frame);
        synchronized (app.registry) {
            for (LifecycleListener listener : app.registry) listener.pause();
        }
        if (created) app.gameScreen.pause();
        if (finishing) dispose();
    }

    public void dispose() {
        if (disposed) return;
        disposed = true;
        handler.removeCallbacks(frame);
        synchronized (app.registry) {
            for (LifecycleListener listener : app.registry) listener.dispose();
        }
        if (created) app.gameScreen.dispose();
    }

    class GameView extends View {
        GameView(Context context) {
            super(context);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int[] size = sizeStrategy.measure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(size[0], size[1]);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) { sizeChanged(w, h); }
    }
}
