package app.sync;

import android.content.Context;

import util.Asserts;

import i.f.d.w;
import i.f.d.y;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Merges a {@link T} with the state on disk and saves the result.
 */
public class MergingFileStore<T extends w> extends LocalFileStore<T> {

  public final ConflictResolver<T> resolver;

  /**
   * @param resolver Used by
   *                 ({@link #write(w)}) for merging the given
   *                 {@link T} with the contents available locally.
   */
  public MergingFileStore(Context context, y<T> parser, String fileName,
      ConflictResolver<T> resolver) {
    super(context, parser, fileName);
    this.resolver = resolver;
  }

  /**
   * Stores {@code toCommit} after merging offline data (thus data already stored offline).
   */
  public void write(T toCommit) throws IOException {
    // Read, resolve and write happen under the same lock that readFile and save take. No other
    // write on this store can come in between.
    synchronized (this) {
      T offlineData = readFile();
      T result = toCommit;
      if (offlineData != null) {
        result = resolver.resolve(toCommit, offlineData);
        // The resolved result must equal toCommit byte for byte. Otherwise the file held progress
        // missing from toCommit, which is flagged, and the resolved result is still written.
        if (!Arrays.equals(result.toByteArray(), toCommit.toByteArray())) {
          Asserts.fail("current local state has further progress than data to be saved.");
        }
      }

      // Taking the lock again is harmless, since Java monitors are reentrant.
      synchronized (this) {
        try (FileOutputStream of = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
          result.c(of);
        }
      }
    }
  }
}
