/*
 * Builds and shows AlertDialogs for the app: confirmations, item and single-choice lists, the
 * upgrade prompt, the privacy consent screen and a permission-settings prompt. Results go back
 * through the nested listener interfaces or plain DialogInterface listeners. Several methods store
 * their context in sWeakContext and their dialog in sAlertDialog, and each such call overwrites
 * that shared static state. clear() cancels whatever dialog is stored there and disposes the
 * Scheduler singleton. Dialogs not stored there, such as the upgrade, privacy, storage and confirm
 * dialogs, are not canceled by clear().
 */
package com.dallevex.red.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.local.SharedPrefUtil;
import com.dallevex.red.data.model.AppConfiguration;
import com.dallevex.red.ui.webview.WebViewActivity;
import com.jaychang.st.SimpleText;

import com.yanzhenjie.permission.setting.PermissionSetting;

import java.lang.ref.WeakReference;

/**
 * dialog utils
 */
public class DialogUtils {

    /**
     * Context of the most recent dialog built by the methods that set it; the weak reference does
     * not keep that context from being garbage collected. Each such method reads it back with
     * get() right after storing it, while the caller still holds the context, so that read is not
     * null.
     */
    public static WeakReference<Context> sWeakContext;
    /**
     * Dialog last built by showSimpleDialog, showSingleChoiceDialog, showCommentClickDialog or
     * showItemsDialog; a newer one replaces it without canceling the older one.
     */
    public static AlertDialog sAlertDialog;

    /**
     * dialog change env
     */
    public static void showEnvDialog(Context context) {
        // Confirming switches the environment through PackageUtils and then ends the process
        // shortly after. Outside taps do not close the dialog; the back key and the buttons do.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("切换环境");
        builder.setPositiveButton(context.getString(R.string.common_confirm), (dialog, which) -> {
            dialog.dismiss();
            PackageUtils.changeEnv();
            // The kill runs through Scheduler.delay instead of inline, so the toast below is still
            // posted before the process ends; the unit of the 1 is set by Scheduler.
            Scheduler.getInstance().delay(1, l -> PackageUtils.killApp());
            ToastUtils.showToast("切换成功，请重启App");
        });
        builder.setNegativeButton(context.getString(R.string.common_cancel), null);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Cancels the stored dialog and nulls the field, so a second call skips that step. It clears
     * the weak reference only when it still points at a context, then disposes the Scheduler
     * singleton, which showEnvDialog also uses for its delayed kill.
     */
    public static void clear() {
        if (sAlertDialog != null) {
            sAlertDialog.cancel();
            sAlertDialog = null;
        }
        if (sWeakContext != null && sWeakContext.get() != null) {
            sWeakContext.clear();
        }
        Scheduler.getInstance().dispose();
    }

    /**
     * simple dialog with negative and positive buttons
     *
     * @param context context
     * @param msgId   resource id
     * @param l       click listener
     */
    public static void showSimpleDialog(Context context, int msgId, OnConfirmListener l) {
        // Resolves msgId with the given context, so context must be non-null even though the
        // dialog itself is built through the weak reference; no title is shown.
        showSimpleDialog(context, null, context.getString(msgId), R.string.common_cancel,
                R.string.common_confirm, l);
    }

    /**
     * simple dialog with negative and positive buttons
     *
     * @param context context
     * @param msg     msg string
     * @param onConfirmListener l
     */
    public static void showSimpleDialog(Context context, String msg, OnConfirmListener onConfirmListener) {
        showSimpleDialog(context, null, msg, R.string.common_cancel, R.string.common_confirm,
                onConfirmListener);
    }

    /**
     * simple dialog with negative and positive buttons
     *
     * @param context context
     * @param title   title string
     * @param msg     msg string
     * @param onConfirmListener l
     */
    public static void showSimpleDialog(Context context, String title, String msg,
                                        OnConfirmListener onConfirmListener) {
        showSimpleDialog(context, title, msg, R.string.common_cancel, R.string.common_confirm,
                onConfirmListener);
    }

    /**
     * simple dialog with negative and positive buttons
     *
     * @param context context
     * @param title   title string
     * @param msg     msg string
     * @param negative  negative text resources id
     * @param positive  positive text resources id
     * @param onConfirmListener l
     */
    public static void showSimpleDialog(Context context, String title, String msg,
                                        int negative, int positive, OnConfirmListener onConfirmListener) {
        // Every OnConfirmListener overload ends here, and a null title shows no title bar.
        sWeakContext = new WeakReference<>(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(sWeakContext.get());
        builder.setTitle(title);
        builder.setMessage(msg);
        // The listener runs before dismiss. The negative button has no listener; AlertDialog
        // buttons close the dialog after a tap, so cancel just closes it.
        builder.setPositiveButton(positive, (dialog, which) -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }

            dialog.dismiss();
        });
        builder.setNegativeButton(negative, null);

        // Stored so clear() can cancel it; a back press or an outside tap also closes it without
        // calling the listener.
        sAlertDialog = builder.create();
        sAlertDialog.show();
    }

