/*
 * Builds shared primitive parts into a caller's ModelBuilder and loads OBJ models into static
 * fields that any code can read once loadModels has run. The parts are one box per obstacle, a
 * sphere and a plane, and all of them use a single material with fixed diffuse and specular
 * colours. loadModels reports rising progress values to the listener after each file and ends at
 * 100. setProgressListener must therefore be called first, since a null listener throws on the
 * first report.
 */
package com.obtelio.models;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.loader.ObjLoader;
import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;
import com.obtelio.game.obstacle.ObstacleType;

import java.util.HashMap;

public class ModelLoader
{

    /**
     * Static, so each loadModels call replaces the models every caller sees; all of them stay null
     * until that call.
     */
    public static Model rocketModel;
    public static Model cupModel;
    public static Model thorModel;
    public static Model treeModel;
    public static Model ironmanModel;
    public static Model defaultModel;
    public static Model collectableModel;
    public static Model colorChangerModel;

    /**
     * Holds only six of the loaded models; collectableModel and colorChangerModel are reachable
     * only through their own fields.
     */
    public static HashMap<String, Model> modelsByName;

    private Material material;
    private ProgressListener progressListener;

    public ModelLoader()
    {
        this.material = new Material();
        this.material.set(new ColorAttribute(ColorAttribute.createDiffuse(Color.valueOf("#456990"))));
        this.material.set(new ColorAttribute(ColorAttribute.createSpecular(Color.valueOf("#F45B69"))));
        // Standard alpha blending with opacity 1, so parts start opaque but blend once their
        // opacity is lowered.
        this.material.set(new BlendingAttribute(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, 1f));
    }

    /**
     * Builds one part per obstacle type, then a unit sphere and a flat plane, all sharing the same
     * material. Each part is named after its obstacle's model name, so two types with the same
     * name give parts with identical names.
     */
    public ModelLoader(ModelBuilder modelBuilder, ObstacleType... obstacleTypes)
    {
        // Runs the no-argument constructor first so material exists before any part uses it. The
        // builder is only added to here, never begun or ended, so the caller must call begin() on
        // it beforehand and end() afterwards to get the Model.
        this();

        for(ObstacleType obstacleType : obstacleTypes)
        {
            modelBuilder.node().id = obstacleType.getModelName();
            // The box is centred on the node origin, and the obstacle's size gives its full extent
            // on x, y and z.
            modelBuilder
                    .part(obstacleType.getModelName(), GL20.GL_TRIANGLES, Usage.Position | Usage.Normal | Usage.TextureCoordinates, material)
                    .box(obstacleType.getSize().x, obstacleType.getSize().y, obstacleType.getSize().z);
        }

        modelBuilder.node().id = "sphere";
        modelBuilder
                .part("sphere", GL20.GL_TRIANGLES, Usage.Position | Usage.Normal | Usage.TextureCoordinates, material)
                .sphere(1f, 1f, 1f, 100, 100);

        // A unit square facing the camera, for textured particles
        modelBuilder.node().id = "plane";
        modelBuilder
                .part("plane", GL20.GL_TRIANGLES, Usage.Position | Usage.Normal | Usage.TextureCoordinates, material)
                .rect(0.5f, -0.5f, 0f, -0.5f, -0.5f, 0f, -0.5f, 0.5f, 0f, 0.5f, 0.5f, 0f, 0f, 0f, -1f);
    }

    public void loadModels()
    {
        // One ObjLoader instance is reused for every file, and each load runs synchronously on the
        // calling thread.
        com.badlogic.gdx.assets.loaders.ModelLoader<ObjLoader.ObjLoaderParameters> loader = new ObjLoader();

        rocketModel = loader.loadModel(Gdx.files.internal("roket.obj"));
        progressListener.onProgress(15);

        cupModel = loader.loadModel(Gdx.files.internal("cup.obj"));
        progressListener.onProgress(25);

        thorModel = loader.loadModel(Gdx.files.internal("thor.obj"));
        progressListener.onProgress(50);

        treeModel = loader.loadModel(Gdx.files.internal("tree.obj"));
        progressListener.onProgress(55);

        ironmanModel = loader.loadModel(Gdx.files.internal("ironman.obj"));
        progressListener.onProgress(60);

        defaultModel = loader.loadModel(Gdx.files.internal("defaultPlayer.obj"));
        progressListener.onProgress(74);

        collectableModel = loader.loadModel(Gdx.files.internal("collectable.obj"));
        progressListener.onProgress(81);

        colorChangerModel = loader.loadModel(Gdx.files.internal("colorchanger.obj"));
        progressListener.onProgress(92);

        // A new map is built on every call, so anything holding an earlier map does not see later
        // loads.
        modelsByName = new HashMap<>();
        modelsByName.put("rocket", rocketModel);
        modelsByName.put("cup", cupModel);
        modelsByName.put("thor", thorModel);
        modelsByName.put("tree", treeModel);
        modelsByName.put("ironman", ironmanModel);
        modelsByName.put("default", defaultModel);
        // 100 is reported only after the map is filled, so a listener can take it as the sign that
        // modelsByName is ready.
        progressListener.onProgress(100);
    }

    public void setProgressListener(ProgressListener progressListener)
    {
        this.progressListener = progressListener;
    }

    /**
     * loadModels sends it values from 15 to 100, each larger than the one before.
     */
    public interface ProgressListener
    {
        void onProgress(int progress);
    }
}
