/*
 * Runs the Android launcher activity under Robolectric, with libGDX's Android backend instrumented
 * and AndroidGraphics shadowed, and checks the layout, the service managers, billing, sign-in
 * gating for achievements and leaderboards, and ads. setUp resets static state on i, c_2 and a
 * before each activity is built, so no test sees counts or an account from an earlier one. Where a
 * task listener must run first, tests call idle, so the main looper runs it before
 * assertNextStarted checks the next activity started for a result and its request code.
 */
package com.obtelio.threedtemp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.a;
import com.google.android.gms.games.c_2;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.i;
import com.obtelio.threedtemp.ads.AdManager;
import com.obtelio.threedtemp.billing.BillingManager;
import com.obtelio.threedtemp.signin.achievements.AchievementManager;
import com.obtelio.threedtemp.signin.leaderboards.LeaderboardManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.badlogic.gdx.backends.android"}, shadows = {ShadowGdxAndroidGraphics.class})
public class AndroidShellTest {

    private ActivityController<AndroidLauncher> controller;
    private AndroidLauncher launcher;

    @Before
    public void setUp() {
        i.shows = 0;
        c_2.unlocked.clear();
        c_2.incremented.clear();
        c_2.submitted.clear();
        a.setSignedInAccount(null);
        // setup takes the activity through create, start and resume, so the views and managers
        // exist before each test.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        AndroidLauncher.tracker.sent.clear(); // the tracker outlives each activity
    }

    @After
    public void tearDown() {
        // Each activity is torn down, so the next test's setUp builds a fresh one.
        controller.pause().stop().destroy();
    }

    private void idle() {
        // Runs the tasks posted to the main looper, such as task listeners, before the test checks
        // what they did.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertNextStarted(int requestCode) {
        // Each call takes the next started intent off the shadow's queue, so repeated calls check
        // successive launches; null fails with the request code in the message.
        IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
        assertNotNull("an activity for result " + requestCode, started);
        assertEquals(requestCode, started.requestCode);
    }

    // Builds the map a tracked purchase hit is expected to equal: category AppPurchase plus the
    // given action and label.
    private static Map<String, String> hit(String action, String label) {
        Map<String, String> hit = new HashMap<>();
        hit.put("category", "AppPurchase");
        hit.put("action", action);
        hit.put("label", label);
        return hit;
    }

    @Test
    public void setupWrapsGameViewWithBannerAndWiresServices() {
        // The content view's first child is a RelativeLayout holding the GL game view first and a
        // view of type f second. The second view starts INVISIBLE, and showBanner later makes it
        // visible.
        ViewGroup content = launcher.findViewById(android.R.id.content);
        RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
        View gameView = ((AndroidGraphics) launcher.getGraphics()).getView();
        assertTrue(gameView instanceof GLSurfaceView);
        assertSame(layout, gameView.getParent());
        assertEquals(2, layout.getChildCount());
        assertSame(gameView, layout.getChildAt(0));
        assertTrue(layout.getChildAt(1) instanceof f);
        assertEquals(View.INVISIBLE, layout.getChildAt(1).getVisibility());

        assertNotNull(AndroidLauncher.tracker);
        assertTrue(launcher.getAchievementEvents() instanceof AchievementManager);
        assertTrue(launcher.getLeaderboardEvents() instanceof LeaderboardManager);
        assertTrue(launcher.getAdEvents() instanceof AdManager);
        assertTrue(launcher.getBillingEvents() instanceof BillingManager);

        // signIn starts an activity for result with request code 9001.
        launcher.signIn();
        assertNextStarted(9001);
    }

    @Test
    public void cancelledPurchaseIsTrackedAndCompletedOneIsReported() {
        List<String> purchased = new ArrayList<>();
        // purchased::add collects every product id that the purchase callback reports.
        launcher.getBillingEvents().setPurchaseCallback(purchased::add);

        // The billing client answers on the calling thread, so before buy returns, a launch
        // without completeNextPurchase is cancelled. That gives a TryToBuy hit, then a User
        // Cancelled hit, and no callback.
        launcher.getBillingEvents().buy("dmn.100");
        assertEquals(Arrays.asList(hit("TryToBuy", "dmn.100"), hit("User Cancelled", "dmn.100")),
                AndroidLauncher.tracker.sent);
        assertTrue(purchased.isEmpty());

        // After completeNextPurchase, the next launch completes, so dmn.600 reaches the callback.
        // Only its TryToBuy hit is added to the earlier two, making three.
        com.android.billingclient.api.b.completeNextPurchase();
        launcher.getBillingEvents().buy("dmn.600");
        assertEquals(Collections.singletonList("dmn.600"), purchased);
        assertEquals(hit("TryToBuy", "dmn.600"), AndroidLauncher.tracker.sent.get(2));
        assertEquals(3, AndroidLauncher.tracker.sent.size());
    }

