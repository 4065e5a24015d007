/*
 * Lays out picked images for a publishing screen, where an item with an empty crop path is the
 * "add image" placeholder cell. The host fragment given to the constructor decides the placeholder
 * drawable, how cells are sized and whether the first cell shows a cover label. convert sets the
 * cover label first, then sizes the views, then either draws the placeholder or loads the cropped
 * image and puts the model on the card's tag.
 */
package com.dallevex.red.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.model.ImageModel;
import com.dallevex.red.ui.publish.PublishFragment;
import com.dallevex.red.ui.publish.question.PublishQuestionFragment;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.UiUtil;

public class SelectedImageAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {
    /**
     * Null with the no-argument constructor; then every instanceof check fails, so there is no
     * cover label, the default plus drawable is used and real images keep their inflated size.
     */
    public Fragment mFragment;

    public SelectedImageAdapter() {
        super(R.layout.recyclerview_item_selected_image, null);
    }

    public SelectedImageAdapter(Fragment fragment) {
        super(R.layout.recyclerview_item_selected_image, null);
        mFragment = fragment;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ImageModel item) {

        setCoverShowStatus(helper);
        CardView cardView = helper.getView(R.id.card_view);
        AppCompatImageView imageView = helper.getView(R.id.iv_picker_image);
        boolean isPlaceHolder = isPlaceHolder(item.getCropPath());
        //初始化item的宽高
        setItemParams(item, cardView, imageView);
        if (isPlaceHolder) {
            int setPlaceholderResId;
            //判断是什么类型的fragment，根据不同的类型，设置不同的placeholder的drawable资源
            if (mFragment instanceof PublishFragment) {
                setPlaceholderResId = R.drawable.ic_image_picker_plus_core;

            } else if (mFragment instanceof PublishQuestionFragment) {
                setPlaceholderResId = R.drawable.ic_question_add_img;
            } else {
                setPlaceholderResId = R.drawable.ic_image_picker_plus_core;
            }
            imageView.setImageResource(setPlaceholderResId);
        } else {
            //展示图片
            ImageUtils.displayRound(imageView, item.getCropPath());
            //把数据保存到卡片的tag
            cardView.setTag(item);
        }
    }

    private void setCoverShowStatus(@NonNull BaseViewHolder helper) {
        AppCompatTextView coverText = helper.getView(R.id.iv_image_cover_mark);
        // Only layout position 0 under a PublishFragment shows the mark, so the first image is
        // labelled as the cover.
        if (mFragment instanceof PublishFragment && helper.getLayoutPosition() == 0) {
            coverText.setVisibility(View.VISIBLE);
            // mutate() gives this view its own drawable state, so the alpha of 180 out of 255
            // (about 70% opaque) does not spread to other views that share the background.
            coverText.getBackground().mutate().setAlpha(180);
        } else {
            coverText.setVisibility(View.GONE);
        }
    }

    private void setItemParams(ImageModel item, CardView cardView, AppCompatImageView imageView) {
        int width, height;
        // PublishFragment gives the image a fixed 80dp square and leaves the card alone;
        // PublishQuestionFragment takes both image and card size from the model's UI width and
        // height.
        if (mFragment instanceof PublishFragment) {
            width = height = UiUtil.dipToPixels(80f);
            setImageParams(imageView, width, height);
        } else if (mFragment instanceof PublishQuestionFragment) {
            width = item.getUiWidth();
            height = item.getUiHeight();
            setImageParams(imageView, width, height);
            setCardViewParams(cardView, width, height);
        }
        // A placeholder overrides the image size set above with wrap_content so the plus drawable
        // shows at its own size; any card size set above stays.
        if (isPlaceHolder(item.getCropPath())) {
            setImageParams(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public boolean isPlaceHolder(String path) {
        return TextUtils.isEmpty(path);
    }

    private void setCardViewParams(CardView cardView, int width, int height) {
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        cardView.setLayoutParams(layoutParams);
    }

    private void setImageParams(AppCompatImageView imageView, int width, int height) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
    }
}
