package com.obtelio.game.barrier;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.obtelio.scene.ArenaWall;
import com.obtelio.scene.ModelActor;
import com.obtelio.threedtemp.entity.Entity;

public class BarrierGroup extends Array<Entity> {

    /**
     * All three walls sit at 12 * lane on the third axis, so lane 2 gives 24. The side walls are at
     * x = -7 and 7, and the third is at y = -1 with setRotation(0, 0, 90).
     */
    public BarrierGroup(Vector3 target, float lane) {
        float z = 12 * lane;
        add(new ArenaWall(target).setPosition(-7,6,z));
        add(new ArenaWall(target).setPosition(7, 6, z));
        add(new ArenaWall(target).setRotation(0, 0, 90).setPosition(0,-1, z));
    }

    public BarrierGroup setTint(Color color) {
        for(Entity entity : this) {
            // The plain tint is set first, then faded to color at speed 2.5. The cast throws for
            // any entity that isn't a ModelActor.
            entity.setTint(Color.BLACK);
            ((ModelActor)entity).setColorFader(color, 2.5f);
        }

        return this;
    }
}
