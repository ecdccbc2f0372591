/*
 * Lists the five states a game can be in: ready, playing, paused, over and shop.
 */
package com.obtelio.threedtemp.state;

public enum  GameState {
    READY, PLAYING, PAUSED, OVER, SHOP
}
