package com.obtelio.game.pickup;

import com.badlogic.gdx.math.i;
import com.obtelio.app.scene.HudLayer;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.models.ModelLoader;
import com.obtelio.scene.Player;

/**
 * Blue pickup on the shared collectable model; collecting ignores the player.
 */
public class ShieldPickup extends SpinningPickup {


    public ShieldPickup(i position, ActorHost actorHost, HudLayer scene, ObstacleTrack effects) {
        super(ModelLoader.collectableModel, position, effects, actorHost, scene, com.badlogic.gdx.graphics.b.a("#7098FF"));
    }

    @Override
    public void collect(Player player) {
        i.a().a();
    }
}
