/*
 * Screen that hosts a two-tab ViewPager with a back-button toolbar. onCreate sets the layout and
 * builds the pager, and building the pager then sets up the toolbar. VideoPagerAdapter gets its
 * page count and tab labels from TAB_TITLES, so that array fixes both how many pages there are and
 * their titles. start() is the entry point other screens call to open it.
 */
package com.dallevex.red.ui.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dallevex.red.R;
import com.jy.base.ui.BaseCompatActivity;
import com.jy.base.util.StatusBarUtils;
import com.jy.base.util.TabLayoutUtils;

public class VideoSelectActivity extends BaseCompatActivity {
    /**
     * String resource ids for the tab labels; the array's length is also the adapter's page count.
     */
    private static final int[] TAB_TITLES = new int[]{R.string.tab_video_all, R.string.tab_video_clip};
    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_select);
        initViewPager();
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new VideoPagerAdapter(getSupportFragmentManager()));
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // already be set on the pager before this call.
        tabLayout.setupWithViewPager(viewPager);
        TabLayoutUtils.setIndicatorMargin(tabLayout, 50, 50);
        // The toolbar is set up only after the pager and tabs, as the last step of building the
        // screen.
        initToolbar();
    }

    private void initToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            // The built-in action bar title is hidden because the text is set on the toolbar's own
            // title view below.
            toolbar.setDisplayShowTitleEnabled(false);
        }

        TextView title = mToolbar.findViewById(R.id.title);
        if (title != null) {
            title.setText(R.string.title_select);
        }

        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Applies the immersive status bar first and then fits the toolbar to the space it leaves.
        StatusBarUtils.immerse(this);
        StatusBarUtils.fitToolbar(this, mToolbar);
    }

    /**
     * Opens this screen from the given activity with a plain intent that carries no extras.
     */
    public static void start(Activity activity) {
        Intent i = new Intent(activity, VideoSelectActivity.class);
        activity.startActivity(i);
    }

    /**
     * Builds the pages on demand through the support fragment manager; being an inner class, it
     * reads TAB_TITLES and the activity's strings.
     */
    class VideoPagerAdapter extends FragmentPagerAdapter {

        public VideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Both positions 0 and 1 create a new VideoAllFragment, so the two tabs differ only in
         * their title. getCount limits the pager to these two positions.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0: {
                    fragment = new VideoAllFragment();
                    break;
                }
                case 1: {
                    fragment = new VideoAllFragment();
                    break;
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Resolves the label each time from TAB_TITLES by position, e.g. position 1 gives the
            // tab_video_clip string.
            return VideoSelectActivity.this.getString(TAB_TITLES[position]);
        }
    }

}
