package com.obtelio.callback;

/**
 * Single-method callback that hands back the id of a product that was bought.
 */
public interface PurchaseCallback {
    public void onPurchased(String productId);
}
