/*
 * Shows the paged list of recommended users in a swipe-to-refresh RecyclerView and sends refresh,
 * load-more and item-click events to static body methods through AspectJ join points and around
 * advice. mPageIndex is the shared paging state: initData requests the current index, onRefresh
 * resets it to 0, load-more raises it, and a failed response lowers it again. The presenter given
 * through setPresenter does the loading and calls back updateRecommendUserSuccess or
 * updateRecommendUserFailure, which stop the refresh spinner and pass the result to
 * LessAdapterHelper. setPresenter must run before any of these requests, since each one
 * dereferences mFansPresenter.
 */
package com.dallevex.red.ui.home.users;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.R;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.RecommendUser;
import com.dallevex.red.helper.adapter.LessAdapterHelper;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseRefreshFragment;
import com.dallevex.red.ui.adapter.RecommendUserListAdapter;
import com.dallevex.red.ui.profile.ProfileActivity;
import com.dallevex.red.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 推荐用户页
 */
public class RecommendUserFragment extends BaseRefreshFragment implements RecommendUserContract.View {

    /**
     * Static join point parts for onRefresh, onLoadMoreRequested and onItemClick, in that order,
     * each set once in the static initializer.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;
    public static JoinPoint.StaticPart ajc$tjp_1;
    public static JoinPoint.StaticPart ajc$tjp_2;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;

    /**
     * Index of the last requested page, starting at 0 as the int default; a value of 0 is what the
     * success callback reports to LessAdapterHelper as the first-page flag.
     */
    public int mPageIndex;
    public RecommendUserContract.Presenter mFansPresenter;

    static {
        ajc$preClinit();
    }

    // Static join points for the woven onRefresh, onLoadMoreRequested and onItemClick executions
    public static void ajc$preClinit() {
        Factory factory = new Factory("RecommendUserFragment.java", RecommendUserFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRefresh", "com.dallevex.red.ui.home.users.RecommendUserFragment", "", "", "", "void"), 90);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onLoadMoreRequested", "com.dallevex.red.ui.home.users.RecommendUserFragment", "", "", "", "void"),
                96);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.dallevex.red.ui.home.users.RecommendUserFragment",
                        "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                        "void"), 102);
    }

    /**
     * Item click body: looks up the clicked RecommendUser by adapter position, opens its profile
     * with the value from getUserBase().getUdbId(), and records a click event with a fixed
     * position label. position must index into the adapter's data, or get throws.
     */
    public static final void onItemClick_aroundBody4(RecommendUserFragment fragment, BaseQuickAdapter adapter,
            View view, int position, JoinPoint joinPoint) {
        RecommendUser item = (RecommendUser) fragment.mAdapter.getData().get(position);
        ProfileActivity.start(fragment.getActivity(), item.getUserBase().getUdbId());
        Map<String, String> map = new HashMap<>();
        map.put("position", "首页/推荐用户页/用户条目");
        StatisticsManager.getInstance().onEvent("usr/click/usritem", map);
    }

    // Runs the click body through the aspect's item click advice
    public static final void onItemClick_aroundBody6(RecommendUserFragment fragment, BaseQuickAdapter adapter,
            View view, int position, JoinPoint joinPoint) {
        try {
            Aspect aspect = Aspect.aspectOf();
            Object[] state = {fragment, adapter, view, Conversions.intObject(position), joinPoint};
            // The advice receives a closure instead of calling the body, so the click body runs
            // only if and when the aspect's onItemClickListener proceeds the closure.
            aspect.onItemClickListener(new RecommendUserFragment$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the advice, checked or not, leaves unchanged through rethrow$,
            // since onItemClick declares no checked exceptions.
            throw rethrow$(undeclared$);
        }
    }

    public static final Object onItemClick_aroundBody7$advice(RecommendUserFragment fragment, BaseQuickAdapter adapter,
            View view, int position, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        // Calling body 6 sends the click through the aspect's item-click advice before this
        // method's own check, so one onItemClick passes through two advice layers.
        onItemClick_aroundBody6(fragment, adapter, view, position, proceedingJoinPoint);
        String className = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        // methodName is the advised method's own name here, onItemClick, compared against
        // onResume.
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    public static final void onLoadMoreRequested_aroundBody2(RecommendUserFragment fragment, JoinPoint joinPoint) {
        // Raised before the request and lowered again if it fails, so the next load-more asks for
        // the same page once more.
        fragment.mPageIndex++;
        // Example: after page 0 has loaded, a load-more requests page 1; if that fails,
        // updateRecommendUserFailure sets mPageIndex back to 0.
        fragment.mFansPresenter.getRecommendUserList(fragment.mPageIndex);
    }

    public static final Object onLoadMoreRequested_aroundBody3$advice(RecommendUserFragment fragment, JoinPoint joinPoint,
            Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        onLoadMoreRequested_aroundBody2(fragment, proceedingJoinPoint);
        String className = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    public static final void onRefresh_aroundBody0(RecommendUserFragment fragment, JoinPoint joinPoint) {
        // A refresh restarts from page 0, so its success callback passes true as the first-page
        // flag.
        fragment.mPageIndex = 0;
        fragment.mFansPresenter.getRecommendUserList(fragment.mPageIndex);
    }

    public static final Object onRefresh_aroundBody1$advice(RecommendUserFragment fragment, JoinPoint joinPoint, Aspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        onRefresh_aroundBody0(fragment, proceedingJoinPoint);
        String className = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    @Override
    public void onRefresh() {
        // The join point gets this as both executing object and target, with no arguments.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        onRefresh_aroundBody1$advice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Returns null until setPresenter has run.
     */
    @Override
    public BasePresenter getPresenter() {
        return mFansPresenter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public void onLoadMoreRequested() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        onLoadMoreRequested_aroundBody3$advice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is boxed with Conversions.intObject because join point arguments are held as
        // Objects.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
        onItemClick_aroundBody7$advice(this, adapter, view, position, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void setPresenter(RecommendUserContract.Presenter presenter) {
        mFansPresenter = presenter;
    }

    @Override
    public void initData() {
        // Requests whatever page mPageIndex holds, 0 on a new fragment; unlike onRefresh, it does
        // not reset the index.
        mFansPresenter.getRecommendUserList(mPageIndex);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Returns a new RecommendUserListAdapter on each call.
        return new RecommendUserListAdapter();
    }

    @Override
    public void updateRecommendUserFailure(String msg) {
        mSwipeRefresh.setRefreshing(false);
        hideProgressBar();
        ToastUtils.showToast(msg);
        // Reverses the load-more increment; the guard keeps a failed first page or refresh at 0
        // rather than -1.
        if (mPageIndex > 0) {
            mPageIndex--;
        }
        LessAdapterHelper.getInstance().updateFailure(mAdapter);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public void updateRecommendUserSuccess(List<RecommendUser> recommendUsers) {
        mSwipeRefresh.setRefreshing(false);
        hideProgressBar();
        // mPageIndex == 0 marks the result of a first page or a refresh; later pages pass false.
        LessAdapterHelper.getInstance().updateSuccess(mAdapter, recommendUsers, mPageIndex == 0);
        // Recorded on every successful response, whatever the size of the list.
        StatisticsManager.getInstance().onEvent("sys/itemshow/usritem");
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked type, so no throws clause is needed; the
        // RuntimeException return type only lets callers write throw rethrow$(...) so that control
        // ends there.
        throw (T) thrown;
    }
}
