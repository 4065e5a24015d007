package com.dallevex.red.aop.login.action;

import com.dallevex.red.ui.home.follow.FollowTabFragment;

import java.lang.ref.WeakReference;

/**
 * After login, leaves guest mode on the follow tab and retries its request, but only while the
 * fragment is alive.
 */
public class FollowTabAction implements Action {
    public WeakReference<FollowTabFragment> mFragmentRef;

    public FollowTabAction(FollowTabFragment fragment) {
        mFragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void action() {
        if (mFragmentRef != null && mFragmentRef.get() != null) {
            mFragmentRef.get().setGuestMode(false);
            mFragmentRef.get().retryRequest();
        }
    }

    @Override
    public void clear() {
        // Only the referent is cleared; mFragmentRef itself stays non-null.
        if (mFragmentRef != null && mFragmentRef.get() != null) {
            mFragmentRef.clear();
        }
    }
}
