package com.obtelio.threedtemp.render.loader;

import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;
import com.obtelio.threedtemp.entity.context.SharedModel;

/**
 * Builds the one shared model: addParts adds its parts to the builder, and the result becomes
 * SharedModel.model, from which entities take their nodes.
 */
public abstract class BatchLoader {

    public abstract void addParts(ModelBuilder builder);

    public void load() {
        ModelBuilder builder = new ModelBuilder();
        builder.begin();
        addParts(builder);
        SharedModel.model = builder.end();
    }
}
