/*
 * Owns a Play Billing client for one activity, checks and routes purchase updates, and passes work
 * to a caller-supplied runner. The client is built in init with PurchaseUpdateListener, which
 * sends every purchase of an OK update to handlePurchase. Purchases whose signature verifies and
 * whose state is 1 go to callbacks.consume, and response code 1 goes to onPurchaseCanceled. The
 * other classes in the package reach the client, activity, product ids, callbacks and task lists
 * through the internal members.
 */
package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import util.Asserts
import util.Consumer
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

class BillingController(
  @JvmField internal val activity: Activity,
  @JvmField internal val productIds: List<String>,
  callbacks: BillingCallbacks,
  private val publicKey: String,
  private val runner: Consumer<Runnable>
) {
  private val tag = BillingController::class.java.simpleName

  @JvmField internal var state : ConnectionState = ConnectionState.INITIALIZING

  /**
   * Read by getDetails with a purchase's sku as the key, so a missing entry makes getDetails
   * return null.
   */
  internal var skuDetailsMap = HashMap<String, SkuDetails>()
  @JvmField internal val preConnectTasks = ArrayList<Runnable>()
  /**
   * ConsumeListener runs these through runAll after each consumed purchase whose details are
   * known, and they are not removed afterwards.
   */
  @JvmField internal val postPurchaseTasks = ArrayList<Runnable>()

  internal val callbacks: BillingCallbacks = ForwardingBillingListener(this, callbacks)

  @JvmField internal var billingClient: BillingClient

  init {
    // The key is checked before the client exists because handlePurchase verifies every purchase
    // signature against it.
    Asserts.check(publicKey.isNotBlank(), "no public key provided")
    val appContext = activity.applicationContext
    billingClient = BillingClient.newBuilder(appContext)
        .setListener(PurchaseUpdateListener(this))
        .enablePendingPurchases()
        .build()
  }

  companion object {
    fun postRunnable(controller: BillingController, action: () -> Unit) {
      controller.runner.accept(ActionRunnable(action))
    }
  }

  internal fun runAll(list: List<Runnable>) {
    list.forEach { runner.accept(it) }
  }

  internal fun describeResult(billingResult: BillingResult): String {
    // For example, code 0 with no debug message gives "0" once the trailing space is trimmed.
    val message = "${billingResult.responseCode} ${billingResult.debugMessage ?: ""}".trim()
    return message
  }

  /**
   * Get details for a product or null.
   */
  fun getDetails(productId: String): SkuInfo? {
    return skuDetailsMap[productId]?.let { SkuInfoImpl(it) }
  }

  private fun handlePurchase(purchase: Purchase) {
    purchase.purchaseState.let { purchaseState2: Int ->
      val valid = try {
        // A check that throws IOException counts as invalid, so the purchase is skipped just like
        // one with a bad signature.
        val json = purchase.originalJson
        Security.verify(publicKey, json, purchase.signature)
      } catch (e: IOException) {
        Asserts.log("Got an exception trying to validate a purchase: $e")
        false
      }
      if (!valid) {
        Asserts.log("Got a purchase: $purchase; but signature is bad. Skipping...")
        return@let 0
      }
      // State 1 is sent on for consuming, state 2 is only logged as pending, and any other state
      // is ignored.
      when (purchaseState2) {
        1 -> {
          val purchaseData = PurchaseDataImpl(purchase)
          callbacks.consume(this, purchaseData)
        }

        2 -> Asserts.log("pending purchase ${purchase.sku}")
        else -> Unit
      }
    }
  }

  internal fun isOk(billingResult: BillingResult) =
      BillingClient.BillingResponseCode.OK == billingResult.responseCode

  internal fun setState(state: ConnectionState) {
    this.state = state
  }

  private class PurchaseUpdateListener(private val controller: BillingController) :
      PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
      if (controller.isOk(billingResult)) {
        if (purchases == null) {
          Asserts.log("purchases is null")
        } else {
          purchases.forEach {
            controller.handlePurchase(it)
          }
        }
      } else if (1 == billingResult.responseCode) {
        // Code 1 is the only failing response code that reaches a callback, and any other failing
        // code is dropped silently.
        controller.callbacks.onPurchaseCanceled(controller)
      }
    }
  }
}
