package com.obtelio.threedtemp.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.math.Matrix4;
import com.obtelio.threedtemp.config.GameConfig;
import com.obtelio.threedtemp.input.InputHandler;
import com.obtelio.threedtemp.shader.TimeShader;
import com.obtelio.threedtemp.world.SceneRenderer;

/**
 * Draws an optional world and then an optional stage every frame, clearing to white first.
 * The input handler is installed as Gdx's input processor on construction.
 */
public class GameScreen implements com.obtelio.threedtemp.scene.SceneRenderer.Owner {

    public OrthographicCamera camera = new OrthographicCamera(GameConfig.worldWidth, GameConfig.worldHeight);
    public SpriteBatch spriteBatch;

    private FrameBuffer frameBuffer;
    private SceneRenderer world;
    private com.obtelio.threedtemp.scene.SceneRenderer stage;
    private InputHandler input;
    private TimeShader shader;

    /**
     * Calls the no-arg constructor first so the camera, batch and input handler already exist when
     * setWorld and onSpawn use them. A null stage leaves the screen without a scene until onSpawn is called.
     */
    public GameScreen(SceneRenderer world, final com.obtelio.threedtemp.scene.SceneRenderer stage) {
        this();
        setWorld(world);

        if (stage != null) {
            onSpawn(stage);
        }
    }

    public GameScreen() {
        camera.update();

        spriteBatch = new SpriteBatch();
        spriteBatch.enableBlending();

        input = new InputHandler(this);
        Gdx.input.setInputProcessor(input);
    }

    public void render(float delta) {
        // With a shader set, the frame is drawn offscreen first and then post-processed
        if (shader != null) {
            frameBuffer.begin();
        }
        // The clear comes after the optional offscreen switch, so whichever target is active
        // starts white.
        Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        if (world != null) {
            world.render(delta);
        }

        // The world is drawn before the scene, so scene content is drawn over it.
        if (stage != null) {
            stage.update(delta);
        }

        if (shader != null) {
            frameBuffer.end();

            TextureRegion frameBufferTexture = new TextureRegion(frameBuffer.getColorBufferTexture());
            frameBufferTexture.flip(false, true);

            spriteBatch.setShader(shader);
            spriteBatch.setProjectionMatrix(camera.combined);
            spriteBatch.begin();
            spriteBatch.draw(frameBufferTexture, -GameConfig.worldWidth / 2f, -GameConfig.worldHeight / 2f, GameConfig.worldWidth, GameConfig.worldHeight);
            spriteBatch.end();

            // Time advances after this frame's draw, so the next frame sees the new value.
            shader.advanceTime(delta);
        }
    }

    @Override
    public void onSpawn(com.obtelio.threedtemp.scene.SceneRenderer scene) {
        this.stage = scene;
        stage.setOwner(this);
        // The scene gets its own Matrix4 built from the camera value at spawn time, so later
        // camera changes do not reach it.
        stage.setTransform(new Matrix4(camera.combined));

        // Input from now on goes to the newly spawned scene.
        input.setScene(scene);
    }

    /**
     * The world also becomes the input handler's listener.
     */
    public void setWorld(final SceneRenderer world) {
        this.world = world;
        input.setListener(world);
    }

    @Override
    public void onSceneExited() {
        // With the scene dropped, render stops updating it.
        stage = null;
    }
}
