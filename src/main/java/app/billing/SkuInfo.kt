package app.billing

/**
 * The product a purchase was for.
 */
interface SkuInfo {
  val sku: String
}
