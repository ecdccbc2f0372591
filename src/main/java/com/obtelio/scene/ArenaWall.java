/*
 * An actor drawn with the WALL obstacle's model and a fixed tint; it is a ModelActor rather than
 * an EventActor, so it has no onHit.
 */
package com.obtelio.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.game.obstacle.ObstacleType;

public class ArenaWall extends ModelActor
{

    public ArenaWall(Vector3 target)
    {
        super(ObstacleType.WALL.getModelName(), target);

        setTint(Color.valueOf("#2A7B81"));
    }
}
