/*
 * Tracks one rectangular button through press, drag and release, and calls onTrigger only when a
 * touch that began inside ends inside. armed records that the current touch started on the button
 * while it was enabled. pressed is the visual state: drag clears it when the touch leaves and sets
 * it again when the touch returns.
 */
package com.obtelio.threedtemp.input.button;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public abstract class HoldButton {
    private boolean pressed = false;
    private boolean disabled = false;
    private boolean armed = false;
    private Rectangle bounds;

    public HoldButton(Vector2 size, Vector2 position) {
        // position supplies the first two values and size the last two, although the constructor
        // takes size first.
        bounds = new Rectangle(position.x, position.y, size.x, size.y);
    }

    private void fire() {
        onTrigger();
    }

    public abstract void onTrigger();

    /**
     * A press outside the bounds, or while disabled, clears both flags, so the following release
     * cannot fire.
     */
    public void press(Vector2 point) {
        if (bounds.contains(point) && !disabled) {
            pressed = true;
            armed = true;
        } else {
            pressed = false;
            armed = false;
        }
    }

    public void setDisabled(boolean state) {
        disabled = state;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    /**
     * Example: press inside, drag out, drag back and release inside fires once, while releasing
     * outside fires nothing. Both flags reset either way.
     */
    public void release(Vector2 point) {
        if (bounds.contains(point) && armed) {
            fire();
        }
        pressed = false;
        armed = false;
    }

    public void drag(Vector2 point) {
        if (bounds.contains(point) && armed) {
            pressed = true;
        } else {
            pressed = false;
        }
    }

    public boolean isPressed() {
        return pressed;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public interface Action {
        void run();
    }
}
