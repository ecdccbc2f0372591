/*
 * Turns raw touch events into world coordinates through the screen's orthographic camera. It
 * forwards each one first to the scene, if set, then to the listener, if set. Every handler
 * returns false, so no event is marked as consumed. Keys and scrolling are ignored, and a mouse
 * move is unprojected but its result is dropped.
 */
package com.obtelio.threedtemp.input;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.threedtemp.scene.SceneRenderer;
import com.obtelio.threedtemp.screen.GameScreen;

public class InputHandler implements InputProcessor {
    /**
     * Stays null until setScene is called; while it is null, touches go only to the listener.
     */
    SceneRenderer scene;
    private Listener listener;
    OrthographicCamera camera;

    public InputHandler(GameScreen screen) {
        // The camera reference is read once here, so a camera assigned to the screen later is not
        // seen.
        camera = screen.camera;
    }

    /**
     * Returns this so the handler can be passed straight on as an InputProcessor.
     */
    public InputProcessor setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Vector2 unproject(float x, float y) {
        // camera.unproject writes into the vector it is given, turning top-left screen coordinates
        // into world coordinates, so a fresh Vector3 is made on each call.
        Vector3 v = camera.unproject(new Vector3(x, y, 0));
        return new Vector2(v.x, v.y);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        Vector2 v = unproject(screenX, screenY);
        if (scene != null) scene.touchDown(v);
        if (listener != null) listener.onDown(v);
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        Vector2 v = unproject(screenX, screenY);
        if (scene != null) scene.touchUp(v);
        if (listener != null) listener.onUp(v);
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        Vector2 v = unproject(screenX, screenY);
        if (scene != null) scene.touchDragged(v);
        if (listener != null) listener.onDrag(v);
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        unproject(screenX, screenY);
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    public void setScene(SceneRenderer scene) {
        this.scene = scene;
    }

    /**
     * The handler ignores the boolean each of these returns.
     */
    public interface Listener {
        boolean onDown(Vector2 position);
        boolean onUp(Vector2 position);
        boolean onDrag(Vector2 position);
    }

}
