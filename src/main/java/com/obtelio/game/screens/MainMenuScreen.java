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

public class MainMenuScreen extends SceneRenderer {

    private CounterLabel levelMeter;
    private CounterLabel speedMeter;
    private CounterLabel jumpMeter;
    private CounterLabel healthMeter;
    private CounterLabel timeMeter;
    private ActorHost screenChanger;
    DrawableWidget playButton;
    DrawableWidget optionsButton;
    DrawableWidget scoresButton;
    DrawableWidget helpButton;
    DrawableWidget creditsButton;
    DrawableWidget startButton;
    DrawableWidget shopButton;
    private DampedValue cashGauge;
    private DampedValue energyGauge;
    private DampedValue luckGauge;
    private DampedValue staminaGauge;
    private DampedValue shieldGauge;

    public MainMenuScreen(final ActorHost screenChanger) {
        final PlayerData profile = GameScreen.getProgress().getData();
        setSecondaryLayer(new Drift(11));
        setPrimaryLayer(new Swing(11));
        this.screenChanger = screenChanger;
        playButton = new DrawableWidget(SpriteRegions.bannerStrip, new Vector2(-500/2f, 530f), new Vector2(500f, 100f));
        addChild(playButton);
        optionsButton = new DrawableWidget(SpriteRegions.buttonMenuA, new Vector2(-700/2f, 375f), new Vector2(250f, 100f));
        addChild(optionsButton);
        scoresButton = new DrawableWidget(SpriteRegions.buttonMenuB, new Vector2(-700/2f, 110f), new Vector2(250f, 100f));
        addChild(scoresButton);
        helpButton = new DrawableWidget(SpriteRegions.buttonMenuC, new Vector2(-700/2f, 45f), new Vector2(250f, 100f));
        addChild(helpButton);
        creditsButton = new DrawableWidget(SpriteRegions.buttonMenuD, new Vector2(-700/2f, -25f), new Vector2(250f, 100f));
        addChild(creditsButton);
        startButton = new DrawableWidget(SpriteRegions.tileSmallA, new Vector2(-290/2f, -800/2f), new Vector2(290f, 290f)).animate();
        startButton.setActiveSprite(SpriteRegions.tileSmallB);
        startButton.setCallback(new HoldButton.Action() {

            @Override
            public void run() {
                screenChanger.newRun();
                GameScreen.getProgress().incrementRuns();
                GameScreen.getEvents().getSceneEvents().onTick();
            }
        });
        addChild(startButton);
        shopButton = new DrawableWidget(SpriteRegions.knobA, new Vector2(-GameConfig.worldWidth/2 + 10, - 570), new Vector2(90f, 90f)).animate();
        shopButton.setCallback(new HoldButton.Action() {

            @Override
            public void run() {
                ReadyScreen ready = new ReadyScreen(screenChanger);
                screenChanger.newRun();
                screenChanger.onEvent(GameState.READY);
                getOwner().onSpawn(ready);
            }
        });
        addChild(shopButton);
        buildLevelMeter();
        buildSpeedMeter();
        buildJumpMeter();
        buildHealthMeter();
        buildTimeMeter();
        cashGauge =  new DampedValue(screenChanger.getTally().getScore());
        energyGauge = new DampedValue(profile.getGamesPlayed());
        luckGauge =  new DampedValue(profile.getCollectedColorChanger());
        staminaGauge =  new DampedValue(profile.getCollectedGems());
        shieldGauge = new DampedValue(profile.getHighScore());
    }


    void buildTimeMeter(){
        timeMeter = new CounterLabel(new Vector2( 0, 400),new Vector2(49f, 70))
        .withAlignment(1).withLineHeight(20);
        timeMeter.setColor(Color.BLACK);
        addChild(timeMeter);
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        levelMeter.setValue(cashGauge.advance(dt));
        healthMeter.setValue(energyGauge.advance(dt));
        speedMeter.setValue(staminaGauge.advance(dt));
        jumpMeter.setValue(luckGauge.advance(dt));
        timeMeter.setValue(shieldGauge.advance(dt));
    }

    void buildLevelMeter(){
        levelMeter = new CounterLabel(new Vector2( 0, 250),new Vector2(77f, 110f))
        .withAlignment(1).withLineHeight(20);
        levelMeter.setColor(Color.BLACK);
        addChild(levelMeter);
    }
    void buildSpeedMeter(){
        speedMeter = new CounterLabel(new Vector2( 0, 150),new Vector2(63f/2, 90f/2))
        .withAlignment(2).withLineHeight(20);
        speedMeter.setColor(Color.BLACK);
        addChild(speedMeter);
    }
    void buildJumpMeter(){
        jumpMeter = new CounterLabel(new Vector2( 0,  80),new Vector2(63f/2, 90f/2))
        .withAlignment(2).withLineHeight(20);
        jumpMeter.setColor(Color.BLACK);
        addChild(jumpMeter);
    }
    void buildHealthMeter(){
        healthMeter = new CounterLabel(new Vector2( 0,  10),new Vector2(63f/2, 90f/2))
        .withAlignment(2).withLineHeight(20);
        healthMeter.setColor(Color.BLACK);
        addChild(healthMeter);
    }
    
    private class DampedValue{
        
        private float target;
        private com.obtelio.threedtemp.interpolation.Interpolator damper;

        public DampedValue(float target){
            this.target = target;
            this.damper = new com.obtelio.threedtemp.interpolation.Interpolator(0, target, 5);
            this.damper.setThreshold(1000);
        }
        
        public float advance(float dt){
             return this.damper.update(dt);
        }
    }
}
