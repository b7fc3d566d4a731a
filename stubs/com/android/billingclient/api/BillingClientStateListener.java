package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing client library's BillingClientStateListener: receives the end of
 * a connection setup and a lost connection.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
