package com.obtelio.threedtemp.events;

import com.obtelio.callback.TextCallback;

/**
 * BaseScreen's default implementation returns null from getTextEvents, so callers must handle a
 * null group.
 */
public interface ScreenEvents {
    public SceneEvents getSceneEvents();
    public NetEvents getNetEvents();
    public PauseEvents getPauseEvents();
    public TextEvents getTextEvents();
    public void onReset();

    public interface SceneEvents {
        public void onEnter();
        public void onStep(String mode, int action);
        public void onExit();
        public void onTick();
    }

    public interface TextEvents {
        public void onMessage(String text);
        public void onCallback(TextCallback callback);
    }

    public interface NetEvents {
        public void onBegin();
        public void onEvent(String type, long data);
    }

    public interface PauseEvents {
        public void onPause();
        public void onResume();
    }
}
