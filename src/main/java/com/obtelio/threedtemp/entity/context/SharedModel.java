package com.obtelio.threedtemp.entity.context;

import com.badlogic.gdx.graphics.g3d.Model;

/**
 * Holds the shared model that BatchLoader builds; Entity(String nodeId) reads its nodes from here.
 */
public class SharedModel {
    public static Model model;
}
