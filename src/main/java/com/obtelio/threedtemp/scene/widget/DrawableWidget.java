package com.obtelio.threedtemp.scene.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obtelio.threedtemp.input.button.HoldButton;
import com.obtelio.threedtemp.input.button.HoldButton.Action;

/**
 * A button that draws one of three sprites depending on its state, plus an optional callback when
 * it is triggered.
 */
public class DrawableWidget extends HoldButton {
    private TextureRegion defaultSprite;
    private TextureRegion activeSprite;
    private TextureRegion selectedSprite;
    private Action callback;
    private Done doneCheck;
    private Vector2 position;

    public interface Done {
        boolean isDone();
    }

    private boolean animated;

    public DrawableWidget(TextureRegion sprite, Vector2 position, Vector2 size) {
        super(size, position);
        this.defaultSprite = sprite;
        this.position = position;
        animated = false;
    }

    /**
     * On a widget where animate() was called, doneCheck must be set before it is triggered,
     * because it is invoked with no null check.
     */
    @Override
    public void onTrigger() {
        if (animated)
            doneCheck.isDone();
        if (callback != null)
            callback.run();
    }

    public void draw(SpriteBatch batch, float dt) {
        TextureRegion toRender = fire();

        // Disabled takes precedence over pressed. If the chosen sprite is null, line 196 falls
        // back to fire().
        if (isDisabled()) {
            toRender = getSelectedSprite();
        } else {
            if (isPressed()) {
                toRender = getActiveSprite();
            }
        }

        batch.draw(toRender == null ? fire() : toRender, getPosition().x, getPosition().y, getBounds().getWidth(), getBounds().getHeight());

        afterDraw(dt);
    }

    /**
     * Called at the end of each {@link #draw(SpriteBatch, float)}.
     */
    public void afterDraw(float dt) {

    }

    /**
     * This is the fallback sprite for every state. Override it to change what is drawn by default.
     */
    public TextureRegion fire() {
        return defaultSprite;
    }

    /**
     * Keeps the bounds and the returned position in step. The passed object itself is stored, so
     * later changes to it show through getPosition().
     */
    public void setPosition(Vector2 position) {
        getBounds().setPosition(position);
        this.position = position;
    }

    public void setActiveSprite(TextureRegion active) {
        this.activeSprite = active;
    }

    public void setCallback(Action callback) {
        this.callback = callback;
    }

    public void setDoneCheck(Done doneCheck) {
        this.doneCheck = doneCheck;
    }

    public void setSelectedSprite(TextureRegion selectedSprite) {
        this.selectedSprite = selectedSprite;
    }

    public Vector2 getPosition() {

        return position;
    }

    public TextureRegion getActiveSprite() {

        return activeSprite;
    }

    public TextureRegion getSelectedSprite() {

        return selectedSprite;
    }

    public DrawableWidget animate() {
        animated = true;
        return this;
    }

}
