/*
 * Static helpers for sizing and placing views: dp and sp conversion, screen size read once into
 * static fields, unconstrained measuring, rendering a view to a bitmap, touch hit-testing and
 * status-bar offsets. Overloads without a Context use RedApplication.getRedApplication(). A cached
 * size of 0 means not yet read, so the first non-zero read is kept for the rest of the process.
 */
package com.dallevex.red.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.red.RedApplication;
import com.dallevex.red.sdk.RedLog;

import com.otaliastudios.cameraview.size.AspectRatio;

public class UiUtil {
    /**
     * 0 until getScreenHeight first reads a non-zero height.
     */
    public static int sScreenHeight;
    public static int sScreenWidth;

    /**
     * UNSPECIFIED in both directions lets the view report the size it wants, read afterwards
     * through getMeasuredWidth or getMeasuredHeight.
     */
    public static void calculateViewMeasure(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
    }

    /**
     * Needs a laid-out view, since a zero width or height makes Bitmap.createBitmap throw; the
     * white fill makes transparent areas come out white.
     */
    public static Bitmap createBitmap(View view){
        Bitmap viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas viewCanvas=new Canvas(viewBitmap);
        viewCanvas.drawColor(Color.WHITE);
        view.draw(viewCanvas);
        return viewBitmap;
    }

    public static int dipToPixels(float dipValue) {
        return dipToPixels(RedApplication.getRedApplication(), dipValue);
    }

    /**
     * The cast truncates, e.g. 10.5 dp at density 2.75 is 28.875 and returns 28.
     */
    public static int dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    /**
     * 4:3 height for the screen width, e.g. 1080 * 4 = 4320, / 3 = 1440.
     */
    public static int getCameraHeight(){
        return (int) (getScreenWidth(RedApplication.getRedApplication()) * 4 / 3f);
    }

    /**
     * Keeps the aspect ratio at screen width, e.g. 720x1280 on a 1080-wide screen gives scale
     * 0.667 and {1080, 1920}.
     */
    public static int[] getFitScreenResolution(int srcWidth, int srcHeight){
        int width = getScreenWidth();
        float scale = (float) srcWidth / width;

        return new int[]{width, Math.round(srcHeight / scale)};
    }

    public static String getResolutionType(int width,int height){
        if(height ==0 || width ==0)return "";
        AspectRatio ratio = AspectRatio.of(height,width);
        float showRatio = (float)height/(float)width;
        // Within 10% of square counts as square, e.g. 1000 wide by 1080 high gives 1.08 and "1:1";
        // other shapes use CameraView's AspectRatio built height first.
        if(Math.abs(showRatio-1f)<0.1){
            return "1:1";
        }else if(ratio.toString().equals("1:1")){
            return ratio.toString();
        }else {
            return  ratio.toString();
        }
    }

    /**
     * Display.getSize may leave out system decorations, which getScreenHeightReal includes; that
     * one is not cached.
     */
    public static int getScreenHeight() {
        if (sScreenHeight == 0) {
            Point point = getScreenPoint(RedApplication.getRedApplication());
            sScreenHeight = point.y;
        }
        return sScreenHeight;
    }

    public static int getScreenHeightReal() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) RedApplication.getRedApplication().getSystemService(Context.WINDOW_SERVICE);

        // includes window decorations (statusbar bar/menu bar)
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;

        RedLog.d("widthPixel = "+widthPixels+",heightPixel = "+heightPixels);
        return heightPixels;
    }

    /**
     * A missing WindowManager yields (0, 0), which leaves the caches at 0 so the next call
     * retries.
     */
    public static Point getScreenPoint(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point outPoint = new Point();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getSize(outPoint);
        }
        return outPoint;
    }

    public static int getScreenWidth() {
        return getScreenWidth(RedApplication.getRedApplication());
    }

    /**
     * The context matters only while the cache is empty.
     */
    public static int getScreenWidth(Context context) {
        if (sScreenWidth == 0) {
            Point point = getScreenPoint(context);
            sScreenWidth = point.x;
        }
        return sScreenWidth;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns it in pixels.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        @SuppressLint("DiscouragedApi") int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public static int getViewMeasuredHeight(View view) {
        calculateViewMeasure(view);
        return view.getMeasuredHeight();
    }

    public static int getViewMeasuredWidth(View view) {
        calculateViewMeasure(view);
        return view.getMeasuredWidth();
    }

    /**
     * 手指是否在指定View上移动
     */
    public static boolean inRangeOfView(View view, MotionEvent ev) {
        // Raw event coordinates are checked against the view's on-screen bounds, edges inclusive.
        if (view == null) return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return !(ev.getRawX() < x ||
                ev.getRawX() > (x + view.getWidth()) ||
                ev.getRawY() < y ||
                ev.getRawY() > (y + view.getHeight()));
    }

    /**
     * Threads without a Looper also return false, since myLooper is null there.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Replaces rather than adds the top margin, so repeated calls leave the same margin; layout
     * params other than Frame, Linear or Constraint, or null ones, throw.
     */
    public static void setMarginTopStatusBar(Context context, View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).topMargin = UiUtil.getStatusBarHeight(context);
            view.setLayoutParams(layoutParams);
        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).topMargin = UiUtil.getStatusBarHeight(context);
            view.setLayoutParams(layoutParams);
        } else if (layoutParams instanceof ConstraintLayout.LayoutParams){
            ((ConstraintLayout.LayoutParams) layoutParams).topMargin = UiUtil.getStatusBarHeight(context);
            view.setLayoutParams(layoutParams);
        } else {
            throw new RuntimeException("没有匹配到 " + layoutParams + " 类型");
        }
    }


    /**
     * Adds to the existing padding on every call, so two calls offset twice; a fixed positive
     * height grows by the same amount to keep the content area, while MATCH_PARENT, WRAP_CONTENT
     * and 0 stay as they are.
     */
    public static void setPaddingTop(Context context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //获取到ViewGroup.LayoutParams对象，如果不为空
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                if (layoutParams.height > 0) {
                    //在原有高度上加上状态栏的高度
                    layoutParams.height += UiUtil.getStatusBarHeight(context);
                }
            }
            //重新设置View的paddingTop
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop()
                    + UiUtil.getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * Unlike dipToPixels, this follows the font scale too; the cast truncates.
     */
    public static int spToPx(Context context, int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }
}
