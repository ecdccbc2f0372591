/*
 * Test harness that boots the real GameScreen once per JVM inside libGDX's headless backend, using
 * a Mockito GL20 and a 480 x 800 Graphics spy. A Hooks ScreenEvents records every service call
 * into calls. Tests drive the game from their own thread: onApp posts work to the render thread
 * and blocks for the result, await polls a condition that way, and touch and tap turn world points
 * into pixels for the screen's input handler. field reads private fields by reflection; main,
 * playScene, controller, player, track and stage use it to reach into the scene graph.
 */
package com.obtelio;

import static org.junit.Assert.assertTrue;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.obtelio.app.game.MainScreen;
import com.obtelio.app.scene.PlayScene;
import com.obtelio.app.scene.spawn.PlayerController;
import com.obtelio.app.scene.track.ObstacleTrack;
import com.obtelio.callback.PurchaseCallback;
import com.obtelio.game.GameScreen;
import com.obtelio.scene.Player;
import com.obtelio.threedtemp.config.GameConfig;
import com.obtelio.threedtemp.events.ScreenEvents;
import com.obtelio.threedtemp.input.InputHandler;
import com.obtelio.threedtemp.scene.SceneRenderer;
import com.obtelio.threedtemp.scene.widget.DrawableWidget;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Runs the game as a desktop backend would: libGDX's HeadlessApplication (a mocked GL20, a 480 x 800
 * screen) calls the GameScreen's create() and render(); the host's ScreenEvents record each call.
 */
public final class GameHarness {
    /**
     * This is a thread-safe list because Hooks appends on the game's thread while tests read on
     * their own.
     */
    public static final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * volatile so that a callback stored on one thread is visible to the test threads.
     */
    public static volatile PurchaseCallback purchaseCallback;
    /**
     * Non-null once start has run, which is what makes repeated start calls return at once.
     */
    public static GameScreen game;

    private GameHarness() {}

    /** Starts the game once per JVM, on fresh progress, and waits until the title screen is up. */
    public static synchronized void start() throws Exception {
        // Only the first call boots the game. Later test classes in the same JVM share it, along
        // with whatever state earlier tests left.
        if (game != null) return;
        // Deleting the save file makes progress start from scratch; ProgressStoreTest removes the
        // same file.
        new File("infos.sas").delete();
        // The mock is installed before anything is built, so GL calls made during construction or
        // create reach it.
        Gdx.gl = Gdx.gl20 = mockGl();
        game = new GameScreen(new Hooks());
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // HeadlessApplication starts its own loop thread, which calls create once and then render
        // repeatedly. This constructor does not wait for either.
        new HeadlessApplication(new ApplicationAdapter() {
            @Override public void create() {
                // Wrapped inside create because the headless backend has set Gdx.graphics by then.
                // doReturn is used because when() on a delegating spy would call the real method.
                // The 480 by 800 size matches touch's pixel math.
                Gdx.graphics = mock(Graphics.class, delegatesTo(Gdx.graphics));
                doReturn(480).when(Gdx.graphics).getWidth();
                doReturn(800).when(Gdx.graphics).getHeight();
                game.create();
            }
            @Override public void render() { game.render(); }
        }, config);
        // Polls on the render thread for up to 20 seconds until the title screen is active.
        await(() -> game.screen instanceof MainScreen, 20);
    }

    public static MainScreen main() { return (MainScreen) game.screen; }

    /**
     * These accessors depend on private field names, so renaming a field fails tests at run time
     * with "no field".
     */
    public static PlayScene playScene() { return (PlayScene) field(main(), "playScene"); }

    public static PlayerController controller() { return playScene().getController(); }

    public static Player player() { return (Player) field(controller(), "player"); }

    public static ObstacleTrack track() { return (ObstacleTrack) field(playScene(), "track"); }

    /** Waits until the camera's intro has ended and the ship can be steered. */
    public static void awaitIntro() throws Exception {
        // Polled on the render thread, and fails the test if the intro is still running after 10
        // seconds.
        await(() -> ((PlayerController.CameraIntro) field(controller(), "cameraIntro")).isFinished(), 10);
    }

    /** The 2-D screen that is shown and takes the touches. */
    public static SceneRenderer stage() { return (SceneRenderer) field(main(), "stage"); }

