/*
 * Creates count Confetti pieces at one spawn point with the same settings. Each piece draws its
 * own random bob speed, lifetime and drift, so the burst spreads out.
 */
package com.obtelio.game.particle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.obtelio.threedtemp.entity.Entity;

import java.util.Random;

public class ConfettiBurst extends Array<Entity> {
    private Random random = new Random();

    public ConfettiBurst(int count, float zSpeed, float bobSpeed, Vector3 target, Vector3 spawn, Color color) {
        // A count of zero or less leaves the burst empty.
        for(int i = 0; i < count; i++) {
            add(new Confetti(target, spawn, zSpeed, bobSpeed, color));
        }
    }
}
