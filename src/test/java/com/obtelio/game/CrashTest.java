/*
 * Drives whole runs through the shared GameHarness to check what a crash does. crashWithScore
 * starts a run the way Start does, waits for the intro, sets the tally's score, and places a wall
 * barrier three units ahead of the ship before waiting for the GameOverScreen. The first test
 * checks the recorded high score, the leaderboard and achievement calls, the saved profile and how
 * often interstitials appear. The second test checks both game-over buttons. Both tests share one
 * app and the harness's calls log, so the second test compares counts against values taken just
 * before each action.
 */
package com.obtelio.game;

import static com.obtelio.GameHarness.await;
import static com.obtelio.GameHarness.awaitIntro;
import static com.obtelio.GameHarness.calls;
import static com.obtelio.GameHarness.controller;
import static com.obtelio.GameHarness.field;
import static com.obtelio.GameHarness.main;
import static com.obtelio.GameHarness.onApp;
import static com.obtelio.GameHarness.player;
import static com.obtelio.GameHarness.playScene;
import static com.obtelio.GameHarness.stage;
import static com.obtelio.GameHarness.tap;
import static com.obtelio.GameHarness.track;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector3;
import com.obtelio.GameHarness;
import com.obtelio.app.score.ProgressStore;
import com.obtelio.game.obstacle.ObstacleType;
import com.obtelio.game.save.PlayerData;
import com.obtelio.game.save.Tally;
import com.obtelio.game.screens.GameOverScreen;
import com.obtelio.game.screens.ReadyScreen;
import com.obtelio.game.screens.StatusPanel;
import com.obtelio.scene.Barrier;
import com.obtelio.scene.Player;
import java.util.Collections;
import org.junit.BeforeClass;
import org.junit.Test;

public class CrashTest {

    @BeforeClass
    public static void start() throws Exception {
        GameHarness.start();
    }

    /** Starts a run as Start does, scores, and flies the ship into a wall across the lane. */
    private static Player crashWithScore(float score) throws Exception {
        // The score and the wall are set in one onApp block, so no frame runs between them; at z +
        // 3 the wall lies just ahead, in the ship's path.
        onApp(() -> main().newRun());
        awaitIntro();
        Player ship = onApp(() -> {
            main().getTally().setScore(score);
            Vector3 at = player().getPosition();
            Barrier wall = new Barrier(ObstacleType.WALLBARRIER, playScene().camera.position, controller());
            wall.setPosition(at.x, at.y, at.z + 3);
            track().schedule(wall, 0);
            return player();
        });
        // await polls with a bound of 10, because the crash and the switch to GameOverScreen
        // happen over later frames, not within the onApp call.
        await(() -> stage() instanceof GameOverScreen, 10);
        return ship;
    }

    @Test
    public void aCrashRecordsSavesAndReportsTheRunAndShowsGameOver() throws Exception {
        // Other tests also append to calls, so it is cleared here; contains and frequency below
        // then see only this run's reports.
        calls.clear();
        Player ship = crashWithScore(300);
        PlayerData data = GameScreen.getProgress().getData();
        // The test accepts any recorded high score from 100 to 300 rather than exactly the 300
        // set. The same value, cast to long, must have been sent to the highscores leaderboard.
        long score = (long) data.getHighScore();
        assertTrue(score >= 100 && score <= 300);
        assertTrue(calls.contains("leaderboard highscores " + score));
        assertTrue(calls.contains("leaderboard collectedGems " + data.getCollectedGems()));
        // A run scoring 300 reports the score_100 achievement with the value 1.
        assertTrue(calls.contains("achievement score_100 1"));
        // After the crash the play scene has an activeShader set.
        assertNotNull(onApp(() -> field(playScene(), "activeShader")));
        // The crashed ship is removed from the scene's actors only on a later frame, so this waits
        // instead of asserting at once.
        await(() -> !playScene().actors.contains(ship, true), 10);

        // A new ProgressStore reads the stored profile, so matching high scores show the result
        // was saved and not only held in memory.
        PlayerData saved = new ProgressStore().getData();
        assertEquals(data.getHighScore(), saved.getHighScore(), 0f);

        // every fourth game over shows an interstitial
        assertFalse(calls.contains("interstitial"));
        // The crash already counted as one game over, so three more calls make four, and exactly
        // one interstitial is expected in the log.
        onApp(() -> { main().onGameOver(); main().onGameOver(); main().onGameOver(); });
        assertEquals(1, Collections.frequency(calls, "interstitial"));
    }

    @Test
    public void gameOverStartsAgainWithANewTallyOrGoesBackToTheTitle() throws Exception {
        crashWithScore(0);
        // The old tally and the games-played count are taken before tapping Start, so the test can
        // show the tap replaces the tally and counts exactly one more game.
        Tally old = main().getTally();
        long played = GameScreen.getProgress().getData().getGamesPlayed();
        int achievements = Collections.frequency(calls, "playing achievements");
        tap(field(stage(), "startButton"));
        assertTrue(onApp(() -> stage() instanceof StatusPanel));
        assertNotSame(old, main().getTally());
        assertEquals(played + 1, GameScreen.getProgress().getData().getGamesPlayed());
        // Starting again reports the playing achievements once more; this is measured against the
        // earlier count because calls was not cleared in this test.
        assertEquals(achievements + 1, Collections.frequency(calls, "playing achievements"));

        crashWithScore(0);
        // Home from game over returns to the title, and the tally there holds no gems.
        tap(field(stage(), "homeButton"));
        assertTrue(onApp(() -> stage() instanceof ReadyScreen));
        assertEquals(0, main().getTally().getGems());
    }
}
