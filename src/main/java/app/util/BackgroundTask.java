package app.util;

import android.os.AsyncTask;

/** Work on a worker thread whose result comes back on the main thread. */
public abstract class BackgroundTask<P, Q, R> extends AsyncTask<P, Q, R> {
}
