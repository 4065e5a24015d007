package com.dallevex.red.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dallevex.red.R;
import com.dallevex.red.ShareHelper;
import com.dallevex.red.api.MessageApi;
import com.dallevex.red.api.entity.NewMsgCount;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.ui.BaseCompatActivity;
import com.jy.base.util.RequestBuilder;
import com.jy.base.util.StatusBarUtils;

/**
 * Message center with three tabs in a ViewPager. Each tab has a count bubble and a red point.
 */
public class MessageActivity extends BaseCompatActivity {
    /**
     * These values are pager positions. They must match the order of TAB_TITLES, of the fragments
     * in getItem and of the counts in showNewMsgCount.
     */
    public static final int TAB_REPLY = 0;
    public static final int TAB_SYSTEM = 1;
    public static final int TAB_NOTICE = 2;

    private static final String EXTRA_SELECTED_TAB = "extra_selected_tab";
    private static final String EXTRA_SELECTED_TYPE = "extra_selected_type";
    private static final int[] TAB_TITLES = new int[]{
            R.string.message_comments,
            R.string.message_likes,
            R.string.message_notices,
    };

    public static void start(Activity activity, int selectedTab) {
        Intent intent = new Intent(activity, MessageActivity.class);
        intent.putExtra(EXTRA_SELECTED_TAB, selectedTab);
        activity.startActivity(intent);
    }

    /**
     * A non-empty EXTRA_SELECTED_TYPE string wins over the int EXTRA_SELECTED_TAB. For example,
     * "2" opens the notices tab. A non-numeric string makes Integer.valueOf throw
     * NumberFormatException. With neither extra set, TAB_REPLY is used.
     */
    private int getSelectedTab() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_SELECTED_TYPE))) {
            return Integer.valueOf(getIntent().getStringExtra(EXTRA_SELECTED_TYPE));
        }
        return getIntent().getIntExtra(EXTRA_SELECTED_TAB, TAB_REPLY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity);
        initViews();
        loadNewMsgCount();
    }

    private void initViews() {
        initToolbar();
        initPager();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        TextView title = toolbar.findViewById(R.id.title);
        if (title != null) {
            title.setText(R.string.message_center);
        }
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setPadding(this, toolbar);
    }

    private void initPager() {
        ViewPager pager = findViewById(R.id.pager);
        // A limit equal to the tab count keeps all three fragments alive, so switching tabs does
        // not recreate them.
        pager.setOffscreenPageLimit(TAB_TITLES.length);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Only the launch tab gets initVisible true and loads in onActivityCreated. The
                // other tabs load when setUserVisibleHint reports them visible.
                boolean initVisible = getSelectedTab() == position;
                switch (position) {
                    case 0:
                        return ReplyMessages.newInstance(initVisible);
                    case 1:
                        return SystemMessages.newInstance(initVisible);
                    case 2:
                        return NotificationMessages.newInstance(initVisible);
                    default:
                        throw new RuntimeException("invalid tab position");
                }
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TAB_TITLES[position]);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This only hides the badge in the UI. The server read state is updated by the
                // fragments through markRead.
                clearTabBadge(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(pager);
        // setupWithViewPager has already created one tab per page, so getTabAt returns a tab for
        // every index here. Text sizes are in dp.
        for (int i = 0; i < TAB_TITLES.length; ++i) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            assert tab != null;
            tab.setCustomView(R.layout.tab_detail_item);
            assert tab.getCustomView() != null;
            TextView title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            TextView tv_dy_count = tab.getCustomView().findViewById(R.id.tv_tab_count);
            tv_dy_count.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.0F);
            title.setText(TAB_TITLES[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
        }
        pager.setCurrentItem(getSelectedTab());
    }

    /**
     * Badges change only when the request reports success.
     */
    private void loadNewMsgCount() {
        RequestBuilder.request(MessageApi.getNewMsgCount(), this)
                .execute(new ApiCallback<ApiRspResult<NewMsgCount>>() {
                    @Override
                    public void onSuccess(ApiRspResult<NewMsgCount> result) {
                        if (result.success()) {
                            showNewMsgCount(result.getData());
                        }
                    }
                });
    }

    /**
     * The array order reply, system, notification matches tab positions 0, 1 and 2. A count of
     * zero or less hides both the bubble and the red point. This also applies to the tab that is
     * currently open.
     */
    private void showNewMsgCount(NewMsgCount count) {
        int[] messages = new int[]{
                count.reply, count.system, count.notification
        };
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        for (int i = 0; i < TAB_TITLES.length; ++i) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            assert tab != null;
            assert tab.getCustomView() != null;
            TextView bubbleCount = tab.getCustomView().findViewById(R.id.tv_tab_count);
            bubbleCount.setVisibility(messages[i] > 0 ? View.VISIBLE : View.GONE);
            bubbleCount.setText(ShareHelper.formatCount(messages[i]));
            tab.getCustomView().findViewById(R.id.iv_red_point).setVisibility(messages[i] > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hides the bubble and the red point but leaves the count text as it is.
     */
    private void clearTabBadge(int position) {
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        assert tab != null;
        assert tab.getCustomView() != null;
        tab.getCustomView().findViewById(R.id.iv_red_point).setVisibility(View.GONE);
        tab.getCustomView().findViewById(R.id.tv_tab_count).setVisibility(View.GONE);
    }
}
