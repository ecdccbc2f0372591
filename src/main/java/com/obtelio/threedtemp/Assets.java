package com.obtelio.threedtemp;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.m;

public class Assets {
    public static m splashTexture;
    public static m dotTexture;

    public static String blurShader;
    public static String barrelShader;
    public static String vertexShader;

    /**
     * BaseScreen.a() calls this before anything else; until then every field here is null.
     */
    public static void load() {
        splashTexture = new m("splash.png");
        splashTexture.b(m.a.Linear, m.a.Linear);

        dotTexture = new m("dot.png");

        blurShader = g.e.b("blur.frag.glsl").j();
        barrelShader = g.e.b("barrelBlur.glsl").j();
        vertexShader = g.e.b("default.vertex.glsl").j();
    }
}
