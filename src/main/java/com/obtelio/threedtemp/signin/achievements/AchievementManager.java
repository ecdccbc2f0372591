package com.obtelio.threedtemp.signin.achievements;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.a;
import com.google.android.gms.games.c_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.obtelio.threedtemp.events.ScreenEvents;
import com.obtelio.threedtemp.signin.SignInManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Maps achievement events to achievements. A group name sends every achievement in that group; any other
 * name is looked up as a single key in achievementIds.
 */
public class AchievementManager implements ScreenEvents.AchievementEvents{

    private SignInManager signInManager;
    private Activity activity;
    private HashMap<String, ArrayList<Achievement>> achievementGroups;
    private HashMap<String, String> achievementIds;


    public AchievementManager(SignInManager signInManager){
        this.signInManager = signInManager;
        activity = signInManager.getActivity();

        achievementGroups = new HashMap<>();
        achievementIds = new HashMap<>();

        achievementGroups.put("opening", buildOpeningAchievements());
        achievementGroups.put("playing", buildPlayingAchievements());

        achievementIds.put("score_100", "CgkI0My71JgNEAIQBQ");
        achievementIds.put("score_400", "CgkI0My71JgNEAIQBg");
        achievementIds.put("score_600", "CgkI0My71JgNEAIQBw");
        achievementIds.put("score_1000", "CgkI0My71JgNEAIQCA");
        achievementIds.put("score_2000", "CgkI0My71JgNEAIQCg");
    }

    /**
     * Keys not in achievementIds are ignored, so only the score keys unlock anything through this
     * path.
     */
    private void unlockAchievement(String key){
        String gplayKey = achievementIds.get(key);
        if (gplayKey != null)
            c_2.a(activity, signInManager.getAccount()).a(gplayKey);
    }

    private ArrayList<Achievement> buildOpeningAchievements(){
        ArrayList<Achievement> achievements = new ArrayList<>();
        achievements.add(new Achievement("CgkI0My71JgNEAIQAQ", false));
        achievements.add(new Achievement("CgkI0My71JgNEAIQAg", true));
        achievements.add(new Achievement("CgkI0My71JgNEAIQAw", true));
        achievements.add(new Achievement("CgkI0My71JgNEAIQBA", true));
        return achievements;
    }

    private ArrayList<Achievement> buildPlayingAchievements(){
        ArrayList<Achievement> achievements = new ArrayList<Achievement>();
        achievements.add(new Achievement("CgkI0My71JgNEAIQCw", true));
        achievements.add(new Achievement("CgkI0My71JgNEAIQDA", true));
        achievements.add(new Achievement("CgkI0My71JgNEAIQDQ", true));
        achievements.add(new Achievement("CgkI0My71JgNEAIQDg", true));
        achievements.add(new Achievement("CgkI0My71JgNEAIQDw", true));
        return achievements;
    }

    @Override
    public void unlock(String event, int steps) {
        // Without an account nothing is sent; events are dropped, not queued.
        ArrayList<Achievement> achievements = achievementGroups.get(event);
        if (signInManager.getAccount() != null) {
            if (achievements != null) {
                for (Achievement achievement : achievements) {
                    // Incremental entries are sent with steps. The others are sent by id alone, and
                    // steps is unused for them.
                    if (achievement.isIncremental())
                        c_2.a(activity, signInManager.getAccount()).a(achievement.getId(), steps);
                    else
                        c_2.a(activity, signInManager.getAccount()).a(achievement.getId());
                }
            } else {
                // Not a group: treat the event as a single achievement key
                unlockAchievement(event);
            }
        }

    }

    @Override
    public void showAchievements() {
        // Presence is checked through a.a(activity), not the stored account. With none, sign-in is
        // requested and nothing else happens.
        GoogleSignInAccount account = a.a(activity);
        if (account == null){
            signInManager.requestSignIn();
            return;
        }
        c_2.a(activity, account).a().addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                // 9003 differs from 9001, so SignInManager ignores this result.
                activity.startActivityForResult(intent, 9003);
            }
        });
    }

    @Override
    public void unlockOpening() {
        // Each call sends the whole opening group with a step of 1.
        unlock("opening", 1);
    }

    @Override
    public void unlockPlaying() {
        // Called as each run starts, so every call sends one request per achievement in the playing
        // group.
        unlock("playing", 1);
    }
}
