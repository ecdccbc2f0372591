/*
 * Splits the platform hooks into four groups (achievements, leaderboards, ads and billing), each
 * reached through its own getter, plus a top-level signIn. Because every group is fetched
 * separately, an implementation can hand back do-nothing groups, or null, where a service is
 * absent.
 */
package com.obtelio.threedtemp.events;

import com.obtelio.callback.PurchaseCallback;

/**
 * BaseScreen's default implementation returns null from getBillingEvents, so callers must handle a
 * null group.
 */
public interface ScreenEvents {
    public AchievementEvents getAchievementEvents();
    public LeaderboardEvents getLeaderboardEvents();
    public AdEvents getAdEvents();
    public BillingEvents getBillingEvents();
    public void signIn();

    public interface AchievementEvents {
        public void showAchievements();
        public void unlock(String event, int steps);
        public void unlockOpening();
        public void unlockPlaying();
    }

    public interface BillingEvents {
        public void buy(String productId);
        public void setPurchaseCallback(PurchaseCallback callback);
    }

    public interface LeaderboardEvents {
        public void showLeaderboards();
        public void submitScore(String leaderboard, long score);
    }

    public interface AdEvents {
        public void showBanner();
        public void showInterstitial();
    }
}
