// Stand-in for the Google Analytics tracker: sending a hit only records it.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class h {

    /** Test hook: every hit sent through this tracker, in order. */
    public final List<Map<String, String>> sent = new ArrayList<>();

    h() {
    }

    public void a(Map<String, String> hit) {
        sent.add(hit);
    }
}
