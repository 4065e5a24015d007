/*
 * Shows the app upgrade prompt as a DialogFragment and drives the download or install that follows
 * from it. showInstance is the entry point: it checks the host activity and moves to the UI
 * thread. It then either takes a silent Wi-Fi download path with no dialog, or reuses or adds the
 * fragment under TAG. onCreate reads the upgrade info from the arguments, and onCreateView builds
 * a NewUpgradeView through init, which sets its size, patch notes, force flag and styling before
 * wiring the buttons. Button clicks and download callbacks update that view, and dismiss, cancel
 * and destroy events are reported to the upgrade strategy held by HYUpgrade when one is set.
 */
package com.dallevex.mtp.upgrade.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.multithreaddownload.DownloadException;
import com.dallevex.mtp.upgrade.HYDownLoader;
import com.dallevex.mtp.upgrade.HYUpgrade;
import com.dallevex.red.R;
import com.dallevex.mtp.upgrade.activity.MTPUpgradeActivity;
import com.dallevex.mtp.upgrade.config.AppUpgradeInfo;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.data.UpgradeState;
import com.dallevex.mtp.upgrade.downloader.DownloadServiceListener;
import com.dallevex.mtp.upgrade.downloader.DownloadServiceWrapperListener;
import com.dallevex.mtp.upgrade.entity.AppDownloadInfo;
import com.dallevex.mtp.upgrade.util.DownloadUtils;
import com.dallevex.mtp.upgrade.util.SystemUiUtils;
import com.dallevex.mtp.push.ark.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.Reflect;

public class NewUpgradeDialog extends DialogFragment {

    /**
     * Argument key under which the whole AppUpgradeInfo parcelable is stored, not only its
     * response.
     */
    public static final String KEY_RSP = "rsp";

    public static final String TAG = "UpgradeDialog";
    public NewUpgradeView mUpgradeView = null;
    public AppUpgradeInfo mAppUpgradeInfo;
    /**
     * Stays false until initUpdatePatchNote reads the update type from mRsp; a forced update hides
     * the close button, blocks cancel by touching outside and consumes back presses.
     */
    public boolean mIsForce = false;
    public GetAppUpdateInfoRsp mRsp;
    public AppDownloadInfo mAppDownloadInfo;

    public OnUpgradeStateListener mOnUpgradeStateListener;

    public NewUpgradeDialog() {
    }

    /**
     * Fits the view into the screen below the status bar: for a real height of 2400 px and a
     * status bar of 80 px the view gets 2320 px of height. A -1 from either screen size means it
     * is unknown and nothing changes; a -1 status bar height is simply not subtracted.
     */
    private void adjustUpdateViewSize() {
        if (null == mUpgradeView) {
            return;
        }

        int screenRealWidth = SystemUiUtils.getScreenRealWidth(getActivity());
        int screenRealHeight = SystemUiUtils.getScreenRealHeight(getActivity());

        if (-1 != screenRealWidth && -1 != screenRealHeight) {
            int screenHeight = screenRealHeight;
            int statusBarHeight = SystemUiUtils.getStatusBarHeight();
            if (-1 != statusBarHeight) {
                screenHeight -= statusBarHeight;
            }

            mUpgradeView.adjustSize(screenRealWidth, screenHeight);
        }
    }

    /**
     * Runs the manager's queued transactions at once so the dialog is attached before the caller
     * goes on, and logs instead of throwing on failure. On API 26 and up, reordering is turned off
     * for the given transaction before running.
     */
    public static void executePendingTransactionsSafely(
            String tag, FragmentManager fragmentManager, final FragmentTransaction transaction) {
        if (fragmentManager == null) {
            MTPApi.LOGGER.error(tag, "executePendingTransactionsSafely fragmentManager == null");
            return;
        }
        try {
            if (transaction != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                transaction.setReorderingAllowed(false);
            }
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            MTPApi.LOGGER.error(tag, e);

            // After a failure, clears the manager's internal executing flag by reflection so it is
            // not left marked as busy for later transactions.
            try {
                Reflect.on(fragmentManager).set("mExecutingActions", false);
            } catch (Exception ignored) {
                MTPApi.LOGGER.error(tag, "set field value fail", ignored);
            }

            MTPApi.LOGGER.error(tag, "executePendingTransactionsSafely", e);
        }
    }

