/*
 * Bottom navigation bar of four text tabs, each with an icon above its label, that highlights one
 * tab at a time. Every constructor inflates the bar's layout into this view. When inflation
 * finishes, ButterKnife binds the tab views and click handlers, and the home tab is selected. Each
 * click, like an external selectTab call, first notifies the registered listener and then repaints
 * all four tabs.
 */
package com.dallevex.red.ui.widget.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.red.R;
import com.dallevex.red.sdk.RedLog;

/**
 * 自定义底部导航栏
 */
public class NavigationBar extends LinearLayout {

    @BindView(R.id.tv_home)
    public TextView mHomeTv;

    @BindView(R.id.tv_library)
    public TextView mLibraryTv;

    @BindView(R.id.tv_msg)
    public TextView mMsgTv;

    @BindView(R.id.tv_me)
    public TextView mMeTv;

    public OnTabSelectedListener mListener;

    /**
     * Tab identifiers accepted by selectTab and reported to OnTabSelectedListener; selectTab
     * matches on these exact strings.
     */
    public final static String TAB_HOME = "tab_home";
    public final static String TAB_LIBRARY = "tab_library";
    public final static String TAB_MESSAGE = "tab_message";
    public final static String TAB_PROFILE = "tab_profile";

    public NavigationBar(Context context) {
        super(context);
        // The layout's children are added under this LinearLayout and stacked vertically.
        inflate(context, R.layout.view_navigation_bar, this);
        setOrientation(VERTICAL);
    }

    public NavigationBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_navigation_bar, this);
        setOrientation(VERTICAL);
    }

    public NavigationBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_navigation_bar, this);
        setOrientation(VERTICAL);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.view_navigation_bar, this);
        setOrientation(VERTICAL);
    }

    /**
     * Called from onFinishInflate; a listener registered later through setOnTabSelectedListener is
     * not told of this initial home selection.
     */
    private void init() {

        selectTab(TAB_HOME);
    }

    private void setTabSelectedStatus(TextView tab, int id, boolean isSelected) {
        // Only the top drawable is set, which places the icon above the label; id must be a
        // drawable resource, and isSelected picks the text color resource.
        tab.setCompoundDrawablesWithIntrinsicBounds(0, id, 0, 0);
        tab.setTextColor(getResources().getColor(isSelected ?
                R.color.color_bottom_text_pressed :
                R.color.color_bottom_text_normal));
    }

    private void setUnSelectedTabs() {
        setTabSelectedStatus(mHomeTv, R.drawable.ic_navi_home_normal, false);
        setTabSelectedStatus(mLibraryTv, R.drawable.ic_navi_library_normal, false);
        setTabSelectedStatus(mMsgTv, R.drawable.ic_navi_msg_normal, false);
        setTabSelectedStatus(mMeTv, R.drawable.ic_navi_me_normal, false);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The @BindView fields are null until this bind runs, so init and its selectTab call must
        // come after it.
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.tv_home)
    public void homeClick() {
        RedLog.d("bottombar/click/home");
        selectTab(TAB_HOME);
    }

    @OnClick(R.id.tv_library)
    public void libraryClick() {
        RedLog.d("bottombar/click/library");
        selectTab(TAB_LIBRARY);
    }

    @OnClick(R.id.tv_msg)
    public void msgClick() {
        RedLog.d("bottombar/click/msg");
        selectTab(TAB_MESSAGE);
    }

    @OnClick(R.id.tv_me)
    public void meClick() {
        RedLog.d("bottombar/click/me");
        selectTab(TAB_PROFILE);
    }

    public void selectTab(String tabName) {
        // The listener is told before the tabs are repainted, and it is told even when the same
        // tab is already selected.
        if (mListener != null) {
            mListener.onTabSelected(tabName);
        }

        // Clearing all four tabs first leaves only one highlighted; an unknown name falls to
        // default and leaves none selected, while a null name makes the String switch throw
        // NullPointerException.
        setUnSelectedTabs();
        switch (tabName) {
            case TAB_HOME:
                setTabSelectedStatus(mHomeTv, R.drawable.ic_navi_home_pressed, true);
                break;
            case TAB_LIBRARY:
                setTabSelectedStatus(mLibraryTv, R.drawable.ic_navi_library_pressed, true);
                break;
            case TAB_MESSAGE:
                setTabSelectedStatus(mMsgTv, R.drawable.ic_navi_msg_pressed, true);
                break;
            case TAB_PROFILE:
                setTabSelectedStatus(mMeTv, R.drawable.ic_navi_me_pressed, true);
                break;
            default:
                break;
        }
    }

    /**
     * Callback that receives one of the TAB_ constants whenever selectTab runs, whether from a
     * click or a direct call.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(String tabName);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }
}
