package com.obtelio.threedtemp;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;
import com.obtelio.threedtemp.config.GameConfig;
import com.obtelio.threedtemp.events.ScreenEvents;
import com.obtelio.threedtemp.render.loader.BatchLoader;
import com.obtelio.threedtemp.screen.GameScreen;
import com.obtelio.threedtemp.screen.timed.SplashScreen;

/**
 * Base for screens. create() loads assets, then starts a SplashScreen whose finishLoading runs the
 * model builder and then setup().
 */
public abstract class BaseScreen extends ApplicationAdapter implements SplashScreen.Listener {

    public GameScreen screen;
    private boolean paused;
    private ScreenEvents hooks;

    /**
     * Every default hook does nothing, and getBillingEvents() returns null, so callers of
     * getHooks().getBillingEvents() must check for null.
     */
    public BaseScreen() {
        this(new ScreenEvents() {
            @Override
            public AchievementEvents getAchievementEvents() {
                return new AchievementEvents() {
                    @Override
                    public void showAchievements() {

                    }

                    @Override
                    public void unlock(String event, int steps) {

                    }

                    @Override
                    public void unlockOpening() {

                    }

                    @Override
                    public void unlockPlaying() {

                    }
                };
            }

            @Override
            public LeaderboardEvents getLeaderboardEvents() {
                return new LeaderboardEvents() {
                    @Override
                    public void showLeaderboards() {

                    }

                    @Override
                    public void submitScore(String leaderboard, long score) {

                    }
                };
            }


            @Override
            public AdEvents getAdEvents() {
                return new AdEvents() {
                    @Override
                    public void showBanner() {

                    }

                    @Override
                    public void showInterstitial() {

                    }
                };
            }

            @Override
            public void signIn() {

            }

            @Override
            public BillingEvents getBillingEvents() {
                return null;
            }

        });
    }


    public BaseScreen(ScreenEvents eventHooks) {
        hooks = eventHooks;
        paused = false;
    }

    /**
     * Assets and scale are set before the splash screen is created, so setup() and render() find
     * them ready.
     */
    @Override
    public void create() {
        Assets.load();
        GameConfig.updateScale();
        screen = new SplashScreen(2L, this) {
            @Override
            public boolean finishLoading() {
                new BatchLoader() {
                    @Override
                    public void addParts(ModelBuilder builder) {
                        buildModel(builder);
                    }
                }.load();
                setup();
                return true;
            }
        };
    }

    public abstract void setup();
    public abstract void buildModel(ModelBuilder builder);

    /**
     * Through the cap below, a 100 ms stall is passed on as about 33 ms.
     */
    @Override
    public void render() {
        // frame delta is capped at 1/30 s
        float delta = Math.min(1 / 30.0f, Gdx.graphics.getDeltaTime());
        // Nothing is stepped while paused or before create() has set screen.
        if (!paused && screen != null) screen.render(delta);
    }

    /**
     * paused is set after the superclass call, and render() then skips stepping until resume() clears it.
     */
    @Override
    public void pause() {
        super.pause();
        paused = true;
    }

    @Override
    public void resume() {
        super.resume();
        paused = false;
    }

    @Override
    public void dispose() {

    }

    @Override
    public void onSplashExited() {

    }

    public ScreenEvents getHooks() {
        return hooks;
    }

}
