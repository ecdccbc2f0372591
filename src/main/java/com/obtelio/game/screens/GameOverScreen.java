/*
 * Game-over screen with sprite labels, a play button, a home button and five black number
 * counters. The constructor lays out the widgets and wires both buttons to the ActorHost. It then
 * seeds one DampedValue per counter: the score comes from the run's tally, and the other four
 * values come from the saved PlayerData. Each update advances every DampedValue by dt and writes
 * its current value into the matching counter, so the counters animate while the screen is shown.
 */
package com.obtelio.game.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.obtelio.atlas.SpriteRegions;
import com.obtelio.game.GameScreen;
import com.obtelio.game.effect.CounterLabel;
import com.obtelio.game.save.PlayerData;
import com.obtelio.scene.EventActor.ActorHost;
import com.obtelio.threedtemp.config.GameConfig;
import com.obtelio.threedtemp.input.button.HoldButton;
import com.obtelio.threedtemp.scene.SceneRenderer;
import com.obtelio.threedtemp.scene.motion.impl.Drift;
import com.obtelio.threedtemp.scene.motion.impl.Swing;
import com.obtelio.threedtemp.scene.widget.DrawableWidget;
import com.obtelio.threedtemp.state.GameState;

public class GameOverScreen extends SceneRenderer {

    private CounterLabel scoreCounter;
    private CounterLabel gemsCounter;
    private CounterLabel colorChangersCounter;
    private CounterLabel gamesPlayedCounter;
    private CounterLabel highScoreCounter;
    private ActorHost screenChanger;
    DrawableWidget gameOverLabel;
    DrawableWidget highScoreLabel;
    DrawableWidget gemsLabel;
    DrawableWidget colorChangersLabel;
    DrawableWidget gamesPlayedLabel;
    DrawableWidget startButton;
    DrawableWidget homeButton;
    /**
     * Each gauge feeds the counter of the same name in update. Targets are copied as floats at
     * construction, so later changes to the tally or profile do not reach the screen.
     */
    private DampedValue scoreGauge;
    private DampedValue gamesPlayedGauge;
    private DampedValue colorChangersGauge;
    private DampedValue gemsGauge;
    private DampedValue highScoreGauge;

    public GameOverScreen(final ActorHost screenChanger) {
        // The profile is read once here. Its games played, gems, color changers and high score
        // become gauge targets at the end of the constructor.
        final PlayerData profile = GameScreen.getProgress().getData();
        setIdleMotion(new Drift(11));
        setExitMotion(new Swing(11));
        this.screenChanger = screenChanger;
        // x is the widget's left edge, so -500/2 with a width of 500 centres the banner on x = 0.
        gameOverLabel = new DrawableWidget(SpriteRegions.gameOverBanner, new Vector2(-500/2f, 530f), new Vector2(500f, 100f));
        addChild(gameOverLabel);
        // The four row labels share a left edge of -700/2 = -350, and each is 250 wide.
        highScoreLabel = new DrawableWidget(SpriteRegions.highScoreLabel, new Vector2(-700/2f, 375f), new Vector2(250f, 100f));
        addChild(highScoreLabel);
        gemsLabel = new DrawableWidget(SpriteRegions.gemsLabel, new Vector2(-700/2f, 110f), new Vector2(250f, 100f));
        addChild(gemsLabel);
        colorChangersLabel = new DrawableWidget(SpriteRegions.colorChangersLabel, new Vector2(-700/2f, 45f), new Vector2(250f, 100f));
        addChild(colorChangersLabel);
        gamesPlayedLabel = new DrawableWidget(SpriteRegions.gamesPlayedLabel, new Vector2(-700/2f, -25f), new Vector2(250f, 100f));
        addChild(gamesPlayedLabel);
        startButton = new DrawableWidget(SpriteRegions.playButton, new Vector2(-290/2f, -800/2f), new Vector2(290f, 290f)).exitScene();
        startButton.setPressedSprite(SpriteRegions.playButtonPressed);
        startButton.setCallback(new HoldButton.Action() {

            @Override
            public void run() {
                // Play restarts straight from this screen. The host starts a new run, the saved
                // run count goes up by one, and the playing achievements are unlocked through the
                // platform events.
                screenChanger.newRun();
                GameScreen.getProgress().incrementRuns();
                GameScreen.getEvents().getAchievementEvents().unlockPlaying();
            }
        });
        addChild(startButton);
        homeButton = new DrawableWidget(SpriteRegions.backArrow, new Vector2(-GameConfig.worldWidth/2 + 10, - 570), new Vector2(90f, 90f)).exitScene();
        homeButton.setCallback(new HoldButton.Action() {

            @Override
            public void run() {
                // Home builds a ReadyScreen, starts a new run, switches the host to READY and then
                // hands the ReadyScreen to this scene's owner. Unlike Play, it does not increment
                // the saved run count.
                ReadyScreen ready = new ReadyScreen(screenChanger);
                screenChanger.newRun();
                screenChanger.onEvent(GameState.READY);
                getOwner().onSpawn(ready);
            }
        });
        addChild(homeButton);
        buildScoreCounter();
        buildGemsCounter();
        buildColorChangersCounter();
        buildGamesPlayedCounter();
        buildHighScoreCounter();
        // The score target comes from the live run tally. The other four targets come from the
        // profile read at the top of the constructor.
        scoreGauge =  new DampedValue(screenChanger.getTally().getScore());
        gamesPlayedGauge = new DampedValue(profile.getGamesPlayed());
        colorChangersGauge =  new DampedValue(profile.getCollectedColorChanger());
        gemsGauge =  new DampedValue(profile.getCollectedGems());
        highScoreGauge = new DampedValue(profile.getHighScore());
    }


