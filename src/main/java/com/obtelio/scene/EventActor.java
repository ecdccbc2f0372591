package com.obtelio.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.a.e_2;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.game.save.Tally;
import com.obtelio.threedtemp.scene.SceneRenderer;
import com.obtelio.threedtemp.state.GameState;

/**
 * A model actor with a collider that is rebuilt every frame, plus an onHit hook for collisions
 * with the player.
 */
public class EventActor extends ModelActor
{

    public ActorHost host;

    private com.badlogic.gdx.math.a.a lastRotation;

    /**
     * host stays null here and in the model-name constructor; only the three-argument constructor
     * sets it.
     */
    public EventActor(e_2 model, Vector3 target)
    {
        super(model, target);

        this.collider = new com.badlogic.gdx.math.a.a();
        this.lastRotation = new com.badlogic.gdx.math.a.a();
        setCollider(collider);
        lastRotation.a(collider);
    }

    public EventActor(e_2 model, Vector3 target, ActorHost host)
    {
        super(model, target);

        this.collider = new com.badlogic.gdx.math.a.a();
        this.lastRotation = new com.badlogic.gdx.math.a.a();
        setCollider(collider);
        lastRotation.a(collider);
        this.host = host;
    }

    public EventActor(String modelName, Vector3 target)
    {
        super(modelName, target);

        this.collider = new com.badlogic.gdx.math.a.a();
        this.lastRotation = new com.badlogic.gdx.math.a.a();
        setCollider(collider);
        lastRotation.a(collider);
    }

    /**
     * Does nothing by default; subclasses override it to react to the player.
     */
    public void onHit(Player player)
    {
    }

    @Override
    public void update(float deltaTime)
    {
        // Rebuild the collider from its untransformed copy and the current transform
        collider.a(lastRotation);
        collider.a(transform);

        // The collider is rebuilt before super.update changes the transform, so it matches the
        // previous frame's transform, not this frame's.
        super.update(deltaTime);
    }

    /**
     * Callbacks from an actor to the object that hosts it.
     */
    public interface ActorHost
    {

        void onBegin();
        void onEnd();
        void onSpawn(SceneRenderer sceneRenderer);
        void onEvent(GameState event);
        Tally getScreen();
    }

    public interface ActorListener
    {
        void onEvent(GameState event);
        void onTint(Color tint);
    }
}
