package core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import common.SessionTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Per-activity state of the base activity: its registered lifecycle clients and the dialogs it
 * opened.
 */
public class ActivityHelper<T extends Activity & ActivityHost> {

  /** Set once the AsyncTask class has been loaded on the UI thread. */
  public static boolean asyncTaskLoaded;

  /** Set once the outdated-build error has been shown in this process. */
  public static boolean outdatedShown;

  public final T activity;
  public boolean active;
  public boolean restored;
  public boolean useTracker;
  public boolean silent;
  public core.SessionTracker tracker;
  public final List<Client> clients = new ArrayList<>();
  /** Created on first use. */
  public List<WeakReference<Dialog>> dialogs;

  public ActivityHelper(T activity) {
    this.activity = activity;
  }

  /** A snapshot, so clients may register or unregister while being told. */
  public List<Client> copyClients() {
    return new ArrayList<>(clients);
  }

  /** Shows an error dialog; it is dismissed when the activity is destroyed. */
  public void showError(String message) {
    Dialog dialog = new AlertDialog.Builder(activity)
        .setIcon(activity.getErrorIconId())
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show();
    if (dialogs == null) {
      dialogs = new ArrayList<>();
    }
    dialogs.add(new WeakReference<>(dialog));
  }

  /** Called on every pause and resume: keeps the session current. */
  public static void refresh() {
    SessionTracker.update();
  }

  /** Receives the activity's lifecycle events. */
  public interface Client {
    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void onDestroy();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onStop();
  }
}
