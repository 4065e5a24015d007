/*
 * Frame layout that shows a single line of related-goods tip text. Every constructor inflates
 * view_goods_relate_tips into this view, and onFinishInflate then binds mTextView with
 * ButterKnife. Android does not call onFinishInflate on a view created in code, so such an
 * instance keeps a null mTextView and setText would fail on it.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;
import com.dallevex.red.ui.widget.textview.KTSpecialTextView;

/**
 * FileName: GoodsTipsView
 * Description: 相关商品提示文案
 */
public class GoodsTipsView extends FrameLayout {

    @BindView(R.id.tv_relate_goods_name)
    public KTSpecialTextView mTextView;

    public GoodsTipsView(@NonNull Context context) {
        super(context);
        inflate(context, R.layout.view_goods_relate_tips, this);
    }

    public GoodsTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_goods_relate_tips, this);
    }

    public GoodsTipsView(@NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_goods_relate_tips, this);
    }

    public GoodsTipsView(@NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.view_goods_relate_tips, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding works here because the constructor has already inflated the layout that holds
        // the text view.
        ButterKnife.bind(this);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }
}
