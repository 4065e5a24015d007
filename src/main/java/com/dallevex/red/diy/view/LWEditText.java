/*
 * An editable text view whose size is kept as a fraction of the screen width and whose look is
 * built in layers on top of ShimmerEditText. onDraw runs the parent's drawing up to three times
 * per frame: an optional outline pass in the stroke color, an optional shadow pass, then the fill
 * pass with the active bitmap shader if one exists. A background image becomes that shader only
 * once a text layout exists. For that reason setBackgroundImage and onSizeChanged go through
 * scheduleShaderUpdate, which waits for the next layout when needed. Setting a fill color drops
 * any background image and its shaders.
 */
package com.dallevex.red.diy.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Layout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewTreeObserver;

import com.dallevex.red.R;
import com.dallevex.red.diy.typefaces.TypefaceManager;
import com.jy.base.util.ScreenUtil;

/**
 * LWEditText.java代码说明：
 * 1. setTextSizeRatio()和getTextSizeRatio(), 以屏幕宽分大小为1.0和文字占屏幕的比例。统一了文字在不同分辨率手机上的显示效果。
 * 调用setTextSizeRatio()时如果超过最大，最小文字尺寸，则取默认值
 * <p>
 * 2. setTextSizePx()调用setTextSizeRatio()，getTextSizePx()返回父类的文字大小
 * <p>
 * 3. setTextAlpha()和getTextAlpha()：用来设置文字的透明度（即颜色的Alpha）
 * <p>
 * 4. setBackgroundAlpha()和getBackgroundAlpha()：用来设置背景的透明度，通过背景颜色的Alpha设置
 * <p>
 * 5. setTypeface()和getTypefaceId()：设置和获取字库id
 * <p>
 * 6. setAlignment()和getAlignment()：设置文字左对齐，居中对齐和右对齐
 * <p>
 * 7. setTextFillColor()和getTextFillColor()：分别调用父类函数。
 * 通过setTextFillColor()可以设置文字填充颜色
 * <p>
 * 8. setTextBorderColor()和getTextBorderColor()：简单实现为空函数
 * <p>
 * 9. setTextBorderWidth()和getTextBorderWidth()：简单实现为空函数
 * <p>
 * 10. scheduleShimmerUpdate()：清除背景图片和着色器
 * <p>
 * 11. setBackgroundImage()和getBgImage()与getBgIsGradient()：设置背景和获取背景图片信息
 */
public class LWEditText extends ShimmerEditText {
    /**
     * 设置文字大小为最小宽比例，比如0.05是代表文字宽为屏幕的5%
     */
    public static final float MIN_RATIO = 0.01f;

    /**
     * 设置文字大小最大宽比例，比如0.15是代表文字宽为屏幕的15%
     */
    public static final float MAX_RATIO = 0.2f;

    /**
     * 设置默认文字大小宽比例，比如0.1是代表默认文字宽为屏幕的10%
     */
    public static final float DEFAULT_RATIO = 0.08f;

    /**
     * 左对齐
     */
    public static final int ALIGN_LEFT = 0;

    /**
     * 居中对齐
     */
    public static final int ALIGN_CENTER = 1;

    /**
     * 右对齐
     */
    public static final int ALIGN_RIGHT = 2;

    /**
     * 没有阴影
     */
    public static final int SHADOW_NONE = 0;

    /**
     * 小阴影，沿对角线偏移
     */
    public static final int SHADOW_SMALL = 1;

    /**
     * 大阴影，垂直偏移
     */
    public static final int SHADOW_LARGE = 2;

    // 阴影偏移/文字大小
    private static final float SHADOW_OFFSET = 0.07272727f;

    // 阴影半径/文字大小
    private static final float SHADOW_RADIUS_SMALL = 0.07272727f;
    /**
     * Both the offset and the radii scale with text size. At 40px the offset is about 2.9px, and
     * the radius is about 2.9px for a small shadow and 2.2px for a large one.
     */
    private static final float SHADOW_RADIUS_LARGE = 0.054545455f;

    /**
     * Always within [MIN_RATIO, MAX_RATIO] once setTextSizeRatio has run, which initView
     * guarantees.
     */
    private float textSizeRatio;
    /**
     * Starts at 0, so setBackgroundColor yields a fully transparent color until setBackgroundAlpha
     * is called.
     */
    private float backgroundAlpha;
    /**
     * Read once in initView; every pixel size here is this width times a ratio.
     */
    private int screenWidth;

