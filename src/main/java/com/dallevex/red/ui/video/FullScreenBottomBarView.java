/*
 * A bottom bar for the full-screen video screen that keeps all of BottomBarView's behavior and
 * changes only the layout it inflates, through getLayoutRes. The two shorter constructors chain to
 * the three-argument one with null attributes and a zero default style.
 */
package com.dallevex.red.ui.video;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;

import com.dallevex.red.R;
import com.dallevex.red.ui.widget.BottomBarView;

public class FullScreenBottomBarView extends BottomBarView {
    public FullScreenBottomBarView(@NonNull Context context) {
        this(context, null);
    }

    public FullScreenBottomBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenBottomBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.red_fullscreen_bottombar;
    }
}
