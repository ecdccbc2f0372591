package com.obtelio.threedtemp;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test-only Robolectric shadow: skips libGDX's EGL probe (Robolectric has no EGL). */
@Implements(AndroidGraphics.class)
public class ShadowGdxAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
