/*
 * Fades RGB from one color to another by running one Interpolator per channel, all at the same
 * speed. Each interpolate call advances all three channels by delta.
 */
package com.obtelio.threedtemp.interpolation;

import com.badlogic.gdx.graphics.Color;

public class ColorInterpolator {

    private Interpolator redCurve;
    private Interpolator greenCurve;
    private Interpolator blueCurve;

    private Color currentColor;
    private Color startColor;
    private Color endColor;

    public ColorInterpolator(Color startColor, Color endColor, float speed) {
        this.startColor = startColor;
        this.endColor = endColor;

        this.redCurve = new Interpolator(startColor.r, endColor.r, speed);
        this.greenCurve = new Interpolator(startColor.g, endColor.g, speed);
        this.blueCurve = new Interpolator(startColor.b, endColor.b, speed);

        this.currentColor = new Color();
    }

    public Color interpolate(float delta) {
        // Alpha is fixed at 1, and the same Color object is returned on every call, so a caller
        // that keeps it sees later changes.
        currentColor.set(redCurve.update(delta), greenCurve.update(delta), blueCurve.update(delta), 1);
        return currentColor;
    }
}
