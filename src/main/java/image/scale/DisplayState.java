/*
 * Snapshot of an image view's display geometry: the base, displayed, view and crop rectangles, the
 * pivot, the current and minimum scale and the scale type. The longer constructor also records
 * translation, rotation and zoom. Both constructors copy each given rectangle and the pivot into
 * new objects, so later changes to the caller's RectF or PointF don't alter the snapshot.
 */
package image.scale;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * 图片状态
 */
public class DisplayState {
    public RectF baseRect;  // 原始图的显示区域
    public RectF displayRect;   // 图片显示区域
    public RectF viewRect;  // view显示区域
    public float scale; // 图片当前缩放倍数
    public float minScale;  // 图片最小缩放倍数
    public ImageView.ScaleType scaleType;
    public RectF cropRect;  // 可裁剪区域

    public PointF pivot;    // 旋转中心点

    public float translateX;
    public float translateY;
    public float rotation;  // 旋转角度
    public float zoom;

    /**
     * Leaves translateX, translateY, rotation and zoom at 0. Every rectangle and the pivot must be
     * non-null, since set reads each one's coordinates.
     */
    public DisplayState(RectF bound, RectF display, RectF view, RectF crop, PointF pivot, float scale, float minScale,
            ImageView.ScaleType scaleType) {
        baseRect = new RectF();
        baseRect.set(bound);
        displayRect = new RectF();
        displayRect.set(display);
        viewRect = new RectF();
        viewRect.set(view);
        this.scale = scale;
        this.scaleType = scaleType;
        this.minScale = minScale;
        cropRect = new RectF();
        cropRect.set(crop);

        this.pivot = new PointF();
        this.pivot.set(pivot);
    }

    /**
     * Makes the same copies as the shorter constructor, then stores the four transform values
     * exactly as given.
     */
    public DisplayState(RectF bound, RectF display, RectF view, RectF crop, PointF pivot, float scale, float minScale,
            ImageView.ScaleType scaleType, float translateX, float translateY, float rotation, float zoom) {
        baseRect = new RectF();
        baseRect.set(bound);
        displayRect = new RectF();
        displayRect.set(display);
        viewRect = new RectF();
        viewRect.set(view);
        this.scale = scale;
        this.scaleType = scaleType;
        this.minScale = minScale;
        cropRect = new RectF();
        cropRect.set(crop);

        this.pivot = new PointF();
        this.pivot.set(pivot);

        this.translateX = translateX;
        this.translateY = translateY;
        this.rotation = rotation;
        this.zoom = zoom;
    }
}
