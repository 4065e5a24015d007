/*
 * A shared helper that keeps load-more open after short pages and uses a profile-style placeholder
 * carrying a goods-empty tip as its empty view.
 */
package com.dallevex.red.helper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;

public class LessAdapterHelper extends BaseAdapterHelper {

    /**
     * Sets the short-page flag on every call, so it is true again even after a caller has run
     * allowLessPageSize(false).
     */
    public static LessAdapterHelper getInstance() {
        SingletonHolder.INSTANCE.allowLessPageSize(true);
        return SingletonHolder.INSTANCE;
    }

    private LessAdapterHelper() {
        super();
    }

    private static class SingletonHolder {
        public static final LessAdapterHelper INSTANCE = new LessAdapterHelper();
    }

    /**
     * Inflates a new placeholder on each call and replaces any earlier empty view.
     */
    public LessAdapterHelper applyTo() {
        View view = initEmptyView();
        setEmptyView(view);
        return this;
    }

    /**
     * If the text view is not found, the layout's own text stays.
     */
    private View initEmptyView() {
        Context context = RedApplication.getRedApplication().getApplicationContext();
        View emptyView =  LayoutInflater.from(context).inflate(R.layout.view_empty_profile, null);
        if (emptyView != null){
            AppCompatTextView textView = emptyView.findViewById(R.id.tv_tips_text);
            if (textView != null){
                textView.setText(R.string.tips_goods_result_empty);
            }
        }
        return emptyView;
    }
}