    /**
     * Builds the view and wires its buttons. The order matters: initUpdatePatchNote sets mIsForce,
     * which the back-key handler and the click handler below depend on, and the finished state is
     * applied before the strategy's styling.
     */
    private void init(Context context) {
        if (getDialog() != null && getDialog().getWindow() != null
                && getDialog().getWindow() != null
                && getDialog().getWindow().getDecorView() != null) {
            getDialog().getWindow()
                    .getDecorView()
                    .setBackgroundColor(Color.TRANSPARENT);
        }
        mUpgradeView = new NewUpgradeView(context);

        adjustUpdateViewSize();

        initUpdatePatchNote();

        // Computed once when the view is built; the click handlers below keep using this value for
        // the dialog's lifetime.
        final boolean isFinishedDownloadFile = DownloadUtils.isFinishedDownloadFile(context, mAppDownloadInfo);

        if (isFinishedDownloadFile) {
            mUpgradeView.onFinish();
        }

        setUpgradeView();
        // For a forced update, back presses are consumed on key up and reported to the strategy as
        // a forced leave; key down and other keys pass through.
        if (mIsForce) {
            if (getDialog() != null) {
                getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                            if (HYUpgrade.getInstance().getUpgradeStrategy() != null) {
                                HYUpgrade.getInstance().getUpgradeStrategy()
                                        .onForceLeave(NewUpgradeDialog.this);
                            }
                            return true;
                        }
                        return false;
                    }
                });
            }

        }
        // Update button: for a non-forced update the work is handed to the download service and
        // the dialog closes. A forced update, or an already finished file, reaches the upgradeApp
        // call at the end, whose progress is drawn on this dialog.
        mUpgradeView.setUpdateNowListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HYUpgrade.getInstance().getUpgradeStrategy() != null) {
                    HYUpgrade.getInstance().getUpgradeStrategy().onUpdateClick();
                }

                if (mAppDownloadInfo == null) {
                    MTPApi.LOGGER.error(TAG, "mAppDownloadInfo = null");

                    return;
                }

                // Listener the downloader keeps for this URL, used for the background download
                // that goes on once the dialog closes.
                DownloadServiceListener downloadServiceListener =
                        HYDownLoader.getInstance()
                                .getDownloaderCallback(mAppDownloadInfo.getUrl());

                // Non-forced path: starts the download if needed, shows a toast, then dismisses;
                // the download goes on after the dialog closes. An already downloaded file is
                // dismissed and then installed below.
                if (!mIsForce) {
                    if (!isFinishedDownloadFile) {
                        if (NetworkUtils.isNetworkAvailable()) {
                            Toast.makeText(MTPApi.CONTEXT.getApplicationContext(),
                                    getResources().getString(R.string.upgrade_start_download),
                                    Toast.LENGTH_SHORT).show();
                            if (!HYDownLoader.getInstance()
                                    .getMultiThreadDownloader()
                                    .isTaskRunning(mAppDownloadInfo.getUrl())) {
                                HYUpgrade.getInstance().upgradeApp(mAppUpgradeInfo, downloadServiceListener);
                            }
                        } else {
                            Toast.makeText(MTPApi.CONTEXT.getApplicationContext(),
                                    getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Closes the dialog in both cases; only an already downloaded file continues
                    // to the install call below.
                    dismissAllowingStateLoss();
                    if (!isFinishedDownloadFile) {
                        return;
                    }
                }

                // start the upgrade with its state shown on this view unless a download is already running
                if (!HYDownLoader.getInstance()
                        .getMultiThreadDownloader()
                        .isTaskRunning(mAppDownloadInfo.getUrl())) {
                    // Each override forwards the event to the base listener and then mirrors it on
                    // mUpgradeView, which is null-checked because callbacks can arrive after the
                    // view is gone. Percent is truncated, so 57.9 shows as 57.
                    HYUpgrade.getInstance().upgradeApp(mAppUpgradeInfo, new DownloadServiceWrapperListener(null) {
                        @Override
                        public void onStarted() {
                            super.onStarted();
                            if (null != mUpgradeView) {
                                mUpgradeView.onStart();
                            }
                        }

                        @Override
                        public void onProgress(final long downloadedLength, final long totalLength, float percent) {
                            super.onProgress(downloadedLength, totalLength, percent);
                            if (null != mUpgradeView) {
                                mUpgradeView.onProgress((int) percent);
                            }
                        }

                        @Override
                        public void onFailed(DownloadException e) {
                            super.onFailed(e);
                            if (null != mUpgradeView) {
                                mUpgradeView.onFail();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            if (null != mUpgradeView) {
                                mUpgradeView.onFinish();
                            }
                        }

                        @Override
                        public void onConnected(long total, boolean isSupportRange) {
                            super.onConnected(total, isSupportRange);
                        }

                        // Unlike the other callbacks, a pause does not call the base class.
                        @Override
                        public void onDownloadPaused() {
                            if (null != mUpgradeView) {
                                mUpgradeView.onPause();
                            }
                        }
                    });
                }
            }
        });
        // Close button: dismisses first, then reports the close; dismissAllowingStateLoss also
        // reports onDismiss, so the strategy receives both calls.
        mUpgradeView.setUpdateCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (HYUpgrade.getInstance().getUpgradeStrategy() != null) {
                    HYUpgrade.getInstance().getUpgradeStrategy().onCloseClick();
                }
            }
        });
    }

    /**
     * Fills the version label and notes from mRsp and applies the force flag. Nothing changes when
     * the description is empty or the view is missing; mIsForce then keeps its previous value and
     * the close button keeps its layout visibility.
     */
    private void initUpdatePatchNote() {
        if (mRsp != null) {
            String desc = mRsp.getSDesc();
            String newVersion = String.format("%s %s",
                    MTPApi.CONTEXT.getApplicationContext().getString(R.string.update_version_name), mRsp.getSNewVersion());
            if (!FP.empty(desc)
                    && !FP.empty(newVersion) && mUpgradeView != null) {
                mUpgradeView.setUpdateVersion(newVersion);
                mUpgradeView.setUpdatePatchNote(desc);
                mIsForce = mRsp.iUpdateType == AppUpgradeInfo.UPDATE_TYPE_FORCE;
                getDialog().setCanceledOnTouchOutside(!mIsForce);
                if (mIsForce) {
                    mUpgradeView.setUpdateCancelButtonVisibility(View.GONE);
                } else {
                    mUpgradeView.setUpdateCancelButtonVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Applies the strategy's dialog styling. Each property is applied only when the config
     * provides it, so unset ones keep the layout defaults.
     */
    private void setUpgradeView() {
        if (HYUpgrade.getInstance().getUpgradeStrategy() != null) {
            UpgradeDialogConfig config = HYUpgrade.getInstance().getUpgradeStrategy().getDialogConfig();
            if (config == null) {
                return;
            }
            // -112233007 marks a config value that was not set
            if (config.getBanner() != -112233007) {
                mUpgradeView.setBanner(config.getBanner());
            }

            if (config.getProcessDrawableBg() != null) {
                mUpgradeView.setUpgradeProcessBg(config.getProcessDrawableBg());
            }

            if (config.getUpgradeBtnBg() != null) {
                mUpgradeView.setUpdateBtnBg(config.getUpgradeBtnBg());
            }

            if (config.getContentBgColor() != -112233007) {
                mUpgradeView.setContentBgColor(config.getContentBgColor());
            }

            if (config.getContextTextColor() != -112233007) {
                mUpgradeView.setContentTextColor(config.getContextTextColor());
            }

            if (config.getVersionTextColor() != -112233007) {
                mUpgradeView.setVersionTextColor(config.getVersionTextColor());
            }

            if (config.getCloseBtnBg() != null) {
                mUpgradeView.setCloseBtnDrawable(config.getCloseBtnBg());
            }

            if (config.getUpgrageBtnTextColor() != -112233007) {
                mUpgradeView.setUpgradeBtnTextColor(config.getUpgrageBtnTextColor());
            }

        }
    }


    /**
     * Entry point for showing the prompt from any thread. A call off the main thread reposts
     * itself with runOnUiThread and returns, so the activity checks run again there.
     */
    public static void showInstance(final Activity activity, final AppUpgradeInfo upgradeInfo) {
        if (activity == null) {
            MTPApi.LOGGER.error(TAG, "show upgrade dialog but activity null");
            return;
        }

        if (activity.isFinishing()) {
            MTPApi.LOGGER.error(TAG, "show upgrade dialog but activity is finishing");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                MTPApi.LOGGER.error(TAG, "show upgrade dialog but activity is isDestroyed");
                return;
            }
        }

        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showInstance(activity, upgradeInfo);
                }
            });
            return;
        }

        MTPApi.LOGGER.info(TAG, "showInstance, called by " + activity.getClass().getSimpleName());

        if (upgradeInfo == null) {
            MTPApi.LOGGER.error(TAG, "show upgrade dialog but upgradeInfo info null");
            return;
        }


        AppDownloadInfo downloadInfo = DownloadUtils.transfomerRspToInfo(upgradeInfo);
        if (downloadInfo == null) {
            MTPApi.LOGGER.error(TAG, "show upgrade dialog but downloadInfo info null");
            return;
        }

        // Silent path: a download that is not finished, together with a response that allows
        // silent download, skips the dialog entirely.
        boolean isFinishedDownloadFile = DownloadUtils.isFinishedDownloadFile(MTPApi.CONTEXT.getApplication(), downloadInfo);
        if (!isFinishedDownloadFile && upgradeInfo.getResponseInfo().iIsSilenceDown == AppUpgradeInfo.ALLOW_SILENCE_DOWN) {

            if (!NetworkUtils.isWifiActive()) {
                // 非wifi 网络环境下不进行静默下载
                MTPApi.LOGGER.info(TAG, "silence download, but wifi is not available");
                return;
            }

            // 静默下载，不弹出通知
            upgradeInfo.setAutoInstall(false);
            upgradeInfo.setNotiveficationShow(false);

            // When the silent download completes, MTPUpgradeActivity is started in a new task with
            // the upgrade info under KEY_MTP_ACT_APPUPGRADEINFO.
            HYUpgrade.getInstance().upgradeApp(upgradeInfo, new DownloadServiceListener() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    Intent intent = new Intent(MTPApi.CONTEXT.getApplication(), MTPUpgradeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("KEY_MTP_ACT_APPUPGRADEINFO", upgradeInfo);
                    MTPApi.CONTEXT.getApplication().startActivity(intent);
                }
            });
            return;
        }


        MTPApi.LOGGER.info(TAG, "show NewUpgradeDialog Success");

        FragmentManager fm = activity.getFragmentManager();
        if (fm == null) {
            MTPApi.LOGGER.error(TAG, "show upgrade dialog but getFragmentManager info null");
            return;
        }
        // A dialog already shown under TAG is refreshed in place with the new info instead of
        // stacking a second one. Styling and the cached finished state are not rebuilt on this
        // path.
        NewUpgradeDialog dialogFragment = (NewUpgradeDialog) fm.findFragmentByTag(TAG);
        if (dialogFragment != null) {
            dialogFragment.mAppUpgradeInfo = upgradeInfo;
            dialogFragment.mRsp = upgradeInfo.getResponseInfo();
            dialogFragment.mAppDownloadInfo = downloadInfo;
            if (dialogFragment.getArguments() != null) {
                dialogFragment.getArguments().putParcelable(KEY_RSP, upgradeInfo);
            }
            dialogFragment.adjustUpdateViewSize();
            dialogFragment.initUpdatePatchNote();
            return;
        }

        FragmentTransaction ft = fm.beginTransaction();

        DialogFragment df = new NewUpgradeDialog();

        Bundle bd = new Bundle();
        bd.putParcelable(KEY_RSP, upgradeInfo);
        df.setArguments(bd);

        // Shows the fragment through the transaction and runs it at once; any exception is logged
        // and the prompt is then simply not shown.
        try {
            df.show(ft, TAG);
            executePendingTransactionsSafely(TAG, fm, ft);
            MTPApi.LOGGER.info(TAG, "show NewUpgradeDialog Success");
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, e);
        }

    }

    /**
     * Both dismiss paths allow state loss, so a dismiss after the host has saved its state does
     * not throw. Each reports onDismiss to the strategy once, since this one calls the superclass
     * method directly.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        if (HYUpgrade.getInstance().getUpgradeStrategy() != null) {
            HYUpgrade.getInstance().getUpgradeStrategy().onDismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        if (HYUpgrade.getInstance().getUpgradeStrategy() != null) {
            HYUpgrade.getInstance().getUpgradeStrategy().onDismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (HYUpgrade.getInstance().getUpgradeStrategy() != null) {
            HYUpgrade.getInstance().getUpgradeStrategy().onCancel();
        }
    }

    /**
     * Reads the upgrade info from the arguments, falling back to the saved state bundle, and
     * derives mRsp and mAppDownloadInfo from it. Without a response the fragment dismisses itself
     * right away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
        Bundle bd = getArguments();
        if (bd == null) {
            bd = savedInstanceState;
        }
        if (bd != null) {
            mAppUpgradeInfo = bd.getParcelable(KEY_RSP);
            if (null != mAppUpgradeInfo) {
                mRsp = mAppUpgradeInfo.getResponseInfo();

                mAppDownloadInfo = DownloadUtils.transfomerRspToInfo(mAppUpgradeInfo);
            }
        }

        if (mRsp == null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Builds a new NewUpgradeView each time the framework asks for the content view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        init(getActivity());
        return mUpgradeView;
    }

    /**
     * Reports destruction to the strategy. For a response that allows silent download and a host
     * that is MTPUpgradeActivity, the host is also finished on the UI thread, and any error is
     * only printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (HYUpgrade.getInstance().getUpgradeStrategy() != null) {
            HYUpgrade.getInstance().getUpgradeStrategy().onDestroy();
        }

        if (mAppUpgradeInfo.getResponseInfo().iIsSilenceDown == AppUpgradeInfo.ALLOW_SILENCE_DOWN) {
            final Activity activity = getActivity();
            if (activity != null) {
                if (getActivity() instanceof MTPUpgradeActivity) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                activity.finish();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
    }

    public void setOnUpgradeStateListener(OnUpgradeStateListener listener) {
        this.mOnUpgradeStateListener = listener;
    }

    /**
     * Maps an external upgrade state onto the view: download progress only for a forced update,
     * finish or fail in every case. Other states, and a view not built yet, are ignored.
     */
    public void setUpgradeState(UpgradeState state) {
        if (null != mUpgradeView) {
            if (state.getState().equals(UpgradeState.Stat.DOWNLOADING) && mIsForce) {
                mUpgradeView.onProgress(state.getUpgradeProgress());
            } else if (state.getState().equals(UpgradeState.Stat.FINISH)) {
                mUpgradeView.onFinish();
            } else if (state.getState().equals(UpgradeState.Stat.FAIL)) {
                mUpgradeView.onFail();
            }
        }
    }

    public interface OnUpgradeStateListener {

        void onProgress(int progress);

        void onSuccessed();
    }

}
