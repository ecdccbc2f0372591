package com.obtelio.threedtemp.scene.motion.impl;

import com.badlogic.gdx.math.Matrix4;
import com.obtelio.threedtemp.interpolation.Interpolator;
import com.obtelio.threedtemp.scene.motion.Mover;

public class Swing extends Mover {
    Interpolator xRamp;
    Interpolator yRamp;

    private float xOffset = 0.0005f;
    private float yOffset = 0.0002f;
    private float xStart = 0;
    private float yStart = 0;

    public Swing(float speed) {
        super(speed);
    }

    @Override
    public void notifyDone() {
        super.notifyDone();
        listener.onSceneExited();
    }

    @Override
    public void step(float dt) {
        transform.translate(xRamp.update(dt), yRamp.update(dt), 0f);
        super.step(dt);
    }


    @Override
    public void setTransform(Matrix4 transform) {
        // super must run first: the ramps below read position, which super.setTransform replaces.
        super.setTransform(transform);

        // x runs from the current x to x plus xOffset, then chains back to xStart; each leg runs at
        // speed. The onFinished hook reaches listener.onSceneExited(), so a listener must be set
        // before then.
        xRamp = new Interpolator(position.x, position.x + xOffset, speed) {
            @Override
            public void onFinished() {
                Swing.this.notifyDone();
            }
        }.chainTarget(xStart, speed);

        yRamp = new Interpolator(position.y, position.y + yOffset, speed).chainTarget(yStart, speed);
    }
}
