/*
 * Shows a publish option card. Its icon and description come from XML attributes or setters, and a
 * third label shows a selection count or custom text. The attribute constructors read piv_icon and
 * piv_desc into fields, and onFinishInflate binds the child views and copies those fields onto
 * them. The context-only constructor binds at once and never applies the fields.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;

/**
 * Card with an icon, a description and a selection label from view_publish_item. The setters need
 * the bind, in onFinishInflate or the context-only constructor, to have run, since the bound fields
 * are null until then.
 */
public class PublishItemView extends CardView {

    @BindView(R.id.tv_publish_text_1)
    public AppCompatTextView mDescTv;
    @BindView(R.id.iv_publish_1)
    public AppCompatImageView mIconIv;
    @BindView(R.id.tv_publish_selected)
    public AppCompatTextView mSelectedTv;

    /**
     * Null when the attribute is absent, in which case initView clears the icon or the text.
     */
    public Drawable mIconDrawable;
    public String mDesc;

    public PublishItemView(@NonNull Context context) {
        super(context);
        // The layout's children are added under this card before any binding, since ButterKnife
        // looks the ids up among them.
        FrameLayout.inflate(context, R.layout.view_publish_item, this);
        ButterKnife.bind(this);
    }

    public PublishItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        FrameLayout.inflate(context, R.layout.view_publish_item, this);
        initAttrs(context, attrs);
    }

    public PublishItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FrameLayout.inflate(context, R.layout.view_publish_item, this);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PublishItemView);
        mIconDrawable = array.getDrawable(R.styleable.PublishItemView_piv_icon);
        mDesc = array.getString(R.styleable.PublishItemView_piv_desc);
        // Recycling must come after both reads, because the array goes back to a pool and must not
        // be read afterwards.
        array.recycle();
    }

    private void initView() {
        mIconIv.setImageDrawable(mIconDrawable);
        mDescTv.setText(mDesc);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Must follow the bind, since initView writes to the bound fields.
        initView();
    }

    public void setDesc(@StringRes int resId) {
        mDescTv.setText(resId);
    }

    public void setIcon(@DrawableRes int resId) {
        mIconIv.setImageResource(resId);
    }

    public void setSelectedBold() {
        // Replaces the label's typeface with the default family in bold, dropping any font set in
        // the layout.
        mSelectedTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void setSelectedColor(@ColorRes int resId) {
        mSelectedTv.setTextColor(getContext().getResources().getColor(resId));
    }

    public void setSelectedCount(int count) {
        // For example, a count of 3 fills the publish_selected_count format with 3, while 0 or any
        // negative count empties the label.
        if (count > 0) {
            mSelectedTv.setText(getContext().getString(R.string.publish_selected_count, count));
        } else {
            mSelectedTv.setText(null);
        }
    }

    public void setSelectedText(String text) {
        mSelectedTv.setText(text);
    }
}
