/*
 * Renders a list of 3D entities each frame with a perspective camera and the lit environment,
 * optionally through a time-driven post-process shader, and stores a game state set from outside.
 * Entities are updated first, disposed ones are removed, and all remaining ones are drawn in one
 * ModelBatch pass. The shader path needs setShader to have built its frame buffer and sprite
 * batch.
 */
package com.obtelio.threedtemp.world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.obtelio.threedtemp.entity.Entity;
import com.obtelio.threedtemp.input.InputHandler;
import com.obtelio.threedtemp.shader.TimeShader;
import com.obtelio.threedtemp.state.GameState;

public class SceneRenderer implements InputHandler.Listener {

    public Array<Entity> actors;
    public ModelBatch modelBatch;
    public PerspectiveCamera camera;
    public SceneEnvironment sceneEnvironment;

    TimeShader activeShader;
    private TimeShader shader;
    private FrameBuffer frameBuffer;
    private SpriteBatch spriteBatch;
    private float cameraFar;
    private GameState state;

    public SceneRenderer() {
        this.sceneEnvironment = new SceneEnvironment();
        // The viewport is the window size in pixels with a 67 degree field of view, and the camera
        // sits at (0, 10, -15) looking at the origin.
        camera = new PerspectiveCamera(67, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        camera.near = 1.5f;
        cameraFar = 100f;
        camera.far = cameraFar;
        camera.position.set(0f, 10f, -15f);
        camera.lookAt(0f, 0f, 0f);
        camera.update();
        // The state starts as READY and changes only through handleEvent.
        state = GameState.READY;

        actors = new Array<>();
        modelBatch = new ModelBatch();
    }

    public void render(float dt) {
        // With a shader set, the models are drawn offscreen first and then post-processed
        if (shader != null) {
            frameBuffer.begin();
            Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        }

        for (Entity entity : actors) {
            entity.update(dt);
        }

        // Walking backwards keeps removeIndex from shifting entries not yet checked, and each
        // removed entity is disposed after it leaves the list.
        for (int i = actors.size - 1; i >= 0; i--) {
            Entity entity = actors.get(i);
            if (entity.isDisposed()) {
                actors.removeIndex(i);
                entity.dispose();
            }
        }

        // The camera is updated before the batch reads its matrices.
        camera.update();

        modelBatch.begin(camera);
        modelBatch.render(actors, sceneEnvironment);
        modelBatch.end();

        if (shader != null) {
            frameBuffer.end();

            TextureRegion frameBufferTexture = new TextureRegion(frameBuffer.getColorBufferTexture());
            // Frame buffer textures are stored upside down, so the region is flipped to draw
            // upright.
            frameBufferTexture.flip(false, true);

            shader.advanceTime(dt);

            spriteBatch.setShader(shader);
            spriteBatch.begin();
            // Drawn at the origin at its own pixel size, using the batch's default projection.
            spriteBatch.draw(frameBufferTexture, 0, 0);
            spriteBatch.end();
        }
    }

    public void handleEvent(GameState state) {
        this.state = state;
    }

    @Override
    public boolean onDown(Vector2 point) {
        // All input callbacks return false, reporting the event as not handled.
        return false;
    }

    public void setShader(TimeShader shader) {
        // Each call builds a new window-sized RGBA frame buffer with a depth buffer, sized to the
        // window at the time of the call.
        frameBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        spriteBatch = new SpriteBatch();
        spriteBatch.enableBlending();

        this.shader = shader;
        this.activeShader = shader;
    }

    @Override
    public boolean onUp(Vector2 point) {
        return false;
    }

    @Override
    public boolean onDrag(Vector2 point) {
        return false;
    }

    public GameState getState() {
        return state;
    }
}
