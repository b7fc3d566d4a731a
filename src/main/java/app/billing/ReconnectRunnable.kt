/*
 * Runs an action only when the billing client reports ready. Otherwise it posts a ConnectTask to
 * the UI thread, carrying the action and a fallback that reports onDisconnected to the
 * controller's callbacks.
 */
package app.billing

class ReconnectRunnable(
  private val controller: BillingController,
  private val onReady: () -> Unit
) : Runnable {

  override fun run() {
    when {
      controller.billingClient.isReady -> onReady()
      else -> controller.activity.runOnUiThread(ConnectTask(controller, onReady,
          ReconnectAction(controller)))
    }
  }

  private class ReconnectAction(private val controller: BillingController) :
      () -> Unit {
    override fun invoke() {
      controller.callbacks.onDisconnected(controller)
    }
  }
}
