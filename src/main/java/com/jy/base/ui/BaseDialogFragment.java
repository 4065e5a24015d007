/*
 * Abstract framework DialogFragment that builds a bottom-anchored, full-width dialog from a
 * subclass's theme and layout. onCreateDialog creates the Dialog and onCreateView runs the
 * subclass's initView. showDialogFragment sets DialogFragment's private shown flags by reflection
 * and then adds the fragment through a transaction that tolerates state loss.
 */
package com.jy.base.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

public abstract class BaseDialogFragment extends DialogFragment {

    private static final String LOG_TAG = "BaseDialogFragment";

    private static final Class dialogFragmentClass = DialogFragment.class;

    @LayoutRes
    public abstract int getLayoutId();

    @StyleRes
    public abstract int getThemeResId();

    public abstract int getDialogHeight();

    public abstract void initView();

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateDialog: ");
        Dialog dialog = new Dialog(getActivity(), getThemeResId());
        // The no-title feature must be requested before setContentView; requesting it after
        // content is added makes the window throw.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getLayoutId());
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Anchors the window to the bottom edge and stretches it to full width; the height is
            // left to the theme and layout.
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView: ");
        // initView runs before super returns its view; the dialog's visible content is the layout
        // set in onCreateDialog.
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void showDialogFragment(FragmentManager fm, String tag) {
        try {
            // If a field lookup fails, the remaining flag settings are skipped and the error is
            // only printed; the fragment is still added below.
            Field dismissedField = dialogFragmentClass.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, false);
            Field shownByMeField = dialogFragmentClass.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(this, tag);
        // Unlike commit, this does not throw when the activity's state has already been saved.
        transaction.commitAllowingStateLoss();
    }
}
