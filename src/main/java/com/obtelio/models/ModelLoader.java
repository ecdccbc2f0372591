package com.obtelio.models;

import com.badlogic.gdx.a.a.e;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.a.a.b;
import com.badlogic.gdx.graphics.a.d_2;
import com.badlogic.gdx.graphics.a.e_2;
import com.badlogic.gdx.graphics.a.f.g;
import com.obtelio.game.obstacle.ObstacleType;

import java.util.HashMap;

/**
 * Loads the OBJ models into static fields that all instances share, and reports load progress to a
 * listener.
 */
public class ModelLoader
{

    public static e_2 rocketModel;
    public static e_2 cupModel;
    public static e_2 thorModel;
    public static e_2 treeModel;
    public static e_2 ironmanModel;
    public static e_2 defaultModel;
    public static e_2 collectableModel;
    public static e_2 colorChangerModel;

    public static HashMap<String, e_2> modelsByName;

    private d_2 materials;
    private ProgressListener progressListener;

    public ModelLoader()
    {
        this.materials = new d_2();
        this.materials.a(new b(b.a(Color.valueOf("#456990"))));
        this.materials.a(new b(b.b(Color.valueOf("#F45B69"))));
        this.materials.a(new com.badlogic.gdx.graphics.a.a.a(770, 771, 1f));
    }

    /**
     * Builds one part per obstacle type, then a unit sphere, all sharing the same materials. Each
     * part is named after its obstacle's model name, so two types with the same name give parts
     * with identical names.
     */
    public ModelLoader(g modelBuilder, ObstacleType... obstacleTypes)
    {
        this();

        for(ObstacleType obstacleType : obstacleTypes)
        {
            modelBuilder.c().a = obstacleType.getModelName();
            modelBuilder
                    .a(obstacleType.getModelName(), 4, 25, materials)
                    .a(obstacleType.getSize().x, obstacleType.getSize().y, obstacleType.getSize().z);
        }

        modelBuilder.c().a = "sphere";
        modelBuilder
                .a("sphere", 4, 25, materials)
                .a(1f, 1f, 1f, 100, 100);
    }

    /**
     * setProgressListener must be called first: progressListener is only assigned there, and a
     * null listener makes the first onProgress call throw a NullPointerException.
     */
    public void loadModels()
    {
        e<com.badlogic.gdx.graphics.a.c.b.b_2> loader = new com.badlogic.gdx.graphics.a.c.b();

        rocketModel = loader.a(com.badlogic.gdx.g.e.b("roket.obj"));
        progressListener.onProgress(15);

        cupModel = loader.a(com.badlogic.gdx.g.e.b("cup.obj"));
        progressListener.onProgress(25);

        thorModel = loader.a(com.badlogic.gdx.g.e.b("thor.obj"));
        progressListener.onProgress(50);

        treeModel = loader.a(com.badlogic.gdx.g.e.b("tree.obj"));
        progressListener.onProgress(55);

        ironmanModel = loader.a(com.badlogic.gdx.g.e.b("ironman.obj"));
        progressListener.onProgress(60);

        defaultModel = loader.a(com.badlogic.gdx.g.e.b("defaultPlayer.obj"));
        progressListener.onProgress(74);

        collectableModel = loader.a(com.badlogic.gdx.g.e.b("collectable.obj"));
        progressListener.onProgress(81);

        colorChangerModel = loader.a(com.badlogic.gdx.g.e.b("colorchanger.obj"));
        progressListener.onProgress(92);

        // The map is rebuilt on every call and stays null until loadModels has run. Collectable
        // and color-changer models are not in it, so looking them up by name returns null.
        modelsByName = new HashMap<>();
        modelsByName.put("rocket", rocketModel);
        modelsByName.put("cup", cupModel);
        modelsByName.put("thor", thorModel);
        modelsByName.put("tree", treeModel);
        modelsByName.put("ironman", ironmanModel);
        modelsByName.put("default", defaultModel);
        // 100 is reported only after the map is filled, so listeners can treat it as "ready".
        progressListener.onProgress(100);
    }

    public void setProgressListener(ProgressListener progressListener)
    {
        this.progressListener = progressListener;
    }

    public interface ProgressListener
    {
        void onProgress(int progress);
    }
}
