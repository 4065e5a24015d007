/*
 * Text watcher for the bind-phone field that caps input at 20 counted characters. Before each
 * change it saves the current text into the activity's lastText. After a change that exceeds 20 it
 * puts that text back and moves the cursor to the end.
 */
package com.dallevex.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.jy.base.util.StringUtils;

class PhoneTextWatcher
    implements TextWatcher
{
    final BindPhoneActivity activity;

    PhoneTextWatcher(BindPhoneActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if(StringUtils.getTextLength(editable) > 20) {
            // setText fires this watcher again, but the restored text is within the limit, so the
            // rollback stops there.
            activity.phoneEdit.setText(activity.lastText);
            activity.phoneEdit.setSelection(activity.phoneEdit.getText().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        activity.lastText = sequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
