/*
 * Global static sizes; updateScale sets worldHeight to keep the window's aspect, so an 800-wide
 * world in a 1080x1920 window gets about 1422.2.
 */
package com.obtelio.threedtemp.config;

import com.badlogic.gdx.Gdx;

public class GameConfig {

    public static int referenceWidth = 480;
    public static int referenceHeight = 800;

    public static float worldWidth = 800f;
    public static float worldHeight;

    public static int viewWidth;
    public static int viewHeight;

    public static void updateScale() {
        worldHeight = worldWidth * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
    }
}
