/*
 * A guide library component that also accepts its Guide handle and may run an action before it is
 * shown.
 */
package com.dallevex.red.ui.guid;

import com.binioter.guideview.Guide;

import com.binioter.guideview.Component;

public interface RedComponent extends Component {

    void setGuide(Guide guide);

    boolean hasAction();

    void action();
}
