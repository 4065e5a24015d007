// Stand-in for ImagePicker (com.ypx.imagepicker), which no registry serves: the crop frames of the
// crop picker, by the publish layout they serve.
package com.ypx.imagepicker.bean;

public final class ImageCropMode {
    /** The first image decides: square or 3:4, whichever it is closer to. */
    public static final int ANY = 0;
    /** 1:1 */
    public static final int SQUARE = 1;
    /** 3:4 (width : height) */
    public static final int THREE_FOUR = 2;

    private ImageCropMode() {
    }
}
