package com.obtelio.threedtemp.scene.widget.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obtelio.threedtemp.interpolation.Interpolator;
import com.obtelio.threedtemp.scene.widget.DrawableWidget;

public class TextSlot extends DrawableWidget {
    private Interpolator xRamp;
    private Interpolator yRamp;

    public TextSlot(TextureRegion sprite, Vector2 position, Vector2 dimensions) {
        super(sprite, position, dimensions);
        // Both ramps start at rest on the initial position.
        xRamp = new Interpolator(position.x, position.x, 11);
        yRamp = new Interpolator(position.y, position.y, 11);
    }

    public void setTarget(float x, float y) {
        xRamp.setTarget(x);
        // y first heads 15 below the target, then chains to the target at rate 9. A target of 100
        // goes to 85, then to 100.
        yRamp.setTarget(y - 15).chainTarget(y, 9);
    }

    @Override
    public void afterDraw(float dt) {
        super.afterDraw(dt);
        // The slot moves one step along its ramps on each afterDraw, after it has been drawn.
        setPosition(new Vector2(xRamp.update(dt), yRamp.update(dt)));
    }

    public void moveTo(Vector2 position) {
        setTarget(position.x, position.y);
    }
}
