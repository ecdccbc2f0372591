package com.obtelio.game.particle;

import com.badlogic.gdx.math.i;
import com.badlogic.gdx.utils.a_2;
import com.obtelio.threedtemp.entity.Entity;

import java.util.Random;

/**
 * A group of count confetti pieces sharing the arguments, each randomizing its own timing and
 * drift; a count of zero or less gives an empty group.
 */
public class ConfettiBurst extends a_2<Entity> {
    private Random random = new Random();

    public ConfettiBurst(int count, float height, float interval, i velocity, i spawn, com.badlogic.gdx.graphics.b color) {
        for(int i = 0; i < count; i++) {
            a(new Confetti(velocity, spawn, height, interval, color));
        }
    }
}
