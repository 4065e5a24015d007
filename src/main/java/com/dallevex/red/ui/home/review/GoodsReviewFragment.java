/*
 * Shows goods-review posts in a staggered list and pages through them using mPageIndex, a counter
 * inherited from its base view. initData loads page 0, refresh goes back to page 0 and load-more
 * moves to the next page; each of them asks the presenter for that page. onRefresh and
 * onLoadMoreRequested each build a join point and go through an advice method. That method runs
 * the body and then reads the target's class name.
 */
package com.dallevex.red.ui.home.review;

import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BaseStaggeredFragmentView;
import com.dallevex.red.utils.UiUtil;

import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

public class GoodsReviewFragment extends BaseStaggeredFragmentView<GoodsReviewContract.Presenter> {

    // Static join points for onRefresh and onLoadMoreRequested, advised by the lifecycle aspect
    public static JoinPoint.StaticPart ajc$tjp_0;
    public static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    /**
     * Builds one static join-point description for each advised method at class initialization, so
     * each call only needs Factory.makeJP with the current instance.
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("GoodsReviewFragment.java", GoodsReviewFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRefresh", "com.dallevex.red.ui.home.review.GoodsReviewFragment",
                        "", "", "", "void"), 19);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onLoadMoreRequested", "com.dallevex.red.ui.home.review.GoodsReviewFragment",
                        "", "", "", "void"), 25);
    }

    @Override
    public void initData() {
        // Starting at 0 matches onRefresh, so a first load and a refresh request the same page.
        mPageIndex = 0;
        getRealPresenter().getGoodsReviewPost(mPageIndex);
        // Registers the list with the statistics manager for item-shown events. The 12 dp top
        // padding is converted to pixels for the current screen density.
        StatisticsManager.getInstance().onItemShownEvent(mRecyclerView);
        mRecyclerView.setPadding( 0, UiUtil.dipToPixels( 12.0F ), 0, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        // onLoadMoreRequested takes no arguments, so the join point carries only this instance, as
        // both this and target.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        onLoadMoreRequested_aroundBody3$advice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onRefresh() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        onRefresh_aroundBody1$advice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Original body of onLoadMoreRequested
    public static final void onLoadMoreRequested_aroundBody2(GoodsReviewFragment fragment, JoinPoint joinPoint) {
        // The index moves forward before the request. After initData, two load-more calls request
        // pages 1 and 2, and a refresh then returns to page 0.
        fragment.mPageIndex++;
        fragment.getRealPresenter().getGoodsReviewPost(fragment.mPageIndex);
    }

    public static final Object onLoadMoreRequested_aroundBody3$advice(GoodsReviewFragment fragment, JoinPoint joinPoint,
            Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        onLoadMoreRequested_aroundBody2(fragment, proceedingJoinPoint);
        // The class name comes from the runtime target, so a subclass would report its own simple
        // name.
        String className = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    // Original body of onRefresh
    public static final void onRefresh_aroundBody0(GoodsReviewFragment fragment, JoinPoint joinPoint) {
        // Resetting to 0 before the request means the first load-more after a refresh asks for
        // page 1 again.
        fragment.mPageIndex = 0;
        fragment.getRealPresenter().getGoodsReviewPost(fragment.mPageIndex);
    }

    public static final Object onRefresh_aroundBody1$advice(GoodsReviewFragment fragment, JoinPoint joinPoint,
            Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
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

}
