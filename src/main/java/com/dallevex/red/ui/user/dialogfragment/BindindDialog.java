/*
 * Asks the user to bind a phone number. Confirm opens BindPhoneActivity and closes the dialog,
 * while cancel only closes it. It repeats the base onCreateView with a different window animation
 * style, and it never calls the result callback.
 */
package com.dallevex.red.ui.user.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.dallevex.red.R;
import com.dallevex.user.BindPhoneActivity;

public class BindindDialog extends BaseDialogFragment {

    Button confirmButton;
    Button cancelButton;

    @Override
    public int getLayoutId () {
        return R.layout.pop_window_binding_phone;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.ModifyDialogAnimationTB);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        rootView = inflater.inflate(getLayoutId(), null);
        return rootView;
    }

    @Override
    protected void initViews () {
        confirmButton = (Button) rootView.findViewById(R.id.btn_confirm);
        cancelButton = (Button) rootView.findViewById(R.id.btn_cancel);

        // Dismisses right after starting the activity, so the dialog is gone when the user comes
        // back.
        confirmButton.setOnClickListener(v -> {
            BindPhoneActivity.start(getActivity(), false);
            dismiss();
        });

        cancelButton.setOnClickListener(v -> {
            dismiss();
        });
    }
}
