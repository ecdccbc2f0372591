package com.obtelio.threedtemp.entity.control.follow;

import com.badlogic.gdx.math.Vector3;
import com.obtelio.threedtemp.entity.Entity;

/** Moves the target entity to the given point on each update.
 *
 * You can implement your custom <code>Follower</code>s to make animation
 * of an object.
 */
public abstract class Follower {
    public Vector3 offset;
    public Entity target;

    /**
     * Both target and offset must be set before this runs. The default moves target straight to
     * offset on each call and ignores dt; subclasses can override it to animate.
     */
    public void follow(float dt) {
        target.setPosition(offset);
    }
}
