/*
 * Shows a dialog for editing an age as a number, prefilled from the value given to newInstance. A
 * text watcher rolls back any edit whose measured length goes past four. The confirm button
 * rejects blank input, then calls isValidInput for the 0 to 100 range. Only after both pass does
 * it hand the trimmed text to the result callback from the base class and dismiss.
 */
package com.dallevex.red.ui.user.dialogfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dallevex.red.R;
import com.jy.base.util.Logger;
import com.jy.base.util.StringUtils;

public class AgeDialogFragment extends BaseDialogFragment {

    static final String ARG_AGE = "args_string_age";

    TextView titleView;
    TextView tipsView;

    /**
     * Copy of the field's text taken before each change, so afterTextChanged can put the previous
     * value back when an edit is refused.
     */
    CharSequence lastText;

    /**
     * Stores the current age in the arguments bundle, which initViews reads back when the dialog
     * builds its views.
     */
    public static AgeDialogFragment newInstance(String age) {
        AgeDialogFragment fragment = new AgeDialogFragment();
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putString(ARG_AGE, age);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews () {
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        titleView.setText("修改年龄");
        tipsView = (TextView) rootView.findViewById(R.id.tv_tips);
        tipsView.setText("输入范围为0-100岁");

        final EditText editText = (EditText) rootView.findViewById(R.id.edit_change_nickname);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        String ageString = getArguments().getString(ARG_AGE);
        // An empty age leaves the field blank so the hint stays visible.
        if (ageString.length() > 0) {
            editText.setText(ageString);
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int nicknameLength = StringUtils.getLength(s);
                // Example: typing a fifth character restores the four-character text saved in
                // beforeTextChanged, moves the cursor to its end and shows the illegal-age
                // message. The restored text is four long or less, so the nested watcher call does
                // not refuse it again.
                if (nicknameLength > 4) {
                    // 限制输入的年龄范围
                    editText.setText(lastText);
                    editText.setSelection(editText.getText().length());
                    Toast.makeText(getActivity(), getString(R.string.message_age_illegal), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Puts the cursor after any prefilled age.
        Editable text = editText.getText();
        editText.setSelection(text.length());

        Button confirmButton = (Button) rootView.findViewById(R.id.pop_btn_confirm);
        confirmButton.setOnClickListener(v ->{
            String inputText = editText.getText().toString();
            // Whitespace-only input counts as empty and keeps the dialog open with focus on the
            // field.
            if (inputText.trim().length() < 1) {
                Toast.makeText(getActivity(), getString(R.string.message_input_age), Toast.LENGTH_SHORT).show();
                editText.setFocusable(true);
                editText.requestFocus();
            } else if (!isValidInput(inputText)) {
                editText.setFocusable(true);
                editText.requestFocus();
            } else {
                try {
                    if (resultCallback != null) {
                        resultCallback.accept(inputText.trim());
                    }
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.Companion.info(inputText);
            }
        });
    }

    @Override
    public boolean isValidInput(String inputText) {
        boolean legal = false;
        // Bounds are inclusive: 0 and 100 pass, while 101 shows the illegal-age toast and returns
        // false.
        int age = Integer.parseInt(inputText);
        if (age < 0 || age > 100) {
            Toast.makeText(getActivity(), getString(R.string.message_age_illegal), Toast.LENGTH_SHORT).show();
        } else {
            legal = true;
        }
        return legal;
    }
}
