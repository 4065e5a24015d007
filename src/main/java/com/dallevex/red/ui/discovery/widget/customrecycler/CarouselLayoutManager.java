/*
 * Lays out items as a carousel on top of ViewPagerLayoutManager: each item is scaled by its
 * distance from a center point, and the center item is brought to the front. The convenience
 * constructors start from a CarouselLayoutManagerBuilder with its defaults, and every path ends in
 * one private constructor that passes orientation, circular mode, item limit and start position to
 * the base class and keeps spacing, max scale and decay rate here. scaleChild, getScrollRange,
 * getFlingScale and getChildScaleOffset override base-class hooks and use these three fields.
 */
package com.dallevex.red.ui.discovery.widget.customrecycler;

import android.content.Context;
import android.view.View;

public class CarouselLayoutManager extends ViewPagerLayoutManager {


    /**
     * Scale reached at the distance computeScale treats as full; setMaxScale keeps it at or below
     * 1.
     */
    private float maxScale;
    /**
     * Divisor for the value returned by getFlingScale; 0 is handled there without dividing.
     */
    private float decayRate;

    private int itemSpace;

    public CarouselLayoutManager(Context context, int itemSpace) {
        this(new CarouselLayoutManagerBuilder(context, itemSpace));
    }

    public CarouselLayoutManager(Context context, int itemSpace, int orientation) {
        this(new CarouselLayoutManagerBuilder(context, itemSpace).setOrientation(orientation));
    }

    public CarouselLayoutManager(Context context, int itemSpace, int orientation, boolean circle) {
        this(new CarouselLayoutManagerBuilder(context, itemSpace).setOrientation(orientation).setCircular(circle));
    }

    public CarouselLayoutManager(CarouselLayoutManagerBuilder builder) {
        this(builder.context, builder.itemSpace, builder.maxScale, builder.orientation,
                builder.initialPosition, builder.decayRate, builder.maxItems, builder.circular);
    }

    private CarouselLayoutManager(Context context, int itemSpace, float maxScale, int orientation,
                                 int initialPosition, float decayRate, int maxItems, boolean circular) {
        super(context, orientation, circular);
        // Asks the base class to bring the center item to the front.
        setEnableBringCenterToFront(true);
        setMaxVisibleItemCount(maxItems);
        setInitialPosition(initialPosition);
        this.itemSpace = itemSpace;
        this.maxScale = maxScale;
        this.decayRate = decayRate;
    }

    public int getItemSpace() {
        return itemSpace;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getDecayRate() {
        return decayRate;
    }


    public void setItemSpace(int itemSpace) {
        // assertNotInLayoutOrScroll throws IllegalStateException if it is called while the
        // RecyclerView is in layout or scroll.
        assertNotInLayoutOrScroll(null);
        if (this.itemSpace != itemSpace) {
            this.itemSpace = itemSpace;
            // Removes all child views only when the value changes; an equal value leaves the
            // layout untouched.
            removeAllViews();
        }
    }

    public void setMaxScale(float maxScale) {
        assertNotInLayoutOrScroll(null);
        // Values above 1 are clamped, so 1.5 becomes 1; a layout is requested only on a real
        // change.
        if (maxScale > 1) {
            maxScale = 1f;
        }
        if (this.maxScale != maxScale) {
            this.maxScale = maxScale;
            requestLayout();
        }
    }

    public void setDecayRate(float decayRate) {
        assertNotInLayoutOrScroll(null);
        if (this.decayRate != decayRate) {
            // The new rate is read the next time getFlingScale is called.
            this.decayRate = decayRate;
        }
    }

    @Override
    protected float getScrollRange() {
        // Measured item size minus itemSpace, e.g. 200 - 40 = 160.
        return decoratedMeasurement - itemSpace;
    }

    @Override
    protected void scaleChild(View child, float offset) {
        float scale;
        // x is spaceMain plus the child's offset; computeScale maps it to the scale.
        scale = computeScale(spaceMain + offset);
        child.setScaleX(scale);
        child.setScaleY(scale);
    }

    @Override
    protected float getFlingScale() {
        // A decay rate of 2 gives 0.5 and 0.5 gives 2; a rate of 0 returns Float.MAX_VALUE instead
        // of dividing by zero.
        return decayRate == 0f ? Float.MAX_VALUE : 1f / decayRate;
    }

    @Override
    protected float getChildScaleOffset(View child, float offset) {
        float scaleX = child.getScaleX();
        // Depends only on the child's current scaleX, e.g. 0.8 gives 4; offset is not used.
        return scaleX * 5;
    }


    private float computeScale(float x) {
        float scale;
        // Linear in the distance of x from (totalSpace - decoratedMeasurement) / 2, reaching
        // maxScale at half the total space away. With a total space of 1000, an item size of 200
        // and maxScale 0.5, x = 400 gives 1 and x = 900 gives -0.5 * 500 / 500 + 1 = 0.5; larger
        // distances fall below maxScale.
        scale = (maxScale - 1) * Math.abs(x - (orientationHelper.getTotalSpace() - decoratedMeasurement) / 2f) / (orientationHelper.getTotalSpace() / 2f) + 1;
        return scale;
    }

    public static class CarouselLayoutManagerBuilder {
        private int itemSpace;
        private Context context;
        private int orientation;
        private float maxScale;
        private float decayRate;
        private boolean circular;
        private int initialPosition;
        private int maxItems;
        private static final float DEFAULT_MAX_SCALE = 0.5f;
        private static final float DEFAULT_DECAY_RATE = 1.0f;


        public CarouselLayoutManagerBuilder(Context context, int itemSpace) {
            this.itemSpace = itemSpace;
            this.context = context;
            this.orientation = 1;
            this.maxScale = DEFAULT_MAX_SCALE;
            this.decayRate = DEFAULT_DECAY_RATE;
            this.circular = false;
            // initialPosition -1, maxItems Integer.MAX_VALUE, max scale 0.5 and decay rate 1 apply
            // unless a setter overrides them.
            this.initialPosition = -1;
            this.maxItems = Integer.MAX_VALUE;
        }

        public CarouselLayoutManagerBuilder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /**
         * Stored as given; the clamp to 1 exists only in CarouselLayoutManager.setMaxScale, not on
         * this path.
         */
        public CarouselLayoutManagerBuilder setMaxScale(float maxScale) {
            this.maxScale = maxScale;
            return this;
        }

        public CarouselLayoutManagerBuilder setCircular(boolean circular) {
            this.circular = circular;
            return this;
        }

        public CarouselLayoutManagerBuilder setDecayRate(float decayRate) {
            this.decayRate = decayRate;
            return this;
        }

        public CarouselLayoutManagerBuilder setInitialPosition(int initialPosition) {
            this.initialPosition = initialPosition;
            return this;
        }

        public CarouselLayoutManagerBuilder setMaxItems(int maxItems) {
            this.maxItems = maxItems;
            return this;
        }

        /**
         * Each call creates a new manager from the builder's current values.
         */
        public CarouselLayoutManager build() {
            return new CarouselLayoutManager(this);
        }

    }

}
