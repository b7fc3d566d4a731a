// Stand-in for libGDX AndroidApplication: the Activity that holds the backend parts and follows its lifecycle.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import app.engine.AssetLoader;
import app.engine.ContentView;
import app.engine.Diagnostics;
import app.engine.DisplayController;
import app.engine.LayoutOptions;
import app.engine.ViewSetup;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The Activity that holds the backend parts: onResume publishes them to Gdx, and resume, pause and
 * destroy go on to contentView. Unlike libGDX, onResume leaves Gdx.audio unset, and immersive mode
 * is applied without an API-level check.
 */
public class AndroidApplication extends Activity implements com.badlogic.gdx.Application {
    public Diagnostics diagnostics;
    public ContentView contentView;
    public Input controls;
    public ViewSetup viewSetup;
    public AssetLoader assetLoader;
    public DisplayController displayController;
    public ApplicationListener gameScreen;
    public Handler handler;
    public boolean systemUiFlag;
    public final List<LifecycleListener> registry = new ArrayList<>();
    /** Runnables posted with postRunnable, run on the next frame. */
    public final List<Runnable> runnables = new ArrayList<>();

    /** The input binds to contentView.view, which must be set first. */
    public Input createControls(LayoutOptions options) { return new AndroidInput(contentView.view); }

    public void applySystemUiFlag(boolean use) {
        if (!use) return;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void postRunnable(Runnable runnable) {
        synchronized (runnables) { runnables.add(runnable); }
    }

    @Override
    public void error(String tag, String message, Throwable exception) { diagnostics.error(tag, message, exception); }

    @Override
    protected void onResume() {
        super.onResume();
        Gdx.app = this;
        Gdx.input = controls;
        Gdx.files = assetLoader;
        Gdx.graphics = contentView;
        if (contentView != null) contentView.resume();
    }

    @Override
    protected void onPause() {
        if (contentView != null) contentView.pause(isFinishing());
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (contentView != null) contentView.dispose();
        super.onDestroy();
    }
}
