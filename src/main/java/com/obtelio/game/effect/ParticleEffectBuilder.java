package com.obtelio.game.effect;

import com.badlogic.gdx.math.Vector2;
import com.obtelio.atlas.SpriteRegions;
import com.obtelio.threedtemp.scene.widget.label.NumberLabel;

/**
 * Fluent wrappers over the label setters, fixed to one atlas region.
 */
public class ParticleEffectBuilder extends NumberLabel {
    public ParticleEffectBuilder(final Vector2 velocity, final Vector2 initialPosition) {
        super(SpriteRegions.atlasTexture, 400, 0, 70, 100, velocity, initialPosition);
    }

    public ParticleEffectBuilder withScale(float scale) {
        // Must call super: the overrides below route back here, so an unqualified call would
        // recurse forever.
        super.setLineHeight(scale);

        return this;
    }

    public ParticleEffectBuilder withCount(int count) {
        super.setAlignment(count);

        return this;
    }

    /**
     * Redirected so the call runs through the builder method.
     */
    @Override
    public NumberLabel setLineHeight(float lineHeight) {
        return withScale(lineHeight);
    }

    @Override
    public NumberLabel setAlignment(int alignment) {
        return withCount(alignment);
    }
}
