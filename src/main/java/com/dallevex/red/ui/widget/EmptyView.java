/*
 * Empty-state placeholder made of one text view that carries an icon above its tip. Each
 * constructor inflates the layout, and onFinishInflate binds the text view. init sets the icon and
 * tip together, setTiptext changes only the tip, and alignTop moves the content from the center to
 * the top of a full-width, content-high box.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;

/**
 * 数据为空View，
 */
public class EmptyView extends FrameLayout {

    @BindView(R.id.tv_data_empty)
    public AppCompatTextView mEmptyView;

    public EmptyView(@NonNull Context context) {
        super(context);
        inflate(context, R.layout.view_data_empty, this);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_data_empty, this);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_data_empty, this);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.view_data_empty, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Clears the bottom margin and keeps only horizontal centering, so the text sits at the top.
     * The view must already have layout params, for example from being added to a parent, before
     * this is called.
     */
    public void alignTop() {
        LayoutParams layoutParams = (LayoutParams) mEmptyView.getLayoutParams();
        layoutParams.bottomMargin = 0;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mEmptyView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams params = getLayoutParams();
        // Full width with content height, so the view no longer fills the parent vertically.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(params);
    }

    public void init(int iconId, int tipsId) {
        // onFinishInflate does not run for a view built in code, so the text view is looked up
        // here if binding has not filled it.
        if (mEmptyView == null) {
            mEmptyView = findViewById(R.id.tv_data_empty);
        }
        mEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);
        mEmptyView.setText(tipsId);
    }

    /**
     * Relies on mEmptyView being set already, by binding or by an earlier init.
     */
    public void setTiptext(int tipsId) {
        mEmptyView.setText(tipsId);
    }
}
