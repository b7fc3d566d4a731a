/*
 * Receives billing events from BillingController: cancellation, disconnection, a verified purchase
 * ready to consume, and the success or failure of consuming it.
 */
package app.billing

interface BillingCallbacks {
  fun onPurchaseCanceled(controller: BillingController)
  fun onDisconnected(controller: BillingController)
  fun consume(
    controller: BillingController,
    purchaseData: PurchaseData
  )
  fun onPurchaseDetails(
    controller: BillingController,
    purchaseData: PurchaseData,
    skuInfo: SkuInfo
  )
  fun onPurchaseFailed(
    controller: BillingController,
    purchaseData: PurchaseData
  )
}
