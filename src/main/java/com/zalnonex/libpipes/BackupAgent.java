/*
 * Backs up and restores the game's save file through the platform's file backup helper, registered
 * under the key "gamefile". A restore is refused when a save file already exists, so existing
 * local progress is not overwritten.
 */
package com.zalnonex.libpipes;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.FileBackupHelper;
import android.os.ParcelFileDescriptor;

import util.Asserts;

import java.io.File;
import java.io.IOException;

public class BackupAgent extends BackupAgentHelper {
  public String saveFileName;

  @Override
  public void onCreate() {
    // onRestore reads this name, so it relies on onCreate having run first.
    saveFileName = "savegame";
    FileBackupHelper helper = new FileBackupHelper(this, saveFileName);
    addHelper("gamefile", helper);
  }

  @Override
  public void onRestore(BackupDataInput data,
      int appVersionCode,
      ParcelFileDescriptor newState) throws IOException {
    // FileBackupHelper stores its files relative to the files directory.
    boolean shouldOverwriteExistingSave = !new File(getFilesDir(), saveFileName).exists();
    // When the file exists, the failed check is reported and the method returns without calling
    // super, so no backup data is applied.
    Asserts.checkState(shouldOverwriteExistingSave, "restore attempt even though file exists");
    if (!shouldOverwriteExistingSave) {
      return;
    }
    super.onRestore(data, appVersionCode, newState);
  }
}
