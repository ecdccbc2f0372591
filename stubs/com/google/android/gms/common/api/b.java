// Stand-in for the Google API exception that carries a status code (a()).
package com.google.android.gms.common.api;

public class b extends Exception {

    private final int statusCode;

    public b(int statusCode) {
        super("status " + statusCode);
        this.statusCode = statusCode;
    }

    public int a() {
        return statusCode;
    }
}
