package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the Play Billing client library's PurchasesUpdatedListener: receives
 * purchase flow results (purchases may be null).
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
