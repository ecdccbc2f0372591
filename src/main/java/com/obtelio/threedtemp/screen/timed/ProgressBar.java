/*
 * Horizontal bar widget whose drawn width tracks a percentage set through setValue. It stretches a
 * dot texture from the world's left edge at y -200 with a height of 15.
 */
package com.obtelio.threedtemp.screen.timed;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obtelio.threedtemp.Assets;
import com.obtelio.threedtemp.config.GameConfig;
import com.obtelio.threedtemp.interpolation.Interpolator;
import com.obtelio.threedtemp.scene.widget.DrawableWidget;

public class ProgressBar extends DrawableWidget {

    private float progress = 0;
    private Interpolator progressTween;

    public ProgressBar() {
        super(new TextureRegion(Assets.dotTexture), new Vector2(-GameConfig.worldWidth / 2, -200), new Vector2(0, 15));
        progressTween = new Interpolator(0, 0, 10);
    }

    public void setValue(float percent) {
        this.progress = percent;
        progressTween.setTarget(percent);
    }

    @Override
    public void draw(SpriteBatch spriteBatch, float dt) {
        // Bar width is the progress percentage of the world width
        float width = GameConfig.worldWidth * progress / 100;
        // With a world width of 800, a value of 50 gives 400, and 100 fills the whole world width.
        getBounds().width = width;

        // The width is set before the superclass draws, so the bar uses this frame's value.
        super.draw(spriteBatch, dt);
    }
}
