/*
 * Turns a click on a goods album into a statistics report followed by navigation. A static AspectJ
 * join-point descriptor is built once when the class loads. Each click wraps the view and post id
 * into a join point and hands it to the advice method. The advice logs the click and reports it
 * through StatisticsManager, and only then calls the body, which opens the Flutter
 * "GoodListDetail" page for the album this listener holds.
 */
package com.dallevex.red.ui.adapter;

import android.view.View;

import com.dallevex.red.data.model.GoodsAlbum;
import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.flutter.FlutterRouter;
import com.dallevex.red.sdk.RedLog;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AlbumClickListener extends AspectClickListener {

    /**
     * One descriptor is shared by every instance; the static block fills it before any instance
     * can be built.
     */
    public static JoinPoint.StaticPart clickJoinPoint = null;
    public final GoodsAlbumsAdapter adapter;
    public final GoodsAlbum item;

    static {
        initJoinPoints();
    }

    public AlbumClickListener(GoodsAlbumsAdapter adapter, String postId, GoodsAlbum item) {
        super(postId);
        this.adapter = adapter;
        this.item = item;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("GoodsAlbumsAdapter.java", AlbumClickListener.class);
        // Describes a public method named onClickDiy that takes a View named view and a String
        // named id and returns void.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickDiy",
                "com.dallevex.red.ui.adapter.GoodsAlbumsAdapter$1", "android.view.View:java.lang.String",
                "view:id", ""  , "void"), 44);
    }


    @Override
    public void onClickDiy(View view, String postId) {
        // The listener is passed as both this and target, and view and postId become the join
        // point's arguments, which the advice reads back as args[0] and args[1].
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view, postId);
        onClickDiyAdvice(this, view,postId, joinPoint, AspectStatistics.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    // Reports the click to statistics, then runs the click body.
    public static final void onClickDiyAdvice(AlbumClickListener listener,View view,String postId,JoinPoint joinPoint,
                                       AspectStatistics statistics,ProceedingJoinPoint pjp)
    {
        RedLog.d("onAspectClickListener aspect");

        pjp.getTarget();
        Object[] args = pjp.getArgs();
        if (args != null && args.length > 0){
            View clickView = (View) args[0];
            String postID = (String) args[1];
            RedLog.d("onClickDiy postId:" + postID);
            StatisticsManager.getInstance().onClickEvent(clickView,postID);
        }

        // Runs after the report, so the click is recorded before the page opens.
        onClickDiyBody(listener,view,postId, pjp);
    }

    public static final void onClickDiyBody( AlbumClickListener listener,View v,String postId, JoinPoint joinPoint){
        HashMap<String, Object> param = new HashMap<>();
        // Only the album id reaches the page; the view and postId arguments are not used here.
        param.put("id", listener.item.id);
        FlutterRouter.openPage("GoodListDetail", param);
    }
}
