// Stand-in for a Google Sign-In account: an opaque token the Play Games clients are made with.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
