package lib.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.zalnonex.waterflow.R;

import app.core.AppConfig;
import util.StoreLauncher;

/**
 * The "rate this game" prompt offered instead of the exit ad: pending while "feedback_pending" is
 * set; any answer clears it, and the store page opens on OK.
 */
public class FeedbackPrompts {
  /** Debug builds show the detailed prompt, naming the build and the device. */
  public static boolean DEBUG = false;

  public static boolean isPending(SharedPreferences preferences) {
    return preferences.getBoolean("feedback_pending", false);
  }

  public static void show(final Activity activity, Prompt prompt, final boolean finishAfter) {
    PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("feedback_pending", false).apply();
    new AlertDialog.Builder(activity)
        .setTitle(R.string.app_name)
        .setMessage(prompt.message())
        .setPositiveButton(android.R.string.ok, (dialog, which) ->
            StoreLauncher.openStorePage(activity, AppConfig.getInstance().packageName, "feedback"))
        .setNegativeButton(android.R.string.cancel, null)
        .setOnDismissListener(dialog -> {
          if (finishAfter) activity.finish();
        })
        .show();
  }

  public interface Prompt {
    String message();
  }

  public static class Simple implements Prompt {
    @Override
    public String message() {
      return "Rate it in the store?";
    }
  }

  public static class Detailed extends Simple {
    @Override
    public String message() {
      return super.message() + "\n" + "build " + AppConfig.getInstance().versionCode + ", " + Build.MODEL + ", API " + Build.VERSION.SDK_INT;
    }
  }
}
