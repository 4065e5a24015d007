/*
 * Draws a vertical column of index letters and turns touches on it into letter choices. The
 * constructor reads color, size and spacing attributes and prepares the paint. Measuring takes the
 * first letter's bounds as the size of every row and stacks one row plus line space per letter.
 * Down and move touches map the y coordinate to a row, show that letter in the centre TextView and
 * report it to the listener; lifting the finger hides the centre view. The letters come from
 * setIndexList.
 */
package com.dallevex.user.areacode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dallevex.user.AppResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于绘制索引分页的字母
 */

public class IndexView extends View {

    // 绘制的画笔
    private Paint paint;

    /**
     * 字体颜色、行间距和字体大小的默认值
     */
    private static final int DEFAULT_TEXT_COLOR = 0xFF000000;
    /**
     * Used as raw pixel values when the matching attributes are not set.
     */
    private static final int DEFAULT_LINE_SPACE = 24;
    private static final int DEFAULT_TEXT_SIZE = 36;

    /**
     * 本对象可以设置的三个属性
     * text_color：普通状态下显示字母的颜色;
     * text_size：普通状态下字母的大小
     * line_space：字母之间的间隔
     */
    private int textColor;
    private int textSize;
    private int lineSpace;

    // 每个字母的高度
    private int itemHeight;

    /**
     * 记录显示索引首字母的集合
     */
    private List<String> indexList = new ArrayList<>();

    public IndexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //由于是自定义View，所以在Java层自己处理属性

        //由自定义属性集获得样式，未设置的属性使用默认值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.IndexView);
        try {
            textColor = typedArray.getColor(AppResources.Styleable.IndexView_indexTextColor, DEFAULT_TEXT_COLOR);
            textSize = typedArray.getDimensionPixelOffset(AppResources.Styleable.IndexView_indexTextSize, DEFAULT_TEXT_SIZE);
            lineSpace = typedArray.getDimensionPixelOffset(AppResources.Styleable.IndexView_indexLineSpace, DEFAULT_LINE_SPACE);
        }finally {
            //使用完后调用recycle释放TypedArray
            typedArray.recycle();
        }

        initPaint();
    }

    public IndexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        //抗锯齿
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //如果索引列表没数据，调用默认实现
        if (indexList.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            /*
             * 测量view宽和高
             * 宽取首个字母的宽度
             * 高度为所有字母的总高度（字母高度+间隔）
             */
            Rect rect = new Rect();
            // Only the first letter is measured, and its width also sets the view's width.
            paint.getTextBounds(String.valueOf(indexList.get(0)), 0, 1, rect);
            itemHeight = rect.height();
            // Each letter takes itemHeight plus lineSpace: 5 letters at 26 and 24 pixels with no
            // padding give 250.
            int height = itemHeight*indexList.size() + lineSpace*indexList.size()+getPaddingTop()+getPaddingBottom();
            int width = rect.width();
            int realWidth = resolveSize(width+2/*默认字距*/+getPaddingLeft()+getPaddingRight(), widthMeasureSpec);
            int realHeight = resolveSize(height, heightMeasureSpec);
            setMeasuredDimension(realWidth, realHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        /*
        * 显示所有的索引字母
        */
        for(int i=0; i<indexList.size(); ++i) {
            canvas.drawText(String.valueOf(indexList.get(i)), getPaddingLeft(), getItemBaselineY(i), paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Handles every event here and returns true, consuming the whole gesture so the bar keeps
        // receiving moves for it.
        int action = event.getAction();
        float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                selectAt(y);
                break;
            case MotionEvent.ACTION_MOVE:
                selectAt(y);
                break;
            case MotionEvent.ACTION_UP:
                if (null != centerTextView) {
                    centerTextView.setVisibility(INVISIBLE);
                }
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * 处理手指触摸到索引条时，在中央显示所触及的索引字母，并把选中字母以接口的方式暴露给外部
     * @param y Y坐标
     */
    private void selectAt(float y) {
        // Without a listener the touch does nothing, not even showing the centre letter.
        if (null == listener) {
            return;
        }

        /*
         * 手指在索引条之外滑动时，不对指针作处理
         */
        if (y<getPaddingTop() || y>getMeasuredHeight()-getPaddingBottom()) {
            return;
        }

        //根据Y坐标取索引
        int index = (int)((y-getPaddingTop()) / (itemHeight+lineSpace));
        // 将中央字母显示出来
        if (null != centerTextView) {

            centerTextView.setText(indexList.get(index));
            centerTextView.setVisibility(VISIBLE);

        }
        if (null != listener) {
            listener.onSelected(indexList.get(index));
        }

        // 重绘
        invalidate();
    }

    /**
     * 获得文本的基线
     * @param index 索引
     * @return 索引index的文本基线Y坐标
     */
    private int getItemBaselineY(int index) {
        // Baseline of row i is the bottom of its glyph box: with itemHeight 26 and lineSpace 24,
        // row 2 sits at 26*3+24*2 = 126 below the top padding.
        return getPaddingTop()+itemHeight*(index+1)+lineSpace*index;
    }

    /**
     * 设置数据，该数据首字母为索引列表的元素，在所有包含该首字母区域的首项出现
     * @param indexList 字母索引列表
     */
    public void setIndexList(List<String> indexList) {
        // Keeps the caller's list by reference, so the caller's later changes appear on the next
        // draw; null is ignored.
        if (null != indexList) {
            this.indexList = indexList;
            invalidate();
        }
    }

    /**
     * 居中显示的文本
     */
    private TextView centerTextView;

    public void setCenterTextView(TextView centerTextView) {
        this.centerTextView = centerTextView;
    }

    /**
     * 选择某个字母后的回调接口
     */
    interface OnSelectedListener {
        void onSelected(String s);
    }

    /**
     * 选择某个字母后的接口
     */
    private OnSelectedListener listener;
    /**
     * 设置选择任一索引时的回调接口
     * @param listener 回调接口
     */
    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

}
