/*
 * Each of the five overrides passes the controller held here to BillingController.postRunnable,
 * together with a lambda that makes the same call on the wrapped callbacks with the arguments
 * unchanged.
 */
package app.billing

/**
 * Hands every event to the wrapped callbacks through the controller's runner.
 */
class ForwardingBillingListener(
  private val controller: BillingController,
  private val callbacks: BillingCallbacks
) : BillingCallbacks {

  /**
   * Two controllers meet here: this.controller chooses the runner, while the event's own
   * controller argument is what the callbacks receive.
   */
  override fun onPurchaseCanceled(controller: BillingController) =
      BillingController.postRunnable(this.controller) { callbacks.onPurchaseCanceled(controller) }

  override fun onDisconnected(controller: BillingController) =
      BillingController.postRunnable(this.controller) { callbacks.onDisconnected(controller) }

  override fun consume(
    controller: BillingController,
    purchaseData: PurchaseData
  ) = BillingController.postRunnable(this.controller) { callbacks.consume(controller, purchaseData) }

  override fun onPurchaseDetails(
    controller: BillingController,
    purchaseData: PurchaseData,
    skuInfo: SkuInfo
  ) = BillingController.postRunnable(this.controller) {
    callbacks.onPurchaseDetails(controller, purchaseData, skuInfo)
  }

  override fun onPurchaseFailed(
    controller: BillingController,
    purchaseData: PurchaseData
  ) = BillingController.postRunnable(this.controller) {
    callbacks.onPurchaseFailed(controller, purchaseData)
  }
}