    @Test
    public void playServicesNeedASignedInAccount() {
        // Without a signed-in account, showing achievements or leaderboards starts the 9001
        // activity instead of their own views.
        launcher.getAchievementEvents().showAchievements();
        assertNextStarted(9001);
        launcher.getLeaderboardEvents().showLeaderboards();
        assertNextStarted(9001);
        // With no account set on a, the unlock, increment and submit calls below record nothing on
        // c_2.
        launcher.onActivityResult(9001, Activity.RESULT_OK, new Intent()); // cancelled: no account
        launcher.getAchievementEvents().unlockPlaying();
        launcher.getAchievementEvents().unlock("score_100", 1);
        launcher.getLeaderboardEvents().submitScore("highscores", 42);
        assertTrue(c_2.unlocked.isEmpty());
        assertTrue(c_2.incremented.isEmpty());
        assertTrue(c_2.submitted.isEmpty());

        // Once a holds an account, the same 9001 result lets the calls below reach c_2.
        a.setSignedInAccount(new GoogleSignInAccount());
        launcher.onActivityResult(9001, Activity.RESULT_OK, new Intent());

        // unlockPlaying increments each of five ids by 1 and unlocks none.
        launcher.getAchievementEvents().unlockPlaying();
        Map<String, Integer> playing = new HashMap<>();
        for (String id : new String[] {"CgkI0My71JgNEAIQCw", "CgkI0My71JgNEAIQDA", "CgkI0My71JgNEAIQDQ",
                "CgkI0My71JgNEAIQDg", "CgkI0My71JgNEAIQDw"})
            playing.put(id, 1);
        assertEquals(playing, c_2.incremented);
        assertTrue(c_2.unlocked.isEmpty());

        // The increments are cleared, so the opening check sees only its own: one unlock and three
        // increments by 1.
        c_2.incremented.clear();
        launcher.getAchievementEvents().unlockOpening();
        assertEquals(Collections.singletonList("CgkI0My71JgNEAIQAQ"), c_2.unlocked);
        Map<String, Integer> opening = new HashMap<>();
        for (String id : new String[] {"CgkI0My71JgNEAIQAg", "CgkI0My71JgNEAIQAw", "CgkI0My71JgNEAIQBA"})
            opening.put(id, 1);
        assertEquals(opening, c_2.incremented);

        // score_100 unlocks a second id, added after the opening one, so it is read at index 1.
        launcher.getAchievementEvents().unlock("score_100", 1);
        assertEquals("CgkI0My71JgNEAIQBQ", c_2.unlocked.get(1));
        // submitScore records 42 as a long under one leaderboard id.
        launcher.getLeaderboardEvents().submitScore("highscores", 42);
        assertEquals(Collections.singletonMap("CgkI0My71JgNEAIQAA", Collections.singletonList(42L)), c_2.submitted);

        // Once signed in, the views start with request code 9003 for achievements and 9040 for
        // leaderboards instead of 9001.
        launcher.getAchievementEvents().showAchievements();
        idle(); // the Intent task's listener runs on the main looper
        assertNextStarted(9003);
        launcher.getLeaderboardEvents().showLeaderboards();
        idle();
        assertNextStarted(9040);
    }

    @Test
    public void achievementsOpenForTheLastSignedInAccountAfterARestart() {
        a.setSignedInAccount(new GoogleSignInAccount()); // signed in on an earlier start, no result yet
        // No onActivityResult is delivered here; the account held by a is enough for achievements
        // to open with 9003.
        launcher.getAchievementEvents().showAchievements();
        idle();
        assertNextStarted(9003);
    }

    @Test
    public void theBannerIsShownAndEachInterstitialReloadsAfterClosing() throws Exception {
        // showBanner takes effect only after the main looper runs, which makes the layout's second
        // child visible.
        launcher.getAdEvents().showBanner();
        idle();
        ViewGroup layout = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(View.VISIBLE, layout.getChildAt(1).getVisibility());

        launcher.getAdEvents().showInterstitial();
        idle();
        // i.shows counts from the reset in setUp, so the first interstitial makes it 1.
        assertEquals(1, i.shows);
        // interstitialAd is private on AdManager, so it is read by reflection, and the test
        // expects a() on the stored object to return true.
        Field field = AdManager.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        assertTrue("closing reloads", ((i) field.get(launcher.getAdEvents())).a());

        // A second showInterstitial through the same manager raises the count to 2.
        launcher.getAdEvents().showInterstitial();
        idle();
        assertEquals(2, i.shows);
    }
}