    private int shadowDegree = SHADOW_NONE;
    private float shadowOffsetRatio;
    private float shadowRadiusRatio;

    public LWEditText(Context context) {
        super(context);
        initView();
    }

    /**
     * screenWidth must be read before setTextSizeRatio, since the pixel size is ratio times screen
     * width and would otherwise be 0.
     */
    private void initView() {
        screenWidth = ScreenUtil.getScreenWidth();
        setTextSizeRatio(DEFAULT_RATIO);
        setTextGravity(Gravity.CENTER);

        // init paddings
        int padding = getResources().getDimensionPixelSize(R.dimen.edit_text_padding);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * 设置文字大小占屏幕宽的比例
     *
     * @param ratio 范围【MIN_RATIO, MAX_RATIO】，超出范围时使用DEFAULT_RATIO
     */
    public void setTextSizeRatio(float ratio) {
        // Out-of-range values fall back to the default rather than being clamped. On a 1080px-wide
        // screen, 0.3 and 0.005 both give 0.08, which is 86.4px, while 0.05 gives 54px.
        textSizeRatio = (ratio < MIN_RATIO || ratio > MAX_RATIO) ? DEFAULT_RATIO : ratio;
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeRatio * screenWidth);
    }

    /**
     * 当前文字大小占屏幕宽的比例
     */
    public float getTextSizeRatio() {
        return textSizeRatio;
    }

    /**
     * 设置文字大小
     *
     * @param px 范围【MIN数值*ScreenWidth, MAX数值*ScreenWidth】
     */
    public void setTextSizePx(float px) {
        // On a 1080px screen, 54px becomes ratio 0.05. 300px gives about 0.28, which is out of
        // range, so the text falls back to 86.4px.
        setTextSizeRatio(px / screenWidth);
    }

    /**
     * 当前文字大小
     */
    public float getTextSizePx() {
        // Reads the pixel size TextView holds rather than recomputing it from the ratio.
        return super.getTextSize();
    }

    public float getMaxTextSizePx() {
        return screenWidth * MAX_RATIO;
    }

    public float getMinTextSizePx() {
        return screenWidth * MIN_RATIO;
    }

    /**
     * 当前内容
     */
    @Override
    public Editable getText() {
        return super.getText();
    }

