// Stand-in for the mediation SDK's offerwall: no network. It shows when the static fill switch is
// on, the cooldown since the last show has passed and the sample rate lets it; closing is reported
// on the main thread.
package sdk.internal;

import android.content.Context;

import protos.offerwall.OfferwallProto;

import util.MainThread;

public class OfferwallPresenter {
  /** Whether an offerwall is available; a test may set it. */
  public static boolean fill = true;
  public static long lastShown;

  public boolean show(Context context, OfferwallProto.ShowOptions options, ShowContext showContext,
      Runnable onClose) {
    long now = System.currentTimeMillis();
    if (!fill || (lastShown != 0 && now - lastShown < options.cooldownMillis_)
        || Math.random() >= options.sampleRate_) {
      return false;
    }
    lastShown = now;
    if (onClose != null) {
      MainThread.post(onClose);
    }
    return true;
  }
}
