/*
 * Adapts the text-click callback of OnTextClickListener to a simpler onClick that receives the
 * view, context and string fixed at construction.
 */
package com.dallevex.red.aop.statistics.listener;

import android.content.Context;
import android.view.View;

import com.dallevex.red.sdk.RedLog;
import com.jaychang.st.Range;

import com.jaychang.st.OnTextClickListener;

public abstract class AspectTextClickListener implements OnTextClickListener {
    public Context mContext = null;
    public String mText = null;
    public View mView = null;


    public AspectTextClickListener(View view,Context context, String str) {
        mContext = context;
        mText = str;
        mView = view;
    }

    @Override
    public void onClicked(CharSequence text, Range range, Object extra) {

        RedLog.d("AspectTextClickListener onClicked");

        // The clicked text, range and extra are dropped, so subclasses only ever see the three
        // constructor values.
        onClick(mView, mContext, mText);
    }


    public abstract void onClick(View view, Context context, String str);
}
