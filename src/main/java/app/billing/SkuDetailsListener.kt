package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

/**
 * Stores the queried details and makes the controller READY, or CONNECTION_ERROR on a failed
 * query; either way the pre-connect tasks run.
 */
class SkuDetailsListener(private val controller: BillingController) : SkuDetailsResponseListener {
  override fun onSkuDetailsResponse(
    billingResult: BillingResult,
    skuDetailsList: List<SkuDetails>
  ) {
    if (controller.isOk(billingResult)) {
      controller.skuDetailsMap = skuDetailsList.associateByTo(HashMap()) { it.sku }
      controller.setState(ConnectionState.READY)
    } else {
      controller.setState(ConnectionState.CONNECTION_ERROR)
    }
    controller.runAll(controller.preConnectTasks)
  }
}
