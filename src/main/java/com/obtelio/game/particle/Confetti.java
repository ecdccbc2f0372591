package com.obtelio.game.particle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.atlas.SpriteRegions;
import com.obtelio.scene.ModelActor;
import com.obtelio.threedtemp.interpolation.Interpolator;

public class Confetti extends ModelActor {

    private Interpolator zSpeedTween;
    private Interpolator lifeTween;
    private Interpolator driftXTween;
    private Interpolator driftYTween;

    public Confetti(Vector3 target, Vector3 spawn, float zSpeed, float bobSpeed,
                    Color color) {

        super("plane", target);
        setTexture(SpriteRegions.particle);
        setTint(color);
        // Each piece bobs at between bobSpeed and twice bobSpeed, so 0.5 gives 0.5 to 1.0.
        bobTween.setSpeed(bobSpeed + random.nextFloat() * bobSpeed);

        // Scale fades from 1 to 0 at a rate of 2 to 4; onFinished disposes the piece.
        lifeTween = new Interpolator(1f, 0f, random.nextFloat() * 2f + 2f) {
            @Override
            public void onFinished() {
                super.onFinished();
                Confetti.this.dispose();
            }
        };

        setPosition(spawn);
        // X shifts exactly 2 units left or right at rate 2.
        driftXTween = new Interpolator(spawn.x, spawn.x + (random.nextBoolean() ? -1 : 1)*2, 2f);
        // Y shifts up to 4 units either way at rate 2.
        driftYTween = new Interpolator(spawn.y, spawn.y + random.nextFloat() * 4f * (random.nextBoolean() ? -1 : 1), 2f);
        // Used as a rate, not a position: with zSpeed 1 and delta 0.016 the first step adds about
        // 0.82 to the third coordinate, shrinking toward 0.
        zSpeedTween = new Interpolator( zSpeed + 50, 0f, 2f);
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        setScale(lifeTween.update(delta));
        setPosition(driftXTween.update(delta), driftYTween.update(delta), getPosition().z + zSpeedTween.update(delta) * delta);
    }
}
