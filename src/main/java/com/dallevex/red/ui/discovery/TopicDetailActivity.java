/*
 * Shows a topic's detail page, built around the header views, the loaded topic and the tinted
 * header bitmap. Its listener and callback helper classes read and write those fields. The static
 * access methods let the helpers reach the private methods for tinting, binding the detail and
 * updating the toolbar. An inner pager adapter serves two tabs, hot posts and new posts, creating
 * each fragment from topicId. blurBitmap copies the header image into a new ARGB bitmap and paints
 * one color over it.
 */
package com.dallevex.red.ui.discovery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.TopicBean;
import com.dallevex.red.api.entity.discovery.ItemTopicDetail;
import com.dallevex.red.checkin.PageViewFragment;
import com.dallevex.red.ui.follow.FollowHelper2;
import com.dallevex.red.ui.user.dialogfragment.QuitTopicDialog;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

/**
 * 话题详情页
 */
public class TopicDetailActivity extends OXBaseActivity {

    // 加固壳在运行时恢复被抽取的方法体
    static {
        StartShell.restore(21);
    }

    @BindView(R.id.homepage_bg)
    RelativeLayout homepageBg;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_topic_photo)
    ImageView topicIcon;
    @BindView(R.id.topic_name)
    TextView topicName;
    @BindView(R.id.topic_store_count)
    TextView topicStoreCount;
    @BindView(R.id.topic_desc)
    TextView topicDesc;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.follow)
    TextView follow;
    @BindView(R.id.tb_topicIcon)
    ImageView tbTopicIcon;
    @BindView(R.id.tb_topicName)
    TextView tbTopicName;

    /**
     * Set from the detail response and null until then; the publish click handler checks for that
     * null.
     */
    TopicBean topic;

    /**
     * Lets the image target reach the private tinting method.
     */
    static Bitmap access$2100(TopicDetailActivity activity, Drawable drawable) {
        return activity.blurBitmap(drawable);
    }

    /**
     * Used by the detail callback; it declares StartException because bindTopicDetail does.
     */
    static void access$2400(TopicDetailActivity activity, ItemTopicDetail detail) throws StartException {
        activity.bindTopicDetail(detail);
    }

    /**
     * Called by the app bar listener with true when collapsed and false when expanded or idle.
     */
    static void access$2500(TopicDetailActivity activity, Boolean isShow) {
        activity.updateToolbarState(isShow);
    }

    @Override
    public int getLayoutId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    public TopicDetailPresenter newPresenter() {
        return new TopicDetailPresenter();
    }

    @Override
    public void initView(View view) {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Replaced by a new dialog each time leaving is confirmed through the follow helper callback.
     */
    QuitTopicDialog quitDialog;

    private void initListeners() throws StartException {
        throw new StartException("function not found");
    }

    /**
     * Follow helper, separate from the MVP presenter returned by createPresenter; the quit
     * dialog's callback calls quitTopic on it.
     */
    FollowHelper2 presenter;

    public long getFollowCount() {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void refreshView() throws StartException {
        throw new StartException("function not found");
    }

    private void bindTopicDetail(ItemTopicDetail responseData) throws StartException {
        throw new StartException("function not found");
    }

    final void dismissLoading() throws StartException {
        throw new StartException("function not found");
    }

    /**
     * The raw header image as delivered by the Glide target, kept next to its tinted copy.
     */
    Drawable bgDrawable;
    /**
     * 处理后的背景图片
     */
    Bitmap blurredBitmap;


    TopicPagerAdapter pagerAdapter;

    /**
     * Tab positions handled by getItem; any other position makes getItem return null.
     */
    private static final int PAGE_HOT_POST = 0;
    private static final int PAGE_NEW_POST = 1;

    /**
     * Its length sets the tab count and each entry is a tab title, so it must be filled before the
     * adapter is attached.
     */
    private String[] tabTitles;

    private void setupViewPager() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * 在背景图上叠加一层颜色
     */
    private Bitmap blurBitmap(Drawable resDrawable) {
        // Throws ClassCastException for any Drawable that is not a BitmapDrawable.
        Bitmap bmp = ((BitmapDrawable) resDrawable).getBitmap();

        // The output matches the source size. For example, a 1080x600 image gives a 1080x600
        // ARGB_8888 bitmap of 4 bytes per pixel, about 2.6 MB.
        Bitmap outBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        outBitmap.setHasAlpha(true);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(outBitmap);
        // The source is copied at the origin first, so the color drawn next lands on top of it.
        canvas.drawBitmap(bmp, 0, 0, paint);
        // SRC_OVER blends the parsed color over every pixel, and how much image shows through
        // depends on that color's alpha. parseColor throws IllegalArgumentException for a string
        // it cannot parse.
        canvas.drawColor(Color.parseColor(StartShell.F(321)), PorterDuff.Mode.SRC_OVER);

        return outBitmap;
    }

    private void updateToolbarState(Boolean isShow) {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity; Android refuses this
     * start from most other contexts.
     */
    public static void start(Context context, String topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicId", topicId);
        context.startActivity(intent);
    }

    /**
     * Builds one fragment per tab from the outer topicId, so topicId must be set before the pager
     * asks for pages.
     */
    class TopicPagerAdapter extends FragmentPagerAdapter {

        public TopicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null for a position with no matching case, so tabTitles should hold no more
            // than two entries.
            PageViewFragment fragment = null;
            switch (position) {
                case PAGE_HOT_POST:
                    fragment = FragmentHotPost.newInstance(topicId);
                    break;
                case PAGE_NEW_POST:
                    fragment = FragmentNewPost.newInstance(topicId);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Throws ArrayIndexOutOfBoundsException past the array's end; the pager asks only for
            // positions below getCount.
            return tabTitles[position];
        }
    }

    /**
     * Passed to both tab fragments when they are created.
     */
    String topicId;

    @Override
    protected boolean useImmersiveMode() {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // 不声明即抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw rethrow(...)" and satisfy
        // the compiler.
        throw (T) thrown;
    }

}
