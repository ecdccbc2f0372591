// Stand-in for the Google Mobile Ads listener: c() is called when an interstitial is closed.
package com.google.android.gms.ads;

public class b_2 {

    public void c() {
    }
}
