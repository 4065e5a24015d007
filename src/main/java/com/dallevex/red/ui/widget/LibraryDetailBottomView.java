/*
 * Shows a product's subscribe, like and owned controls in one bar and keeps them in step with a
 * shared RedGoods model and the library API. bindData stores the goods and paints all three
 * controls, and the other methods assume it has already run. A click goes to the server first, and
 * the model and views change only in the response callback on the main thread. Like and owned
 * counts are changed locally by one per confirmed toggle rather than reloaded. The subscribe
 * button's look and action both depend on the sale phase status of the goods.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.GoodsSaleInfo;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.LibraryApiService;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.adapter.LibraryDetailAdapter;
import com.dallevex.red.ui.webview.WebViewActivity;
import com.dallevex.red.utils.NotificationUtils;
import com.dallevex.red.utils.RecyclerViewUtils;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UiUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

public class LibraryDetailBottomView extends ConstraintLayout {
    @Inject
    public LibraryApiService mLibraryApiService;

    @BindView(R.id.tv_goods_detail_subscribe)
    public CenterDrawableTextView mSubscribeTv;
    @BindView(R.id.tv_goods_like_count)
    public AppCompatTextView mGoodsLikeCountTv;
    @BindView(R.id.tv_goods_like)
    public AppCompatTextView mGoodsLikeTv;
    @BindView(R.id.tv_goods_owned)
    public AppCompatTextView mGoodsOwnedTv;
    @BindView(R.id.tv_goods_owned_count)
    public AppCompatTextView mGoodsOwnedCountTv;

    /**
     * Shared goods model, read and changed in place by the toggles, so the caller's RedGoods
     * object sees the new like, owned and subscription state.
     */
    public RedGoods mGoods;
    public RecyclerView mRecyclerView;
    public OnOwnedClickListener mOnOwnedClickListener;

    public LibraryDetailBottomView(Context context) {
        this(context, null);
    }

    public LibraryDetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LibraryDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_library_detail_bottom, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding and injection happen here rather than in the constructors, so the bound views
        // and mLibraryApiService exist only once this callback has run.
        ButterKnife.bind(this);
        RedApplication.getRedComponent().inject(this);

        int color = getContext().getResources().getColor(R.color.color_white);
        setBackgroundColor(color);
        setElevation(10f);
        int padding = UiUtil.dipToPixels(5f);
        setPadding(0, padding, 0, padding);
    }

    /**
     * Must be called before any click or status method, since those read mGoods without a null
     * check, except setSubscribeBtnAction.
     */
    public void bindData(RedGoods goods, RecyclerView recyclerView) {
        mGoods = goods;
        mRecyclerView = recyclerView;
        initButtonAndText();
        setOwnedCounter();
        setLikeCounter();
    }

    public boolean isSubscribed() {
        return mGoods.getSaleInfo().getNoticeSubscribed();
    }

    /**
     * Flips the local like flag and moves the count by one in the matching direction, so liked
     * with 5 becomes unliked with 4. The redraw then follows the new values.
     */
    public void updateLikeStatus() {
        if (mGoods.isLiked()) {
            mGoods.getGoodsCounter().setLikeCount(mGoods.getGoodsCounter().getLikeCount() - 1);
            mGoods.setLiked(false);
        } else {
            mGoods.getGoodsCounter().setLikeCount(mGoods.getGoodsCounter().getLikeCount() + 1);
            mGoods.setLiked(true);
        }
        setLikeCounter();
    }

    /** Told when the goods are marked as owned. */
    public interface OnOwnedClickListener {
        void onOwnedClick();
    }

    public void setOnOwnedClickListener(OnOwnedClickListener listener) {
        mOnOwnedClickListener = listener;
    }

    /**
     * Same toggle as for likes, but the owned listener fires only on the change to owned, after
     * the count has gone up and before the views are redrawn.
     */
    public void updateOwnedStatus() {
        if (mGoods.isOwned()) {
            mGoods.getGoodsCounter().setOwnedCount(mGoods.getGoodsCounter().getOwnedCount() - 1);
            mGoods.setOwned(false);
        } else {
            mGoods.getGoodsCounter().setOwnedCount(mGoods.getGoodsCounter().getOwnedCount() + 1);
            mGoods.setOwned(true);
            if (mOnOwnedClickListener != null) {
                mOnOwnedClickListener.onOwnedClick();
            }
        }
        setOwnedCounter();
    }

    @OnClick({R.id.tv_goods_detail_subscribe, R.id.like_layout, R.id.owned_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_detail_subscribe:
                setSubscribeBtnAction();
                break;
            case R.id.like_layout:
                // The type passed to likeOrOwn selects the like or owned path both in the request
                // and in the response handling.
                likeOrOwn(0);
                break;
            case R.id.owned_layout:
                likeOrOwn(1);
                break;
            default:
                break;
        }
    }

    private void initButtonAndText() {
        setSubscribeBtnStatus();
    }

    /**
     * Phase 1 hands off to the overload, which also sets the left icon. Every other phase sets
     * only text, text color and background. Any phase not listed, including 3 to 6, which open a
     * web page on click, gets the default look.
     */
    private void setSubscribeBtnStatus() {
        GoodsSaleInfo saleInfo = mGoods.getSaleInfo();
        int salePhaseStatus = saleInfo.getSalePhaseStatus();
        boolean isSubscribed = saleInfo.noticeSubscribed;
        Resources resources = getContext().getResources();
        String text = "";
        int bgRes = 0;
        int textColor = resources.getColor(R.color.color_white);
        switch (salePhaseStatus) {
            case 0:
                text = resources.getString(R.string.library_subscribe_status_end);
                textColor = resources.getColor(R.color.color_pink_4);
                bgRes = R.drawable.ripple_goods_subscribed_pink_border;
                break;
            case 1:
                // Subscription phase: the button reflects the reminder state
                setSubscribeBtnStatus(isSubscribed, resources);
                break;
            case 2:
                text = resources.getString(R.string.library_subscribe_status_no_sale);
                textColor = resources.getColor(R.color.color_white);
                bgRes = R.drawable.ripple_goods_subscribe_disable;
                break;
            default:
                text = resources.getString(R.string.library_subscribe_status_jump_to_sale);
                textColor = resources.getColor(R.color.color_white);
                bgRes = R.drawable.ripple_publish_bg;
                break;
        }
        // Skipped for phase 1 because the overload has already styled the button.
        if (salePhaseStatus != 1) {
            mSubscribeTv.setTextColor(textColor);
            mSubscribeTv.setText(text);
            final Drawable drawable = resources.getDrawable(bgRes);
            mSubscribeTv.setBackground(drawable);
        }
    }

    /**
     * Also called from the subscribe response, so the button can be restyled without going through
     * the phase switch again.
     */
    private void setSubscribeBtnStatus(boolean isSubscribed, Resources res) {
        String text = res.getString(isSubscribed ? R.string.library_goods_subscribed : R.string.library_subscribe_remind);
        final int bgRes = isSubscribed ? R.drawable.ripple_goods_subscribed_bg : R.drawable.ripple_goods_subscribe_bg;
        final int textColor = isSubscribed ? res.getColor(R.color.color_yellow_5) : res.getColor(R.color.color_white);
        int drawableLeft = isSubscribed ? R.drawable.ic_subscribe_yes : R.drawable.ic_library_detail_notify_white;
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableLeft);
        mSubscribeTv.setDrawable(0, drawable);
        mSubscribeTv.setTextColor(textColor);
        mSubscribeTv.setText(text);
        mSubscribeTv.setBackgroundResource(bgRes);
    }

    /**
     * Only phases 1 and 3 to 6 react to a tap. Phases 0 and 2, or a missing sale info, leave the
     * button inert.
     */
    private void setSubscribeBtnAction() {
        GoodsSaleInfo saleInfo = mGoods != null ? mGoods.getSaleInfo() : null;
        if (saleInfo == null) {
            return;
        }
        int salePhaseStatus = saleInfo.getSalePhaseStatus();
        switch (salePhaseStatus) {
            case 3:
            case 4:
            case 5:
            case 6:
                jump2Url(saleInfo, salePhaseStatus);
                break;
            case 1:
                // A reminder request is sent only when app notifications are on, and otherwise a
                // toast is the only result.
                if (NotificationUtils.areNotificationsEnabled()) {
                    boolean isSubscribed = saleInfo.getNoticeSubscribed();
                    // Asks for the opposite of the current state, so one tap subscribes and the
                    // next unsubscribes.
                    subscribeGoodsNotice(mGoods.getId(), !isSubscribed);
                } else {
                    ToastUtils.showToast(R.string.tips_notification_disable);
                }
                break;
            default:
                break;
        }
    }

    /**
     * isSubscribed is the requested new state, and it is applied to the button and model only
     * after the server answers.
     */
    private void subscribeGoodsNotice(long id, final boolean isSubscribed) {
        mLibraryApiService.subscribeGoodsNotice(id, isSubscribed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<CommonResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonResponse resp) {
                        // On result 0 the button and model take the requested state, but a toast
                        // appears only when subscribing, not when unsubscribing.
                        if (resp.getResult() == 0) {
                            setSubscribeBtnStatus(isSubscribed, getContext().getResources());
                            mGoods.getSaleInfo().setNoticeSubscribed(isSubscribed);
                            if(isSubscribed){
                                ToastUtils.showToast(R.string.tips_subscribe_success);
                            }
                        } else if (resp.getResult() == -2301) {
                            setSubscribeBtnStatus(isSubscribed, getContext().getResources());
                            mGoods.getSaleInfo().setNoticeSubscribed(isSubscribed);
                            ToastUtils.showToast(resp.getMsg());
                        } else {
                            ToastUtils.showToast(resp.getMsg());
                        }
                    }
                });
    }

    private void jump2Url(GoodsSaleInfo saleInfo, int salePhaseStatus) {
        String url;
        // Phases 3, 4 and 5 each pick their own URL. Any other value falls to the tail-money URL,
        // which the caller only reaches with phase 6.
        if (salePhaseStatus == 3) {
            url = saleInfo.getSaleUrl();
        } else if (salePhaseStatus == 4) {
            url = saleInfo.getPreSaleUrl();
        } else if (salePhaseStatus == 5) {
            url = saleInfo.getFrontMoneyUrl();
        } else {
            url = saleInfo.getTailMoneyUrl();
        }
        WebViewActivity.startActivity(getContext(), "", url);
    }

    private void likeOrOwn(final int type) {
        if (mGoods != null) {
            // The flag sent is the current state before the toggle, so the server can tell which
            // way to flip it.
            mLibraryApiService.goodsLikeOrOwn(mGoods.getId(), type, type == 0 ? mGoods.isLiked() : mGoods.isOwned()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserverWrapper<CommonResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A network error is only logged, and the like and owned views stay as
                            // they were.
                            RedLog.d("goods owned failure cause:" + e.getMessage());
                        }

                        @Override
                        public void onNext(CommonResponse resp) {
                            // On success the local toggle adjusts the flag and count to match the
                            // server.
                            if (resp.getResult() == 0) {
                                if (type == 0) {
                                    updateLikeStatus();
                                } else {
                                    updateOwnedStatus();
                                }
                            } else {
                                // Result -3104 forces the flag to true and redraws the icon but
                                // leaves the count unchanged. The message is still logged and
                                // shown afterwards.
                                if (resp.getResult() == -3104) {
                                    if (type == 0) {
                                        mGoods.setLiked(true);
                                        setLikeCounter();
                                    } else {
                                        mGoods.setOwned(true);
                                        setOwnedCounter();
                                    }
                                }
                                RedLog.d("goods owned failure cause:" + resp.getMsg());
                                ToastUtils.showToast(resp.getMsg());
                            }
                        }
                    });
        }
    }

    private void jumpToPosition(int itemType) {
        if (mRecyclerView.getAdapter() instanceof LibraryDetailAdapter) {
            LibraryDetailAdapter adapter = (LibraryDetailAdapter) mRecyclerView.getAdapter();
            List<RedPost> datas = adapter.getData();
            int position = getItemPosition(datas, itemType);
            if (position >= 0) {
                RecyclerViewUtils.smoothMoveToPosition(mRecyclerView, ++position);
            }
        }
    }

    private int getItemPosition(List<RedPost> datas, int itemType) {
        int position = -1;
        for (int i = 0; i < datas.size(); i++) {
            RedPost item = datas.get(i);
            if (item.getItemType() == itemType) {
                position = i;
                break;
            }
        }
        // Item type 8 found at the first position is reported as position 1
        if (itemType == RedPost.ItemType.TYPE_LIBRARY_DETAIL_COMMENT_TITLE && position == 0) {
            position = 1;
        }
        return position;
    }

    /**
     * A count of zero hides the number. The icon follows the liked flag and does not depend on the
     * count.
     */
    private void setLikeCounter() {
        long likeCount = mGoods.getGoodsCounter().getLikeCount();
        mGoodsLikeCountTv.setVisibility(likeCount == 0 ? GONE : VISIBLE);
        mGoodsLikeCountTv.setText(String.valueOf(likeCount));
        int drawableRes = mGoods.isLiked() ? R.drawable.ic_library_liked_new : R.drawable.ic_library_like_new;
        mGoodsLikeTv.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    /**
     * Same rule as the like counter, applied to the owned count and owned flag.
     */
    private void setOwnedCounter() {
        long ownedCount = mGoods.getGoodsCounter().getOwnedCount();
        mGoodsOwnedCountTv.setVisibility(ownedCount == 0 ? GONE : VISIBLE);
        mGoodsOwnedCountTv.setText(String.valueOf(ownedCount));
        int drawableRes = mGoods.isOwned() ? R.drawable.ic_library_owned_new : R.drawable.ic_library_own_new;
        mGoodsOwnedTv.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }
}
