/*
 * Placeholder that looks like a search box: a centered hint text over a background, both taken
 * from the SearchView styleable attributes. The constructors that take attributes inflate the
 * layout and read the attributes into fields, and onFinishInflate later binds the hint view and
 * applies them.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;

public class FakeSearchView extends FrameLayout {

    @BindView(R.id.tv_search_hint)
    public AppCompatTextView mHintTv;

    /**
     * Hint read from sv_hint; null when the attribute is absent.
     */
    public String mHintText;
    /**
     * Background read from sv_background; null means the default shape is used.
     */
    public Drawable mSearchBackground;

    public FakeSearchView(@NonNull Context context) {
        super(context);
    }

    public FakeSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_search_placeholder, this);
        initAttrs(context, attrs);
    }

    public FakeSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_search_placeholder, this);
        initAttrs(context, attrs);
    }

    public FakeSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.view_search_placeholder, this);
        initAttrs(context, attrs);
    }

    /**
     * Runs in the constructor, before onFinishInflate, so the fields are ready when they are
     * applied there.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.SearchView);
        mHintText = arr.getString(R.styleable.SearchView_sv_hint);
        mSearchBackground = arr.getDrawable(R.styleable.SearchView_sv_background);

        //回收
        arr.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Changes the hint view's gravity within this frame to centered in both directions.
        LayoutParams params = (LayoutParams) mHintTv.getLayoutParams();
        params.gravity = Gravity.CENTER;
        mHintTv.setLayoutParams(params);
        mHintTv.setHint(mHintText);
        // Falls back to the default search shape when no background attribute was given, including
        // when the one-argument constructor left the field null.
        if (mSearchBackground == null) {
            setBackgroundResource(R.drawable.shape_search_bg);
        } else {
            setBackground(mSearchBackground);
        }
    }
}
