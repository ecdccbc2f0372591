// Stand-in for the Play Billing product details listener: the result and the details found.
package com.android.billingclient.api;

import java.util.List;

public interface n {

    void b(f result, List<l> details);
}
