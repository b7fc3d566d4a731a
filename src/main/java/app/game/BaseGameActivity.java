/*
 * Base activity for a libGDX game that passes its lifecycle callbacks on to clients registered
 * through lifecycleHelper and hooks preferences into pause and resume. onCreate loads the natives
 * and marks the helper active; addClient accepts clients only while that flag holds, and onDestroy
 * clears it, empties the client list and dismisses tracked dialogs. onPause saves preferences when
 * savePreferences reports a change, and onResume loads them, warns once when the installed version
 * is below a stored minimum, and may post an update check. Subclasses override the hooks in the
 * Overridable section rather than the lifecycle methods.
 */
package app.game;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import core.ActivityHelper;
import core.ActivityHost;
import core.AppConfig;
import core.Asserts;
import core.SessionTracker;
import core.StoreLauncher;
import core.TaskRunner;
import core.UpdateCheckTask;
import core.UpdateChecker;
import core.UpdateStatus;

import com.badlogic.gdx.utils.GdxNativesLoader;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseGameActivity extends com.badlogic.gdx.backends.android.AndroidApplication implements ActivityHost {

  public final ActivityHelper<BaseGameActivity> lifecycleHelper = new ActivityHelper<>(this);

  // Overridable

  /** @return resource ID for an error dialog icon */
  @Override
  public int getErrorIconId() {
    // The default is a platform drawable; subclasses return their own resource ID.
    return android.R.drawable.stat_notify_error;
  }

  /** Called on every resume with the app preferences */
  @Override
  public void loadPreferences(SharedPreferences pref) {
  }

  /** Called to edit the preferences; return true if changes */
  @Override
  public boolean savePreferences(SharedPreferences.Editor edit) {
    return false;
  }

  /**
   * Falls through to the framework's onKeyDown; onKeyDown routes every key here through the
   * helper's activity, so overriding this changes key handling.
   */
  @Override
  public boolean defaultKeyDown(int keyCode, KeyEvent event) {
    return super.onKeyDown(keyCode, event);
  }

  // Lifecycle

  @Override
  public void removeClient(ActivityHelper.Client client) {
    lifecycleHelper.clients.remove(client);
  }

  @Override
  public void addClient(ActivityHelper.Client client) {
    // A client added while active is false, such as after onDestroy, is dropped without notice.
    ActivityHelper<BaseGameActivity> helper = this.lifecycleHelper;
    if (helper.active) {
      helper.clients.add(client);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    for (ActivityHelper.Client client : lifecycleHelper.copyClients()) {
      client.onActivityResult(requestCode, resultCode, intent);
    }
  }

  /**
   * Subscribe to lifecycle callback events by calling
   * {@link #addClient(ActivityHelper.Client)}.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Loads the libGDX native libraries before control returns to the subclass, whose code after
    // super.onCreate may rely on them.
    GdxNativesLoader.load();
    ActivityHelper<BaseGameActivity> helper = this.lifecycleHelper;
    // restored is true only when the system passed saved state, that is when the activity is being
    // recreated.
    helper.restored = savedInstanceState != null;
    helper.active = true;
    // asyncTaskLoaded is static, so the class load happens once per process, in the first activity
    // created.
    if (!ActivityHelper.asyncTaskLoaded) {
      // initializes the AsyncTask class on the UI thread
      try {
        Class.forName("android.os.AsyncTask");
      } catch (ClassNotFoundException e) {
      }
      ActivityHelper.asyncTaskLoaded = true;
    }
    // The SessionTracker is created only if useTracker was set before this call.
    if (helper.useTracker) {
      helper.tracker = new SessionTracker(helper.activity);
    }
    int level = AppConfig.level;
  }

  /**
   * You should not call this method.
   */
  @Override
  public void onDestroy() {
    // Clears the static Asserts.app only if it still points at this activity, leaving a newer
    // instance's reference alone.
    if (Asserts.app == this) {
      Asserts.app = null;
    }
    super.onDestroy();
    ActivityHelper<BaseGameActivity> helper = this.lifecycleHelper;
    // Turning active off first makes addClient ignore clients that try to register during the
    // destroy callbacks below.
    helper.active = false;
    Iterable<ActivityHelper.Client> clients = helper.copyClients();
    // The list is emptied before dispatch, so no client stays registered afterwards.
    helper.clients.clear();
    for (ActivityHelper.Client client : clients) {
      client.onDestroy();
    }
    List<WeakReference<Dialog>> dialogs = helper.dialogs;
    if (dialogs != null) {
      // Dialogs already reclaimed by the garbage collector are skipped, and a dismiss that throws
      // is ignored so the remaining dialogs are still handled.
      for (WeakReference<Dialog> reference : dialogs) {
        DialogInterface dialog = reference.get();
        if (dialog == null) {
          continue;
        }
        boolean showing = true;
        if (dialog instanceof Dialog) {
          showing = ((Dialog) dialog).isShowing();
        }
        if (showing) {
          try {
            dialog.dismiss();
          } catch (Exception e) {
          }
        }
      }
      helper.dialogs.clear();
    }
  }

  /**
   * You should not call this method.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Goes through defaultKeyDown so subclasses can intercept keys there; the base version calls
    // the framework handler.
    return lifecycleHelper.activity.defaultKeyDown(keyCode, event);
  }

  /**
   * You should not call this method.
   */
  @Override
  public void onPause() {
    super.onPause();
    ActivityHelper<BaseGameActivity> helper = this.lifecycleHelper;
    // The editor is applied asynchronously and only when savePreferences returns true; with no
    // changes nothing is written.
    SharedPreferences.Editor editor = helper.activity.getAppPreferences().edit();
    if (helper.activity.savePreferences(editor)) {
      editor.apply();
    }
    for (ActivityHelper.Client client : helper.copyClients()) {
      client.onPause();
    }
    ActivityHelper.refresh();
  }

  /**
   * You should not call this method.
   */
  @Override
  public void onResume() {
    super.onResume();
    ActivityHelper<BaseGameActivity> helper = this.lifecycleHelper;
    // outdatedShown is static, so the warning appears at most once per process, and it is set only
    // after showError returns without throwing.
    if (!ActivityHelper.outdatedShown) {
      SharedPreferences preferences = helper.activity.getAppPreferences();
      if (preferences.contains("minver")) {
        try {
          int versionCode = StoreLauncher.packageManager().getPackageInfo(helper.activity.getPackageName(), 0).versionCode;
          // minver is stored as a string; for example, installed versionCode 12 with minver "15"
          // shows the error, while minver "12" does not.
          if (versionCode < Integer.parseInt(preferences.getString("minver", "0"))) {
            try {
              helper.showError("This app is outdated. Please update to the latest version.");
              ActivityHelper.outdatedShown = true;
            } catch (Exception e) {
            }
          }
        } catch (PackageManager.NameNotFoundException e) {
          Asserts.warn("Problem determining versionInt", e);
        }
      }
    }
    // Preferences are reloaded on every resume, before clients get onResume, so clients see
    // current values.
    ActivityHost host = helper.activity;
    host.loadPreferences(host.getAppPreferences());
    for (ActivityHelper.Client client : helper.copyClients()) {
      client.onResume();
    }
    UpdateChecker checker = new UpdateChecker(helper.activity);
    boolean startCheck = false;
    // Reading the schedule and setting checking happen under one lock, so two activities resuming
    // together start at most one check.
    UpdateChecker.LOCK.lock();
    try {
      Context context = checker.context;
      boolean due;
      if (!UpdateChecker.checking) {
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(context);
        long lastUpdateCheck = defaults.getLong("lastUpdateCheck", 0L);
        long lastFailedCheck = defaults.getLong("lastFailedCheck", 0L);
        // Example: a last check 30 hours ago and a last failure 20 minutes ago make the check due;
        // a failure 5 minutes ago blocks it.
        long now = System.currentTimeMillis();
        // at most one check a day, and none within ten minutes of a failed one
        due = lastUpdateCheck < now - 86400000L && lastFailedCheck < now - 600000L;
      } else {
        due = false;
      }
      if (due) {
        UpdateChecker.checking = true;
        startCheck = true;
      }
    } finally {
      UpdateChecker.LOCK.unlock();
    }
    // The task is posted only after the lock is released, and only by the caller that set checking
    // to true.
    if (startCheck) {
      UpdateCheckTask task = new UpdateCheckTask(checker);
      TaskRunner.background.post(task);
    }
    UpdateStatus status = UpdateChecker.status;
    ActivityHelper.refresh();
  }

  /**
   * You should not call this method.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    for (ActivityHelper.Client client : lifecycleHelper.copyClients()) {
      client.onSaveInstanceState(outState);
    }
  }

  /**
   * Subscribe to lifecycle callback events by calling
   * {@link #addClient(ActivityHelper.Client)}
   */
  @Override
  public void onStart() {
    super.onStart();
    for (ActivityHelper.Client client : lifecycleHelper.copyClients()) {
      client.onStart();
    }
  }

  /**
   * Subscribe to lifecycle callback events by calling
   * {@link #addClient(ActivityHelper.Client)}
   */
  @Override
  public void onStop() {
    super.onStop();
    for (ActivityHelper.Client client : lifecycleHelper.copyClients()) {
      client.onStop();
    }
  }

  @Override
  public SharedPreferences getAppPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(this);
  }
}