    /**
     * dialog single choice
     *
     * @param context     activity or fragment context
     * @param onSingleChoiceListener on single choice listener
     * @param onConfirmListener      click confirm listener
     */
    public static AlertDialog showSingleChoiceDialog(Context context,
                                                     OnSingleChoiceListener onSingleChoiceListener,
                                                     OnConfirmListener onConfirmListener) {
        // Lists R.array.array_genders under the gender title with no item checked at first. Taps
        // report the item index through onChoice, but confirm reports nothing, so the caller must
        // keep the last index itself. Confirming with no tap still calls onConfirm.
        sWeakContext = new WeakReference<>(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(sWeakContext.get());
        builder.setTitle(R.string.profile_choose_gender);
        // -1 means no item starts checked; which is the tapped position, e.g. 0 for the first
        // array entry.
        builder.setSingleChoiceItems(R.array.array_genders, -1, (dialog, which) -> {
            if (onSingleChoiceListener != null) {
                onSingleChoiceListener.onChoice(which);
            }
        });
        builder.setPositiveButton(R.string.common_confirm, (dialog, which) -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }

            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.common_cancel, null);

        sAlertDialog = builder.create();
        sAlertDialog.show();
        // The window changes come after show(), once the window has been laid out, so the width
        // applies to the shown dialog; e.g. a 1080 px wide screen gives 864 px.
        Window window = sAlertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (UiUtil.getScreenWidth(sWeakContext.get()) * 0.8);
        window.setAttributes(lp);
        // Replaces the default window background with the rounded white shape.
        window.setBackgroundDrawableResource(R.drawable.shape_corner_white);
        return sAlertDialog;
    }

