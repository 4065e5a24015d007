package com.dallevex.red.ui.guid;

import com.binioter.guideview.Guide;

import h.e.a.c_2;

public interface RedComponent extends c_2 {

    /**
     * Called with the built guide just before it is shown.
     */
    void setGuide(Guide guide);

    boolean hasAction();

    void action();
}
