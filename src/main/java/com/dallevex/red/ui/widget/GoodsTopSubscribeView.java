/*
 * Header panel that shows a goods item's sale status, sale-time text and price. bindData picks the
 * status and time strings from the sale phase status, formats the price through getPrice, and for
 * statuses 5 and 6 re-centres the status text with adjust2Vertical. The views are bound in
 * onFinishInflate, so bindData must be called after inflation.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;
import com.dallevex.red.data.model.GoodsSaleInfo;
import com.dallevex.red.data.model.PriceRange;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.utils.DateUtils;

/**
 * 商品顶部未开售状态预约信息
 */

public class GoodsTopSubscribeView extends ConstraintLayout {

    @BindView(R.id.tv_red_bg_sale_status)
    public AppCompatTextView mSaleStatusTv;
    @BindView(R.id.tv_red_bg_sale_time)
    public AppCompatTextView mSaleTimeTv;
    @BindView(R.id.tv_goods_top_price)
    public AppCompatTextView mPriceTv;

    public GoodsTopSubscribeView(Context context) {
        this(context, null);
    }

    public GoodsTopSubscribeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsTopSubscribeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_library_detail_redbg_subcribe, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        setBackgroundResource(R.drawable.bg_goods_detail_top);
    }

    /**
     * Copies the current constraints, pins the view's top and bottom to the parent so that it
     * centres vertically, and applies them; nothing here reverses this on a later bindData call.
     */
    private void adjust2Vertical(AppCompatTextView tv) {
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        set.connect(tv.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(
                tv.getId(),
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM);
        set.applyTo(this);
    }

    public void bindData(RedGoods goods) {
        GoodsSaleInfo saleInfo = goods.getSaleInfo();
        int status = saleInfo.getSalePhaseStatus();
        Resources resources = getContext().getResources();
        String saleStatus = null;
        String saleTime = "";
        String priceStr = getPrice(goods.getPriceRange());
        // Statuses 1 and 2 both show the notice end time in the same prefix string; 4 uses the
        // goods' own sale-time text; 5 and 6 leave the time empty.
        switch (status) {
            case 1:
                saleStatus = resources.getString(R.string.library_goods_advance_notice);
                String noticeEndTime = DateUtils.getGoodsSaleTime(saleInfo.getNoticeEndTime());
                saleTime = getContext()
                        .getString(R.string.library_goods_selling_prefix, noticeEndTime);
                break;
            case 2:
                saleStatus = resources.getString(R.string.library_goods_advance_notice_end);
                noticeEndTime = DateUtils.getGoodsSaleTime(saleInfo.getNoticeEndTime());
                saleTime = getContext()
                        .getString(R.string.library_goods_selling_prefix, noticeEndTime);
                break;
            case 3:
                saleStatus = resources.getString(R.string.library_goods_selling);
                saleTime = resources.getString(R.string.library_goods_already_sell);
                break;
            case 4:
                saleStatus = resources.getString(R.string.library_goods_pre_sell);
                saleTime = goods.getSaleTime();
                break;
            case 5:
                saleStatus = resources.getString(R.string.library_goods_pay_deposit);
                adjust2Vertical(mSaleStatusTv);
                break;
            case 6:
                saleStatus = resources.getString(R.string.library_goods_pay_balance);
                adjust2Vertical(mSaleStatusTv);
                break;
            // Unknown statuses leave saleStatus null, which clears the status text, and leave the
            // time empty.
            default:
                break;
        }
        mSaleStatusTv.setText(saleStatus);
        mSaleTimeTv.setText(saleTime);
        mPriceTv.setText(priceStr);
    }

    /**
     * Builds the price label from a range stored in hundredths, using integer division. For
     * example, 12900 and 25000 become 129 and 250, shown as a range; 0 and 5000 give a single 50;
     * 9900 and 9900 give 99. If max is below a positive min, as with min 20000 and max 10000, no
     * branch matches and the label is empty.
     */
    private String getPrice(PriceRange priceRange) {
        String price = "";
        // Values from 1 to 99 divide down to 0, so they count as no price.
        long min = priceRange.getPriceMin() > 0 ? priceRange.getPriceMin() / 100 : 0;
        long max = priceRange.getPriceMax() > 0 ? priceRange.getPriceMax() / 100 : 0;
        if (max > min && min > 0) {
            price = getContext()
                    .getString(R.string.library_price_range_simple, min, max);
        } else if (min == 0 && max > 0) {
            price = getContext()
                    .getString(R.string.library_price_range_just, max);
        } else if ((max == 0 || max == min) && min > 0) {
            price = getContext()
                    .getString(R.string.library_price_range_just, min);
        }
        return price;
    }
}
