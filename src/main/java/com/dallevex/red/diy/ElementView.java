/*
 * Wraps a single child view as an editable element framed by control buttons. onMeasure grows the
 * child's size by a button half-size margin on each side plus padding, and sets the rotation pivot
 * to the content center. onLayout derives contentBounds and places each button's square on an
 * anchor of that rectangle chosen by gravity. dispatchDraw paints borders and icons over the child
 * according to the selectable, selected, captured and focused flags. A touch DOWN is sorted by
 * hitTest in onInterceptTouchEvent; hits on controls are taken from the child and passed to
 * per-button TapDetectors, whose taps end in notifyButtonClick.
 */
package com.dallevex.red.diy;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.red.R;

import java.util.ArrayList;

public class ElementView extends ViewGroup {

    /**
     * Built-in icons for the rotate/scale, remove and copy controls; the removal and copy buttons
     * carry no icon of their own, and dispatchDraw paints these instead.
     */
    private Drawable rotateIcon;
    private Drawable deleteIcon;
    private Drawable copyIcon;
    private Drawable fullBorderDrawable;
    /**
     * Horizontal shaders repeat along x and clamp along y, so the bitmap tiles along the top and
     * bottom strips; the vertical ones do the reverse for the side strips.
     */
    private BitmapShader selectionBorderHShader;
    private BitmapShader selectionBorderVShader;
    private BitmapShader focusBorderHShader;
    private BitmapShader focusBorderVShader;

    /**
     * Capability flags. Only selectable gates both drawing and hit testing, and the setters for
     * selected and captured do nothing unless selectable is true.
     */
    private boolean selectable = false;
    private boolean removable = false;
    private boolean horizontalTranslatable = false;
    private boolean verticalTranslatable = false;
    private boolean rotatable = false;
    private boolean scalable = false;
    private boolean copyable = false;
    private boolean selected = false;
    private boolean captured = false;

    /**
     * Content center in this view's coordinates, computed in onMeasure and also used as the pivot
     * for rotation and scale.
     */
    private int centerX;
    private int centerY;

    private OnElementButtonClickListener clickListener;
    /**
     * Classification of the latest ACTION_DOWN seen by onInterceptTouchEvent; it is kept for the
     * rest of that gesture.
     */
    private HitTestResult touchResult;

    private Element element;

    /**
     * Stored offsets; each setter requests a new layout pass.
     */
    private int offsetH = 0;
    private int offsetV = 0;

    private int removalButtonGravity = Gravity.LEFT | Gravity.TOP;
    private int rotationAndScaleButtonGravity = Gravity.RIGHT | Gravity.BOTTOM;
    private int copyButtonGravity = Gravity.LEFT | Gravity.BOTTOM;

    private int padding = 0;
    /**
     * Rectangle inset from the view edges by the button half size. Button squares are centered on
     * its corners and edges, and the child sits inside it, shrunk by padding.
     */
    private Rect contentBounds = new Rect();
    /**
     * Extra buttons from addButton, addressed by their index in this list.
     */
    private ArrayList<ElementButton> buttons = new ArrayList<>();
    private Paint paint;
    /**
     * Reused for every border strip; setTranslate replaces the previous translation each time.
     */
    private Matrix matrix = new Matrix();

    private int selectionBorderWidth;
    private int focusBorderWidth;

    private boolean focused = false;

    private ElementButton removalButton;
    private ElementButton copyButton;

    public interface OnElementButtonClickListener {
        /**
         * Button types passed to onButtonClick; buttons created by addButton report their drawable
         * resource id instead.
         */
        int REMOVE_BUTTON = 0x101;
        int ROTATE_BUTTON = 0x102;
        int COPY_BUTTON = 0x103;

        void onButtonClick(int buttonType);
    }

    /**
     * One clickable square. Its bounds come from onLayout, and its TapDetector turns a tap into
     * notifyButtonClick with this button's type.
     */
    class ElementButton {
        Drawable icon;
        int type;
        int gravity;
        boolean visible = true;

        Rect bounds = new Rect();
        /**
         * Each button has its own detector, so gesture state is kept per button.
         */
        TapDetector touchHandler = new TapDetector(new Runnable() {
            @Override
            public void run() {
                notifyButtonClick(type);
            }
        });
    }


    /**
     * Tracks one gesture against a rectangle. A DOWN outside it, or any MOVE that leaves it, marks
     * the gesture as moved. An UP that is not moved runs the action. Points on the edges count as
     * inside, and other actions such as CANCEL leave the state unchanged.
     */
    static class TapDetector {
        Runnable tapAction;
        boolean moved;

