/*
 * Builds a white rounded card that shows goods albums in a horizontal list and opens Flutter pages
 * on taps. bindData sets a horizontal layout manager on each call. Only on the first call does it
 * create the list adapter, add the spacing decoration and register this view as the child-click
 * listener. After that it replaces the list data. A child click is not handled directly:
 * onItemChildClick packs its arguments and a join point into a closure and hands it to
 * Aspect.onItemChildClickListener, whose advice decides whether onItemChildClickBody runs.
 * ButterKnife binding in onFinishInflate fills mRecyclerView, so it has to happen before bindData.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.R;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.data.model.GoodsAlbumsForHome;
import com.dallevex.red.flutter.FlutterRouter;
import com.dallevex.red.ui.adapter.GoodsAlbumListAdapter;
import com.dallevex.red.ui.adapter.GoodsAlbumsAdapter;
import com.dallevex.red.ui.widget.decoration.ImageItemDecoration;
import com.dallevex.red.utils.Lists;
import com.dallevex.red.utils.UiUtil;

import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class GoodsAlbumView extends androidx.constraintlayout.widget.ConstraintLayout implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Static description of the onItemChildClick join point, filled once by the static initializer
     * and read on every click.
     */
    public static JoinPoint.StaticPart onItemChildClickStaticPart = null;

    @BindView(R.id.rv_goods_album)
    public HorizontalRecyclerView mRecyclerView;

    /**
     * Created lazily by bindData, so it stays null until the first non-empty bind;
     * onItemChildClickBody reads its data.
     */
    public GoodsAlbumListAdapter goodsAlbumListAdapter;

    public GoodsAlbumsAdapter mGoodsAlbumsAdapter;

    static {
        initStaticParts();
    }

    /**
     * Unlike the other two constructors, this one inflates no card layout.
     */
    public GoodsAlbumView(@NonNull Context context) {
        super(context);
    }

    public GoodsAlbumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates the card layout with this view as parent; the children are bound later in
        // onFinishInflate.
        ViewGroup.inflate(context, R.layout.view_goods_albums_card, this);
    }

    public GoodsAlbumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup.inflate(context, R.layout.view_goods_albums_card, this);
    }

    // Join point metadata used when routing onItemChildClick through the aspect
    public static void initStaticParts() {
        Factory factory = new Factory("GoodsAlbumView.java", GoodsAlbumView.class);
        onItemChildClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemChildClick", "com.dallevex.red.ui.widget.GoodsAlbumView",
                        "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                        "void"), 95);
    }

    /**
     * Runs the click logic once the aspect proceeds. Only taps on an item's category layout act:
     * they open the "GoodsAlbumList" page with that item's category under the "category" key.
     * position indexes the adapter's current data, so it must fall within the list set by the
     * latest bindData.
     */
    public static final void onItemChildClickBody(GoodsAlbumView albumView, BaseQuickAdapter adapter, View view, int position,
            JoinPoint joinPoint) {
        if (view.getId() == R.id.category_layout) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("category", albumView.goodsAlbumListAdapter.getData().get(position).getCategory());
            FlutterRouter.openPage("GoodsAlbumList", params);
        }
    }

    public void bindData(List<GoodsAlbumsForHome> dataList) {
        // An empty list, as judged by Lists.isEmpty, returns before anything is touched, so the
        // earlier data stays shown.
        if (Lists.isEmpty(dataList)) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Checking the decoration count stops repeated binds from stacking the spacing; the
        // dimension is truncated to whole pixels, so 10.6 becomes 10.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            float distance = getResources().getDimension(R.dimen.goods_album_item_decoration);
            mRecyclerView.addItemDecoration(new ImageItemDecoration((int) distance));
        }
        // The adapter is made once per RecyclerView; later calls reuse it and only swap data.
        // Registering this view here is what routes child clicks to onItemChildClick.
        if (mRecyclerView.getAdapter() == null) {
            goodsAlbumListAdapter = new GoodsAlbumListAdapter();
            mRecyclerView.setAdapter(goodsAlbumListAdapter);
            goodsAlbumListAdapter.closeLoadAnimation();
            goodsAlbumListAdapter.setOnItemChildClickListener(this);
        }
        // Replaces the whole list rather than appending to it.
        goodsAlbumListAdapter.setNewData(dataList);
    }

    @OnClick(R.id.tv_goods_album_more)
    public void moreClick() {
        FlutterRouter.openPage("GoodsAlbumList");
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first because it assigns mRecyclerView and installs the "more" click
        // listener.
        ButterKnife.bind(this);
        setBackgroundResource(R.drawable.shape_corner_white);
        // Adds 12dp of bottom padding, converted to pixels, then makes the card match its parent
        // in both directions, replacing any earlier params.
        setPadding(0, 0, 0, UiUtil.dipToPixels(getContext(), 12.0F));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onItemChildClickStaticPart, this, this,
                    new Object[]{adapter, view, Conversions.intObject(position)});
            Aspect aspect = Aspect.aspectOf();
            Object[] state = {this, adapter, view, Conversions.intObject(position), joinPoint};
            aspect.onItemChildClickListener(new GoodsAlbumViewItemChildClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice, checked ones included, reach the caller unchanged rather
            // than wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so any Throwable is thrown as-is; the
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
