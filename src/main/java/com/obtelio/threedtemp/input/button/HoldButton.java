package com.obtelio.threedtemp.input.button;

import com.badlogic.gdx.math.g;
import com.badlogic.gdx.math.h;

/**
 * onTrigger fires only for a press that starts inside the bounds and is released inside them.
 * Dragging out and back keeps it armed.
 */
public abstract class HoldButton {
    private boolean pressed = false;
    private boolean disabled = false;
    private boolean armed = false;
    private g bounds;

    public HoldButton(h end, h start) {
        // start supplies the first two values and end the last two, although the constructor takes
        // end first.
        bounds = new g(start.d, start.e, end.d, end.e);
    }

    private void fire() {
        onTrigger();
    }

    public abstract void onTrigger();

    public void press(h point) {
        if (bounds.b(point) && !disabled) {
            pressed = true;
            armed = true;
        } else {
            pressed = false;
            armed = false;
        }
    }

    /**
     * This only blocks new presses; an already armed press can still fire on release.
     */
    public void setDisabled(boolean state) {
        disabled = state;
    }

    public g getBounds() {
        return bounds;
    }

    public void release(h point) {
        if (bounds.b(point) && armed) {
            fire();
        }
        pressed = false;
        armed = false;
    }

    /**
     * Dragging never arms. Leaving the bounds clears pressed but keeps armed.
     */
    public void drag(h point) {
        if (bounds.b(point) && armed) {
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
