/*
 * Shows the current gem count at the top left and the score at the top right, reading both from a
 * Tally on every update. The counters are built in the constructor before the tally is stored, so
 * the tally must be non-null by the first update. setTally swaps the source the labels follow.
 */
package com.obtelio.game.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.obtelio.game.effect.CounterLabel;
import com.obtelio.game.save.Tally;
import com.obtelio.threedtemp.scene.SceneRenderer;
import com.obtelio.threedtemp.scene.motion.impl.Drift;
import com.obtelio.threedtemp.scene.motion.impl.Swing;

public class StatusPanel extends SceneRenderer {

    private CounterLabel gemCounter;
    private CounterLabel scoreCounter;
    private Tally tally;

    public StatusPanel(Tally tally) {
        buildGemCounter();
        buildScoreCounter();
        setIdleMotion(new Drift(11));
        setExitMotion(new Swing(11));
        this.tally = tally;
    }

    void buildGemCounter() {
        // The halved sizes give gem digits of 59.5 by 85, larger than the 28 by 40 score digits.
        gemCounter = new CounterLabel(new Vector2(-780 / 2f, 1160 / 2f), new Vector2(119f/2, 170f/2)).withAlignment(2);
        gemCounter.setColor(Color.BLACK);
        addChild(gemCounter);
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        gemCounter.setValue(tally.getGems());
        scoreCounter.setValue(tally.getScore());
    }

    public void setTally(Tally tally) {
        this.tally = tally;
    }
    void buildScoreCounter() {
        scoreCounter = new CounterLabel(new Vector2(780 / 2f, 1160 / 2f), new Vector2(56f/2, 80f/2)).withAlignment(3).withDropHeight(20);
        scoreCounter.setColor(Color.BLACK);
        addChild(scoreCounter);
    }
}
