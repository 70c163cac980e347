// Stand-in for Google Play Billing (not rebuilt): a response code.
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public static BillingResult ok() {
        return new BillingResult(BillingClient.BillingResponseCode.OK);
    }

    public int getResponseCode() {
        return responseCode;
    }
}
