/*
 * Checks how BackupAgent restores the save file. restore creates a fresh agent and passes it a
 * restore set with one entry under the gamefile helper key. The tests then check whether that set
 * was read. With no save file present the entry is consumed; with a save already present the set
 * stays unread and the file's bytes are unchanged.
 */
package com.zalnonex.libpipes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.backup.BackupDataInput;
import android.content.Context;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.BackupAgentController;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;

@RunWith(RobolectricTestRunner.class)
public class BackupAgentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The save file in the app's files directory. The first test relies on it not existing yet.
     */
    private final File save = new File(context.getFilesDir(), "savegame");

    /** The restore set as the system hands it over: the save under the agent's "gamefile" helper. */
    private static BackupDataInput restoreSet() {
        return BackupDataInputBuilder.newBuilder()
                .addEntity(BackupDataEntity.create("gamefile:savegame", new byte[] {32, 1}))
                .build();
    }

    private static void restore(BackupDataInput data) throws Exception {
        BackupAgent agent = BackupAgentController.of(new BackupAgent()).create().get();
        // A state file in the cache directory, opened with create and read-write. The app version
        // passed to onRestore is 1.
        File state = new File(RuntimeEnvironment.getApplication().getCacheDir(), "restore-state");
        agent.onRestore(data, 1, ParcelFileDescriptor.open(state,
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE));
    }

    @Test
    public void aRestoreIsHandedToTheSaveFileHelperWhenNoSaveExists() throws Exception {
        assertFalse(save.exists());
        BackupDataInput data = restoreSet();
        restore(data);
        // readNextHeader returning false means the restore already consumed the only entity.
        assertFalse("the restore set was read", data.readNextHeader());
    }

    @Test
    public void aRestoreLeavesASaveThatAlreadyExists() throws Exception {
        byte[] progress = {32, 0, 56, 2};
        try (FileOutputStream out = new FileOutputStream(save)) {
            out.write(progress);
        }
        BackupDataInput data = restoreSet();
        restore(data);
        // True means the entity is still unread, so the existing save was not overwritten. The
        // byte comparison confirms the file kept its contents.
        assertTrue("the restore set was left unread", data.readNextHeader());
        assertArrayEquals(progress, Files.readAllBytes(save.toPath()));
    }
}
