/*
 * Keeps the current promotion list, parsed from the JSON under scm_promotions. The JSON comes from
 * the default shared preferences, or from the app settings extras when the preference is empty.
 * The list is loaded in the constructor and again on every notification from ConfigListeners. Each
 * load builds a complete new config and then publishes it through the volatile field, so readers
 * see either the old list or the new one, never one being filled.
 */
package app.interstitial;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import common.AppSettings;
import common.ConfigListeners;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionManager {
  public volatile PromotionConfig config;

  public static PromotionManager instance;

  public enum Order {
    RANDOM, SEQUENTIAL;
  }

  public static class PromotionConfig {
    public final List<Promo> promos = new ArrayList<Promo>();
    /** Tracker object used when opening overlays. */
    public Object payload;
    public Order order = Order.SEQUENTIAL;
  }

  public static class Promo {
    public String title;
    public String pkg;
    public String imageUrl;
    public String href;
    public String overlayUrl;
  }

  public static class PendingAction {
    public String name;
    public String url;
    public Runnable onDone;
  }

  /**
   * Resolves "at/name" or "scm/name" into a full package
   * name, or adds the default package prefix if necessary.
   */
  public static String resolvePackage(String pkg) {
    // For example, "at/foo" becomes com.example.studio.foo, "scm/foo" and "foo" become
    // com.example.apps.foo, "a.b" is kept unchanged, and "x/foo" is returned as is.
    if (pkg.contains("/")) {
      String[] parts = pkg.split("/");
      if (parts[0].equals("at")) {
        return "com.example.studio." + parts[1];
      } else if (parts[0].equals("scm")) {
        return "com.example.apps." + parts[1];
      }
    } else if (!pkg.contains(".")) {
      pkg = "com.example.apps." + pkg;
    }
    return pkg;
  }


  public PromotionManager() {
    ConfigListeners.add(new Runnable() {
      @Override
      public void run() {
        loadConfig();
      }
    });
    loadConfig();
  }

  public final void loadConfig() {
    PromotionConfig config = new PromotionConfig();
    String promoJson = null;
    Context context = e.f.b.e_2.u();

    final String key = "scm_promotions";
    final String disabled = "disabled";
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    promoJson = prefs.getString(key, null);
    if (TextUtils.isEmpty(promoJson)) {
      Bundle bundle = AppSettings.get().extras;
      promoJson = bundle == null ? null : bundle.getString(key);
    }
    // The value "disabled" is treated as no data, which leaves an empty, sequential config.
    if (TextUtils.isEmpty(promoJson) || promoJson.equals(disabled)) {
      promoJson = null;
    }

    if (!TextUtils.isEmpty(promoJson)) {
      try {
        JSONObject json = new JSONObject(promoJson);
        JSONArray apps = json.optJSONArray("apps");
        if (apps != null) {
          // An entry without pkg or name throws and ends the loop. The catch below keeps the
          // entries added so far, and select is not read, so the order stays SEQUENTIAL.
          for (int i = 0; i < apps.length(); ++i) {
            JSONObject app = apps.getJSONObject(i);
            String pkg = resolvePackage(app.getString("pkg"));
            Promo promo = new Promo();
            promo.title = app.getString("name");
            promo.pkg = pkg;
            // Missing optional fields become null rather than empty strings; PromoLauncher checks
            // href and overlayUrl for null.
            promo.imageUrl = app.optString("img", null);
            promo.href = app.optString("href", null);
            promo.overlayUrl = app.optString("overlay", null);
            config.promos.add(promo);
          }
        }
        // Only "random" switches the order; any other value, or no value, keeps SEQUENTIAL.
        if (json.optString("select", "").equals("random")) {
          config.order = Order.RANDOM;
        }
      } catch (JSONException e) {
        // Illegal json is ignored.
      }
    }
    // The config is assigned even after a parse error, so empty or partial data replaces the
    // previous list.
    this.config = config;
  }
}
