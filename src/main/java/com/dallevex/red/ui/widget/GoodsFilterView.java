/*
 * Shows a horizontal strip of filter tabs above a ViewPager, plus a second strip of sub-type
 * chips, and keeps the highlighted tab in step with the current page. bind(ViewPager, ...) builds
 * the page fragments and the tab models together, so tab index i and page index i refer to the
 * same item. updateTabCounts and the no-argument bind later rebuild only the tab data. Tab clicks
 * and page changes both reach changeItemTextColor after a delay, and it moves the highlight using
 * mLastPosition. Item clicks first pass through an AspectJ around advice via ItemClickClosure,
 * then handleItemClick notifies the search listener, records statistics and, for sub-type clicks,
 * posts a GoodsConfigEvent.
 */
package com.dallevex.red.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.model.GoodsFilter;
import com.dallevex.red.data.model.MyProfileResponse;
import com.dallevex.red.data.model.SaleTypeAndPhase;
import com.dallevex.red.data.model.UserCounter;
import com.dallevex.red.data.model.UserProfile;
import com.dallevex.red.data.model.Value;
import com.dallevex.red.event.GoodsConfigEvent;
import com.dallevex.red.model.GoodsFilterConfiguration;
import com.dallevex.red.model.RedSaleTypeAndPhase;
import com.dallevex.red.model.RedValue;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.BaseActivity;
import com.dallevex.red.ui.adapter.GoodsSaleAdapter;
import com.dallevex.red.ui.adapter.GoodsSaleTypeAdapter;
import com.dallevex.red.ui.adapter.HomeFragmentAdapter;
import com.dallevex.red.ui.library.LibraryFragment;
import com.dallevex.red.ui.profile.ProfileActivity;
import com.dallevex.red.ui.profile.ProfileGoodsFragment;
import com.dallevex.red.ui.profile.ProfileTabFragment;
import com.dallevex.red.ui.widget.decoration.ImageItemDecoration;
import com.dallevex.red.ui.widget.listener.OnFilterSearchListener;
import com.dallevex.red.utils.GoodsUtils;
import com.dallevex.red.utils.Lists;
import com.dallevex.red.utils.Scheduler;
import com.dallevex.red.utils.UiUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the item click listener of both adapters and as the page change listener of
 * the bound ViewPager, so one instance handles both strips and the pager.
 */
public class GoodsFilterView extends ConstraintLayout implements BaseQuickAdapter.OnItemClickListener, ViewPager.OnPageChangeListener {

    /**
     * Delay passed to Scheduler.doOnUiThread for the header click callback, tab highlighting and
     * sub-type selection.
     */
    public static final long DELAY_TIME = 200L;

    /**
     * Held weakly so this view does not keep the listener reachable; callers check get() for null
     * before use.
     */
    public WeakReference<OnGoodsFilterListener> mListenerRef;
    public WeakReference<OnFilterSearchListener> mOnFilterSearchRef;
    /**
     * Adapter of the main tab strip; after bind(...) its data is mTabList, so its indices match
     * the ViewPager pages.
     */
    public GoodsSaleAdapter mGoodsSaleTypeAdapter;
    /**
     * Adapter of the sub-type strip, filled from the sale phases of the first tab.
     */
    public GoodsSaleTypeAdapter mGoodsSaleSubTypeAdapter;
    /**
     * Index of the highlighted tab, starting at 0; only changeItemTextColor moves it, and bind()
     * and updateTabCounts reuse it to restore the highlight after replacing data.
     */
    public int mLastPosition;
    /**
     * Null until bind(ViewPager, ...) runs, which is why handleItemClick checks it.
     */
    public ViewPager mViewPager;
    /**
     * Tab models in the same order as the fragments built in bind(...); updateTabCounts clears and
     * refills it.
     */
    public List<RedSaleTypeAndPhase> mTabList = new ArrayList<>();
    /**
     * Sale type of the highlighted tab, combined with a clicked phase to build the sub-type
     * filter.
     */
    public Value mCurrentSaleType;

