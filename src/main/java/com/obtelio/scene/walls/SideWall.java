/*
 * A Barrier that slides in from beyond one edge of the arena to the position it holds on its first
 * update. It moves along x for RIGHT and LEFT and along y for TOP and BOTTOM. The constructor
 * works out the start coordinate from the side's offset and the obstacle's size. The slide
 * interpolator is created lazily, so a position set after construction becomes the end point.
 */
package com.obtelio.scene.walls;

import com.badlogic.gdx.math.Vector3;
import com.obtelio.scene.Barrier;
import com.obtelio.scene.EventActor.ActorListener;
import com.obtelio.game.obstacle.ObstacleType;
import com.obtelio.threedtemp.interpolation.Interpolator;

public class SideWall extends Barrier
{

    private Side side;
    private float slideSpeed;
    private float startX;
    private float startY;
    private Interpolator slideTimer;

    public SideWall(ObstacleType obstacleType, Vector3 target, Side side, float slideSpeed, ActorListener listener)
    {
        super(obstacleType, target, listener);

        this.side = side;
        this.slideSpeed = slideSpeed;

        // The start point sits half the obstacle's size beyond the side's offset. For RIGHT with
        // size.x = 4: -7 - 2 = -9. Only one of startX and startY is set; the other stays 0.
        if(side == Side.RIGHT)
            startX = Side.RIGHT.getOffset() - obstacleType.getSize().x / 2f;
        else if(side == Side.LEFT)
            startX = Side.LEFT.getOffset() + obstacleType.getSize().x / 2f;
        else if(side == Side.TOP)
            startY = Side.TOP.getOffset() + obstacleType.getSize().y / 2f;
        else if(side == Side.BOTTOM)
            startY = Side.BOTTOM.getOffset() - obstacleType.getSize().y / 2f;
    }

    @Override
    public void update(float deltaTime)
    {
        // Built on the first update rather than in the constructor, so any position set between
        // construction and that first update becomes the end point.
        if(slideTimer == null)
        {
            // RIGHT and LEFT share the x form and TOP and BOTTOM the y form; the final branch
            // covers BOTTOM.
            slideTimer = side == Side.RIGHT ? new Interpolator(startX, getPosition().x, slideSpeed) :
                              side == Side.LEFT ? new Interpolator(startX, getPosition().x, slideSpeed) :
                              side == Side.TOP ? new Interpolator(startY, getPosition().y, slideSpeed) : new Interpolator(startY, getPosition().y, slideSpeed);
        }

        // Only the axis being slid is read from slideTimer and the other keeps its current value,
        // so the timer advances once per frame.
        float x = side == Side.RIGHT || side == Side.LEFT ? slideTimer.update(deltaTime) : getPosition().x;
        float y = side == Side.RIGHT || side == Side.LEFT ? getPosition().y : slideTimer.update(deltaTime);

        // The position is set before super.update so the collider and the disposal check see this
        // frame's position.
        setPosition(x, y, getPosition().z);
        super.update(deltaTime);
    }

    public enum Side
    {
        /**
         * Each offset is the edge coordinate used as the base for the start point: x for RIGHT and
         * LEFT, y for TOP and BOTTOM.
         */
        RIGHT(-7f), LEFT(7f), TOP(12f), BOTTOM(0f);

        private float offset;

        Side(float offset)
        {
            this.offset = offset;
        }

        public float getOffset()
        {
            return offset;
        }
    }
}
