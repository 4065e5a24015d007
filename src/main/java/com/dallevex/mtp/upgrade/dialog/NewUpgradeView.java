/*
 * Custom FrameLayout that holds the upgrade dialog's content: it inflates the layout, keeps
 * references to the banner, version text, notes, buttons and progress bar, and lets the dialog
 * restyle them. The onStart, onProgress, onPause, onFail and onFinish methods move the update
 * button and progress bar between download states. mUpgradeNowTextRes holds the button's idle
 * text; onFinish changes it, so a later onFail restores the install text rather than the initial
 * one.
 */
package com.dallevex.mtp.upgrade.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.dallevex.red.R;
import com.dallevex.mtp.upgrade.util.SystemUiUtils;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.Locale;

public class NewUpgradeView extends FrameLayout {
    /**
     * Text shown on the update button when no download is running.
     */
    public int mUpgradeNowTextRes = R.string.update_now;
    public TextView mTvVersionName;
    public ImageButton mUpgradeCancel;
    public TextView mUpgradeInfoPrompts;
    public Button mUpgradeNow;
    public ProgressBar mUpgradeProgress;
    public View mVUpgradeContentBg;
    public ImageView mUpgradeBanner;


    public NewUpgradeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    public NewUpgradeView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_upgrade_view, this);
        if (Locale.getDefault().getLanguage()!=null && Locale.getDefault().getLanguage().trim().equals("ar")){
            Log.e(NewUpgradeView.class.getName(), "init: ");
        }
        mUpgradeBanner = (ImageView) findViewById(R.id.iv_banner);
        mTvVersionName = (TextView) findViewById(R.id.tv_version_name);
        mUpgradeCancel = (ImageButton) findViewById(R.id.upgrade_cancel);
        mUpgradeInfoPrompts = (TextView) findViewById(R.id.upgrade_info_Prompts);
        mUpgradeNow = (Button) findViewById(R.id.upgrade_now);
        mUpgradeProgress = (ProgressBar) findViewById(R.id.upgrade_progress);
        mVUpgradeContentBg = findViewById(R.id.v_upgrade_content_bg);
        // In right-to-left layouts the version text is shifted left by mtp_dp50. The shift is
        // deferred with post, so it runs on the UI thread after init returns.
        if (SystemUiUtils.isRTL()) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mTvVersionName != null) {
                        mTvVersionName.setTranslationX(-getResources().getDimensionPixelSize(R.dimen.mtp_dp50));
                    }
                }
            });
        }
    }

    /**
     * Shrinks the fixed-size upgrade_layout to fit the window and never grows it. For a layout
     * width of 1200 px and a window width of 1080 px, the width becomes 1080 and the height stays
     * as it is. MATCH_PARENT and WRAP_CONTENT are negative values, so such sizes are never
     * changed.
     */
    public void adjustSize(int windowWidth, int windowHeight) {
        View updateLayout = findViewById(R.id.upgrade_layout);

        android.widget.FrameLayout.LayoutParams updateLayoutParams = (FrameLayout.LayoutParams) updateLayout.getLayoutParams();

        if (null == updateLayoutParams) {
            return;
        }

        boolean needChanged = false;

        if (windowWidth < updateLayoutParams.width) {
            updateLayoutParams.width = windowWidth;
            needChanged = true;
        }

        if (windowHeight < updateLayoutParams.height) {
            updateLayoutParams.height = windowHeight;
            needChanged = true;
        }

        if (needChanged) {
            updateLayout.setLayoutParams(updateLayoutParams);
        }
    }

    /**
     * Hides the progress bar and re-enables the button with its idle text so the user can try
     * again.
     */
    public void onFail() {
        mUpgradeProgress.setVisibility(GONE);
        mUpgradeNow.setEnabled(true);
        mUpgradeNow.setText(mUpgradeNowTextRes);
    }

    public void onFinish() {
        mUpgradeProgress.setVisibility(GONE);
        mUpgradeNow.setEnabled(true);
        mUpgradeNowTextRes = R.string.update_immediately;
        mUpgradeNow.setText(mUpgradeNowTextRes);
    }

    /**
     * The button stays disabled unless the network is Wi-Fi, compared case-insensitively, in which
     * case onFail re-enables it. Otherwise its text tells whether there is no network at all or
     * only no Wi-Fi.
     */
    public void onPause() {
        mUpgradeNow.setEnabled(false);
        String type = NetworkUtils.getNetWorkType();
        if (!TextUtils.isEmpty(type) && type.toLowerCase().equals("wifi")) {
            onFail();
        } else {
            if (type.equals("none")) {
                mUpgradeNow.setText(R.string.upgrade_no_net_pause);
            } else {
                mUpgradeNow.setText(R.string.upgrade_no_wifi_pause);
            }
        }
    }

    /**
     * Progress is a percentage against a max of 100: for 45 the button reads the downloading text
     * followed by 45%. Locale.US keeps the digits Western whatever the device language.
     */
    public void onProgress(int progress) {
        mUpgradeProgress.setProgress(progress);
        mUpgradeProgress.setMax(100);
        mUpgradeNow.setEnabled(false);
        mUpgradeNow.setText(String.format(Locale.US, "%s %d%%", getResources().getString(R.string.upgrade_downloading), progress));
    }

    public void onStart() {
        mUpgradeProgress.setVisibility(VISIBLE);
        mUpgradeNow.setEnabled(false);
    }

    public void setBanner(@DrawableRes int resid) {
        mUpgradeBanner.setImageResource(resid);

    }

    public void setCloseBtnDrawable(Drawable drawable) {
        mUpgradeCancel.setBackgroundColor(Color.TRANSPARENT);
        mUpgradeCancel.setImageDrawable(drawable);
    }

    /**
     * Rounded background for the content area. The radii come in x/y pairs clockwise from the
     * top-left, so the top corners stay square and the bottom ones get 4 dp, for example 12 px at
     * density 3.
     */
    public void setContentBgColor(@ColorInt int bgColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(bgColor);
        float density = getResources().getDisplayMetrics().density;
        float f = 4 * density;
        float radius[] = {0, 0, 0, 0, f, f, f, f};
        shape.setCornerRadii(radius);
        mVUpgradeContentBg.setBackground(shape);

    }

    public void setContentTextColor(@ColorInt int textColor) {
        mUpgradeInfoPrompts.setTextColor(textColor);
    }

    /**
     * State order matters because the first match wins: a disabled button shows transparent, and
     * the empty state set then matches every other case with the given drawable.
     */
    public void setUpdateBtnBg(Drawable drawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, new ColorDrawable(Color.TRANSPARENT));
        stateListDrawable.addState(new int[]{}, drawable);
        mUpgradeNow.setBackground(stateListDrawable);

    }

    public void setUpdateCancelButtonVisibility(int visibility) {
        mUpgradeCancel.setVisibility(visibility);
    }

    public void setUpdateCancelListener(OnClickListener listener) {
        mUpgradeCancel.setOnClickListener(listener);
    }

    public void setUpdateNowListener(OnClickListener listener) {
        mUpgradeNow.setOnClickListener(listener);
    }

    public void setUpdatePatchNote(String patchNote) {
        mUpgradeInfoPrompts.setText(patchNote);
    }

    public void setUpdateVersion(String version) {
        mTvVersionName.setText(version);
    }

    public void setUpgradeBtnTextColor(@ColorInt int textColor) {
        mUpgradeNow.setTextColor(textColor);
    }

    public void setUpgradeProcessBg(Drawable drawable) {
        mUpgradeProgress.setProgressDrawable(drawable);
    }

    public void setVersionTextColor(@ColorInt int textColor) {
        mTvVersionName.setTextColor(textColor);
    }
}
