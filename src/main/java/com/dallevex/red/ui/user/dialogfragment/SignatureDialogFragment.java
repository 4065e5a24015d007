/*
 * Edits a free-text signature in a dialog built on BaseDialogFragment, starting from a value
 * passed in the fragment arguments. initViews blocks newline input, prefills the field, and undoes
 * any edit that pushes the length above 60. Confirm passes the text untrimmed, and possibly empty,
 * to resultCallback and then closes.
 */
package com.dallevex.red.ui.user.dialogfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dallevex.red.R;
import com.jy.base.util.Logger;
import com.jy.base.util.StringUtils;

public class SignatureDialogFragment extends BaseDialogFragment {
    /**
     * Bundle key under which newInstance stores the starting signature.
     */
    static final String ARG_SIGNATURE = "args_string_signature";

    /**
     * Snapshot of the field before each change, restored when an edit exceeds 60.
     */
    CharSequence lastText;

    public static SignatureDialogFragment newInstance(String signature) {
        SignatureDialogFragment dialog = new SignatureDialogFragment();
        Bundle args = dialog.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putString(ARG_SIGNATURE, signature);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_window_change_signature;
    }

    @Override
    public void initViews() {
        EditText inputSignature = rootView.findViewById(R.id.edit_change_signature);
        //禁止输入回车字符
        inputSignature.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                               int dend) {
                        // Returning "" drops input that is exactly one newline, and null keeps the
                        // input unchanged; pasted text containing a newline among other characters
                        // passes through.
                        return source.toString().contentEquals("\n") ? "" : null;
                    }
                }
        });
        String signature = getArguments().getString(ARG_SIGNATURE);
        // Prefills only a non-empty signature.
        if (signature.length() > 0) {
            inputSignature.setText(signature);
        }
        inputSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                lastText = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The undo works as in the nickname dialog: the nested setText pass sees the
                // restored text within 60 and stops.
                if (StringUtils.getCharLength(editable) > 60) {
                    inputSignature.setText(lastText);
                    inputSignature.setSelection(inputSignature.getText().length());
                    Toast.makeText(getActivity(), getString(R.string.message_signature_too_long), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Puts the cursor after the prefilled text.
        inputSignature.setSelection(inputSignature.getText().length());

        Button confirmBut = rootView.findViewById(R.id.pop_btn_confirm);
        confirmBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No trimming or empty check, so a blank signature is accepted.
                String text = inputSignature.getText().toString();
                Logger.Companion.debug(text);
                // If accept throws, dismiss is skipped and the dialog stays open.
                try {
                    if (resultCallback != null) {
                        resultCallback.accept(text);
                    }
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
