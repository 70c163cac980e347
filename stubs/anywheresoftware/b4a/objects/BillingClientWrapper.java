// Stand-in for Google Play Billing and its B4A wrapper (billing services are not rebuilt). It answers
// unpaid: connecting succeeds, there are no purchases, and a launched flow ends without one.
package anywheresoftware.b4a.objects;

import android.util.Base64;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class BillingClientWrapper {
    public BillingClient client;
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        client = new BillingClient(this::purchasesUpdated);
    }

    private void purchasesUpdated(BillingResult result, java.util.List<Purchase> purchases) {
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_purchasesupdated", false,
                new Object[]{result(result), purchases(purchases)});
    }

    private static BillingResultWrapper result(BillingResult r) {
        return (BillingResultWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingResultWrapper(), r);
    }

    private static List purchases(java.util.List<Purchase> purchases) {
        List list = new List();
        list.Initialize();
        for (Purchase p : purchases) {
            list.Add(p);
        }
        return list;
    }

    private Object answer(String event, Object... args) {
        Object sender = new Object();
        ba.raiseEventFromDifferentThread(sender, null, 0, eventName + "_" + event, false, args);
        return sender;
    }

    public Object ConnectIfNeeded(BA ba) {
        return answer("connected", result(BillingResult.ok()));
    }

    public Object QueryPurchases(BA ba, String type) {
        return answer("purchasesquerycompleted", result(BillingResult.ok()), purchases(client.purchases()));
    }

    /** The store's details of the products with these ids. */
    public Object QuerySkuDetails(BA ba, String type, List productIds) {
        // Unlike the real billing client, which asks Google Play for these products' details, this
        // stub asks no store: it builds each ProductDetails from the id alone and ignores the type
        // argument.
        List details = new List();
        details.Initialize();
        for (Object id : productIds.getObject()) {
            details.Add(new com.android.billingclient.api.ProductDetails(String.valueOf(id)));
        }
        return answer("skuquerycompleted", result(BillingResult.ok()), details);
    }

    public Object AcknowledgePurchase(BA ba, String token, String payload) {
        return answer("acknowledgecompleted", result(client.acknowledge(token)));
    }

    public Object Consume(BA ba, String token, String payload) {
        return answer("consumecompleted", result(client.consume(token)));
    }

    /** Checks the purchase's signature with the app's base64 RSA public key. */
    public boolean VerifyPurchase(PurchaseWrapper purchase, String base64PublicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(key);
            signature.update(purchase.getObject().getOriginalJson().getBytes("UTF-8"));
            return signature.verify(Base64.decode(purchase.getObject().getSignature(), Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    public static class BillingResultWrapper extends AbsObjectWrapper<BillingResult> {
        public boolean getIsSuccess() {
            return getObject().getResponseCode() == BillingClient.BillingResponseCode.OK;
        }
    }

    public static class PurchaseWrapper extends AbsObjectWrapper<Purchase> {
        public boolean getIsAcknowledged() {
            return getObject().isAcknowledged();
        }

        public int getPurchaseState() {
            return getObject().getPurchaseState();
        }

        public String getPurchaseToken() {
            return getObject().getPurchaseToken();
        }

        public String getSku() {
            return getObject().getProducts().get(0);
        }
    }

    public static class SkuDetailsWrapper extends AbsObjectWrapper<Object> {
    }
}
