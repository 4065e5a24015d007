/*
 * Adapts the text-span click callback to a single onClick(Context). The clicked text, range and
 * matched element are ignored, a log line is written, and the context given at construction is
 * passed on.
 */
package com.dallevex.red.data.statistics;

import android.content.Context;

import com.dallevex.red.sdk.RedLog;
import com.jaychang.st.Range;

import com.jaychang.st.OnTextClickListener;

public abstract class AspectTextClickListener implements OnTextClickListener {

    public Context mContext;

    public AspectTextClickListener(Context context){
        this.mContext = context;
    }

    public abstract void onClick(Context context);

    @Override
    public void onClicked(CharSequence clickedText, Range range, Object matchedElement) {
        RedLog.d("AspectTextClickListener onClicked");
        onClick(mContext);
    }

}
