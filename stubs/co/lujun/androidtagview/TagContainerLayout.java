// Stand-in for AndroidTagView (co.lujun.androidtagview.TagContainerLayout), which no registry
// serves: lays its tags out left to right, wrapping to new lines, and reports taps and long taps.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AndroidTagView, it reads none of the library's XML attributes, so spacing is a fixed 8 dp
 * and the tags' look can't be themed; it never calls onSelectedTagDrag or onTagCrossClick, since
 * it has no dragging or cross buttons.
 */
public class TagContainerLayout extends ViewGroup {
    private final List<String> mTags = new ArrayList<>();
    private TagView.OnTagClickListener mListener;
    private final int mSpacing;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setTags(List<String> tags) {
        mTags.clear();
        if (tags != null) mTags.addAll(tags);
        rebuild();
    }

    public List<String> getTags() {
        return new ArrayList<>(mTags);
    }

    public void addTag(String text, int position) {
        if (position < 0 || position > mTags.size()) throw new RuntimeException("Illegal position!");
        mTags.add(position, text);
        rebuild();
    }

    public void removeTag(int position) {
        if (position < 0 || position >= mTags.size()) throw new RuntimeException("Illegal position!");
        mTags.remove(position);
        rebuild();
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        mListener = listener;
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < mTags.size(); i++) {
            final TagView tag = new TagView(getContext(), mTags.get(i));
            tag.setOnClickListener(v -> {
                int position = indexOfChild(v);
                if (mListener != null && position >= 0) mListener.onTagClick(position, mTags.get(position));
            });
            tag.setOnLongClickListener(v -> {
                int position = indexOfChild(v);
                if (mListener != null && position >= 0) mListener.onTagLongClick(position, mTags.get(position));
                return true;
            });
            addView(tag);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        int x = 0, lineHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                height += lineHeight + mSpacing;
                x = 0;
                lineHeight = 0;
            }
            x += w + mSpacing;
            widest = Math.max(widest, x - mSpacing);
            lineHeight = Math.max(lineHeight, h);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
