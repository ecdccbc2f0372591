// Stand-in for the Google Sign-In options: the default games sign-in options (g) and a builder
// (a) whose c() builds them.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions g = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static class a {

        public a(GoogleSignInOptions base) {
        }

        public GoogleSignInOptions c() {
            return new GoogleSignInOptions();
        }
    }
}
