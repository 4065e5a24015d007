/*
 * Lists albums as cards, each with a rounded cover, a title, a goods count and a click listener
 * that records statistics and opens the album's detail page. The cover size is worked out once per
 * adapter from the screen width and then applied as a square on every bind.
 */
package com.dallevex.red.ui.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.data.model.GoodsAlbum;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.UiUtil;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class GoodsAlbumsAdapter extends BaseQuickAdapter<GoodsAlbum, BaseViewHolder> {

    /**
     * Pixel side of each square cover; 0 until the first bind computes it, then reused.
     */
    public int mCoverWidth;

    public GoodsAlbumsAdapter(){
        super(R.layout.recyclerview_item_goods_albums);
    }

    private void resetCoverWidth(@NonNull BaseViewHolder helper) {

        // Computed only while not yet set. With a 1080 px screen at density 3 and an 8 px
        // decoration: (1080 - 180 - 54 - 16) / 3 = 830 / 3 = 276 px after integer division. A
        // result of 0 or less would be recomputed on the next bind.
        if (mCoverWidth <= 0) {
            int screenWidth = UiUtil.getScreenWidth();
            int margin = UIUtil.dip2px(mContext, 30.0) * 2;
            int padding = UIUtil.dip2px(mContext, 18.0);
            int padding2 = (int) (mContext.getResources().getDimension(R.dimen.goods_album_item_decoration) * 2);
            mCoverWidth = (screenWidth - margin - padding - padding2) / 3;
        }
        FrameLayout layout = helper.getView(R.id.layout_img_cover);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // Width and height both get the same value, so the cover frame is square.
        layoutParams.width = layoutParams.height = mCoverWidth;
        layout.setLayoutParams(layoutParams);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsAlbum item) {
        AppCompatImageView mIvCover = helper.getView(R.id.iv_goods_albums_cover);

        // The 8 dp corner radius is converted to pixels for ImageUtils.displayRound.
        int radius = UiUtil.dipToPixels(8f);
        ImageUtils.displayRound(mIvCover, item.imgUrl, radius);

        helper.setText(R.id.tv_goods_album_title, item.getName());

        resetCoverWidth(helper);

        int count = item.getGoodsCount();
        // The count fills the library_album_goods_count format string.
        helper.setText(R.id.tv_goods_albums_count, mContext.getString(R.string.library_album_goods_count, count));
        //recyclerview item 增加click 事件统计
        helper.getView(R.id.cardview_id)
                .setOnClickListener(new GoodsAlbumsAdapter$1(this, String.valueOf(item.id), item));
    }
}
