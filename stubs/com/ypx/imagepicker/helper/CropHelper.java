// Stand-in for ImagePicker (com.ypx.imagepicker), which no registry serves: cuts the centre of an
// image to a width : height ratio, saves it as JPEG in a folder and records the result on the item.
package com.ypx.imagepicker.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ypx.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;

public final class CropHelper {
    private static final int MAX_SIDE = 2048;

    private CropHelper() {
    }

    /** ratio = width / height; 0 keeps the whole image. Returns false if it can't be read or written. */
    public static boolean crop(ImageItem item, float ratio, String dir) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return false;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
        Bitmap source = BitmapFactory.decodeFile(item.path, options);
        if (source == null) return false;
        int w = source.getWidth(), h = source.getHeight();
        int cw = w, ch = h;
        if (ratio > 0) {
            if ((float) w / h > ratio) cw = Math.round(h * ratio);
            else ch = Math.round(w / ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
        File folder = new File(dir == null ? new File(item.path).getParent() : dir);
        if (!folder.exists() && !folder.mkdirs()) return false;
        File out = new File(folder, "crop_" + System.currentTimeMillis() + "_" + Math.abs(item.path.hashCode()) + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (Exception e) {
            return false;
        }
        item.setCropUrl(out.getAbsolutePath());
        item.setCropSize(cw, ch);
        return true;
    }
}
