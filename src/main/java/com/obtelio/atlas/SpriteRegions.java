/*
 * Loads one atlas image with linear filtering and cuts it into named TextureRegions kept in static
 * fields, all sharing atlasTexture. Every field stays null until load() runs. Each region is given
 * as x, y, width, height in pixels, with y measured down from the top of the image.
 */
package com.obtelio.atlas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SpriteRegions {
    /**
     * Every region below points into this texture, so disposing it leaves them all unusable.
     */
    public static Texture atlasTexture;
    public static TextureRegion playButton;
    public static TextureRegion playButtonPressed;
    public static TextureRegion particle;
    public static TextureRegion gemsLabel;
    public static TextureRegion colorChangersLabel;
    public static TextureRegion gamesPlayedLabel;
    public static TextureRegion highScoreLabel;
    public static TextureRegion titleBanner;
    public static TextureRegion gameOverBanner;
    public static TextureRegion leaderboardButton;
    public static TextureRegion leaderboardButtonPressed;
    public static TextureRegion achievementsButton;
    public static TextureRegion achievementsButtonPressed;
    public static TextureRegion buyButton;
    public static TextureRegion buyButtonPressed;
    public static TextureRegion buyButtonDisabled;
    public static TextureRegion backArrow;
    public static TextureRegion nextArrow;
    public static TextureRegion shopButton;
    public static TextureRegion shopButtonPressed;

    /**
     * Within a row x steps by 260 (0, 260, 520, 780), ten more than the 250 width and four more
     * than 256.
     */
    public static void load() {
        // Gdx.files.internal reads from the bundled assets, so load() needs Gdx to be initialised
        // first.
        atlasTexture = new Texture(Gdx.files.internal("tex.png"));
        atlasTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        playButton = new TextureRegion(atlasTexture, 0, 256, 250,  250);
        playButtonPressed = new TextureRegion(atlasTexture, 260, 256, 250,  250);

        // These are 256 square, and the rows at y 256 and 516 are 260 apart, four more than the
        // height.
        leaderboardButton = new TextureRegion(atlasTexture, 520, 256, 256,  256);
        leaderboardButtonPressed = new TextureRegion(atlasTexture, 780, 256, 256,  256);
        achievementsButton = new TextureRegion(atlasTexture, 0, 516, 256,  256);
        achievementsButtonPressed = new TextureRegion(atlasTexture, 260, 516, 256,  256);

        // Normal, pressed and disabled share y 800 and a 250 by 100 size, stepping 260 in x.
        buyButton = new TextureRegion(atlasTexture, 0, 800, 250,  100);
        buyButtonPressed = new TextureRegion(atlasTexture, 260, 800, 250,  100);
        buyButtonDisabled = new TextureRegion(atlasTexture, 520, 800, 250,  100);

        // It is 50 square at y 201, so it ends at 251, just above the row at y 256.
        particle = new TextureRegion(atlasTexture, 0, 201, 50,  50);

        titleBanner = new TextureRegion(atlasTexture, 1200, 0, 1000,  400);
        // Starts at y 400, the bottom edge of the 400-tall title banner.
        gameOverBanner = new TextureRegion(atlasTexture, 1100, 400, 500,  100);

        // These four share x 1060, and y steps by 100, the same as their height.
        highScoreLabel = new TextureRegion(atlasTexture, 1060, 500, 250,  100);
        gemsLabel = new TextureRegion(atlasTexture, 1060, 600, 250,  100);
        colorChangersLabel = new TextureRegion(atlasTexture, 1060, 700, 250,  100);
        gamesPlayedLabel = new TextureRegion(atlasTexture, 1060, 800, 250,  100);

        backArrow = new TextureRegion(atlasTexture, 550, 550, 100,  100);
        // Sits five pixels lower than backArrow, at 555 against 550.
        nextArrow = new TextureRegion(atlasTexture, 700, 555, 100,  100);

        // The pair sits 280 apart in x, which is 30 more than the 250 width.
        shopButton = new TextureRegion(atlasTexture, 1690, 503, 250,  250);
        shopButtonPressed = new TextureRegion(atlasTexture, 1970, 503, 250,  250);
    }
}
