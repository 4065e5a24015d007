/*
 * Shows a user profile screen, either the signed-in user's own profile inside HomeActivity or
 * another user's profile inside ProfileActivity, with a header, a toolbar that fades in as the app
 * bar collapses, pull-to-refresh and a ViewPager of content tabs. Profile data arrives through
 * presenter callbacks and goes through initProfileData. The first time, that method builds the tab
 * list; on later calls it only updates the tab counts. Lists for each relate type are requested
 * with the current page index, and each result is routed to its tab by getUpdateDataListener.
 * EventBus events either start a request directly or set mNeedRefresh, and that flag is consumed
 * on the next onVisible or onResume.
 */
package com.dallevex.red.ui.profile;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.local.SharedPrefUtil;
import com.dallevex.red.data.model.MyProfileResponse;
import com.dallevex.red.data.model.SaleTypeAndPhase;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.model.UserCounter;
import com.dallevex.red.data.model.UserProfile;
import com.dallevex.red.event.AttendanceEvent;
import com.dallevex.red.event.ProfileLoadMoreEvent;
import com.dallevex.red.event.ProfileTabChangeEvent;
import com.dallevex.red.event.PublishPostEvent;
import com.dallevex.red.event.RefreshPostEvent;
import com.dallevex.red.event.RefreshProfileEvent;
import com.dallevex.red.flutter.FlutterRouter;
import com.dallevex.red.model.RedRelatedResource;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.settings.SettingActivity;
import com.dallevex.red.ui.widget.AppBarHelper;
import com.dallevex.red.ui.widget.EmptyView;
import com.dallevex.red.ui.widget.GoodsFilterView;
import com.dallevex.red.ui.widget.ProfileHeaderView;
import com.dallevex.red.ui.widget.VerticalSwipeRefreshLayout;
import com.dallevex.red.utils.RequestUtils;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UiUtil;
import com.dallevex.red.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the MVP view for ProfileContract, the refresh and app-bar offset listener, the click
 * handler for the stub-inflated toolbar buttons, and the listener for the goods tab indicator.
 */
