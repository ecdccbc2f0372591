/*
 * Integration tests for a run, driven through GameHarness on the one shared game. They check four
 * things: tapping play swaps the stage and keeps barriers and walls spawning ahead of the moving
 * camera; a held touch raises the score and releasing it returns the score to exactly 0; dragging
 * clamps the ship to fixed bounds, with the camera following; and the pattern chooser alternates
 * idle gaps with patterns taken first in sequence and then from the same set. All state lives in
 * the shared game, so tests that need a clean run start one through freshRunWithoutObstacles.
 */
package com.obtelio.app.scene;

import static com.obtelio.GameHarness.await;
import static com.obtelio.GameHarness.awaitIntro;
import static com.obtelio.GameHarness.controller;
import static com.obtelio.GameHarness.field;
import static com.obtelio.GameHarness.main;
import static com.obtelio.GameHarness.onApp;
import static com.obtelio.GameHarness.player;
import static com.obtelio.GameHarness.playScene;
import static com.obtelio.GameHarness.stage;
import static com.obtelio.GameHarness.tap;
import static com.obtelio.GameHarness.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.obtelio.GameHarness;
import com.obtelio.app.scene.spawn.PatternChooser;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.game.pattern.DelayedPattern;
import com.obtelio.game.pattern.Pattern;
import com.obtelio.game.save.Tally;
import com.obtelio.game.screens.StatusPanel;
import com.obtelio.scene.ArenaWall;
import com.obtelio.scene.Barrier;
import com.obtelio.threedtemp.entity.Entity;
import com.obtelio.threedtemp.state.GameState;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

public class RunTest {

    @BeforeClass
    public static void start() throws Exception {
        GameHarness.start();
    }

    /** A fresh run with no obstacles, as the shop's play button leaves it. */
    private static Tally freshRunWithoutObstacles() throws Exception {
        onApp(() -> {
            main().newRun();
            main().onEvent(GameState.READY);
        });
        awaitIntro();
        return main().getTally();
    }

    @Test
    public void playStartsARunWhoseLanesAndPatternsKeepComing() throws Exception {
        // Posted tasks run in order, so by the time the stage is checked, the tap's touch-up has
        // already been handled.
        tap(field(stage(), "playButton"));
        assertTrue(onApp(() -> stage() instanceof StatusPanel));
        // startZ is captured once. Barriers must then appear, and the camera must move more than
        // 10 units past startZ.
        float startZ = onApp(() -> playScene().camera.position.z);
        await(() -> count(Barrier.class) > 0, 10);
        await(() -> playScene().camera.position.z > startZ + 10, 10);
        // the lanes ahead stay filled as the camera moves on
        assertTrue(onApp(() -> farthest(ArenaWall.class) > playScene().camera.position.z + 100));
    }

    @Test
    public void speedingUpRaisesTheScoreAndSlowingDownLowersItToZero() throws Exception {
        Tally tally = freshRunWithoutObstacles();
        assertEquals(0f, tally.getScore(), 0f);
        touch("down", 0, 0);
        // A touch held at the world centre must lift the score above 5, and releasing it must
        // bring the score back to exactly 0.
        await(() -> tally.getScore() > 5, 10);
        touch("up", 0, 0);
        await(() -> tally.getScore() == 0f, 10);
        // Ten checks 20 ms apart show the score stays at 0 rather than only passing through it.
        for (int i = 0; i < 10; i++) {
            assertEquals(0f, onApp(tally::getScore), 0f);
            Thread.sleep(20);
        }
    }

    @Test
    public void draggingSteersTheShipUpToTheLaneBoundsAndTheCameraFollows() throws Exception {
        freshRunWithoutObstacles();
        // Exact float equality means the bounds must be set precisely. This drag ends the ship at
        // x 5.75, y 11.75 and the camera at x 4.75.
        touch("down", 300, -300);
        touch("drag", -300, 300);
        await(() -> player().getPosition().x == 5.75f && player().getPosition().y == 11.75f, 10);
        await(() -> playScene().camera.position.x == 4.75f, 10);
        // A new touch-down arrives without an up for the first drag. The reverse drag, pushed on
        // to y -600, clamps at x -5.75 and y 0.25.
        touch("down", -300, 300);
        touch("drag", 300, -300);
        touch("drag", 300, -600);
        await(() -> player().getPosition().x == -5.75f && player().getPosition().y == 0.25f, 10);
        touch("up", 300, -600);
    }

    @Test
    public void patternsRunInSequenceThenAtRandomWithAnIdleGapBetween() throws Exception {
        // A standalone chooser on an empty track is stepped 60 times. Each step records current,
        // marks it finished and calls update(0) so that a new pick is made.
        List<Pattern> picks = onApp(() -> {
            PatternChooser chooser = new PatternChooser(new Vector3(), new ObstacleTrack(new Array<Entity>()),
                    new PlayEnvironment(), main(), controller());
            List<Pattern> seen = new ArrayList<>();
            for (int i = 0; i < 60; i++) {
                Pattern current = (Pattern) field(chooser, "current");
                seen.add(current);
                current.setFinished(true);
                chooser.update(0);
            }
            return seen;
        });
        // The expected sequence and sway come from the live controller's chooser, not from the
        // standalone one, so both must be built the same way for the comparison to hold.
        Array<?> sequence = (Array<?>) field(field(onApp(() -> field(controller(), "chooser")), "sequencer"), "sequence");
        Object sway = field(onApp(() -> field(controller(), "chooser")), "sway");
        // Pick 0 must be BoxSweepPattern and odd picks must be DelayedPattern gaps. Even picks
        // other than sway's class follow the sequence from its second entry; once the sequence is
        // used up, any class from it is accepted.
        assertEquals("BoxSweepPattern", picks.get(0).getClass().getSimpleName());
        int next = 1;
        for (int i = 1; i < picks.size(); i++) {
            Pattern pick = picks.get(i);
            if (i % 2 == 1) {
                assertTrue(pick instanceof DelayedPattern);
            } else if (pick.getClass() != sway.getClass()) {
                if (next < sequence.size) {
                    assertSame(sequence.get(next++).getClass(), pick.getClass());
                } else {
                    assertTrue(pick.getClass().getSimpleName(), classes(sequence).contains(pick.getClass()));
                }
            }
        }
    }

    private static List<Class<?>> classes(Array<?> items) {
        List<Class<?>> result = new ArrayList<>();
        for (Object item : items) result.add(item.getClass());
        return result;
    }

    private static int count(Class<?> type) {
        int n = 0;
        // Reads playScene().actors directly, so callers run this inside onApp or await.
        for (Entity entity : playScene().actors) if (type.isInstance(entity)) n++;
        return n;
    }

    private static float farthest(Class<?> type) {
        // Stays negative infinity when no entity of that type exists, which fails any greater-than
        // check.
        float z = Float.NEGATIVE_INFINITY;
        for (Entity entity : playScene().actors) if (type.isInstance(entity)) z = Math.max(z, entity.getPosition().z);
        return z;
    }
}
