/*
 * A Barrier that moves up and down on y without end. A forward interpolator carries it from startY
 * to startY + travel and a backward one returns it. Once both are finished, both are reset so the
 * cycle repeats. x and z are left as they are.
 */
package com.obtelio.scene.walls;

import com.badlogic.gdx.math.Vector3;
import com.obtelio.scene.Barrier;
import com.obtelio.scene.EventActor.ActorListener;
import com.obtelio.game.obstacle.ObstacleType;
import com.obtelio.threedtemp.interpolation.Interpolator;

public class SlidingWall extends Barrier
{

    private Interpolator forwardTimer;
    private Interpolator backTimer;

    public SlidingWall(ObstacleType obstacleType, Vector3 target, float startY, float travel, float forwardSpeed, float backwardSpeed, ActorListener actorListener)
    {
        super(obstacleType, target, actorListener);

        // y runs from startY to travel + startY and back, so travel is an offset, not a bound. For
        // example, startY = 2 and travel = 3 gives 2 → 5 → 2.
        this.forwardTimer = new Interpolator(startY, travel + startY, forwardSpeed);
        this.backTimer = new Interpolator(travel + startY, startY, backwardSpeed);
    }

    @Override
    public void update(float deltaTime)
    {
        // Used on the frame where both legs have finished: the wall keeps its y while the timers
        // are reset, so each cycle holds still for one update.
        float y = getPosition().y;

        if(!forwardTimer.isFinished())
            y = forwardTimer.update(deltaTime);
        else if(!backTimer.isFinished())
            y = backTimer.update(deltaTime);
        else
        {
            forwardTimer.reset();
            backTimer.reset();
        }

        // super.update runs after the move so the collider follows the new y.
        setPosition(getPosition().x, y, getPosition().z);
        super.update(deltaTime);
    }
}
