// Stand-in for Google Play Billing (not rebuilt): the parameters of a purchase flow.
package com.android.billingclient.api;

import java.util.List;

public class BillingFlowParams {
    public final List<?> productDetailsParamsList;

    BillingFlowParams(List<?> list) {
        productDetailsParamsList = list;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private List<?> list;

        public Builder setProductDetailsParamsList(List<?> list) {
            this.list = list;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(list);
        }
    }

    public static class ProductDetailsParams {
        public final Object productDetails;
        public final String offerToken;

        ProductDetailsParams(Object productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private Object productDetails;
            private String offerToken;

            public Builder setProductDetails(Object productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }
}
