/*
 * Drives two LifecycleRegistry objects from a platform Fragment's callbacks: one for the fragment,
 * made with it, and one for its view, made in onViewCreated and dropped in onDestroyView. On the
 * way up the fragment's registry moves first and the view's follows. On the way down the view's
 * moves first, so view observers stop before the fragment's. The null checks skip view events
 * whenever no view registry exists.
 */
package com.dallevex.hybrid.flutter.core;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A platform fragment with an androidx Lifecycle for itself and one for its view.
 */
public abstract class BaseLifecycleFragment extends Fragment implements LifecycleOwner {

    public final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);
    public LifecycleRegistry mViewLifecycle;
    /** The view's owner; held here, since a LifecycleRegistry keeps its owner only weakly. */
    private LifecycleOwner mViewLifecycleOwner;

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    /**
     * The view's life cycle, from onViewCreated to onDestroyView; null outside it.
     */
    @Nullable
    public Lifecycle getViewLifecycle() {
        return mViewLifecycle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Upward events are sent after super's callback, while pause, stop and destroy events go
        // out before super's.
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lambda reads mViewLifecycle when asked, so after onDestroyView it returns null;
        // keeping it in a field holds it, since the registry refers to its owner only weakly.
        mViewLifecycleOwner = () -> mViewLifecycle;
        mViewLifecycle = new LifecycleRegistry(mViewLifecycleOwner);
        mViewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (mViewLifecycle != null) {
            mViewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (mViewLifecycle != null) {
            mViewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public void onPause() {
        if (mViewLifecycle != null) {
            mViewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mViewLifecycle != null) {
            mViewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (mViewLifecycle != null) {
            mViewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            // After this, getViewLifecycle returns null until the next onViewCreated builds a
            // fresh registry for the new view.
            mViewLifecycle = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
