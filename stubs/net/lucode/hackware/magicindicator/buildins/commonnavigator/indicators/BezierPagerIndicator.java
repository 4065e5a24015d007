// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: two
// dots under the tab titles joined by a curved bridge that stretches from the current tab to the
// next while the pager scrolls, coloured from the given colours by page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BezierPagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final ArgbEvaluator mArgb = new ArgbEvaluator();
    private List<Rect> mBounds = new ArrayList<>();
    private List<Integer> mColors = Arrays.asList(0xFF000000);
    private float mLeftX, mRightX, mLeftRadius, mRightRadius;
    private final float mMaxRadius;
    private final float mMinRadius;
    private final float mYOffset;

    public BezierPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // The radii and the offset are fixed here, whereas MagicIndicator's indicator has setters
        // for them and for its interpolators.
        mMaxRadius = 3.5f * density;
        mMinRadius = 2f * density;
        mYOffset = 1.5f * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mBounds = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mBounds.isEmpty()) return;
        int size = mColors.size();
        if (size > 0) {
            int from = mColors.get(Math.abs(position) % size);
            int to = mColors.get(Math.abs(position + 1) % size);
            mPaint.setColor((Integer) mArgb.evaluate(positionOffset, from, to));
        }
        Rect current = mBounds.get(Math.min(Math.max(position, 0), mBounds.size() - 1));
        Rect next = mBounds.get(Math.min(Math.max(position + 1, 0), mBounds.size() - 1));
        float start = current.centerX();
        float end = next.centerX();
        // The leading dot runs ahead in the first half, the trailing one catches up in the second.
        mRightX = start + (end - start) * Math.min(positionOffset * 2f, 1f);
        mLeftX = start + (end - start) * Math.max(positionOffset * 2f - 1f, 0f);
        // The radii change linearly with the offset, and the dots move in piecewise-linear halves,
        // whereas MagicIndicator drives both through its start and end interpolators.
        mRightRadius = mMinRadius + (mMaxRadius - mMinRadius) * positionOffset;
        mLeftRadius = mMaxRadius - (mMaxRadius - mMinRadius) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - mMaxRadius - mYOffset;
        canvas.drawCircle(mLeftX, y, mLeftRadius, mPaint);
        canvas.drawCircle(mRightX, y, mRightRadius, mPaint);
        mPath.reset();
        mPath.moveTo(mRightX, y);
        mPath.lineTo(mRightX, y - mRightRadius);
        mPath.quadTo(mRightX + (mLeftX - mRightX) / 2f, y, mLeftX, y - mLeftRadius);
        mPath.lineTo(mLeftX, y + mLeftRadius);
        mPath.quadTo(mRightX + (mLeftX - mRightX) / 2f, y, mRightX, y + mRightRadius);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
