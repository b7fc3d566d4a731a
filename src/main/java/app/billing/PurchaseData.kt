package app.billing

/**
 * A purchase as handed to the callbacks.
 */
interface PurchaseData
