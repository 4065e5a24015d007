package com.dallevex.red.flow;

import android.graphics.BitmapFactory;

/**
 * The other version's media engine, as far as its callers in this tree use it: the pixel size of
 * an image file, read from the file's header without decoding it (0 by 0 when it is no image).
 */
public final class Flow {

    private Flow() {
    }

    public static ImageSize getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new ImageSize(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }

    public static final class ImageSize {
        public final int width;
        public final int height;

        ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
