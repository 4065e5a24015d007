/*
 * Colours a text view black once the watched text has at least 11 characters, and gray otherwise,
 * checking again on every change.
 */
package com.dallevex.red.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.red.R;

public class SmsTextWatcher implements TextWatcher {

    public AppCompatTextView mTextView;

    public SmsTextWatcher(AppCompatTextView view) {
        mTextView = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // At 10 characters the view stays gray and the 11th turns it black. Deleting back below 11
        // turns it gray again.
        if (s.length() >= 11) {
            mTextView.setTextColor(mTextView.getContext().getResources().getColor(R.color.color_black));
        } else {
            mTextView.setTextColor(mTextView.getContext().getResources().getColor(R.color.color_gray));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
