package com.obtelio.threedtemp.scene.widget.label;

import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.math.h;
import com.obtelio.threedtemp.interpolation.Interpolator;
import com.obtelio.threedtemp.scene.widget.DrawableWidget;

public class TextSlot extends DrawableWidget {
    private Interpolator xRamp;
    private Interpolator yRamp;

    public TextSlot(c sprite, h position, h dimensions) {
        super(sprite, position, dimensions);
        // Both ramps start at rest on the initial position.
        xRamp = new Interpolator(position.d, position.d, 11);
        yRamp = new Interpolator(position.e, position.e, 11);
    }

    public void setTarget(float x, float y) {
        xRamp.setTarget(x);
        // y first heads 15 below the target, then chains to the target over 9. A target of 100
        // goes to 85, then to 100.
        yRamp.setTarget(y - 15).chainTarget(y, 9);
    }

    @Override
    public void afterDraw(float dt) {
        super.afterDraw(dt);
        // The slot moves one step along its ramps every frame, after it has been drawn.
        setPosition(new h(xRamp.update(dt), yRamp.update(dt)));
    }

    public void moveTo(h position) {
        setTarget(position.d, position.e);
    }
}
