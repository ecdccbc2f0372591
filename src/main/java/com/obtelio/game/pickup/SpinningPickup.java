package com.obtelio.game.pickup;

import com.badlogic.gdx.graphics.a.b.d;
import com.badlogic.gdx.graphics.a.e_2;
import com.badlogic.gdx.math.i;
import com.obtelio.app.scene.HudLayer;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.game.particle.ConfettiBurst;
import com.obtelio.game.particle.Glider;
import com.obtelio.scene.EventActor;
import com.obtelio.scene.Player;
import com.obtelio.threedtemp.interpolation.Interpolator;

/**
 * Abstract pickup that lazily adds a light to the scene, emits two gliders every half second, and
 * on hit disposes itself, throws a confetti burst, then calls collect.
 */
public abstract class SpinningPickup extends EventActor {

    private i position2;
    private d model;
    private Interpolator spinTween;
    private float spinSpeed;
    private HudLayer scene;
    private com.badlogic.gdx.graphics.b color;
    private float angle;
    private float effectTimer;
    private ObstacleTrack effects;

    public SpinningPickup(e_2 model, i position, ObstacleTrack effects, ActorHost actorHost, HudLayer scene, com.badlogic.gdx.graphics.b color) {
        super(model, position, actorHost);
        this.color = color;
        this.setTint(color);
        this.scene = scene;
        this.effects = effects;
        spinTween = new Interpolator(0f, 500f, 11f).moveTo(35f);
        spinSpeed = 360.0f;
        position2 = position;
        angle = 0.0f;
        effectTimer = 0;
    }

    private void spawnBurst() {
        Glider g1 = new Glider(position2, getPosition(), getMaterial());
        Glider g2 = new Glider(position2, getPosition(), getMaterial());
        effects.schedule(g1, .0f);
        effects.schedule(g2,.0f);
    }

    @Override
    public void onHit(Player player) {
        super.onHit(player);
        this.dispose();
        // A fresh instance, so raising its fields below leaves the pickup's own color untouched.
        com.badlogic.gdx.graphics.b cl = new com.badlogic.gdx.graphics.b(color);
        // I, J and K each rise by 0.15, so 0.5 becomes 0.65; L is fixed at 0.7 whatever the
        // original.
        cl.I += 0.15f;
        cl.J += 0.15f;
        cl.K += 0.15f;
        cl.L=0.7f;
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
            i pos = new i(getPosition()).b(0f, 3f, 2f);
            model = new d().a(getMaterial(), pos, 100f);
            scene.add(model);
            // The first frame only creates the light, so nothing spins or emits until the next
            // update.
            return;
        }

        model.c = spinTween.update(delta);
        effectTimer += delta;
        // Overshoot is dropped: 0.52 resets to 0, not 0.02, so bursts come slightly less often
        // than every 0.5 s.
        if(effectTimer > .5f) {
            spawnBurst();
            effectTimer = 0f;
        }
        angle += delta * spinSpeed;
        setScale(0, getVelocity().b, getVelocity().c);

        setPosition(getPosition());
    }

    public abstract void collect(Player player);

    @Override
    public void dispose() {
        scene.remove(model);
        super.dispose();
    }

    @Override
    public com.badlogic.gdx.graphics.b getMaterial() {
        return color;
    }
}
