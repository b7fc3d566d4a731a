package app.sync;

import android.content.Context;

import i.f.d.p;
import i.f.d.w;
import i.f.d.y;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * LocalFileStore keeps {@link T} in a private file and passes the results to the callbacks.
 */
public class LocalFileStore<T extends w> extends BaseStore<T> {

  public final Context context;
  public final y<T> parser;
  public final String fileName;

  public LocalFileStore(Context context, y<T> parser, String fileName) {
    this.context = (context == null) ? null : context.getApplicationContext();
    this.parser = parser;
    this.fileName = fileName;
  }

  /**
   * Uses {@link #readFile} and notifies the callback with the result.
   */
  @Override public void load(Callback<T> onLoad) {
    // Runs synchronously on the caller's thread; only the callback goes to the UI thread. A
    // missing file reports success with null.
    try {
      T t = readFile();
      notifySuccess(onLoad, t);
    } catch (IOException e) {
      notifyFailure(onLoad, e);
    }
  }

  @Override public void save(T t, Callback<T> onSave) {
    try {
      // Same lock as readFile, so this store never reads a file it is still writing.
      synchronized (this) {
        try (FileOutputStream os = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
          t.c(os);
        }
      }
      // The callback receives the same object that was saved.
      notifySuccess(onSave, t);
    } catch (IOException e) {
      notifyFailure(onSave, e);
    }
  }

  /**
   * Reads the file from disk synchronously.
   *
   * @return Returns the saved {@link T} if it exists, null otherwise.
   * @throws IOException when file reading fails.
   */
  public synchronized T readFile() throws IOException {
    try (FileInputStream is = context.openFileInput(fileName)) {
      return parser.c(is);
    } catch (FileNotFoundException e) {
      // A file that doesn't exist yet yields null, not an IOException.
      return null;
    } catch (p e) {
      // An unparsable file reads as absent too, so the next save replaces it.
      return null;
    }
  }
}
