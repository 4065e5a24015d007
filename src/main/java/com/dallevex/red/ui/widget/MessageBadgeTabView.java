package com.dallevex.red.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.red.R;
import com.dallevex.red.data.model.MessageCount;
import com.dallevex.red.utils.UiUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;

import q.rorbin.badgeview.QBadgeView;

/**
 * Four-tab header whose tabs and badges share one order: like, comment, new fans, notify at
 * indices 0 to 3. These match ViewPager pages 0 to 3.
 */
public class MessageBadgeTabView extends LinearLayout implements ViewPager.OnPageChangeListener{
    @BindView(R.id.tv_like_tab)
    public AppCompatTextView mLikeTabTv;
    @BindView(R.id.tv_comment_tab)
    public AppCompatTextView mCommentTabTv;
    @BindView(R.id.tv_new_fans_tab)
    public AppCompatTextView mNewFansTabTv;
    @BindView(R.id.tv_notify_tab)
    public AppCompatTextView mNotifyTv;

    public List<AppCompatTextView> mTabViews;

    public ViewPager mViewPager;

    public List<Badge> mBadges;
    /**
     * Index of the tab currently styled as selected. It starts at 0, the same tab the first
     * selection picks.
     */
    public int mLastSelectedIndex;

    public WeakReference<OnPageChangeListener> mOnPageChangeListener;

    public MessageBadgeTabView(Context context) {
        super(context);
        inflate(context, R.layout.view_message_tab_view, this);
    }

    public MessageBadgeTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_message_tab_view, this);
    }

    public MessageBadgeTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_message_tab_view, this);
    }

    public MessageBadgeTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.view_message_tab_view, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first because the tab fields are null until it runs.
        ButterKnife.bind(this);

        mTabViews = new ArrayList<>();
        mTabViews.add(mLikeTabTv);
        mTabViews.add(mCommentTabTv);
        mTabViews.add(mNewFansTabTv);
        mTabViews.add(mNotifyTv);

        // Badges must exist before setSelectedTab, which reaches the tabs through mBadges.
        initBadges();
        setSelectedTab(0);
    }

    private void initBadges() {
        mBadges = new ArrayList<>();
        mBadges.add(new QBadgeView(getContext()).bindTarget(mLikeTabTv));
        mBadges.add(new QBadgeView(getContext()).bindTarget(mCommentTabTv));
        mBadges.add(new QBadgeView(getContext()).bindTarget(mNewFansTabTv));
        mBadges.add(new QBadgeView(getContext()).bindTarget(mNotifyTv));

        for (Badge badge : mBadges) {
            badge.setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.END)
                    .setGravityOffset(1, 0, true)
                    .setBadgePadding(5, true)
                    .setShowShadow(false)
                    .setBadgeBackgroundColor(getContext().getResources().getColor(R.color.color_red))
                    .setBadgeTextColor(getContext().getResources().getColor(R.color.color_white))
                    .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                            badge.setBadgeNumber(0);
                        }
                    });
            // Assumes the target's layout params are FrameLayout.LayoutParams; any other type
            // makes this cast throw.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)mBadges.get(2).getTargetView().getLayoutParams();
            lp.leftMargin = UiUtil.dipToPixels(getContext(), 5);
        }
    }

    private void setBadgeText(int index, int num) {
        String messageNumText = null;
        // Counts above 99 collapse, e.g. 150 shows "99+" while 7 shows "7". Zero or a negative
        // count passes null.
        if (num > 99) {
            messageNumText = "99+";
        } else if(num > 0) {
            messageNumText = String.valueOf(num);
        }

        mBadges.get(index).setBadgeText(messageNumText);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Must run before mLastSelectedIndex changes, since setSelectedTab unstyles the tab at the
        // old index.
        setSelectedTab(position);
        mLastSelectedIndex = position;

        // The listener is held weakly; once it is collected, page changes are no longer reported.
        if (mOnPageChangeListener != null && mOnPageChangeListener.get() != null) {
            mOnPageChangeListener.get().onPageChanged(position);
        }
    }

    /**
     * position must be 0 to 3. The previous tab comes from mLastSelectedIndex, not from this
     * argument.
     */
    private void setSelectedTab(int position) {
        AppCompatTextView lastTab = (AppCompatTextView) mBadges.get(mLastSelectedIndex).getTargetView();
        lastTab.setSelected(false);
        lastTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        AppCompatTextView currentTab = (AppCompatTextView) mBadges.get(position).getTargetView();
        currentTab.setSelected(true);
        currentTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.cv_like_layout, R.id.cv_comment_layout, R.id.cv_fans_layout, R.id.cv_notify_layout})
    public void OnClick(View view) {
        // Clicks do nothing until setupWithViewPager has been called.
        if (mViewPager == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.cv_like_layout:
                // When the page actually changes, ViewPager calls onPageSelected through the
                // registered listener, which restyles the tabs.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.cv_comment_layout:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.cv_fans_layout:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.cv_notify_layout:
                mViewPager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    public void setLikeBadgeNum(int num) {
        setBadgeText(0, num);
    }

    public void setCommentBadgeNum(int num) {
        setBadgeText(1, num);
    }

    public void setNewFansBadgeNum(int num) {
        setBadgeText(2, num);
    }

    public void setNotifyBadgeNum(int num) {
        setBadgeText(3, num);
    }
    
    /**
     * Only a weak reference is kept, so the caller must hold the listener itself.
     */
    public void setOnPagerChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = new WeakReference<>(listener);
    }

    public void setTabNames(List<String> names, int type) {
        // More than four names throws; fewer leave the remaining tab texts unchanged.
        for (int i = 0; i < names.size(); i++) {
            mTabViews.get(i).setText(names.get(i));
        }
        // type 1 keeps only the first two tabs
        if (type == 1) {
            // Both children are fetched before either is removed, because removing index 2 shifts
            // the later child down.
            View fansLayout = getChildAt(2);
            View notifyLayout = getChildAt(3);
            removeView(fansLayout);
            removeView(notifyLayout);
        }
    }

    /**
     * Type codes 2, 4, 6 and 8 select like, comment, fans and notify; other codes are ignored.
     */
    public void clearBadges(int type) {
        switch (type) {
            case 2:
                setLikeBadgeNum(0);
                break;
            case 4:
                setCommentBadgeNum(0);
                break;
            case 6:
                setNewFansBadgeNum(0);
                break;
            case 8:
                setNotifyBadgeNum(0);
                break;
            default:
                break;
        }
    }

    public void clearAllBadge(){
        for(Badge badge : mBadges){
            badge.hide(true);
        }
    }

    /**
     * Uses the same type codes as clearBadges. Unknown types are skipped, and a repeated type ends
     * with its last count. Tabs absent from the list keep their current badge, and an empty list
     * changes nothing.
     */
    public void updateBadges(List<MessageCount> messageCounts) {
        for (MessageCount messageCount : messageCounts) {
            switch (messageCount.getType()) {
                case 2:
                    setLikeBadgeNum(messageCount.getCount());
                    break;
                case 4:
                    setCommentBadgeNum(messageCount.getCount());
                    break;
                case 6:
                    setNewFansBadgeNum(messageCount.getCount());
                    break;
                case 8:
                    setNotifyBadgeNum(messageCount.getCount());
                    break;
                default:
                    break;
            }
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Registers this view so page changes restyle the tabs and reach the listener.
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
    }

    public interface OnPageChangeListener {
        void onPageChanged(int currentPage);
    }
}
