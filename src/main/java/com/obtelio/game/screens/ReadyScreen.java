/*
 * Builds the main menu, with play, leaderboard, achievements and shop buttons plus a title banner,
 * all created in the constructor. Each button's callback hands off to the ActorHost or to the
 * game's event services. Play reports PLAYING and spawns a StatusPanel bound to the host's tally,
 * while shop only reports SHOP.
 */
package com.obtelio.game.screens;

import com.badlogic.gdx.math.Vector2;
import com.obtelio.atlas.SpriteRegions;
import com.obtelio.game.GameScreen;
import com.obtelio.scene.EventActor.ActorHost;
import com.obtelio.threedtemp.config.GameConfig;
import com.obtelio.threedtemp.input.button.HoldButton;
import com.obtelio.threedtemp.scene.SceneRenderer;
import com.obtelio.threedtemp.scene.motion.impl.Drift;
import com.obtelio.threedtemp.scene.motion.impl.Swing;
import com.obtelio.threedtemp.scene.widget.DrawableWidget;
import com.obtelio.threedtemp.state.GameState;

public class ReadyScreen extends SceneRenderer {

    private boolean heroVisible;
    DrawableWidget playButton;
    DrawableWidget leaderboardButton;
    DrawableWidget achievementsButton;
    DrawableWidget shopButton;
    DrawableWidget titleLabel;

    /**
     * screenChanger is final so the anonymous button callbacks can capture it.
     */
    public ReadyScreen(final ActorHost screenChanger) {
        setIdleMotion(new Drift(11));
        setExitMotion(new Swing(11));
        heroVisible = false;
        // The x position is minus half the width, here -145 for a 290-wide button. The shop button
        // and title use the same pattern, which centres them on x = 0 when the position is the
        // widget's lower-left corner.
        playButton = new DrawableWidget(SpriteRegions.playButton,   new Vector2(-290/2f, -660/2f), new Vector2(290f, 290f)).exitScene();
        playButton.setPressedSprite(SpriteRegions.playButtonPressed);
        playButton.setCallback(new HoldButton.Action() {

            @Override
            public void run() {
                // A new run is started before PLAYING only when heroVisible is true; the
                // constructor sets it to false.
                if(heroVisible){
                    screenChanger.newRun();
                }
                screenChanger.onEvent(GameState.PLAYING);
                // The panel reads this tally every frame, so it follows the host's live gem and
                // score values. The run counter and the playing achievement are updated after the
                // switch.
                getOwner().onSpawn(new StatusPanel(screenChanger.getTally()));
                GameScreen.getProgress().incrementRuns();
                GameScreen.getEvents().getAchievementEvents().unlockPlaying();
            }
        });
        addChild(playButton);
        leaderboardButton = new DrawableWidget(SpriteRegions.leaderboardButton, new Vector2(-640/2f, -980/2f), new Vector2(140f, 140f));
        leaderboardButton.setPressedSprite(SpriteRegions.leaderboardButtonPressed);
        leaderboardButton.setCallback(new HoldButton.Action() {

            @Override
            public void run() {
                GameScreen.getEvents().getLeaderboardEvents().showLeaderboards();
            }
        });
        addChild(leaderboardButton);
        achievementsButton = new DrawableWidget(SpriteRegions.achievementsButton, new Vector2(400/2f, -980/2f), new Vector2(140f, 140f));
        achievementsButton.setPressedSprite(SpriteRegions.achievementsButtonPressed);
        achievementsButton.setCallback(new HoldButton.Action() {

            @Override
            public void run() {
                GameScreen.getEvents().getAchievementEvents().showAchievements();
            }
        });
        addChild(achievementsButton);
        
        shopButton = new DrawableWidget(SpriteRegions.shopButton, new Vector2(-140/2f, -1160/2f), new Vector2(140f, 140f));
        shopButton.setPressedSprite(SpriteRegions.shopButtonPressed);
        shopButton.setCallback(new HoldButton.Action() {

            @Override
            public void run() {
                // Only reports the state change; this screen does not spawn the shop itself.
                screenChanger.onEvent(GameState.SHOP);
            }
        });
        addChild(shopButton);
        // The y position is half the world height minus 300, keeping the banner at a fixed offset
        // below the top.
        titleLabel = new DrawableWidget(SpriteRegions.titleBanner, new Vector2(-666.6f/2, GameConfig.worldHeight / 2 - 300f), new Vector2(666.6f, 266.6f));
        addChild(titleLabel);
    }
}
