/*
 * A shared helper that builds empty and error placeholders for named pages. Each page gets its own
 * image and tip text, and the chosen view is stored as this instance's empty or error view for
 * later updates. Every build inflates a new EmptyView from the application context.
 */
package com.dallevex.red.helper.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.IntDef;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.ui.widget.EmptyView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RedAdapterHelper extends BaseAdapterHelper {

    /**
     * Source retention means Page values are only lint-checked at the applyEmptyTo and
     * applyErrorTo call sites.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Page.SEARCH, Page.RELATION, Page.MESSAGE, Page.GOODS, Page.POST_DETAIL, Page.TOPIC, Page.GOODS_RESULT})
    public @interface Page {
        int SEARCH = 0;
        int RELATION = 1;
        int MESSAGE = 2;
        int GOODS = 3;
        int POST_DETAIL = 4;
        int TOPIC = 5;
        int GOODS_RESULT = 6;
    }


    /**
     * TOPIC and any unknown value fall through to the message placeholder; GOODS_RESULT shares
     * that image but uses its own text.
     */
    private EmptyView getEmptyViewByPage(int page) {
        Context context = RedApplication.getRedApplication().getApplicationContext();

        EmptyView emptyView =  (EmptyView) LayoutInflater.from(context)
                .inflate(R.layout.view_empty_inflate, null);
        switch (page) {
            case Page.SEARCH:
                emptyView.init(R.drawable.bg_placeholder_search_empty,R.string.tips_search_empty);
                return emptyView;
            case Page.RELATION:
                emptyView.init(R.drawable.bg_placeholder_post_empty,R.string.tips_relation_empty);
                return emptyView;
            case Page.MESSAGE:
                emptyView.init(R.drawable.bg_placeholder_message_empty,R.string.tips_message_empty);
                return emptyView;
            case Page.GOODS:
                emptyView.init(R.drawable.bg_placeholder_goods_empty,R.string.tips_publish_search_goods_empty);
                return emptyView;
            case Page.POST_DETAIL:
                emptyView.init(R.drawable.bg_placeholder_goods_empty,R.string.tips_post_detail_empty);
                return emptyView;
            case Page.GOODS_RESULT:
                emptyView.init(R.drawable.bg_placeholder_message_empty,R.string.tips_goods_result_empty);
                return emptyView;
            default:
                emptyView.init(R.drawable.bg_placeholder_message_empty,R.string.tips_message_empty);
                return emptyView;
        }
    }

    /**
     * Only POST_DETAIL gets an image and text; any other page returns the layout without calling
     * init.
     */
    private EmptyView getErrorViewByPage(int page) {
        Context context = RedApplication.getRedApplication().getApplicationContext();

        EmptyView emptyView =  (EmptyView) LayoutInflater.from(context)
                .inflate(R.layout.view_empty_inflate, null);
        switch (page) {
            case Page.POST_DETAIL:
                emptyView.init(R.drawable.bg_placeholder_goods_empty,R.string.tips_post_detail_empty);
                return emptyView;
            default:
                return emptyView;
        }
    }

    public static RedAdapterHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RedAdapterHelper() {
        super();
    }

    private static class SingletonHolder {
        public static final RedAdapterHelper INSTANCE = new RedAdapterHelper();
    }

    /**
     * Replaces the stored empty view, so later failures and empty refreshes on this shared
     * instance show this page's placeholder.
     */
    public RedAdapterHelper applyEmptyTo(@Page int page) {
        setEmptyView(getEmptyViewByPage(page));
        return this;
    }

    /**
     * Replaces the stored error view; once set, updateFailure shows it instead of the default
     * view, and no toast is shown.
     */
    public RedAdapterHelper applyErrorTo(@Page int page) {
        setErrorView(getErrorViewByPage(page));
        return this;
    }

}
