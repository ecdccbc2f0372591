// Stand-in for the Play Billing purchase flow parameters: the product to buy, set through the
// builder from j().
package com.android.billingclient.api;

public class e {

    final l product;

    private e(l product) {
        this.product = product;
    }

    public static a j() {
        return new a();
    }

    public static class a {

        private l product;

        public a a(l product) {
            this.product = product;
            return this;
        }

        public e a() {
            return new e(product);
        }
    }
}
