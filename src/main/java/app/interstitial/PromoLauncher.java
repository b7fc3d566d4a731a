/*
 * Runs when a promotion is tapped. If the promo has an overlay URL and an Activity can be found,
 * it opens that URL in a web overlay. Otherwise it builds a store or web URL and starts a VIEW
 * intent. The placeholders __CAMPAIGN__, __SRC__ and __TARGET__ are filled with the campaign, the
 * source and the pending action's name. onDone runs after either path, including when the intent
 * fails to start.
 */
package app.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import app.interstitial.PromotionManager.PendingAction;
import app.interstitial.PromotionManager.Promo;
import app.interstitial.PromotionManager.PromotionConfig;

import common.Contexts;
import common.OwnApps;

import sdk.internal.OverlayTracker;
import sdk.internal.WebOverlay;

import java.util.Map;

/**
 * Clickable thing that starts promo page.
 */
public final class PromoLauncher implements Runnable {
  public final PromotionConfig config;
  public final Context context;
  public final Promo promo;
  public final PendingAction action;
  public final String source;
  public final String campaign;
  public final Runnable onDone;

  public PromoLauncher(
      PromotionConfig config,
      Context context,
      Promo promo,
      PendingAction action,
      String source,
      String campaign,
      Runnable onDone) {
    this.config = config;
    this.context = context;
    this.promo = promo;
    this.action = action;
    this.source = source;
    this.campaign = campaign;
    this.onDone = onDone;
  }

  @Override
  public void run() {
    String campaign = this.campaign;
    Activity activity = Contexts.getActivity(context);
    String sourceUrl = promo.overlayUrl;
    if (sourceUrl != null && activity != null) {
      // The target is the pending action's name, not promo.pkg.
      String target = action.name;
      String url = sourceUrl
          .replace("__CAMPAIGN__", campaign)
          .replace("__SRC__", source)
          .replace("__TARGET__", target);
      // The tracker is created lazily, once per PromotionConfig, and then reused for every overlay
      // opened with that config.
      if (config.payload == null) {
        config.payload = new OverlayTracker("AppPromotion");
      }
      e.f.b.e_2.k0(activity, url, 0, (WebOverlay.Listener) config.payload);
    } else {
      String url = promo.href;
      String pkg = action.name;
      if (url == null) {
        boolean internal = false;
        // A package counts as internal when it starts with any of the OwnApps prefixes.
        for (String str : OwnApps.prefixes) {
          if (pkg.startsWith(str)) {
            internal = true;
            break;
          }
        }
        if (internal) {
          String publish = PreferenceManager.getDefaultSharedPreferences(context)
              .getString("apgintrs", null);
          // The preference "1" selects a web page keyed by the last package segment. For example,
          // package a.b.game, source menu and campaign spring give a path ending
          // game?s=menu&t=spring_i1, followed by any extra key=value pairs.
          if (TextUtils.equals(publish, "1")) {
            String c = campaign + "_i1";
            StringBuilder b = new StringBuilder();
            b.append("https://www.apps.example/mobile/")
                .append(pkg.substring(pkg.lastIndexOf('.') + 1));
            // The separator becomes '&' after the first parameter, so only the first one is
            // preceded by '?'.
            char separator = '?';
            if (source != null) {
              b.append(separator).append("s=").append(source);
              separator = '&';
            }
            if (c != null) {
              b.append(separator).append("t=").append(c);
              separator = '&';
            }
            Map<String, String> values = (Map<String, String>) e.f.b.e_2.j();
            for (Map.Entry<String, String> entry : values.entrySet()) {
              b.append(separator).append(entry.getKey()).append("=").append(entry.getValue());
              separator = '&';
            }
            url = b.toString();
          } else {
            // The preference "0" only tags the campaign with _i0; an unset preference or any other
            // value leaves it unchanged.
            if (TextUtils.equals(publish, "0")) {
              campaign = campaign + "_i0";
            }
            // The referrer is URL-encoded: it decodes to
            // utm_source=<source>&utm_medium=scmref&utm_campaign=<campaign>.
            url = "market://details?id=" + pkg + "&referrer=utm_source%3D" + source
                + "%26utm_medium%3Dscmref%26utm_campaign%3D" + campaign;
          }
        } else {
          url = "market://details?id=" + pkg + "&referrer=utm_source%3D" + source
              + "%26utm_medium%3Dscmref%26utm_campaign%3D" + campaign;
        }
      } else {
        // A custom href keeps its own format, and only its placeholders are substituted.
        url = url.replace("__CAMPAIGN__", campaign)
            .replace("__SRC__", source)
            .replace("__TARGET__", pkg);
      }
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
      } catch (Exception ex) {
        Toast.makeText(context, "Sorry, there was an error starting Google Play.",
            Toast.LENGTH_SHORT).show();
      }
    }
    if (onDone != null) {
      onDone.run();
    }
  }
}
