/*
 * A fixed set of obstacle kinds, each pairing a size vector with a model name string that the two
 * getters return as stored.
 */
package com.obtelio.game.obstacle;

import com.badlogic.gdx.math.Vector3;

public enum ObstacleType {
    BOX(new Vector3(1,1,1), "box"),
    LONGSTICK(new Vector3(12, 0.5f, 0.5f), "90LongBarrier"),
    SHORTSTICK(new Vector3(6, 0.5f, 0.5f), "90ShortBarrier"),
    PlAYER(new Vector3(0.3f,0.3f,2), "player"),
    WALL(new Vector3(2, 12,12), "wall"),
    WALLBARRIER(new Vector3(12, 12, 2), "wallBarrier"),
    CONE(new Vector3(1, 1, 1), "cone"),
    S71(new Vector3(7, 1, 1), "S71"),
    S15(new Vector3(1, 5, 1), "S15");

    private Vector3 size;
    private String modelName;


    ObstacleType(Vector3 size, String modelName) {
        this.size = size;
        this.modelName = modelName;


    }

    /**
     * Returns the shared Vector3 itself, so a caller that changes it changes the size for every
     * later use of this constant.
     */
    public Vector3 getSize() {
        return this.size;
    }

    public String getModelName() {
        return modelName;
    }
}
