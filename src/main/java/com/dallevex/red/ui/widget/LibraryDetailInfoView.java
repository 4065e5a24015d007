/*
 * Fills a goods detail block from one RedGoods: the sale status line, name with style number, time
 * limit, shapes, price range, per-shape prices, sale channel, sale time, first coupon and a
 * subscribe view. bindData stores the goods in mGoods first, then runs brand, base, coupon and
 * subscribe setup in that order; initCouponInfo and isSellOut read mGoods rather than a parameter,
 * so that assignment must come first. Most rows show or hide their text view together with a
 * matching bottom line view. Labelled rows are built by getSimpleText, which joins a gray prefix
 * and black content.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;
import com.dallevex.red.data.model.GoodsCoupon;
import com.dallevex.red.data.model.GoodsSaleInfo;
import com.dallevex.red.data.model.GoodsShapePriceDetail;
import com.dallevex.red.data.model.PriceRange;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.ui.library.detail.LibraryDetailActivity;
import com.dallevex.red.utils.Lists;
import com.dallevex.red.utils.UiUtil;
import com.jaychang.st.SimpleText;

import java.util.List;

public class LibraryDetailInfoView extends ConstraintLayout {

    @BindView(R.id.tv_goods_name)
    public AppCompatTextView mGoodsNameTv;

    @BindView(R.id.tv_shapes)
    public AppCompatTextView mShapeTv;

    @BindView(R.id.tv_goods_time_limit)
    public AppCompatTextView mTimeLimitTv;

    @BindView(R.id.tv_goods_time_limit_bottom_line)
    public View mTimeLimitLineTv;

    @BindView(R.id.tv_sale_price_detail)
    public AppCompatTextView mSalePriceDetailTv;

    @BindView(R.id.tv_sale_price_detail_bottom_line)
    public View mSalePriceDetailLineTv;

    @BindView(R.id.tv_sale_price)
    public AppCompatTextView mSalePriceTv;

    @BindView(R.id.tv_sale_price_bottom_line)
    public View mSalePriceLineTv;

    @BindView(R.id.tv_goods_sale_text)
    public AppCompatTextView mTvGoodsSaleText;

    @BindView(R.id.tv_sale_channel)
    public AppCompatTextView mSaleChannelTv;

    @BindView(R.id.tv_sale_channel_bottom_line)
    public View mSaleChannelLineTv;

    @BindView(R.id.tv_sale_time)
    public AppCompatTextView mSaleTimeTv;

    @BindView(R.id.view_goods_subscribe)
    public GoodsTopSubscribeView mSubscribeView;

    @BindView(R.id.coupon_header_view)
    public CouponHeaderView mCouponHeaderView;

    @BindView(R.id.view_line)
    public View mLineView;


    public RedGoods mGoods;

    /**
     * Inflates no layout; only the two attribute-taking constructors below add
     * view_goods_detail_info as children.
     */
    public LibraryDetailInfoView(Context context) {
        super(context);
    }

    public LibraryDetailInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewGroup.inflate(context, R.layout.view_goods_detail_info, this);
    }

    public LibraryDetailInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup.inflate(context, R.layout.view_goods_detail_info, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the layout's children exist and fills every @BindView field; any setup before
        // this point sees null fields.
        ButterKnife.bind(this);
    }

    /**
     * goods must not be null: initBaseInfo returns early on null, but initCouponInfo and
     * initTopSubscribe dereference it. Each call reapplies every row, so rebinding with other
     * goods replaces all previous state.
     */
    public void bindData(RedGoods goods){
        this.mGoods = goods;
        initBrandInfo();
        initBaseInfo(goods);
        initCouponInfo();
        initTopSubscribe(goods);
    }

    /**
     * Sale phase status 0 hides the subscribe view but still binds it, any other status binds and
     * then shows it, and missing sale info hides it without binding.
     */
    private void initTopSubscribe(RedGoods goods) {
        if (goods.getSaleInfo() != null){
            if (goods.getSaleInfo().getSalePhaseStatus() == 0){
                mSubscribeView.setVisibility(GONE);
                mSubscribeView.bindData(goods);
            } else {
                mSubscribeView.bindData(goods);
                mSubscribeView.setVisibility(VISIBLE);
            }
        } else {
            mSubscribeView.setVisibility(GONE);
        }
    }

    /**
     * Only the first coupon counts, and only when its amount is above 0; then the coupon header
     * replaces the divider mLineView, otherwise the divider shows instead.
     */
    private void initCouponInfo() {
        List<GoodsCoupon> coupons = mGoods.getCoupons();
        if (coupons != null && !coupons.isEmpty()
                && coupons.get(0).getAmount()>0){

            mCouponHeaderView.setVisibility(VISIBLE);
            mCouponHeaderView.bind(mGoods.getCoupons().get(0));

            mLineView.setVisibility(GONE);
        } else {
            mCouponHeaderView.setVisibility(GONE);
            mLineView.setVisibility(VISIBLE);
        }
    }

    private void initBaseInfo(RedGoods goods) {
        if (goods == null) return;

        GoodsSaleInfo saleInfo = goods.getSaleInfo();
        // The name moves to a 10dp top margin when the status text is hidden and to 3dp when it
        // shows above it.
        if (saleInfo == null || TextUtils.isEmpty(saleInfo.getStatusDescribe())){
            mTvGoodsSaleText.setVisibility(GONE);
            setGoodsNameMarginTop(10);
        } else {
            mTvGoodsSaleText.setText(saleInfo.getStatusDescribe());
            mTvGoodsSaleText.setVisibility(VISIBLE);
            setGoodsNameMarginTop(3);
        }

        //商品名称 货号
        String styleNo = goods.getStyle();
        // For example, name "Coat" and style "A12" give "Coat A12"; a null or empty style gives
        // just "Coat".
        String no = TextUtils.isEmpty(styleNo) ? goods.getName() : goods.getName() + " " + styleNo;
        mGoodsNameTv.setText(no);

        //限时
        if (goods.getTimeLimit() > 0){
            mTimeLimitTv.setVisibility(VISIBLE);
            mTimeLimitLineTv.setVisibility(VISIBLE);
            // The limit number is formatted into the suffix resource first, and that result
            // becomes the content after the time limit prefix.
            String timeLen = getResources().getString(R.string.library_time_limit_suffix, goods.getTimeLimit());
            mTimeLimitTv.setText(getSimpleText(R.string.library_time_limit_prefix, timeLen));
        } else {
            mTimeLimitTv.setVisibility(GONE);
            mTimeLimitLineTv.setVisibility(GONE);
        }
        //货型
        mShapeTv.setText(getSimpleText(R.string.library_shape_prefix, goods.getShapes()));

        //货型价格
        setPriceInGoodsDetail(goods);


        //销售渠道
        if (TextUtils.isEmpty(goods.getSaleChannel()) ||
                !(getContext() instanceof LibraryDetailActivity) ||
                goods.getSaleInfo() == null ||
                goods.getSaleInfo().salePhaseStatus != 0){
            // Hidden when the channel is empty, the context is not a LibraryDetailActivity, sale
            // info is missing, or the sale phase status is not 0.
            mSaleChannelTv.setVisibility(GONE);
            mSaleChannelLineTv.setVisibility(GONE);
        } else {
            // A channel equal to the localized common_unknown text is treated as having no
            // channel.
            String unknown = getResources().getString(R.string.common_unknown);
            if (TextUtils.isEmpty(goods.getSaleChannel()) ||
                    goods.getSaleChannel().equals(unknown)){
                mSaleChannelTv.setVisibility(GONE);
                mSaleChannelLineTv.setVisibility(GONE);
            }else {
                mSaleChannelTv.setVisibility(VISIBLE);
                mSaleChannelLineTv.setVisibility(VISIBLE);
                mSaleChannelTv.setText(getSimpleText(R.string.library_sale_channel_prefix, String.valueOf(goods.getSaleChannel())));
            }
        }

        //销售时间
        if (TextUtils.isEmpty(goods.getSaleTime())){
            // Sale time has no bottom line view, so only the text view toggles.
            mSaleTimeTv.setVisibility(GONE);
        } else {
            mSaleTimeTv.setVisibility(VISIBLE);
            mSaleTimeTv.setText(getSimpleText(R.string.library_sale_time_prefix, String.valueOf(goods.getSaleTime())));
        }
    }

    /**
     * Clones the current constraints of all children, pins mShapeTv's left to the parent and its
     * top to the bottom of view_line with a 12dp margin, then applies the set. ConstraintSet.clone
     * needs every child of this layout to have an id. It runs on each bindData and reapplies the
     * same constraints.
     */
    private void initBrandInfo() {

        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        set.connect(mShapeTv.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        set.connect(mShapeTv.getId(), ConstraintSet.TOP, R.id.view_line, ConstraintSet.BOTTOM);
        set.setMargin(mShapeTv.getId(), ConstraintSet.TOP, UiUtil.dipToPixels(12));

        set.applyTo(this);
    }

    /**
     * Returns "" for a null or empty list; otherwise it makes the detail row visible itself and
     * joins each entry as shape name plus formatted price. All entries but the last use the
     * _suffix price format and the last uses the plain one, so a two-entry list gives
     * name1+suffixFormat(price1)+name2+format(price2), all placed after the
     * library_price_detail_suffix prefix.
     */
    private CharSequence getPriceDetail(List<GoodsShapePriceDetail> list) {
        if (list == null || list.isEmpty()) return "";

        mSalePriceDetailTv.setVisibility(VISIBLE);
        mSalePriceDetailLineTv.setVisibility(VISIBLE);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if(i != list.size()-1){
                GoodsShapePriceDetail goodsShapePriceDetail = list.get(i);
                String price = getContext().getString(R.string.library_price_goods_detail_suffix, goodsShapePriceDetail.getPrice());
                sb.append(goodsShapePriceDetail.getShapeName()).append(price);
            }else{
                GoodsShapePriceDetail goodsShapePriceDetail = list.get(i);
                String price = getContext().getString(R.string.library_price_goods_detail, goodsShapePriceDetail.getPrice());
                sb.append(goodsShapePriceDetail.getShapeName()).append(price);
            }
        }

        return getSimpleText(R.string.library_price_detail_suffix,sb.toString());
    }

    private CharSequence convertSalePrice(PriceRange priceRange) {
        if (priceRange == null || priceRange.getPriceMin() < 0 || priceRange.getPriceMax() < 0){
            return "";
        }
        // Integer division by 100 drops the remainder: 1999 becomes 19, and any value from 1 to 99
        // becomes 0, so that end then counts as missing. With min 1999 and max 5000 this gives 19
        // and 50, a range; with min 0 and max 5000 it gives the single value 50.
        long priceMinYuan = priceRange.getPriceMin() > 0 ? priceRange.getPriceMin() / 100 : 0;
        long priceMaxYuan = priceRange.getPriceMax() > 0 ? priceRange.getPriceMax() / 100 : 0;
        String priceFormat= "";
        // Text comes only from a range with both ends non-zero and max above min, from a single
        // non-zero end, or from equal non-zero ends. Any other combination returns "", which hides
        // the price row.
        if (priceMaxYuan > priceMinYuan && priceMinYuan > 0){
            priceFormat = getContext().getString(R.string.library_price_range_format, priceMinYuan, priceMaxYuan);
        } else if (priceMinYuan == 0 && priceMaxYuan > 0) {
            priceFormat = getContext().getString(R.string.library_price_show_format, priceMaxYuan);
        } else if ((priceMaxYuan == 0 || priceMaxYuan == priceMinYuan) && priceMinYuan > 0) {
            priceFormat = getContext().getString(R.string.library_price_show_format, priceMinYuan);
        }
        if (TextUtils.isEmpty(priceFormat)){
            return "";
        }
        return getSimpleText(R.string.library_price_show_prefix, priceFormat);
    }

    /**
     * Builds "prefix content" with one space between them, then colors the first match of the
     * prefix text with color_gray_13 and the first match of the content with color_black.
     */
    private SimpleText getSimpleText(@StringRes int prefixResId, String content) {
        return SimpleText
                .of(getContext().getString(prefixResId)+" "+content)
                .selectFirst(getContext().getString(prefixResId)).setForegroundColor(R.color.color_gray_13)
                .selectFirst(content).setForegroundColor(R.color.color_black);
    }

    /**
     * True only when sale info exists and its sale phase status is 0; it reads mGoods, so it works
     * only after bindData has set it.
     */
    private boolean isSellOut(){
        return mGoods.getSaleInfo() != null && mGoods.getSaleInfo().salePhaseStatus == 0;
    }

    /**
     * marginTop is in dp and is converted to pixels; a full ConstraintSet is cloned and applied on
     * each call.
     */
    private void setGoodsNameMarginTop(int marginTop) {

        ConstraintSet newConstraintSet = new ConstraintSet();
        newConstraintSet.clone(this);
        newConstraintSet.setMargin(mGoodsNameTv.getId(), ConstraintSet.TOP, UiUtil.dipToPixels(marginTop));
        newConstraintSet.applyTo(this);
    }

    /**
     * The single sale price row appears only while isSellOut is true and convertSalePrice yields
     * text. The per-shape row depends only on the detail list and ignores sale status.
     */
    private void setPriceInGoodsDetail(RedGoods goods) {

        if (isSellOut()){
            CharSequence price = convertSalePrice(goods.getPriceRange());
            if (TextUtils.isEmpty(price)){
                mSalePriceTv.setVisibility(GONE);
                mSalePriceLineTv.setVisibility(GONE);
            } else {
                mSalePriceTv.setText(price);
                mSalePriceTv.setVisibility(VISIBLE);
                mSalePriceLineTv.setVisibility(VISIBLE);
            }
        } else {
            mSalePriceTv.setVisibility(GONE);
            mSalePriceLineTv.setVisibility(GONE);
        }

        if (Lists.isNotEmpty(goods.getShapePriceDetails())){

            // getPriceDetail has already made both detail views visible for a non-empty list; the
            // branch below sets their final state from the returned text.
            CharSequence priceDetail = getPriceDetail(goods.getShapePriceDetails());
            if (TextUtils.isEmpty(priceDetail)){
                mSalePriceDetailTv.setVisibility(GONE);
                mSalePriceDetailLineTv.setVisibility(GONE);
            } else {
                mSalePriceDetailTv.setVisibility(VISIBLE);
                mSalePriceDetailLineTv.setVisibility(VISIBLE);
                mSalePriceDetailTv.setText(priceDetail);
            }
        } else {
            mSalePriceDetailTv.setVisibility(GONE);
            mSalePriceDetailLineTv.setVisibility(GONE);
        }

    }
}
