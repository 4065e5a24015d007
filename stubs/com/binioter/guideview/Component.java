// Stand-in for GuideView (com.binioter.guideview.Component), which no registry serves: the view a
// guide shows beside its highlighted target, and where.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    View getView(LayoutInflater inflater);

    /** One of the ANCHOR_ constants: the side of the target the view goes on. */
    int getAnchor();

    /** One of the FIT_ constants: how the view lines up with the target along that side. */
    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
