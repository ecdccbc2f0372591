package com.obtelio.game.settings;

public class GameSettings {
    public int maxLives = 15;
    public float gravity = 115 * 2;
}
