// Stand-in for the Google Analytics event hit builder: category, action and label into a Map
// under the keys "category", "action" and "label".
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class e {

    public static class a {

        private final Map<String, String> fields = new HashMap<>();

        public a a(String category) {
            fields.put("category", category);
            return this;
        }

        public a b(String action) {
            fields.put("action", action);
            return this;
        }

        public a c(String label) {
            fields.put("label", label);
            return this;
        }

        public Map<String, String> a() {
            return new HashMap<>(fields);
        }
    }
}
