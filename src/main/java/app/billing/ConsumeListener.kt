/*
 * Handles the result of one consume request made by a ConsumeTask. On success it looks up the
 * product's details and, if they are found, reports the purchase through onPurchaseDetails and
 * then runs the controller's post-purchase tasks. If the details are missing, it only logs. On
 * failure it reports onPurchaseFailed with the same purchase.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import util.Asserts

class ConsumeListener(private val task: ConsumeTask) : ConsumeResponseListener {
  override fun onConsumeResponse(
    billingResult: BillingResult,
    purchaseToken: String
  ) {
    val controller = task.controller
    val purchase = task.purchase
    if (controller.isOk(billingResult)) {
      val productId = purchase.sku
      val skuInfo = controller.getDetails(productId)
      if (skuInfo != null) {
        val purchaseData = PurchaseDataImpl(purchase)
        controller.callbacks.onPurchaseDetails(controller, purchaseData,
            skuInfo)
        controller.runAll(controller.postPurchaseTasks)
      } else {
        Asserts.log("no details for ${purchase.sku}")
      }
    } else {
      controller.describeResult(billingResult)
      controller.callbacks.onPurchaseFailed(controller,
          PurchaseDataImpl(purchase))
    }
  }
}
