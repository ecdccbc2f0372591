package com.obtelio.atlas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Holds every region cut from the one shared atlasTexture; all fields stay null until load() has
 * run.
 */
public class SpriteRegions {
    public static Texture atlasTexture;
    public static TextureRegion tileSmallA;
    public static TextureRegion tileSmallB;
    public static TextureRegion iconSmall;
    public static TextureRegion buttonMenuB;
    public static TextureRegion buttonMenuC;
    public static TextureRegion buttonMenuD;
    public static TextureRegion buttonMenuA;
    public static TextureRegion banner;
    public static TextureRegion bannerStrip;
    public static TextureRegion tileLargeA;
    public static TextureRegion tileLargeB;
    public static TextureRegion tileLargeC;
    public static TextureRegion tileLargeD;
    public static TextureRegion buttonWideA;
    public static TextureRegion buttonWideB;
    public static TextureRegion buttonWideC;
    public static TextureRegion knobA;
    public static TextureRegion knobB;
    public static TextureRegion cardA;
    public static TextureRegion cardB;

    /**
     * Within a row the second argument steps by 260 (0, 260, 520, 780), ten more than the 250-wide
     * fourth argument and four more than 256.
     */
    public static void load() {
        atlasTexture = new Texture(Gdx.files.internal("tex.png"));
        atlasTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        tileSmallA = new TextureRegion(atlasTexture, 0, 256, 250,  250);
        tileSmallB = new TextureRegion(atlasTexture, 260, 256, 250,  250);

        tileLargeA = new TextureRegion(atlasTexture, 520, 256, 256,  256);
        tileLargeB = new TextureRegion(atlasTexture, 780, 256, 256,  256);
        tileLargeC = new TextureRegion(atlasTexture, 0, 516, 256,  256);
        tileLargeD = new TextureRegion(atlasTexture, 260, 516, 256,  256);

        buttonWideA = new TextureRegion(atlasTexture, 0, 800, 250,  100);
        buttonWideB = new TextureRegion(atlasTexture, 260, 800, 250,  100);
        buttonWideC = new TextureRegion(atlasTexture, 520, 800, 250,  100);

        iconSmall = new TextureRegion(atlasTexture, 0, 201, 50,  50);

        banner = new TextureRegion(atlasTexture, 1200, 0, 1000,  400);
        bannerStrip = new TextureRegion(atlasTexture, 1100, 400, 500,  100);

        // These four share the second argument 1060, and the third steps by 100, the same as their
        // last argument.
        buttonMenuA = new TextureRegion(atlasTexture, 1060, 500, 250,  100);
        buttonMenuB = new TextureRegion(atlasTexture, 1060, 600, 250,  100);
        buttonMenuC = new TextureRegion(atlasTexture, 1060, 700, 250,  100);
        buttonMenuD = new TextureRegion(atlasTexture, 1060, 800, 250,  100);

        knobA = new TextureRegion(atlasTexture, 550, 550, 100,  100);
        knobB = new TextureRegion(atlasTexture, 700, 555, 100,  100);

        cardA = new TextureRegion(atlasTexture, 1690, 503, 250,  250);
        cardB = new TextureRegion(atlasTexture, 1970, 503, 250,  250);
    }
}
