// Stand-in for the Play services custom-event banner, implemented by an app's adapter.
package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;

import i.f.b.c.a.f0.g0.b;

public interface CustomEventBanner {
  void requestBannerAd(Context context, b listener, String serverParameter, AdSize size,
      MediationAdRequest request, Bundle extras);
}
