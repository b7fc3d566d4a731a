/*
 * Builds and holds the state that every screen shares. The constructor wires in the save data,
 * billing and ads and reads the sound and animation settings. It then sets up a 720x1280 stage
 * that takes all input, loads the assets, maps each tutorial step to a level, and starts a
 * background generator that fills the level queue. Screens then use it to switch the stage
 * contents, build buttons, make and parse level keys, look up best times in the save store, and
 * queue saves. A key holds its kind before the slash and a number or a name after it.
 */
package app.puzzle;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalnonex.libpipes.MainActivity;
import com.zalnonex.waterflow.R;

import ads.wrapper.AdProvider;
import app.billing.BillingController;
import app.core.TaskQueue;
import app.gameservices.GameServicesManager;
import soltatia.share.TextureCache;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * The game as every screen sees it: the stage, the assets, the settings, the save state and the
 * level supply, plus the rules for level keys ("easy-adventure/N", "hard-adventure/N", "quick/D",
 * "daily-puzzle/DAY").
 */
public class Game {

    /**
     * Play time of the open level.
     */
    public static class TimingInfo {
        public long startTime;
        /**
         * FinishLevelTask truncates this to whole seconds and records it as the level's time.
         */
        public float elapsed;
        public long lastInputTime;
    }

    /**
     * Game services and the save state, as the screens reach them.
     */
    public static class Services {
        public final GameServicesManager playGames;
        public final AdController progress;

        public Services(GameServicesManager playGames, AdController progress) {
            this.playGames = playGames;
            this.progress = progress;
        }
    }

    public static class LevelIndex {
        public int index;
    }

    public final Activity activity;
    public final Context context;
    public final Activity platform;
    public final PuzzleManager.ActivityCallback callback;
    public final GameData gameData;
    public final BillingController billing;
    public final AdProvider adProvider;
    public final Services services;
    public final PreferenceStore settings;
    public boolean soundEnabled;
    public boolean animationsEnabled;
    public final GameAssets localizer;
    public final com.badlogic.gdx.scenes.scene2d.Stage stage;
    public final TimingInfo tweenState = new TimingInfo();
    public final LevelIndex currentLevel = new LevelIndex();
    public final TextureCache soltaTiaLoader = new TextureCache();
    /**
     * runPendingActions guards this list with its own monitor; code that adds to it from another
     * thread has to hold that same lock.
     */
    public final List<Runnable> pendingActions = new ArrayList<>();
    /**
     * The level whose start shows the tutorial step; every step is a key, so the full tutorial
     * from the menu shows them all.
     */
    public final Map<LevelScreen.TutorialStep, String> kindPacks = new EnumMap<>(LevelScreen.TutorialStep.class);
    public final LevelQueue levelQueue;

    public Game(Activity activity, PuzzleManager.ActivityCallback callback, GameData gameData,
                BillingController billing, AdProvider adProvider) {
        this.activity = activity;
        this.context = activity;
        this.platform = activity;
        this.callback = callback;
        this.gameData = gameData;
        this.billing = billing;
        this.adProvider = adProvider;
        // The screens reach the game services client and the save store through this pair, which
        // comes from gameData.
        services = new Services(gameData.client, gameData.saveStore);

        settings = new PreferenceStore(activity);
        // Both settings default to on when nothing has been saved yet.
        soundEnabled = settings.preferences.getBoolean("SoundEnabled", true);
        animationsEnabled = settings.preferences.getBoolean("AnimationsEnabled", true);

        // The world is 720x1280 whatever the device size, and getWidth and getHeight return those
        // world units.
        stage = new com.badlogic.gdx.scenes.scene2d.Stage(new com.badlogic.gdx.utils.viewport.Viewport(720, 1280));
        // The stage gets every input event; catching the back key lets the BackKeyInputListener
        // instances on screens handle it instead of the system.
        com.badlogic.gdx.Gdx.input.setInputProcessor(stage);
        com.badlogic.gdx.Gdx.input.setCatchBackKey(true);
        localizer = new GameAssets();

        // Two steps share each of the first four levels, and levels 4 and 5 get one step each.
        kindPacks.put(LevelScreen.TutorialStep.TAP, "easy-adventure/0");
        kindPacks.put(LevelScreen.TutorialStep.SWIPE, "easy-adventure/0");
        kindPacks.put(LevelScreen.TutorialStep.TWO_CORNERS, "easy-adventure/1");
        kindPacks.put(LevelScreen.TutorialStep.T_SECTION, "easy-adventure/1");
        kindPacks.put(LevelScreen.TutorialStep.BRIDGE, "easy-adventure/2");
        kindPacks.put(LevelScreen.TutorialStep.ROTATE_ENDS, "easy-adventure/2");
        kindPacks.put(LevelScreen.TutorialStep.MIXING1, "easy-adventure/3");
        kindPacks.put(LevelScreen.TutorialStep.MIXING2, "easy-adventure/3");
        kindPacks.put(LevelScreen.TutorialStep.UNUSED, "easy-adventure/4");
        kindPacks.put(LevelScreen.TutorialStep.HINT, "easy-adventure/5");

        levelQueue = new LevelQueue(this);
        LevelGenerator generator = new LevelGenerator(levelQueue);
        // As a daemon thread the generator keeps running alongside the game but does not keep the
        // process alive on its own.
        generator.setDaemon(true);
        generator.start();
    }

