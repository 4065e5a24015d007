/*
 * Hosts a user's home page screen: the static start helpers build an explicit intent with the user
 * id and optional extras, and the bound fields expose the views that the separate listener and
 * callback classes update. Those classes cannot reach private members, so the static access
 * methods forward to bindMiniUser, setToolbarCollapsed and uploadAvatar. State such as userId,
 * tabTitles and miniUser is shared between the activity, its callbacks and the inner
 * TrendPagerAdapter, which builds the trend fragment for position 0. Overridden methods route
 * checked exceptions through sneakyThrow so their signatures stay unchanged.
 */
package com.dallevex.red.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.MiniUser;
import com.dallevex.red.ui.follow.FollowHelper2;
import com.dallevex.red.ui.user.dialogfragment.AvatarDialogFragment;
import com.dallevex.red.ui.widget.FlowLayout;
import com.jy.base.event.OXEvent;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserHomePageActivity extends OXBaseActivity implements View.OnClickListener {

    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.rl_top_bg)
    ImageView topImage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_modify_profile)
    ImageView mModifyProfile;
    @BindView(R.id.view_pager)
    ViewPager mViewPage;

    @BindView(R.id.tb_userIcon)
    ImageView tbUserIcon;
    @BindView(R.id.tb_userName)
    TextView tbUserName;

    @BindView(R.id.iv_homepage_user_photo)
    ImageView userAvatar;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    @BindView(R.id.layout_zan)
    LinearLayout layoutZan;
    @BindView(R.id.layout_topic)
    LinearLayout layoutTopic;
    @BindView(R.id.layout_attend)
    LinearLayout layoutAttend;
    @BindView(R.id.layout_fans)
    LinearLayout layoutFans;
    @BindView(R.id.tv_user_name)
    TextView userName;
    @BindView(R.id.tv_user_auth)
    TextView userAuth;
    @BindView(R.id.tv_zan_num)
    TextView zanNum;
    @BindView(R.id.tv_topic_num)
    TextView topicNum;
    @BindView(R.id.tv_attend_num)
    TextView attendsNum;
    @BindView(R.id.tv_fans_num)
    TextView fansNum;
    @BindView(R.id.tv_user_desc)
    TextView userDesc;

    /**
     * Container for the follow button; the follow-state listener toggles its selected state and
     * returns it as its view.
     */
    @BindView(R.id.user_follow)
    LinearLayout follow;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_follow)
    TextView tvFollow;

    String nickname;
    String faceUrl;
    /**
     * Page owner's id; TrendPagerAdapter passes it to each trend fragment it creates.
     */
    long userId;
    /**
     * Sizes the pager, because TrendPagerAdapter.getCount returns its length; it must be set
     * before the adapter is queried, or getCount throws NullPointerException.
     */
    private String[] tabTitles;
    /**
     * Written by the mini-user callback on success, just before bindMiniUser is called with the
     * same value.
     */
    MiniUser miniUser;
    /**
     * Replaced by a new dialog on each click handled by the avatar listener.
     */
    AvatarDialogFragment avatarDialog;

    private FollowHelper2 presenter;

    static {
        StartShell.restore(4);
    }

    /**
     * Static bridge so the mini-user callback class can reach the private bindMiniUser after a
     * successful response.
     */
    static void access$2100(UserHomePageActivity activity, MiniUser user) throws StartException {
        activity.bindMiniUser(user);
    }

    /**
     * Called by the app bar listener with true only for the fully collapsed state and false for
     * expanded or in-between states.
     */
    static void access$2300(UserHomePageActivity activity, Boolean collapsed) {
        activity.setToolbarCollapsed(collapsed);
    }

    /**
     * Receives the string chosen in the avatar dialog and hands it to the private upload method.
     */
    static void access$2400(UserHomePageActivity activity, String s) throws StartException {
        activity.uploadAvatar(s);
    }

    /**
     * Opens the page with only the user id as an extra; the extra key is produced by StartShell.F
     * rather than written here.
     */
    public static void start(Context context, long userId) {
        Intent intent = new Intent(context, UserHomePageActivity.class);
        intent.putExtra(StartShell.F(241), userId);
        context.startActivity(intent);
    }

    /**
     * Adds the nickname and face URL as extras alongside the id, each under its own StartShell.F
     * key.
     */
    public static void startWithInfo(Context context, long userId, String nickname, String faceUrl) {
        Intent intent = new Intent(context, UserHomePageActivity.class);
        intent.putExtra(StartShell.F(242), userId);
        intent.putExtra(StartShell.F(243), nickname);
        intent.putExtra(StartShell.F(244), faceUrl);
        context.startActivity(intent);
    }

    /**
     * Adds a boolean extra alongside the id, again under StartShell.F keys.
     */
    public static void startWithFlag(Context context, long userId, boolean flag) {
        Intent intent = new Intent(context, UserHomePageActivity.class);
        intent.putExtra(StartShell.F(245), userId);
        intent.putExtra(StartShell.F(246), flag);
        context.startActivity(intent);
    }

    /**
     * Delegates to newPresenter, so the base class gets a UserHomePagePresenter; each call builds
     * a new instance.
     */
    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    public UserHomePagePresenter newPresenter() {
        return new UserHomePagePresenter();
    }

    private void loadUserData() throws StartException {
        throw new StartException("function not found");
    }

    private void setToolbarCollapsed(Boolean collapsed) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private void setupFollowButton() throws StartException {
        throw new StartException("function not found");
    }

    private void setupListeners() throws StartException {
        throw new StartException("function not found");
    }

    private void setupToolbar() throws StartException {
        throw new StartException("function not found");
    }

    private void setupViewPager() throws StartException {
        throw new StartException("function not found");
    }

    public void setTabTitles(List<String> strings) throws StartException {
        throw new StartException("function not found");
    }

    public boolean isReady() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    protected boolean useEventBus() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    @Override
    public void initView(View view) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    @Override
    public void onPageCreate(Bundle savedInstanceState) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean isImmersiveStatusBar() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public int getLayoutId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    boolean loaded = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private void uploadAvatar(String faceUrl) throws StartException {
        throw new StartException("function not found");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileChanged(OXEvent event) throws StartException {
        throw new StartException("function not found");
    }

    private void bindMiniUser(MiniUser user) throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void onClick(View view) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any Throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so a checked StartException leaves
        // methods whose signatures declare nothing. The RuntimeException return type lets callers
        // write throw sneakyThrow(e), so the compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * Inner class, so it reads userId and tabTitles from the enclosing activity each time the
     * pager asks, not when the adapter is built.
     */
    class TrendPagerAdapter extends FragmentPagerAdapter {

        public TrendPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 yields a UserTrendFragment for the current userId; any other position
            // returns null.
            switch (position) {
                case 0:
                    return UserTrendFragment.newInstance(userId);
                default:
                    return null;
            }

        }

        @Override
        public int getCount() {
            // Page count equals the number of tab titles; for example, one title gives a single
            // page.
            return tabTitles.length;
        }
    }

}
