/*
 * Click listener whose onClick sends each click through Aspect's onClickListener advice instead of
 * handling it directly. ajc$preClinit builds the static join-point part once when the class loads.
 * Each click then makes a join point, packs this, the view and that join point into an
 * AspectClickListener$AjcClosure1, and passes the linked closure to the aspect. When the closure
 * runs, onClick_aroundBody0 calls the subclass's onClickDiy with the stored id.
 */
package com.dallevex.red.aop.statistics.listener;

import android.view.View;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 通过 AspectJ 收集点击事件，通过埋点工具上报信息
 */
@Deprecated
public abstract class AspectClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Read on every click and passed to onClickDiy, so a change after construction applies to
     * later clicks.
     */
    public String id;

    static {
        ajc$preClinit();
    }

    public AspectClickListener(String id) {
        this.id = id;
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("AspectClickListener.java", AspectClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dallevex.red.aop.statistics.listener.AspectClickListener",
                        "android.view.View", "v", "", "void"), 23);
    }

    public static final void onClick_aroundBody0(AspectClickListener listener, View v, JoinPoint joinPoint) {
        listener.onClickDiy(v, listener.id);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            Aspect aspect = Aspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.onClickListener(new AspectClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public abstract void onClickDiy(View v, String id);

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
