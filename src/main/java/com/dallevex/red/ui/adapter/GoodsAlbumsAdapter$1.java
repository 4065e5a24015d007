/*
 * Handles a tap on one album card from GoodsAlbumsAdapter. onClickDiy builds a join point and runs
 * the Aspect's statistics step, which records a click event for the view and id. Only after that
 * does the body open the Flutter GoodsAlbumDetail page for the album kept in this listener. The id
 * goes to AspectClickListener through the constructor, while the adapter and album are kept in
 * final fields.
 */
package com.dallevex.red.ui.adapter;

import android.view.View;

import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.aop.statistics.listener.AspectClickListener;
import com.dallevex.red.data.model.GoodsAlbum;
import com.dallevex.red.flutter.FlutterRouter;
import com.dallevex.red.sdk.RedLog;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GoodsAlbumsAdapter$1 extends AspectClickListener {
    /**
     * Static description of onClickDiy's execution, built once during class initialization and
     * reused for every tap.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public final GoodsAlbumsAdapter adapter;
    public final GoodsAlbum item;

    static {
        ajc$preClinit();
    }

    public GoodsAlbumsAdapter$1(GoodsAlbumsAdapter adapter, String id, GoodsAlbum item) {
        super(id);
        this.adapter = adapter;
        this.item = item;
    }

    public static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("GoodsAlbumsAdapter.java", GoodsAlbumsAdapter$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickDiy", "com.dallevex.red.ui.adapter.GoodsAlbumsAdapter$1",
                "android.view.View:java.lang.String", "view:id", "", "void"), 46);
    }

    public static final void onClickDiy_aroundBody0(GoodsAlbumsAdapter$1 listener, View view, String id,
            JoinPoint joinPoint) {
        HashMap<String, Object> params = new HashMap<>();
        // Uses the album captured at bind time, not the id argument, to choose the detail page.
        params.put("id", listener.item.id);
        FlutterRouter.openPage("GoodsAlbumDetail", params);
    }

    // click statistics advice of Aspect, run before the click body
    public static final void onClickDiy_aroundBody1$advice(GoodsAlbumsAdapter$1 listener, View view, String id,
            JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        RedLog.d("onAspectClickListener aspect");
        proceedingJoinPoint.getTarget();
        Object[] args = proceedingJoinPoint.getArgs();
        // makeJP was given the view and the id, so args holds those two in that order; args[1] is
        // cast to String as the statistics post id.
        if (args != null && args.length > 0) {
            View clickedView = (View) args[0];
            String postId = (String) args[1];
            RedLog.d("onClickDiy postId:" + postId);
            StatisticsManager.getInstance().onClickEvent(clickedView, postId);
        }
        // The body runs only after the statistics call, receiving the proceeding join point in
        // place of the original one.
        onClickDiy_aroundBody0(listener, view, id, proceedingJoinPoint);
    }

    @Override
    public void onClickDiy(View view, String id) {
        // Each tap builds a new join point and calls the advice directly with the shared Aspect
        // instance.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view, id);
        onClickDiy_aroundBody1$advice(this, view, id, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
