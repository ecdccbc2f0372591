/*
 * Android entry point. onCreate stores the analytics tracker in a static field and creates the ad,
 * billing and sign-in managers. It then sets as content the libGDX view of a GameScreen that is
 * given this activity, wrapped in the ad manager's banner. As ScreenEvents, the activity forwards
 * each service request to one of those managers, and it passes activity results on to the sign-in
 * manager.
 */
package com.obtelio.threedtemp;

import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.analytics.h;
import com.obtelio.game.GameScreen;
import com.obtelio.threedtemp.ads.AdManager;
import com.obtelio.threedtemp.analytics.AnalyticsApplication;
import com.obtelio.threedtemp.billing.BillingManager;
import com.obtelio.threedtemp.events.ScreenEvents;
import com.obtelio.threedtemp.signin.SignInManager;

/**
 * The Android activity: hosts the game in libGDX's view, wrapped with the banner, and hands the
 * game its services.
 */
public class AndroidLauncher extends AndroidApplication implements ScreenEvents {

    public static h tracker;

    private AdManager adManager;
    private BillingManager billingManager;
    private SignInManager signInManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker is reassigned on every onCreate. The cast throws ClassCastException unless
        // the application object is an AnalyticsApplication.
        tracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();

        // The managers are created before GameScreen, so service getters called from then on
        // return them rather than null.
        adManager = new AdManager(this);
        billingManager = new BillingManager(this);
        signInManager = new SignInManager(this);

        setContentView(adManager.wrapWithBanner(
                initializeForView(new GameScreen(this), new AndroidApplicationConfiguration())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from activities that sign-in starts come back here and are forwarded after the
        // default handling.
        signInManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public AchievementEvents getAchievementEvents() {
        return signInManager.getAchievementsManager();
    }

    @Override
    public LeaderboardEvents getLeaderboardEvents() {
        return signInManager.getLeaderboardsManager();
    }

    @Override
    public AdEvents getAdEvents() {
        return adManager;
    }

    @Override
    public BillingEvents getBillingEvents() {
        return billingManager;
    }

    @Override
    public void signIn() {
        signInManager.signIn();
    }
}
