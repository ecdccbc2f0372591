package com.obtelio.threedtemp.screen.timed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.models.ModelLoader.ProgressListener;
import com.obtelio.threedtemp.Assets;
import com.obtelio.threedtemp.config.GameConfig;
import com.obtelio.threedtemp.scene.SceneRenderer;
import com.obtelio.threedtemp.scene.motion.impl.Drift;
import com.obtelio.threedtemp.scene.motion.impl.Swing;
import com.obtelio.threedtemp.scene.widget.DrawableWidget;
import com.obtelio.threedtemp.screen.GameScreen;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Splash screen with a progress bar. After a delay it finishes the scene, but only if
 * finishLoading returns true at that moment.
 */
public abstract class SplashScreen extends GameScreen implements ProgressListener {

    ProgressBar progressBar;

    /**
     * delay is in seconds and the timer takes milliseconds, so a delay of 3 runs at 3000 ms.
     * splashListener fires when the Swing motion reports done.
     */
    public SplashScreen(long delay, Listener splashListener) {
        super(null, null);

        final SceneRenderer scene = new SceneRenderer();

        scene.addChild(new DrawableWidget(new TextureRegion(Assets.splashTexture), new Vector2(-GameConfig.worldWidth / 2, -GameConfig.worldHeight / 2), new Vector2(GameConfig.worldWidth, GameConfig.worldHeight)));
        scene.setIdleMotion(new ScreenDrift(10));
        scene.setExitMotion(new Swing(28f) {
            @Override
            public void notifyDone() {
                super.notifyDone();
                splashListener.onSplashExited();
            }
        });

        progressBar = new ProgressBar();
        scene.addChild(progressBar);

        onSpawn(scene);

        // After the delay, finish the scene on the render thread once ready
        final Timer timer = new Timer();
        // The timer runs on its own thread, so the work is posted to the render thread that uses
        // the scene. The task runs once, then the timer's thread ends. If the screen is not ready
        // then, this task does not finish the scene.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (finishLoading()) {
                            scene.exit();
                        }
                    }
                });
                timer.cancel();
            }
        }, delay * 1000);
    }

    @Override
    public void onProgress(int progress) {
        // The bar treats this value as a percentage.
        progressBar.setValue(progress);
    }

    public abstract boolean finishLoading();

    private class ScreenDrift extends Drift {

        public ScreenDrift(float speed) {
            super(speed);
            Vector3 worldPosition = SplashScreen.this.camera.combined.getTranslation(new Vector3());
            setXStart(worldPosition.x);
            setYStart(worldPosition.y);
        }
    }

    public interface Listener {
        public void onSplashExited();
    }
}
