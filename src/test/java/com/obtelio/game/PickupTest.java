/*
 * Checks pickups in a running scene. ahead places an entity two units in front of the ship and
 * schedules it on the track with no delay, so the ship flies through it while the test waits. The
 * first test checks that a gem adds one gem, and that a colour changer adds gems, score and a
 * changer, changes the lane spawner's colour, and tints an ArenaWall that appears later. The
 * second test drives one GemPickup's update by hand to measure how far it turns in each frame.
 */
package com.obtelio.game;

import static com.obtelio.GameHarness.await;
import static com.obtelio.GameHarness.awaitIntro;
import static com.obtelio.GameHarness.controller;
import static com.obtelio.GameHarness.field;
import static com.obtelio.GameHarness.main;
import static com.obtelio.GameHarness.onApp;
import static com.obtelio.GameHarness.player;
import static com.obtelio.GameHarness.playScene;
import static com.obtelio.GameHarness.track;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.GameHarness;
import com.obtelio.app.scene.PlayEnvironment;
import com.obtelio.game.pickup.ColorChangerPickup;
import com.obtelio.game.pickup.GemPickup;
import com.obtelio.game.save.Tally;
import com.obtelio.scene.ArenaWall;
import com.obtelio.threedtemp.entity.Entity;
import org.junit.BeforeClass;
import org.junit.Test;

public class PickupTest {

    @BeforeClass
    public static void start() throws Exception {
        GameHarness.start();
    }

    /** Puts a pickup just ahead of the ship, where it flies through it. */
    private static void ahead(Entity pickup) throws Exception {
        // Runs on the app thread because it reads the player's position and changes the track.
        onApp(() -> {
            Vector3 at = player().getPosition();
            pickup.setPosition(at.x, at.y, at.z + 2);
            track().schedule(pickup, 0);
        });
    }

    @Test
    public void aGemAddsOneAndAColourChangerAddsGemsPointsAChangerAndTintsTheNextLanes() throws Exception {
        awaitIntro();
        Tally tally = main().getTally();
        Vector3 camera = playScene().camera.position;
        PlayEnvironment environment = (PlayEnvironment) playScene().sceneEnvironment;

        // The gem is built on the app thread, then placed ahead, and await polls until the tally
        // reaches one gem.
        ahead(onApp(() -> new GemPickup(camera, main(), environment, track())));
        await(() -> tally.getGems() == 1, 10);

        // The current lane colour is copied into a new Color, so the comparison below still holds
        // the old value even if the spawner changes its Color object in place.
        Color laneColour = onApp(() -> new Color((Color) field(field(controller(), "laneSpawner"), "color")));
        ahead(onApp(() -> new ColorChangerPickup(camera, main(), environment, track(), controller())));
        await(() -> tally.getColorChangers() == 1, 10);
        // Starting from one gem, the colour changer brings the count to six, so it adds five gems.
        assertEquals(6, tally.getGems());
        assertTrue(tally.getScore() > 25);

        Color tint = onApp(() -> (Color) field(field(controller(), "laneSpawner"), "color"));
        assertNotEquals(laneColour, tint);
        // a lane that comes later fades from black to the new colour
        await(() -> {
            // Only a wall whose tint exactly equals the new colour counts, so a wall still fading
            // toward it does not end the wait; the bound is 15.
            for (Entity entity : playScene().actors) {
                if (entity instanceof ArenaWall && entity.getTint().equals(tint)) return true;
            }
            return false;
        }, 15);
    }

    @Test
    public void aPickupSpinsFromFrameToFrame() throws Exception {
        PlayEnvironment environment = (PlayEnvironment) playScene().sceneEnvironment;
        float[] yaws = onApp(() -> {
            // The gem is built at the origin and never scheduled, so only its own update calls
            // move it.
            GemPickup gem = new GemPickup(new Vector3(), main(), environment, track());
            gem.update(.1f); // the first frame only adds the light
            gem.update(.1f);
            float first = gem.transform.getRotation(new Quaternion()).getYaw();
            gem.update(.1f);
            gem.dispose();
            return new float[] {first, gem.transform.getRotation(new Quaternion()).getYaw()};
        });
        // The yaws are read after the second and third updates, so their difference covers exactly
        // one 0.1 step. A turn of 36 degrees per tenth of a second is 360 degrees per second,
        // allowed within 1 degree.
        assertEquals("a tenth of a second turns it by 36 degrees", 36, yaws[1] - yaws[0], 1);
    }
}
