package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.zalnonex.waterflow.R;

/** The app's identity and configuration, filled from the application context at start. */
public class AppConfig {
  /** Log level; 0 logs everything. */
  public static int level;

  static AppConfig instance;

  public Context context;
  public String appName;
  public String packageName;
  public int versionCode;
  /** Version of the saved-game format. */
  public int protocolStamp = 1;
  public String store = "google";
  public String campaign = "";
  public final ConsentInfo consentInfo = new ConsentInfo();

  public static void init(Context context) {
    AppConfig config = new AppConfig();
    config.context = context;
    config.appName = context.getString(R.string.app_name);
    config.packageName = context.getPackageName();
    try {
      config.versionCode = context.getPackageManager().getPackageInfo(config.packageName, 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
    }
    instance = config;
  }

  public static AppConfig getInstance() {
    return instance;
  }

  public static AppConfig get() {
    return instance;
  }

  /** Ads may run. */
  public boolean isEnabled() {
    return true;
  }

  /** When the app was first used, in seconds; stored on the first call. */
  public long getFirstUseSeconds() {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    long firstUse = prefs.getLong("firstUse", 0L);
    if (firstUse == 0L) {
      firstUse = System.currentTimeMillis() / 1000L;
      prefs.edit().putLong("firstUse", firstUse).apply();
    }
    return firstUse;
  }

  /** Consent country: the user's choice wins over the detected one; either may be null. */
  public static class ConsentInfo {
    public String selectedCountry;
    public String detectedCountry;
  }
}
