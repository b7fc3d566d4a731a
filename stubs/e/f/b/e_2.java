// Stand-in for the mediation SDK's static helpers: the ad request, the settings, the application
// context, the web overlay and the extra link parameters.
package e.f.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.AdRequest;

import ads.mediation.SettingsSource;
import app.settings.SettingsRegistry;
import sdk.internal.WebOverlay;
import util.AppContext;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
  /** A new ad request. */
  public static AdRequest k() {
    return new AdRequest();
  }

  /** The remote settings: the app's settings store. */
  public static SettingsSource D() {
    return SettingsRegistry.getSettings();
  }

  /** The application context. */
  public static Context u() {
    return AppContext.instance.context;
  }

  /** Opens url; this stand-in has no overlay and opens it as a link. */
  public static void k0(Activity activity, String url, int flags, WebOverlay.Listener listener) {
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  /** Extra parameters for outgoing links: none here. */
  public static Map<String, String> j() {
    return new HashMap<>();
  }
}
