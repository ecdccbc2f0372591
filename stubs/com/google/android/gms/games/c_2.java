// Stand-in for the Google Play Games entry points: a() the achievements client, b() the
// leaderboards client. Nothing is sent anywhere; what the clients are given is kept in static
// records a test can read (and clear). As the real entry points do, they refuse a null account.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class c_2 {

    /** Test hook: achievement ids unlocked, in order. */
    public static final List<String> unlocked = new ArrayList<>();
    /** Test hook: total steps incremented per achievement id. */
    public static final Map<String, Integer> incremented = new HashMap<>();
    /** Test hook: scores submitted per leaderboard id, in order. */
    public static final Map<String, List<Long>> submitted = new HashMap<>();

    /** Action of the Intents the clients hand out for their own screens. */
    public static final String ACHIEVEMENTS_ACTION = "stub.games.SHOW_ACHIEVEMENTS";
    public static final String LEADERBOARDS_ACTION = "stub.games.SHOW_LEADERBOARDS";

    private c_2() {
    }

    public static Achievements a(Activity activity, GoogleSignInAccount account) {
        Objects.requireNonNull(account);
        return new Achievements();
    }

    public static Leaderboards b(Activity activity, GoogleSignInAccount account) {
        Objects.requireNonNull(account);
        return new Leaderboards();
    }

    public static class Achievements {

        public void a(String id) {
            unlocked.add(id);
        }

        public void a(String id, int steps) {
            incremented.merge(id, steps, Integer::sum);
        }

        public Task<Intent> a() {
            return Tasks.forResult(new Intent(ACHIEVEMENTS_ACTION));
        }
    }

    public static class Leaderboards {

        public void a(String id, long score) {
            submitted.computeIfAbsent(id, k -> new ArrayList<>()).add(score);
        }

        public Task<Intent> a() {
            return Tasks.forResult(new Intent(LEADERBOARDS_ACTION));
        }
    }
}
