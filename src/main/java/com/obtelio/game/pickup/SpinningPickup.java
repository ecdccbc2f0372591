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

    private Vector3 position2;
    private PointLight model;
    private Interpolator spinTween;
    private float spinSpeed;
    private PlayEnvironment environment;
    private Color color;
    private float angle;
    private float effectTimer;
    private ObstacleTrack effects;

    public SpinningPickup(Model model, Vector3 position, ObstacleTrack effects, ActorHost actorHost, PlayEnvironment environment, Color color) {
        super(model, position, actorHost);
        this.color = color;
        this.setTint(color);
        this.environment = environment;
        this.effects = effects;
        spinTween = new Interpolator(0f, 500f, 11f).moveTo(35f);
        spinSpeed = 360.0f;
        position2 = position;
        angle = 0.0f;
        effectTimer = 0;
    }

    private void spawnBurst() {
        Glider g1 = new Glider(position2, getPosition(), getTint());
        Glider g2 = new Glider(position2, getPosition(), getTint());
        effects.schedule(g1, .0f);
        effects.schedule(g2,.0f);
    }

    @Override
    public void onHit(Player player) {
        super.onHit(player);
        this.dispose();
        // A fresh instance, so raising its fields below leaves the pickup's own color untouched.
        Color cl = new Color(color);
        // r, g and b each rise by 0.15, so 0.5 becomes 0.65; a is fixed at 0.7 whatever the
        // original.
        cl.r += 0.15f;
        cl.g += 0.15f;
        cl.b += 0.15f;
        cl.a=0.7f;
        // Six pieces with the player's scale as height, scheduled with no delay.
        effects.schedule(new ConfettiBurst(6, player.getScale(), 0.5f, position2, getPosition(), cl), 0);
        // Runs last, after the light is removed and the burst is scheduled.
        collect(player);

    }

    @Override
    public void update(float delta) {
        super.update(delta);

        // The light is created lazily on the first update, once the actor has a position.
        if (model == null) {
            Vector3 pos = new Vector3(getPosition()).add(0f, 3f, 2f);
            model = new PointLight().set(getTint(), pos, 100f);
            environment.add(model);
            // The first frame only creates the light, so nothing spins or emits until the next
            // update.
            return;
        }

        model.intensity = spinTween.update(delta);
        effectTimer += delta;
        // Overshoot is dropped: 0.52 resets to 0, not 0.02, so bursts come slightly less often
        // than every 0.5 s.
        if(effectTimer > .5f) {
            spawnBurst();
            effectTimer = 0f;
        }
        angle += delta * spinSpeed;
        setRotation(angle, getRotation().y, getRotation().z);

        setPosition(getPosition());
    }

    public abstract void collect(Player player);

    @Override
    public void dispose() {
        environment.remove(model);
        super.dispose();
    }

    @Override
    public Color getTint() {
        return color;
    }
}
