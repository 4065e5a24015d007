/*
 * Runs the same step-by-step overlay chain as BaseGuide, with square highlight corners, no stored
 * context, no component actions and no posting delay. Components come from registerComponent in
 * the constructor and views come from addGuidView. Each dismissal shows the next pair.
 */
package com.dallevex.red.ui.guid;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.dallevex.red.RedApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Queue;

public abstract class BaseGuide2 implements IGuide, GuideBuilder.OnVisibilityChangedListener {

    public Context mContext = RedApplication.getContext();
    public Queue<WeakReference<View>> mViewQueue = new ArrayDeque<>();
    public Queue<RedComponent> mComponentQueue = new ArrayDeque<>();

    /**
     * registerComponent runs before subclass field initializers, so it must not rely on subclass
     * fields.
     */
    public BaseGuide2() {
        registerComponent();
    }

    public abstract void registerComponent();

    public void addComponent(RedComponent component) {
        if (null != component) {
            mComponentQueue.add(component);
        }
    }

    public void addGuidView(View view) {
        mViewQueue.add(new WeakReference<>(view));
    }

    @Override
    public void show() {
        showNextGuide(getNextComponent());
    }

    /**
     * The view is polled before the component is checked, so a null component still consumes a
     * view. The post runs showGuideView after the current work on the view's UI thread. A missing
     * or collected view ends the chain, since nothing will be dismissed.
     */
    public void showNextGuide(RedComponent component) {
        WeakReference<View> viewRef = getNextView();
        if (viewRef != null && viewRef.get() != null && component != null) {
            viewRef.get().post(() -> showGuideView(viewRef.get(), component, BaseGuide2.this));
        }
    }

    private void showGuideView(View view, RedComponent component, GuideBuilder.OnVisibilityChangedListener listener) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view)
                .setAlpha(150)
                .setOverlayTarget(false)
                .setOutsideTouchable(false)
                .setHighTargetGraphStyle(0)
                .setHighTargetCorner(0)
                .setHighTargetPadding(0);
        if (null != listener) {
            builder.setOnVisibilityChangedListener(listener);
        }
        builder.addComponent(component);
        Guide guide = builder.createGuide();
        // The component receives its Guide before showing, so its button can dismiss it; the
        // view's context must be an Activity for the cast below.
        component.setGuide(guide);
        if (view != null) {
            guide.show((Activity) view.getContext());
        }
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onDismiss() {
        showNextGuide(getNextComponent());
    }


    public RedComponent getNextComponent() {
        if (mComponentQueue == null || mComponentQueue.isEmpty()) {
            return null;
        }
        return mComponentQueue.poll();
    }

    public WeakReference<View> getNextView() {
        if (mViewQueue == null) {
            return null;
        }
        return mViewQueue.poll();
    }

    /**
     * After clearing, any later dismissal finds no component and stops.
     */
    @Override
    public void clear() {
        if (mViewQueue != null && !mViewQueue.isEmpty()) {
            mViewQueue.clear();
        }
        if (mComponentQueue != null && !mComponentQueue.isEmpty()) {
            mComponentQueue.clear();
        }
    }
}
