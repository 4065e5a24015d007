package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.red.data.model.UserBase;

/**
 * A user's nickname in feed cards, author rows and user lists.
 */
public class NickNameView extends AppCompatTextView {

    public NickNameView(Context context) {
        super(context);
    }

    public NickNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NickNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param style 1 for a feed card, 2 for an author row or a user list
     */
    public void bind(UserBase userBase, int style) {
        setText(userBase == null ? null : userBase.getNickName());
    }
}