public class ProfileFragment extends BaseFragment implements ProfileContract.View, SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener, View.OnClickListener, GoodsFilterView.OnGoodsFilterListener {
    @BindView(R.id.profile_root_view)
    public FrameLayout mRootView;
    @BindView(R.id.swipe_refresh)
    public VerticalSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.real_toolbar)
    public FrameLayout mRealToolbar;
    @BindView(R.id.placeholder_toolbar)
    public Toolbar mPlaceHolderToolbar;
    @BindView(R.id.header_view)
    public ProfileHeaderView mHeaderView;
    @BindView(R.id.goods_filter_view)
    public GoodsFilterView mGoodsIndicatorView;
    @BindView(R.id.appbar_layout)
    public AppBarLayout mAppbarLayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R.id.toolbar_title)
    public AppCompatTextView mTitleTv;
    /**
     * Assigned only in setPresenter, and every network or local data request in this class goes
     * through it.
     */
    public ProfileContract.Presenter mProfilePresenter;
    /**
     * Updated from onPageSelected; onRefresh reads it to decide whether the visible tab is a goods
     * tab or a related-resource tab.
     */
    public int currentTab;
    /**
     * Comes from handlerIntent or the saved bundle, and is later overwritten by the loaded
     * profile's udbId and by RefreshProfileEvent ids.
     */
    public long mUid;
    public List<Fragment> mFragmentList;
    public int mRelateType;
    /**
     * Zero means a first page, so getMyRelatedSuccess tells the tab to replace its data rather
     * than append to it.
     */
    public int mPageIndex;
    public ViewGroup mSettingLayout;
    /**
     * Set from RefreshProfileEvent; the next non-null profile response reruns initView before
     * binding.
     */
    public boolean mResetLayout;
    /**
     * Deferred refresh flag, cleared and acted on in onVisible, or in onResume once the
     * first-visible pass is over.
     */
    public boolean mNeedRefresh;
    public UserCounter mUserCounter;
    public UserProfile mUserProfile;
    public boolean mIsSaleUser;
    /**
     * Kept and saved in the instance state so onFirstVisible can rebind the header without a new
     * request.
     */
    public MyProfileResponse mMyProfileResponse;


    public ProfileFragment() {
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_profile;
    }

    /**
     * Only a HomeActivity host asks the base class to skip the EventBus unregistration.
     */
    @Override
    public boolean skipUnRegisterEventBus() {
        Activity activity = getActivity();
        return activity instanceof HomeActivity;
    }

    @Override
    public void onFirstVisible() {
        // A response restored from the saved bundle is reused; otherwise the profile is loaded
        // now.
        if (mMyProfileResponse != null) {
            initProfileData(mMyProfileResponse);
        } else {
            getUserProfile();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears stored pagination ids first, so the tabs built below start from the first page.
        RequestUtils.clearProfileAllLastId();
        new ProfilePresenter(this);
        // handlerIntent runs before restoredData, so a uid saved in the bundle replaces the one
        // taken from the host or intent.
        handlerIntent();
        restoredData(savedInstanceState);
        initView();
        // ProfileActivity loads at once, while the HomeActivity host waits for onFirstVisible.
        if ((getActivity() instanceof ProfileActivity)) {
            getUserProfile();
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (mNeedRefresh) {
            mNeedRefresh = false;
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first visible pass, the refresh is left to onFirstVisible and onVisible.
        if (mNeedRefresh && !mIsFirstVisible) {
            mNeedRefresh = false;
            onRefresh();
        }
    }


    /**
     * For the user's own uid, the local profile is read only when logged in, so a logged-out user
     * gets no request at all; any other uid is fetched remotely.
     */
    private void getUserProfile() {
        if (mUid == UserUtils.getUdbId()) {//首页进来的拿自身数据
            if (UserUtils.isLogin()) {
                mProfilePresenter.getLocalUserProfile();
            }
        } else { // user profile
            mProfilePresenter.getProfile(mUid);
        }

    }


    /**
     * Outside HomeActivity the uid must come from the "uid" intent extra. A missing extra reads as
     * 0 and throws, as does a missing activity or intent.
     */
    private void handlerIntent() {
        if (getActivity() instanceof HomeActivity) {
            mUid = UserUtils.getUdbId();
        } else {
            if ((getActivity() == null) || (getActivity().getIntent() == null)) {
                throw new IllegalArgumentException("uid can not be empty");
            }
            mUid = getActivity().getIntent().getLongExtra("uid", 0);
            if (mUid <= 0) {
                throw new IllegalArgumentException("uid can not be empty");
            }
        }

    }

    /**
     * The first call builds mFragmentList from the child fragments already attached (for example,
     * ones restored by the fragment manager) and binds the indicator to the pager; any later call
     * with a non-empty list only refreshes the tab counts.
     */
    private void initProfileData(MyProfileResponse response) {
        mMyProfileResponse = response;
        mUserProfile = mMyProfileResponse.getProfile();
        mUserCounter = mMyProfileResponse.getUserCounter();
        mHeaderView.bindData(mMyProfileResponse);
        if ((mUserProfile != null) && (mUserProfile.getUserBase() != null)) {
            UserBase userBase = mUserProfile.getUserBase();
            // Takes the id from the loaded profile, so later refreshes and paged requests use the
            // server's udbId.
            mUid = userBase.getUdbId();
            mTitleTv.setText(userBase.getNickName());
            checkUserStatus(userBase);
        }
        // Only non-sale users shown in HomeActivity query the attendance status.
        mIsSaleUser = (mUserProfile != null) && (mUserProfile.getType() == Constants.UserType.SALE);
        if (!mIsSaleUser) {
            if (getActivity() instanceof HomeActivity) {
                getUserAttendanceStatus();
            }
        }
        if ((mFragmentList != null) && (mFragmentList.size() > 0)) {
            mGoodsIndicatorView.updateTabCounts(response);
            return;
        }
        mFragmentList = new ArrayList<>();
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (mIsSaleUser) {
            // For a sale user the goods indicator is stretched to full width with 15dp padding on
            // every side, and the second child of the settings bar is removed.
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mGoodsIndicatorView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            int padding = UiUtil.dipToPixels(15);
            mGoodsIndicatorView.setPadding(padding, padding, padding, padding);
            mGoodsIndicatorView.setLayoutParams(layoutParams);

            if (mSettingLayout != null) {
                mSettingLayout.removeViewAt(1);
            }
        }

        if (!fragments.isEmpty()) {
            mFragmentList.addAll(fragments);
        }
        mGoodsIndicatorView.bind(mViewPager, mFragmentList, response, getChildFragmentManager());
        mGoodsIndicatorView.setFilterListener(this);
    }


    /**
     * A status of -2 replaces the entire swipe-refresh subtree. The empty view is added only when
     * an activity is attached, so without one the area is left blank.
     */
    private void checkUserStatus(UserBase userBase) {
        // -2: the account has been cancelled
        if (userBase.getStatus() == -2) {
            mRootView.removeView(mSwipeRefreshLayout);
            if (getActivity() != null) {
                EmptyView emptyView = new EmptyView(getActivity());
                emptyView.init(R.drawable.bg_placeholder_post_empty,
                        R.string.tips_user_canceled_account);
                mRootView.addView(emptyView);
            }
        }
    }

    private void deletePost(long postId) {
        // Tab 0 holds the user's posts and tab 2 the liked posts (tab 1 the questions). Each counter
        // is decremented only when that tab actually held the post.
        // For a sale user the goods tabs come first, so both indices are shifted by the sale tab count.
        int offSet = mIsSaleUser ? getSaleTabCount() : 0;
        // Example: a sale user with two sale type entries gets offSet 3, so own posts are read
        // from index 3 and liked posts from index 5, and the list must hold more than 5 fragments.
        if (mFragmentList != null && mFragmentList.size() > offSet + 2) {
            boolean removedOwnPost = ((ProfileTabFragment) mFragmentList.get(offSet)).removePost(postId);
            if (removedOwnPost) {
                mUserCounter.setPostCount(mUserCounter.getPostCount() - 1);
            }
            boolean removedLikedPost = ((ProfileTabFragment) mFragmentList.get(offSet + 2)).removePost(postId);
            if (removedLikedPost) {
                mUserCounter.setSelfPostLikeCount(mUserCounter.getSelfPostLikeCount() - 1);
            }
        }
    }

    /**
     * Bundle keys written in onSaveInstanceState and read back in restoredData.
     */
    private static final String KEY_REALATE_TYPE = "profile_relate_type";
    private static final String KEY_PAGE_INDEX = "page_index";
    private static final String KEY_MY_PROFILE = "my_profile_response";
    private static final String KEY_UID = "uid";
    private static final String KEY_NEED_REFRESH = "need_refresh";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_REALATE_TYPE, mRelateType);
        outState.putInt(KEY_PAGE_INDEX, mPageIndex);
        // The whole response is stored as a Parcelable, so recreation can rebind without
        // reloading.
        outState.putParcelable(KEY_MY_PROFILE, mMyProfileResponse);
        outState.putLong(KEY_UID, mUid);
        outState.putBoolean(KEY_NEED_REFRESH, mNeedRefresh);
    }

    @Override
    public BasePresenter getPresenter() {
        return mProfilePresenter;
    }

    @Override
    public void setPresenter(ProfileContract.Presenter presenter) {
        mProfilePresenter = presenter;
    }

    private void restoredData(@Nullable Bundle savedInstanceState) {
        // An empty bundle is treated as no saved state. The bundle is cleared after reading, so a
        // second read finds nothing.
        if (savedInstanceState != null && savedInstanceState.size() > 0) {
            mRelateType = savedInstanceState.getInt(KEY_REALATE_TYPE);
            mPageIndex = savedInstanceState.getInt(KEY_PAGE_INDEX);
            mMyProfileResponse = savedInstanceState.getParcelable(KEY_MY_PROFILE);
            if (mMyProfileResponse != null) {
                mUserProfile = mMyProfileResponse.getProfile();
                mUserCounter = mMyProfileResponse.getUserCounter();
            }
            mUid = savedInstanceState.getLong(KEY_UID);
            mNeedRefresh = savedInstanceState.getBoolean(KEY_NEED_REFRESH);
            savedInstanceState.clear();
        }
    }

    /**
     * In HomeActivity the settings stub is inflated. On a later call the stub is already gone, so
     * the stored mSettingLayout is reused, and if that is null the rest of the setup is skipped.
     * Other hosts inflate the back-button stub instead.
     */
    public void initView() {
        View stubLayout;
        if (getActivity() instanceof HomeActivity) {
            stubLayout = smartInflateButton(R.id.view_stub_setting_layout);
            mSettingLayout = stubLayout != null ? (ViewGroup) stubLayout : mSettingLayout;
            if (mSettingLayout == null) {
                return;
            }
            mSettingLayout.findViewById(R.id.btn_settings).setOnClickListener(this);
            mSettingLayout.findViewById(R.id.btn_advance_noticing)
                    .setOnClickListener(this);
            UiUtil.setMarginTopStatusBar(mContext, mSettingLayout);
        } else {
            stubLayout = smartInflateButton(R.id.view_stub_back_layout);
            UiUtil.setMarginTopStatusBar(mContext, stubLayout);
        }

        // A second run finds the stub already inflated; the status bar height is added only once.
        if (stubLayout != null) {
            UiUtil.setPaddingTop(mContext, mPlaceHolderToolbar);
            UiUtil.setPaddingTop(mContext, mRealToolbar);
        }

        mAppbarLayout.addOnOffsetChangedListener(this);

        // Resets any spinner left over and routes pull gestures to onRefresh.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_red);
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The attendance button starts hidden; the header view shows state only after
        // onUpdateAttendanceStatus.
        if (mHeaderView != null) {
            mHeaderView.hiddenAttendanceBtn();
        }
    }

    /**
     * Returns null when the fragment has no view yet, or when the id no longer finds a ViewStub
     * because inflate already replaced it. The inflated root gets this fragment as its click
     * listener, which is how back_layout reaches onClick.
     */
    private View smartInflateButton(int resId) {
        if (getView() != null) {
            View stub = getView().findViewById(resId);
            if (!(stub instanceof ViewStub)) {
                return null;
            }
            View viewStub = ((ViewStub) stub).inflate();
            viewStub.setOnClickListener(this);
            return viewStub;
        }
        return null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back closes the host; settings opens SettingActivity; the notice button opens the
            // "GoodsNoticeList" page through FlutterRouter.
            case R.id.back_layout:
                finish();
                break;
            case R.id.btn_settings: {
                SettingActivity.start(getActivity());
            }
            break;
            case R.id.btn_advance_noticing: {
                FlutterRouter.openPage("GoodsNoticeList");
            }
            default:
                break;
        }
    }

    @Override
    public void onClickFilter() {
    }

    /**
     * Only records the tab for onRefresh; the data requests come from the tab change and load-more
     * events.
     */
    @Override
    public void onPageSelected(int position) {
        currentTab = position;
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset runs from 0 down to minus the total scroll range. With a range of 300 and an
        // offset of -150, 255/300 * -150 = -127.5, which gives alpha 127, so the white toolbar and
        // black title are half opaque and become fully opaque at full collapse.
        int alpha = (int) Math.abs(255 / (float) appBarLayout.getTotalScrollRange() * verticalOffset);
        mRealToolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        mTitleTv.setTextColor(Color.argb(alpha, 0, 0, 0));
        // Pull-to-refresh is allowed only where AppBarHelper reports it for this offset.
        mSwipeRefreshLayout.setEnabled((AppBarHelper.enableRefresh(appBarLayout, verticalOffset)));
    }


    @Override
    public void onRefresh() {
        // Example: a sale user with two sale types has goods tabs at 0 to 2, so currentTab 1 lets
        // that goods fragment refresh itself, while currentTab 3 reloads page 0 of mRelateType.
        // The profile is reloaded in both cases.
        boolean existGoodsTab = mIsSaleUser && currentTab < getSaleTabCount();
        mProfilePresenter.getProfile(mUid);
        if (existGoodsTab) {
            ProfileGoodsFragment goodsFragment = (ProfileGoodsFragment) mFragmentList.get(currentTab);
            goodsFragment.onRefresh();
        } else {
            mPageIndex = 0;
            mProfilePresenter.getProfileRelatedResource(mRelateType, mUid, mPageIndex);
        }
    }

    /**
     * One tab plus one for each sale type and phase in the stored goods filter; three entries give
     * 4, and a null list gives 1.
     */
    private int getSaleTabCount() {
        int saleTabCount = 1;
        ArrayList<SaleTypeAndPhase> saleTypeAndPhases = DbService.getGoodsFilterOriginal().getSaleTypeAndPhases();
        saleTabCount = saleTypeAndPhases != null ? (saleTabCount + saleTypeAndPhases.size()) : saleTabCount;
        return saleTabCount;
    }

    @Override
    public void updateProfileFailure(String message) {
        // The spinner is stopped only on failure here; on success it stops through the
        // related-resource callbacks.
        stopRefreshLoading();
        ToastUtils.showToast(message);
    }

    @Override
    public void updateProfileSuccess(MyProfileResponse data) {
        // A null response makes another request for the same uid; a non-null one first rebuilds
        // the view if a layout reset is pending.
        if (data != null) {
            if (mResetLayout) {
                initView();
                mResetLayout = false;
            }
            initProfileData(data);
        } else {
            mProfilePresenter.getProfile(mUid);
        }
    }


    @Override
    public void getMyRelatedSuccess(List<RedRelatedResource> data, int relateType) {
        stopRefreshLoading();
        UpdateDataListener updateDataListener = getUpdateDataListener(relateType);
        if (updateDataListener != null) {
            // Passes true for page 0, so the tab replaces its list instead of appending.
            updateDataListener.updateDataSuccess(data, mPageIndex == 0);
        }
    }

    @Override
    public void getMyRelatedFailure(String errMsg, int relateType) {
        stopRefreshLoading();
        UpdateDataListener updateDataListener = getUpdateDataListener(relateType);
        if (updateDataListener != null) {
            updateDataListener.updateDataFailure(errMsg);
        }
    }

    /**
     * While no profile is loaded, this requests one and returns null, so that response's data is
     * dropped. Otherwise it maps the relate type to a tab index, which is shifted by the goods
     * tabs for sale users. A position out of range, or a tab that is not a ProfileTabFragment,
     * gives null.
     */
    private UpdateDataListener getUpdateDataListener(int relateType) {
        UpdateDataListener updateDataListener = null;
        if (mUserProfile == null) {
            getUserProfile();
        } else {
            if (mFragmentList == null) {
                return null;
            }
            // maps the relate type to its tab index
            int realIndex = -1;
            switch (relateType) {
                case Constants.RelateType.POST:
                    realIndex = 0;
                    break;
                case Constants.RelateType.LIKED:
                    realIndex = 2;
                    break;
                case Constants.RelateType.WANTED:
                    realIndex = 3;
                    break;
                case Constants.RelateType.OWNED:
                    realIndex = 5;
                    break;
                case Constants.RelateType.COLLECTION:
                    realIndex = 4;
                    break;
                case Constants.RelateType.QUESTION:
                    realIndex = 1;
                    break;
                default:

                    break;
            }
            if (realIndex >= 0) {
                // Example: LIKED for a sale user with getSaleTabCount 3 gives 2 + 1 + 3 - 1 = 5;
                // for a non-sale user it stays at 2.
                int tabPosition = mIsSaleUser ? (realIndex + 1) : realIndex;
                int offSet = mIsSaleUser ? getSaleTabCount() : 0;
                tabPosition += offSet;
                tabPosition -= mIsSaleUser ? 1 : 0; // 出去首页数据
                boolean isInRang = tabPosition >= 0 && tabPosition < mFragmentList.size();
                if (!isInRang) {
                    return null;
                }
                Fragment fragment = mFragmentList.get(tabPosition);
                if (fragment instanceof ProfileTabFragment) {
                    updateDataListener = (UpdateDataListener) fragment;
                }
            }
        }
        return updateDataListener;
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostDeleted(RefreshPostEvent event) {
        // The sticky event is removed on delivery, so it is not handed out again on a later
        // registration; only type 1 removes the post from the tabs.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.getType() == 1) {
            deletePost(event.getPostId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileLoadMoreEvent(ProfileLoadMoreEvent event) {
        RedLog.d("请求第" + event.getPageIndex() + "页数据");
        // Both values are stored so the success callback can tell a first page from a follow-up
        // page.
        mRelateType = event.getRelateType();
        mPageIndex = event.getPageIndex();
        mProfilePresenter.getProfileRelatedResource(mRelateType, mUid, mPageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileTabChangedEvent(ProfileTabChangeEvent event) {
        // The relate type is always stored for later refreshes; a request is made only when the
        // event asks for a refresh.
        mRelateType = event.getRelateType();
        if (event.getIsRefresh()) {
            mPageIndex = 0;
            mProfilePresenter.getProfileRelatedResource(mRelateType, mUid, mPageIndex);
        }
    }

    public void cancelLikePost(long postid) {
        // A success removes the post from the own-post and liked tabs through deletePost.
        mProfilePresenter.cancelLikePost(postid, false);
    }

    @Override
    public void cancelLikePostSuccess(long postId) {
        deletePost(postId);
    }

    @Override
    public void cancelLikePostFailure(String errMsg) {
        ToastUtils.showToast(errMsg);
    }

    public void stopRefreshLoading() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPubPost(PublishPostEvent event) {
        // The reload is deferred until the fragment is next visible or resumed.
        mNeedRefresh = true;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshProfile(RefreshProfileEvent event) {
        // Removed on delivery like the other sticky event. A positive id switches the uid only
        // outside ProfileActivity, whose uid stays fixed to its intent.
        EventBus.getDefault().removeStickyEvent(event);
        boolean isProfileActivity = getActivity() instanceof ProfileActivity;
        if (event.getId() > 0 && !isProfileActivity) {
            RedLog.d("new uid:" + event.getId());
            mUid = event.getId();
        }
        RedLog.d("mUid:" + mUid + ", isProfileActivity:" + isProfileActivity);
        mNeedRefresh = true;
        // Takes effect in updateProfileSuccess after the deferred onRefresh reloads the profile.
        mResetLayout = event.isResetLayout();
    }

    // 获取用户连续签到状态
    private void getUserAttendanceStatus() {
        // The host is checked again here, so calls from any other path do nothing outside
        // HomeActivity.
        if (isShowAttendanceBtn() && (getActivity() instanceof HomeActivity)) {
            mProfilePresenter.getUserAttendanceStatus();
        }
    }

    private boolean isShowAttendanceBtn() {
        // A stored preference value other than 0 enables the attendance query.
        return SharedPrefUtil.getInt("show_attendance") != 0;
    }

    @Override
    public void onUpdateAttendanceStatus(boolean isAttendanced) {
        // Sale users never get the attendance state shown in the header.
        if (!mIsSaleUser) {
            mHeaderView.updateAttendanceStatus(isAttendanced);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAttendanced(AttendanceEvent event) {
        // Marks the header as attended right away, without asking the presenter.
        onUpdateAttendanceStatus(true);
    }
}
