/*
 * Checks how bought products reach the save store, the ad row and the games-service event counter,
 * and that the billing connection closes with the activity. setUp clears the static fields of
 * i.a.a.a.c and Games.Events, then lists one inapp entry per product id. bought skips the store
 * screen: it hands a purchase straight to the billing controller's consume callback and then runs
 * the game briefly so the grant lands before any assertion.
 */
package app.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.zalnonex.libpipes.MainActivity;
import com.zalnonex.libpipes.MainActivityTest;
import com.zalnonex.waterflow.R;

import app.Launch;
import app.billing.BillingController;
import app.billing.PurchaseDataImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreBillingTest {

  /**
   * Runs before every test so catalogue, paid, consumeCode or event counts left by another test
   * can't change results.
   */
  @Before
  public void setUp() throws Exception {
    MainActivityTest.freshProcess();
    i.a.a.a.c.catalogue.clear();
    i.a.a.a.c.setupCode = 0;
    i.a.a.a.c.paid = null;
    i.a.a.a.c.consumeCode = 0;
    Games.Events.counts.clear();
    for (String sku : StoreBilling.productIds) {
      i.a.a.a.c.catalogue.add(new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"price\":\"US$0.99\"}"));
    }
  }

  @After
  public void tearDown() {
    MainActivityTest.freshProcess();
  }

  /** A paid purchase as billing hands it on once its signature is verified: consumed, then granted. */
  static void bought(MainActivity activity, String sku) throws Exception {
    BillingController billing = activity.billingManager;
    billing.getCallbacks$waterflow().consume(billing, new PurchaseDataImpl(
        new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"t\",\"purchaseState\":1}", "")));
    Launch.run(300);
  }

  @Test
  public void eachPackAddsItsHintsTheSuperPackRemovesAdsAndAllIsSaved() throws Exception {
    MainActivity activity = MainActivityTest.loaded(Launch.launch());
    AdController store = activity.adController.saveStore;
    int hints = store.computeRemaining();

    // Packs add the hints their names give: 5, then 10 and 20, for a gain of 35. super_pack adds
    // 25 more to reach 60 and also hides ads.
    bought(activity, "5_hints");
    assertEquals(hints + 5, store.computeRemaining());
    bought(activity, "10_hints");
    bought(activity, "20_hints");
    assertEquals(hints + 35, store.computeRemaining());
    assertFalse(store.areAdsHidden());
    bought(activity, "super_pack");
    assertEquals(hints + 60, store.computeRemaining());
    assertTrue(store.areAdsHidden());
    assertEquals(activity.getString(R.string.billing_purchase_completed), ShadowToast.getTextOfLatestToast());

    // A second launch reads the store back, so both the hint total and the ads flag must have been
    // saved.
    store = MainActivityTest.loaded(Launch.launch()).adController.saveStore;
    assertEquals(hints + 60, store.computeRemaining());
    assertTrue(store.areAdsHidden());
  }

  @Test
  @Config(qualifiers = "land")
  public void noAdsRemovesTheAdRowAndAddsNoHints() throws Exception {
    MainActivity activity = MainActivityTest.loaded(Launch.launch());
    AdController store = activity.adController.saveStore;
    int hints = store.computeRemaining();
    // In landscape the ad row starts visible. no_ads must hide it without changing the hint
    // balance.
    assertEquals(View.VISIBLE, activity.hiddenView.getVisibility());

    bought(activity, "no_ads");
    assertTrue(store.areAdsHidden());
    assertEquals(hints, store.computeRemaining());
    assertEquals(View.GONE, activity.hiddenView.getVisibility());
  }

  @Test
  public void aPurchaseIsCountedOnTheGamesServiceOnlyWhileSignedIn() throws Exception {
    MainActivity activity = MainActivityTest.loaded(Launch.launch());
    bought(activity, "5_hints");
    assertNull(Games.Events.counts.get("iap"));

    // Signing in and opening leaderboards connects the games client. Only the purchase made after
    // that is counted, so the iap count is exactly 1.
    GoogleApiClient.signedInAccount = "player-1";
    Launch.game(activity).services.playGames.showLeaderboards();
    Launch.run(100);
    bought(activity, "5_hints");
    assertEquals(Integer.valueOf(1), Games.Events.counts.get("iap"));
  }

  @Test
  public void leavingTheGameEndsTheBillingConnection() throws Exception {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    i.a.a.a.c client = (i.a.a.a.c) controller.get().billingManager.billingClient;
    assertTrue(client.a());

    // Drives the full lifecycle down to destroy, then reads the billing client's own fields
    // directly.
    controller.pause().stop().destroy();
    assertEquals(3, client.a);
    assertNull("unbound without error", client.h);
    assertNull(client.d.a);
  }
}
