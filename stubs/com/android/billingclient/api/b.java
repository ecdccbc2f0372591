// Stand-in for the Play Billing client, acting as a store that answers at once on the calling
// thread: the connection sets up (code 0), a product query returns details for exactly the ids
// asked, a consume succeeds (code 0). A launched purchase goes unpaid (code 1, no purchase) unless
// a test has called completeNextPurchase(), which makes the next one complete (code 0, one purchase).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class b {

    private static boolean completeNext;
    private static int purchaseCount;

    private final k purchasesListener;

    private b(k purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** Test hook: the next launched purchase completes instead of being cancelled. */
    public static void completeNextPurchase() {
        completeNext = true;
    }

    public static a a(Context context) {
        return new a();
    }

    public static class a {

        private k listener;

        /** Enables pending purchases; nothing to do here. */
        public a a() {
            return this;
        }

        public a a(k listener) {
            this.listener = listener;
            return this;
        }

        public b b() {
            return new b(listener);
        }
    }

    public void a(d listener) {
        listener.a(new f(0));
    }

    public void a(m params, n listener) {
        List<l> details = new ArrayList<>();
        for (String id : params.ids)
            details.add(new l(id));
        listener.b(new f(0), details);
    }

    /** Launches the purchase flow; its outcome goes to the purchases listener before this returns. */
    public f a(Activity activity, e params) {
        f outcome;
        List<j> purchases;
        if (completeNext) {
            completeNext = false;
            purchaseCount++;
            outcome = new f(0);
            purchases = Collections.singletonList(new j("stub-token-" + purchaseCount));
        } else {
            outcome = new f(1);
            purchases = null;
        }
        if (purchasesListener != null)
            purchasesListener.a(outcome, purchases);
        return new f(0);
    }

    public void a(h params, i listener) {
        listener.a(new f(0), params.token);
    }
}
