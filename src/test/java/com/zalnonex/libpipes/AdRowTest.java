/*
 * Checks which banner fills the landscape ad row, based on two JSON strings written to the default
 * shared preferences before launch: scmset and scmpconf. One config names the native ad and
 * expects its headline to show. The other names a custom-event class, this file's Banner, and
 * expects that banner's view as the row's first child. setUp clears process state both before and
 * after each test.
 */
package com.zalnonex.libpipes;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.zalnonex.waterflow.R;

import app.Launch;

import i.f.b.c.a.f0.g0.b;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdRowTest {

  /**
   * The application's default preferences, where each test writes the banner config before the
   * activity launches.
   */
  final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

  /** An outside network's custom-event banner, named by the banner config: its view loads at once. */
  public static class Banner implements CustomEventBanner {
    @Override
    public void requestBannerAd(Context context, b listener, String serverParameter, AdSize size,
        MediationAdRequest request, Bundle extras) {
      TextView view = new TextView(context);
      view.setText(serverParameter);
      listener.a(view);
    }
  }

  @Before
  @After
  public void setUp() {
    MainActivityTest.freshProcess();
  }

  @Test
  @Config(qualifiers = "land")
  public void aBannerConfigNamingTheNativeAdShowsItInTheAdRow() throws Exception {
    // Uses commit, not apply, so the values are written synchronously before the launch that reads
    // them.
    prefs.edit().putString("scmset", "{\"refresh\":60}")
        .putString("scmpconf", "{\"name\":\"decoration_320x100\",\"provider\":{\"name\":\"native\",\"id\":\"unit\"}}").commit();
    MainActivity activity = MainActivityTest.loaded(Launch.launch());
    TextView headline = activity.hiddenView.findViewById(R.id.native_ad_headline);
    assertEquals("Ad", headline.getText().toString());
    assertEquals(View.VISIBLE, activity.hiddenView.getVisibility());
  }

  @Test
  @Config(qualifiers = "land")
  public void aBannerConfigNamingACustomEventShowsThatNetworksBanner() throws Exception {
    prefs.edit().putString("scmset", "{\"refresh\":60}")
        .putString("scmpconf", "{\"name\":\"customevent\",\"clazz\":\"" + Banner.class.getName() + "\",\"extra\":\"banner-1\"}").commit();
    MainActivity activity = MainActivityTest.loaded(Launch.launch());
    // The custom event's view is the ad row's first child.
    TextView banner = (TextView) activity.hiddenView.getChildAt(0);
    assertEquals("banner-1", banner.getText().toString());
  }
}
