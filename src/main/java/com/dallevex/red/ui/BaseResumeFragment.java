/*
 * Calls onFirstVisible on the first onResume only. It clears the inherited mIsFirstVisible flag
 * before the call, so later resumes skip it.
 */
package com.dallevex.red.ui;

import com.dallevex.red.sdk.RedLog;

public abstract class BaseResumeFragment extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();
        RedLog.d("onResume");
        if (mIsFirstVisible) {
            mIsFirstVisible = false;
            RedLog.d("onResume onFirstVisible");
            onFirstVisible();
        }
    }
}
