/*
 * Adds collision to ModelActor. The model's bounding box is measured once at construction and kept
 * as localBounds. On each update it is re-transformed into collider after that frame's transform
 * has been set. onHit is an empty hook that subclasses such as Barrier override to react to the
 * player. Only the constructor that takes an ActorHost sets host; the other constructors leave it
 * null.
 */
package com.obtelio.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.obtelio.game.save.Tally;
import com.obtelio.threedtemp.scene.SceneRenderer;
import com.obtelio.threedtemp.state.GameState;

public class EventActor extends ModelActor
{

    public ActorHost host;

    private BoundingBox localBounds;

    public EventActor(Model model, Vector3 target)
    {
        super(model, target);

        this.collider = new BoundingBox();
        this.localBounds = new BoundingBox();
        // Measured before any update, so this box is in model space. localBounds keeps this copy
        // because collider is overwritten every frame.
        calculateBoundingBox(collider);
        localBounds.set(collider);
    }

    public EventActor(Model model, Vector3 target, ActorHost host)
    {
        super(model, target);

        this.collider = new BoundingBox();
        this.localBounds = new BoundingBox();
        calculateBoundingBox(collider);
        localBounds.set(collider);
        this.host = host;
    }

    public EventActor(String modelName, Vector3 target)
    {
        super(modelName, target);

        this.collider = new BoundingBox();
        this.localBounds = new BoundingBox();
        calculateBoundingBox(collider);
        localBounds.set(collider);
    }

    public void onHit(Player player)
    {
    }

    @Override
    public void update(float deltaTime)
    {
        // super.update runs first because ModelActor may replace transform with a scaled one;
        // using the earlier transform would leave the collider a frame behind.
        super.update(deltaTime);

        // Rebuild the collider from its untransformed copy and the transform of this frame
        collider.set(localBounds);
        // Without resetting from localBounds, the transform would be multiplied in again each
        // frame and the box would drift and grow.
        collider.mul(transform);
    }

    public interface ActorHost
    {

        void newRun();
        void onGameOver();
        void onSpawn(SceneRenderer sceneRenderer);
        void onEvent(GameState event);
        Tally getTally();
    }

    public interface ActorListener
    {
        void onEvent(GameState event);
        void onTint(Color tint);
    }
}
