/*
 * Screen helpers that scale an image's size to the screen width, cache that width, and read the
 * status bar height and screen size. computeScaledSize calls getScreenWidth, which calls
 * getScreenSize only until a non-zero width has been cached.
 */
package app.imagebrowser.permission;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import com.dallevex.red.R;

import java.lang.reflect.Field;

/**
 * 描述:Android 屏幕工具类
 */
public class ScreenUtil {
    /**
     * Zero means not cached yet; this class never resets it, so a later change in width is not
     * picked up.
     */
    public static int cachedScreenWidth = 0;

    /**
     * 根据图片的宽高, 计算出当前屏幕缩放后的尺寸
     *
     * @param context 端上 context
     * @param width   原始图片宽
     * @param height  原始图片高
     */
    public static int[] computeScaledSize(Context context, int width, int height) {
        int screenWidth = getScreenWidth(context);
        System.out.println("原始图片 " + width + " * " + height + ", 宽高比为：" + width * 1f / height);
        // The image width is mapped to the screen width and the height is scaled by the same
        // factor; for example, a 540 by 960 image on a 1080-wide screen gives a scale of 0.5 and a
        // height of 1920.
        float scale = width * 1f / screenWidth;
        // With float division, a zero width makes the scale zero and the height round to
        // Integer.MAX_VALUE, or to 0 if the height is zero as well.
        int zoomHeight = Math.round(height / scale);
        System.out.println("缩放比例：" + scale + "，" + width + " * " + height + " 缩放后尺寸为：" + screenWidth + " * " + zoomHeight + "，缩放后宽高比为：" + screenWidth * 1f / zoomHeight);
        return new int[]{screenWidth, zoomHeight};
    }

    /**
     * 获取屏幕宽度, 缓存, 减少创建对象
     *
     * @param context 端上 context
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // If getScreenSize returns a width of 0, nothing is cached and the size is looked up again
        // on the next call.
        if (cachedScreenWidth == 0) {
            Point size = getScreenSize(context);
            cachedScreenWidth = size.x;
        }
        return cachedScreenWidth;
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度的像素值
     */
    public static int getStatusBarHeight(Context context) {
        // Starts from the app's own dimension resource, which is kept when the lookup below fails.
        int statusBarHeight = context.getResources().getDimensionPixelSize(R.dimen.default_status_bar_height);
        try {
            // Reads the platform's internal status_bar_height resource id by reflection and takes
            // its pixel size; any exception leaves the value from above unchanged.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int dimenId = Integer.parseInt(field.get(o).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(dimenId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 获取屏幕尺寸
     *
     * @param context context
     * @return 屏幕尺寸
     */
    public static Point getScreenSize(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // Without a window manager, the point stays at 0 by 0.
        if (manager != null) {
            manager.getDefaultDisplay().getSize(size);
        }
        return size;
    }
}
