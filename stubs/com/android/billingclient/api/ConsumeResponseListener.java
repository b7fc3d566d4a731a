package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing client library's ConsumeResponseListener: receives the result of a consume.
 */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
