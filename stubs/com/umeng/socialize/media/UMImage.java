// Stand-in for the Umeng share SDK's image media (com.umeng.socialize.media), a share service that
// can't be had. It keeps the image source that the app gives.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public String url;
    public Bitmap bitmap;
    public int resId;
    public UMImage thumb;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
