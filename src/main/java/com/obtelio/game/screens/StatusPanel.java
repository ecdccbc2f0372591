package com.obtelio.game.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.obtelio.game.effect.ParticleEffectBuilder;
import com.obtelio.game.save.Tally;
import com.obtelio.threedtemp.scene.SceneRenderer;
import com.obtelio.threedtemp.scene.motion.impl.Drift;
import com.obtelio.threedtemp.scene.motion.impl.Swing;

public class StatusPanel extends SceneRenderer {

    private ParticleEffectBuilder leftCounter;
    private ParticleEffectBuilder rightCounter;
    private Tally player;

    public StatusPanel(Tally tally) {
        buildLeftCounter();
        buildRightCounter();
        setSecondaryLayer(new Drift(11));
        setPrimaryLayer(new Swing(11));
        this.player = tally;
    }

    void buildLeftCounter() {
        leftCounter = new ParticleEffectBuilder(new Vector2(-780 / 2f, 1160 / 2f), new Vector2(119f/2, 170f/2)).withCount(2);
        leftCounter.setColor(Color.BLACK);
        addChild(leftCounter);
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        leftCounter.setValue(player.getCount());
        rightCounter.setValue(player.getElapsed());
    }

    public void setPlayer(Tally player) {
        this.player = player;
    }
    void buildRightCounter() {
        rightCounter = new ParticleEffectBuilder(new Vector2(780 / 2f, 1160 / 2f), new Vector2(56f/2, 80f/2)).withCount(3).withScale(20);
        rightCounter.setColor(Color.BLACK);
        addChild(rightCounter);
    }
}
