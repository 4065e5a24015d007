/*
 * A rounded white card showing a title, a horizontal merchant list and a "more" link.
 * onFinishInflate binds the views, styles the card and wires a MerchantAdapter, and bindData then
 * fills the title and list. An item click builds a join point and hands a
 * BrandWallViewOnItemClickClosure to Aspect's item-click advice. When run, that closure reaches
 * onItemClickBody, which opens the merchant's profile and logs a statistics event.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.R;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.MerchantAndGoods;
import com.dallevex.red.flutter.FlutterRouter;
import com.dallevex.red.ui.adapter.MerchantAdapter;
import com.dallevex.red.ui.profile.ProfileActivity;
import com.dallevex.red.ui.widget.decoration.ImageItemDecoration;
import com.dallevex.red.utils.Lists;
import com.dallevex.red.utils.UiUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BrandWallView extends ConstraintLayout implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.brand_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_brand_name)
    public AppCompatTextView mMerchantName;

    public MerchantAdapter mMerchantAdapter;

    /**
     * Unlike the other constructors, this one inflates nothing, so the bound fields and the
     * adapter stay null unless the layout is added and bound some other way.
     */
    public BrandWallView(Context context) {
        super(context);
    }

    public BrandWallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewGroup.inflate(context, R.layout.view_brand_wall, this);
    }

    public BrandWallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup.inflate(context, R.layout.view_brand_wall, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding comes first because initView uses mRecyclerView.
        ButterKnife.bind(this);
        setBackgroundResource(R.drawable.shape_corner_white);
        // Converts 12dp to pixels and applies it on all four sides.
        final int padding = UiUtil.dipToPixels(12.0F);
        setPadding(padding, padding, padding, padding);
        initView();
    }


    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The guard keeps decorations from stacking if initView runs again on the same
        // RecyclerView, which would double the spacing.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            int space = UiUtil.dipToPixels(12.0F);
            mRecyclerView.addItemDecoration(new ImageItemDecoration(space));
        }
        // bindData and onItemClickBody both read this adapter, so they depend on initView having
        // run.
        mMerchantAdapter = new MerchantAdapter();
        mRecyclerView.setAdapter(mMerchantAdapter);
        mMerchantAdapter.setOnItemClickListener(this);
    }


    @OnClick(R.id.tv_brand_more)
    public void moreClick() {
        // Opens the Flutter page registered as "BrandList".
        FlutterRouter.openPage("BrandList");

    }

    public void bindData(List<MerchantAndGoods> merchantList, String merchantName) {
        mMerchantName.setText(merchantName);

        // When Lists.isNotEmpty rejects the list, the adapter keeps its previous items while the
        // title still changes.
        if (Lists.isNotEmpty(merchantList)) {
            mMerchantAdapter.setNewData(merchantList);
        }
    }

    public static JoinPoint.StaticPart onItemClickStaticPart;

    // 点击先交给 Aspect 切面处理，再由闭包执行 onItemClickBody
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        try {
            // The int position is boxed with Conversions.intObject because join point arguments
            // are objects.
            JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this, new Object[]{baseQuickAdapter, view, org.aspectj.runtime.internal.Conversions.intObject(i)});
            Aspect.aspectOf().onItemClickListener(new BrandWallViewOnItemClickClosure(
                    new Object[]{this, baseQuickAdapter, view, org.aspectj.runtime.internal.Conversions.intObject(i), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void onItemClickBody(BrandWallView brandWallView, BaseQuickAdapter baseQuickAdapter, View view, int position, JoinPoint joinPoint) {
        // The position indexes straight into the adapter's data, so it must be in range. A null
        // entry or merchant skips both the navigation and the event.
        MerchantAndGoods merchantAndGoods = brandWallView.mMerchantAdapter.getData().get(position);
        if (merchantAndGoods != null && merchantAndGoods.getMerchant() != null) {
            ProfileActivity.start(brandWallView.getContext(), merchantAndGoods.getMerchant().getUdbId());
            Map<String, String> properties = new HashMap<>();
            // The event carries the merchant's system id as a string, while the profile opens by
            // the getUdbId value.
            properties.put("ownerid", String.valueOf(merchantAndGoods.getMerchant().getSystemId()));
            StatisticsManager.getInstance().onEvent("usr/click/shop/library", properties);
        }
    }

    // 原样抛出异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("BrandWallView.java", BrandWallView.class);
        onItemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.dallevex.red.ui.widget.BrandWallView", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "baseQuickAdapter:view:position", "", "void"), 91);
    }
}
