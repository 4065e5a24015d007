package com.dallevex.red.ui.widget.bottomNavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bottom navigation bar of MainActivity's layout. Its items and its listener
 * (NavigationItemListener) are set up by MainActivity's hidden body, so the bar holds only the
 * views that its layout gives it.
 */
public class SpaceNavigationView extends LinearLayout {

    public SpaceNavigationView(Context context) {
        super(context);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
