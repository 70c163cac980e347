// Stand-in for Google Play Billing (not rebuilt). The store holds no purchases; a launched purchase
// flow ends as cancelled by the user, without a purchase.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
    }

    private final PurchasesUpdatedListener listener;
    final List<Purchase> purchases = new ArrayList<>();
    public int flowsLaunched;

    public BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public List<Purchase> purchases() {
        return new ArrayList<>(purchases);
    }

    public BillingResult acknowledge(String token) {
        for (Purchase p : purchases) {
            if (p.getPurchaseToken().equals(token)) {
                p.acknowledged = true;
                return BillingResult.ok();
            }
        }
        return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED);
    }

    public BillingResult consume(String token) {
        boolean removed = purchases.removeIf(p -> p.getPurchaseToken().equals(token));
        return removed ? BillingResult.ok() : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED);
    }

    public BillingResult launchBillingFlow(Object activity, BillingFlowParams params) {
        flowsLaunched++;
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), Collections.emptyList());
        return BillingResult.ok();
    }
}
