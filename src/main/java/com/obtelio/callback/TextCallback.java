package com.obtelio.callback;

/**
 * Single-method callback that hands back a string id; what the id names is up to the implementer.
 */
public interface TextCallback {
    public void onText(String id);
}
