/*
 * Builds a card that shows up to three goods albums in three fixed item views, with a "more" link
 * to the album list page. bindData makes a join point and calls bindDataWithAdvice directly.
 * bindDataWithAdvice logs, reports a shown event to StatisticsManager for each of the first three
 * albums, and then calls bindDataBody. bindDataBody fills the item views in list order. The item
 * views and the more listener are set by GoodsAlbumView2_ViewBinding during onFinishInflate, so
 * bindData needs the XML-inflated card.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.red.R;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.GoodsAlbumsForHome;
import com.dallevex.red.flutter.FlutterRouter;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.Lists;
import com.dallevex.red.utils.UiUtil;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GoodsAlbumView2 extends androidx.constraintlayout.widget.ConstraintLayout {

    /**
     * Static description of the bindData join point, filled once by the static initializer.
     */
    public static JoinPoint.StaticPart bindDataStaticPart = null;

    @BindView(R.id.goods_album_item1)
    public GoodsAlbumItemView mGoodsAlbumItemView1;
    @BindView(R.id.goods_album_item2)
    public GoodsAlbumItemView mGoodsAlbumItemView2;
    @BindView(R.id.goods_album_item3)
    public GoodsAlbumItemView mGoodsAlbumItemView3;

    static {
        initStaticParts();
    }

    /**
     * Unlike the other two constructors, this one inflates no card layout.
     */
    public GoodsAlbumView2(@NonNull Context context) {
        super(context);
    }

    public GoodsAlbumView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewGroup.inflate(context, R.layout.view_goods_albums_card2, this);
    }

    public GoodsAlbumView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup.inflate(context, R.layout.view_goods_albums_card2, this);
    }

    // Join point metadata used by the view-shown statistics advice on bindData
    public static void initStaticParts() {
        Factory factory = new Factory("GoodsAlbumView2.java", GoodsAlbumView2.class);
        bindDataStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "bindData", "com.dallevex.red.ui.widget.GoodsAlbumView2", "java.util.List", "goodsAlbumList", "",
                        "void"), 59);
    }

    /**
     * Fills item views by index: 0, 1 and 2 go to the first, second and third view. Later entries
     * match no case and are skipped. A two-entry list leaves the third view as it was.
     */
    public static final void bindDataBody(GoodsAlbumView2 albumView, List<GoodsAlbumsForHome> goodsAlbumList, JoinPoint joinPoint) {
        if (Lists.isEmpty(goodsAlbumList)) {
            return;
        }
        for (int i = 0; i < goodsAlbumList.size(); i++) {
            GoodsAlbumsForHome goodsAlbumsForHome = goodsAlbumList.get(i);
            switch (i) {
                case 0:
                    albumView.mGoodsAlbumItemView1.bindData(goodsAlbumsForHome);
                    break;
                case 1:
                    albumView.mGoodsAlbumItemView2.bindData(goodsAlbumsForHome);
                    break;
                case 2:
                    albumView.mGoodsAlbumItemView3.bindData(goodsAlbumsForHome);
                    break;
            }
        }
    }

    // Reports every bound album as shown, then runs the actual binding
    @SuppressWarnings("unchecked")
    public static final void bindDataWithAdvice(GoodsAlbumView2 albumView, List<GoodsAlbumsForHome> goodsAlbumList, JoinPoint joinPoint,
            Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The target and args come from the join point made in bindData, so target is this view
        // and args[0] is the list that was passed in.
        Object target = proceedingJoinPoint.getTarget();
        Object[] args = proceedingJoinPoint.getArgs();
        RedLog.d("onGoodsAlbumViewBind aspect, target:" + target);
        // Events are sent only for a non-empty List argument, one event per entry among the first
        // three, before any item view is bound.
        if (args != null && args.length > 0) {
            RedLog.d("onViewFinishInflate");
            if (args[0] instanceof List) {
                List list = (List) args[0];
                if (Lists.isNotEmpty(list)) {
                    View targetView = (View) target;
                    RedLog.d("onGoodsAlbumViewBind id:" + targetView.getId());
                    // subList caps the events at three: a list of five sends three events, and a
                    // list of two sends two.
                    for (GoodsAlbumsForHome home : (List<GoodsAlbumsForHome>) list.subList(0, Math.min(3, list.size()))) {
                        StatisticsManager.getInstance().onViewShownEvent(targetView, home);
                    }
                }
            }
        }
        // Binding runs after the statistics step whether or not any event was sent.
        bindDataBody(albumView, goodsAlbumList, proceedingJoinPoint);
    }

    public void bindData(List<GoodsAlbumsForHome> goodsAlbumList) {
        // The same join point object is passed both as the plain join point and, cast, as the
        // proceeding join point.
        JoinPoint joinPoint = Factory.makeJP(bindDataStaticPart, this, this, goodsAlbumList);
        bindDataWithAdvice(this, goodsAlbumList, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @OnClick(R.id.tv_goods_album_more)
    public void moreClick() {
        FlutterRouter.openPage("GoodsAlbumList");
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first because it assigns the three item views and installs the "more"
        // click listener.
        ButterKnife.bind(this);
        setBackgroundResource(R.drawable.shape_corner_white);
        // Adds 12dp of bottom padding in pixels, then makes the card match its parent in both
        // directions.
        setPadding(0, 0, 0, UiUtil.dipToPixels(12.0F));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

}
