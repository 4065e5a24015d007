/*
 * Drives the profile tab: it shows the session user's name, avatar, signature and counters, or a
 * logged-out prompt, and routes taps to other screens, sending the user to LoginActivity where a
 * login check applies. refreshPage fills name and avatar from UserSession, schedules a repeating
 * task on refreshTimer and asks the FragmentMinePresenter to load data; showUserInfo and
 * showRedDot update the same views from a MiniUser and an ApiSetRedDot. EventBus events 10004 to
 * 10006 refresh single fields from UserSession. The fragment is registered as an Api observer in
 * onCreate and removed in onDestroy; request code 1 reloads data and 0 resets to the logged-out
 * view.
 */
package com.dallevex.red.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.RedApplication;
import com.dallevex.red.R;
import com.dallevex.red.api.entity.MiniUser;
import com.dallevex.red.api.entity.eval.ApiSetRedDot;
import com.dallevex.red.checkin.PageTracker;
import com.dallevex.red.ui.discovery.TopicListActivity;
import com.dallevex.red.ui.user.activity.AttendsListActivity;
import com.dallevex.red.ui.user.activity.FansListActivity;
import com.dallevex.red.ui.user.activity.FeedbackActivity;
import com.dallevex.red.ui.user.activity.UserHomePageActivity;
import com.dallevex.user.LoginActivity;
import com.dallevex.user.session.UserSession;
import com.jy.base.api.Api;
import com.jy.base.event.OXEvent;
import com.jy.base.mvp.OXBaseFragment;
import com.jy.base.mvp.Presenter;
import com.jy.base.util.StatusBarUtils;
import com.jy.base.util.StringUtils;
import com.jy.base.util.imageloader.ImageLoader;
import com.jy.base.util.imageloader.ImageLoader2;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class FragmentMine extends OXBaseFragment implements View.OnClickListener, Api.ApiObserver {
    /**
     * Scratch Intent shared by openPage, openPageWithType and startPage; each overwrites it before
     * starting the activity.
     */
    Intent intent;
    private String userName;
    /**
     * Created in initView and bound to notice_red_dot, so showRedDot, the notice click and
     * onApiSuccess all rely on initView having run first.
     */
    QBadgeView badge;

    @BindView(R.id.red_user_name)
    TextView red_user_name;

    @BindView(R.id.red_user_sign)
    TextView red_user_sign;

    @BindView(R.id.red_user_icon)
    ImageView red_user_icon;

    @BindView(R.id.attend_count)
    TextView attend_count;

    @BindView(R.id.fans_count)
    TextView fans_count;

    @BindView(R.id.topic_count)
    TextView topic_count;

    @BindView(R.id.trend_count)
    TextView trend_count;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.logo)
    ImageView logo;

    @BindView(R.id.toolbar_icon_right)
    ImageView iv_save;

    @BindView(R.id.title)  TextView title;

    @BindView(R.id.notice_btn) ConstraintLayout notice_btn;

    @BindView(R.id.ll_user_desc) ConstraintLayout homePage;

    @BindView(R.id.notice_red_dot) TextView notice_red_dot;

    @BindView(R.id.mylike_btn) ConstraintLayout mylike_btn;

    @BindView(R.id.follow_btn) LinearLayout follow_btn;

    @BindView(R.id.follower_btn) LinearLayout follower_btn;

    @BindView(R.id.topic_btn) LinearLayout topic_btn;

    @BindView(R.id.dynamic_btn)
    LinearLayout dynamic_btn;

    @BindView(R.id.feedback_btn) ConstraintLayout feedback_btn;

    @BindView(R.id.user_info_list)
    LinearLayout user_info_list;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout refreshView;

    @BindView(R.id.recycler_view)
    LinearLayout mRecyclerView;

    @BindView(R.id.unlogin_text)
    TextView unlogin_text;

    @BindView(R.id.user_info_list_view)
    LinearLayout user_info_list_view;

    /**
     * One timer per fragment instance; startAutoRefresh adds tasks to it, and onDestroy cancels it
     * and sets it to null.
     */
    Timer refreshTimer = new Timer();

    /**
     * Always yields a FragmentMinePresenter, which the casts in refreshPage, startAutoRefresh and
     * onApiSuccess rely on.
     */
    @Override
    public Presenter providePresenter() {
        return createPresenter();
    }

    /**
     * The argument Bundle is empty; the fragment takes no parameters.
     */
    public static FragmentMine newInstance() {
        FragmentMine fragmentMine = new FragmentMine();
        Bundle args = new Bundle();
        fragmentMine.setArguments(args);
        return fragmentMine;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_user;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    /**
     * Only a non-empty session nickname switches the views to the logged-in state here; with an
     * empty one the current visibility is left unchanged. Either way it calls startAutoRefresh, so
     * each call (including each swipe refresh) schedules one more repeating task on refreshTimer,
     * and then asks the presenter to load data.
     */
    @Override
    protected void refreshPage() {
        super.refreshPage();
        userName = UserSession.getNickname(getActivity());
        if (!StringUtils.isEmpty(userName)) {
            red_user_name.setText(userName);
            loadCurrentUserIcon();
            red_user_name.setVisibility(View.VISIBLE);
            unlogin_text.setVisibility(View.GONE);
            user_info_list.setVisibility(View.VISIBLE);
            user_info_list_view.setVisibility(View.VISIBLE);
            unlogin_text.setVisibility(View.GONE);
        }
        startAutoRefresh();
        ((FragmentMinePresenter) getPresenter()).loadData();
    }

    @Override
    protected void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        // Each time the tab becomes visible, clears the tracker's page extra and records a page
        // view under the two given names.
        if (visible) {
            PageTracker.getInstance().setPageExtra(null);
            PageTracker.getInstance().trackPage("个人中心", "personal");
        }
    }

    public FragmentMinePresenter createPresenter() {
        return new FragmentMinePresenter();
    }


    /**
     * Sends clicks of the toolbar icon and the eight entry views to this fragment's onClick, then
     * binds the badge and the swipe listener, and pads the toolbar by the status bar height.
     */
    @Override
    public void initView(View view) {
        iv_save.setVisibility(View.VISIBLE);
        iv_save.setImageDrawable(getResources().getDrawable(R.drawable.ic_set));
        iv_save.setOnClickListener(this);
        notice_btn.setOnClickListener(this);
        feedback_btn.setOnClickListener(this);
        dynamic_btn.setOnClickListener(this);
        follow_btn.setOnClickListener(this);
        follower_btn.setOnClickListener(this);
        topic_btn.setOnClickListener(this);
        mylike_btn.setOnClickListener(this);
        homePage.setOnClickListener(this);
        logo.setVisibility(View.VISIBLE);
        badge = new QBadgeView(getActivity());
        badge.bindTarget(notice_red_dot);

        initRefresh();
        StatusBarUtils.setStatusBarPadding(getActivity(), mToolbar);
    }

    /**
     * A null user yields the logged-out layout and the placeholder avatar; the badge is left as it
     * is. Otherwise the profile views are shown and filled. An empty signature falls back to the
     * default signature string, and counts are shown as plain numbers, e.g. attendCount 12 becomes
     * "12".
     */
    public void showUserInfo(MiniUser data) {
        if (data == null) {
            user_info_list.setVisibility(View.GONE);
            user_info_list_view.setVisibility(View.GONE);
            unlogin_text.setVisibility(View.VISIBLE);
            red_user_name.setVisibility(View.GONE);
            red_user_sign.setVisibility(View.GONE);
            ImageLoader2.display(getActivity(), red_user_icon, "", R.drawable.place_holder_user_big);
        } else {
            unlogin_text.setVisibility(View.GONE);
            user_info_list_view.setVisibility(View.VISIBLE);
            red_user_name.setVisibility(View.VISIBLE);
            red_user_sign.setVisibility(View.VISIBLE);
            user_info_list.setVisibility(View.VISIBLE);
            red_user_name.setText(data.nickName);
            if (StringUtils.isEmpty(data.signature)) {
                red_user_sign.setText(R.string.user_default_signature);
            } else {
                red_user_sign.setText(data.signature);
            }
            attend_count.setText(String.valueOf(data.attendCount));
            fans_count.setText(String.valueOf(data.fansCount));
            topic_count.setText(String.valueOf(data.topicCount));
            trend_count.setText(String.valueOf(data.trendCount));

            loadUserIcon(data);
        }

    }

    /**
     * Loads the image as a bitmap, crops it to a circle and shows the same placeholder drawable
     * while loading and on error; loadCurrentUserIcon differs only in taking the URL from
     * UserSession instead of the MiniUser.
     */
    public void loadUserIcon(MiniUser data) {
        ImageLoader.with(this).asBitmap().load(data.faceUrl)
                .placeholder(getActivity().getResources().getDrawable(R.drawable.place_holder_user_big))
                .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .error(getActivity().getResources().getDrawable(R.drawable.place_holder_user_big))
                .into(red_user_icon);
    }

    public void loadCurrentUserIcon() {
        ImageLoader.with(this).asBitmap().load(UserSession.getFaceUrl(getActivity()))
                .placeholder(getActivity().getResources().getDrawable(R.drawable.place_holder_user_big))
                .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .error(getActivity().getResources().getDrawable(R.drawable.place_holder_user_big))
                .into(red_user_icon);
    }

    /**
     * Shows the sum of the four counters; e.g. attend 1, notification 0, reply 2, system 0 gives a
     * badge of 3. A sum of 0 hides the badge, and a null argument leaves it unchanged.
     */
    public void showRedDot(ApiSetRedDot noticeRedDot) {
        if (noticeRedDot != null) {
            int sum = noticeRedDot.attend + noticeRedDot.notification + noticeRedDot.reply + noticeRedDot.system;
            if (sum > 0) {
                badge.setBadgeNumber(sum).setBadgeTextSize(10, true).setBadgeGravity(Gravity.CENTER).setGravityOffset(15, 0, true).setBadgeBackgroundColor(getResources().getColor(R.color.app_color));
            } else {
                badge.hide(false);
            }
        }
    }

    /**
     * A logged-in pull reloads through refreshPage; otherwise the spinner is stopped with state 1
     * before the login screen opens, so it does not keep spinning.
     */
    private void initRefresh() {
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (UserSession.isLogin(getActivity())) {
                    refreshPage();
                } else {
                    setRefreshState(1);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

            }
        });
    }

    /**
     * 1 stops the spinner, 2 disables the pull gesture entirely, and any other value does nothing.
     */
    public void setRefreshState(int refreshState) {
        switch (refreshState) {
            case 1:
                refreshView.setRefreshing(false);
                break;

            case 2:
                refreshView.setEnabled(false);
                break;

            default:
                break;
        }
    }

    // Every four minutes, while the user is logged in, asks the presenter to refresh.
    public void startAutoRefresh() {
        // Both the first delay and the period are 4 * 60 * 1000 = 240000 ms. The task runs on the
        // Timer's own background thread, not the UI thread, and reads login state through the
        // application context.
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (UserSession.isLogin(RedApplication.getContext())) {
                    ((FragmentMinePresenter) getPresenter()).refreshRedDot();
                }
            }
        }, 4 * 60 * 1000, 4 * 60 * 1000);
    }

    /**
     * Delivered on the main thread, so views can be set directly. 10004 reloads the avatar, 10005
     * the nickname and 10006 the signature, each from UserSession, the last with the same default
     * fallback as showUserInfo; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOxEvent(OXEvent event) {
        switch (event.getType()) {

            case 10004:
                loadCurrentUserIcon();
                break;

            case 10005:
                red_user_name.setText(UserSession.getNickname(getActivity()));
                break;

            case 10006:
               if( StringUtils.isEmpty(UserSession.getSignature(getActivity()))){
                    red_user_sign.setText(R.string.user_default_signature);
                }else {
                   red_user_sign.setText( UserSession.getSignature(getActivity()));
               }

                break;
        }

    }

    /**
     * Pairs with Api.detach in onDestroy; between them onApiSuccess and onApiError receive
     * results.
     */
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Api.attach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further scheduled refreshRedDot tasks once the fragment is
        // destroyed.
        refreshTimer.cancel();
        refreshTimer = null;
        Api.detach(this);
    }

    /**
     * Settings opens through startPage with no login check. The notice entry hides the badge as
     * soon as it is tapped. The follow, follower and dynamic entries pass the session user id
     * straight through without checking login first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_icon_right:
                startPage(ActivitySet.class);
                break;
            case R.id.notice_btn:
                openPage(NoticeMenu.class);
                badge.hide(false);

                break;
            case R.id.mylike_btn:
                openPage(ActivityMyLike.class);
                break;

            case R.id.feedback_btn:
                if (UserSession.isLogin(getActivity())) {
                    // Passes the literal "objectType", so openPageWithType takes its no-extra
                    // branch here.
                    openPageWithType(FeedbackActivity.class, "objectType");
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;

            case R.id.follow_btn:
                AttendsListActivity.start(getActivity(), UserSession.getUserId(getActivity()).longValue());
                break;
            case R.id.follower_btn:
                FansListActivity.start(getActivity(), UserSession.getUserId(getActivity()).longValue());
                break;
            case R.id.topic_btn:
                TopicListActivity.startByType(getActivity(), TopicListActivity.TYPE_MINE);
                break;
            case R.id.dynamic_btn:
                UserHomePageActivity.startWithFlag(getActivity(), UserSession.getUserId(getActivity()).longValue(), true);
                break;
            case R.id.ll_user_desc:
                if (UserSession.isLogin(getActivity())) {
                    UserHomePageActivity.startWithInfo(getActivity(), UserSession.getUserId(getActivity()).longValue(), UserSession.getFaceUrl(getActivity()), UserSession.getNickname(getActivity()));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens cls only for a logged-in user; otherwise it opens LoginActivity instead.
     */
    public void openPage(Class<?> cls) {
        if (UserSession.isLogin(getActivity())) {
            intent = new Intent(getActivity(), cls);
        } else {
            intent = new Intent(getActivity(), LoginActivity.class);
        }
        startActivity(intent);
    }

    /**
     * Uses the same login gate as openPage. The "objectType" extra, set to 0, is added only when
     * the argument differs from the literal "objectType"; e.g. "news" adds it and "objectType"
     * does not. When added, it goes onto whichever intent was built, including the LoginActivity
     * one.
     */
    public void openPageWithType(Class<?> cls, String objectType) {
        if (UserSession.isLogin(getActivity())) {
            intent = new Intent(getActivity(), cls);
        } else {
            intent = new Intent(getActivity(), LoginActivity.class);
        }
        if (!objectType.equals("objectType")) {
            intent.putExtra("objectType", 0);
        }
        startActivity(intent);
    }


    /**
     * Opens cls without any login check.
     */
    public void startPage(Class<?> cls) {
        intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }


    /**
     * Code 1 reloads the profile through the presenter. Code 0 applies the same logged-out layout
     * as showUserInfo(null) and also hides the notice badge. Other codes are ignored.
     */
    @Override
    public void onApiSuccess(int requestCode, Api.ApiResult result) {

        if (requestCode == 1) {
            ((FragmentMinePresenter) getPresenter()).loadData();
        }else if (requestCode == 0){
            user_info_list.setVisibility(View.GONE);
            user_info_list_view.setVisibility(View.GONE);
            unlogin_text.setVisibility(View.VISIBLE);
            red_user_name.setVisibility(View.GONE);
            red_user_sign.setVisibility(View.GONE);
            ImageLoader2.display(getActivity(), red_user_icon, "", R.drawable.place_holder_user_big);
            badge.hide(false);
        }
    }

    @Override
    public void onApiError(int requestCode, int resultCode, String errorMsg) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }


}
