// Stand-in for the Play Billing product query parameters: the product ids and their type, set
// through the builder from c().
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class m {

    final List<String> ids;
    final String type;

    private m(List<String> ids, String type) {
        this.ids = ids;
        this.type = type;
    }

    public static a c() {
        return new a();
    }

    public static class a {

        private List<String> ids = new ArrayList<>();
        private String type;

        public a a(List<String> ids) {
            this.ids = new ArrayList<>(ids);
            return this;
        }

        public a a(String type) {
            this.type = type;
            return this;
        }

        public m a() {
            return new m(ids, type);
        }
    }
}
