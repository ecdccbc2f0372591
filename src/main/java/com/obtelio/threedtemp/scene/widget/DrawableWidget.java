package com.obtelio.threedtemp.scene.widget;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.math.h;
import com.obtelio.threedtemp.input.button.HoldButton;
import com.obtelio.threedtemp.input.button.HoldButton.Action;

/**
 * A button that draws one of three sprites depending on its state, plus an optional callback when
 * it is triggered.
 */
public class DrawableWidget extends HoldButton {
    private c defaultSprite;
    private c activeSprite;
    private c selectedSprite;
    private Action callback;
    private Done doneCheck;
    private h position;

    public interface Done {
        boolean isDone();
    }

    private boolean animated;

    public DrawableWidget(c sprite, h position, h size) {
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

    public void draw(b batch, float dt) {
        c toRender = fire();

        // Disabled takes precedence over pressed. If the chosen sprite is null, line 196 falls
        // back to fire().
        if (isDisabled()) {
            toRender = getSelectedSprite();
        } else {
            if (isPressed()) {
                toRender = getActiveSprite();
            }
        }

        batch.a(toRender == null ? fire() : toRender, getPosition().d, getPosition().e, getBounds().a(), getBounds().b());

        afterDraw(dt);
    }

    /**
     * Called at the end of each {@link #draw(b, float)}.
     */
    public void afterDraw(float dt) {

    }

    /**
     * This is the fallback sprite for every state. Override it to change what is drawn by default.
     */
    public c fire() {
        return defaultSprite;
    }

    /**
     * Keeps the bounds and the returned position in step. The passed object itself is stored, so
     * later changes to it show through getPosition().
     */
    public void setPosition(h position) {
        getBounds().a(position);
        this.position = position;
    }

    public void setActiveSprite(c active) {
        this.activeSprite = active;
    }

    public void setCallback(Action callback) {
        this.callback = callback;
    }

    public void setDoneCheck(Done doneCheck) {
        this.doneCheck = doneCheck;
    }

    public void setSelectedSprite(c selectedSprite) {
        this.selectedSprite = selectedSprite;
    }

    public h getPosition() {

        return position;
    }

    public c getActiveSprite() {

        return activeSprite;
    }

    public c getSelectedSprite() {

        return selectedSprite;
    }

    public DrawableWidget animate() {
        animated = true;
        return this;
    }

}
