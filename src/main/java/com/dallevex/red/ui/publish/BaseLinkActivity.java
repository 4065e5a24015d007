/*
 * Base for link screens that watches the clipboard. On each resume, if shouldCheckClipboard allows
 * it, the first clip item is read. A valid link that differs from the last one offered is shown in
 * the tip view with a grow-and-fade animation, and the tip is hidden again after 3 seconds or when
 * hideTips is called. The animator, lastLink and the hide runnable are created on first need and
 * shared by showTips, hideTips and onDestroy. Whether the tip counts as visible depends on its
 * alpha.
 */
package com.dallevex.red.ui.publish;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.link.LinkChecker;
import com.jy.base.BaseApp;
import com.jy.base.ui.BaseCompatActivity;

public abstract class BaseLinkActivity extends BaseCompatActivity {

    @BindView(R.id.tip)
    protected TextView mUrlTipsText;

    private ObjectAnimator tipsAnimator;

    /**
     * Starts as null, so the first valid link is always offered. It is set only when a tip is
     * shown, so the same clipboard link is not offered again on every resume.
     */
    private String lastLink;

    private Runnable hideTipsRunnable;

    @Override
    public void onResume() {
        super.onResume();
        if(shouldCheckClipboard()) {
            checkClipboard();
        }
    }

    /**
     * Subclasses can return false to skip the clipboard check; the default is to check on every
     * resume.
     */
    protected boolean shouldCheckClipboard() {
        return true;
    }

    protected void checkClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            // Any exception while reading the clipboard is caught and printed, so a failure only
            // means no tip is shown.
            try {
                ClipData primaryClip = clipboardManager.getPrimaryClip();
                // Guards against a missing clip, an empty clip and a first item without text.
                if(primaryClip != null
                        && primaryClip.getItemCount() > 0
                        && primaryClip.getItemAt(0).getText() != null) {
                    String clipText = primaryClip.getItemAt(0).getText().toString();
                    if(LinkChecker.getInstance().isValidLink(clipText) && !isSameAsLast(clipText)) {
                        lastLink = clipText;
                        showTips(clipText);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isSameAsLast(String link) {
        return lastLink != null && lastLink.equals(link);
    }

    protected void showTips(String url) {
        prepareTipsAnimator();
        mUrlTipsText.setText(url);
        // 600 ms of delay plus a 300 ms animation means the tip is fully shown about 900 ms after
        // this call, while the hide runnable is posted for 3000 ms, leaving about 2.1 s at full
        // size.
        tipsAnimator.setStartDelay(600);
        tipsAnimator.start();
        mUrlTipsText.setVisibility(View.VISIBLE);
        // The runnable is created once and reused, so removeCallbacks in hideTips and onDestroy
        // can match the instance that was posted.
        if(hideTipsRunnable == null) {
            hideTipsRunnable = () -> {
                if(!isFinishing()) {
                    hideTips();
                }
            };
        }
        BaseApp.getInstance().getMainHandler().postDelayed(hideTipsRunnable, 3000);
    }

    private void prepareTipsAnimator() {
        if(tipsAnimator == null) {
            // scaleX, scaleY and alpha all go from 0 to 1 together on the tip, linearly over 300
            // ms.
            PropertyValuesHolder scaleX =PropertyValuesHolder.ofFloat("scaleX",0f, 1f);
            PropertyValuesHolder scaleY =PropertyValuesHolder.ofFloat("scaleY",0f, 1f);
            PropertyValuesHolder alpha =PropertyValuesHolder.ofFloat("alpha",0f, 1f);
            tipsAnimator = ObjectAnimator.ofPropertyValuesHolder(mUrlTipsText, scaleX, scaleY, alpha);
            tipsAnimator.setDuration(300);
            tipsAnimator.setInterpolator(new LinearInterpolator());
            tipsAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // After reverse() the alpha ends at 0, so the tip is made INVISIBLE; after a
                    // forward run the alpha is 1 and the tip stays visible.
                    if(!isTipsVisible()) {
                        mUrlTipsText.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
    }

    protected void hideTips() {
        if(tipsAnimator != null) {
            // The start delay is reset so the reverse begins at once instead of waiting 600 ms.
            tipsAnimator.setStartDelay(0);
            tipsAnimator.reverse();
        }
        // Cancels the pending auto-hide so it does not start another reverse after a manual hide.
        if(hideTipsRunnable != null) {
            BaseApp.getInstance().getMainHandler().removeCallbacks(hideTipsRunnable);
        }
    }

    protected boolean isTipsVisible() {
        // An alpha of 0.05 halfway through a fade counts as hidden and 0.5 counts as visible.
        return mUrlTipsText.getAlpha() > 0.1f;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the animator and removing the pending runnable stops either one from touching
        // the tip after the activity is destroyed.
        if(tipsAnimator != null) {
            tipsAnimator.cancel();
            tipsAnimator = null;
        }
        if(hideTipsRunnable != null) {
            BaseApp.getInstance().getMainHandler().removeCallbacks(hideTipsRunnable);
            hideTipsRunnable = null;
        }
    }
}
