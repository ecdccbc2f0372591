/*
 * A number label drawn from the sprite atlas with fixed region arguments, plus chainable setters
 * that return it as a CounterLabel. The two overridden setters forward to the with* methods, so
 * either style updates the same instance.
 */
package com.obtelio.game.effect;

import com.badlogic.gdx.math.Vector2;
import com.obtelio.atlas.SpriteRegions;
import com.obtelio.threedtemp.scene.widget.label.NumberLabel;

public class CounterLabel extends NumberLabel {
    public CounterLabel(final Vector2 position, final Vector2 digitSize) {
        super(SpriteRegions.atlasTexture, 400, 0, 70, 100, position, digitSize);
    }

    public CounterLabel withDropHeight(float dropHeight) {
        // Goes to the parent directly, because calling setDropHeight here would re-enter the
        // override below and recurse until the stack overflows.
        super.setDropHeight(dropHeight);

        return this;
    }

    public CounterLabel withAlignment(int alignment) {
        super.setAlignment(alignment);

        return this;
    }

    @Override
    public NumberLabel setDropHeight(float dropHeight) {
        return withDropHeight(dropHeight);
    }

    @Override
    public NumberLabel setAlignment(int alignment) {
        return withAlignment(alignment);
    }
}
