// Stand-in for the Play Billing connection listener: a() on disconnect, a(f) when set up.
package com.android.billingclient.api;

public interface d {

    void a();

    void a(f result);
}
