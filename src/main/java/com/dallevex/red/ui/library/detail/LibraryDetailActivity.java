/*
 * Hosts the library detail screen: start opens it with a goods id extra, and onCreate sets a
 * transparent, light-mode status bar, reuses or adds a LibraryDetailFragment in the fragment
 * container and attaches a LibraryDetailPresenter to it. onCreate only builds a join point and
 * calls the advice method, which runs the real body in onCreate_aroundBody0 and then logs the
 * lifecycle call. super$onCreate lets that static body reach BaseActivity.onCreate.
 */
package com.dallevex.red.ui.library.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseActivity;
import com.dallevex.red.ui.picker.PickerActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class LibraryDetailActivity extends BaseActivity {

    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    public LibraryDetailFragment mLibraryDetailFragment;

    static {
        // Fills ajc$tjp_0 when the class loads, so it exists before any onCreate passes it to
        // Factory.makeJP.
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("LibraryDetailActivity.java", LibraryDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.dallevex.red.ui.library.detail.LibraryDetailActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 31);
    }

    public static void start(Context context, long goodsId) {
        Intent intent = new Intent(context, LibraryDetailActivity.class);
        intent.putExtra("goods_id", goodsId);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_transparent_layout;
    }

    @Override
    public boolean checkBack2Home() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The same join point object is passed both as JoinPoint and as ProceedingJoinPoint, so
        // the cast relies on makeJP returning a proceeding join point.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        onCreate_aroundBody1$advice(this, savedInstanceState, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void onCreate_aroundBody0(LibraryDetailActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        com.jaeger.library.StatusBarUtil.setTransparentForImageView(activity, null);
        com.jaeger.library.StatusBarUtil.setLightMode(activity);
        // Looking in the container first avoids adding a second fragment when the activity is
        // recreated and the fragment manager has restored the old one.
        activity.mLibraryDetailFragment = (LibraryDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (activity.mLibraryDetailFragment == null) {
            activity.mLibraryDetailFragment = new LibraryDetailFragment();
            addFragmentToActivity(activity.getSupportFragmentManager(),activity.mLibraryDetailFragment,R.id.fragment_container);
        }
        // A new presenter is built on every onCreate, including when the fragment was reused, and
        // the activity keeps no reference to it.
        new LibraryDetailPresenter(activity.mLibraryDetailFragment);
    }

    // Lifecycle advice: runs the original onCreate body, then logs the call and reports statistics events
    public static final Object onCreate_aroundBody1$advice(LibraryDetailActivity activity, Bundle savedInstanceState, JoinPoint joinPoint,
            Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        // The signature comes from ajc$tjp_0, so methodName here is "onCreate".
        String methodName = signature.getName();
        // The real body runs before any logging, so an exception thrown from it skips the log and
        // statistics calls.
        onCreate_aroundBody0(activity, savedInstanceState, proceedingJoinPoint);
        Object target = proceedingJoinPoint.getTarget();
        proceedingJoinPoint.getArgs();
        // Taken from the runtime target, so a subclass would log its own simple name.
        String className = ((BaseActivity) target).getClass().getSimpleName();
        RedLog.d("activity lifecycle, className:" + className + ", method:" + methodName);
        // The match is by simple name, so a class called PickerActivity in any package would also
        // match.
        if (methodName.equals("onResume") && className.equals(PickerActivity.class.getSimpleName())) {
            RedLog.d("activity onResume:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        if (methodName.equals("onBackBtnClick")) {
            RedLog.d("\u70b9\u51fb\u4e86\u8fd4\u56de\u5173\u95ed\u6309\u94ae");
            StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
        }
        return null;
    }

    /**
     * A static method cannot use super, so this instance bridge gives onCreate_aroundBody0 access
     * to BaseActivity.onCreate.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
