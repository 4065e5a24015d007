/*
 * Edits a nickname in a dialog built on BaseDialogFragment, with the starting value passed through
 * the fragment arguments. initViews prefills the field and adds a watcher that undoes any edit
 * pushing the length above 24. The confirm button rejects blank text, text containing a listed
 * symbol, and trimmed lengths outside 4 to 24. Accepted text is trimmed, passed to resultCallback,
 * and the dialog closes.
 */
package com.dallevex.red.ui.user.dialogfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dallevex.red.R;
import com.jy.base.util.Logger;
import com.jy.base.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NicknameDialogFragment extends BaseDialogFragment {
    /**
     * Bundle key under which newInstance stores the starting nickname for initViews.
     */
    static final String ARG_NICKNAME = "args_string_nickname";

    /**
     * Snapshot of the field before each change, used to undo an edit that goes over the limit.
     */
    CharSequence lastText;
    TextView titleView;
    /**
     * When non-empty at initViews time, replaces the text of tv_title.
     */
    String title;
    public static NicknameDialogFragment newInstance(String nickname) {
        NicknameDialogFragment dialog = new NicknameDialogFragment();
        // Reuses any existing arguments bundle so that only the nickname key is added or
        // overwritten.
        Bundle args = dialog.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putString(ARG_NICKNAME, nickname);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initViews() {
        titleView = rootView.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        EditText inputName = rootView.findViewById(R.id.edit_change_nickname);
        String nickname = getArguments().getString(ARG_NICKNAME);
        // Prefills only a non-empty nickname, leaving the field's hint visible otherwise.
        if (nickname.length() > 0) {
            inputName.setText(nickname);
        }
        inputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                lastText = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // If a keystroke brings the length to 25, the prior snapshot is restored and the
                // cursor moved to the end. The nested watcher call made by setText sees the
                // restored text at or under 24, so it stops there.
                if (StringUtils.getCharLength(editable) > 24) {
                    inputName.setText(lastText);
                    inputName.setSelection(inputName.getText().length());
                    Toast.makeText(getActivity(), getString(R.string.message_nickname_too_long), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Puts the cursor after the prefilled text.
        inputName.setSelection(inputName.getText().length());
        Button confirmBut = rootView.findViewById(R.id.pop_btn_confirm);
        confirmBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message = inputName.getText().toString();
                // Whitespace-only input counts as empty.
                if (message.trim().length() < 1) {
                    //为空
                    Toast.makeText(getActivity(), getString(R.string.message_input_nickname), Toast.LENGTH_SHORT).show();
                    inputName.setFocusable(true);
                    inputName.requestFocus();
                } else if (!isValidInput(message)) {
                    inputName.setFocusable(true);
                    inputName.requestFocus();
                } else {
                    // Measured on the trimmed text. For example, "  ab  " is checked as "ab", and
                    // a reported length of 2 gives the too-short message.
                    int length = StringUtils.getCharLength((CharSequence) message.trim());
                    if (length < 4) {
                        Toast.makeText(getActivity(), getString(R.string.message_nickname_too_short), Toast.LENGTH_SHORT).show();
                    } else if (length > 24) {
                        Toast.makeText(getActivity(), getString(R.string.message_nickname_too_long), Toast.LENGTH_SHORT).show();
                    } else if (length >= 4 && length <= 24) {
                        try {
                            // A null callback still lets the dialog close. If accept throws, the
                            // exception is printed and dismiss is skipped, so the dialog stays
                            // open.
                            if (resultCallback != null) {
                                resultCallback.accept(message.trim());
                            }
                            dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Logs the untrimmed input.
                        Logger.Companion.debug(message);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.message_nickname_illegal), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
    @Override
    public boolean isValidInput(String text){

        if (text != null && !"".equals(text)){
            String regEx="[`~!@#$%^&*()+=|{}':;',\\\\\\[\\\\\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014^[_]+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(text);
            if (m.find()){
                Toast.makeText(getActivity(),getString(R.string.message_nickname_illegal), Toast.LENGTH_SHORT).show();
                return false;
            }else
                return true;
        }
        return true;
    }
}
