/*
 * A vertical ScrollView that shows a column of TagBean labels as a wheel, with `offset` blank rows
 * added above and below the real items so the chosen row sits in the middle of `offset * 2 + 1`
 * visible rows. setItems pads the list, and rebuildItems inflates one row per entry; the first
 * row's measured height sizes both the container and this view. Scrolling comes from two sources.
 * A touch release either starts a polling check that snaps to the nearest row once scrollY stops
 * changing, or, for a tap, snaps to the tapped row. A bound RecyclerView's total scroll distance
 * is also turned into a scroll position. While isScrolling is set, each scroll change rescales the
 * two rows around the centre, and selections go to OnWheelViewListener with the padding removed
 * from the index.
 */
package com.dallevex.red.ui.discovery.widget.indictor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.discovery.TagBean;
import com.jy.base.util.Logger;
import com.jy.base.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {
    private Context context;
    public static final String TAG = "WheelView";
    /**
     * Number of blank padding rows put before and after the real items, so it is also the padded
     * index of the first real item.
     */
    public static final int DEFAULT_OFFSET = 1; // 正方向偏移
    /**
     * Padded copy of the caller's list; every index into it includes the padding, so real index =
     * padded index - offset.
     */
    List<TagBean> items;
    private LinearLayout itemContainer;
    RecyclerView recyclerView;
    /**
     * Set in rebuildItems before any row is created, because createItemView uses it to size the
     * container height.
     */
    int visibleCount;
    private float touchDownY;
    private int touchSlop;
    private int flingVelocity;
    private OnWheelViewListener onWheelViewListener;
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private boolean allowScroll = false;
    /**
     * Gates updateItemScale in onScrollChanged; set by a move past touchSlop or by
     * scrollToFraction, cleared on ACTION_DOWN or a short move.
     */
    private boolean isScrolling = false;
    /**
     * Running sum of the bound RecyclerView's dy, reset to zero whenever the rows are rebuilt.
     */
    int scrolledDistance = 0;
    int offset = DEFAULT_OFFSET;
    int selectedPosition = offset;
    int scrollCheckDelay = 50; // 直接调节可控制滑动丝滑度,建议500
    /**
     * scrollY from the previous poll; scrollChecker treats an unchanged value as "scrolling has
     * stopped".
     */
    int lastScrollY;
    Runnable scrollChecker;
    int pendingCount;
    int viewWidth;
    /**
     * Stays 0 until the first row is measured; scrollChecker, updateItemScale and snapToItem
     * divide by it, so they rely on setItems having run first.
     */
    int itemHeight = 0;
    /**
     * Padded index of the row at the centre, computed as scrollY / itemHeight + offset.
     */
    int currentIndex;
    private int previousPosition = -1;



    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private List<TagBean> getItems() {
        return items;
    }

    /**
     * Example with offset 1: [A, B] becomes [blank, A, B, blank]; with offset 2, each loop pass
     * adds one blank at the front and one at the end, giving two on each side.
     */
    public void setItems(List<TagBean> items) {

        // 填充 items
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        // 前面和后面补全
        for (int i = 0; i < offset; i++) {
            this.items.add(0, new TagBean());
            this.items.add(new TagBean());
        }
        rebuildItems();
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Only affects padding and index maths from the next setItems on; selectedPosition is not
     * recomputed here.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    private void init(Context context) {
        this.context = context;
        // Movement under this distance between DOWN and MOVE counts as a tap, which leads to
        // snapToItem instead of scroll polling.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        Log.d(TAG, "parent: " + getParent());
        setVerticalScrollBarEnabled(false);
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        addView(itemContainer);
        // Polls every scrollCheckDelay ms. Once scrollY matches the last sample, it snaps to the
        // nearest row boundary. Example with itemHeight 100 and offset 1: at 260 the remainder is
        // 60 > 50, so it scrolls to 300 and selects padded row 4. At 230 the remainder is 30, so
        // it scrolls back to 200 and selects row 3.
        scrollChecker = () -> {
            int newY = getScrollY();
            if (lastScrollY - newY == 0) {//滑动停止
                final int remainder = lastScrollY % itemHeight;//最后一项与当前停止位置的高度差
                final int divided = lastScrollY / itemHeight;//已滑动的总高度/每一项的高度=滑到第几项了
                if (remainder == 0) {

                    selectedPosition = offset + divided;
                    notifySelectionChanged();
                } else {
                    if (remainder > itemHeight / 2) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                smoothScrollTo(0, lastScrollY - remainder + itemHeight);
                                selectedPosition = divided + offset + 1;
                                notifySelectionChanged();
                            }
                        });
                    } else {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                smoothScrollTo(0, lastScrollY - remainder);
                                selectedPosition = divided + offset;
                                notifySelectionChanged();
                            }
                        });
                    }
                }
            } else {
                // Still moving: take a new sample and poll again later.
                lastScrollY = getScrollY();
                postDelayed(scrollChecker, scrollCheckDelay);
            }
        };
    }

    /**
     * Called on ACTION_UP after a drag to wait for the fling to settle.
     */
    public void startScrollCheck() {
        lastScrollY = getScrollY();
        postDelayed(scrollChecker, scrollCheckDelay);
    }

    private void rebuildItems() {
        if (itemContainer != null && itemContainer.getChildCount() > 0) itemContainer.removeAllViews();
        // Restarts the RecyclerView-derived fraction from zero for the new list.
        scrolledDistance = 0;
        visibleCount = offset * 2 + 1;
        for (TagBean item : items) {
            View itemView = createItemView(item);
            itemContainer.addView(itemView);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
            params.width = LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(params);
        }
        // updateItemScale reads child currentIndex + 1, which here is offset + 3, so it runs only
        // when that child exists. With t = 2 * itemHeight and fraction 0, row offset + 2 gets
        // scale 1.3, then all rows are restyled.
        if (itemContainer.getChildCount() > offset + 3)
            updateItemScale(getItemHeight() * 2, 0);

    }

    private View createItemView(TagBean item) {
        // Inflated against itemContainer without attaching, so the row gets LinearLayout params
        // that rebuildItems then casts and widens.
        View view = LayoutInflater.from(context).inflate(R.layout.red_fragment_explore_left_item, itemContainer, false);
        TextView itemText = view.findViewById(R.id.text);
        itemText.setText(item.tagName);
        // Only the first row is measured, and every row is treated as this height. The cast below
        // requires this view to already have LinearLayout layout params.
        if (itemHeight == 0) {
            itemHeight = measureItemHeight(view);
            itemContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight * visibleCount));
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
            setLayoutParams(new LinearLayout.LayoutParams(lp.width, itemHeight * visibleCount));
        }
        return view;
    }

    public int getItemHeight() {
        return itemHeight;
    }


    /**
     * Each onScrolled adds dy. Distance divided by the RecyclerView's height gives a fraction of
     * its height. Example: height 1000 and scrolled 500 give 0.5, so scrollToFraction moves to
     * itemHeight * 2.5.
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int scrollState;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                scrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrolledDistance += dy;
                float fraction = scrolledDistance * 1.0f / recyclerView.getHeight();
                // 0 and 1 match RecyclerView's idle and dragging states, so updates during
                // settling (2) are skipped.
                if (scrollState == STATE_IDLE || scrollState == STATE_DRAGGING) {
                    scrollToFraction(fraction);
                }
            }
        });

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (isScrolling)
            updateItemScale(t, oldt);
    }

    /**
     * Interpolates between the centre row and the one below it. Example with itemHeight 100,
     * offset 1 and t 250: currentIndex is 3 and the fraction is 0.5, so rows 3 and 4 both get
     * scale 1.15 and translationX 6.
     */
    public void updateItemScale(int t, int oldT) {
        if (currentIndex == 0)
            currentIndex = offset;
        currentIndex = t / itemHeight;
        currentIndex += offset;
        // This local `offset` shadows the padding field; it is the part of a row scrolled past
        // currentIndex, in [0, 1).
        float offset = (float) ((t % itemHeight * 1.0) / getItemHeight());//计算偏移量
        TextView smallItem = itemContainer.getChildAt(currentIndex).findViewById(R.id.text);
        smallItem.setScaleX((float) (1.3f - 0.3 * offset)); // 1 ~ 1.3 --》
        smallItem.setScaleY((float) (1.3f - 0.3 * offset));
        smallItem.setTranslationX(12 * (1 - offset));

        TextView bigItem = itemContainer.getChildAt(currentIndex + 1).findViewById(R.id.text);
        bigItem.setScaleX((float) (1.0f + 0.3 * offset));
        bigItem.setScaleY((float) (1.0f + 0.3 * offset));
        bigItem.setTranslationX(12 * offset);

        // At an exact row boundary the fraction is 0, so every row gets its final colour and
        // animated scale.
        if (t % getItemHeight() == 0) {

            updateItemStyles();
        }
        invalidate();
    }

    /**
     * The row at currentIndex gets the highlight colour, the selected state and an animation to
     * 1.3 scale with an 18px shift; every other row animates back to 1 and 0.
     */
    private void updateItemStyles() {
        int number = itemContainer.getChildCount();

        for (int i = 0; i < number; i++) {
            View itemView = itemContainer.getChildAt(i);
            if (itemView == null) break;
            // Child index 4, counted with the padding rows, also gets a right-side drawable whose
            // bounds start left of the text edge.
            if (i == 4) {
                Drawable more = getResources().getDrawable(R.drawable.wheel_item_text_selector);
                more.setBounds(ScreenUtil.dpToPx(-18), 0, ScreenUtil.dpToPx(-8), ScreenUtil.dpToPx(10));
                ((TextView) (itemView.findViewById(R.id.text))).setCompoundDrawables(null, null, more, null);
            }
            if (currentIndex == i) {
                ((TextView) (itemView.findViewById(R.id.text))).setTextColor(Color.parseColor("#ff6562"));
                ((TextView) (itemView.findViewById(R.id.text))).setSelected(true);
                itemView.findViewById(R.id.text).animate().scaleX(1.3f).scaleY(1.3f).translationX(18).start();
            } else {
                ((TextView) (itemView.findViewById(R.id.text))).setTextColor(Color.parseColor("#bbbbbb"));
                ((TextView) (itemView.findViewById(R.id.text))).setSelected(false);
                itemView.findViewById(R.id.text).animate().scaleX(1f).scaleY(1f).translationX(0).start();
            }
        }
    }

    private float accelerate(float f, int n) {
        float fraction;
        if (n > 1) {
            fraction = 1f;
            for (int i = 0; i < n; i++) {
                fraction *= (1f - f);
            }
            fraction = 1 - fraction;
        } else {
            fraction = f;
        }
        return fraction;
    }

    /**
     * Scroll offset = itemHeight * (2 + fraction), so fraction 0 puts padded row 2 + offset at the
     * centre.
     */
    public void scrollToFraction(float fraction) {

        int dy = (int) (getItemHeight() * (2.0f + fraction));
        Logger.Default.log("recyclerView" + fraction + " dy: " + dy);
        isScrolling = true;
        scrollTo(0, dy);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Log.d(TAG, "onSizeChanged w: " + w + ", h: " + h + ", oldw: " + oldw + ", oldh: " + oldh);
        viewWidth = w;
        setBackground(null);
    }

    private void notifySelectionChanged() {
        if (onWheelViewListener != null) {
            // Passes the unpadded index; selectedPosition must be within items.
            onWheelViewListener.onItemSelected(selectedPosition - offset, items.get(selectedPosition));
        }
    }

    /**
     * position is unpadded. Scrolling to itemHeight * position puts padded row offset + position
     * at the centre, which matches currentIndex. The listener is not notified.
     */
    public void setSeletion(int position) {
        selectedPosition = offset + position;
        post(() -> {
            smoothScrollTo(0, itemHeight * position);
            currentIndex = offset + position;
            updateItemStyles();
        });
    }

    public TagBean getSeletedItem() {
        return items.get(selectedPosition);
    }

    public int getSeletedIndex() {
        return selectedPosition - offset;
    }

    @Override
    public void fling(int velocityY) {
        // Velocity is divided by 1000, so a 5000 px/s fling is passed on as 5.
        super.fling(velocityY / 1000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = ev.getY();
                isScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float currentY = ev.getY();
                if (Math.abs(touchDownY - currentY) >= touchSlop) {
                    isScrolling = true;
                } else {
                    isScrolling = false;
                }
                break;
            case MotionEvent.ACTION_UP:

                if (isScrolling) {
                    startScrollCheck();
                } else {
                    snapToItem(ev.getY());
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * y divided by itemHeight gives the tapped row in the visible window, where the centre row is
     * index offset, so tapping the centre does nothing. Example with offset 1 and currentIndex 1:
     * tapping row 0 gives targetIndex -1, so there is no scroll.
     */
    private void snapToItem(float y) {
        Log.e("WheelView ", "Position: " + y);
        int position = (int) (y / itemHeight);

        if (position != offset) {
            // Example: offset 1, currentIndex 3, tap row 2 gives targetIndex 3, a scroll to 3 *
            // itemHeight, and currentIndex 4.
            int targetIndex = currentIndex - offset - (offset - position);

            if (targetIndex >= 0)
                post(() -> {
                    smoothScrollTo(0, itemHeight * targetIndex);
                    // Moves the centre by the tapped row's distance from the centre; the selection
                    // follows it.
                    currentIndex += position - offset;
                    selectedPosition = currentIndex;
                    updateItemStyles();
                    notifySelectionChanged();
                    invalidate();
                });
        }
    }

    public void setAllowScroll(Boolean allowScroll) {
        this.allowScroll = allowScroll;
    }

    public OnWheelViewListener getOnWheelViewListener() {
        return onWheelViewListener;
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private int measureItemHeight(View view) {
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Width is unconstrained and height is limited only by a very large AT_MOST bound, so the
        // row reports its natural height.
        int heightSpec = MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    /**
     * position is the unpadded index; item is the matching entry of the padded list.
     */
    public interface OnWheelViewListener {
        void onItemSelected(int position, TagBean item);
    }

}
