/*
 * Sets up save-game loading and syncing for the Android activity. The constructor builds the ad
 * controller, the game services client, a version merger and a file store, wraps them in a synced
 * store, and queues a first refresh. Loaded or saved progress goes into the ad controller through
 * loadCallback, which then tells the host activity and sets up ads on the UI thread. A
 * game-services callback queues another refresh.
 */
package app.puzzle;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.widget.Toast;

import com.zalnonex.libpipes.MainActivity;

import app.core.AppConfig;
import app.core.TaskQueue;
import app.gameservices.GameServicesManager;
import app.sync.BaseStore;
import app.sync.MergingFileStore;
import app.sync.SyncedStore;
import app.sync.VersionedData;
import app.sync.VersionedMerger;
import app.gamehelper.GameHelper;

public class GameData {

    public static final String TAG = "y0";

    public interface Host {
    }

    public final Activity activity;
    public final Host host;

    public final BackupManager backupManager;

    public final BaseStore<PuzzleProgress> cache;

    public final AdController saveStore;
    public final GameServicesManager client;

    public GameData(Activity activity, Host host) {
        this.activity = activity;
        this.host = host;

        this.backupManager = new BackupManager(activity);

        this.saveStore = new AdController(activity, "aid:" + AppConfig.getInstance().appName);
        // Field initializers run before the constructor body, so listener already exists when it
        // is passed here.
        this.client = new GameServicesManager(
                activity, listener, PostRunnable.INSTANCE);

        VersionedMerger versionedMerger;
        int protocol;
        // One package name pins protocol 3 and reports a conflict whenever either side's version
        // is above 5. Example: local 4 and remote 6 is a conflict, while 5 and 5 is not. Every
        // other package uses the configured protocol with the default conflict rule.
        if ("com.example.colortwister".equals(AppConfig.getInstance().packageName)) {
            protocol = 3;
            versionedMerger = new VersionedMerger<PuzzleProgress>(protocol, ProgressMerger.INSTANCE) {
                @Override
                public boolean hasConflict(VersionedData<PuzzleProgress> local,
                                           VersionedData<PuzzleProgress> remote) {
                    return local.version > 5 || remote.version > 5;
                }
            };
        } else {
            protocol = AppConfig.getInstance().protocolStamp;
            versionedMerger = new VersionedMerger<>(protocol, ProgressMerger.INSTANCE);
        }
        PuzzleProgress puzzleProgress = PuzzleProgress.defaultInstance;
        i.f.d.y source = puzzleProgress.o();
        MergingFileStore fileStore = new SaveGameStore(
                this, activity, puzzleProgress.o(),
                "savegame", ProgressMerger.INSTANCE);
        cache = new SyncedStore<>(client.activity, client.getApiClient(),
                "savegame", fileStore, versionedMerger, source, protocol);

        // Loading is only queued here. Its result comes back later through the store callbacks.
        loadGame();
    }

    public void loadGame() {
        TaskQueue.enqueue(new RefreshTask(this));
    }

    public final GameHelper.GameHelperListener listener = new GameHelper.GameHelperListener() {

        @Override
        public void a() {
            loadGame();
        }

        @Override
        public void b() {
        }
    };

    public final BaseStore.Callback<PuzzleProgress> loadCallback = new BaseStore.Callback<PuzzleProgress>() {
        @Override
        public void onSuccess(PuzzleProgress loaded) {
            AdController store = GameData.this.saveStore;

            // The loaded progress is applied to the ad controller before anything reads store
            // state or tells the activity.
            store.loadConfig(loaded, ProgressMerger.INSTANCE);

            final boolean showAd = !store.areAdsHidden();
            int thresholdSeconds;
            synchronized (store) {
                // Read under the store's lock because the same builder is read under that lock in
                // onFailure.
                thresholdSeconds = store.builder.b_3.bestStreak_;
            }

            // The host must be a MainActivityCallback, or this cast throws.
            MainActivity mainActivity = ((MainActivityCallback) GameData.this.host).activity;
            mainActivity.onGameStateLoaded();
            mainActivity.runOnUiThread(
                    new AdsConfigRunnable(mainActivity, showAd, thresholdSeconds * 1000L));
        }

        @Override
        public void onFailure(Exception exception) {
            AdController store = GameData.this.saveStore;
            boolean initialized;
            synchronized (store) {
                initialized = store.builder != null;
            }

            // A load failure only falls back to defaults when nothing was loaded before. A failure
            // after a good load keeps the current state and shows no message.
            if (!initialized) {
                Toast.makeText(GameData.this.activity, "Error loading game-state", Toast.LENGTH_LONG).show();

                GameData.this.saveStore.loadConfig(PuzzleProgress.defaultInstance, ProgressMerger.INSTANCE);
            }
        }
    };

    public final BaseStore.Callback<PuzzleProgress> saveCallback = new BaseStore.Callback<PuzzleProgress>() {

        @Override
        public void onSuccess(PuzzleProgress data) {
            // A successful save goes through the same path as a load, so ad settings follow the
            // saved progress. Save failures are ignored.
            loadCallback.onSuccess(data);
        }

        @Override
        public void onFailure(Exception error) {
        }
    };
}