    public float getWidth() {
        return stage.viewport.worldWidth;
    }

    public float getHeight() {
        return stage.viewport.worldHeight;
    }

    public String getText(int resId) {
        return activity.getString(resId);
    }

    /**
     * Replaces everything on the stage (screen and popups) with the given screen, which gets the
     * keyboard focus so its back key and timer work.
     */
    public void switchScreen(com.badlogic.gdx.scenes.scene2d.Actor screen) {
        // Children are removed from the end until none are left, so nothing from the previous
        // screen or its popups stays behind.
        while (stage.root.children.size > 0) {
            stage.root.children.get(stage.root.children.size - 1).remove();
        }
        stage.root.addActor(screen);
        screen.setSize(getWidth(), getHeight());
        // Focus moves to the new screen so it receives key events, the back key among them.
        stage.setKeyboardFocus(screen);
    }

    public com.badlogic.gdx.scenes.scene2d.ui.Button createButton(int textId) {
        return localizer.createButton(getText(textId), localizer.getButtonStyle());
    }

    public com.badlogic.gdx.scenes.scene2d.ui.TextButton createLargePanel(int textId) {
        com.badlogic.gdx.scenes.scene2d.ui.TextButton button = localizer.createButton(getText(textId), localizer.getButtonStyle());
        // The button keeps its natural width when that is wider than 432 units; otherwise it is
        // widened to 432.
        button.setWidth(Math.max(button.width, getWidth() * 0.6f));
        return button;
    }

    public com.badlogic.gdx.scenes.scene2d.ui.TextButton createSmallPanel(int textId) {
        return localizer.createButton(getText(textId), localizer.getButtonStyle());
    }

    /**
     * Waits for the generator to hand out the level, then labels it with its key.
     */
    public AdConfig loadLevel(String key) {
        // The key is also set as the level's label; takeLevel blocks until the generator has
        // produced this key.
        AdConfig level = levelQueue.takeLevel(key).b().setLabel(key).h();
        // Quick and daily keys have index 0, while adventure keys use the number after the slash,
        // so "hard-adventure/7" gives 7.
        currentLevel.index = key.startsWith("quick/") || isDailyPuzzle(key) ? 0 : parseLevelNumber(key);
        return level;
    }

    public String getLevelTitle(String key) {
        if (isDailyPuzzle(key)) {
            return getText(R.string.daily_puzzle);
        }
        if (key.startsWith("quick/")) {
            // substring(6) drops "quick/" and leaves a name such as "HARD"; that name has to match
            // a Difficulty constant exactly, or valueOf throws.
            return getText(difficultyText(Difficulty.valueOf(key.substring(6))));
        }
        // The stored number counts from 0, so "easy-adventure/0" is shown as the easy text
        // followed by 1.
        return getText(difficultyText(parseDifficulty(key))) + " " + (parseLevelNumber(key) + 1);
    }

    public static int difficultyText(Difficulty difficulty) {
        switch (difficulty) {
            case EASY:
                return R.string.dif_easy;
            case MEDIUM:
                return R.string.dif_medium;
            case HARD:
                return R.string.dif_hard;
            default:
                return R.string.dif_insane;
        }
    }

    public String findLevelPack(String key) {
        // Gives the key back only if it is one of the tutorial levels in kindPacks, and null
        // otherwise.
        return kindPacks.containsValue(key) ? key : null;
    }

    /**
     * The open tutorial screen while it plays a demo, else null.
     */
    public LevelScreen findActivePuzzle() {
        // Only the stage's top-level actors are checked, and the first one that matches is
        // returned.
        for (com.badlogic.gdx.scenes.scene2d.Actor actor : stage.root.children) {
            if (actor instanceof LevelScreen && ((LevelScreen) actor).activeAnimation != null) {
                return (LevelScreen) actor;
            }
        }
        return null;
    }

    public void playSound(com.badlogic.gdx.audio.Sound sound, float volume) {
        if (soundEnabled) {
            sound.play(volume);
        }
    }

    public PipesBaseApplication.Host getGameComponent() {
        return ((PipesBaseApplication) activity.getApplication()).createHost();
    }

    public PipesBaseApplication.Host getTheme() {
        return getGameComponent();
    }

