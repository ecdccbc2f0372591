/*
 * Holds two public tuning values; colorChangerDistance evaluates to 230.
 */
package com.obtelio.game.settings;

public class GameSettings {
    public int colorChangerChance = 15;
    public float colorChangerDistance = 115 * 2;
}
