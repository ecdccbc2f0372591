// Stand-in for the Google Sign-In entry points: the client, the sign-in result task and the last
// signed-in account. It signs nobody in by itself: the result fails as cancelled and there is no
// last account, unless a test sets an account with setSignedInAccount.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class a {

    /** Status code of a sign-in the user cancelled. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount signedIn;

    private a() {
    }

    /** Test hook: the account sign-ins succeed with and the last signed-in account; null signs nobody in. */
    public static void setSignedInAccount(GoogleSignInAccount account) {
        signedIn = account;
    }

    public static c a(Activity activity, GoogleSignInOptions options) {
        return new c();
    }

    /** The outcome of a sign-in activity, whatever Intent it returned. */
    public static Task<GoogleSignInAccount> a(Intent data) {
        if (signedIn == null)
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        return Tasks.forResult(signedIn);
    }

    public static GoogleSignInAccount a(Context context) {
        return signedIn;
    }
}
