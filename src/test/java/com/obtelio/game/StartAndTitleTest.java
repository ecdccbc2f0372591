/*
 * Checks the state left by GameHarness.start and the title's buttons. The first test expects six
 * loaded models, the shared model's wall, box, sphere and plane nodes, the first three logged
 * calls in order, and the title shown over an existing play scene. The second test taps the
 * title's buttons, through the shop and into play. The third test builds a SplashScreen on its own
 * to inspect its stage.
 */
package com.obtelio.game;

import static com.obtelio.GameHarness.calls;
import static com.obtelio.GameHarness.field;
import static com.obtelio.GameHarness.onApp;
import static com.obtelio.GameHarness.stage;
import static com.obtelio.GameHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obtelio.GameHarness;
import com.obtelio.game.screens.ItemShopScreen;
import com.obtelio.game.screens.ReadyScreen;
import com.obtelio.game.screens.StatusPanel;
import com.obtelio.models.ModelLoader;
import com.obtelio.threedtemp.screen.timed.SplashScreen;
import com.badlogic.gdx.utils.Array;
import com.obtelio.threedtemp.entity.context.SharedModel;
import java.util.Arrays;
import org.junit.BeforeClass;
import org.junit.Test;

public class StartAndTitleTest {

    @BeforeClass
    public static void start() throws Exception {
        GameHarness.start();
    }

    @Test
    public void loadingBuildsTheModelsThenShowsTheTitleOverThePlayScene() throws Exception {
        assertEquals(6, ModelLoader.modelsByName.size());
        for (String node : Arrays.asList("wall", "box", "sphere", "plane")) {
            assertNotNull(node, SharedModel.model.getNode(node));
        }
        // Only the first three log entries are compared, in order: sign in, then banner, then
        // opening achievements.
        assertEquals(Arrays.asList("sign in", "banner", "opening achievements"), calls.subList(0, 3));
        assertTrue(onApp(() -> stage() instanceof ReadyScreen));
        assertNotNull(GameHarness.playScene());
    }

    @Test
    public void titleButtonsPlayShowTheViewsAndOpenTheShop() throws Exception {
        Object title = onApp(() -> stage());
        tap(field(title, "leaderboardButton"));
        tap(field(title, "achievementsButton"));
        assertTrue(calls.contains("leaderboard shown"));
        assertTrue(calls.contains("achievements shown"));

        tap(field(title, "shopButton"));
        assertTrue(onApp(() -> stage() instanceof ItemShopScreen));
        tap(field(stage(), "homeButton"));
        assertTrue(onApp(() -> stage() instanceof ReadyScreen));

        // Games played is read before Play, so the tap can be shown to add exactly one game.
        long played = GameScreen.getProgress().getData().getGamesPlayed();
        tap(field(stage(), "playButton"));
        assertTrue(onApp(() -> stage() instanceof StatusPanel));
        assertEquals(played + 1, GameScreen.getProgress().getData().getGamesPlayed());
        assertTrue(calls.contains("playing achievements"));
    }

    @Test
    public void theSplashShowsTheProgressBarAndDrifts() throws Exception {
        // finishLoading is overridden to return false, so this splash never reports that loading
        // is done while its stage is inspected.
        Object splash = onApp(() -> new SplashScreen(0, () -> { }) {
            @Override public boolean finishLoading() { return false; }
        });
        Object scene = field(splash, "stage");
        // The progress bar must be among the stage's children, matched by identity because the
        // second argument is true.
        assertTrue(((Array<Object>) field(scene, "children")).contains(field(splash, "progressBar"), true));
        // The stage also has an idleMotion set, which the test name calls the drift.
        assertNotNull(field(scene, "idleMotion"));
    }
}
