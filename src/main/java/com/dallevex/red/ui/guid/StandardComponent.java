/*
 * A guide step built from the standard tip layout, with text, an optional image and an OK button
 * that closes the step. The anchor and fit position are fixed library values, so every instance is
 * placed the same way relative to its target.
 */
package com.dallevex.red.ui.guid;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.red.R;

public class StandardComponent extends BaseRedComponent {

    public StandardComponent(String guideText) {
        super(guideText);
    }

    public StandardComponent(String guideText, String dismissText) {
        super(guideText, dismissText);
    }

    public StandardComponent(String guideText, int imgResId) {
        super(guideText, imgResId);
    }

    public StandardComponent(@StringRes int guideTextResId, @StringRes int dismissTextResId, GuidAction action) {
        super(guideTextResId, dismissTextResId, action);
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    /**
     * Inflated with no parent. Text, image and button text are set only when non-empty or when the
     * id is above 0; otherwise the layout's defaults remain.
     */
    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout tipsLayout = (LinearLayout) inflater.inflate(R.layout.view_guide_standard, null);
        AppCompatTextView guideText = tipsLayout.findViewById(R.id.tv_guide_text);
        AppCompatImageView imgView = tipsLayout.findViewById(R.id.iv_guide_img);

        if (!TextUtils.isEmpty(mGuideText)) {
            guideText.setText(mGuideText);
        }
        if (mImgResId > 0) {
            imgView.setImageResource(mImgResId);
        }
        if (!TextUtils.isEmpty(mDismissText)) {
            AppCompatTextView dismissTextView = tipsLayout.findViewById(R.id.tv_ok);
            dismissTextView.setText(mDismissText);
        }

        // Dismissing fires the visibility listener set by the base guide classes, which shows the
        // next queued step. Nothing happens if setGuide was never called.
        tipsLayout.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (null != mGuide) {
                mGuide.dismiss();
                mGuide.clear();
            }
        });

        return tipsLayout;
    }
}
