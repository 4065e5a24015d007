/*
 * A title bar for the library detail screen with back and share buttons and a TabLayout whose tabs
 * scroll a RecyclerView to sections. bindData must run before any tab selection, because
 * onTabSelected and jump use mFragment, mRecyclerView and mAdapter. It assumes the host context is
 * a LibraryDetailActivity and that the list uses a LibraryDetailAdapter and a
 * GoodsStaggeredLayoutManager. initAlpha hides the controls and changeImageAlpha fades them back
 * in, enabling tab clicks only near full opacity.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dallevex.red.R;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.adapter.LibraryDetailAdapter;
import com.dallevex.red.ui.library.detail.LibraryDetailActivity;
import com.dallevex.red.ui.library.detail.LibraryDetailFragment;
import com.dallevex.red.ui.library.share.GoodsShareActivity;
import com.dallevex.red.ui.widget.layoutmanager.GoodsStaggeredLayoutManager;
import com.dallevex.red.utils.UiUtil;

import java.util.List;

public class LibraryTitleIndicator extends RelativeLayout implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.iv_library_black_back)
    public AppCompatImageView mBlackBackIv;

    @BindView(R.id.iv_library_share_black)
    public AppCompatImageView mShareBlackIv;

    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;

    public RecyclerView mRecyclerView;

    public LibraryDetailAdapter mAdapter;

    public RedGoods mRedGoods;

    public LibraryDetailFragment mFragment;

    /**
     * Inflates no layout, so the bound views would be absent when built this way.
     */
    public LibraryTitleIndicator(Context context) {
        super(context);
    }

    public LibraryTitleIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        RelativeLayout.inflate(context, R.layout.view_library_detail_title, this);
    }

    public LibraryTitleIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RelativeLayout.inflate(context, R.layout.view_library_detail_title, this);
    }

    public LibraryTitleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        RelativeLayout.inflate(context, R.layout.view_library_detail_title, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Deferred with post so it runs after the view is added to a parent and getLayoutParams is
        // no longer null; width and height are changed on the existing params object.
        post(() -> {

            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = getResources().getDimensionPixelSize(R.dimen.title_height);

            int padding = UiUtil.dipToPixels(15);
            setPadding(padding, 0, padding, 0);



            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(getResources().getColor(R.color.color_transparent));
        });
        // The listener is added once here, so every tab selection goes through onTabSelected.
        mTabLayout.addOnTabSelectedListener(this);
    }

    public void bindData(RecyclerView recyclerView, RedGoods redGoods){
        this.mRedGoods = redGoods;
        this.mRecyclerView = recyclerView;
        // Casts throw ClassCastException unless the context is a LibraryDetailActivity, its
        // fragment a LibraryDetailFragment and the adapter a LibraryDetailAdapter.
        mFragment = (LibraryDetailFragment) ((LibraryDetailActivity)getContext()).getFragment();
        this.mAdapter = (LibraryDetailAdapter) recyclerView.getAdapter();
    }

    @OnClick({R.id.iv_library_black_back, R.id.iv_library_share_black})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_library_black_back:
                ((LibraryDetailActivity)getContext()).finish();
                break;

            case R.id.iv_library_share_black:
                openShare();
                break;
            default:
                break;
        }
    }

    /**
     * Makes the back, share and tab controls fully transparent; their click handling is left as it
     * was.
     */
    public void initAlpha(){
        mBlackBackIv.setAlpha(0f);
        mShareBlackIv.setAlpha(0f);
        mTabLayout.setAlpha(0f);
    }

    public void changeImageAlpha(float alpha){
        mBlackBackIv.setAlpha(alpha);
        mShareBlackIv.setAlpha(alpha);
        mTabLayout.setAlpha(alpha);

        // Treats the TabLayout's first child as the LinearLayout holding the tab views; each tab
        // is clickable only at alpha >= 0.99, so 0.5 disables it and 1.0 enables it.
        LinearLayout tabStrip = (LinearLayout) mTabLayout.getChildAt(0);
        if (tabStrip != null){
            int count = tabStrip.getChildCount();
            for (int i = 0; i < count; i++) {
                View tabView = tabStrip.getChildAt(i);
                if (tabView != null){
                    RedLog.d("alpha:"+alpha+", alpha >= 0.99:" + (alpha >= 0.99));
                    tabView.setClickable(alpha >= 0.99);
                }
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 expands the fragment and scrolls to the top, positions 1 to 3 jump to the
        // first item of the album, image title and post title types, and any other position does
        // nothing. Tapping the already selected tab goes to onTabReselected instead, which does
        // nothing.
        int position = tab.getPosition();
        switch (position){
            case 0:
                mFragment.expanded();
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case 1:
                jump(RedPost.ItemType.TYPE_LIBRARY_DETAIL_GOODS_ALBUM);
                break;
            case 2:
                jump(RedPost.ItemType.TYPE_LIBRARY_DETAIL_IMAGE_TITLE);
                break;
            case 3:
                jump(RedPost.ItemType.TYPE_LIBRARY_DETAIL_POST_TITLE);
                break;
            default:
                break;
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    // Scrolls to the first adapter item of the given item type.
    private void jump(int type) {
        // -1 marks "not found"; the linear search stops at the first match, and a missing type
        // leaves the list where it is.
        int index = -1;
        List<RedPost> items = mAdapter.getData();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            if(items.get(i).getItemType() == type){
                index = i;
                break;
            }
        }
        if (index < 0) return;

        GoodsStaggeredLayoutManager layoutManager = (GoodsStaggeredLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager != null){
            // The upward smooth scroll by the status bar plus title height starts first, then
            // scrollToPositionWithOffset jumps the matched item to the top with zero offset.
            int yDelt = UiUtil.getStatusBarHeight(getContext()) + getResources().getDimensionPixelSize(R.dimen.title_height);
            mRecyclerView.smoothScrollBy(0, -yDelt);
            layoutManager.scrollToPositionWithOffset(index, 0);
        }
    }

    private void openShare() {
        // Returns until bindData has supplied goods; otherwise it opens the share screen and
        // replaces the transition animations, which needs an AppCompatActivity context.
        if (getContext() == null || mRedGoods == null) return;
        GoodsShareActivity.start(getContext(), mRedGoods);
        ((AppCompatActivity)getContext()).overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_silent);
    }
}
