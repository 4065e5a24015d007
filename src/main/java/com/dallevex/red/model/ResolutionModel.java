/*
 * Holds a width and height pair with a text ratio label, either supplied by the caller or derived
 * from the dimensions through the camera library's AspectRatio. Equality and hashing look only at
 * the two dimensions, so two instances with different labels still match when their sizes agree.
 */
package com.dallevex.red.model;

import com.otaliastudios.cameraview.size.AspectRatio;

public class ResolutionModel {

    public String ratio;
    public int height;
    public int width;

    public ResolutionModel(String ratio, int width, int height) {
        this.ratio = ratio;
        this.width = width;
        this.height = height;
    }

    public ResolutionModel(int width, int height) {
        this.width = width;
        this.height = height;
        // The ratio label is derived from AspectRatio.of(width, height) instead of being passed in.
        this.ratio = AspectRatio.of(width, height).toString();
    }

    public int getHeight() {
        return height;
    }

    public String getRatio() {
        return ratio;
    }


    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "ResolutionModel{" +
                "ratio='" + ratio + '\'' +
                ", height=" + height +
                ", width=" + width +
                '}';
    }

    /**
     * Ratio is left out of the comparison, which keeps equals consistent with hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof ResolutionModel) {
            ResolutionModel that = (ResolutionModel) obj;
            return width == that.width && height == that.height;
        }
        return false;
    }

    /**
     * Combines the dimensions as 31 * width + height; for 1920 by 1080 that gives 59520 + 1080 =
     * 60600.
     */
    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
