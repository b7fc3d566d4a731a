/*
 * Keeps the consume parameters together with their purchase, so the ConsumeListener can report the
 * right purchase when the asynchronous consume finishes.
 */
package app.billing

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase

class ConsumeTask(
  internal val controller: BillingController,
  private val params: ConsumeParams,
  internal val purchase: Purchase
) {

  fun consumePurchase() {
    val client = controller.billingClient
    client.consumeAsync(params, ConsumeListener(this))
  }
}
