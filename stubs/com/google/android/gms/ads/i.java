// Stand-in for the Google Mobile Ads interstitial: a load request makes it loaded; showing a loaded
// one counts the show, closes it at once and tells the listener (c()).
package com.google.android.gms.ads;

import android.content.Context;

public class i {

    /** Test hook: how many interstitials have been shown, over all instances. */
    public static int shows;

    private String adUnitId;
    private b_2 listener;
    private boolean loaded;

    public i(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        loaded = true;
    }

    /** Whether an ad is loaded and ready to show. */
    public boolean a() {
        return loaded;
    }

    /** Shows a loaded ad, which is then closed straight away; does nothing when none is loaded. */
    public void b() {
        if (!loaded)
            return;
        loaded = false;
        shows++;
        if (listener != null)
            listener.c();
    }
}
