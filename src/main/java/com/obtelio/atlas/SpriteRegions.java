package com.obtelio.atlas;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.m;

/**
 * Holds every region cut from the one shared atlasTexture; all fields stay null until load() has
 * run.
 */
public class SpriteRegions {
    public static m atlasTexture;
    public static c tileSmallA;
    public static c tileSmallB;
    public static c iconSmall;
    public static c buttonMenuB;
    public static c buttonMenuC;
    public static c buttonMenuD;
    public static c buttonMenuA;
    public static c banner;
    public static c bannerStrip;
    public static c tileLargeA;
    public static c tileLargeB;
    public static c tileLargeC;
    public static c tileLargeD;
    public static c buttonWideA;
    public static c buttonWideB;
    public static c buttonWideC;
    public static c knobA;
    public static c knobB;
    public static c cardA;
    public static c cardB;

    /**
     * Within a row the second argument steps by 260 (0, 260, 520, 780), ten more than the 250-wide
     * fourth argument and four more than 256.
     */
    public static void load() {
        atlasTexture = new m(g.e.b("tex.png"));
        atlasTexture.b(m.a.Linear, m.a.Linear);

        tileSmallA = new c(atlasTexture, 0, 256, 250,  250);
        tileSmallB = new c(atlasTexture, 260, 256, 250,  250);

        tileLargeA = new c(atlasTexture, 520, 256, 256,  256);
        tileLargeB = new c(atlasTexture, 780, 256, 256,  256);
        tileLargeC = new c(atlasTexture, 0, 516, 256,  256);
        tileLargeD = new c(atlasTexture, 260, 516, 256,  256);

        buttonWideA = new c(atlasTexture, 0, 800, 250,  100);
        buttonWideB = new c(atlasTexture, 260, 800, 250,  100);
        buttonWideC = new c(atlasTexture, 520, 800, 250,  100);

        iconSmall = new c(atlasTexture, 0, 201, 50,  50);

        banner = new c(atlasTexture, 1200, 0, 1000,  400);
        bannerStrip = new c(atlasTexture, 1100, 400, 500,  100);

        // These four share the second argument 1060, and the third steps by 100, the same as their
        // last argument.
        buttonMenuA = new c(atlasTexture, 1060, 500, 250,  100);
        buttonMenuB = new c(atlasTexture, 1060, 600, 250,  100);
        buttonMenuC = new c(atlasTexture, 1060, 700, 250,  100);
        buttonMenuD = new c(atlasTexture, 1060, 800, 250,  100);

        knobA = new c(atlasTexture, 550, 550, 100,  100);
        knobB = new c(atlasTexture, 700, 555, 100,  100);

        cardA = new c(atlasTexture, 1690, 503, 250,  250);
        cardB = new c(atlasTexture, 1970, 503, 250,  250);
    }
}