    /**
     * show storage set dialog
     *
     * @param context activity or fragment context
     * @param msg hint message
     */
    public static void showStorageSetDialog(Context context, String msg) {
        // Not cancelable, so only the two buttons close it: the negative one just dismisses, and
        // the positive one opens the permission settings screen. It is not stored in sAlertDialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.permission_denied, null);
        builder.setPositiveButton(R.string.permission_to_set, (dialog, which) -> {
            dialog.dismiss();
            RedApplication redApplication = RedApplication.getRedApplication();
            // The settings screen is started from the application object, not from the dialog's
            // context.
            new PermissionSetting(redApplication).start(redApplication);
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * show max image count
     */
    public static void showMaxImageCountDialog(Context context) {
        // Single acknowledgement button with no listener; the dialog is not tracked, so clear()
        // does not close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("最多选择9张图片");
        builder.setPositiveButton(R.string.tips_i_know, null);
        builder.create().show();
    }

    /**
     * configuration must be non-null, since its fields are read without a check; only a null
     * activity returns early. The text views in view_upgrade_alert hold templates that are
     * restyled or formatted with values from configuration.
     */
    public static void showUpgradeDialog(Activity activity, AppConfiguration configuration) {
        if (activity == null) {
            return;
        }

        // Also sets the shared weak context, which the later width and string lookups read back;
        // the dialog itself is not stored in sAlertDialog.
        sWeakContext = new WeakReference<>(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(sWeakContext.get());

        View view = LayoutInflater.from(sWeakContext.get()).inflate(R.layout.view_upgrade_alert, null);
        builder.setView(view);

        // For a forced upgrade the close icon is hidden and the dialog is not cancelable, so only
        // the agree button closes the dialog.
        if (configuration.isForceUpgrade) {
            view.findViewById(R.id.view_upgrade_close).setVisibility(View.GONE);
            builder.setCancelable(false);
        }

        // content view
        TextView title = view.findViewById(R.id.view_upgrade_title);
        TextView tip = view.findViewById(R.id.view_upgrade_tip);
        TextView version = view.findViewById(R.id.view_upgrade_version);
        TextView content = view.findViewById(R.id.view_upgrade_content);
        // show() creates and displays the dialog in one call. The views were looked up before it
        // because the layout is already inflated, and listeners added afterwards still take
        // effect.
        final AlertDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own background show. The width is then
        // set to 80 percent of the screen, e.g. 720 px on a 900 px screen.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (UiUtil.getScreenWidth(sWeakContext.get()) * 0.8);
        window.setAttributes(lp);

        // close button
        ImageView close = view.findViewById(R.id.view_upgrade_close);
        Button ok = view.findViewById(R.id.view_upgrade_agree);

        // set title
        title.setText(SimpleText.of((CharSequence) title.getText().toString())
                .selectFirst(sWeakContext.get().getString(R.string.upgrade_title)).setBold());

        // set version
        String versionFormat = version.getText().toString();
        String versionName = configuration.getVersion();
        if (versionName != null) {
            // The layout's version text serves as the format pattern; e.g. a pattern 'Version %s'
            // with '2.3.1' gives 'Version 2.3.1'. A null version leaves the pattern text shown
            // unchanged.
            versionFormat = String.format(versionFormat, versionName);
            version.setText(versionFormat);
        }

        // set tip
        tip.setText(SimpleText.of((CharSequence) tip.getText().toString())
                .selectFirst(sWeakContext.get().getString(R.string.upgrade_tip)).setBold());

        // set content
        String desc = configuration.getDesc();
        // A null description leaves the view empty, since TextView treats null text as empty.
        content.setText(desc);

        // close click listener
        close.setOnClickListener(v -> dialog.dismiss());

        // confirm button listener
        ok.setOnClickListener(v -> {
            // Dismisses before starting the download; in the forced case this button is the only
            // way out of the dialog.
            dialog.dismiss();
            // Hands the upgrade URL and the expected MD5 to ApkDownloader, with null as its third
            // argument.
            ApkDownloader.getInstance().download(configuration.upgradeUrl, configuration.apkMD5, null);
        });
    }

    /**
     * show privacy tips
     */
    public static void showPrivacyDialog(Context context) {
        // Shows only while the tips_privacy flag in OTHER_PREF_NAME is false; accepting writes it
        // true, so later calls do nothing.
        if (!SharedPrefUtil.getBoolean("OTHER_PREF_NAME", "tips_privacy")) {
            sWeakContext = new WeakReference<>(context);
            AlertDialog.Builder builder = new AlertDialog.Builder(sWeakContext.get());
            View view = LayoutInflater.from(sWeakContext.get()).inflate(R.layout.view_privacy_dialog, null);
            builder.setView(view);
            TextView title = view.findViewById(R.id.dialog_text_title);
            TextView first = view.findViewById(R.id.dialog_text_first);
            TextView second = view.findViewById(R.id.dialog_text_second);
            final AlertDialog dialog = builder.show();
            // Set on the shown dialog, this stops back presses and outside taps from closing it,
            // so only cancel or sure can close it.
            dialog.setCancelable(false);
            Button cancel = view.findViewById(R.id.alert_dialog_cancel);
            Button sure = view.findViewById(R.id.alert_dialog_sure);
            // 隐私条款
            title.setText(SimpleText.of((CharSequence) title.getText().toString())
                    .selectFirst(sWeakContext.get().getString(R.string.dialog_proAddPol))
                    .setBold());
            // Both body paragraphs get the clickable agreement and policy links from
            // simpleTextDeal.
            simpleTextDeal(first);
            simpleTextDeal(second);
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                // Declining closes the dialog and ends the process; the flag stays false, so the
                // dialog shows again on the next call.
                PackageUtils.killApp();
            });
            sure.setOnClickListener(v -> {
                // The flag is written before dismissing.
                SharedPrefUtil.putBoolean("OTHER_PREF_NAME", "tips_privacy", true);
                dialog.dismiss();
            });
        }
    }

    /**
     * The negative button only closes the dialog. The positive one, which cancels account closing,
     * goes to the caller's listener, and outside taps are ignored.
     */
    public static void showCloseAccountDialog(Context context, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.tips_close_account_dialog));
        builder.setNegativeButton(context.getString(R.string.tips_i_know), null);
        builder.setPositiveButton(context.getString(R.string.tips_cancel_close_account), onClickListener);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Restyles the text the TextView already holds. The first occurrence of each link phrase is
     * made bold, colored and clickable, and a tap opens WebViewActivity with that page's title and
     * URL resources. Each selectFirst moves the selection, so the styles after it apply only to
     * the new phrase. Clicks start the activity from the TextView's own context.
     */
    public static void simpleTextDeal(final TextView textView) {
        Context context = textView.getContext();
        textView.setText(SimpleText.of((CharSequence) textView.getText().toString())
                .selectFirst(context.getString(R.string.login_user_agreement_simple)).setBold()
                .setForegroundColor(R.color.color_baby_blue)
                .applyClickListener(textView, (com.jaychang.st.OnTextClickListener) (text, range, data) ->
                        WebViewActivity.startActivity(context, context.getString(R.string.licences_service_policy),
                                context.getString(R.string.url_service_policy)))
                .selectFirst(context.getString(R.string.login_user_privacy_policy)).setBold()
                .setForegroundColor(R.color.color_baby_blue)
                .applyClickListener(textView, (com.jaychang.st.OnTextClickListener) (text, range, data) ->
                        WebViewActivity.startActivity(context, context.getString(R.string.licences_privacy_policy),
                                context.getString(R.string.url_privacy_policy))));
    }

    /**
     * on single choice listener
     */
    public interface OnSingleChoiceListener {

        /**
         * on single choice
         *
         * @param index index selected
         */
        void onChoice(int index);
    }

    /**
     * A dialog with a message, a positive and a negative button, each reported to the listener.
     */
    public static void showSimpleDialog(Context context, int msgId, int positive, int negative,
                                        OnDialogClickListener listener) {
        // Note the argument order: positive comes before negative here, the reverse of the
        // OnConfirmListener overload. No title is shown; each button reports to the listener, and
        // the dialog closes after the tap.
        sWeakContext = new WeakReference<>(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(sWeakContext.get());
        builder.setMessage(msgId);
        builder.setPositiveButton(positive, (dialog, which) -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        builder.setNegativeButton(negative, (dialog, which) -> {
            if (listener != null) {
                listener.onCanceled();
            }
        });
        sAlertDialog = builder.create();
        sAlertDialog.show();
    }

    /**
     * confirm and cancel listener
     */
    public interface OnDialogClickListener {

        /**
         * Called when the positive button is tapped.
         */
        void onConfirm();

        /**
         * Called only for the negative button; a back press closes the dialog without calling
         * either method.
         */
        void onCanceled();
    }

    /**
     * on confirm listener
     */
    public interface OnConfirmListener {

        /**
         * on confirm listener
         */
        void onConfirm();
    }

    /**
     * show comment action dialog, with delete or report items
     *
     * @param context context
     * @param listener item click listener
     */
    public static AlertDialog showCommentClickDialog(Context context, boolean isDelete,
                                                     DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener) {
        // isDelete picks which item array is listed. listener gets the tapped index within that
        // array, and cancelListener gets the cancel button; the dialog is stored in sAlertDialog
        // and returned.
        sWeakContext = new WeakReference<>(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(sWeakContext.get());
        if (isDelete) {
            builder.setItems(R.array.array_replay_del_type, listener);
        } else {
            builder.setItems(R.array.array_replay_report_type, listener);
        }
        builder.setNegativeButton(R.string.common_cancel, cancelListener);

        sAlertDialog = builder.create();
        sAlertDialog.show();
        return sAlertDialog;
    }

    /**
     * One positive button only; outside taps are ignored, but a back press still closes the dialog
     * without calling listener.
     */
    public static void showConfirmDialog(Context context, String msg, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setPositiveButton(context.getString(R.string.common_confirm), listener);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * A list of the array's items with a cancel button; the listener gets the tapped index.
     */
    public static AlertDialog showItemsDialog(Context context, int itemsId, DialogInterface.OnClickListener listener) {
        // Passes 0 as the title id, which the overload below treats as no title.
        return showItemsDialog(context, 0, itemsId, listener);
    }

    /**
     * The same list under a title; a title id of 0 shows none.
     */
    public static AlertDialog showItemsDialog(Context context, int titleId, int itemsId,
                                              DialogInterface.OnClickListener listener) {
        sWeakContext = new WeakReference<>(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(sWeakContext.get());
        // Resource ids are never 0, so 0 serves as the no-title marker.
        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        builder.setItems(itemsId, listener);
        // The cancel button only closes the dialog. An item tap reaches listener with its index in
        // the array, and the list then closes.
        builder.setNegativeButton(R.string.common_cancel, null);
        sAlertDialog = builder.create();
        sAlertDialog.show();
        return sAlertDialog;
    }
}
