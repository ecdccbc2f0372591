/*
 * Checks Interpolator's step toward a target and its chained second target, counting onFinished
 * calls in changes.
 */
package com.obtelio.threedtemp.interpolation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InterpolatorTest {

    @Test
    public void approachesByAShareOfTheRestSnapsNearTheTargetThenRunsTheChain() {
        int[] changes = {0};
        Interpolator ramp = new Interpolator(0, 10, 10) {
            @Override public void onFinished() { changes[0]++; }
        }.chainTarget(4, 10);

        // From 0 toward 10, one 0.016 step covers 16 percent of the remaining 10, giving 1.6.
        assertEquals(1.6f, ramp.update(0.016f), 1e-4f);
        while (ramp.update(0.016f) < 10) assertFalse(ramp.isFinished());
        // the second link starts from the first one's target
        assertTrue(ramp.update(0.016f) < 10);
        // Two hundred more steps bring the chained value to exactly 4, so it snaps to the target
        // instead of only nearing it. onFinished ran more than once, once for each link.
        for (int i = 0; i < 200; i++) ramp.update(0.016f);
        assertEquals(4f, ramp.update(0.016f), 0f);
        assertTrue(ramp.isFinished());
        assertTrue(changes[0] > 1);
    }
}
