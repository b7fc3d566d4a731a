package app.puzzle;

import android.app.Activity;

import ads.wrapper.AdProvider;
import app.billing.BillingController;
import app.game.GameStage;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

/**
 * The engine's application listener: builds the Game on create, shows a splash until the menu is
 * up, then runs the stage every frame and saves progress on pause.
 */
public class GameScreen implements ApplicationListener {
    /**
     * Analytics category of level events.
     */
    public static final String CATEGORY = PuzzleScreen.SAVE_KEY;

    public final Activity activity;
    public final PuzzleManager.ActivityCallback callback;
    public final GameData gameController;
    public final BillingController billing;
    public final AdProvider adProvider;

    public Game game;
    public RefreshRunnable refresh;
    public boolean menuShown;

    public GameScreen(Activity activity, PuzzleManager.ActivityCallback callback, GameData gameController,
                      BillingController billing, AdProvider adProvider) {
        this.activity = activity;
        this.callback = callback;
        this.gameController = gameController;
        this.billing = billing;
        this.adProvider = adProvider;
    }

    @Override
    public void create() {
        game = new Game(activity, callback, gameController, billing, adProvider);
        refresh = new RefreshRunnable(game);
        com.badlogic.gdx.graphics.Texture splash = game.localizer.assets.get("loading.png", com.badlogic.gdx.graphics.Texture.class);
        game.switchScreen(new GameStage(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(splash)),
                new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(game.localizer.assets.get("title.png", com.badlogic.gdx.graphics.Texture.class)))));
    }

    @Override
    public void resize(int width, int height) {
        game.stage.viewport.update(width, height);
    }

    @Override
    public void render() {
        // The assets load as GameAssets is built, so the menu follows the splash on the first frame.
        if (!menuShown) {
            menuShown = true;
            new ShowScreenTask(this).run();
        }
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        refresh.run();
    }

    @Override
    public void pause() {
        game.saveProgress();
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
