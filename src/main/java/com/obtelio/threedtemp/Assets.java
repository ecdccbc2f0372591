/*
 * Keeps the splash and dot textures and the text of three GLSL files in static fields. The shader
 * fields hold source strings, not compiled programs.
 */
package com.obtelio.threedtemp;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public class Assets {
    public static Texture splashTexture;
    public static Texture dotTexture;

    public static String blurShader;
    public static String barrelShader;
    public static String vertexShader;

    /**
     * BaseScreen.create() calls this before anything else; until then every field here is null.
     */
    public static void load() {
        splashTexture = new Texture("splash.png");
        splashTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // No setFilter call follows, so the dot keeps the texture's default filtering.
        dotTexture = new Texture("dot.png");

        blurShader = Gdx.files.internal("blur.frag.glsl").readString();
        barrelShader = Gdx.files.internal("barrelBlur.glsl").readString();
        vertexShader = Gdx.files.internal("default.vertex.glsl").readString();
    }
}
