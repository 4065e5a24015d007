/*
 * Shows a chain of highlight overlays one step at a time. It pairs queued components with queued
 * target views in insertion order. Subclasses fill the component queue in registerComponent, which
 * every constructor calls. Views come from the constructors or from addGuidView. show() starts the
 * first step, and because the guide registers itself as the visibility listener, each dismissal
 * calls onDismiss to show the next pair until a queue runs out.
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

public abstract class BaseGuide implements IGuide, GuideBuilder.OnVisibilityChangedListener {

    public WeakReference<Context> mContextRef;
    public Queue<WeakReference<View>> mViewQueue = new ArrayDeque<>();
    public Queue<RedComponent> mComponentQueue = new ArrayDeque<>();

    /**
     * registerComponent runs before subclass field initializers and constructor bodies, so it must
     * not depend on them. This no-argument form leaves mContextRef null.
     */
    public BaseGuide() {
        registerComponent();
    }

    // 待添加蒙层的 View
    public BaseGuide(Context context, View view) {
        mContextRef = new WeakReference<>(context);
        mViewQueue.add(new WeakReference<>(view));
        registerComponent();
    }

    public BaseGuide(Context context, View first, View second) {
        mContextRef = new WeakReference<>(context);
        mViewQueue.add(new WeakReference<>(first));
        mViewQueue.add(new WeakReference<>(second));
        registerComponent();
    }

    public BaseGuide(Context context, View first, View second, View third) {
        mContextRef = new WeakReference<>(context);
        mViewQueue.add(new WeakReference<>(first));
        mViewQueue.add(new WeakReference<>(second));
        mViewQueue.add(new WeakReference<>(third));
        registerComponent();
    }

    public abstract void registerComponent();

    /**
     * Field initializers run before any constructor body regardless of where they are declared, so
     * this is already set when registerComponent is called.
     */
    public Context mContext = RedApplication.getRedApplication();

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
     * The component has already been taken from its queue. If no view remains or the view was
     * collected, nothing is shown, no dismissal follows, and the chain stops. Example: components
     * A and B with views V1 and V2 show A on V1, then B on V2, and the third poll returns null and
     * ends the chain.
     */
    public void showNextGuide(RedComponent component) {
        if (component != null) {
            long delay = 0L;
            // A step with an action runs it first and its overlay is posted 100 ms later;
            // otherwise the overlay is posted with no delay on the view's message queue.
            if (component.hasAction()) {
                component.action();
                delay = 100;
            }
            WeakReference<View> viewRef = getNextView();
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().postDelayed(() -> showGuideView(viewRef.get(), component, BaseGuide.this), delay);
            }
        }
    }

    /**
     * The view's context must be an Activity, because it is cast to one to show the guide.
     */
    private void showGuideView(View view, RedComponent component, GuideBuilder.OnVisibilityChangedListener listener) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view)
                .setAlpha(150)
                .setOverlayTarget(false)
                .setOutsideTouchable(false)
                .setHighTargetGraphStyle(0)
                .setHighTargetCorner(10)
                .setHighTargetPadding(0);
        if (null != listener) {
            builder.setOnVisibilityChangedListener(listener);
        }
        builder.addComponent(component);
        Guide guide = builder.createGuide();
        // The component receives its Guide before showing, so its own button can dismiss the
        // overlay.
        component.setGuide(guide);
        if (view != null) {
            guide.show((Activity) view.getContext());
        }
    }

    @Override
    public void onShown() {

    }

    /**
     * Each dismissal drives the next step, because this guide was passed as the overlay's
     * visibility listener.
     */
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
     * Once both queues are emptied, the next getNextComponent returns null, so any later dismissal
     * ends the chain.
     */
    @Override
    public void clear() {
        if (mContextRef != null && mContextRef.get() != null) {
            mContextRef.clear();
        }
        if (mViewQueue != null && !mViewQueue.isEmpty()) {
            mViewQueue.clear();
        }
        if (mComponentQueue != null && !mComponentQueue.isEmpty()) {
            mComponentQueue.clear();
        }
    }

    private boolean contextExists() {
        return null != mContextRef && mContextRef.get() != null;
    }
}
