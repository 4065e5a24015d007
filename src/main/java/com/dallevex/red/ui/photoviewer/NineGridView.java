/*
 * Lays out images in a grid of three columns, or 2×2 in fixed mode when there are exactly four.
 * The list is capped at maxSize when maxSize is positive. setAdapter reads the image list from a
 * NineGridViewAdapter, trims it, computes the rows and columns, and adds or removes child views to
 * match the count. It then flags a pending layout. onMeasure sizes a single image from
 * singleImageSize and an aspect ratio, capped at half the screen height; several images become
 * equal squares. onLayout places each child and asks the shared static ImageLoader to fill it.
 * Child views are cached by index in imageViews and reused.
 */
package com.dallevex.red.ui.photoviewer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dallevex.red.R;
import com.dallevex.red.ui.pick.view.PreviewView;
import com.dallevex.red.util.ImageUtils;
import com.jy.base.util.ScreenUtil;
import com.jy.base.util.imageloader.ImageLoaderApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid container layout.
 */
public class NineGridView extends ViewGroup {

    public static final int MODE_FILL = 0;
    /**
     * Only changes the result for exactly four images: they are laid out as 2 rows × 2 columns
     * instead of 2 rows × 3.
     */
    public static final int MODE_FIXED = 1;

    /**
     * Default size of a single image
     */
    private int singleImageSize = 300;
    /**
     * Default lattice spacing
     */
    private int gridSpacing = 3;
    /**
     * Ratio of single image
     */
    private float singleImageRatio = 1f;

    /**
     * Zero or a negative value turns off trimming in setAdapter.
     */
    private int maxSize = 9;

    /**
     * Read from the ngv_mode attribute; it is expected to be MODE_FILL or MODE_FIXED.
     */
    private int displayMode = MODE_FILL;
    /**
     * total of rows
     */
    private int rowCount;
    /**
     * total of columns
     */
    private int columnCount;

    /**
     * itemWidth and itemHeight are computed in onMeasure and read in onLayout, so a measure pass
     * must come before layout.
     */
    private int itemWidth;
    private int itemHeight;

    /**
     * Set by setAdapter and cleared by the next onLayout. This way children are positioned and
     * their images requested once per adapter change, not on every layout pass.
     */
    private boolean layoutPending;

    private NineGridViewAdapter adapter;

    /**
     * The trimmed list. It is null before the first setAdapter; while it is null, onMeasure
     * reports height 0 and onLayout does nothing.
     */
    private List<ImageInfo> imageInfos;

    /**
     * Index-keyed view cache that only grows. Views beyond the current count stay here after
     * removeViews and are reused when the count rises again.
     */
    private List<ImageView> imageViews;

