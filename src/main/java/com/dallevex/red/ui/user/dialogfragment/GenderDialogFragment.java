/*
 * Lets the user pick a gender with a GenderViewGroup and returns it as a code string: "1" for male
 * and "2" for female.
 */
package com.dallevex.red.ui.user.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dallevex.red.R;

public class GenderDialogFragment extends BaseDialogFragment{

    static final String ARG_GENDER = "args_string_gender";

    public static GenderDialogFragment newInstance(String genderType) {
        GenderDialogFragment fragment = new GenderDialogFragment();
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putString(ARG_GENDER, genderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId () {
        return R.layout.pop_window_change_sex;
    }

    @Override
    public void initViews () {
        final GenderViewGroup genderGroup = (GenderViewGroup) rootView.findViewById(R.id.gender_group);
        // Only "1" and "2" change the group. Any other or missing value keeps the group's default,
        // which is male.
        String genderType = getArguments().getString(ARG_GENDER);
        if ("1".equals(genderType)) {
            genderGroup.setMaleChecked(true);
        } else if ("2".equals(genderType)) {
            genderGroup.setMaleChecked(false);
        }

        Button confirmButton = (Button) rootView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With no callback set, the dialog still closes. An exception thrown by the
                    // callback is logged and leaves the dialog open.
                    if (resultCallback != null) {
                        if (genderGroup.isMaleChecked()) {
                            resultCallback.accept("1");
                        } else {
                            resultCallback.accept("2");
                        }
                    }
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
