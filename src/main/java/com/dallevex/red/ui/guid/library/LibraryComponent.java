/*
 * Inflates the library guide bubble from its layout and shows mGuideText in place of the layout's
 * text when that text is non-empty. Its OK button dismisses and then clears the guide held in
 * mGuide. The anchor, fit position and offsets it reports are fixed numbers, and the vertical
 * offset is the base class's.
 */
package com.dallevex.red.ui.guid.library;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.red.R;
import com.dallevex.red.ui.guid.BaseRedComponent;

public class LibraryComponent extends BaseRedComponent {

    public LibraryComponent() {
        super(null);
    }

    @Override
    public View getView(LayoutInflater layoutInflater) {
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.view_guide_library, null);
        AppCompatTextView guideText = linearLayout.findViewById(R.id.tv_guide_text);
        // With a null or empty mGuideText the layout's own text stays on screen.
        if (!TextUtils.isEmpty(mGuideText)){
            guideText.setText(mGuideText);
        }
        linearLayout.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // mGuide may be unset, in which case the tap does nothing; the guide is dismissed
            // before it is cleared.
            if (mGuide != null) {
                mGuide.dismiss();
                mGuide.clear();
            }
        });
        return linearLayout;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 80;
    }

    @Override
    public int getYOffset() {
        return super.getYOffset();
    }
}
