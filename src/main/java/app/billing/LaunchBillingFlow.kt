package app.billing

import com.android.billingclient.api.BillingFlowParams
import util.Asserts

/**
 * Starts the purchase flow for one product; its outcome arrives through the purchases listener.
 * A product without loaded details is only logged.
 */
class LaunchBillingFlow(
  private val controller: BillingController,
  private val productId: String
) : () -> Unit {

  override fun invoke() {
    val details = controller.skuDetailsMap[productId]
    if (details == null) {
      Asserts.log("no details for $productId")
      return
    }
    val params = BillingFlowParams.newBuilder().setSkuDetails(details).build()
    val billingResult = controller.billingClient.launchBillingFlow(controller.activity, params)
    if (!controller.isOk(billingResult)) {
      Asserts.log("launchBillingFlow failed: ${controller.describeResult(billingResult)}")
    }
  }
}
