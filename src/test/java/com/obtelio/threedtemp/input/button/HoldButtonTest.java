/*
 * Checks HoldButton's touch rules on a button built from (100, 50) and (0, 0), whose onTrigger
 * counts into fired. JUnit makes a new instance for each test method, so the button and fired
 * start fresh each time. The points (10, 10) and (20, 20) serve as inside points and (200, 10) as
 * an outside point.
 */
package com.obtelio.threedtemp.input.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import org.junit.Test;

public class HoldButtonTest {
    private int fired;
    private final HoldButton button = new HoldButton(new Vector2(100, 50), new Vector2(0, 0)) {
        @Override public void onTrigger() { fired++; }
    };

    @Test
    public void firesOnlyForAPressThatStartsAndEndsInside() {
        // Dragging out to (200, 10) clears the pressed state, and dragging back inside sets it
        // again; the release inside then fires once.
        button.press(new Vector2(10, 10));
        button.drag(new Vector2(200, 10));
        assertFalse(button.isPressed());
        button.drag(new Vector2(20, 20));
        assertTrue(button.isPressed());
        button.release(new Vector2(20, 20));
        assertEquals(1, fired);

        // A press that starts outside and a press that ends outside fire nothing, so the count
        // stays at 1.
        button.press(new Vector2(200, 10));
        button.release(new Vector2(20, 20));
        button.press(new Vector2(10, 10));
        button.release(new Vector2(200, 10));
        assertEquals(1, fired);
    }

    @Test
    public void aDisabledButtonTakesNoNewPress() {
        // A disabled button takes no press, so the release that follows fires nothing.
        button.setDisabled(true);
        button.press(new Vector2(10, 10));
        button.release(new Vector2(10, 10));
        assertEquals(0, fired);
    }
}
