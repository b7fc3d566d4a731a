/*
 * Starts the sku-details query on the UI thread through ReconnectRunnable, so the query runs at
 * once if the client is ready and otherwise goes through ConnectTask.
 */
package app.billing

class StartConnectionTask(internal val controller: BillingController) : () -> Unit {
  override fun invoke() = connect()

  fun connect() {
    val controller = controller
    controller
        .activity
        .runOnUiThread(ReconnectRunnable(controller, QuerySkuDetailsTask(this)::querySkuDetails))
  }
}
