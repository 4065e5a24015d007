package com.dallevex.red.ui.photoviewer;

import java.io.Serializable;

/**
 * One picture of a NineGridView: its thumbnail and full-size urls, its own size and the size of
 * its cell.
 */
public class ImageInfo implements Serializable {

    /** A picture more than this many times as tall as wide counts as long. */
    static final float LONG_IMAGE_RATIO = 3f;
    /** A long picture alone in a grid shows in a frame of this width to height. */
    static final float LONG_IMAGE_MEASURE_RATIO = 3f / 4f;

    public String thumbnailUrl;
    public String bigImageUrl;
    public int imageWidth;
    public int imageHeight;
    public int imageViewWidth;
    public int imageViewHeight;
    public boolean isGif;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public boolean isLongImage() {
        return imageWidth > 0 && imageHeight > imageWidth * LONG_IMAGE_RATIO;
    }

    public float getLongImageMeasureRatio() {
        return LONG_IMAGE_MEASURE_RATIO;
    }
}
