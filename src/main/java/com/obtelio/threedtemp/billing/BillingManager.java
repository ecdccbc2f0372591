package com.obtelio.threedtemp.billing;

import android.app.Activity;

import com.android.billingclient.api.d;
import com.android.billingclient.api.f;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n;
import com.google.android.gms.analytics.e;
import com.obtelio.callback.PurchaseCallback;
import com.obtelio.threedtemp.AndroidLauncher;
import com.obtelio.threedtemp.events.ScreenEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * buy starts a purchase for a product id. When the follow-up call returns code 0, the
 * purchaseCallback receives the product's a(), the same value used as the productDetails key.
 */
public class BillingManager implements d, i, k, n, ScreenEvents.BillingEvents{

    private Activity activity;
    private Map<String, l> productDetails;
    private com.android.billingclient.api.b billingClient;

    private l pendingProduct;
    private PurchaseCallback purchaseCallback;

    public BillingManager(Activity activity){
        this.activity = activity;
        productDetails = new HashMap<>();
        // Product details are queried only from a(f), and only when its result code is 0.
        billingClient = com.android.billingclient.api.b.a(activity)
            .a().a(this)
            .b();
        billingClient.a(this);
    }

    @Override
    public void a() {
    }

    // Response code 0 means OK, 1 means the user cancelled
    @Override
    public void a(f billingResult) {
        if (billingResult.a() == 0)
            querySkuDetails();
    }

    @Override
    public void a(f billingResult, String purchaseToken) {
        if (billingResult.a() == 0){
            // A missing product or callback skips the callback. pendingProduct is cleared after
            // any code-0 result, so one purchase is reported once.
            if (pendingProduct != null && purchaseCallback != null){
                purchaseCallback.onPurchased(pendingProduct.a());
            }
            pendingProduct = null;
        }
    }

    @Override
    public void a(f billingResult, List<j> list) {
        if (billingResult.a() == 0) {
            if (list != null && list.size() > 0) {
                // Only the first entry is handled; any others in the same list are ignored.
                j purchase = list.get(0);
                billingClient.a(h.c().a(purchase.a()).a(), this);
            }
        } else if (billingResult.a() == 1){
            AndroidLauncher.tracker.a(new e.a()
                .a("AppPurchase")
                .b("User Cancelled")
                .c(pendingProduct.a())
                .a());
            pendingProduct = null;
        }
    }

    @Override
    public void setPurchaseCallback(PurchaseCallback callback) {
        purchaseCallback = callback;
    }

    @Override
    public void buy(String productId) {
        AndroidLauncher.tracker.a(new e.a()
            .a("AppPurchase")
            .b("TryToBuy")
            .c(productId)
            .a());
        // productId must already be in productDetails, which b() fills.
        pendingProduct = productDetails.get(productId);
        com.android.billingclient.api.e params = com.android.billingclient.api.e.j().a(pendingProduct).a();
        f responseCode = billingClient.a(activity, params);
        System.out.println(responseCode.a());
    }

    /**
     * Only these five ids are requested, so buy can only buy ids returned for this list.
     */
    public void querySkuDetails(){
        List<String> skuList = new ArrayList<String>();
        skuList.add("dmn.100");
        skuList.add("dmn.200");
        skuList.add("dmn.300");
        skuList.add("dmn.600");
        skuList.add("dmn.1250");

        m.a params = m.c();
        params.a(skuList).a("inapp");

        billingClient.a(params.a(), this);
    }

    @Override
    public void b(f billingResult, List<l> list) {
        // Entries are keyed by details.a(), so a repeated query overwrites the same keys instead
        // of adding duplicates.
        if (billingResult.a() == 0) {
            if (list != null) {
                for (l details : list) {
                    String sku = details.a();
                    productDetails.put(sku, details);
                }
            }
        }
    }

}
