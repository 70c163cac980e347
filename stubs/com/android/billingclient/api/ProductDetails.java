// Stand-in for Google Play Billing (not rebuilt): a product the store offers.
package com.android.billingclient.api;

public class ProductDetails {
    private final String productId;

    public ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
