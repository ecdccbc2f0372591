package com.obtelio.threedtemp.input;

import com.badlogic.gdx.graphics.i;
import com.badlogic.gdx.j;
import com.badlogic.gdx.math.h;
import com.obtelio.threedtemp.scene.SceneRenderer;
import com.obtelio.threedtemp.screen.GameScreen;

/**
 * Each touch goes through unproject, then to the scene if set, then to the listener if set. Every
 * handler always returns false.
 */
public class InputHandler implements j {
    SceneRenderer scene;
    private Listener listener;
    i camera;

    /**
     * The camera is taken once here. scene and listener start null and are both optional.
     */
    public InputHandler(GameScreen screen) {
        camera = screen.camera;
    }

    public j setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Builds the point with z 0 and keeps only the first two components of the result.
     */
    public h unproject(float x, float y) {
        com.badlogic.gdx.math.i v = camera.a(new com.badlogic.gdx.math.i(x, y, 0));
        return new h(v.a, v.b);
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        h v = unproject(screenX, screenY);
        if (scene != null) scene.touchDown(v);
        if (listener != null) listener.onDown(v);
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        h v = unproject(screenX, screenY);
        if (scene != null) scene.touchUp(v);
        if (listener != null) listener.onUp(v);
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        h v = unproject(screenX, screenY);
        if (scene != null) scene.touchDragged(v);
        if (listener != null) listener.onDrag(v);
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY) {
        // The converted point is discarded; this call reaches neither scene nor listener.
        unproject(screenX, screenY);
        return false;
    }

    @Override
    public boolean a(char character) {
        return false;
    }

    @Override
    public boolean a(int keycode) {
        return false;
    }

    @Override
    public boolean b(int keycode) {
        return false;
    }

    @Override
    public boolean c(int amount) {
        return false;
    }

    public void setScene(SceneRenderer scene) {
        this.scene = scene;
    }

    public interface Listener {
        boolean onDown(h position);
        boolean onUp(h position);
        boolean onDrag(h position);
    }

}
