/*
 * Receives FlowView events on the thread that built the view; each method defaults to doing
 * nothing.
 */
package com.dallevex.red.flow;

public abstract class FlowViewListener {

    public void onStart() { }

    public enum State {
        PLAYING, PAUSED
    }

    public void onStateChanged(State state) { }

    public void onPositionChanged(long position) { }

    public void onSizeChanged(int width, int height) { }
}
