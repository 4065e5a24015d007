/*
 * Connects AddLinkActivity's confirm, clear, edit and tip views to its fields and handlers. Each
 * view is looked up in source and assigned to the activity, then given a debounced click listener
 * or a text watcher that calls straight into the activity. The binding keeps its own references to
 * the views and the watcher so that unbind can detach exactly what it attached. The tip field
 * itself is bound by BaseLinkActivity_ViewBinding through super.
 */
package com.dallevex.red.ui.publish;

import androidx.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class AddLinkActivity_ViewBinding<T extends AddLinkActivity> extends BaseLinkActivity_ViewBinding<T> {

    private TextWatcher linkTextWatcher;

    private View confirmView;

    private View clearView;

    private View editView;

    private View tipsView;

    @UiThread
    public AddLinkActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView fails with an exception naming this field and method when the layout
        // has no view with this id, so layout mismatches surface at bind time.
        view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onConfirmClick'");
        target.mConfirm = view;
        confirmView = view;
        // The debouncing listener drops further clicks until its reset is posted, so a quick
        // double tap on confirm calls onConfirmClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onClearClick'");
        target.mClear = view;
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit, "field 'mEditLink' and method 'onTextChanged'");
        // castView checks that the view really is an EditText; the typed view goes to the
        // activity, while editView keeps the plain View for unbind.
        target.mEditLink = Utils.castView(view, R.id.edit, "field 'mEditLink'", EditText.class);
        editView = view;
        // Only onTextChanged is forwarded, once per change, including changes made by setText in
        // code such as onClearClick and onLinkTipsClick.
        linkTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(linkTextWatcher);
        view = Utils.findRequiredView(source, R.id.tip, "method 'onLinkTipsClick'");
        tipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLinkTipsClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        // super.unbind clears mUrlTipsText and the stored target, and throws IllegalStateException
        // if bindings were already cleared, so a second unbind stops here.
        super.unbind();
        target.mConfirm = null;
        target.mClear = null;
        target.mEditLink = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        ((TextView) editView).removeTextChangedListener(linkTextWatcher);
        linkTextWatcher = null;
        editView = null;
        tipsView.setOnClickListener(null);
        tipsView = null;
    }
}
