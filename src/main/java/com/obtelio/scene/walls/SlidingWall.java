package com.obtelio.scene.walls;

import com.badlogic.gdx.math.Vector3;
import com.obtelio.scene.Barrier;
import com.obtelio.scene.EventActor.ActorListener;
import com.obtelio.game.obstacle.ObstacleType;
import com.obtelio.threedtemp.interpolation.Interpolator;

/**
 * A barrier that moves up and back down on y forever.
 */
public class SlidingWall extends Barrier
{

    private Interpolator forwardTimer;
    private Interpolator backTimer;

    public SlidingWall(ObstacleType obstacleType, Vector3 target, float max, float min, float forwardSpeed, float backwardSpeed, ActorListener actorListener)
    {
        super(obstacleType, target, actorListener);

        // y runs from max to min + max and back, so min is an offset, not a bound. For example,
        // max = 2 and min = 3 gives 2 → 5 → 2.
        this.forwardTimer = new Interpolator(max, min + max, forwardSpeed);
        this.backTimer = new Interpolator(min + max, max, backwardSpeed);
    }

    @Override
    public void update(float deltaTime)
    {
        float y = getPosition().y;

        if(!forwardTimer.isFinished())
            y = forwardTimer.update(deltaTime);
        else if(!backTimer.isFinished())
            y = backTimer.update(deltaTime);
        else
        {
            // In the frame where both timers are reset, y keeps its current value, so each cycle
            // pauses for one frame.
            forwardTimer.reset();
            backTimer.reset();
        }

        setPosition(getPosition().x, y, getPosition().z);
        super.update(deltaTime);
    }
}
