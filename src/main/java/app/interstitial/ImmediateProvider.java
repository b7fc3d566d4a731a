/*
 * Interstitial creator whose data reports itself loaded at once and, when presented, dismisses
 * immediately without showing anything.
 */
package app.interstitial;

import android.app.Activity;

import app.interstitial.InterstitialManager.Location;

public final class ImmediateProvider implements InterstitialManager.Creator {
  @Override
  public InterstitialManager.InterstitialData create(Activity activity,
      Location location) {
    return new InterstitialManager.InterstitialData(location) {
      { // Instance initializer
        // Runs during construction, after the superclass constructor has stored the location.
        onLoaded();
      }

      @Override
      public void load() {
        onLoaded();
      }

      @Override
      public void present() {
        // Reporting a dismissal lets the caller continue as if an ad had been shown and closed.
        onDismissed();
      }
    };
  }
}
