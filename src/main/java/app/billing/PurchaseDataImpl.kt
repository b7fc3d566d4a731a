/*
 * Wraps a billing library Purchase as the PurchaseData handed to callbacks.
 */
package app.billing

import com.android.billingclient.api.Purchase

class PurchaseDataImpl(val purchase: Purchase) : PurchaseData
