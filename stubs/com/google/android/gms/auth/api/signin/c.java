// Stand-in for the Google Sign-In client: a() gives the Intent that starts a sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class c {

    /** Action of the stand-in's sign-in Intent. */
    public static final String SIGN_IN_ACTION = "stub.signin.SIGN_IN";

    c() {
    }

    public Intent a() {
        return new Intent(SIGN_IN_ACTION);
    }
}
