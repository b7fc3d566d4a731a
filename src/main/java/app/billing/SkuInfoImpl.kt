/*
 * Backs SkuInfo with SkuDetails; sku is read from the details on each access.
 */
package app.billing

import com.android.billingclient.api.SkuDetails

class SkuInfoImpl(@JvmField val details: SkuDetails) : SkuInfo {
  override val sku: String
    get() = details.sku
}