    /**
     * Static, so it is shared by every grid. Replacing it through setImageLoader affects all
     * instances.
     */
    private static ImageLoader imageLoader=new ImageLoader() {
        @Override
        public void displayImage(Context context, final ImageView imageView, ImageInfo imageInfo) {
            // For GIF thumbnails, isGif is set first. If the full image is already cached as a
            // file, that file is loaded as a drawable. Otherwise a still thumbnail URL from
            // getGifThumbnailUrl is loaded as a bitmap. That URL is written back into imageInfo,
            // so the change persists on the object.
            if (ImageUtils.isGifUrl(imageInfo.thumbnailUrl)) {
                imageInfo.isGif = true;
                if (!PreviewView.cacheFile(imageInfo.bigImageUrl).exists()) {
                    imageInfo.thumbnailUrl = ImageUtils.getGifThumbnailUrl(imageInfo.thumbnailUrl);
                    ImageLoaderApp.with(context).asBitmap().load(imageInfo.thumbnailUrl).transition(new BitmapTransitionOptions().crossFade(300)).placeholder(R.drawable.ic_default_color).into(imageView);
                } else
                    ImageLoaderApp.with(context).load(PreviewView.cacheFile(imageInfo.bigImageUrl)).transition(new DrawableTransitionOptions().crossFade(300)).placeholder(R.drawable.ic_default_color).into(imageView);
            } else
                ImageLoaderApp.with(context).asBitmap().load(imageInfo.thumbnailUrl).transition(new BitmapTransitionOptions().crossFade(300)).placeholder(R.drawable.ic_default_color).into(imageView);

            // Long-image status is checked first, so a long GIF gets the long-image badge.
            if (imageView instanceof NineGridViewWrapper) {
                NineGridViewWrapper.IndicatorType type = NineGridViewWrapper.IndicatorType.NONE;
                if (imageInfo.isLongImage()) {
                    type = NineGridViewWrapper.IndicatorType.LONG_IMAGE;
                } else if (imageInfo.isGif) {
                    type = NineGridViewWrapper.IndicatorType.GIF;
                }
                ((NineGridViewWrapper) imageView).setIndicatorType(type);
            }
        }

        @Override
        public Bitmap loadBitmap(String url) {
            return null;
        }
    };

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //Get XML attributes
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The dp defaults are converted to pixels before the attributes are read. Example: 3dp at
        // density 2 becomes 6px. Values supplied in XML come back already in pixels.
        gridSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gridSpacing, displayMetrics);
        singleImageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, singleImageSize, displayMetrics);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridView);
        gridSpacing = (int) a.getDimension(R.styleable.NineGridView_ngv_gridSpacing, gridSpacing);
        singleImageSize = a.getDimensionPixelSize(R.styleable.NineGridView_ngv_singleImageSize, singleImageSize);
        singleImageRatio = a.getFloat(R.styleable.NineGridView_ngv_singleImageRatio, singleImageRatio);
        maxSize = a.getInt(R.styleable.NineGridView_ngv_maxSize, maxSize);
        displayMode = a.getInt(R.styleable.NineGridView_ngv_mode, displayMode);
        // The TypedArray must be recycled after the last read.
        a.recycle();

        imageViews = new ArrayList<>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, but its result is replaced by the setMeasuredDimension call
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int availableWidth = width - getPaddingLeft() - getPaddingRight();
        int parentHeight;
        if (imageInfos != null && imageInfos.size() > 0) {
            if (imageInfos.size() == 1) {
                float ratio = singleImageRatio;
                if (imageInfos.get(0).isLongImage()) {
                    ratio = imageInfos.get(0).getLongImageMeasureRatio();
                }
                // Example: singleImageSize 600 and available width 1000 give width 600; with ratio
                // 0.5 the height is 1200. With a 2000px screen the height is capped at 1000 and
                // the width becomes 500.
                this.itemWidth = Math.min(singleImageSize, availableWidth);
                this.itemHeight = (int) (this.itemWidth / ratio);
                if (this.itemHeight > ScreenUtil.getScreenHeight() / 2) {
                    this.itemHeight = ScreenUtil.getScreenHeight() / 2;
                    this.itemWidth = (int) (this.itemHeight * ratio);
                }
            } else {
                // Example: available width 1000 and spacing 6 give (1000 − 12) / 3 = 329 for each
                // square cell.
                this.itemWidth = this.itemHeight = (availableWidth - gridSpacing * 2) / 3;
            }

            // Example in 2×2 mode with 329px cells and 6px spacing: width = 329·2 + 6 = 664, plus
            // padding. Height uses rowCount the same way.
            width = itemWidth * columnCount + gridSpacing * (columnCount - 1) + getPaddingLeft() + getPaddingRight();
            parentHeight = itemHeight * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
        } else {
            // With no images the height is 0, and the width stays as the spec gave it.
            parentHeight = 0;
        }
        setMeasuredDimension(width, parentHeight);
    }

    /**
     * @param changed changed
     * @param l       left
     * @param t       top
     * @param r       right
     * @param b       bottom
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Skips layout unless setAdapter has flagged a new list since the last pass.
        if (imageInfos == null || !layoutPending) {
            return;
        }
        layoutPending = false;
        for (int i = 0, z = imageInfos.size(); i < z; i++) {
            // Child i belongs to image i. Example with 3 columns: i = 4 gives row 1, column 1, so
            // left = itemWidth + spacing + left padding.
            ImageView childrenView = (ImageView) getChildAt(i);
            int rowNum = i / columnCount;
            int columnNum = i % columnCount;
            int left = (itemWidth + gridSpacing) * columnNum + getPaddingLeft();
            int top = (itemHeight + gridSpacing) * rowNum + getPaddingTop();
            int right = left + itemWidth;
            int bottom = top + itemHeight;
            if (childrenView != null) {
                childrenView.layout(left, top, right, bottom);
                // Image loading happens only here, after the child is positioned, once per child
                // for each adapter change.
                imageLoader.displayImage(getContext(), childrenView, imageInfos.get(i));
            }
        }
    }

    /**
     * Set adapter
     *
     * @param adapter adapter
     */
    public void setAdapter(@NonNull NineGridViewAdapter adapter) {
        this.adapter = adapter;
        List<ImageInfo> imageInfo = adapter.getImageInfo();
        // An empty or null list hides the view and returns before children or imageInfos are
        // touched.
        if (imageInfo == null || imageInfo.isEmpty()) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        int newImageCount = imageInfo.size();
        // Example: maxSize 9 and 12 images give a 9-item sublist view of the adapter's list.
        if (maxSize > 0 && newImageCount > maxSize) {
            // Limit the maximum number of images
            imageInfo = imageInfo.subList(0, maxSize);
            newImageCount = imageInfo.size();
        }

        int childCount = getChildCount();
        // Rounds the division up: 7 images give 2 + 1 = 3 rows.
        rowCount = newImageCount / 3 + (newImageCount % 3 == 0 ? 0 : 1);
        columnCount = 3;
        if (displayMode == MODE_FIXED && newImageCount == 4) {
            rowCount = 2;
            columnCount = 2;
        }
        // On the first adapter, one view is added per image. Later calls only fix the count: extra
        // trailing children are removed, or missing ones are appended. Kept children are refilled
        // in onLayout.
        if (this.imageInfos == null) {
            for (int i = 0; i < newImageCount; i++) {
                ImageView imageView = getImageView(i);
                if (imageView == null) {
                    // If the adapter yields no view, the method returns here. imageInfos and
                    // layoutPending then stay unchanged.
                    return;
                }
                addView(imageView, generateDefaultLayoutParams());
            }
        } else {
            if (childCount > newImageCount) {
                removeViews(newImageCount, childCount - newImageCount);
            } else if (childCount < newImageCount) {
                // Add the missing image views
                for (int i = childCount; i < newImageCount; i++) {
                    ImageView imageView = getImageView(i);
                    if (imageView == null) {
                        return;
                    }
                    addView(imageView, generateDefaultLayoutParams());
                }
            }
        }
        // Uses the untrimmed adapter list. When there is overflow, the last visible child is told
        // how many images are hidden; for example, 12 images with maxSize 9 gives 3.
        if(adapter.getImageInfo().size()>maxSize){
            View v=getChildAt(maxSize-1);
            if(v instanceof NineGridViewWrapper)
                ((NineGridViewWrapper)v).setMoreNum(adapter.getImageInfo().size()-maxSize);
        }
        // Stored only after the children match the count. requestLayout then lets onMeasure and
        // onLayout use the new rows, columns and list.
        this.imageInfos = imageInfo;
        layoutPending = true;
        requestLayout();
    }

    /**
     * Returns the cached view for index, or asks the adapter for a new one. The click listener is
     * attached only when the view is created. It reads the adapter field at click time, so a
     * reused view reports clicks to the current adapter, with the full untrimmed list and its
     * index.
     */
    private ImageView getImageView(final int index) {
        ImageView imageView;
        if (index < imageViews.size()) {
            imageView = imageViews.get(index);
        } else {
            imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NineGridView.this.adapter.onImageItemClick(getContext(), NineGridView.this, index, NineGridView.this.adapter.getImageInfo());
                }
            });
            imageViews.add(imageView);
        }
        return imageView;
    }

    public NineGridViewAdapter getAdapter() {
        return adapter;
    }

    /**
     * The value is used as pixels, with no dp conversion. No relayout is requested, so it takes
     * effect at the next measure.
     */
    public void setGridSpacing(int gridSpacing) {
        this.gridSpacing = gridSpacing;
    }

    public void setSingleImageSize(int singleImageSize) {
        this.singleImageSize = singleImageSize;
    }


    /**
     * Treated as width divided by height: onMeasure computes itemHeight = itemWidth / ratio.
     */
    public void setSingleImageRatio(float singleImageRatio) {
        this.singleImageRatio = singleImageRatio;
    }

    /**
     * Takes effect at the next setAdapter, where trimming happens.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMaxSize() {
        return maxSize;
    }

    /**
     * Static, so it changes image loading for every grid.
     */
    public static void setImageLoader(ImageLoader imageLoader) {
        NineGridView.imageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Strategy used to fill the cells. displayImage is called from onLayout for each positioned
     * child.
     */
    public interface ImageLoader {

        /**
         * load bitmap synchronously
         *
         * @param url The url of bitmap
         * @return  Bitmap
         */
        Bitmap loadBitmap(String url);

        /**
         * Load images through some frames
         *
         * @param context   context
         * @param imageView ImageView
         * @param imageInfo The data
         */
        void displayImage(Context context, ImageView imageView, ImageInfo imageInfo);
    }
}
