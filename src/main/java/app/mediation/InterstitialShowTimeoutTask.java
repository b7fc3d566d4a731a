/*
 * If the interstitial is still OPENING when this runs, with neither an opened nor a click callback
 * yet, the reporter's record for this ad unit gets a TIMEOUT result for the entry. The
 * interstitial and loader are left as they are. The lookup and update happen while holding the
 * reporter's lock.
 */
package app.mediation;

import android.util.Log;

import ads.proto.FailureReason;

import i.f.d.f_2;

public class InterstitialShowTimeoutTask implements Runnable {
  public final MediatedInterstitial holder;

  public InterstitialShowTimeoutTask(MediatedInterstitial holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    if (holder.state == MediatedInterstitial.InterstitialState.OPENING) {
      Log.println(Log.DEBUG, "AppBrain", "Timeout showing mediated interstitial from "
          + holder.config.getNetwork());
      InterstitialSession s = (InterstitialSession) holder.listener;
      Reporter r = Reporter.getInstance();
      String adUnit = s.loader.adUnit;
      f_2 data = s.entry.trackingData;
      synchronized (r) {
        Reporter.Record record = r.findRecord(adUnit);
        if (record != null) {
          record.setResult(data, FailureReason.TIMEOUT);
          r.update(record);
        }
      }
    }
  }
}
