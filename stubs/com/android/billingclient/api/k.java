// Stand-in for the Play Billing purchases listener: the result of a purchase flow and its purchases.
package com.android.billingclient.api;

import java.util.List;

public interface k {

    void a(f result, List<j> purchases);
}