    /**
     * 设置文字透明度
     *
     * @param alpha 范围 【0,1】 0为完全透明，1为完全不透明
     */
    public void setTextAlpha(float alpha) {
        // Keeps the current RGB and replaces only the alpha; the float is truncated, so 0.5
        // becomes 127.
        int color = getTextFillColor();
        color = Color.argb((int) (alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
        super.setTextColor(color);
    }

    /**
     * 当前文字透明度
     */
    public float getTextAlpha() {
        // Integer alpha makes the round trip inexact: 127 reads back as about 0.498.
        return Color.alpha(getTextFillColor()) / 255f;
    }

    /**
     * 设置背景透明度
     *
     * @param alpha 范围 【0,1】 0为完全透明，1为完全不透明
     */
    public void setBackgroundAlpha(float alpha) {
        // Without a ColorDrawable background the base color is 0, so the result is black at the
        // given alpha.
        int color = getBackgroundColor();
        color = Color.argb((int) (alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
        // Stored separately because setBackgroundColor reapplies this alpha to any color it
        // receives.
        backgroundAlpha = alpha;
        super.setBackgroundColor(color);
    }

    /**
     * 当前背景透明度
     */
    public float getBackgroundAlpha() {
        return backgroundAlpha;
    }

    // only solid colors are supported for the background
    @Override
    public void setBackgroundColor(int color) {
        // The caller's alpha is discarded in favor of the stored background alpha.
        color = Color.argb((int) (getBackgroundAlpha() * 255), Color.red(color), Color.green(color), Color.blue(color));
        super.setBackgroundColor(color);
    }

    /**
     * 当前背景颜色（如果有的话）
     *
     * @return 颜色，0表示没有指定
     */
    public int getBackgroundColor() {
        // A result of 0 covers both no background and any background that is not a ColorDrawable.
        int color = 0;
        Drawable backgroundDrawable = getBackground();
        if (backgroundDrawable instanceof ColorDrawable) {
            color = ((ColorDrawable) backgroundDrawable).getColor();
        }
        return color;
    }

    /**
     * Any unknown index maps to LEFT.
     */
    private Paint.Align toPaintAlign(int alignIndex) {
        Paint.Align align;
        switch (alignIndex) {
            case ALIGN_LEFT:
                align = Paint.Align.LEFT;
                break;
            case ALIGN_CENTER:
                align = Paint.Align.CENTER;
                break;
            case ALIGN_RIGHT:
                align = Paint.Align.RIGHT;
                break;
            default:
                align = Paint.Align.LEFT;
                break;
        }
        return align;
    }

    private int toAlignIndex(Paint.Align align) {
        int alignIndex = ALIGN_LEFT;
        switch (align) {
            case LEFT:
                alignIndex = ALIGN_LEFT;
                break;
            case CENTER:
                alignIndex = ALIGN_CENTER;
                break;
            case RIGHT:
                alignIndex = ALIGN_RIGHT;
                break;
            default:
                break;
        }
        return alignIndex;
    }

    /**
     * 设置文字画笔的对齐方式（左中右）
     *
     * @param alignIndex 范围 【ALIGN_LEFT,ALIGN_RIGHT】
     */
    public void setAlignment(int alignIndex) {
        // Changes the paint's text alignment, not the view gravity, then requests a new layout.
        Paint.Align align = toPaintAlign(alignIndex);
        getPaint().setTextAlign(align);
        requestLayout();
    }

    /**
     * 当前文字对齐方式
     */
    public int getAlignment() {
        return toAlignIndex(getPaint().getTextAlign());
    }

    /**
     * 设置文字对齐方式
     *
     * @param gravity gravity
     */
    public void setTextGravity(int gravity) {
        setGravity(gravity);
    }

    /**
     * 默认字库为TypefaceManager提供的默认id
     */
    private int typefaceId = TypefaceManager.getInstance().getDefaultTypefaceId();

    /**
     * 设置字库
     *
     * @param typefaceId id
     */
    public void setTypeface(int typefaceId) {
        // The id is stored before the typeface is looked up, so getTypefaceId reports it whatever
        // the manager returns.
        this.typefaceId = typefaceId;
        super.setTypeface(TypefaceManager.getInstance().getTypeface(this.typefaceId));
    }

    /**
     * 当前字库
     */
    public int getTypefaceId() {
        return typefaceId;
    }


    /**
     * 设置文字颜色，并清除背景图片
     *
     * @param fillColor 想要设置的顔色
     */
    public void setTextFillColor(int fillColor) {
        // Takes only RGB from the argument and keeps the current text alpha, so an alpha set by
        // setTextAlpha survives the color change. Any background image is then dropped so the
        // plain color shows.
        int newTextColor = Color.argb((int) (getTextAlpha() * 255), Color.red(fillColor), Color.green(fillColor), Color.blue(fillColor));
        super.setTextColor(newTextColor);
        scheduleShimmerUpdate();
    }

    /**
     * 当前文字颜色
     *
     * @return 当前文字颜色
     */
    public int getTextFillColor() {
        return super.getCurrentTextColor();
    }

    /**
     * 设置文字描边颜色
     *
     * @param color 想要改变为的描边颜色
     */
    public void setTextBorderColor(int color) {
    }

    /**
     * 当前文字描边颜色
     *
     * @return 当前字体描边色
     */
    public int getTextBorderColor() {
        return 0;
    }

    /**
     * 设置文字描边宽度
     *
     * @param width 想要改变为的描边宽度
     */
    public void setTextBorderWidth(float width) {
    }

    /**
     * 当前文字描边宽度
     *
     * @return 当前文字描边宽度
     */
    public float getTextBorderWidth() {
        return 0.f;
    }

    /**
     * 设置阴影类型
     *
     * @param degree 范围【SHADOW_NONE，SHADOW_LARGE】
     */
    public void setTextShadowDegree(int degree) {
        // An unrecognized degree is still stored but leaves the previous ratios in place; onDraw
        // then gives it no offset.
        shadowDegree = degree;
        switch (shadowDegree) {
            case SHADOW_NONE:
                shadowRadiusRatio = 0;
                shadowOffsetRatio = 0;
                break;
            case SHADOW_SMALL:
                shadowOffsetRatio = SHADOW_OFFSET;
                shadowRadiusRatio = SHADOW_RADIUS_SMALL;
                break;
            case SHADOW_LARGE:
                shadowOffsetRatio = SHADOW_OFFSET;
                shadowRadiusRatio = SHADOW_RADIUS_LARGE;
                break;
            default:
                break;
        }
        requestLayout();
        invalidate();
    }

    /**
     * 当前阴影类型
     *
     * @return 当前文字阴影类型
     */
    public int getTextShadowDegree() {
        return shadowDegree;
    }

    /**
     * Any positive value replaces the text-size-based radius in onDraw.
     */
    private float textShadowRadius = 0.f;

    /**
     * 设置阴影半径
     *
     * @param radius 阴影半径
     */
    public void setTextShadowRadius(float radius) {
        textShadowRadius = radius;
        invalidate();
    }

    /**
     * 当前阴影半径
     *
     * @return 当前文字阴影半径
     */
    public float getTextShadowRadius() {
        return textShadowRadius;
    }

    private int textShadowColor = Color.BLACK;

    /**
     * 设置阴影颜色
     * 如果当前阴影类型为无，则添加一个小阴影
     *
     * @param color 设置阴影的颜色
     */
    public void setTextShadowColor(int color) {
        // Setting a color alone turns on a small shadow if none was set, so the color becomes
        // visible.
        textShadowColor = color;
        if (shadowDegree == SHADOW_NONE) {
            setTextShadowDegree(SHADOW_SMALL);
        }
        invalidate();
    }

    /**
     * 当前阴影颜色
     *
     * @return 当前文字阴影颜色
     */
    public int getTextShadowColor() {
        return textShadowColor;
    }

    // 重置阴影类型和阴影颜色
    public void updateShimmer() {
        // Only the type and color are reset. The ratios stay, but onDraw skips the shadow pass
        // while the type is SHADOW_NONE.
        shadowDegree = SHADOW_NONE;
        textShadowColor = Color.BLACK;
        invalidate();
    }

    // Background Image
    private BitmapShader bgShader;
    private BitmapShader gradientShader;
    private Bitmap bgImage;
    /**
     * -1 means no background image is set.
     */
    private int bgResourceIndex = -1;
    private boolean bgIsGradient;

    /**
     * Invalidates first so a redraw happens even when an early return below leaves the shaders
     * unchanged.
     */
    private void updateShader() {
        invalidate();

        Layout layout = getLayout();
        if (layout == null) {
            return;
        }

        // Sized from the text layout, not from the view.
        int w = layout.getWidth();
        int h = layout.getHeight();
        if ((w == 0) || (h == 0) || bgImage == null) {
            return;
        }

        if (bgIsGradient) {
            // A gradient is stretched to the layout size and clamped, so it spans the text once; a
            // 10x100 image over a 400x120 layout is scaled to 400x120. Other images tile at their
            // own size.
            Bitmap gradient = Bitmap.createScaledBitmap(bgImage, w, h, false);
            gradientShader = new BitmapShader(gradient, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        } else {
            bgShader = new BitmapShader(bgImage, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
    }

    private void scheduleShaderUpdate() {
        Layout layout = getLayout();
        // With no layout yet, this defers to a one-shot global layout listener that builds the
        // shader and then removes itself.
        if (layout == null)
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    updateShader();
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        else
            updateShader();
    }

    /**
     * Drops the image and both shaders so onDraw fills with the plain text color.
     */
    public void scheduleShimmerUpdate() {
        // clear the background image and its shaders
        bgResourceIndex = -1;
        bgImage = null;
        bgShader = null;
        gradientShader = null;
        invalidate();
    }

    public int getBgResourceIndex() {
        return bgResourceIndex;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The shader depends on the layout size, so it is rebuilt whenever an image is set and the
        // view resizes.
        if (bgImage != null) {
            scheduleShaderUpdate();
        }
    }

    /**
     * The gradient shader wins; null means the fill pass uses the plain text color.
     * setBackgroundImage clears both, and updateShader builds only one.
     */
    private Shader getActiveShader() {
        if (gradientShader != null) {
            return gradientShader;
        } else if (bgShader != null) {
            return bgShader;
        }

        return null;
    }

    // Set the text stroke (outline)
    private float strokeWidth = 0.f;
    /**
     * The outline is drawn only when strokeWidth exceeds 0.05, so the default of 0 leaves it off.
     */
    private int strokeColor = Color.BLACK;
    private Paint.Join strokeJoin = Paint.Join.MITER;
    private float strokeMiter = 10.f;

    /**
     * Set stroke properties
     *
     * @param width stroke width
     * @param color stroke color
     * @param join  join
     * @param miter miter
     */
    public void setStroke(float width, int color, Paint.Join join, float miter) {
        strokeWidth = width;
        strokeColor = color;
        strokeJoin = join;
        strokeMiter = miter;
        invalidate();
    }

    /**
     * Set basic stroke properties (with default join)
     *
     * @param width stroke width
     * @param color stroke color
     */
    public void setStroke(float width, int color) {
        // Uses the same MITER join and miter limit of 10 as the field defaults.
        setStroke(width, color, Paint.Join.MITER, 10.f);
    }

    /**
     * Set the stroke weight
     *
     * @param width stroke width
     */
    public void setStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

    /**
     * Query the stroke weight
     *
     * @return width
     */
    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Set the stroke color
     *
     * @param color color
     */
    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        float textSize = getTextSizePx();
        // A positive explicit radius wins; otherwise the radius scales with text size, so 40px
        // text with a small shadow gives about 2.9px.
        float shadowRadius = textShadowRadius > 0f ? textShadowRadius : shadowRadiusRatio * textSize;
        float dx = 0, dy = 0;

        switch (shadowDegree) {
            case SHADOW_SMALL:
                // 0.707 is about 1/√2, so the diagonal shift keeps the full offset length; 40px
                // text shifts about 2.06px on each axis.
                dx = dy = textSize * shadowOffsetRatio * 0.707f;
                break;
            case SHADOW_LARGE:
                // The large shadow shifts straight down by the full offset, about 2.9px at 40px
                // text.
                dy = textSize * shadowOffsetRatio;
                break;
        }

        if (strokeWidth > 0.05f) {
            // Outline pass: draws the text stroked in strokeColor, then restores the fill style
            // and the original color so later passes fill normally.
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeJoin(strokeJoin);
            getPaint().setStrokeMiter(strokeMiter);
            int tempColor = getCurrentTextColor();
            setTextColor(strokeColor);
            getPaint().setStrokeWidth(strokeWidth);
            super.onDraw(canvas);
            getPaint().setStyle(Paint.Style.FILL);
            setTextColor(tempColor);
        }

        if (textShadowColor != 0 && shadowDegree != SHADOW_NONE) {
            // The shadow pass draws the text again with the shadow layer, which is cleared right
            // after so the fill pass casts none. A shadow color of 0 skips this pass.
            super.setShadowLayer(shadowRadius, dx, dy, textShadowColor);
            super.onDraw(canvas);
            super.setShadowLayer(0, 0, 0, 0);
        }

        Shader overrideShader = getActiveShader();

        // Fill pass; the shader is reset to null afterwards so it does not remain on the paint
        // after this draw.
        getPaint().setShader(overrideShader);
        super.onDraw(canvas);
        getPaint().setShader(null);

        // restore() throws when there is no saved canvas state left to restore
        try {
            // Balances the save at the start of onDraw.
            canvas.restore();
        } catch (IllegalStateException ignored) {
        }
    }

    @TargetApi(11)
    public boolean fitTextSize(float viewWidth, float viewHeight) {
        float minSize = Math.min(viewWidth, viewHeight);
        float textSizePx = minSize * getTextSizeRatio();
        if (textSizePx > MAX_RATIO || textSizePx < MIN_RATIO) {
            return false;
        }

        setTextSizeRatio(textSizePx);
        return true;
    }

    public Bitmap getBgImage() {
        return bgImage;
    }

    public boolean getBgIsGradient() {
        return bgIsGradient;
    }

    /**
     * Both shaders are cleared before rebuilding, so a stale shader of the other kind cannot win
     * in getActiveShader. activatedIndex is kept as the value getBgResourceIndex returns.
     */
    public void setBackgroundImage(Bitmap bitmap, boolean isGradient, int activatedIndex) {
        bgResourceIndex = activatedIndex;
        bgImage = bitmap;
        bgShader = null;
        gradientShader = null;
        bgIsGradient = isGradient;
        scheduleShaderUpdate();
    }
}