        TapDetector(Runnable action) {
            tapAction = action;
        }

        boolean handleTouch(Rect rc, MotionEvent motionEvent) {
            int action = motionEvent.getActionMasked();
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if ((x < rc.left) || (x > rc.right) || (y < rc.top) || (y > rc.bottom)) {
                        moved = true;
                    } else {
                        moved = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!moved && ((x < rc.left) || (x > rc.right) || (y < rc.top) || (y > rc.bottom))) {
                        moved = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (!moved && tapAction != null) {
                        tapAction.run();
                    }
                    break;
            }

            // True while the gesture stays inside, including on the UP that fired the tap, so the
            // caller can stop offering the event to later detectors.
            return !moved;
        }
    }

    enum HitTestResult {
        REMOVE,
        COPY,
        ROTATE_AND_SCALE,
        CONFIG,
        CONTENT
    }

    /**
     * Border widths are read once here, but the button half size is read again on each measure,
     * layout, draw and hit test. The removal and copy buttons get only their types here; their
     * bounds are set in onLayout.
     */
    public ElementView(Context context, Element element) {
        super(context);
        this.element = element;
        selectionBorderWidth = getResources().getDimensionPixelSize(R.dimen.selection_border_width);
        focusBorderWidth = getResources().getDimensionPixelSize(R.dimen.focus_border_width);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        loadDrawables();

        removalButton = new ElementButton();
        removalButton.type = OnElementButtonClickListener.REMOVE_BUTTON;

        copyButton = new ElementButton();
        copyButton.type = OnElementButtonClickListener.COPY_BUTTON;
    }

