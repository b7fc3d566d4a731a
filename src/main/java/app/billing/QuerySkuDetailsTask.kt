/*
 * Requests details for all of the controller's product ids as in-app products, and a
 * SkuDetailsListener for that controller receives the results.
 */
package app.billing

import com.android.billingclient.api.SkuDetailsParams
import java.util.ArrayList

class QuerySkuDetailsTask(private val task: StartConnectionTask) {
  fun querySkuDetails() {
    val controller = task.controller
    val productIds = ArrayList(controller.productIds)
    val client = controller.billingClient
    val params = SkuDetailsParams.newBuilder()
        .setSkusList(productIds)
        .setType("inapp")
        .build()
    client.querySkuDetailsAsync(params, SkuDetailsListener(controller))
  }
}
