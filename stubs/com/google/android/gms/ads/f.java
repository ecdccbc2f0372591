// Stand-in for the Google Mobile Ads banner view: a plain View that takes a unit id, a size and
// load requests, and shows nothing of its own.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class f extends View {

    private String adUnitId;
    private e_2 adSize;

    public f(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    /** Load request; the stand-in fetches nothing. */
    public void a(d_2 request) {
    }
}
