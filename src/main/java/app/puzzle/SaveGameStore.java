/*
 * File store for the save game that tells Android backup whenever data changes. write() notifies
 * after each successful write. save() writes the progress and reports the outcome to the given
 * callback.
 */
package app.puzzle;

import android.content.Context;

import java.io.IOException;

import app.sync.BaseStore;
import app.sync.ConflictResolver;
import app.sync.MergingFileStore;

public class SaveGameStore extends MergingFileStore {

    public final GameData owner;

    public SaveGameStore(GameData owner,
                         Context context,
                         i.f.d.y protocol,
                         String name,
                         ConflictResolver merger) {

        super(context, protocol, name, merger);

        this.owner = owner;
    }

    /**
     * SyncedStore writes through here, so backup hears of every save.
     */
    @Override
    public void write(i.f.d.w data) throws IOException {
        super.write(data);
        // Runs only when super.write returns normally. If it throws IOException, backup is not
        // told.
        owner.backupManager.dataChanged();
    }

    @Override
    public synchronized void save(i.f.d.w data, BaseStore.Callback callback) {

        // Only PuzzleProgress can be saved, and any other data makes this cast throw.
        PuzzleProgress progress = (PuzzleProgress) data;

        synchronized (this) {
            try {
                // An IOException from the write goes to the callback as a failure instead of being
                // thrown. Either way, backup is told afterwards.
                write(progress);

                notifySuccess(callback, progress);
            } catch (IOException e) {
                notifyFailure(callback, e);
            }
        }

        owner.backupManager.dataChanged();
    }
}
