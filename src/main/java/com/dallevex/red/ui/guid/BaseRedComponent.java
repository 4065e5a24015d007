/*
 * Holds what one guide step can show: guide text, dismiss text, string resource ids and an image
 * id. It also holds the step's optional action and the Guide it appears in. Each constructor sets
 * only its own fields; the rest stay null or 0.
 */
package com.dallevex.red.ui.guid;

import androidx.annotation.StringRes;

import com.binioter.guideview.Guide;

public abstract class BaseRedComponent implements RedComponent {

    public String mGuideText;
    @StringRes
    public int mGuideTextResId;
    public String mDismissText;
    @StringRes
    public int mDismissTextResId;

    public int mImgResId;

    public Guide mGuide;

    public GuidAction mAction;

    public BaseRedComponent(@StringRes int guideTextResId, @StringRes int dismissTextResId, GuidAction action) {
        mGuideTextResId = guideTextResId;
        mDismissTextResId = dismissTextResId;
        mAction = action;
    }

    public BaseRedComponent(String guideText) {
        mGuideText = guideText;
    }

    public BaseRedComponent(String guideText, String dismissText) {
        mGuideText = guideText;
        mDismissText = dismissText;
    }

    public BaseRedComponent(String guideText, int imgResId) {
        mGuideText = guideText;
        mImgResId = imgResId;
    }

    public BaseRedComponent(String guideText, String dismissText, int imgResId) {
        mGuideText = guideText;
        mDismissText = dismissText;
        mImgResId = imgResId;
    }

    public BaseRedComponent(int imgResId) {
        mImgResId = imgResId;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    /**
     * The base guide calls action() and delays the overlay only when this returns true.
     */
    @Override
    public boolean hasAction() {
        return mAction != null;
    }

    @Override
    public void action() {
        if (null != mAction) {
            mAction.action();
        }
    }

    public void setAction(GuidAction action) {
        mAction = action;
    }


    /**
     * The base guide sets this just before showing, so the step's view can dismiss its own
     * overlay.
     */
    @Override
    public void setGuide(Guide guide) {
        mGuide = guide;
    }
}