    private void loadDrawables() {
        Resources res = getResources();

        rotateIcon = res.getDrawable(R.drawable.element_rotate);
        deleteIcon = res.getDrawable(R.drawable.element_delete);
        copyIcon = res.getDrawable(R.drawable.element_copy);
        fullBorderDrawable = res.getDrawable(R.drawable.full_border);

        selectionBorderHShader = new BitmapShader(BitmapFactory.decodeResource(
                res, R.drawable.selection_border_h),
                Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        selectionBorderVShader = new BitmapShader(BitmapFactory.decodeResource(
                res, R.drawable.selection_border_v),
                Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);

        focusBorderHShader = new BitmapShader(BitmapFactory.decodeResource(
                res, R.drawable.focus_border_h),
                Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        focusBorderVShader = new BitmapShader(BitmapFactory.decodeResource(
                res, R.drawable.focus_border_v),
                Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);
    }

    public Element getElement() {
        return element;
    }

    public void setOffsetH(int offsetH) {
        this.offsetH = offsetH;
        requestLayout();
    }

    public int getOffsetH() {
        return offsetH;
    }

    public void setOffsetV(int offsetV) {
        this.offsetV = offsetV;
        requestLayout();
    }

    public int getOffsetV() {
        return offsetV;
    }

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    /**
     * The button's type is the drawable resource id itself, so notifyButtonClick and the listener
     * receive that id. Its bounds stay empty until the next layout pass, so until then it draws at
     * zero size and never matches hitTest. Returns the index used by hideButton, showButton and
     * setButtonIcon.
     */
    public int addButton(int buttonIcon, int gravity) {
        ElementButton button = new ElementButton();
        button.icon = getResources().getDrawable(buttonIcon);
        button.type = buttonIcon;
        button.gravity = gravity;
        int index = buttons.size();
        buttons.add(button);
        invalidate();
        return index;
    }

    public void hideButton(int index) {
        // Out-of-range indices are ignored without error, as in showButton and setButtonIcon.
        if (index >= 0 && index < buttons.size()) {
            buttons.get(index).visible = false;
            invalidate();
        }
    }

    public void showButton(int index) {
        if (index >= 0 && index < buttons.size()) {
            buttons.get(index).visible = true;
            invalidate();
        }
    }

    public void setButtonIcon(int index, Drawable icon) {
        if (index >= 0 && index < buttons.size()) {
            buttons.get(index).icon = icon;
            invalidate();
        }
    }

    /**
     * Only stores the gravity. The removal square used for drawing and tapping is recomputed at
     * the next layout, whereas hitTest reads the gravity directly.
     */
    public void setRemovalButtonGravity(int gravity) {
        removalButtonGravity = gravity;
    }

    public void setRotationAndScaleButtonGravity(int gravity) {
        rotationAndScaleButtonGravity = gravity;
    }

    public void setPadding(int padding) {
        this.padding = padding;
        requestLayout();
    }

    /**
     * Only the first child is measured, laid out and drawn around; this is null when there are no
     * children.
     */
    private View getUniqueChild() {
        return getChildAt(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getUniqueChild();
        if (child != null) {
            int width = 0;
            int height = 0;
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            final int buttonHalfSize =
                    getResources().getDimensionPixelSize(R.dimen.element_view_button_half_size);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            // MATCH_PARENT takes the full offered size exactly, WRAP_CONTENT lets the child pick
            // freely, and a fixed size is passed through exactly. The height spec below follows
            // the same rule.
            int childWidthSpec = layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT ?
                    MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY)
                    : (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT ?
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY));
            int childHeightSpec = layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT ?
                    MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
                    : (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT ?
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY));
            child.measure(childWidthSpec, childHeightSpec);
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            width = childWidth;
            height = childHeight;

            // A button half size on each side lets icons centered on the content corners fit
            // inside the view.
            width += buttonHalfSize * 2;
            height += buttonHalfSize * 2;

            // The center uses the content size reported by an ElementContentView child, and the
            // measured size for any other child.
            if (child instanceof ElementContentView) {
                centerX = buttonHalfSize + ((ElementContentView)child).getContentWidth() / 2;
                centerY = buttonHalfSize + ((ElementContentView)child).getContentHeight() / 2;
            } else {
                centerX = buttonHalfSize + childWidth / 2;
                centerY = buttonHalfSize + childHeight / 2;
            }
            // Pivoting on the content center makes setRotation and setScale turn and grow the
            // element around its middle.
            setPivotX(centerX);
            setPivotY(centerY);

            // Example: a 200x100 child, half size 24 and padding 8 give a center of (124, 74) and
            // a measured size of 264x164.
            width += padding * 2;
            height += padding * 2;

            setMeasuredDimension(width, height);
        } else {
            // Without a child the view takes no space.
            setMeasuredDimension(0, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getUniqueChild();
        if (child != null) {
            final int buttonHalfSize =
                    getResources().getDimensionPixelSize(R.dimen.element_view_button_half_size);
            // Built from the actual size given by the parent. Continuing the example, 264x164
            // gives contentBounds (24, 24, 240, 140).
            contentBounds.left = buttonHalfSize;
            contentBounds.right = r - l - buttonHalfSize;
            contentBounds.top  = buttonHalfSize;
            contentBounds.bottom = b - t - buttonHalfSize;

            // Custom button squares are 2 * half size wide and centered on their gravity anchor.
            for (ElementButton button: buttons) {
                int cx = getAnchorX(button.gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
                int cy = getAnchorY(button.gravity & Gravity.VERTICAL_GRAVITY_MASK);
                button.bounds.set(
                        cx - buttonHalfSize, cy - buttonHalfSize,
                        cx + buttonHalfSize, cy + buttonHalfSize);
            }

            int cx = getRemovalButtonCenterX();
            int cy = getRemovalButtonCenterY();
            removalButton.bounds.set(
                    cx - buttonHalfSize, cy - buttonHalfSize,
                    cx + buttonHalfSize, cy + buttonHalfSize);

            cx = getCopyButtonCenterX();
            cy = getCopyButtonCenterY();
            copyButton.bounds.set(
                    cx - buttonHalfSize, cy - buttonHalfSize,
                    cx + buttonHalfSize, cy + buttonHalfSize);

            // With padding 8 the child gets (32, 32, 232, 132), which matches its measured
            // 200x100.
            child.layout(contentBounds.left + padding, contentBounds.top + padding,
                    contentBounds.right - padding, contentBounds.bottom - padding);
        }
    }

    private void drawSelectionBorder(Canvas canvas) {

        final int borderHalfWidth = selectionBorderWidth / 2;
        final Rect bounds = contentBounds;

        // A full border is drawn only when the element asks for one and the rotation is within 3
        // degrees of a multiple of 90. It is a single drawable stretched over contentBounds,
        // widened by half the border width. Example: rotation -92 becomes 268 after adding 360,
        // and 268 % 90 = 88, which is at least 87, so the full border is used; rotation 45 falls
        // through to the tiled strips.
        if (getElement().isFullBorder()) {
            int angle = (int)getRotation();
            while (angle < 0) {
                angle += 360;
            }
            angle = angle % 90;
            if (angle <= 3 || angle >= 87) {
                Rect innerContentBounds = new Rect(
                        bounds.left - borderHalfWidth, bounds.top - borderHalfWidth,
                        bounds.right + borderHalfWidth, bounds.bottom + borderHalfWidth);
                fullBorderDrawable.setBounds(innerContentBounds);
                fullBorderDrawable.draw(canvas);
                return;
            }
        }

        // Each strip is centered on a contentBounds edge and is twice the truncated half width
        // thick, so an odd width loses one pixel. Moving the shader's local matrix to the strip
        // aligns the tiled bitmap with the strip rather than with the canvas origin.
        paint.setShader(selectionBorderHShader);

        // top
        matrix.setTranslate(bounds.left, bounds.top - borderHalfWidth);
        selectionBorderHShader.setLocalMatrix(matrix);
        canvas.drawRect(bounds.left, bounds.top - borderHalfWidth,
                bounds.right, bounds.top + borderHalfWidth, paint);

        // bottom
        matrix.setTranslate(bounds.left, bounds.bottom - borderHalfWidth);
        selectionBorderHShader.setLocalMatrix(matrix);
        canvas.drawRect(bounds.left, bounds.bottom - borderHalfWidth,
                bounds.right, bounds.bottom + borderHalfWidth, paint);

        paint.setShader(selectionBorderVShader);

        // left
        matrix.setTranslate(bounds.left - borderHalfWidth, bounds.top + borderHalfWidth);
        selectionBorderVShader.setLocalMatrix(matrix);
        canvas.drawRect(bounds.left - borderHalfWidth, bounds.top,
                bounds.left + borderHalfWidth, bounds.bottom, paint);

        // right
        matrix.setTranslate(bounds.right - borderHalfWidth, bounds.top + borderHalfWidth);
        selectionBorderVShader.setLocalMatrix(matrix);
        canvas.drawRect(bounds.right - borderHalfWidth, bounds.top,
                bounds.right + borderHalfWidth, bounds.bottom, paint);

        // Clears the shader so the shared paint carries none into later drawing.
        paint.setShader(null);
    }

    /**
     * Same four tiled strips as the selection border, but with the focus bitmaps and width and no
     * full-border case.
     */
    private void drawFocusBorder(Canvas canvas) {

        final int borderHalfWidth = focusBorderWidth / 2;
        final Rect bounds = contentBounds;

        paint.setShader(focusBorderHShader);

        // top
        matrix.setTranslate(bounds.left, bounds.top - borderHalfWidth);
        focusBorderHShader.setLocalMatrix(matrix);
        canvas.drawRect(bounds.left, bounds.top - borderHalfWidth,
                bounds.right, bounds.top + borderHalfWidth, paint);

        // bottom
        matrix.setTranslate(bounds.left, bounds.bottom - borderHalfWidth);
        focusBorderHShader.setLocalMatrix(matrix);
        canvas.drawRect(bounds.left, bounds.bottom - borderHalfWidth,
                bounds.right, bounds.bottom + borderHalfWidth, paint);

        paint.setShader(focusBorderVShader);

        // left
        matrix.setTranslate(bounds.left - borderHalfWidth, bounds.top + borderHalfWidth);
        focusBorderVShader.setLocalMatrix(matrix);
        canvas.drawRect(bounds.left - borderHalfWidth, bounds.top,
                bounds.left + borderHalfWidth, bounds.bottom, paint);

        // right
        matrix.setTranslate(bounds.right - borderHalfWidth, bounds.top + borderHalfWidth);
        focusBorderVShader.setLocalMatrix(matrix);
        canvas.drawRect(bounds.right - borderHalfWidth, bounds.top,
                bounds.right + borderHalfWidth, bounds.bottom, paint);

        paint.setShader(null);
    }

    public void setFocus(boolean focus) {
        // Redraws only on an actual change; the focus border appears only while the view is
        // selectable and not active.
        if (this.focused != focus) {
            this.focused = focus;
            invalidate();
        }
    }

    /**
     * Second switch for the removal button: drawing and hitTest need both this flag and removable.
     * It defaults to true.
     */
    private boolean removeEnabled = true;
    public void setEnableRemoveButton(boolean enable) {
        if (removeEnabled != enable) {
            removeEnabled = enable;
            invalidate();
        }
    }
    public boolean isRemoveEnabled() {
        return removeEnabled;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so borders and icons lie on top of them.
        super.dispatchDraw(canvas);
        if (selectable) {
            View child = getUniqueChild();
            if (child != null) {
                // An active view (captured or selected) gets the selection border, but button
                // icons appear only when it is selected. An inactive focused view gets the focus
                // border instead.
                if (isActive()) {
                    drawSelectionBorder(canvas);
                    if (selected) {
                        int width = getResources().getDimensionPixelSize(R.dimen.element_view_button_half_size);
                        if (scalable || rotatable) {
                            int cx = getRotationAndScaleButtonCenterX();
                            int cy = getRotationAndScaleButtonCenterY();
                            // The rotate icon's square is computed here from the current gravity
                            // instead of being stored at layout.
                            rotateIcon.setBounds(
                                    cx - width, cy - width,
                                    cx + width, cy + width);
                            rotateIcon.draw(canvas);
                        }
                        if (removable && removeEnabled) {
                            deleteIcon.setBounds(removalButton.bounds);
                            deleteIcon.draw(canvas);
                        }
                        if (copyable) {
                            copyIcon.setBounds(copyButton.bounds);
                            copyIcon.draw(canvas);
                        }
                        // Hidden custom buttons are skipped here and in hitTest, but onTouchEvent
                        // still offers them events.
                        for (ElementButton button: buttons) {
                            if (button.visible) {
                                button.icon.setBounds(button.bounds);
                                button.icon.draw(canvas);
                            }
                        }
                    }
                } else if (focused) {
                    drawFocusBorder(canvas);
                }
            }
        }
    }

    private int getRemovalButtonCenterX() {
        return getAnchorX(removalButtonGravity & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    private int getRemovalButtonCenterY() {
        return getAnchorY(removalButtonGravity & Gravity.VERTICAL_GRAVITY_MASK);
    }

    private int getCopyButtonCenterX() {
        return getAnchorX(copyButtonGravity & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    private int getCopyButtonCenterY() {
        return getAnchorY(copyButtonGravity & Gravity.VERTICAL_GRAVITY_MASK);
    }

    private int getRotationAndScaleButtonCenterX() {
        return getAnchorX(rotationAndScaleButtonGravity & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    private int getRotationAndScaleButtonCenterY() {
        return getAnchorY(rotationAndScaleButtonGravity & Gravity.VERTICAL_GRAVITY_MASK);
    }

    /**
     * Maps a masked horizontal gravity to an x on contentBounds: LEFT and RIGHT pick that edge,
     * and any other value, such as CENTER_HORIZONTAL or 0, picks the center. getAnchorY does the
     * same vertically.
     */
    private int getAnchorX(int gravity) {
        if (gravity == Gravity.LEFT) {
            return contentBounds.left;
        } else if (gravity == Gravity.RIGHT){
            return contentBounds.right;
        } else {
            return contentBounds.centerX();
        }
    }

    private int getAnchorY(int gravity) {
        if (gravity == Gravity.TOP) {
            return contentBounds.top;
        } else if (gravity == Gravity.BOTTOM){
            return contentBounds.bottom;
        } else {
            return contentBounds.centerY();
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Calls made while the view is not selectable change nothing, and the same holds for
        // setCaptured.
        if (selectable && this.selected != selected) {
            this.selected = selected;
            invalidate();
        }
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setCaptured(boolean captured) {
        if (selectable && this.captured != captured) {
            this.captured = captured;
            invalidate();
        }
    }

    /**
     * Translation flags are only stored and cause no redraw; callers read them back through the
     * matching getters and isTranslatable.
     */
    public void setHorizontalTranslatable(boolean translatable) {
        horizontalTranslatable = translatable;
    }

    public void setVerticalTranslatable(boolean translatable) {
        verticalTranslatable = translatable;
    }

    public void setRemovable(boolean removable) {
        if (this.removable != removable) {
            this.removable = removable;
            invalidate();
        }
    }

    public void setCopyable(boolean copyable) {
        if (this.copyable != copyable) {
            this.copyable = copyable;
            invalidate();
        }
    }

    public void setRotatable(boolean rotatable) {
        if (this.rotatable != rotatable) {
            this.rotatable = rotatable;
            invalidate();
        }
    }

    public void setScalable(boolean scalable) {
        if (this.scalable != scalable) {
            this.scalable = scalable;
            invalidate();
        }
    }

    /**
     * Toggling requests a layout. Selected and captured keep their values when selectability is
     * turned off, but dispatchDraw and hitTest stop acting on them.
     */
    public void setSelectable(boolean selectable) {
        if (this.selectable != selectable) {
            this.selectable = selectable;
            requestLayout();
        }
    }

    public boolean isScalable() {
        return scalable;
    }

    public boolean isHorizontalTranslatable() {
        return horizontalTranslatable;
    }

    public boolean isVerticalTranslatable() {
        return verticalTranslatable;
    }

    public boolean isTranslatable() {
        return isHorizontalTranslatable() || isVerticalTranslatable();
    }

    public boolean isRotatable() {
        return rotatable;
    }

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * Either a capture or a selection shows the selection border and enables hitTest.
     */
    public boolean isActive() {
        return captured || selected;
    }

    public boolean isRemovable() {
        return removable;
    }

    public boolean isCopyable() {
        return copyable;
    }

    /**
     * Classifies a point in this view's coordinates. A view that is not selectable, or not active,
     * reports CONTENT for every point. Otherwise controls are tried in the order remove, copy,
     * rotate/scale, then visible custom buttons as CONFIG, so where squares overlap the earlier
     * one wins. Comparisons are strict, so a point exactly on a square's edge falls through.
     */
    public HitTestResult hitTest(float x, float y) {
        if (!selectable || !isActive()) {
            return HitTestResult.CONTENT;
        }
        // Despite the name, this is the half size: each control square spans cx - width to cx +
        // width.
        int width = getResources().getDimensionPixelSize(R.dimen.element_view_button_half_size);
        int cx;
        int cy;

        if (removable && removeEnabled) {
            cx = getRemovalButtonCenterX();
            cy = getRemovalButtonCenterY();
            if ((x > cx - width) && (x < (cx + width)) && (y > (cy - width)) && (y < (cy + width))) {
                return HitTestResult.REMOVE;
            }
        }

        if (copyable) {
            cx = getCopyButtonCenterX();
            cy = getCopyButtonCenterY();
            if ((x > cx - width) && (x < (cx + width)) && (y > (cy - width)) && (y < (cy + width))) {
                return HitTestResult.COPY;
            }
        }

        if (scalable || rotatable) {
            cx = getRotationAndScaleButtonCenterX();
            cy = getRotationAndScaleButtonCenterY();
            if ((x > cx - width) && (x < (cx + width)) && (y > (cy - width)) && (y < (cy + width))) {
                return HitTestResult.ROTATE_AND_SCALE;
            }
        }

        for (ElementButton button: buttons) {
            if (button.visible) {
                if ((x > button.bounds.left) && (x < button.bounds.right) && (y > button.bounds.top) && (y < button.bounds.bottom)) {
                    return HitTestResult.CONFIG;
                }
            }
        }

        return HitTestResult.CONTENT;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The classification is made on DOWN and reused for every later event of that gesture.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchResult = hitTest(ev.getX(), ev.getY());
        }
        // A hit on any control takes the gesture away from the child, so its events arrive in
        // onTouchEvent.
        return touchResult != HitTestResult.CONTENT;
    }

    /**
     * Offers the event to the removal, copy and custom-button detectors in that order, and returns
     * true as soon as one reports the gesture still inside its square. Detectors whose square
     * missed the DOWN have already marked themselves moved, so they return false and later events
     * reach the one that claimed it. A rotate/scale hit matches none of these unless squares
     * overlap, so false is returned. Before any intercepted DOWN, touchResult is null, which is
     * not CONTENT.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        if (touchResult != HitTestResult.CONTENT) {
            if (removalButton.touchHandler.handleTouch(removalButton.bounds, event)) {
                return true;
            }
            if (copyButton.touchHandler.handleTouch(copyButton.bounds, event)) {
                return true;
            }
            for (ElementButton button: buttons) {
                if (button.touchHandler.handleTouch(button.bounds, event)) {
                    return true;
                }
            }
        }
        return result;
    }

    public void setOnElementButtonClickListener(OnElementButtonClickListener l) {
        clickListener = l;
    }

    public void notifyButtonClick(int buttonType) {
        // For REMOVE_BUTTON, the element's own remove listener runs first, if one is set.
        if (buttonType == OnElementButtonClickListener.REMOVE_BUTTON) {
            if (element != null && element.getRemoveListener() != null) {
                element.getRemoveListener().onRemove(element);
            }
        }
        // The click listener receives every type, including the resource ids of buttons made by
        // addButton.
        if (clickListener != null) {
            clickListener.onButtonClick(buttonType);
        }
    }
}
