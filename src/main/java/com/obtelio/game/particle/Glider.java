package com.obtelio.game.particle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.atlas.SpriteRegions;
import com.obtelio.scene.ModelActor;
import com.obtelio.threedtemp.interpolation.Interpolator;

/**
 * Particle that drifts away from its spawn point and fades out at a rate of 2 to 4.
 */
public class Glider extends ModelActor {
    public Interpolator xTween;
    public Interpolator yTween;
    public Interpolator zTween;
    public Interpolator lifeTween;
    private float startY;
    private float lastY;

    public Glider(Vector3 target, Vector3 spawn, Color color) {
        super("plane", target);
        setTexture(SpriteRegions.particle);
        setTint(color);
        bobTween.setSpeed(0.5f);

        // Scale fades from 1 to 0; onFinished disposes the glider.
        lifeTween = new Interpolator(1f, 0f, random.nextFloat() * 2f + 2f) {
            @Override
            public void onFinished() {
                super.onFinished();
                Glider.this.dispose();
            }
        };

        resetTweens(spawn);
        startY = spawn.y - 1f;
        lastY = startY;
        setPosition(spawn);
    }

    /**
     * Replaces all three tweens, so motion restarts from the given position: X shifts 1 unit
     * either way at rate 1, Y rises 2 to 4 units at rate 2, and Z shifts 1 unit either way at
     * rate 2.
     */
    public void resetTweens(Vector3 position) {
        xTween = new Interpolator(position.x, position.x + (random.nextBoolean() ? -1 : 1), 1f);
        yTween = new Interpolator(position.y, position.y + 2f + random.nextFloat() * 2f, 2f);
        zTween = new Interpolator(position.z, position.z + (random.nextBoolean() ? -1 : 1), 2f);
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        setScale(lifeTween.update(delta));
        // Position comes only from the tweens; the target argument plays no part here.
        setPosition(xTween.update(delta), yTween.update(delta), zTween.update(delta));
    }
}
