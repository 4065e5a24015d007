/*
 * Binds the title bar's back icon, share icon and tab layout into fields of LibraryTitleIndicator.
 * It routes both icons' clicks to target.onClick, and unbind clears all of it again. Unbind may
 * run only once after a binding.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.google.android.material.tabs.TabLayout;

/** The view binding that ButterKnife.bind(this) looks up for the goods detail's title bar. */
public class LibraryTitleIndicator_ViewBinding implements Unbinder {
    /**
     * The target and both clickable views are kept so unbind can clear them and remove their
     * listeners.
     */
    public LibraryTitleIndicator target;

    public View backView;

    public View shareView;

    @UiThread
    public LibraryTitleIndicator_ViewBinding(LibraryTitleIndicator target) {
        // With no separate source, the views are looked up inside the target itself.
        this(target, target);
    }

    @UiThread
    public LibraryTitleIndicator_ViewBinding(final LibraryTitleIndicator target, View source) {
        this.target = target;

        // One debounced listener serves both icons, so target.onClick must tell them apart by the
        // view it is given.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        // findRequiredView throws, with a message naming the field, if the layout lacks this id.
        backView = Utils.findRequiredView(source, R.id.iv_library_black_back, "field 'mBlackBackIv' and method 'onClick'");
        target.mBlackBackIv = Utils.castView(backView, R.id.iv_library_black_back, "field 'mBlackBackIv'", AppCompatImageView.class);
        backView.setOnClickListener(click);
        shareView = Utils.findRequiredView(source, R.id.iv_library_share_black, "field 'mShareBlackIv' and method 'onClick'");
        target.mShareBlackIv = Utils.castView(shareView, R.id.iv_library_share_black, "field 'mShareBlackIv'", AppCompatImageView.class);
        shareView.setOnClickListener(click);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LibraryTitleIndicator target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBlackBackIv = null;
        target.mShareBlackIv = null;
        target.mTabLayout = null;

        // The listeners are removed so the views no longer reach the target after unbinding.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
