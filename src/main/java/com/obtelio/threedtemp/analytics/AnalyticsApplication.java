/*
 * onCreate stores d.a(this) in a static field, and getDefaultTracker builds the tracker from it on
 * its first call and returns that same one afterwards, so onCreate must run first.
 */
package com.obtelio.threedtemp.analytics;

import android.app.Application;

import com.google.android.gms.analytics.d;
import com.google.android.gms.analytics.h;
import com.obtelio.stickyandspeedy.R;

public class AnalyticsApplication extends Application {
    private static h tracker;
    private static d analyticsInstance;

    public synchronized h getDefaultTracker() {
        if (tracker == null) {
            tracker = analyticsInstance.a(R.xml.global_tracker);
        }
        return tracker;
    }

    @Override public void onCreate() {
        super.onCreate();
        analyticsInstance = d.a(this);
    }
}
