/*
 * Eases a float toward a target, covering a fixed fraction of the remaining gap per second and
 * snapping once close. Further targets can be linked into a chain that runs after this one
 * finishes. update drives the whole chain, and isFinished and onFinished follow its last link.
 */
package com.obtelio.threedtemp.interpolation;

public class Interpolator {

    private float speed;

    private float start;
    private float target;
    private float current;

    private boolean finished;
    private float threshold;
    private Interpolator next;

    /**
     * speed is a rate, so a larger value moves faster.
     */
    public Interpolator(float startValue, float targetValue, float speed) {
        this.current = startValue;
        this.start = startValue;
        this.target = targetValue;

        this.speed = speed;
        this.finished = false;

        this.threshold = 100f;
    }

    public float update(float delta) {
        // Once the whole chain is finished, onFinished is called on every update, not just once.
        if (isFinished()) {
            onFinished();
        }

        if (!finished) {
            float distance = target - current;

            // Snap to the target once within 1/threshold of the full distance
            if (Math.abs(distance) < Math.abs(start - target) / threshold || target == current) {
                finished = true;
                current = target;
            }

            // After a snap the gap is zero, so this leaves current at target; otherwise, at speed
            // 10 and delta 0.016, it covers 16% of the gap.
            current += (target - current) * speed * delta;
            return current;
        } else {
            if (next != null) {
                return next.update(delta);
            }
        }

        return target;
    }

    /**
     * Appends to the end of the chain, and the new link starts at the previous link's target.
     */
    public Interpolator chainTarget(float target, float speed) {
        if (next == null) {
            next = new Interpolator(this.target, target, speed);
        } else {
            next.chainTarget(target, speed);
        }

        return this;
    }

    public void onFinished() {
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public Interpolator moveTo(float target) {
        chainTarget(target, speed);
        return this;
    }

    public boolean isFinished() {
        if (next != null) {
            return next.isFinished();
        }

        return finished;
    }

    /**
     * Affects only this link, not chained ones.
     */
    public void reset() {
        current = start;
        finished = false;
    }

    public void offset(float offset) {
        this.target += offset;
        finished = false;
    }

    public Interpolator setTarget(float target) {
        this.target = target;
        finished = false;
        return this;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }
}
