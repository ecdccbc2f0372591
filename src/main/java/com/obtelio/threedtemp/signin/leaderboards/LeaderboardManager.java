/*
 * Sends scores and opens the leaderboard screen through the games client. The account and activity
 * are read from SignInManager at each call rather than stored, so a sign-in that finishes later
 * takes effect on the next call. Two names are mapped to leaderboard ids in the constructor.
 */
package com.obtelio.threedtemp.signin.leaderboards;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.c_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.obtelio.threedtemp.events.ScreenEvents;
import com.obtelio.threedtemp.signin.SignInManager;

import java.util.HashMap;

/**
 * Posts scores to leaderboards keyed by name. Nothing is sent without a signed-in account.
 */
public class LeaderboardManager implements ScreenEvents.LeaderboardEvents {

    private SignInManager signInManager;
    /**
     * Keys are the names callers pass to submitScore, and the values hold the leaderboard ids.
     */
    HashMap<String, Leaderboard> leaderboards;

    public LeaderboardManager(SignInManager signInManager){
        this.signInManager = signInManager;
        leaderboards = new HashMap<>();
        leaderboards.put("highscores", new Leaderboard("CgkI0My71JgNEAIQAA"));
        leaderboards.put("collectedGems", new Leaderboard("CgkI0My71JgNEAIQCQ"));
    }

    @Override
    public void submitScore(String name, long score) {
        // name must be "highscores" or "collectedGems", the only keys put in the constructor.
        Leaderboard leaderboard = leaderboards.get(name);
        GoogleSignInAccount account = signInManager.getAccount();
        if (account != null) {
            c_2.b(signInManager.getActivity(), account).a(leaderboard.getId(), score);
        }
    }

    @Override
    public void showLeaderboards() {
        // Without an account this starts the sign-in flow and returns without opening the screen.
        GoogleSignInAccount account = signInManager.getAccount();
        if (account == null){
            signInManager.requestSignIn();
            return;
        }
        c_2.b(signInManager.getActivity(), account).a().addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                // SignInManager.onActivityResult reacts only to 9001, so this result is ignored
                // there.
                signInManager.getActivity().startActivityForResult(intent, 9040);
            }
        });
    }
}
