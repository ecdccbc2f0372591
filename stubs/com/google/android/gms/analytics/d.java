// Stand-in for the Google Analytics entry point: one shared instance that makes trackers from a
// configuration resource id.
package com.google.android.gms.analytics;

import android.content.Context;

public class d {

    private static d instance;

    private d() {
    }

    public static synchronized d a(Context context) {
        if (instance == null)
            instance = new d();
        return instance;
    }

    public h a(int configResId) {
        return new h();
    }
}
