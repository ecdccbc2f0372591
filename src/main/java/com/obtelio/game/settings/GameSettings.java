package com.obtelio.game.settings;

public class GameSettings {
    public int secondPickupChance = 15;
    public float secondPickupDistance = 115 * 2;
}