    public Activity getActivity() {
        return activity;
    }

    public GameAssets getLocalizer() {
        return localizer;
    }

    public void saveProgress() {
        // Only queues the write on TaskQueue; the save itself happens there, later.
        TaskQueue.enqueue(new ProgressSaver(gameData));
    }

    public void syncAchievements() {
        saveProgress();
    }

    public String buildDailyKey() {
        // The local time in milliseconds divided by a day's length gives the day number, so
        // 172800000 local ms is day 2 and the key is "daily-puzzle/2".
        return "daily-puzzle/" + (int) (currentLocalTime() / 86400000);
    }

    public String buildQuickKey(Difficulty difficulty) {
        return "quick/" + difficulty.name();
    }

    public String buildLevelKey(Difficulty difficulty, int level) {
        switch (difficulty) {
            case EASY:
                return "easy-adventure/" + level;
            case HARD:
                return "hard-adventure/" + level;
            default:
                // There are only easy and hard adventures, so any other difficulty throws.
                throw new IllegalArgumentException("no adventure for " + difficulty);
        }
    }

    public String nextLevelKey(String key) {
        // Meant for adventure keys: "easy-adventure/4" gives "easy-adventure/5". A quick key would
        // fail in parseLevelNumber.
        return buildLevelKey(parseDifficulty(key), parseLevelNumber(key) + 1);
    }

    public String findFirstUnsolved(Difficulty difficulty) {
        int level = 0;
        // Counts up from level 0 and stops at the first level with no saved time, so if levels 0,
        // 1 and 2 are solved the result is level 3.
        while (findLevelRank(buildLevelKey(difficulty, level)) != null) {
            level++;
        }
        return buildLevelKey(difficulty, level);
    }

    public int parseLevelNumber(String key) {
        // Parses whatever follows the first slash, so text that is not a number throws
        // NumberFormatException.
        return Integer.parseInt(key.substring(key.indexOf('/') + 1));
    }

    public Difficulty parseDifficulty(String key) {
        // Any key that does not start with "hard-adventure/" counts as easy.
        return key.startsWith("hard-adventure/") ? Difficulty.HARD : Difficulty.EASY;
    }

    public boolean isDailyPuzzle(String key) {
        return key.startsWith("daily-puzzle/");
    }

    /**
     * Best time in seconds of the level, or null while it is unsolved.
     */
    public Integer findLevelRank(String key) {
        return gameData.saveStore.getLoadCount(key);
    }

    public Object getSavedPuzzle(String key) {
        return findLevelRank(key);
    }

    public boolean isDailySolved() {
        return getSavedPuzzle(buildDailyKey()) != null;
    }

    /**
     * Longest run of consecutive solved daily puzzles up to the given day.
     */
    public int countDailyStreak(int today) {
        // The TreeSet puts the days in ascending order and removes duplicates, which the run count
        // below relies on.
        TreeSet<Integer> days = new TreeSet<>();
        synchronized (gameData.saveStore) {
            for (String key : gameData.saveStore.loadCounts.keySet()) {
                // Days after today are left out; the streak found does not have to end on today.
                if (isDailyPuzzle(key) && parseLevelNumber(key) <= today) {
                    days.add(parseLevelNumber(key));
                }
            }
        }
        int longest = 0;
        int run = 0;
        Integer previous = null;
        for (int day : days) {
            // A run grows only when this day directly follows the previous one. Days {3,4,5,8,9}
            // give runs 1,2,3,1,2, so the longest is 3.
            run = previous != null && previous == day - 1 ? run + 1 : 1;
            longest = Math.max(longest, run);
            previous = day;
        }
        return longest;
    }

    /**
     * Milliseconds of local time, so days roll over at local midnight.
     */
    public long currentLocalTime() {
        long now = System.currentTimeMillis();
        // The offset is taken for this moment, so daylight-saving time is included: at UTC+1 it
        // adds 3600000 ms.
        return now + TimeZone.getDefault().getOffset(now);
    }

    /**
     * Called after each level transition: a point where an interstitial may show, after the delay.
     */
    public void scheduleDelayed(long delay) {
        // Posting to the main looper runs the ad check on the Android UI thread after the delay;
        // callback has to be a MainActivity.Callback or the cast throws.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowInterstitialRunnable((MainActivity.Callback) callback), delay);
    }

    /**
     * Called with 0 when leaving the daily result; of the same ad-timing family, kept without
     * effect.
     */
    public void setTimestamp(long timestamp) {
    }

    public void runPendingActions() {
        List<Runnable> actions;
        // The list is copied and cleared under the lock, and the actions run after the lock is
        // released. An action can then queue new actions without blocking, and those wait for the
        // next call.
        synchronized (pendingActions) {
            actions = new ArrayList<>(pendingActions);
            pendingActions.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }
}
