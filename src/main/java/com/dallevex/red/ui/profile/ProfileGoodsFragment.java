/*
 * Shows goods in a two-column staggered grid, loads them page by page through a
 * ShapeResultContract presenter, and opens a detail screen when an item is tapped. Each lifecycle
 * or listener entry point builds a JoinPoint from one of the static parts and passes it to an
 * advice method; that method runs a static body method with the fragment passed in explicitly and
 * may then report a page event to StatisticsManager. mPageIndex, mConfiguration and mPresenter are
 * shared across these paths: refresh and a matching config event reset the index to 0, load more
 * increments it, and a failed request steps it back. The configuration comes from the arguments,
 * or from saved state, in onViewCreated.
 */
package com.dallevex.red.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.SaleTypeAndPhase;
import com.dallevex.red.event.GoodsConfigEvent;
import com.dallevex.red.helper.adapter.LessAdapterHelper;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.model.GoodsFilterConfiguration;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseResumeFragment;
import com.dallevex.red.ui.adapter.LibraryAdapter;
import com.dallevex.red.ui.library.detail.LibraryDetailActivity;
import com.dallevex.red.ui.library.shape.ShapeResultContract;
import com.dallevex.red.ui.library.shape.ShapeResultPresenter;
import com.dallevex.red.ui.widget.decoration.StaggeredDecoration;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ProfileGoodsFragment extends BaseResumeFragment implements ShapeResultContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    // Join point static parts used by the statistics aspect
    public static JoinPoint.StaticPart onViewCreatedStaticPart = null;
    public static JoinPoint.StaticPart onFirstVisibleStaticPart = null;
    public static JoinPoint.StaticPart onResumeStaticPart = null;
    public static JoinPoint.StaticPart onItemClickStaticPart = null;
    public static JoinPoint.StaticPart onNewGoodsConfigEventStaticPart = null;
    public static JoinPoint.StaticPart onRefreshStaticPart = null;
    public static JoinPoint.StaticPart onLoadMoreRequestedStaticPart = null;
    public static JoinPoint.StaticPart onSaveInstanceStateStaticPart = null;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    public LibraryAdapter mLibraryAdapter;
    /**
     * The filter sent with every search request. When it is null, onFirstVisible skips the first
     * load. It is saved to and restored from the bundle under "CONFIG".
     */
    public GoodsFilterConfiguration mConfiguration;
    /**
     * Zero-based index of the page last requested. It is passed to updateSuccess along with the
     * results, and saved under "page_index".
     */
    public int mPageIndex;
    /**
     * Assigned only through setPresenter. The ShapeResultPresenter built in viewCreatedBody
     * receives this fragment as its view.
     */
    public ShapeResultContract.Presenter mPresenter;

    /**
     * Needs mRecyclerView to be bound already, and must run before restoreData, because
     * restoreData refills the adapter only when mLibraryAdapter is non-null.
     */
    private void initView() {

        setBackground(R.color.color_gray_10);

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(Constants.Value.SPAN_COUNT_2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(StaggeredDecoration.getLibraryInstance());

        mLibraryAdapter = new LibraryAdapter(this);
        mLibraryAdapter.closeLoadAnimation();
        mRecyclerView.setAdapter(mLibraryAdapter);
        mLibraryAdapter.setOnItemClickListener(this);
        // Passing the recycler view lets the adapter call onLoadMoreRequested on this fragment
        // when the list is scrolled toward its end.
        mLibraryAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The cast requires the recycler view's layout params to be FrameLayout.LayoutParams; any
        // other parent layout type throws ClassCastException. The list gets 15 dp of side margin
        // converted to pixels, and no top or bottom margin.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRecyclerView.getLayoutParams();
        int padding = UiUtil.dipToPixels(15);
        layoutParams.setMargins(padding, 0, padding, 0);
        mRecyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Stores the configuration under "CONFIG". viewCreatedBody reads this key from the arguments,
     * and saveStateBody and restoreData use the same key.
     */
    public static ProfileGoodsFragment newInstance(GoodsFilterConfiguration configuration) {
        ProfileGoodsFragment profileGoodsFragment = new ProfileGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CONFIG", configuration);
        profileGoodsFragment.setArguments(bundle);
        return profileGoodsFragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void onFirstVisible() {
        // The call chain is firstVisibleResumeAdvice, then firstVisibleProceed, then
        // firstVisiblePageAdvice, then firstVisibleBody, so the body runs innermost and before
        // either piece of reporting code.
        JoinPoint joinPoint = Factory.makeJP(onFirstVisibleStaticPart, this, this);
        firstVisibleResumeAdvice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Calls super first, then requests a page with the current mPageIndex. That index is 0 for a
     * fresh fragment, or the restored value when restoreData read one from saved state.
     */
    public static final void firstVisibleBody(ProfileGoodsFragment fragment, JoinPoint joinPoint) {
        fragment.super$onFirstVisible();
        GoodsFilterConfiguration configuration = fragment.mConfiguration;
        if (configuration != null) {
            fragment.mPresenter.getGoodsFilterSearch(configuration, fragment.mPageIndex);
        }
    }

    // Reports the page event every time the fragment becomes visible for the first time
    public static final Object firstVisiblePageAdvice(ProfileGoodsFragment fragment, JoinPoint joinPoint, Aspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String simpleName = signature.getDeclaringType().getSimpleName();
        // The name is fetched and discarded; only the declaring type's simple name is used, for
        // the log line.
        signature.getName();
        firstVisibleBody(fragment, proceedingJoinPoint);
        // The target is this fragment, so targetName is the runtime class's simple name; a
        // subclass would report under its own name.
        Object target = proceedingJoinPoint.getTarget();
        String targetName = ((BaseFragment) target).getClass().getSimpleName();
        RedLog.d("onFragmentVisible className:" + simpleName + ", target:" + target);
        StatisticsManager.getInstance().onPageEvent(targetName);
        return null;
    }

    /**
     * Bridges the outer advice to the page-reporting advice, fetching the Aspect instance again
     * for that inner call.
     */
    public static final void firstVisibleProceed(ProfileGoodsFragment fragment, JoinPoint joinPoint) {
        firstVisiblePageAdvice(fragment, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Outermost advice for onFirstVisible. The signature name here is "onFirstVisible", so the
     * onResume branch below does not report, and the page event for this path comes from
     * firstVisiblePageAdvice alone.
     */
    public static final Object firstVisibleResumeAdvice(ProfileGoodsFragment fragment, JoinPoint joinPoint, Aspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        firstVisibleProceed(fragment, proceedingJoinPoint);
        String targetName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + targetName);
            StatisticsManager.getInstance().onPageEvent(targetName);
        }
        return null;
    }

    @Override
    public void onResume() {
        JoinPoint joinPoint = Factory.makeJP(onResumeStaticPart, this, this);
        resumeAdvice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * super.onResume runs before the log line, so BaseResumeFragment's own resume handling comes
     * first.
     */
    public static final void resumeBody(ProfileGoodsFragment fragment, JoinPoint joinPoint) {
        fragment.super$onResume();
        RedLog.d("onResume exec");
    }

    // Reports the page event only when the advised method is onResume
    public static final Object resumeAdvice(ProfileGoodsFragment fragment, JoinPoint joinPoint, Aspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        // The body runs before reporting, so the page event is sent after super.onResume has
        // returned.
        resumeBody(fragment, proceedingJoinPoint);
        String targetName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + targetName);
            StatisticsManager.getInstance().onPageEvent(targetName);
        }
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The arguments are boxed in declaration order, with position boxed by Conversions, so the
        // join point carries the same values the listener received.
        JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this,
                new Object[]{adapter, view, Conversions.intObject(position)});
        itemClickAspect(this, adapter, view, position, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void itemClickBody(ProfileGoodsFragment fragment, BaseQuickAdapter adapter, View view,
            int position, JoinPoint joinPoint) {
        // position indexes the adapter data directly.
        RedGoods goods = fragment.mLibraryAdapter.getData().get(position);
        // The goods id picked from the data list decides which detail screen opens, and
        // getActivity supplies the starting context.
        LibraryDetailActivity.start(fragment.getActivity(), goods.getId());
    }

    /**
     * itemClickBody runs only when the aspect's onItemClickListener runs this closure. The args
     * array order must match the indexes that ProfileGoodsFragment$ItemClickClosure.run reads.
     */
    public static final void itemClickProceed(ProfileGoodsFragment fragment, BaseQuickAdapter adapter,
            View view, int position, JoinPoint joinPoint) {
        try {
            Aspect aspect = Aspect.aspectOf();
            Object[] args = {fragment, adapter, view, Conversions.intObject(position), joinPoint};
            aspect.onItemClickListener(new ProfileGoodsFragment$ItemClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, including checked ones, leaves this method unchanged through
            // rethrow$, so callers see the original exception type.
            throw rethrow$(throwable);
        }
    }

    /**
     * Outermost advice for item clicks. The signature compared here is the onItemClick one from
     * onItemClickStaticPart, which decides whether the onResume branch below runs.
     */
    public static final Object itemClickAspect(ProfileGoodsFragment fragment, BaseQuickAdapter adapter,
            View view, int position, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        itemClickProceed(fragment, adapter, view, position, proceedingJoinPoint);
        String targetName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + targetName);
            StatisticsManager.getInstance().onPageEvent(targetName);
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGoodsConfigEvent(GoodsConfigEvent event) {
        // Delivered on the main thread by EventBus; the subscription depends on isRegisterEventBus
        // returning true.
        JoinPoint joinPoint = Factory.makeJP(onNewGoodsConfigEventStaticPart, this, this, event);
        newConfigEventAdvice(this, event, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void newConfigEventBody(ProfileGoodsFragment fragment, GoodsConfigEvent event,
            JoinPoint joinPoint) {
        // Does nothing when either the event's configuration or the current one is null. Otherwise
        // it compares sale type codes: if the event's code equals the current code, the page index
        // resets to 0, the new configuration is adopted and page 0 is requested; if the codes
        // differ, this fragment keeps its state. Several instances with different sale types can
        // therefore share one event, and only the matching one reloads.
        GoodsFilterConfiguration config = event.getConfig();
        if (config != null && fragment.mConfiguration != null) {
            SaleTypeAndPhase saleTypeAndPhase = config.getSaleTypeAndPhase();
            SaleTypeAndPhase currentSaleTypeAndPhase = fragment.mConfiguration.getSaleTypeAndPhase();
            if (saleTypeAndPhase.getSaleType().getCode() == currentSaleTypeAndPhase.getSaleType().getCode()) {
                fragment.mPageIndex = 0;
                fragment.mConfiguration = config;
                fragment.mPresenter.getGoodsFilterSearch(fragment.mConfiguration, fragment.mPageIndex);
                RedLog.d("receive new filter:" + saleTypeAndPhase.toString());
            }
        }
    }

    public static final Object newConfigEventAdvice(ProfileGoodsFragment fragment,
            GoodsConfigEvent event, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        newConfigEventBody(fragment, event, proceedingJoinPoint);
        String targetName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + targetName);
            StatisticsManager.getInstance().onPageEvent(targetName);
        }
        return null;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onLoadMoreRequested() {
        JoinPoint joinPoint = Factory.makeJP(onLoadMoreRequestedStaticPart, this, this);
        loadMoreAdvice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void loadMoreBody(ProfileGoodsFragment fragment, JoinPoint joinPoint) {
        // Pre-increment: the index advances before the request, so after page 0 the next call asks
        // for page 1. getGoodsSearchFailure steps it back after a failed request.
        fragment.mPresenter.getGoodsFilterSearch(fragment.mConfiguration, ++fragment.mPageIndex);
    }

    /**
     * Advice for load more. It always runs loadMoreBody first, then applies the same onResume-name
     * check as the other advice methods.
     */
    public static final Object loadMoreAdvice(ProfileGoodsFragment fragment, JoinPoint joinPoint,
            Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        loadMoreBody(fragment, proceedingJoinPoint);
        String targetName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + targetName);
            StatisticsManager.getInstance().onPageEvent(targetName);
        }
        return null;
    }

    public void onRefresh() {
        JoinPoint joinPoint = Factory.makeJP(onRefreshStaticPart, this, this);
        refreshAdvice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Resetting to 0 makes the next success callback receive page index 0 along with the results.
     */
    public static final void refreshBody(ProfileGoodsFragment fragment, JoinPoint joinPoint) {
        fragment.mPageIndex = 0;
        fragment.mPresenter.getGoodsFilterSearch(fragment.mConfiguration, fragment.mPageIndex);
    }

    public static final Object refreshAdvice(ProfileGoodsFragment fragment, JoinPoint joinPoint, Aspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        refreshBody(fragment, proceedingJoinPoint);
        String targetName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + targetName);
            StatisticsManager.getInstance().onPageEvent(targetName);
        }
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        JoinPoint joinPoint = Factory.makeJP(onSaveInstanceStateStaticPart, this, this, outState);
        saveStateAdvice(this, outState, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The keys written here ("page_index", "CONFIG", "profile_goods_filter") must match those that
     * restoreData reads.
     */
    public static final void saveStateBody(ProfileGoodsFragment fragment, Bundle outState, JoinPoint joinPoint) {
        fragment.super$onSaveInstanceState(outState);
        List<RedGoods> data = fragment.mLibraryAdapter.getData();
        outState.putInt("page_index", fragment.mPageIndex);
        outState.putParcelable("CONFIG", fragment.mConfiguration);
        // The cast requires the adapter's data list to be an ArrayList; any other List
        // implementation throws ClassCastException.
        outState.putParcelableArrayList("profile_goods_filter", (ArrayList) data);
    }

    public static final Object saveStateAdvice(ProfileGoodsFragment fragment, Bundle outState,
            JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        saveStateBody(fragment, outState, proceedingJoinPoint);
        String targetName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + targetName);
            StatisticsManager.getInstance().onPageEvent(targetName);
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onViewCreatedStaticPart, this, this, view, savedInstanceState);
        viewCreatedAdvice(this, view, savedInstanceState, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void viewCreatedBody(ProfileGoodsFragment fragment, View view, Bundle savedInstanceState,
            JoinPoint joinPoint) {
        // The order matters: the presenter and adapter must exist before restoreData can refill
        // the list. Because restoreData runs after the arguments are read, a saved configuration
        // overrides the one from newInstance.
        fragment.super$onViewCreated(view, savedInstanceState);
        // The presenter object is not kept here; mPresenter is set only if this constructor calls
        // back into setPresenter.
        new ShapeResultPresenter(fragment);
        fragment.initView();
        if (fragment.getArguments() != null) {
            fragment.mConfiguration = (GoodsFilterConfiguration) fragment.getArguments().getParcelable("CONFIG");
        }
        fragment.restoreData(savedInstanceState);
    }

    public static final Object viewCreatedAdvice(ProfileGoodsFragment fragment, View view, Bundle savedInstanceState,
            JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        viewCreatedBody(fragment, view, savedInstanceState, proceedingJoinPoint);
        String targetName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + targetName);
            StatisticsManager.getInstance().onPageEvent(targetName);
        }
        return null;
    }

    private void restoreData(Bundle savedInstanceState) {
        // A null or empty bundle is ignored, so a fresh start keeps the argument configuration and
        // page index 0.
        if (savedInstanceState != null && savedInstanceState.size() > 0) {
            mPageIndex = savedInstanceState.getInt("page_index");
            mConfiguration = savedInstanceState.getParcelable("CONFIG");
            ArrayList<RedGoods> list = savedInstanceState.getParcelableArrayList("profile_goods_filter");
            if (mLibraryAdapter != null) {
                // The saved list goes back into the adapter only when initView has already created
                // it.
                RedAdapterHelper.getInstance().restoreResultNew(mLibraryAdapter, list);
            }
            // Clearing the bundle after reading means a second call with the same bundle finds
            // size 0 and restores nothing again.
            savedInstanceState.clear();
        }
    }

    /**
     * Has no effect when there is no parent or the parent is of another type, because instanceof
     * is false for null.
     */
    private void stopParentFragmentRefreshing() {
        if (getParentFragment() instanceof ProfileFragment) {
            ((ProfileFragment) getParentFragment()).stopRefreshLoading();
        }
    }

    @Override
    public void setPresenter(ShapeResultContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void getGoodsSearchSuccess(List<RedGoods> redGoods) {
        // The helper receives the current mPageIndex, and the parent's pull-to-refresh indicator
        // stops whether the page was first or later.
        LessAdapterHelper.getInstance().applyTo().updateSuccess(mLibraryAdapter, redGoods, mPageIndex);
        stopParentFragmentRefreshing();
    }

    @Override
    public void getGoodsSearchFailure(String message) {
        // A failed later page steps back, so the retry asks for that page again.
        if (mPageIndex > 0) {
            // Example: load more moves the index from 2 to 3; if that request fails, the index
            // returns to 2, and the next onLoadMoreRequested asks for page 3 again. A failed page
            // 0 stays at 0.
            mPageIndex--;
        }
        RedAdapterHelper.getInstance().updateFailure(mLibraryAdapter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads mConfiguration and mPageIndex when it is clicked, not when
                // the failure arrived, so changes made in between are picked up.
                mPresenter.getGoodsFilterSearch(mConfiguration, mPageIndex);
            }
        });
        stopParentFragmentRefreshing();
    }

    @Override
    public void subscribeGoodsNoticeSuccess(int position) {
        // position indexes the adapter data directly. The item is marked as subscribed, and only
        // that row is redrawn.
        RedGoods redGoods = mLibraryAdapter.getData().get(position);
        redGoods.getSaleInfo().setNoticeSubscribed(true);
        mLibraryAdapter.refreshNotifyItemChanged(position);
    }

    @Override
    public void subscribeGoodsNoticeFailure(String message) {
        ToastUtils.showToast(message);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as itself. The
        // RuntimeException return type lets callers write "throw rethrow$(...)" without declaring
        // checked exceptions.
        throw (T) thrown;
    }

    /**
     * These private helpers let the static body methods reach the superclass implementations,
     * which a static method cannot call through super.
     */
    private void super$onFirstVisible() {
        super.onFirstVisible();
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void super$onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    static {
        // Fills every static part when the class loads, before any instance method uses one to
        // build a JoinPoint.
        initStaticParts();
    }

    public static void initStaticParts() {
        // Each static part pairs the "method-execution" kind with a method signature given as
        // modifiers, name, declaring type, colon-separated parameter types and names, exceptions
        // and return type.
        Factory factory = new Factory("ProfileGoodsFragment.java", ProfileGoodsFragment.class);
        onViewCreatedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewCreated", "com.dallevex.red.ui.profile.ProfileGoodsFragment", "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 75);
        onSaveInstanceStateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveInstanceState", "com.dallevex.red.ui.profile.ProfileGoodsFragment", "android.os.Bundle", "outState", "", "void"), 186);
        onLoadMoreRequestedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLoadMoreRequested", "com.dallevex.red.ui.profile.ProfileGoodsFragment", "", "", "", "void"), 169);
        onRefreshStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRefresh", "com.dallevex.red.ui.profile.ProfileGoodsFragment", "", "", "", "void"), 163);
        onFirstVisibleStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onFirstVisible", "com.dallevex.red.ui.profile.ProfileGoodsFragment", "", "", "", "void"), 105);
        // This signature is named "onResume", so among all the advice methods it alone passes the
        // name check that sends a page event from the resume-style advice.
        onResumeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.dallevex.red.ui.profile.ProfileGoodsFragment", "", "", "", "void"), 113);
        onItemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.dallevex.red.ui.profile.ProfileGoodsFragment", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 119);
        onNewGoodsConfigEventStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNewGoodsConfigEvent", "com.dallevex.red.ui.profile.ProfileGoodsFragment", "com.dallevex.red.event.GoodsConfigEvent", "event", "", "void"), 125);
    }
}
