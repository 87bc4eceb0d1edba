/*
 * Base class holding a load-more state that starts at NORMAL; subclasses change it and callers can
 * only read it.
 */
package com.garsalor.playvideo.common.view.loader;

public abstract class LoadMoreAttacher {

    public static enum State {
        NORMAL,
        LOADING
    }

    protected State state = State.NORMAL;

    public final State getState() {
        return state;
    }
}