    @BindView(R.id.view_filter)
    public FrameLayout mFilterRightView;
    @BindView(R.id.recycler_view_goods_filter)
    public RecyclerView mGoodsSaleTypeRv;
    @BindView(R.id.tv_goods_filter_label)
    public CenterDrawableTextView mFilterLabelTv;
    @BindView(R.id.recycler_view_goods_subtype)
    public RecyclerView mGoodsSaleSubTypeRv;

    public GoodsFilterView(Context context) {
        super(context);
    }

    public GoodsFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Adds the layout's children to this view; once XML inflation of this view finishes,
        // onFinishInflate binds them and runs initView.
        inflate(context, R.layout.view_goods_filter, this);
    }

    public GoodsFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_goods_filter, this);
    }

    /**
     * 构建所有销售状态通用tab标签
     *
     * @param counter
     */
    private void buildCommonTabNames(UserCounter counter, boolean isProfileTab) {
        // Each label is a format string filled with one counter value, so counter is dereferenced
        // here for every call.
        String post = getContext().getString(R.string.profile_post, counter.getPostCount());
        String question = getContext().getString(R.string.profile_question, counter.getQuestionCount());
        String selfLike = getContext().getString(R.string.profile_like, counter.getSelfPostLikeCount());
        String want = getContext().getString(R.string.profile_wanted, counter.getGoodsLikeCount());
        String collect = getContext().getString(R.string.profile_collectioned, counter.getGoodsAlbumFavorCount());
        String possession = getContext().getString(R.string.profile_owned, counter.getGoodsOwnedCount());
        // Appends six tabs in the same order as the six ProfileTabFragments from
        // buildFragmentList(list, udbId): post, question, liked, wanted, collection, owned. The
        // post tab is marked selected only when isProfileTab is false, the case where it sits at
        // index 0.
        mTabList.add(new RedSaleTypeAndPhase(!isProfileTab, 100, post));
        mTabList.add(new RedSaleTypeAndPhase(false, 106, question));
        mTabList.add(new RedSaleTypeAndPhase(false, 101, selfLike));
        mTabList.add(new RedSaleTypeAndPhase(false, 102, want));
        mTabList.add(new RedSaleTypeAndPhase(false, 105, collect));
        mTabList.add(new RedSaleTypeAndPhase(false, 103, possession));
    }

    /**
     * 构建官方号所有销售状态tab标签
     *
     * @param saleTypeAndPhase
     */
    private void buildSaleTabNames(boolean isAll, SaleTypeAndPhase saleTypeAndPhase, UserCounter counter) {
        // A null saleTypeAndPhase means the all-goods tab, counted with the total publish count;
        // otherwise the count is picked by sale type code. For example, code 2 uses
        // getOnSaleCount(), and any code other than 0, 2, 3 or 4 leaves the count at 0.
        RedSaleTypeAndPhase saleTabName = null;
        long goodsPublishCount = 0L;
        if (saleTypeAndPhase == null) {
            String all = RedApplication.getContext().getResources().getString(R.string.profile_goods_all);
            saleTabName = new RedSaleTypeAndPhase(all);
            goodsPublishCount = counter.getGoodsPublishCount();
        } else {
            saleTabName = new RedSaleTypeAndPhase(isAll, saleTypeAndPhase);
            switch (saleTypeAndPhase.getSaleType().getCode()) {
                case 0:
                    goodsPublishCount = counter.getNotSaleCount();
                    break;
                case 2:
                    goodsPublishCount = counter.getOnSaleCount();
                    break;
                case 3:
                    goodsPublishCount = counter.getPreSaleTotalPayCount();
                    break;
                case 4:
                    goodsPublishCount = counter.getPreSaleDepositCount();
                    break;
            }
        }
        if (counter != null) {
            saleTabName.setShowCount(true);
            saleTabName.setCount(goodsPublishCount);
        }
        // Appended at the end, so the order of calls decides the tab index and must match the
        // fragment order.
        mTabList.add(saleTabName);
    }

    /**
     * 构建fragment list
     *
     * @param saleTypeFragments
     */
    private void buildFragmentList(List<Fragment> saleTypeFragments, long id, Value saleType) {
        // Holds only the sale type and no phase; bind passes a null saleType for the all-goods
        // page.
        GoodsFilterConfiguration goodsFilterConfiguration = new GoodsFilterConfiguration(saleType, null);
        goodsFilterConfiguration.setUdbId(id);
        saleTypeFragments.add(ProfileGoodsFragment.newInstance(goodsFilterConfiguration));
    }

    /**
     * 构建fragment list
     *
     * @param oauProfileFragmentList
     */
    private void buildFragmentList(List<Fragment> oauProfileFragmentList, long udbId) {
        // Six pages in the same order as the six tabs from buildCommonTabNames; reordering one
        // list without the other makes tabs open the wrong page.
        oauProfileFragmentList.add(ProfileTabFragment.newInstance(Constants.RelateType.POST, udbId));
        oauProfileFragmentList.add(ProfileTabFragment.newInstance(Constants.RelateType.QUESTION, udbId));
        oauProfileFragmentList.add(ProfileTabFragment.newInstance(Constants.RelateType.LIKED, udbId));
        oauProfileFragmentList.add(ProfileTabFragment.newInstance(Constants.RelateType.WANTED, udbId));
        oauProfileFragmentList.add(ProfileTabFragment.newInstance(Constants.RelateType.COLLECTION, udbId));
        oauProfileFragmentList.add(ProfileTabFragment.newInstance(Constants.RelateType.OWNED, udbId));
    }

    private void changeItemTextColor(int position) {
        // Clears the old highlight before marking the new one and recording it; both indices must
        // be valid in the adapter data. If position equals mLastPosition the item stays selected,
        // because setting it to true comes last.
        mGoodsSaleTypeAdapter.getData().get(mLastPosition).setSelected(false);
        mGoodsSaleTypeAdapter.notifyItemChanged(mLastPosition);
        RedSaleTypeAndPhase redSaleTypeAndPhase = mGoodsSaleTypeAdapter.getData().get(position);
        mCurrentSaleType = redSaleTypeAndPhase.getSaleType();
        redSaleTypeAndPhase.setSelected(true);
        mGoodsSaleTypeAdapter.notifyItemChanged(position);
        mLastPosition = position;
        if (mGoodsSaleTypeRv != null) {
            // Keeps the highlighted tab in view when the change came from a page swipe.
            mGoodsSaleTypeRv.scrollToPosition(position);
        }
    }

    /**
     * 只选中指定位置的子类型
     */
    public void clearSubTypeSelection(int position) {
        // Marks only the given position as selected; a position outside the list leaves every chip
        // unselected.
        List<RedValue> data = mGoodsSaleSubTypeAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelected(i == position);
            mGoodsSaleSubTypeAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        // The sub-type strip starts hidden.
        mGoodsSaleSubTypeRv.setVisibility(GONE);
        // Item spacing is 10 dp converted to pixels, doubled when the host is ProfileActivity.
        int space = UiUtil.dipToPixels(10.0F);
        if (getContext() instanceof ProfileActivity) {
            space = space * 2;
        }
        ImageItemDecoration itemDecoration = new ImageItemDecoration(space);
        mGoodsSaleTypeRv.setNestedScrollingEnabled(false);
        mGoodsSaleSubTypeRv.setNestedScrollingEnabled(false);
        //布局管理器
        LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(getContext());
        goodsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGoodsSaleTypeRv.setLayoutManager(goodsLayoutManager);
        LinearLayoutManager goodsSubLayoutManager = new LinearLayoutManager(getContext());
        goodsSubLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGoodsSaleSubTypeRv.setLayoutManager(goodsSubLayoutManager);
        //设置间距
        if (mGoodsSaleTypeRv.getItemDecorationCount() == 0) {
            mGoodsSaleTypeRv.addItemDecoration(itemDecoration);
        }
        if (mGoodsSaleSubTypeRv.getItemDecorationCount() == 0) {
            mGoodsSaleSubTypeRv.addItemDecoration(itemDecoration);
        }

        if (mGoodsSaleTypeRv.getAdapter() == null) {
            mGoodsSaleTypeAdapter = new GoodsSaleAdapter();
            mGoodsSaleTypeRv.setAdapter(mGoodsSaleTypeAdapter);
            mGoodsSaleTypeAdapter.closeLoadAnimation();
        }
        if (mGoodsSaleSubTypeRv.getAdapter() == null) {
            mGoodsSaleSubTypeAdapter = new GoodsSaleTypeAdapter();
            mGoodsSaleSubTypeRv.setAdapter(mGoodsSaleSubTypeAdapter);
            mGoodsSaleSubTypeAdapter.closeLoadAnimation();
        }
        // Both strips report clicks to this view; handleItemClick tells them apart by adapter
        // type.
        mGoodsSaleTypeAdapter.setOnItemClickListener(this);
        mGoodsSaleSubTypeAdapter.setOnItemClickListener(this);
    }

    public void bind(ViewPager viewPager, List<Fragment> oauProfileFragmentList, MyProfileResponse myProfileResponse,
                     FragmentManager fragmentManager) {
        // Needs initView to have created the adapters, and expects a non-null profile and counter.
        mViewPager = viewPager;
        UserProfile userProfile = myProfileResponse.getProfile();
        long udbId = userProfile.getUserBase().getUdbId();
        UserCounter userCounter = myProfileResponse.getUserCounter();
        GoodsFilter goodsFilter = DbService.getGoodsFilterOriginal();
        // Sale-type users get goods tabs first, but only when a stored filter exists. The
        // resulting page order is the all-goods page, one page per sale type, then the six common
        // pages.
        boolean isProfileTab = userProfile.getType() == Constants.UserType.SALE;
        setProfileUiMode(isProfileTab);
        if (isProfileTab && goodsFilter != null) {
            //商品
            buildFragmentList(oauProfileFragmentList, udbId, null);
            buildSaleTabNames(true, null, userCounter);
            ArrayList<SaleTypeAndPhase> saleTypeAndPhases = goodsFilter.getSaleTypeAndPhases();
            if (Lists.isNotEmpty(saleTypeAndPhases)) {
                for (int i = 0; i < saleTypeAndPhases.size(); i++) {
                    SaleTypeAndPhase saleTypeAndPhase = saleTypeAndPhases.get(i);
                    buildFragmentList(oauProfileFragmentList, udbId, saleTypeAndPhase.getSaleType());
                    buildSaleTabNames(false, saleTypeAndPhase, userCounter);
                }
            }
        }
        buildFragmentList(oauProfileFragmentList, udbId);
        buildCommonTabNames(userCounter, isProfileTab);
        // Setting the offscreen limit to the page count keeps every page fragment once it has been
        // created.
        mViewPager.setAdapter(new HomeFragmentAdapter(fragmentManager, oauProfileFragmentList, 1));
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setOffscreenPageLimit(oauProfileFragmentList.size());
        if (!isProfileTab) {
            mGoodsSaleTypeAdapter.setAverageItem(true);
        }
        mGoodsSaleTypeAdapter.setNewData(mTabList);
        // get(0) always finds an entry, because buildCommonTabNames adds six.
        SaleTypeAndPhase firstSaleTypeAndPhase = mTabList.get(0);
        mCurrentSaleType = firstSaleTypeAndPhase.getSaleType();
        ArrayList<Value> salePhases = firstSaleTypeAndPhase.getSalePhase();
        // The sub-type strip is filled only when the first tab has phases.
        if (salePhases != null) {
            mGoodsSaleSubTypeAdapter.setNewData(GoodsUtils.convert2RedValue(salePhases, false));
        }
    }

    @OnClick(R.id.ll_filter_head)
    public void onFilterViewClick() {
        // The listener is looked up again inside the delayed task, because it may be cleared
        // during the delay.
        if (mListenerRef != null && mListenerRef.get() != null) {
            Scheduler.getInstance().doOnUiThread(() -> {
                OnGoodsFilterListener listener = mListenerRef.get();
                if (listener != null) {
                    listener.onClickFilter();
                }
            }, DELAY_TIME);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binds the @BindView fields and the @OnClick handler; initView uses those fields, so it
        // must run after this.
        ButterKnife.bind(this);
        initView();
    }

    // AspectJ static join point of onItemClick
    public static JoinPoint.StaticPart onItemClickJoinPoint;

    static {
        preClinit();
    }

    /**
     * Builds the AspectJ static join point describing the signature of onItemClick, which every
     * click reuses.
     */
    public static void preClinit() {
        Factory factory = new Factory("GoodsFilterView.java", GoodsFilterView.class);
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick",
                "com.dallevex.red.ui.widget.GoodsFilterView", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int",
                "adapter:view:position", "", "void"), 334);
    }

    /**
     * Body of onItemClick, run when the around advice proceeds through ItemClickClosure. A tab
     * click moves the pager at once, which may also fire onPageSelected, and highlights after the
     * delay; it notifies the search listener only when the tab has phases. A sub-type click
     * selects the chip after the delay, but builds its filter immediately from mCurrentSaleType
     * and the clicked phase.
     */
    public static final void handleItemClick(GoodsFilterView filterView, BaseQuickAdapter adapter, final View view, final int position, JoinPoint joinPoint) {
        if (adapter instanceof GoodsSaleAdapter) {
            if (filterView.mViewPager != null)
                filterView.mViewPager.setCurrentItem(position);
            // Read before the delay, so the task uses the tab that was clicked.
            final RedSaleTypeAndPhase redSaleTypeAndPhase = filterView.mGoodsSaleTypeAdapter.getData().get(position);
            final ArrayList<Value> salePhase = redSaleTypeAndPhase.getSalePhase();
            Scheduler.getInstance().doOnUiThread(() -> {
                filterView.changeItemTextColor(position);
                if (salePhase == null || filterView.mOnFilterSearchRef == null || filterView.mOnFilterSearchRef.get() == null)
                    return;
                GoodsFilterConfiguration goodsFilterConfiguration = new GoodsFilterConfiguration(redSaleTypeAndPhase.getSaleType(), null);
                filterView.mOnFilterSearchRef.get().onFilterSearch(goodsFilterConfiguration);
                filterView.sendSaleTypeEvent(goodsFilterConfiguration, 1);
            }, DELAY_TIME);
        } else if (adapter instanceof GoodsSaleTypeAdapter) {
            Scheduler.getInstance().doOnUiThread(() -> filterView.clearSubTypeSelection(position), DELAY_TIME);
            final RedValue phase = filterView.mGoodsSaleSubTypeAdapter.getData().get(position);
            GoodsFilterConfiguration goodsFilterConfiguration = new GoodsFilterConfiguration(filterView.mCurrentSaleType, phase);
            if (filterView.mOnFilterSearchRef != null && filterView.mOnFilterSearchRef.get() != null) {
                filterView.mOnFilterSearchRef.get().onFilterSearch(goodsFilterConfiguration);
                filterView.sendSaleTypeEvent(goodsFilterConfiguration, 2);
            }
            // Posted for every sub-type click, whether or not a search listener is set.
            EventBus.getDefault().post(new GoodsConfigEvent(goodsFilterConfiguration));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Wraps the click in an AspectJ join point and hands it to Aspect.onItemClickListener
            // as an around closure; handleItemClick runs only if that advice proceeds.
            JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            Aspect aspect = Aspect.aspectOf();
            ProceedingJoinPoint aroundClosure = new ItemClickClosure(new Object[]{this, adapter, view, Conversions.intObject(position), joinPoint}).linkClosureAndJoinPoint(69648);
            aspect.onItemClickListener(aroundClosure);
        } catch (Throwable throwable) {
            // Any throwable from the advice is rethrown unchanged, checked or not, because
            // onItemClick cannot declare it.
            throw rethrow(throwable);
        }
    }

    private void sendSaleTypeEvent(GoodsFilterConfiguration goodsFilterConfiguration, int type) {
        // Statistics are recorded only when the current activity is a BaseActivity whose fragment
        // is a LibraryFragment. Type 1 logs the sale type label, and type 2 logs the label of the
        // first phase.
        Activity currentActivity = ActivityLifecycle.getInstance().getCurrentActivity();
        if (currentActivity instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) currentActivity;
            Fragment fragment = activity.getFragment();
            Map<String, String> map = new HashMap<>();
            if (fragment instanceof LibraryFragment) {
                if (type == 1) {
                    map.put("goodscategory_type", goodsFilterConfiguration.getSaleTypeAndPhase().getSaleType().getLabel());
                    StatisticsManager.getInstance().onEvent("usr/click/goodscategory_label/library", map);
                } else if (type == 2) {
                    map.put("goodsstate_type", goodsFilterConfiguration.getSaleTypeAndPhase().getSalePhase().get(0).getLabel());
                    StatisticsManager.getInstance().onEvent("usr/click/goodsstate_label/library", map);
                }
            }

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        RedLog.d("onPageSelected position:" + position);
        // Forwards the page index to the listener at once, then moves the tab highlight after the
        // delay, so swipes and tab clicks end in the same selection state.
        if (mListenerRef != null && mListenerRef.get() != null) {
            mListenerRef.get().onPageSelected(position);
        }
        Scheduler.getInstance().doOnUiThread(() -> {
            changeItemTextColor(position);
        }, DELAY_TIME);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    public void popWindowExpanded() {
        // Expanded style is bold red text with an up arrow; popWindowCollapse restores normal gray
        // text with a down arrow.
        mFilterLabelTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mFilterLabelTv.setTextColor(getResources().getColor(R.color.color_red_2));
        mFilterLabelTv.setDrawable(2, R.drawable.ic_arrow_up_red_shape_result);
    }

    public void popWindowCollapse() {
        mFilterLabelTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mFilterLabelTv.setTextColor(getResources().getColor(R.color.color_gray_22));
        mFilterLabelTv.setDrawable(2, R.drawable.ic_goods_filter_allow_down);
    }

    public void setFilterListener(OnGoodsFilterListener listener) {
        // Only one listener is kept; each call replaces the previous reference.
        mListenerRef = new WeakReference<>(listener);
    }

    public void setOnFilterSearchListener(OnFilterSearchListener listener) {
        mOnFilterSearchRef = new WeakReference<>(listener);
    }

    private void setProfileUiMode(boolean isProfileTab) {
        // The right-side filter view is hidden in both modes, and for non-sale users it is also
        // removed from the layout.
        mFilterRightView.setVisibility(GONE);
        if (!isProfileTab) {
            // Removes the spacing decoration that initView added at index 0.
            mGoodsSaleTypeRv.removeItemDecorationAt(0);
        }
        ConstraintSet set = new ConstraintSet();
        // Cloning the current constraints keeps every other child's rules; only the tab strip's
        // entries change before applyTo.
        set.clone(this);
        if (isProfileTab) {
            set.setMargin(mGoodsSaleTypeRv.getId(), ConstraintSet.START, 0);
            set.setMargin(mGoodsSaleTypeRv.getId(), ConstraintSet.END, 0);
        } else {
            removeView(mFilterRightView);
            // The non-sale layout pins the strip to the parent's top and bottom, at full width and
            // 45 dp high.
            set.connect(mGoodsSaleTypeRv.getId(), ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(mGoodsSaleTypeRv.getId(), ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.constrainWidth(mGoodsSaleTypeRv.getId(), ViewGroup.LayoutParams.MATCH_PARENT);
            set.constrainHeight(mGoodsSaleTypeRv.getId(), UiUtil.dipToPixels(45));
            set.setMargin(mGoodsSaleTypeRv.getId(), ConstraintSet.END, 0);
        }
        set.applyTo(this);
        setBackgroundColor(getResources().getColor(R.color.color_gray_21));
    }

    public void bind() {
        // Rebuilds the tab strip from the stored filter alone and restores the highlight at
        // mLastPosition, doing nothing when no filter or no sale types are stored. The sub-type
        // strip always shows the phases of the first sale type.
        GoodsFilter goodsFilter = DbService.getGoodsFilterOriginal();
        if (goodsFilter == null || !Lists.isNotEmpty(goodsFilter.getSaleTypeAndPhases())) {
            return;
        }
        List<RedSaleTypeAndPhase> redSaleTypeAndPhases = GoodsUtils.convert2RedSaleTypeAndPhase(goodsFilter.getSaleTypeAndPhases());
        if (mLastPosition >= 0 && mLastPosition < redSaleTypeAndPhases.size()) {
            redSaleTypeAndPhases.get(0).setSelected(false);
            redSaleTypeAndPhases.get(mLastPosition).setSelected(true);
        }
        mGoodsSaleTypeAdapter.setNewData(redSaleTypeAndPhases);
        mGoodsSaleSubTypeAdapter.setNewData(GoodsUtils.convert2RedValue(redSaleTypeAndPhases.get(0).getSalePhase(), false));
    }

    public void updateTabCounts(MyProfileResponse myProfileResponse) {
        // Rebuilds mTabList with fresh counter values in the same order as bind(...), but builds
        // no fragments, then re-marks the tab at mLastPosition. For example, with 3 sale types the
        // list has 1 + 3 + 6 = 10 tabs, and mLastPosition 4 highlights the post tab.
        UserProfile userProfile = myProfileResponse.getProfile();
        UserCounter userCounter = myProfileResponse.getUserCounter();
        GoodsFilter goodsFilter = DbService.getGoodsFilterOriginal();
        boolean isProfileTab = userProfile.getType() == Constants.UserType.SALE;
        mTabList.clear();
        if (isProfileTab && goodsFilter != null) {
            buildSaleTabNames(false, null, myProfileResponse.getUserCounter());
            ArrayList<SaleTypeAndPhase> saleTypeAndPhases = goodsFilter.getSaleTypeAndPhases();
            if (Lists.isNotEmpty(saleTypeAndPhases)) {
                for (int i = 0; i < saleTypeAndPhases.size(); i++) {
                    SaleTypeAndPhase saleTypeAndPhase = saleTypeAndPhases.get(i);
                    buildSaleTabNames(false, saleTypeAndPhase, myProfileResponse.getUserCounter());
                }
            }
        }
        buildCommonTabNames(userCounter, isProfileTab);
        // Clears every flag first, because the builders may mark a new tab as selected.
        for (RedSaleTypeAndPhase saleTypeAndPhase : mTabList) {
            saleTypeAndPhase.setSelected(false);
        }
        // An index beyond the new list size leaves no tab selected.
        if (mLastPosition < mTabList.size()) {
            mTabList.get(mLastPosition).setSelected(true);
        }
        mGoodsSaleTypeAdapter.setNewData(mTabList);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the throwable leaves
        // unchanged; the RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    /**
     * Receives header clicks after the delay, and every selected page index at once.
     */
    public interface OnGoodsFilterListener {
        void onClickFilter();

        void onPageSelected(int position);
    }
}
