/*
 * Shows a card with two goods zones, one for new goods and one for discounted goods, each with a
 * title, subtitle, label and up to two rounded cover images. After the layout is inflated,
 * onFinishInflate binds the annotated views and then sizes the four image views from the screen
 * width. Callers fill the card through bind. Taps on the two zone layouts open the new-goods
 * Flutter page or the discount result screen.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.red.R;
import com.dallevex.red.data.model.Goods;
import com.dallevex.red.data.model.Value;
import com.dallevex.red.data.model.ZoneGoods;
import com.dallevex.red.flutter.FlutterRouter;
import com.dallevex.red.ui.library.shape.ShapeResultActivity;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.UiUtil;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class GoodsZoneView extends RelativeLayout {

  /**
   * ButterKnife.bind in onFinishInflate assigns the views below, and the binding's unbind sets
   * them to null, so they are only usable between those two calls.
   */
  @BindView(R.id.iv_new_goods_1) public AppCompatImageView mNewGoodsIv1;
  @BindView(R.id.iv_new_goods_2) public AppCompatImageView mNewGoodsIv2;
  @BindView(R.id.iv_discount_goods_1) public AppCompatImageView mDiscountGoodsIv1;
  @BindView(R.id.iv_discount_goods_2) public AppCompatImageView mDiscountGoodsIv2;

  @BindView(R.id.tv_new_goods_title) public AppCompatTextView mNewGoodsTitle;
  @BindView(R.id.tv_new_goods_subtitle) public AppCompatTextView mNewGoodsSubTitle;
  @BindView(R.id.tv_discount_goods_title) public AppCompatTextView mDiscountGoodsTitle;
  @BindView(R.id.tv_discount_goods_subtitle) public AppCompatTextView mDiscountGoodsSubTitle;
  @BindView(R.id.tv_new_goods_label) public AppCompatTextView mNewGoodsLabel;
  @BindView(R.id.tv_discount_goods_label) public AppCompatTextView mDiscountGoodsLabel;

  public GoodsZoneView(Context context) {
    super(context);
  }

  public GoodsZoneView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    RelativeLayout.inflate(context, R.layout.view_goods_zone_card, this);
  }

  public GoodsZoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    RelativeLayout.inflate(context, R.layout.view_goods_zone_card, this);
  }

  /**
   * Binding must come before initView, because initView reads the layout params of the image
   * fields that bind assigns.
   */
  @Override public void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
    initView();
  }

  /**
   * A null zone leaves its three text views showing whatever they held before rather than clearing
   * them.
   */
  private void bindText(ZoneGoods newGoods, ZoneGoods discountGoods) {
    if (newGoods != null) {
      mNewGoodsTitle.setText(newGoods.getZoneTitle());
      mNewGoodsSubTitle.setText(newGoods.getZoneSubTitle());
      mNewGoodsLabel.setText(newGoods.getZoneLabel());
    }
    if (discountGoods != null) {
      mDiscountGoodsTitle.setText(discountGoods.getZoneTitle());
      mDiscountGoodsSubTitle.setText(discountGoods.getZoneSubTitle());
      mDiscountGoodsLabel.setText(discountGoods.getZoneLabel());
    }
  }

  /**
   * Each image gets half of half the screen after spacing: half the screen, minus one margin, two
   * paddings and the gap between the pair, split over two images. With a 1080 px screen at density
   * 3 the spacings are 45, 36 and 15 px, so width = (540 - 45 - 72 - 15) / 2 = 204 px, and integer
   * division drops any remainder.
   */
  private void initView() {
    int marginWidth = UIUtil.dip2px(getContext(), 15.0);
    int paddingWidth = UIUtil.dip2px(getContext(), 12.0);
    int gapWidth = UIUtil.dip2px(getContext(), 5.0);
    int width = (UiUtil.getScreenWidth() / 2 - marginWidth - paddingWidth * 2 - gapWidth) / 2;

    // Height always fills the parent, so only the width comes from the calculation above.
    ViewGroup.LayoutParams layoutParams = mNewGoodsIv1.getLayoutParams();
    layoutParams.width = width;
    layoutParams.height = LayoutParams.MATCH_PARENT;
    mNewGoodsIv1.setLayoutParams(layoutParams);

    layoutParams = mNewGoodsIv2.getLayoutParams();
    layoutParams.width = width;
    layoutParams.height = LayoutParams.MATCH_PARENT;
    mNewGoodsIv2.setLayoutParams(layoutParams);

    layoutParams = mDiscountGoodsIv1.getLayoutParams();
    layoutParams.width = width;
    layoutParams.height = LayoutParams.MATCH_PARENT;
    mDiscountGoodsIv1.setLayoutParams(layoutParams);

    layoutParams = mDiscountGoodsIv2.getLayoutParams();
    layoutParams.width = width;
    layoutParams.height = LayoutParams.MATCH_PARENT;
    mDiscountGoodsIv2.setLayoutParams(layoutParams);
  }

  /**
   * Text is bound first. Then each zone's first goods cover goes to its first image and the second
   * cover to its second image. Goods past the second are ignored. With a single item the second
   * image keeps what it showed before, and a null or empty list changes no image.
   */
  public void bind(ZoneGoods newGoods, ZoneGoods discountGoods) {
    bindText(newGoods, discountGoods);
    if (newGoods != null && newGoods.getData() != null && !newGoods.getData().isEmpty()) {
      ArrayList<Goods> data = newGoods.getData();
      if (data != null && !data.isEmpty()) {
        Goods firstGoods = data.get(0);
        ImageUtils.displayRound(mNewGoodsIv1, firstGoods.getCoverImgUrl());

        if (data.size() >= 2) {
          Goods twoGoods = data.get(1);
          ImageUtils.displayRound(mNewGoodsIv2, twoGoods.getCoverImgUrl());
        }
      }
    }

    if (discountGoods != null && discountGoods.getData() != null && !discountGoods.getData().isEmpty()) {
      ArrayList<Goods> data = discountGoods.getData();
      if (data != null && !data.isEmpty()) {
        Goods firstGoods = data.get(0);
        ImageUtils.displayRound(mDiscountGoodsIv1, firstGoods.getCoverImgUrl());

        if (data.size() >= 2) {
          Goods twoGoods = data.get(1);
          ImageUtils.displayRound(mDiscountGoodsIv2, twoGoods.getCoverImgUrl());
        }
      }
    }
  }

  @OnClick(R.id.newest_goods_layout)
  public void newClick(View view) {
    FlutterRouter.openPage("NewsZoom");
  }

  @OnClick(R.id.discount_goods_layout)
  public void discountClick(View view) {
    // The discount result screen is titled with the text currently shown, falling back to the
    // string resource when no title has been bound.
    String title = mDiscountGoodsTitle.getText().toString();
    if (TextUtils.isEmpty(title)) {
      title = getResources().getString(R.string.library_goods_discount);
    }
    Value value = new Value(2, title);
    ShapeResultActivity.start(getContext(), value);
  }
}
