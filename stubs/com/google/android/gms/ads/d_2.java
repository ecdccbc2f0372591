// Stand-in for the Google Mobile Ads load request and its builder (test device id, build).
package com.google.android.gms.ads;

public class d_2 {

    private d_2() {
    }

    public static class a {

        /** Adds a test device id; the stand-in ignores it. */
        public a b(String testDeviceId) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
