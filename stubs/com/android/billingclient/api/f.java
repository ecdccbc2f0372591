// Stand-in for a Play Billing result: a() is the response code (0 OK, 1 user cancelled).
package com.android.billingclient.api;

public class f {

    private final int code;

    public f(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
