/*
 * Wires a MagicIndicator to a ViewPager with equal-width tabs, one per entry in mTabNames. init
 * builds a CommonNavigator whose adapter supplies a multi-colored bezier indicator and a
 * ColorFlipPagerTitleView for each tab. Tapping a title moves the pager to that index, and
 * ViewPagerHelper.bind feeds pager scrolling and selection back into the indicator. The
 * constructor only stores references, so init must be called before the indicator shows anything.
 */
package com.dallevex.red.ui.widget.indicator;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator;

public class CommonIndicator {

    public MagicIndicator mMagicIndicator;
    public ViewPager mViewPager;
    public List<String> mTabNames;

    public CommonIndicator(MagicIndicator magicIndicator, ViewPager viewPager, List<String> tabNames) {
        mMagicIndicator = magicIndicator;
        mViewPager = viewPager;
        mTabNames = tabNames;
    }

    public void init() {
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mMagicIndicator.getContext());
        commonNavigator.setAdjustMode(true); // 均分
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null name list is treated as zero tabs rather than throwing.
                return mTabNames == null ? 0 : mTabNames.size();
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                BezierPagerIndicator indicator = new BezierPagerIndicator(context);
                // Five colors handed to the bezier indicator drawn under the selected tab.
                indicator.setColors(Color.parseColor("#ff4a42"), Color.parseColor("#fcde64"), Color.parseColor("#73e8f4"),
                        Color.parseColor("#76b0ff"), Color.parseColor("#c683fe"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(mTabNames.get(index));
                // The initial, normal and selected sizes are all 14, so selecting a tab changes
                // only its weight and color, not its size; without setNormalTextSize, onDeselected
                // would reset the size to the default 15.
                colorFlipPagerTitleView.setTextSize(14f);
                colorFlipPagerTitleView.setNormalTextSize(14);
                colorFlipPagerTitleView.setSelectedTextSize(14);
                colorFlipPagerTitleView.setSelectedBoldStyle(true);
                colorFlipPagerTitleView.setNormalColor(Color.GRAY);
                colorFlipPagerTitleView.setSelectedColor(Color.BLACK);
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured separately for each title, so each title jumps the
                        // pager to its own page, and the indicator then follows through the
                        // binding made at the end of init.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }
        });
        // The navigator is set first so that the bind below drives this navigator's titles and
        // indicator.
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
}
