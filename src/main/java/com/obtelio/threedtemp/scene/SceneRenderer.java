package com.obtelio.threedtemp.scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.obtelio.threedtemp.scene.motion.Mover;
import com.obtelio.threedtemp.scene.widget.DrawableWidget;

/**
 * Draws all children in one batch pass under transform, and sends every touch to every child. It
 * is also the Done check given to each added child.
 */
public class SceneRenderer implements DrawableWidget.Done {
    private SpriteBatch batch;
    private Matrix4 transform;
    private Array<DrawableWidget> children;
    private Owner owner;
    private Mover primaryLayer, secondaryLayer;

    public SceneRenderer() {
        batch = new SpriteBatch();
        batch.enableBlending();
        children = new Array<DrawableWidget>();
    }

    public void update(float delta) {
        // Secondary steps before primary, and each steps only while its isFinished() reports true.
        if (secondaryLayer != null) {
            if (secondaryLayer.isFinished()) secondaryLayer.step(delta);
        }
        if (primaryLayer != null) {
            if (primaryLayer.isFinished()) primaryLayer.step(delta);
        }

        // With no children nothing is drawn. Every child draws and batch.end() runs before any
        // afterDraw.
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
     * This is the only place layers get the transform and owner, so call it after setOwner and
     * after both layers are set. Call it before the first update with children.
     */
    public void setTransform(Matrix4 transform) {
        this.transform = transform;
        if (primaryLayer != null) {
            primaryLayer.setTransform(transform);
            primaryLayer.setListener(owner);
        }
        if (secondaryLayer != null) {
            secondaryLayer.setTransform(transform);
            secondaryLayer.setListener(owner);
        }
    }

    public void setOwner(Owner spawn) {
        this.owner = spawn;
    }

    public void setPrimaryLayer(Mover mover) {
        this.primaryLayer = mover;
    }

    public void addChild(DrawableWidget rect) {
        rect.setDoneCheck(this);
        children.add(rect);
    }

    public boolean touchDown(Vector2 position) {
        for (DrawableWidget child : children) {
            child.press(position);
        }

        return true;
    }

    /**
     * Unlike setPrimaryLayer, this calls markFinished() on the mover at once, so mover must not be null.
     */
    public void setSecondaryLayer(Mover mover) {
        this.secondaryLayer = mover;
        this.secondaryLayer.markFinished();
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
     * Always returns false. Without a primary layer it calls owner.onEmpty(), so owner must be set
     * by then.
     */
    @Override
    public boolean isDone() {
        if (primaryLayer == null) {
            owner.onEmpty();
        } else {
            primaryLayer.markFinished();
        }
        return false;
    }

    public Owner getOwner() {
        return owner;
    }

    public interface Owner {
        public void onSpawn(SceneRenderer scene);
        public void onEmpty();
    }
}
