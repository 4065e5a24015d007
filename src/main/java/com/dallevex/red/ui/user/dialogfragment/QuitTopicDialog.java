/*
 * Shows a bottom-anchored dialog with quit and cancel buttons that report true or false to a
 * Consumer<Boolean> and then close. The window is styled in onCreateView and sized in
 * onActivityCreated before the buttons are wired. The callback is cleared on every dismiss, so
 * setCallback must be called again before each showing.
 */
package com.dallevex.red.ui.user.dialogfragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.dallevex.red.R;
import com.jy.base.util.Logger;
import com.jy.base.util.ScreenUtil;

import io.reactivex.functions.Consumer;

public class QuitTopicDialog extends DialogFragment {

    View rootView;
    Button quitButton;
    Button cancelButton;

    //执行的回调;
    Consumer<Boolean> callback;

    /**
     * Attaches an empty arguments bundle; no values are passed in.
     */
    public static QuitTopicDialog newInstance (){
        Bundle args = new Bundle();
        QuitTopicDialog dialog = new QuitTopicDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public QuitTopicDialog() {
        Logger.Companion.info("QuitTopicDialog : " + this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The window changes run only when a dialog exists, and requestFeature runs here before
        // any content view is set.
        if (null != getDialog() && null != getDialog().getWindow()) {
            getDialog().getWindow().setWindowAnimations(
                    R.style.DialogAnimation);
            // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
            // background shows.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        rootView = inflater.inflate(R.layout.pop_window_quit_topic, null);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // 95 percent of screen width; for example, 1080 px gives 1026.
        layoutParams.width = (int) (ScreenUtil.getScreenWidth() * 0.95);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // verticalMargin is a fraction of screen height. For example, 13 dp at 3x is 39 px, and 39
        // / 1920 is about 0.02, which with bottom gravity lifts the dialog off the bottom edge.
        layoutParams.verticalMargin = ScreenUtil.dp2px(13.0F) * 1.0f / ScreenUtil.getScreenHeight();
        getDialog().getWindow().setAttributes(layoutParams);
        initButtons();
    }

    private void initButtons(){
        quitButton =rootView.findViewById(R.id.btn_quit);
        quitButton.setOnClickListener(view -> {
            try {
                //点击退出
                callback.accept(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();
        });
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(view -> {
            try {
                //点击取消
                callback.accept(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dropped so the dialog holds no reference to the caller after closing.
        callback = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setCallback(Consumer<Boolean> callback) {
        this.callback = callback;
    }
}
