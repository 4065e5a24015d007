/*
 * Shows posts in a two-column vertical staggered grid for a refreshable fragment, and sends
 * presenter results and item taps through AspectJ join points. onSuccess and onFailure each build
 * a join point from a static part set up when the class loads. They then call an advice method
 * that runs the real body and afterwards checks which method was intercepted. The real body hides
 * progress, stops refreshing and updates mAdapter through RedAdapterHelper using the inherited
 * mPageIndex. onItemClick goes one level further: the click body is packed into an
 * ItemClickClosure and handed to the aspect's item-click handler, and running that closure opens
 * PostActivity.
 */
package com.dallevex.red.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.adapter.StaggeredAdapter;
import com.dallevex.red.ui.home.BasePostContractView;
import com.dallevex.red.ui.post.PostActivity;
import com.dallevex.red.ui.widget.decoration.StaggeredDecoration;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseStaggeredFragmentView<BasePostPresenter> extends BaseRefreshFragment  implements BasePostContractView<BasePostPresenter> {
    static {
        // Runs when the class loads, so the three static parts are set before any instance method
        // builds a join point from them.
        initStaticParts();
    }
    /**
     * Set through setPresenter; getPresenter and getRealPresenter only cast this reference.
     */
    public BasePostPresenter mPresenter;

    @Override
    public void onFailure(String desc) {
        // The fragment is passed as both the executing object and the target, and desc is the
        // single argument.
        JoinPoint joinPoint = Factory.makeJP(onFailureStaticPart,(Object) this, (Object) this, desc);
        doOnFailureAdvice(this, desc, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onSuccess(List<RedPost> data) {
        JoinPoint joinPoint = Factory.makeJP(onSuccessStaticPart,(Object) this, (Object) this, data);
        doOnSuccessAdvice(this, data, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two spans stacked vertically, so items fill two columns that scroll up and down.
        return new StaggeredGridLayoutManager(Constants.Value.SPAN_COUNT_2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return StaggeredDecoration.getDefault();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new StaggeredAdapter(this);
    }

    @Override
    public BasePresenter getPresenter() {
        // The type parameter is named BasePostPresenter, so this cast to BasePresenter is checked
        // only at run time and throws ClassCastException if the presenter is not one.
        return (BasePresenter) mPresenter;
    }

    @Override
    public void setPresenter(BasePostPresenter presenter) {
        this.mPresenter = presenter;
    }

    public <T extends BasePostPresenter> T getRealPresenter() {
        // Unchecked cast where the caller picks T, so a wrong T fails only where the result is
        // assigned.
        return (T) mPresenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The int position is boxed with Conversions.intObject because join point arguments are
        // Objects.
        JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart,(Object) this, (Object) this, new Object[]{adapter, view, Conversions.intObject(position)});
        doOnItemClickAdvice(this, adapter, view, position, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void doOnFailure(BaseStaggeredFragmentView fragmentView, String desc, JoinPoint thisJoinPoint) {
        // Progress and refresh indicators are cleared first, so the UI is not left spinning
        // whatever the adapter update does.
        fragmentView.hideProgressBar();
        fragmentView.stopRefreshing();
        // A failed later page steps back, so the footer's retry asks for that page again.
        if (fragmentView.mPageIndex > 0) {
            // For example, index 2 becomes 1, while index 0 is left as is so the index never goes
            // below zero.
            fragmentView.mPageIndex--;
        }
        RedAdapterHelper.getInstance().updateFailure(fragmentView.mAdapter);
    }

    // Around advice: runs the original body, then reports a page event if the intercepted method is onResume.
    public static final Object doOnFailureAdvice(BaseStaggeredFragmentView fragmentView, String desc, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint pjp) {
        MethodSignature signature = (MethodSignature) pjp.getSignature();
        Class<?> declaringType = signature.getDeclaringType();
        declaringType.getSimpleName();
        String methodName = signature.getName();
        // The real body runs before the target's class name is read, so if it throws, the
        // page-event check is skipped.
        BaseStaggeredFragmentView.doOnFailure(fragmentView, desc, pjp);
        BaseFragment targetFragment = (BaseFragment) pjp.getTarget();
        Class cls = targetFragment.getClass();
        String className = cls.getSimpleName();
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        // Returns null because every intercepted method here is void.
        return null;
    }

    public static final void doOnSuccess(BaseStaggeredFragmentView fragmentView, List data, JoinPoint thisJoinPoint) {
        fragmentView.hideProgressBar();
        fragmentView.stopRefreshing();
        // The less-than-page-size flag is set on the shared helper on every call, just before the
        // rows for the current mPageIndex are applied.
        RedAdapterHelper.getInstance().allowLessPageSize(false).updateSuccess(fragmentView.mAdapter, data, fragmentView.mPageIndex);
    }

    // Around advice: runs the original body, then reports a page event if the intercepted method is onResume.
    public static final Object doOnSuccessAdvice(BaseStaggeredFragmentView fragmentView, List data, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint pjp) {
        MethodSignature signature = (MethodSignature) pjp.getSignature();
        Class<?> declaringType = signature.getDeclaringType();
        declaringType.getSimpleName();
        String methodName = signature.getName();
        BaseStaggeredFragmentView.doOnSuccess(fragmentView, data, pjp);
        BaseFragment targetFragment = (BaseFragment) pjp.getTarget();
        Class cls = targetFragment.getClass();
        String className = cls.getSimpleName();
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    public static final void doOnItemClick(BaseStaggeredFragmentView fragmentView, BaseQuickAdapter adapter, View view, int position, JoinPoint thisJoinPoint) {
        Intent intent = new Intent(fragmentView.getActivity(), PostActivity.class);
        // The item at the tapped position is read from the adapter's data; a null item or an item
        // with no post opens nothing and drops the intent.
        RedPost data = (RedPost) fragmentView.getAdapterData(position);
        if (data != null && data.getPost() != null) {
            // The post's id travels to PostActivity under the key post_id.
            intent.putExtra("post_id", data.getPost().getId());
            fragmentView.startActivity(intent);
        }
    }

    // Around advice: runs the click handling, then reports a page event if the intercepted method is onResume.
    public static final Object doOnItemClickAdvice(BaseStaggeredFragmentView fragmentView, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint pjp) {
        MethodSignature signature = (MethodSignature) pjp.getSignature();
        Class<?> declaringType = signature.getDeclaringType();
        declaringType.getSimpleName();
        String methodName = signature.getName();
        // Unlike onSuccess and onFailure, the click body is not run directly here; it is passed on
        // through the aspect.
        BaseStaggeredFragmentView.doOnItemClickWrapped(fragmentView, adapter, view, position, pjp);
        BaseFragment targetFragment = (BaseFragment) pjp.getTarget();
        Class cls = targetFragment.getClass();
        String className = cls.getSimpleName();
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    // Hands the original click body to the aspect's item-click advice through a closure.
    public static final void doOnItemClickWrapped(BaseStaggeredFragmentView fragmentView, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        try {
            Aspect aspect = Aspect.aspectOf();
            // The order of this array is a contract with ItemClickClosure.run, which reads
            // fragment, adapter, view, boxed position and join point from indexes 0 to 4.
            Object[] state = new Object[] {fragmentView, adapter, view, Conversions.intObject(position), joinPoint};
            AroundClosure closure = new ItemClickClosure(state);
            // The closure is linked to its join point before the aspect's onItemClickListener
            // receives it.
            aspect.onItemClickListener(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Each static part describes a public void method execution by name, declaring class,
     * parameter types and names, which the advice later reads back through
     * getSignature().getName().
     */
    public static void initStaticParts() {
        Factory factory = new Factory("BaseStaggeredFragmentView.java", BaseStaggeredFragmentView.class);
        onSuccessStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccess", "com.dallevex.red.ui.BaseStaggeredFragmentView", "java.util.List", "list", "", "void"), 33);
        onFailureStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFailure", "com.dallevex.red.ui.BaseStaggeredFragmentView", "java.lang.String", "desc", "", "void"), 40);
        onItemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.dallevex.red.ui.BaseStaggeredFragmentView", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 45);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception passes without being declared; the
        // RuntimeException return type only lets callers write throw rethrow(...), and the method
        // never returns.
        throw (T) thrown;
    }

    /**
     * Shared by every instance and assigned once in initStaticParts.
     */
    public static JoinPoint.StaticPart onSuccessStaticPart;
    public static JoinPoint.StaticPart onFailureStaticPart;
    public static JoinPoint.StaticPart onItemClickStaticPart;
}
