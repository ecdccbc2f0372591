package com.obtelio.game.obstacle;

import com.badlogic.gdx.math.i;

/**
 * Each type pairs a three-component size with a model name string.
 */
public enum ObstacleType {
    BOX(new i(1,1,1), "box"),
    LONGSTICK(new i(12, 0.5f, 0.5f), "90LongBarrier"),
    SHORTSTICK(new i(6, 0.5f, 0.5f), "90ShortBarrier"),
    PlAYER(new i(0.3f,0.3f,2), "player"),
    WALL(new i(2, 12,12), "wall"),
    WALLBARRIER(new i(12, 12, 2), "wallBarrier"),
    CONE(new i(1, 1, 1), "cone"),
    S71(new i(7, 1, 1), "S71"),
    S15(new i(1, 5, 1), "S15");

    private i size;
    private String modelName;


    ObstacleType(i size, String modelName) {
        this.size = size;
        this.modelName = modelName;


    }

    /**
     * Returns the constant's own instance, shared by every caller, not a copy.
     */
    public i getSize() {
        return this.size;
    }

    public String getModelName() {
        return modelName;
    }
}
