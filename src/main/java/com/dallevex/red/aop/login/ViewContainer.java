/*
 * Keeps a static list of four widget classes (like, comment like, follow and goods subscribe
 * buttons) and answers whether a view is exactly one of them. The list is filled when the
 * singleton is first created. clear empties it and sets it to null, after which isContainsView
 * returns false for every view.
 */
package com.dallevex.red.aop.login;

import android.view.View;

import com.dallevex.red.ui.widget.CommentLikeButton;
import com.dallevex.red.ui.widget.FollowButton;
import com.dallevex.red.ui.widget.GoodsSubscribeButton;
import com.dallevex.red.ui.widget.LikeButton;

import java.util.ArrayList;
import java.util.List;

public class ViewContainer {
    /**
     * Static and mutable; the private constructor appends to it, and the singleton holder limits
     * that to a single fill.
     */
    public static List<Class> VIEW_LIST = new ArrayList<>();

    public static ViewContainer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static final ViewContainer INSTANCE = new ViewContainer();
    }

    private ViewContainer() {
        init();
    }

    private void init() {
        VIEW_LIST.add(LikeButton.class);
        VIEW_LIST.add(CommentLikeButton.class);
        VIEW_LIST.add(FollowButton.class);
        VIEW_LIST.add(GoodsSubscribeButton.class);
    }

    public void clear() {
        if (VIEW_LIST != null) {
            VIEW_LIST.clear();
            VIEW_LIST = null;
        }
    }

    public boolean isContainsView(View view) {
        if (view != null && VIEW_LIST != null) {
            // contains compares Class objects by equality, so only the exact runtime class
            // matches; a subclass of LikeButton is not counted.
            return VIEW_LIST.contains(view.getClass());
        }
        return false;
    }
}
