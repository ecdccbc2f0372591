/*
 * Wraps Google sign-in for one activity. The constructor builds the options and the client. signIn
 * and requestSignIn both launch the client's intent with request code 9001, and the activity must
 * pass its results to onActivityResult, which stores the account on success. The achievement and
 * leaderboard managers made here read that account through getAccount, so they see null until a
 * sign-in result succeeds.
 */
package com.obtelio.threedtemp.signin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.a;
import com.google.android.gms.auth.api.signin.c;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.obtelio.threedtemp.signin.achievements.AchievementManager;
import com.obtelio.threedtemp.signin.leaderboards.LeaderboardManager;

public class SignInManager{

    /**
     * Set only in handleSignInResult, and it stays null until a sign-in succeeds.
     */
    private GoogleSignInAccount account;

    private Activity activity;
    private AchievementManager achievementsManager;
    private LeaderboardManager leaderboardsManager;

    GoogleSignInOptions signInOptions;
    c signInClient;

    public SignInManager(Activity activity){
        this.activity = activity;
        // activity is assigned first because AchievementManager's constructor reads it through
        // getActivity.
        achievementsManager = new AchievementManager(this);
        leaderboardsManager = new LeaderboardManager(this);

        Log.e("SINGIN", "try to sign in");
        signInOptions = new GoogleSignInOptions
            .a(GoogleSignInOptions.g)
            .c();

        signInClient = a.a(activity, signInOptions);
    }

    /**
     * On ApiException the failure is only logged, and account keeps its earlier value.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            account = completedTask.getResult(ApiException.class);
        } catch (ApiException e) {
            Log.w("ContentValues", "signInResult:failed code=" + e.getStatusCode());
        }
    }

    public void signIn(){
        Intent signInIntent = signInClient.a();
        activity.startActivityForResult(signInIntent, 9001);
    }

    /**
     * Results with any other request code are ignored, so the 9003 and 9040 screens opened by the
     * achievement and leaderboard managers pass through untouched.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // 9001 is the request code of the sign-in activity
        if (requestCode == 9001){
            Task<GoogleSignInAccount> task = a.a(data);
            handleSignInResult(task);
        }
    }

    public void requestSignIn(){
        Intent signInIntent = signInClient.a();
        activity.startActivityForResult(signInIntent, 9001);
    }

    public AchievementManager getAchievementsManager() {
        return achievementsManager;
    }

    public Activity getActivity() {
        return activity;
    }

    public LeaderboardManager getLeaderboardsManager() {
        return leaderboardsManager;
    }

    public GoogleSignInAccount getAccount(){
        return account;
    }

}
