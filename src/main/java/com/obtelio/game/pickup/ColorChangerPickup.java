/*
 * A green-tinted pickup that adds a two-axis spin on top of its parent's update. When collected,
 * it credits 5 gems, 30 points and one color changer to the host's tally, then hands the listener
 * a random opaque color.
 */
package com.obtelio.game.pickup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.app.scene.PlayEnvironment;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.models.ModelLoader;
import com.obtelio.scene.EventActor;
import com.obtelio.scene.Player;

import java.util.Random;

public class ColorChangerPickup extends SpinningPickup {

    private EventActor.ActorListener listener;
    private float spinAngle = 0f;

    public ColorChangerPickup(Vector3 target, ActorHost actorHost, PlayEnvironment environment, ObstacleTrack track,
                              EventActor.ActorListener listener) {
        super(ModelLoader.colorChangerModel, target, track, actorHost, environment,
                Color.valueOf("#23BA70"));

        this.listener = listener;
    }

    @Override
    public void update(float delta) {
        // The parent update runs first, so the setRotation below replaces the one it made.
        super.update(delta);

        // Grows by 120 per second of delta, so a 0.5 step adds 60; the angle is never wrapped.
        spinAngle += delta * 120f;
        setRotation(spinAngle, spinAngle, 0f);

        setPosition(getPosition());
    }

    @Override
    public void collect(Player player) {
        Random rand = new Random();

        host.getTally().addGems(5);
        host.getTally().addScore(30.0f);
        host.getTally().addColorChangers(1);
        // Each channel is a uniform value in [0, 1) from a Random made for this call, and alpha is
        // fixed at 1, so the color is always opaque.
        listener.onTint(new Color( rand.nextFloat(),rand.nextFloat(),rand.nextFloat(),1f));

    }
}
