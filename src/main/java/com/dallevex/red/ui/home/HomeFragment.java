/*
 * Home screen with three tabs (follow, recommend, question), each in a ViewPager page tied to a
 * TabLayout, opening on the recommend tab. Once the view exists, it injects dependencies, builds
 * or reuses the tab fragments, starts the login SDK with an optional credential login, and queues
 * a one-time main-thread idle task for startup network work and any pending notification URL.
 * EventBus subscribers switch pages, redo login on token refresh, refresh the profile after login
 * and drive the follow-tab badge. The badge flag is read again when the follow page is selected,
 * to retry its request.
 */
package com.dallevex.red.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.aop.statistics.listener.AspectEmptyClickListener;
import com.dallevex.red.data.local.SharedPrefUtil;
import com.dallevex.red.data.remote.LibraryApiService;
import com.dallevex.red.data.remote.UserApiService;
import com.dallevex.red.event.BadgeEvent;
import com.dallevex.red.event.CredLoginSuccessEvent;
import com.dallevex.red.event.RefreshTokenEvent;
import com.dallevex.red.event.ViewPagerSwitchEvent;
import com.dallevex.red.flutter.RedFlutterManager;
import com.dallevex.red.helper.AppConfigHelper;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.sdk.SdkManager;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.FitStatusBarFragment;
import com.dallevex.red.ui.adapter.HomeFragmentAdapter;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.follow.FollowTabPresenter;
import com.dallevex.red.ui.home.question.QuestionTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.login.LoginPresenter;
import com.dallevex.red.ui.search.SearchActivity;
import com.dallevex.red.ui.startup.StartupService;
import com.dallevex.red.utils.BadgeUtils;
import com.dallevex.red.utils.Scheduler;
import com.dallevex.red.utils.SchemeParser;
import com.dallevex.red.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends FitStatusBarFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @Inject
    public LoginPresenter mLoginPresenter;
    @Inject
    public LibraryApiService mLibraryApiService;
    @Inject
    public UserApiService mUserApiService;
    @Inject
    public FollowTabPresenter mFollowPresenter;

    /**
     * Null until initView runs in onViewCreated; clickTabRefreshPage checks for this,
     * getCurrentFragment does not.
     */
    public HomeFragmentAdapter mFragmentAdapter;
    public boolean mIsFirstShow = true;
    /**
     * Set by a type-0 BadgeEvent; when true, selecting page 0 retries the follow tab's request.
     * Nothing in this class clears it except a later BadgeEvent.
     */
    public boolean mFollowTabNeedRefresh;
    /**
     * Either found among restored child fragments or created fresh in initView; onPageSelected
     * calls retryRequest on it.
     */
    public FollowTabFragment mFollowTabFragment;

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_home;
    }

    @OnClick(R.id.view_search)
    public void searchClick() {
        SearchActivity.start(getActivity());
    }

    //IdleHandler主要用于当主线程空闲的时候需要执行的操作
    public MessageQueue.IdleHandler mIdleHandler = () -> {
        //如果返回false, IdleHandler只会执行一次, 返回true会重复执行
        RedLog.d("addIdleHandler invoked...");
        if (NetUtil.isNetworkAvailable(getContext())) {
            AppConfigHelper.getInstance().startCheck();
            //开启启动service
            StartupService.startService(getActivity());
            //刷新上传资源列表
            mUserApiService.refreshUploadResource(2);
            //初始化筛选器
            mLibraryApiService.initGoodsFilter();
        }
        checkNotifyPage();
        // Returning false drops this handler after its first run; onDestroyView also removes it in
        // case it never ran.
        return false;
    };

    /**
     * The stored URL is removed only when it is handled, so a URL that neither Flutter nor
     * SchemeParser can open stays stored and is tried again the next time the idle handler runs.
     */
    private void checkNotifyPage() {
        String url = SharedPrefUtil.getString("notify_action_url");
        if (!TextUtils.isEmpty(url)) {
            if (RedFlutterManager.tryOpenFlutterUrl(url)) {
                SharedPrefUtil.remove("notify_action_url");
            } else {
                Intent intent = SchemeParser.getInstance().parseIntent(url);
                if (intent != null) {
                    SharedPrefUtil.remove("notify_action_url");
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before initShardSdk, which uses mLoginPresenter.
        RedApplication.getRedComponent().inject(this);
        initView();

        boolean isNeedCredLogin = false;
        Intent intent = null;
        // With no activity the flag stays false; with an intent that lacks the extra, the default
        // is true, so credential login is the normal path.
        if (getActivity() != null) {
            intent = getActivity().getIntent();
        }
        if (intent != null) {
            isNeedCredLogin = intent.getBooleanExtra("is_need_cred_login", true);
        }
        initShardSdk(isNeedCredLogin);

        //为主线程设置一个消息空闲时的回调
        Looper.myQueue().addIdleHandler(mIdleHandler);
    }

    /**
     * Login SDK init always runs; for a logged-in user, either credLogin runs, with the profile
     * refresh left to the CredLoginSuccessEvent subscriber, or the refresh runs at once.
     */
    private void initShardSdk(boolean isNeedCredLogin) {
        SdkManager.getInstance().initLoginSdk();
        if (UserUtils.isLogin()) {
            if (isNeedCredLogin) {
                RedLog.d("发起凭证登录");
                mLoginPresenter.credLogin();
            } else {
                refreshProfileAndUpdateSdks();
            }
        }
    }

    public void initView() {
        mTabLayout.setupWithViewPager(mViewPager);
        List<Fragment> fragmentList = new ArrayList<>();
        FragmentManager childFragmentManager = getChildFragmentManager();
        // After recreation the child FragmentManager already holds the restored tab fragments, so
        // they are reused instead of adding duplicate fragments.
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (!fragments.isEmpty()) {
            fragmentList.addAll(fragments);
            for (Fragment fragment : fragments) {
                if (fragment instanceof FollowTabFragment) {
                    mFollowTabFragment = (FollowTabFragment) fragment;
                }
            }
        } else {
            mFollowTabFragment = new FollowTabFragment();
            fragmentList.add(mFollowTabFragment);
            fragmentList.add(new RecommendTabFragment());
            fragmentList.add(new QuestionTabFragment());
        }
        List<String> tabTitleList = new ArrayList<>();
        tabTitleList.add(getString(R.string.common_follow));
        tabTitleList.add(getString(R.string.common_recommend));
        // Titles are fixed in the order follow, recommend, question, matching the order the
        // fragments are created in.
        tabTitleList.add(getString(R.string.common_question_tab));

        mFragmentAdapter = new HomeFragmentAdapter(childFragmentManager,fragmentList, tabTitleList, 1);
        mViewPager.setAdapter(mFragmentAdapter);
        // Index 1 is the recommend tab, so the home screen opens there, not on follow.
        mViewPager.setCurrentItem(1);
        // The limit equals the page count (3), so every tab stays loaded when swiped away.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.addOnPageChangeListener(this);
        initTabClickListener();
    }

    /**
     * 给TabLayout中的Tab添加点击监听
     */
    private void initTabClickListener() {
        // Relies on the TabLayout's first child being the strip that holds the tab views in order:
        // index 0 is follow, index 1 is recommend. The question tab gets no id or listener.
        ViewGroup tabStrip = (ViewGroup) mTabLayout.getChildAt(0);
        View tabFollow = tabStrip.getChildAt(0);
        View tabRecommend = tabStrip.getChildAt(1);
        tabFollow.setId(R.id.home_follow_tab);
        tabFollow.setOnClickListener(new AspectEmptyClickListener());

        tabRecommend.setId(R.id.home_recommend_tab);
        tabRecommend.setOnClickListener(new AspectEmptyClickListener());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the login presenter handle results from screens it launched through this fragment.
        mLoginPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public BasePresenter getPresenter() {
        return mLoginPresenter;
    }

    @Override
    public View getMarginStatusBarView() {
        return mTabLayout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewPagerSwitchEvent(ViewPagerSwitchEvent event) {
        // The index maps to 0 follow, 1 recommend, 2 question.
        mViewPager.setCurrentItem(event.getPageIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTokenEvent(RefreshTokenEvent event) {
        //刷新登录
        RedLog.e("执行刷新token请求");
        // A token refresh is handled by running the credential login again.
        mLoginPresenter.credLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        mLoginPresenter.onResume();
        //检测关注是否有新动态
        mFollowPresenter.hasNewFolloweeFeed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCredLoginSuccess(CredLoginSuccessEvent event) {
        refreshProfileAndUpdateSdks();
    }

    private void refreshProfileAndUpdateSdks() {
        SdkManager.getInstance().updateSdksWhenLogin();
        mUserApiService.refreshMyProfile();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLoginPresenter.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLoginPresenter.onDestroy();
        // Removing a handler that already ran and dropped itself has no effect, so this is needed
        // only when the queue was never idle.
        Looper.myQueue().removeIdleHandler(mIdleHandler);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mIsFirstShow) {
            mIsFirstShow = false;

        }
    }

    /**
     * Only the follow and recommend tabs react to a repeated tab click; the question tab is
     * ignored.
     */
    public void clickTabRefreshPage() {
        if (mFragmentAdapter == null) {
            return;
        }
        if (mFragmentAdapter.getCurrentFragment() instanceof FollowTabFragment) {
            ((FollowTabFragment) mFragmentAdapter.getCurrentFragment()).onClicTabkRefresh();
        }

        if (mFragmentAdapter.getCurrentFragment() instanceof RecommendTabFragment) {
            ((RecommendTabFragment) mFragmentAdapter.getCurrentFragment()).onClickTabRefresh();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {
        // Example: a BadgeEvent with a non-zero badge type sets the flag, then swiping to page 0
        // runs retryRequest on the UI thread 200 ms later.
        if (position == 0 && mFollowTabNeedRefresh) {
            Scheduler.getInstance().doOnUiThread(new Scheduler.Task() {
                @Override
                public void doOnUiThread() {
                    mFollowTabFragment.retryRequest();
                }
            }, 200L);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveNewMessage(BadgeEvent event) {
        // Sticky delivery means a badge posted before this fragment registered still arrives. Only
        // type 0 is consumed and removed; other types stay sticky for other subscribers.
        if (event.getType() == 0) {
            EventBus.getDefault().removeStickyEvent(event);
            // A badge type of 0 clears the flag and hides the badge; any other value shows it.
            mFollowTabNeedRefresh = event.getBadgeType() != 0;
            BadgeUtils.showFollowTabBadge(mTabLayout, mFollowTabNeedRefresh);
        }
    }

    public boolean followTabNeedRefresh() {
        return mFollowTabNeedRefresh;
    }

    /**
     * Callers must wait until onViewCreated has built the adapter.
     */
    public Fragment getCurrentFragment() {
        return mFragmentAdapter.getCurrentFragment();
    }
}
