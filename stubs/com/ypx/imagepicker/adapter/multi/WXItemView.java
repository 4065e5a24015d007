// Stand-in for ImagePicker (com.ypx.imagepicker.adapter.multi.WXItemView), which no registry
// serves: one square cell of the picker grid: the thumbnail, a dimming mask when selected and the
// selection number in the corner.
package com.ypx.imagepicker.adapter.multi;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class WXItemView extends FrameLayout {
    protected final ImageView mImageView;
    protected final View mMask;
    protected final TextView mCheckView;

    public WXItemView(Context context) {
        super(context);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mMask = new View(context);
        mMask.setBackgroundColor(0x88000000);
        mMask.setVisibility(GONE);
        addView(mMask, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCheckView = new TextView(context);
        mCheckView.setGravity(Gravity.CENTER);
        mCheckView.setTextColor(Color.WHITE);
        int size = (int) (22 * context.getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
        lp.setMargins(size / 4, size / 4, size / 4, size / 4);
        addView(mCheckView, lp);
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public View getCheckView() {
        return mCheckView;
    }

    /** selectIndex is the 1-based position in the selection, or 0 when not selected. */
    public void setSelectIndex(int selectIndex, int maskColor) {
        mMask.setVisibility(selectIndex > 0 ? VISIBLE : GONE);
        if (maskColor != 0) mMask.setBackgroundColor(maskColor);
        mCheckView.setText(selectIndex > 0 ? String.valueOf(selectIndex) : "");
        mCheckView.setBackgroundColor(selectIndex > 0 ? 0xFFFF4A42 : 0x66FFFFFF);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
