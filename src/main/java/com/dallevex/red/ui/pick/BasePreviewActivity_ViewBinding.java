/*
 * Binds the preview screen's views into fields of the target activity and forwards ViewPager page
 * selections to the target's onPageChanged. The constructor looks up each required view in the
 * source view and keeps the pager and its listener, so unbind can detach the same listener it
 * added. unbind clears the target's view fields, removes that listener and drops its own
 * references. It must run once after construction; a second call throws IllegalStateException.
 */
package com.dallevex.red.ui.pick;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class BasePreviewActivity_ViewBinding<T extends BasePreviewActivity> implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    protected T target;

    private View pagerView;
    private ViewPager.OnPageChangeListener pageListener;

    @UiThread
    public BasePreviewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRootView = Utils.findRequiredView(source, R.id.root, "field 'mRootView'");
        target.mTopContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'mTopContainer'",
                FrameLayout.class);
        target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'mBottomContainer'",
                FrameLayout.class);
        View view;
        // The description names both the field and the method because the lookup failure message
        // has to cover both uses of this one view.
        view = Utils.findRequiredView(source, R.id.pager, "field 'mPager' and method 'onPageChanged'");
        target.mPager = Utils.castView(view, R.id.pager, "field 'mPager'", ViewPager.class);
        pagerView = view;
        // Only onPageSelected does anything, so the target is told once a page becomes selected
        // and not during drags or settling.
        pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                target.onPageChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        ((ViewPager) view).addOnPageChangeListener(pageListener);
        target.mTargetImageView = Utils.findRequiredViewAsType(source, R.id.target_image, "field 'mTargetImageView'",
                ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Bindings can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootView = null;
        target.mTopContainer = null;
        target.mBottomContainer = null;
        target.mPager = null;
        target.mTargetImageView = null;

        ((ViewPager) pagerView).removeOnPageChangeListener(pageListener);
        pageListener = null;
        pagerView = null;

        this.target = null;
    }
}
