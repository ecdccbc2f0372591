/*
 * Draws a HoldButton as a sprite and routes its trigger. onTrigger first leaves the scene if
 * exitScene() marked the widget, then runs the optional callback. draw picks the disabled, pressed
 * or default sprite from the button state and paints it at the stored position with the bounds'
 * size. It then calls the afterDraw hook, which subclasses can override.
 */
package com.obtelio.threedtemp.scene.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obtelio.threedtemp.input.button.HoldButton;
import com.obtelio.threedtemp.input.button.HoldButton.Action;

public class DrawableWidget extends HoldButton {
    private TextureRegion defaultSprite;
    private TextureRegion pressedSprite;
    private TextureRegion disabledSprite;
    private Action callback;
    private SceneExit sceneExit;
    private Vector2 position;

    /**
     * Invoked to leave the scene; onTrigger ignores its boolean result.
     */
    public interface SceneExit {
        boolean exit();
    }

    private boolean exitsScene;

    /**
     * exitsScene starts false, so a trigger runs only the callback until exitScene() is called.
     */
    public DrawableWidget(TextureRegion sprite, Vector2 position, Vector2 size) {
        super(size, position);
        this.defaultSprite = sprite;
        this.position = position;
        exitsScene = false;
    }

    /**
     * On a widget where exitScene() was called, sceneExit must be set before it is triggered,
     * because it is invoked with no null check.
     */
    @Override
    public void onTrigger() {
        if (exitsScene)
            sceneExit.exit();
        // The callback runs after any scene exit, and is skipped when unset.
        if (callback != null)
            callback.run();
    }

    public void draw(SpriteBatch batch, float dt) {
        TextureRegion toRender = getDefaultSprite();

        // Disabled takes precedence over pressed. If the chosen sprite is null, the draw below
        // falls back to getDefaultSprite().
        if (isDisabled()) {
            toRender = getDisabledSprite();
        } else {
            if (isPressed()) {
                toRender = getPressedSprite();
            }
        }

        // Width and height are read from getBounds() on each draw, while x and y come from the
        // position field.
        batch.draw(toRender == null ? getDefaultSprite() : toRender, getPosition().x, getPosition().y, getBounds().getWidth(), getBounds().getHeight());

        afterDraw(dt);
    }

    /**
     * Called at the end of each {@link #draw(SpriteBatch, float)}.
     */
    public void afterDraw(float dt) {

    }

    public TextureRegion getDefaultSprite() {
        return defaultSprite;
    }

    /**
     * Updates both the bounds and the drawn position, so the two stay in step.
     */
    public void setPosition(Vector2 position) {
        getBounds().setPosition(position);
        this.position = position;
    }

    public void setPressedSprite(TextureRegion pressedSprite) {
        this.pressedSprite = pressedSprite;
    }

    public void setCallback(Action callback) {
        this.callback = callback;
    }

    public void setSceneExit(SceneExit sceneExit) {
        this.sceneExit = sceneExit;
    }

    public void setDisabledSprite(TextureRegion disabledSprite) {
        this.disabledSprite = disabledSprite;
    }

    public Vector2 getPosition() {

        return position;
    }

    public TextureRegion getPressedSprite() {

        return pressedSprite;
    }

    public TextureRegion getDisabledSprite() {

        return disabledSprite;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public DrawableWidget exitScene() {
        exitsScene = true;
        return this;
    }

}
