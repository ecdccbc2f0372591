package com.obtelio.game.barrier;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.obtelio.scene.ArenaWall;
import com.obtelio.scene.ModelActor;
import com.obtelio.threedtemp.entity.Entity;

public class BarrierGroup extends Array<Entity> {

    /**
     * All three walls sit at 12 * r on the third axis, so r = 2 gives 24. The side walls are at x
     * = -7 and 7, and the third is at y = -1 with setRotation(0, 0, 90).
     */
    public BarrierGroup(Vector3 size, float r) {
        ArenaWall barrier = new ArenaWall(size);
        float y = 12 * r;
        add(barrier.setPosition(-7,6,y));
        add(new ArenaWall(size).setPosition(7, 6, y));
        add(new ArenaWall(size).setRotation(0, 0, 90).setPosition(0,-1, y));
    }

    public BarrierGroup setTint(Color material) {
        for(Entity entity : this) {
            // The plain tint is set first, then replaced by the material with 2.5. The cast throws
            // for any entity that isn't a ModelActor.
            entity.setTint(Color.BLACK);
            ((ModelActor)entity).setColorFader(material, 2.5f);
        }

        return this;
    }
}
