/*
 * Text button that toggles a goods item's sale-notice subscription. bind stores the RedGoods and
 * shows the button only while the sale phase status is 1. onFinishInflate injects
 * mLibraryApiService, styles the view and registers it as its own click listener, so the button
 * must be inflated from XML for the service to be set. A click passes through the Aspect's click
 * advice to requestSubscribe, which asks the server for the opposite of the current flag and, on
 * success, stores the new flag and restyles the button.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.LibraryApiService;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.ui.BaseActivity;
import com.dallevex.red.ui.library.LibraryFragment;
import com.dallevex.red.ui.library.shape.ShapeResultFragment;
import com.dallevex.red.utils.NotificationUtils;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UiUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * FileName: GoodsSubscribeButton
 * Description: 商品订阅按钮
 */
public class GoodsSubscribeButton extends AppCompatTextView implements
        View.OnClickListener {

    /**
     * Static description of onClick's execution, filled by ajc$preClinit from the static
     * initializer and reused for each click's join point.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Inject public LibraryApiService mLibraryApiService;
    /**
     * Set by bind; clicks do nothing while it is null, and a response only restyles the button if
     * this still holds the same goods.
     */
    public RedGoods          mRedGoods;

    static {
        ajc$preClinit();
    }

    public GoodsSubscribeButton(Context context) {
        super(context);
    }

    public GoodsSubscribeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsSubscribeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("GoodsSubscribeButton.java", GoodsSubscribeButton.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dallevex.red.ui.widget.GoodsSubscribeButton", "android.view.View", "v", "",
                        "void"), 82);
    }

    private void initView() {
        setId(R.id.goods_subscribe_btn);
        setBackgroundResource(R.drawable.ripple_goods_subscribe_bg);
        setTextColor(getContext().getResources().getColor(R.color.white));
        int padding12 = UiUtil.dipToPixels(12.0F);
        int padding3 = UiUtil.dipToPixels(3.0F);
        setPadding(padding12, padding3, padding12, padding3);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Injection happens here rather than in the constructors, and Android calls
        // onFinishInflate only for inflated views, so a button built in code keeps a null
        // mLibraryApiService.
        RedApplication.getRedComponent().inject(this);
        initView();
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the Aspect's click advice
        try {
            // Wraps the click in a join point and a closure so that requestSubscribe runs inside
            // Aspect.onClickListener; anything thrown is rethrown unchanged.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            Aspect aspect = Aspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.onClickListener(new GoodsSubscribeButton$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static final void onClick_aroundBody0(GoodsSubscribeButton button, View v, JoinPoint joinPoint) {
        button.requestSubscribe();
    }

    private void requestSubscribe() {
        if (mRedGoods == null) {
            return;
        }

        // With notifications off, no request is sent and only a hint toast appears.
        if (NotificationUtils.areNotificationsEnabled()) {
            // Requests the opposite of the current flag, so false sends true; statistics are
            // recorded only when subscribing, right after the request is issued and before the
            // server answers.
            boolean isSubscribed = mRedGoods.getSaleInfo().getNoticeSubscribed();
            subscribeGoodsNotice(!isSubscribed);
            if (!isSubscribed) {
                sendStatistics();
            }
        } else {
            ToastUtils.showToast(R.string.tips_notification_disable);
        }
    }

    /**
     * Records a subscribe click with the goods id, category and screen position. It fires only
     * when the context is a BaseActivity that has a current fragment. LibraryFragment and
     * ShapeResultFragment supply the category; any other fragment keeps the fixed default label.
     */
    private void sendStatistics() {
        Map<String, String> param = new HashMap<>();
        param.put("goodsid", String.valueOf(mRedGoods.getId()));
        if (getContext() instanceof BaseActivity) {
            Fragment fragment = ((BaseActivity) getContext()).getFragment();
            if (fragment != null) {
                String goodsCategoryType = "现货";
                String position = null;
                if (fragment instanceof LibraryFragment) {
                    goodsCategoryType = ((LibraryFragment) fragment).getGoodsCategory();
                    position = "图书馆/订阅按钮";
                } else if (fragment instanceof ShapeResultFragment) {
                    goodsCategoryType = ((ShapeResultFragment) fragment).getGoodsCategory();
                    int pageCode = ((ShapeResultFragment) fragment).getPageCode();
                    // Page codes 0, 1 and 2 each map to a screen label; any other code leaves
                    // position null, and the null is still put into the map.
                    if (pageCode == 0) {
                        position = "形制结果页/订阅按钮";
                    } else if (pageCode == 1) {
                        position = "上新专区/订阅按钮";
                    } else if (pageCode == 2) {
                        position = "优惠专区/订阅按钮";
                    }
                }
                param.put("goodscategory_type", goodsCategoryType);
                param.put("position", position);
                StatisticsManager.getInstance().onEvent("usr/click/subscribe_btn", param);
            }
        }
    }

    /**
     * The parameter is the state to request, not the current one. The goods are captured in a
     * local so that the response updates the item that was clicked, even if bind has since
     * replaced mRedGoods.
     */
    private void subscribeGoodsNotice(boolean isSubscribed) {
        final RedGoods goods = mRedGoods;
        mLibraryApiService
                .subscribeGoodsNotice(goods.getId(), isSubscribed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<CommonResponse>() {
                    @Override
                    public void onNext(CommonResponse response) {
                        // A result of 0 counts as success; any other result shows the server's
                        // message and leaves the flag unchanged.
                        if (response.getResult() == 0) {
                            goods.getSaleInfo().setNoticeSubscribed(isSubscribed);
                            // If the button was rebound to other goods while the request was in
                            // flight, only the data changes and the button's look stays as it is.
                            if (mRedGoods == goods) {
                                updateSubscribeStatus(isSubscribed);
                            }
                            if (isSubscribed) {
                                ToastUtils.showToast(R.string.tips_subscribe_success);
                            }
                        } else {
                            ToastUtils.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    /**
     * Switches background, text colour and label together, so all three match the flag.
     */
    private void updateSubscribeStatus(boolean isSubscribed) {
        if (isSubscribed) {
            setBackgroundResource(R.drawable.ripple_goods_subscribed_bg);
            setTextColor(getContext().getResources().getColor(R.color.color_yellow_5));
            setText(R.string.library_goods_subscribed);
        } else {
            setBackgroundResource(R.drawable.ripple_goods_subscribe_bg);
            setTextColor(getContext().getResources().getColor(R.color.white));
            setText(R.string.library_subscribe_remind);
        }
    }

    public void bind(RedGoods redGoods) {
        mRedGoods = redGoods;
        // Only status 1 shows the button; every other status hides it with GONE, so it takes no
        // space.
        if (redGoods.getSaleInfo().getSalePhaseStatus() == 1) {
            setVisibility(View.VISIBLE);
            updateSubscribeStatus(mRedGoods.getSaleInfo().getNoticeSubscribed());
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Throws any Throwable unwrapped, checked ones included; declared to return RuntimeException
     * only so callers can write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
