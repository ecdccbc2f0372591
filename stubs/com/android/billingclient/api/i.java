// Stand-in for the Play Billing consume listener: the result and the consumed purchase token.
package com.android.billingclient.api;

public interface i {

    void a(f result, String purchaseToken);
}
