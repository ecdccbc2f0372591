/*
 * A pickup that uses the shared collectable model, tinted #7098FF through SpinningPickup. Each
 * collect call adds one gem to the host's tally.
 */
package com.obtelio.game.pickup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.app.scene.PlayEnvironment;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.models.ModelLoader;
import com.obtelio.scene.Player;

/**
 * Blue pickup on the shared collectable model; collecting ignores the player.
 */
public class GemPickup extends SpinningPickup {


    public GemPickup(Vector3 target, ActorHost actorHost, PlayEnvironment environment, ObstacleTrack track) {
        // The superclass takes the track before the actor host, which is the reverse of this
        // constructor's parameter order.
        super(ModelLoader.collectableModel, target, track, actorHost, environment, Color.valueOf("#7098FF"));
    }

    @Override
    public void collect(Player player) {
        host.getTally().addGem();
    }
}
