/*
 * Groups four Barriers around a shared origin. Two S71 pieces go above and below it and two S15
 * pieces go to its left and right. All four share one target and listener, so any of them can end
 * the game.
 */
package com.obtelio.scene.layouts;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.obtelio.scene.Barrier;
import com.obtelio.scene.EventActor.ActorListener;
import com.obtelio.game.obstacle.ObstacleType;
import com.obtelio.threedtemp.entity.Entity;

public class WallQuad extends Array<Entity>
{

    private Vector3 origin;

    public WallQuad(Vector3 origin, Vector3 target, ActorListener listener)
    {
        this.origin = origin;

        // For origin (0, 6, 20), the pieces land at (0, 8, 20), (0, 4, 20), (-3, 6, 20) and (3, 6,
        // 20).
        add(new Barrier(ObstacleType.S71, target, listener).setPosition(origin.x, origin.y + 2f, origin.z));
        add(new Barrier(ObstacleType.S71, target, listener).setPosition(origin.x, origin.y - 2f, origin.z));
        add(new Barrier(ObstacleType.S15, target, listener).setPosition(origin.x - 3f, origin.y, origin.z));
        add(new Barrier(ObstacleType.S15, target, listener).setPosition(origin.x + 3f, origin.y, origin.z));
    }
}
