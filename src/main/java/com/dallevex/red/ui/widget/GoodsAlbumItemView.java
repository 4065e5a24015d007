/*
 * A fixed-width card for one goods album group. bindData sets the title, an optional title color
 * and the more icon, then fills a vertical RecyclerView with the group's albums through a new
 * GoodsAlbumItemAdapter whose item clicks come back to this card. A tap passes through the item
 * click aspect to onItemClickBody, which opens the album detail page by id. Sizing runs in posted
 * runnables after layout: onFinishInflate sets the card to 260 dp wide with wrap-content height,
 * and the first bind stretches the background image to the measured height before loading it.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.R;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.data.model.GoodsAlbum;
import com.dallevex.red.data.model.GoodsAlbumsForHome;
import com.dallevex.red.flutter.FlutterRouter;
import com.dallevex.red.ui.adapter.GoodsAlbumItemAdapter;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.UiUtil;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class GoodsAlbumItemView extends FrameLayout implements BaseQuickAdapter.OnItemClickListener {

    public static JoinPoint.StaticPart onItemClickStaticPart = null;

    @BindView(R.id.recycler_view_goods_album_item)
    public RecyclerView mRecyclerView;

    @BindView(R.id.tv_goods_album_title)
    public AppCompatTextView mAlbumTitleTv;

    @BindView(R.id.iv_goods_album_more)
    public AppCompatImageView mGoodsAlbumMoreIv;

    @BindView(R.id.iv_item_bg)
    public AppCompatImageView mItemBgIv;
    /**
     * Zero until the first bind's posted runnable measures the card; later binds neither resize
     * nor reload the background image.
     */
    public int mMeasuredHeight;
    /**
     * Group name from the last bind, returned by getTypeName.
     */
    public String mTypeName;

    static {
        initJoinPoints();
    }

    public GoodsAlbumItemView(@NonNull Context context) {
        super(context);
    }

    public GoodsAlbumItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_goods_recyclerview_item2, this);
    }

    public GoodsAlbumItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_goods_recyclerview_item2, this);
    }

    public GoodsAlbumItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.view_goods_recyclerview_item2, this);
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("GoodsAlbumItemView.java", GoodsAlbumItemView.class);
        onItemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.dallevex.red.ui.widget.GoodsAlbumItemView", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 115);
    }

    public void bindData(GoodsAlbumsForHome album) {
        mAlbumTitleTv.setText(album.getName());
        // Only colors written with a 0x prefix are applied. For example, "0xFF336699" becomes
        // "#FF336699" and is parsed as ARGB; any other value leaves the title's earlier color.
        if (!TextUtils.isEmpty(album.getColor()) && album.getColor().startsWith("0x")) {
            int color = Color.parseColor(album.getColor().replace("0x", "#"));
            mAlbumTitleTv.setTextColor(color);
        }
        ImageUtils.displayReal(mGoodsAlbumMoreIv,album.getMoreImgUrl());
        // Each bind creates a new layout manager and adapter, replacing any earlier ones.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        GoodsAlbumItemAdapter goodsAlbumItemAdapter = new GoodsAlbumItemAdapter();
        goodsAlbumItemAdapter.setName(album.getName());
        // 关闭加载动画！！注意
        mRecyclerView.setAdapter(goodsAlbumItemAdapter);
        goodsAlbumItemAdapter.closeLoadAnimation();
        goodsAlbumItemAdapter.setNewData(album.getAlbums());
        mTypeName = album.getName();
        goodsAlbumItemAdapter.setOnItemClickListener(this);
        if (mMeasuredHeight == 0) {
            // Posted so it runs after the card has been measured. The image takes the card's
            // layout width and measured height and is then loaded through ImageUtils.displayRound.
            post(() -> {
                ViewGroup.LayoutParams layoutParams = mItemBgIv.getLayoutParams();
                mMeasuredHeight = getMeasuredHeight();
                // This width comes from the card's layout params, which the runnable posted in
                // onFinishInflate sets to 260 dp.
                layoutParams.width = getLayoutParams().width;
                layoutParams.height = mMeasuredHeight;
                mItemBgIv.setLayoutParams(layoutParams);
                ImageUtils.displayRound(mItemBgIv, album.getBgImgUrl(), 8);
            });
        }
    }

    public String getTypeName() {
        return mTypeName;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Deferred to a posted runnable; when the card has no layout params, its size is left
        // alone.
        post(() -> {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = UiUtil.dipToPixels(260.0F);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(layoutParams);
            }
        });
    }

    // Actual item click handling, invoked through the item click aspect.
    public static final void onItemClickBody(GoodsAlbumItemView itemView, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        // The position indexes the adapter's data, which holds the GoodsAlbum items from bindData;
        // only the album id is passed to the page.
        GoodsAlbum album = (GoodsAlbum) adapter.getData().get(position);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", album.id);
        FlutterRouter.openPage("GoodsAlbumDetail", map);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The position is boxed for the join point and the closure, which unboxes it before
            // calling onItemClickBody.
            JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            Aspect aspect = Aspect.aspectOf();
            Object[] args = {this, adapter, view, Conversions.intObject(position), joinPoint};
            aspect.onItemClickListener(new GoodsAlbumItemViewOnItemClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Anything thrown by the aspect or the body propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
