/*
 * Moves a 3D point by updating three chained Interpolators each frame and writing their values
 * into one reused Vector3. New targets queue behind the current ones.
 */
package com.obtelio.threedtemp.interpolation;

import com.badlogic.gdx.math.Vector3;

/**
 * Animates three axes independently with one Interpolator each, all sharing the same speed.
 */
public class Vector3Interpolator {

    Vector3 vector;
    private Interpolator xInterpolator;
    private Interpolator yInterpolator;
    private Interpolator zInterpolator;

    public Vector3Interpolator(float startX, float startY, float startZ, float targetX, float targetY, float targetZ, float speed) {
        xInterpolator = new Interpolator(startX, targetX, speed);
        yInterpolator = new Interpolator(startY, targetY, speed);
        zInterpolator = new Interpolator(startZ, targetZ, speed);

        vector = new Vector3();
    }

    public Vector3 interpolate(float dt) {
        // Returns the same Vector3 on every call, so a caller that keeps it sees later updates.
        return vector.set(xInterpolator.update(dt), yInterpolator.update(dt), zInterpolator.update(dt));
    }

    /**
     * Each axis chains its target with moveTo, so the move begins only after that axis finishes
     * its current chain.
     */
    public Vector3Interpolator setTargets(float targetX, float targetY, float targetZ) {
        this.xInterpolator.moveTo(targetX);
        this.yInterpolator.moveTo(targetY);
        this.zInterpolator.moveTo(targetZ);

        return this;
    }

    public boolean isFinished() {
        return xInterpolator.isFinished() && yInterpolator.isFinished() && zInterpolator.isFinished();
    }

}
