/*
 * Adapts TextWatcher so that subclasses hear only the current text together with the edit text it
 * belongs to. The before and after callbacks do nothing.
 */
package com.dallevex.red.ui.publish.question;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

public abstract class RedTextWatcher implements TextWatcher {

    /**
     * Passed back to onNewTextChanged; the watcher does not attach itself to it.
     */
    public AppCompatEditText mEditText;

    public RedTextWatcher(AppCompatEditText editText) {
        mEditText = editText;
    }

    public abstract void onNewTextChanged(AppCompatEditText appCompatEditText, CharSequence c);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every change with the full current text s, not only the changed range.
        onNewTextChanged(mEditText, s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
