/*
 * Shows a goods item's cover images in a paging ViewPager with a page indicator, and sizes the
 * cover frame from the item's dimensions. onFinishInflate binds the views and injects the API
 * service. bindData then stores the goods, sizes the frame and fills the pager. Page callbacks and
 * setViewPagerOffsetParams read mGoods and mImageSize, so bindData must run first.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.GoodsResource;
import com.dallevex.red.data.remote.LibraryApiService;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.adapter.PostImageAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LibraryDetailHeaderView extends ConstraintLayout implements
    ViewPager.OnPageChangeListener{

  @BindView(R.id.cover_layout)
  public FrameLayout mCoverLayout;

  @BindView(R.id.vp_library_detail)
  public ViewPager mViewPager;

  @BindView(R.id.tv_indicator)
  public AppCompatTextView mIndicatorTv;

  @Inject
  public LibraryApiService mLibraryApiService;

  public RedGoods mGoods;

  /**
   * Total for the indicator; stays 0 when the goods has no cover resources.
   */
  public int mImageSize;

  public LibraryDetailHeaderView(Context context) {
    super(context);
  }

  public LibraryDetailHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ViewGroup.inflate(context, R.layout.recyclerview_item_library_detail_cover, this);
  }

  public LibraryDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    ViewGroup.inflate(context, R.layout.recyclerview_item_library_detail_cover, this);
  }

  private void initViewPagerData() {
    List<GoodsResource> goodsResources = mGoods.getCoverResources();
    // With no covers, the indicator text and pager adapter keep whatever they held before.
    if (goodsResources.isEmpty()) {
      return;
    }

    mImageSize = goodsResources.size();
    // Starts on page 1; with 3 covers the format string receives 1 and 3.
    mIndicatorTv.setText(getContext().getString(R.string.library_indicator_counts, 1, mImageSize));

    List<String> coverImages = new ArrayList<>();
    for (GoodsResource resource : goodsResources) {
      coverImages.add(resource.getUrl());
    }

    PostImageAdapter adapter = new PostImageAdapter(getContext(), coverImages);
    mViewPager.setAdapter(adapter);
    mViewPager.addOnPageChangeListener(this);
  }

  private void initViewPagerParams() {
    int height = mGoods.getNewHeight();
    int width = mGoods.getNewWidth();
    // LayoutParams resolves to ConstraintLayout.LayoutParams, so the cast holds only while the
    // cover frame's parent is a ConstraintLayout.
    LayoutParams params = (LayoutParams) mCoverLayout.getLayoutParams();
    params.width = width;
    params.height = height;
    mCoverLayout.setLayoutParams(params);
  }

  public void bindData(RedGoods redGoods) {
    this.mGoods = redGoods;

    // Both steps read mGoods, so it is assigned first; a null goods fails inside
    // initViewPagerParams.
    initViewPagerParams();
    initViewPagerData();
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
    RedApplication.getRedComponent().inject(this);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // position is zero-based, so the second page passes 2 and mImageSize.
    mIndicatorTv.setText(getContext().getString(R.string.library_indicator_counts, position + 1, mImageSize));
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  /**
   * Shrinks each side by side/(2*factor) with integer division, so a factor of 0 throws
   * ArithmeticException. Example: 1080 by 1440 with factor 2 loses 270 and 360, giving 810 by 1080
   * and keeping the 0.75 ratio. Rounding can shift the ratio slightly, which the two log lines
   * expose.
   */
  public void setViewPagerOffsetParams(int factor) {
    int width = mGoods.getNewWidth();
    int height = mGoods.getNewHeight();

    float ratio = (float) width / height;
    RedLog.d("original ratio:" + ratio);

    width = width - (width / (2 * factor));
    height = height - (height / (2 * factor));

    float newRatio = (float) width / height;
    RedLog.d("new ratio:" + newRatio);

    LayoutParams params = (LayoutParams) mCoverLayout.getLayoutParams();
    params.width = width;
    params.height = height;
    mCoverLayout.setLayoutParams(params);
  }
}
