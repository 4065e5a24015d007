/*
 * Shows tip images from a list of URL strings, sizing each view from a width and height that
 * StringUtils reads out of the URL. The inflated size is saved in a view tag on first bind, so a
 * recycled view can go back to it when a later URL gives no size.
 */
package com.dallevex.red.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.UiUtil;

public class TipsImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TipsImageAdapter() {
        super(R.layout.recyclerview_item_recommend_tips_image);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        AppCompatImageView imageView = helper.getView(R.id.iv_tips_image);
        RedLog.d("图片url:" + item);
        int[] resolution = StringUtils.getResolutionByUrl(item);
        // When the URL yields a width and height, the view is scaled to screen width keeping the
        // ratio. For example, a 1080x1920 source on a 720px screen gives ratio 1.5 and height
        // 1280. Otherwise the view returns to the size it was inflated with.
        if (imageView.getTag(R.id.iv_tips_image) == null) {
            ViewGroup.LayoutParams defaultParams = imageView.getLayoutParams();
            imageView.setTag(R.id.iv_tips_image, new int[]{defaultParams.width, defaultParams.height});
        }
        if (resolution != null && resolution.length == 2) {
            int srcW = resolution[0];
            int srcH = resolution[1];

            int screenWidth = UiUtil.getScreenWidth(imageView.getContext());

            // Source width over screen width; dividing the source height by it keeps the image's
            // proportions at full screen width.
            float ratio = (float) srcW / (float)screenWidth;
            int targetH = Math.round((float)srcH / ratio);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = targetH;
            imageView.setLayoutParams(layoutParams);
        } else {
            int[] defaultSize = (int[]) imageView.getTag(R.id.iv_tips_image);
            ViewGroup.LayoutParams defaultParams = imageView.getLayoutParams();
            defaultParams.width = defaultSize[0];
            defaultParams.height = defaultSize[1];
            imageView.setLayoutParams(defaultParams);
        }

        // The image is loaded after its size is set and shows no placeholder drawable.
        ImageUtils.displayNoPlaceholder(imageView, item);
    }
}
