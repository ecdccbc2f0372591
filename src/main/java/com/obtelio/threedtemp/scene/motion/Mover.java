package com.obtelio.threedtemp.scene.motion;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.threedtemp.scene.SceneRenderer;

/**
 * Base for timed animations. step and notifyDone are empty hooks for subclasses, and speed is
 * kept for them to use.
 */
public class Mover {
    public Matrix4 transform;
    public Vector3 position = new Vector3();
    public float speed;
    public SceneRenderer.Owner listener;
    public boolean started;

    public void step(float dt) {

    }

    /**
     * Called when the animation is done. Does nothing by default.
     */
    public void notifyDone() {

    }

    public Mover(float speed) {

        this.speed = speed;
    }

    public void setTransform(Matrix4 transform) {
        this.transform = transform;
        // Replaces position with a new value taken from the transform, so a subclass can read
        // position right after calling super.
        setPosition(transform.getTranslation(new Vector3()));
    }

    public void setPosition(Vector3 position) {
        this.position = position;
    }
    
    public void setListener(SceneRenderer.Owner listener) {
        this.listener = listener;
    }

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
