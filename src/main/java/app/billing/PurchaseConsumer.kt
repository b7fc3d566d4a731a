/*
 * Base callbacks that ignore cancellations and consume verified purchases. The purchase token is
 * built into consume parameters, and the consume call is posted to the UI thread inside a
 * ReconnectRunnable, which calls it directly when the client is ready.
 */
package app.billing

import com.android.billingclient.api.ConsumeParams

abstract class PurchaseConsumer : BillingCallbacks {
  override fun onPurchaseCanceled(controller: BillingController) = Unit

  override fun consume(
    controller: BillingController,
    purchaseData: PurchaseData
  ) {
    // Only PurchaseDataImpl carries the underlying Purchase, so any other PurchaseData is ignored.
    when (purchaseData) {
      is PurchaseDataImpl -> {
        val purchase = purchaseData.purchase
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val purchaseTask = ConsumeTask(controller, consumeParams, purchase)
        val consumeRunnable = ReconnectRunnable(controller) {
          purchaseTask.consumePurchase()
        }
        controller.activity.runOnUiThread(consumeRunnable)
      }
    }
  }
}
