// Stand-in for a Play Billing purchase: a() is its purchase token.
package com.android.billingclient.api;

public class j {

    private final String token;

    public j(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
