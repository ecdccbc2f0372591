// Stand-in for the Google Mobile Ads banner size: only the one standard size the banner uses.
package com.google.android.gms.ads;

public class e_2 {

    public static final e_2 a = new e_2();

    private e_2() {
    }
}
