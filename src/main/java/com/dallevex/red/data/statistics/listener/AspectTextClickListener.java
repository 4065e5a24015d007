/*
 * Adapts an OnTextClickListener to a simpler callback. When the text span is clicked, the view,
 * context and text captured at construction are passed to the subclass's onClick, and the clicked
 * text, range and data are ignored.
 */
package com.dallevex.red.data.statistics.listener;

import android.content.Context;
import android.view.View;

import com.dallevex.red.sdk.RedLog;
import com.jaychang.st.Range;

import com.jaychang.st.OnTextClickListener;

public abstract class AspectTextClickListener implements OnTextClickListener {

    public Context mContext;

    public String mText;

    public View mView;

    public AspectTextClickListener(View view,Context context, String text) {
        mContext = context;
        mText = text;
        mView = view;
    }

    @Override
    public void onClicked(CharSequence text, Range range, Object data) {
        RedLog.d("AspectTextClickListener onClicked");
        // Uses the fields, not the arguments, so the text set at construction is passed on even if
        // the clicked span differs.
        onClick(mView,mContext, mText);
    }

    public abstract void onClick(View view, Context context, String text);

}
