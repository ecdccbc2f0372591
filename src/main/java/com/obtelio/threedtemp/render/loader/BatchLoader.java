package com.obtelio.threedtemp.render.loader;

import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;
import com.obtelio.threedtemp.entity.context.Context2;

/**
 * Builds the one shared model: onLoaded adds its parts to the builder, and the result becomes
 * Context2.model, from which entities take their nodes.
 */
public abstract class BatchLoader {

    public abstract void onLoaded(ModelBuilder builder);

    public void load() {
        ModelBuilder builder = new ModelBuilder();
        builder.begin();
        onLoaded(builder);
        Context2.model = builder.end();
    }
}
