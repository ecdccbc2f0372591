/*
 * Drifts a Matrix4 a little over time. setTransform reads the current translation and builds one
 * ramp per axis, then each step translates the matrix by the ramps' current values, so
 * setTransform must come before the first step.
 */
package com.obtelio.threedtemp.scene.motion.impl;

import com.badlogic.gdx.math.Matrix4;
import com.obtelio.threedtemp.interpolation.Interpolator;
import com.obtelio.threedtemp.scene.motion.Mover;

public class Drift extends Mover {
    Interpolator xRamp;
    Interpolator yRamp;

    private float xOffset = 0.0005f;
    private float yOffset = 0.0002f;
    private float xStart = 0;
    private float yStart = 0;

    public Drift(float speed) {
        super(speed);
    }

    @Override
    public void step(float dt) {
        transform.translate(xRamp.update(dt), yRamp.update(dt), 0f);
    }

    @Override
    public void setTransform(Matrix4 transform) {
        super.setTransform(transform);

        // Each axis ramps from its start to the coordinate plus its offset, then chains back to
        // the coordinate. The setXStart and setYStart values only apply if set before
        // setTransform.
        xRamp = new Interpolator(xStart, position.x + xOffset, speed) {
            @Override
            public void onFinished() {
                Drift.this.notifyDone();
            }
        }.chainTarget(position.x, speed);

        yRamp = new Interpolator(yStart, position.y + yOffset, speed).chainTarget(position.y, speed);
    }

    public void setXStart(float xStart) {

        this.xStart = xStart;
    }

    public void setYStart(float yStart) {
        this.yStart = yStart;
    }
}
