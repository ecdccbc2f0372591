// Stand-in for Play Billing product details: a() is the product id.
package com.android.billingclient.api;

public class l {

    private final String id;

    public l(String id) {
        this.id = id;
    }

    public String a() {
        return id;
    }
}
