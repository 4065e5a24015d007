/*
 * Shows a post's images as ViewPager pages, with one inflated page per URL in mUrlList. Each page
 * view is its own key object, so instantiateItem returns the view and isViewFromObject compares by
 * identity. What a page does depends on the type of the hosting context. A library detail screen
 * adds a faint dark overlay. In other activities, except the home and goods-share screens, a tap
 * fills mediaItems through initRectData and then opens the full-screen image browser at the tapped
 * position.
 */
package com.dallevex.red.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.dallevex.red.R;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.library.detail.LibraryDetailActivity;
import com.dallevex.red.ui.library.share.GoodsShareActivity;
import com.dallevex.red.utils.ImageUtils;
import com.belvalix.imagebrowser.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

import app.imagebrowser.ImageBrowserBuilder;
import org.jetbrains.annotations.NotNull;

/**
 * 笔记图片适配器
 */
public class PostImageAdapter extends PagerAdapter {

    public Context mContext;
    public List<String> mUrlList;
    public OnTapListener mOnTapListener;

    /**
     * Items for the image browser, filled on the first tap that opens the browser and reused on
     * later taps; empty until then.
     */
    public ArrayList<MediaItem> mediaItems;

    public PostImageAdapter(Context context, List<String> urlList) {
        this.mContext = context;
        this.mUrlList = urlList;
        mediaItems = new ArrayList<>();
    }

    public PostImageAdapter(Context context, List<String> urlList, OnTapListener onTapListener) {
        this.mContext = context;
        this.mUrlList = urlList;
        mediaItems = new ArrayList<>();
        this.mOnTapListener = onTapListener;
    }

    @Override
    public int getCount() {
        return mUrlList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated with no parent, and attached to the container only after the overlay, the
        // listener and the image are set up.
        FrameLayout view = (FrameLayout) View.inflate(mContext, R.layout.view_post_image, null);
        AppCompatImageView imageView = view.findViewById(R.id.iv_post_cover);
        if (mContext instanceof LibraryDetailActivity){
            // Added after inflation, so the FrameLayout draws this overlay above the cover image.
            view.addView(createBackView());
        }
        // The browser must be started from an Activity, so without one the image gets no click
        // listener at all.
        if (mContext instanceof Activity) {
            imageView.setOnClickListener(new AspectClickListener("") {
                @Override
                public void onClickDiy(View view, String id) {
                    if (null != mOnTapListener) {
                        mOnTapListener.onTap();
                    }
                    //点击图片大图浏览
                    if (!(mContext instanceof HomeActivity) && !(mContext instanceof GoodsShareActivity)) {
                        // Must run before start, because the builder takes mediaItems as its data
                        // list.
                        initRectData(imageView, position);
                        ImageBrowserBuilder.from((Activity) mContext)
                                .setDataList(mediaItems)
                                .setDefaultPosition(position)
                                .setPlaceHolder(R.drawable.ic_image_placeholder).start();
                    }
                }
            });
        }
        ImageUtils.display(imageView, mUrlList.get(position));
        container.addView(view);
        return view;
    }

    @NotNull
    private View createBackView(){
        // A full-size black view at 5% opacity, used as a dimming layer.
        View backView = new View(mContext);
        backView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        backView.setBackgroundColor(mContext.getResources().getColor(R.color.color_black));
        backView.setAlpha(0.05f);
        return backView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface OnTapListener {
        void onTap();
    }

    /**
     * 初始化跳转所需数据
     *
     * @param imageView imageView
     * @param position  位置
     */
    final void initRectData(ImageView imageView, int position) {
        if (mediaItems.isEmpty()) {
            for (String uri : mUrlList) {
                String smallUri = ImageUtils.convertWebpPath(uri);
                Rect rect = new Rect();
                boolean result = imageView.getGlobalVisibleRect(rect);
                MediaItem mediaItem = new MediaItem();
                mediaItem.setPath(smallUri);
                mediaItem.setMimeType(smallUri);
                mediaItem.setBounds(rect);
                mediaItem.setEditable(result);
                mediaItems.add(mediaItem);
            }
        }
    }

}