    /**
     * The high score and the score counters use alignment 1, and the three stat counters use
     * alignment 2. All five sit at x = 0, drop by 20 and are drawn black.
     */
    void buildHighScoreCounter(){
        highScoreCounter = new CounterLabel(new Vector2( 0, 400),new Vector2(49f, 70))
        .withAlignment(1).withDropHeight(20);
        highScoreCounter.setColor(Color.BLACK);
        addChild(highScoreCounter);
    }

    @Override
    public void update(float dt) {
        // super.update runs the scene's own update first. Each gauge is then advanced once by dt,
        // and its returned value is shown immediately by its counter.
        super.update(dt);
        scoreCounter.setValue(scoreGauge.advance(dt));
        gamesPlayedCounter.setValue(gamesPlayedGauge.advance(dt));
        gemsCounter.setValue(gemsGauge.advance(dt));
        colorChangersCounter.setValue(colorChangersGauge.advance(dt));
        highScoreCounter.setValue(highScoreGauge.advance(dt));
    }

    /**
     * The score gets the largest digits, 77 by 110, at y = 250, above the 49 by 70 high-score
     * digits at y = 400.
     */
    void buildScoreCounter(){
        scoreCounter = new CounterLabel(new Vector2( 0, 250),new Vector2(77f, 110f))
        .withAlignment(1).withDropHeight(20);
        scoreCounter.setColor(Color.BLACK);
        addChild(scoreCounter);
    }
    void buildGemsCounter(){
        // 63f/2 by 90f/2 gives 31.5 by 45 digits, shared by the three stat counters at y = 150, 80
        // and 10.
        gemsCounter = new CounterLabel(new Vector2( 0, 150),new Vector2(63f/2, 90f/2))
        .withAlignment(2).withDropHeight(20);
        gemsCounter.setColor(Color.BLACK);
        addChild(gemsCounter);
    }
    void buildColorChangersCounter(){
        colorChangersCounter = new CounterLabel(new Vector2( 0,  80),new Vector2(63f/2, 90f/2))
        .withAlignment(2).withDropHeight(20);
        colorChangersCounter.setColor(Color.BLACK);
        addChild(colorChangersCounter);
    }
    void buildGamesPlayedCounter(){
        gamesPlayedCounter = new CounterLabel(new Vector2( 0,  10),new Vector2(63f/2, 90f/2))
        .withAlignment(2).withDropHeight(20);
        gamesPlayedCounter.setColor(Color.BLACK);
        addChild(gamesPlayedCounter);
    }
    
    /**
     * Wraps an Interpolator built from 0, the target and 5, with a threshold of 1000. advance
     * simply passes dt through to it.
     */
    private class DampedValue{
        
        private float target;
        private com.obtelio.threedtemp.interpolation.Interpolator damper;

        public DampedValue(float target){
            this.target = target;
            this.damper = new com.obtelio.threedtemp.interpolation.Interpolator(0, target, 5);
            this.damper.setThreshold(1000);
        }
        
        /**
         * Returns the interpolator's result after this step. update hands it straight to a
         * counter's setValue.
         */
        public float advance(float dt){
             return this.damper.update(dt);
        }
    }
}
