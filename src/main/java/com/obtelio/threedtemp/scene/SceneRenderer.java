package com.obtelio.threedtemp.scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.obtelio.threedtemp.scene.motion.Mover;
import com.obtelio.threedtemp.scene.widget.DrawableWidget;

/**
 * Draws all children in one batch pass under transform, and sends every touch to every child. It
 * is also the SceneExit given to each added child.
 */
public class SceneRenderer implements DrawableWidget.SceneExit {
    private SpriteBatch batch;
    private Matrix4 transform;
    private Array<DrawableWidget> children;
    private Owner owner;
    private Mover exitMotion, idleMotion;

    public SceneRenderer() {
        batch = new SpriteBatch();
        batch.enableBlending();
        children = new Array<DrawableWidget>();
    }

    public void update(float delta) {
        // The idle motion steps before the exit motion, and each steps only once it is started.
        if (idleMotion != null) {
            if (idleMotion.isStarted()) idleMotion.step(delta);
        }
        if (exitMotion != null) {
            if (exitMotion.isStarted()) exitMotion.step(delta);
        }

        // With no children nothing is drawn. Every child draws, running its own afterDraw inside
        // the batch, and batch.end() runs before the second afterDraw pass.
        if (children.size > 0) {
            batch.setProjectionMatrix(transform);
            batch.begin();
            for (DrawableWidget child : children) {
                child.draw(batch, delta);
            }
            batch.end();
            for (DrawableWidget child : children) {
                child.afterDraw(delta);
            }
        }
    }

    /**
     * This is the only place motions get the transform and owner, so call it after setOwner and
     * after both motions are set. Call it before the first update with children.
     */
    public void setTransform(Matrix4 transform) {
        this.transform = transform;
        if (exitMotion != null) {
            exitMotion.setTransform(transform);
            exitMotion.setListener(owner);
        }
        if (idleMotion != null) {
            idleMotion.setTransform(transform);
            idleMotion.setListener(owner);
        }
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public void setExitMotion(Mover mover) {
        this.exitMotion = mover;
    }

    public void addChild(DrawableWidget rect) {
        rect.setSceneExit(this);
        children.add(rect);
    }

    public boolean touchDown(Vector2 position) {
        for (DrawableWidget child : children) {
            child.press(position);
        }

        return true;
    }

    /**
     * Unlike setExitMotion, this calls start() on the mover at once, so mover must not be null.
     */
    public void setIdleMotion(Mover mover) {
        this.idleMotion = mover;
        this.idleMotion.start();
    }

    public void removeChild(DrawableWidget rect) {
        children.removeValue(rect, true);
    }

    public boolean touchUp(Vector2 touchPoint) {
        for (DrawableWidget child : children) {
            child.release(touchPoint);
        }

        return true;
    }

    public boolean touchDragged(Vector2 touchDestination) {
        for (DrawableWidget child : children) {
            child.drag(touchDestination);
        }

        return true;
    }

    /**
     * Always returns false. Without an exit motion it calls owner.onSceneExited(), so owner must be
     * set by then.
     */
    @Override
    public boolean exit() {
        if (exitMotion == null) {
            owner.onSceneExited();
        } else {
            exitMotion.start();
        }
        return false;
    }

    public Owner getOwner() {
        return owner;
    }

    public interface Owner {
        public void onSpawn(SceneRenderer scene);
        public void onSceneExited();
    }
}
