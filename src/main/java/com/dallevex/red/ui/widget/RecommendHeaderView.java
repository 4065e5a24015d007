/*
 * A horizontally scrolling strip of shortcuts, each of which opens another screen when tapped.
 * Each constructor inflates recyclerview_home_recommend_header into this view. onFinishInflate
 * binds the @OnClick handlers and sets padding. Each handler either opens a page through
 * FlutterRouter by name or starts an activity with the view's context.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.red.R;
import com.dallevex.red.flutter.FlutterRouter;
import com.dallevex.red.ui.home.review.GoodsReviewActivity;
import com.dallevex.red.ui.home.tips.list.TipsListActivity;
import com.dallevex.red.ui.topic.TopicListActivity;
import com.dallevex.red.utils.UiUtil;

public class RecommendHeaderView extends HorizontalScrollView {

    /**
     * Every constructor takes attributes, so creating this view in code needs an AttributeSet
     * argument, which may be null.
     */
    public RecommendHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A HorizontalScrollView accepts only one direct child, so that layout must have exactly
        // one root view.
        inflate(context, R.layout.recyclerview_home_recommend_header, this);
    }

    public RecommendHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.recyclerview_home_recommend_header, this);
    }

    public RecommendHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.recyclerview_home_recommend_header, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Without this bind, none of the click handlers below is attached.
        ButterKnife.bind(this);
        int v = UiUtil.dipToPixels(10.0F);
        // Pads the top and bottom equally with what UiUtil.dipToPixels returns for 10, and leaves
        // the sides at zero.
        setPadding(0, v, 0, v);
        setHorizontalScrollBarEnabled(false);
    }

    @OnClick(R.id.ll_recommend_goods_album)
    public void goodsListClick() {
        FlutterRouter.openPage("GoodsAlbumList");
    }

    @OnClick(R.id.ll_recommend_goods_review)
    public void goodsReviewClick() {
        GoodsReviewActivity.start(getContext());
    }

    @OnClick(R.id.ll_recommend_photographer_list)
    public void photographerListClick() {
        FlutterRouter.openPage("PhotographerList");
    }

    @OnClick(R.id.ll_recommend_tips_list)
    public void tipsListClick() {
        TipsListActivity.start(getContext());
    }

    @OnClick(R.id.ll_recommend_topic_list)
    public void topicListClick() {
        TopicListActivity.start(getContext());
    }
}
