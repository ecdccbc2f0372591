/*
 * A deadly obstacle: when the player hits it, the player explodes and the listener is told the
 * game is over. The model comes from the obstacle type's model name and the tint is fixed.
 */
package com.obtelio.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.game.obstacle.ObstacleType;
import com.obtelio.threedtemp.state.GameState;

public class Barrier extends EventActor
{

    private ActorListener listener;

    public Barrier(ObstacleType obstacleType, Vector3 target, ActorListener listener)
    {
        super(obstacleType.getModelName(), target);
        setTint(Color.valueOf("#D84B4B"));
        this.listener = listener;
    }

    @Override
    public void onHit(Player player)
    {
        super.onHit(player);

        // explode runs before the event, so the burst is scheduled before the listener reacts to
        // GameState.OVER; a null listener throws here after the explosion has started.
        player.explode();
        listener.onEvent(GameState.OVER);
    }
}