    /**
     * Posts work to the render thread and waits up to 10 seconds. A thrown error, including a
     * failed assertion, comes back wrapped in ExecutionException, and a hang throws
     * TimeoutException. Calling this from the render thread itself would always time out, because
     * the posted task cannot run until the caller returns.
     */
    public static <T> T onApp(Callable<T> work) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try { result.complete(work.call()); } catch (Throwable e) { result.completeExceptionally(e); }
        });
        return result.get(10, TimeUnit.SECONDS);
    }

    /**
     * Adapts a Runnable by returning null, so it shares the same timeout and error handling.
     */
    public static void onApp(Runnable work) throws Exception {
        onApp(() -> { work.run(); return null; });
    }

    /**
     * Polls every 20 ms, and each poll may itself block up to 10 seconds. The deadline is checked
     * only after a false result, so a condition that is already true passes even with 0 seconds.
     * For example, 10 seconds puts the end at now plus 10,000,000,000 ns.
     */
    public static void await(Callable<Boolean> condition, double seconds) throws Exception {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (!onApp(condition)) {
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(20);
        }
    }

    /** Presses and releases at the middle of a widget, through the screen's input handler. */
    public static void tap(Object widget) throws Exception {
        Rectangle bounds = ((DrawableWidget) widget).getBounds();
        Vector2 middle = bounds.getCenter(new Vector2());
        // Down and up are separate posted tasks, so frames can render between them.
        touch("down", middle.x, middle.y);
        touch("up", middle.x, middle.y);
    }

    /** A touch at a world point, turned into screen pixels as the camera sees them. */
    public static void touch(String kind, float worldX, float worldY) throws Exception {
        // Shifts world x from the centre to the left edge and flips y so the top is row 0. For
        // example, x = worldWidth/4 gives (0.25 + 0.5) * 480 = 360, and y = worldHeight/4 gives
        // (0.5 - 0.25) * 800 = 200.
        int x = Math.round((worldX / GameConfig.worldWidth + 0.5f) * 480);
        int y = Math.round((0.5f - worldY / GameConfig.worldHeight) * 800);
        onApp(() -> {
            // Any kind other than down or drag is sent as a touch-up. Pointer 0 and button 0 are
            // always used.
            InputHandler input = (InputHandler) field(main(), "input");
            if (kind.equals("down")) input.touchDown(x, y, 0, 0);
            else if (kind.equals("drag")) input.touchDragged(x, y, 0);
            else input.touchUp(x, y, 0, 0);
        });
    }

    /**
     * Walks from the runtime class up the superclass chain and returns the first field with that
     * name, so a subclass field hides one above it. Reflection failures become AssertionErrors.
     */
    public static Object field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** The smallest GL20 with which shaders compile, frame buffers complete and textures bind. */
    public static GL20 mockGl() {
        // Unstubbed calls return Mockito defaults such as 0. Shader, program and buffer handles
        // are stubbed to 1 so they are non-zero.
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        when(gl.glGenBuffer()).thenReturn(1);
        when(gl.glCheckFramebufferStatus(anyInt())).thenReturn(GL20.GL_FRAMEBUFFER_COMPLETE);
        // Writes 1 into index 0 of the result buffer, so compile and link status read as success
        // for any shader or program.
        doAnswer(inv -> { inv.<IntBuffer>getArgument(2).put(0, 1); return null; })
            .when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
        doAnswer(inv -> { inv.<IntBuffer>getArgument(2).put(0, 1); return null; })
            .when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
        // Reports 16 texture image units so that code binding textures finds units available.
        doAnswer(inv -> { inv.<IntBuffer>getArgument(1).put(0, 16); return null; })
            .when(gl).glGetIntegerv(eq(GL20.GL_MAX_TEXTURE_IMAGE_UNITS), any(IntBuffer.class));
        return gl;
    }

    /** The host's services, as AndroidLauncher hands them in: each call is recorded. */
    private static class Hooks implements ScreenEvents {
        /**
         * Every getter call returns a fresh recorder, and all recorders append to the same calls
         * list. These strings are what tests match against.
         */
        @Override public AchievementEvents getAchievementEvents() {
            return new AchievementEvents() {
                @Override public void showAchievements() { calls.add("achievements shown"); }
                @Override public void unlock(String event, int steps) { calls.add("achievement " + event + " " + steps); }
                @Override public void unlockOpening() { calls.add("opening achievements"); }
                @Override public void unlockPlaying() { calls.add("playing achievements"); }
            };
        }
        @Override public LeaderboardEvents getLeaderboardEvents() {
            return new LeaderboardEvents() {
                @Override public void showLeaderboards() { calls.add("leaderboard shown"); }
                @Override public void submitScore(String leaderboard, long score) { calls.add("leaderboard " + leaderboard + " " + score); }
            };
        }
        @Override public AdEvents getAdEvents() {
            return new AdEvents() {
                @Override public void showBanner() { calls.add("banner"); }
                @Override public void showInterstitial() { calls.add("interstitial"); }
            };
        }
        @Override public BillingEvents getBillingEvents() {
            return new BillingEvents() {
                @Override public void buy(String productId) { calls.add("buy " + productId); }
                // The game's callback is kept so a test can invoke onPurchased directly, as a
                // completed purchase would.
                @Override public void setPurchaseCallback(PurchaseCallback callback) { purchaseCallback = callback; }
            };
        }
        @Override public void signIn() { calls.add("sign in"); }
    }
}
