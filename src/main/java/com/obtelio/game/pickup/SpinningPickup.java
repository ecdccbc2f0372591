package com.obtelio.game.pickup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.app.scene.PlayEnvironment;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.game.particle.ConfettiBurst;
import com.obtelio.game.particle.Glider;
import com.obtelio.scene.EventActor;
import com.obtelio.scene.Player;
import com.obtelio.threedtemp.interpolation.Interpolator;

/**
 * Abstract pickup that lazily adds a light to the environment, emits two gliders every half second,
 * and on hit disposes itself, throws a confetti burst, then calls collect.
 */
public abstract class SpinningPickup extends EventActor {

    private PointLight light;
    private Interpolator intensityTween;
    private float spinSpeed;
    private PlayEnvironment environment;
    private Color color;
    private float angle;
    private float gliderTimer;
    private ObstacleTrack track;

    public SpinningPickup(Model model, Vector3 target, ObstacleTrack track, ActorHost actorHost, PlayEnvironment environment, Color color) {
        super(model, target, actorHost);
        this.color = color;
        this.setTint(color);
        this.environment = environment;
        this.track = track;
        intensityTween = new Interpolator(0f, 500f, 11f).moveTo(35f);
        spinSpeed = 360.0f;
        angle = 0.0f;
        gliderTimer = 0;
    }

    private void spawnGliders() {
        Glider g1 = new Glider(target, getPosition(), getTint());
        Glider g2 = new Glider(target, getPosition(), getTint());
        track.schedule(g1, .0f);
        track.schedule(g2,.0f);
    }

    @Override
    public void onHit(Player player) {
        super.onHit(player);
        this.dispose();
        // A fresh instance, so raising its fields below leaves the pickup's own color untouched.
        Color burstColor = new Color(color);
        // r, g and b each rise by 0.15, so 0.5 becomes 0.65; a is fixed at 0.7 whatever the
        // original.
        burstColor.r += 0.15f;
        burstColor.g += 0.15f;
        burstColor.b += 0.15f;
        burstColor.a=0.7f;
        // Six pieces with the player's speed as height, scheduled with no delay.
        track.schedule(new ConfettiBurst(6, player.getSpeed(), 0.5f, target, getPosition(), burstColor), 0);
        // Runs last, after the light is removed and the burst is scheduled.
        collect(player);

    }

    @Override
    public void update(float delta) {
        super.update(delta);

        // The light is created lazily on the first update, once the actor has a position.
        if (light == null) {
            Vector3 pos = new Vector3(getPosition()).add(0f, 3f, 2f);
            light = new PointLight().set(getTint(), pos, 100f);
            environment.add(light);
            // The first frame only creates the light, so nothing spins or emits until the next
            // update.
            return;
        }

        light.intensity = intensityTween.update(delta);
        gliderTimer += delta;
        // Overshoot is dropped: 0.52 resets to 0, not 0.02, so bursts come slightly less often
        // than every 0.5 s.
        if(gliderTimer > .5f) {
            spawnGliders();
            gliderTimer = 0f;
        }
        angle += delta * spinSpeed;
        setRotation(angle, getRotation().y, getRotation().z);

        setPosition(getPosition());
    }

    public abstract void collect(Player player);

    @Override
    public void dispose() {
        environment.remove(light);
        super.dispose();
    }

    @Override
    public Color getTint() {
        return color;
    }
}
