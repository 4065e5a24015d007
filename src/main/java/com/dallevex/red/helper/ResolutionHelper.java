package com.dallevex.red.helper;

import android.text.TextUtils;

import com.dallevex.red.model.ResolutionModel;
import com.dallevex.red.sdk.RedLog;

import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Picks camera and bitmap sizes by aspect ratio and caches the camera result per ratio string.
 */
public class ResolutionHelper {
    @Retention(RetentionPolicy.SOURCE)
    public @interface RatioType {
        // 1:1 类型
        String RATIO_1_1 = "1:1";
        // 4:3 类型
        String RATIO_4_3 = "4:3";
        // 16:9 类型
        String RATIO_16_9 = "16:9";
    }

    /**
     * Keyed by ratio string. parse stores only the "4:3" key.
     */
    public HashMap<String, ResolutionModel> mSquareRatioCache;
    private ResolutionHelper() {
        this.mSquareRatioCache = new HashMap<>();
    }

    public static ResolutionHelper getInstance() {
        return ResolutionHelper.ManagerHolder.INSTANCE;
    }

    private static class ManagerHolder {
        public static final ResolutionHelper INSTANCE = new ResolutionHelper();
    }

    public void clear() {
        if (mSquareRatioCache != null) {
            mSquareRatioCache.clear();
        }
    }

    /**
     * Returns null when no "1:1" entry is cached. There is no fallback, unlike the rectangle
     * getter.
     */
    public ResolutionModel getDefaultSquareRatio() {
        return mSquareRatioCache.get(RatioType.RATIO_1_1);
    }

    public ResolutionModel getDefaultRectangleRatio() {
        ResolutionModel mRectangle43Size = null;
        if (mSquareRatioCache != null) {
            mRectangle43Size = mSquareRatioCache.get(RatioType.RATIO_4_3);
            if (mRectangle43Size != null) {
                RedLog.d("相机最合适的分辨率 height:" + mRectangle43Size.getHeight() + "width:" + mRectangle43Size.getWidth());
            }
        }
        // Falls back to width 1080 and height 1440 when nothing 4:3 was cached.
        if(mRectangle43Size == null){
            RedLog.e("未获取到相机支持的分辨率， 返回默认的 1080 x 1440");
            mRectangle43Size = new ResolutionModel(1080, 1440);
        }
        return mRectangle43Size;
    }

    /**
     * Width is always 1080 and height follows the ratio: "4:3" gives 1440, "16:9" gives 1920,
     * anything else gives 1080. Null or empty gives 0 by 0.
     */
    public Size getBitmapBestResize(String ratioType) {

        if(TextUtils.isEmpty(ratioType)) {
            return new Size(0,0);
        }

        int height;
        int width = 1080;

        if(ratioType.equals(RatioType.RATIO_4_3)) {
            height = 1440;
        } else if(ratioType.equals(RatioType.RATIO_16_9)) {
            height = 1920;
        } else {
            height = 1080;
        }

       return new Size(width, height);
    }

    /**
     * Caches the smallest suitable 4:3 size among the camera's supported resolutions.
     * */
    public ResolutionHelper parse(Collection<Size> list) {
        // Null input or a null cache leaves the cache untouched. Sizes that are not 4:3 are only
        // logged.
        if (list == null || mSquareRatioCache == null) {
            return this;
        }

        for(Size elem : list) {

            int height = elem.getHeight();
            int width = elem.getWidth();

            AspectRatio ratio = AspectRatio.of(height, width);

            String ratioType = ratio.toString();

            // The string form of AspectRatio.of(height, width) is compared with the RatioType constants.
            if (ratioType.equals(RatioType.RATIO_4_3)) {

                // The first 4:3 size seen is cached whatever its width. The width bound below
                // applies only to replacements.
                if (mSquareRatioCache.get(ratio.toString()) == null) {
                    ResolutionModel ratioModel = new ResolutionModel(width, height);
                    mSquareRatioCache.put(ratio.toString(), ratioModel);
                } else {
                    if (width > 1000 && width < 3000) {//除去240x320屏幕支持的分辨率
                        ResolutionModel model = mSquareRatioCache.get(ratio.toString());
                        // Keeps the smaller area. For example, a cached 1536×2048 is replaced by
                        // 1080×1440. The model is mutated in place, so the put re-stores the same
                        // object.
                        if (width * height < model.getHeight() * model.getWidth()) {
                            model.setHeight(height);
                            model.setWidth(width);
                            mSquareRatioCache.put(ratio.toString(), model);
                        }
                    }
                }
            }

            RedLog.d("supported resolution: height" + height + "x" + width + ",ratio:" + ratio);
        }

        for (Map.Entry<String, ResolutionModel> entry : mSquareRatioCache.entrySet()) {
            String key = entry.getKey();
            ResolutionModel value = entry.getValue();
            RedLog.d("ratio:" + key + ", resolution:" + value.getHeight() + ":" + value.getWidth());
        }

        return this;
    }

    public boolean isSupporteSquareRatio() {
        // "1:1" has no letters, so toLowerCase leaves the key unchanged.
        return mSquareRatioCache.containsKey(RatioType.RATIO_1_1.toLowerCase());
    }
}
