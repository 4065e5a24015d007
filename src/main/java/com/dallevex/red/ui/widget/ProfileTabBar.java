/*
 * Shows a row of profile tabs with counts and keeps them in step with a ViewPager. Each tab click
 * selects a page, and the page index is one higher for SALE users, whose extra goods card takes
 * page 0. setTabBarCounts stores the user type and fills the counts, inflating the goods card the
 * first time it sees a SALE user. setupWithViewPager then attaches a
 * ProfileTabBarSelectedListener, which copies the user type at that moment.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.data.model.UserCounter;
import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.sdk.RedLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ProfileTabBar extends LinearLayout implements View.OnClickListener {

  @BindView(R.id.tv_post)
  public TextView mPostTv;
  @BindView(R.id.tv_like)
  public TextView mLikeTv;
  @BindView(R.id.tv_wanted)
  public TextView mWantedTv;
  @BindView(R.id.tv_owned)
  public TextView mOwnedTv;
  /**
   * Set only when the goods stub is inflated for a SALE user, so it stays null otherwise.
   */
  public AppCompatTextView mPublishTv;

  public ViewPager mViewPager;
  /**
   * Defaults to 0 until setTabBarCounts sets it, and isSale compares it with
   * Constants.UserType.SALE.
   */
  public int mUserType;

  {
    // Instance initializers run after super() and before each constructor body, so all four
    // constructors get the inflated layout and bound views.
    LayoutInflater.from(getContext())
        .inflate(R.layout.view_profile_tab_bar, this);
    ButterKnife.bind(this);
  }

  public ProfileTabBar(Context context) {
    super(context);
  }

  public ProfileTabBar(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ProfileTabBar(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ProfileTabBar(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public static JoinPoint.StaticPart ajc$tjp_0 = null;

  static {
    ajc$preClinit();
  }

  public static final void onClick_aroundBody0(ProfileTabBar tabBar, View v, JoinPoint thisJoinPoint) {
    // A goods card click always selects page 0, the page ahead of the post tab for SALE users.
    tabBar.mViewPager.setCurrentItem(0);
  }

  public static void ajc$preClinit() {
    Factory factory = new Factory("ProfileTabBar.java", ProfileTabBar.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dallevex.red.ui.widget.ProfileTabBar", "android.view.View", "v", "", "void"), 93);
  }

  // Reports the click to statistics unless the caller is an AspectClickListener, then runs the original body.
  public static final void onClick_aroundBody1$advice(ProfileTabBar tabBar, View v, JoinPoint thisJoinPoint, AspectStatistics aspectStatistics, ProceedingJoinPoint joinPoint) {
    RedLog.d("onClickListener 666");
    Object[] args = joinPoint.getArgs();
    if (args != null && args.length > 0 && args[0] instanceof View) {
      View view = (View) args[0];
      joinPoint.getTarget();
      String targetClass = RedLog.getClassName();
      if (targetClass != null && targetClass.equals(AspectClickListener.class.getSimpleName())) {
        RedLog.d("这里不处理自定义Click事件");
        onClick_aroundBody0(tabBar, v, joinPoint);
        return ;
      }
      StatisticsManager.getInstance().onClickEvent(view);
    }
    onClick_aroundBody0(tabBar, v, joinPoint);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // Runs once the children are in place and replaces any background given by XML attributes.
    setBackground(getContext().getResources().getDrawable(R.drawable.bg_profile_tab_bar));
  }

  @Override
  public void onClick(View v) {
    // The tab bar is both this and target, and v is the sole argument that the advice reads as
    // args[0].
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
    onClick_aroundBody1$advice(this, v, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }

  private void setCurrentIndex(int i) {
    // Clicks that come before setupWithViewPager do nothing instead of failing.
    if (mViewPager != null) {
      mViewPager.setCurrentItem(i);
    }
  }

  @OnClick(R.id.tv_post)
  public void postClick() {
    // Example: for a SALE user page 0 is goods, so post maps to page 1; for any other type post is
    // page 0.
    setCurrentIndex(isSale() ? 1 : 0);
  }

  @OnClick(R.id.tv_like)
  public void likeClick() {
    setCurrentIndex(isSale() ? 2 : 1);
  }

  @OnClick(R.id.tv_wanted)
  public void wantedClick() {
    setCurrentIndex(isSale() ? 3 : 2);
  }

  @OnClick(R.id.tv_owned)
  public void ownedClick() {
    setCurrentIndex(isSale() ? 4 : 3);
  }

  private boolean isSale() {
    return mUserType == Constants.UserType.SALE;
  }

  public void setTabBarCounts(UserCounter userCounter, int mUserType) {
    this.mUserType = mUserType;
    if (mUserType == Constants.UserType.SALE) {
      // A ViewStub removes itself when inflated, so later calls get null here and reuse the
      // existing mPublishTv.
      ViewStub view = findViewById(R.id.view_stub_goods);
      if (view != null) {
        CardView stubView = (CardView) view.inflate();
        mPublishTv = stubView.findViewById(R.id.tv_item_name);
        // Card clicks go to onClick and so through the statistics advice.
        stubView.setOnClickListener(this);
      }
      // Needs mPublishTv from this call or an earlier inflate of the stub.
      mPublishTv.setText(getContext()
          .getString(R.string.profile_goods, userCounter.getGoodsPublishCount()));
    }
    mPostTv.setText(getContext()
        .getString(R.string.profile_post, userCounter.getPostCount()));
    mLikeTv.setText(getContext()
        .getString(R.string.profile_like, userCounter.getSelfPostLikeCount()));
    mWantedTv.setText(getContext()
        .getString(R.string.profile_wanted, userCounter.getGoodsLikeCount()));
    mOwnedTv.setText(getContext()
        .getString(R.string.profile_owned, userCounter.getGoodsOwnedCount()));
  }

  public void setupWithViewPager(ViewPager viewPager) {
    mViewPager = viewPager;
    // The listener copies mUserType now, so a later setTabBarCounts does not change it; setting
    // counts first keeps both in agreement.
    mViewPager.addOnPageChangeListener(new ProfileTabBarSelectedListener(this, mUserType));
  }
}
