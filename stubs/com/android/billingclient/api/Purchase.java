// Stand-in for Google Play Billing (not rebuilt): a purchase as the store reports it.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    private final String product, token, originalJson, signature;
    private final int purchaseState;
    boolean acknowledged;

    public Purchase(String product, String token, int purchaseState, String originalJson, String signature) {
        this.product = product;
        this.token = token;
        this.purchaseState = purchaseState;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public List<String> getProducts() {
        return Collections.singletonList(product);
    }

    public String getPurchaseToken() {
        return token;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
