package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the Play Billing client library's SkuDetailsResponseListener: receives the result of a details query.
 */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
