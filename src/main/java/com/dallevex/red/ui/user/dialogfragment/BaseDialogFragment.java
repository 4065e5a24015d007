/*
 * Common base for the profile edit dialogs. onCreateView inflates the layout from getLayoutId with
 * no title bar and a transparent background. onActivityCreated then centres the window at 90% of
 * screen width, wires an optional close icon and calls the subclass initViews. Subclasses report a
 * String result through the RxJava Consumer given to setResultCallback.
 */
package com.dallevex.red.ui.user.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dallevex.red.R;
import com.jy.base.util.ScreenUtil;

import io.reactivex.functions.Consumer;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView; initCloseButton and every initViews look up their views in it, so they
     * run only after inflation.
     */
    View rootView;
    Consumer<String> resultCallback;
    ImageView closeButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before the dialog's content is set, which is why it is
        // done here and not in onActivityCreated.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.ModifyDialogAnimation);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        rootView = inflater.inflate(getLayoutId(), null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attrs = getDialog().getWindow().getAttributes();
        // Example: a 1080-pixel-wide screen gives a 972-pixel-wide dialog, with height following
        // the content.
        attrs.width = (int) (ScreenUtil.getScreenWidth() * 0.9);
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(attrs);

        initCloseButton();
        initViews();
    }

    private void initCloseButton() {
        closeButton = (ImageView) rootView.findViewById(R.id.iv_modify_close);
        // Layouts without iv_modify_close simply get no close action.
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> {
                dismiss();
            });
        }
    }

    /**
     * Default layout with a title, tips line and text field; subclasses with other layouts
     * override this.
     */
    public int getLayoutId() {
        return R.layout.pop_window_change_nickname;
    }
    protected abstract void initViews();

    public void setResultCallback (Consumer<String> callback) {
        resultCallback = callback;
    }

    /**
     * The default rejects every input; only subclasses that check text override it.
     */
    public boolean isValidInput(String result) {
        return false;
    }
}
