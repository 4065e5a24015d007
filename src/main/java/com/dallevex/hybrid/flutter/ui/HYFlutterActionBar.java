/*
 * Shows the top bar of a Flutter page: a background, a divider, a title, and back, share and more
 * buttons, all inflated from one layout. A listener, which must be set before setup, decides which
 * buttons preSetup shows and receives their clicks. setup then reads the title and the hideBar,
 * barTranslucent and hideShareButton extras from the launching Intent and offsets the fragment
 * container. The style setters restyle the bar afterwards, as the NavigationBar methods of
 * HYFlutterActivity do.
 */
package com.dallevex.hybrid.flutter.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.R;
import com.dallevex.hybrid.flutter.utils.FlutterColorHelper;

public class HYFlutterActionBar extends FrameLayout {
    public View mActionBarBackground;
    public View mDivider;
    public TextView mTitleView;
    public ImageView mIbtnBack;
    public ImageView mIbtnShare;
    public ImageView mIbtnMore;

    @Nullable
    public OnFlutterActionBarListener mOnFlutterActionBarListener = null;

    /**
     * Each showX is asked once per setup call in preSetup; the matching onX is called only for
     * buttons that preSetup showed.
     */
    interface OnFlutterActionBarListener {
        boolean showBackButton();
        void onBackButtonClick(View backBtn);

        boolean showShareButton();
        void onShareButtonClick(View shareBtn);

        boolean showMoreButton();
        void onMoreButtonClick(View moreBtn);
    }

    public HYFlutterActionBar(@NonNull Context context) {
        this(context, null);
    }

    public HYFlutterActionBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HYFlutterActionBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout's children to the bar and returns the
        // bar itself. An id missing from the layout leaves its field null, which the style setters
        // check.
        View view = LayoutInflater.from(context).inflate(R.layout.hy_flutter_action_bar, this);

        mActionBarBackground = view.findViewById(R.id.actionbar_background);
        mDivider             = view.findViewById(R.id.actionbar_divider);
        mTitleView           = view.findViewById(R.id.actionbar_title);
        mIbtnBack            = view.findViewById(R.id.actionbar_back);
        mIbtnShare           = view.findViewById(R.id.ibtn_share);
        mIbtnMore            = view.findViewById(R.id.ibtn_more);
    }

    /**
     * A button is VISIBLE only when a listener exists and its showX returns true; otherwise it is
     * GONE and takes no space. The click lambdas read the listener field again at click time.
     */
    private void preSetup() {
        if (mOnFlutterActionBarListener != null && mOnFlutterActionBarListener.showBackButton()) {
            mIbtnBack.setVisibility(VISIBLE);
            mIbtnBack.setOnClickListener(view -> {
                if (mOnFlutterActionBarListener != null) mOnFlutterActionBarListener.onBackButtonClick(view);
            });
        } else {
            mIbtnBack.setVisibility(GONE);
        }

        if (mOnFlutterActionBarListener != null && mOnFlutterActionBarListener.showShareButton()) {
            mIbtnShare.setVisibility(VISIBLE);
            mIbtnShare.setOnClickListener(view -> {
                if (mOnFlutterActionBarListener != null) mOnFlutterActionBarListener.onShareButtonClick(view);
            });
        } else {
            mIbtnShare.setVisibility(GONE);
        }

        if (mOnFlutterActionBarListener != null && mOnFlutterActionBarListener.showMoreButton()) {
            mIbtnMore.setVisibility(VISIBLE);
            mIbtnMore.setOnClickListener(view -> {
                if (mOnFlutterActionBarListener != null) mOnFlutterActionBarListener.onMoreButtonClick(view);
            });
        } else {
            mIbtnMore.setVisibility(GONE);
        }
    }

    public void setActionBarStyle(int bgColor) {
        if (mActionBarBackground == null) return;
        // OR-ing 0xFF000000 makes the fill opaque, and the colour's own alpha goes to the whole
        // background view through setAlpha. For example, 0x80FF0000 gives an opaque red fill with
        // the alpha FlutterColorHelper derives from 0x80. The divider is hidden as well, unless
        // the background view is missing.
        mActionBarBackground.setBackgroundColor(bgColor | 0xFF000000);
        mActionBarBackground.setAlpha(FlutterColorHelper.alpha(bgColor));
        if (mDivider == null) return;
        mDivider.setVisibility(INVISIBLE);
    }

    public void setBackButtonStyle(boolean visible, int imgColor) {
        if (mIbtnBack == null) return;
        // INVISIBLE, not GONE, keeps the button's space; the colour tints the icon through a
        // colour filter, and its alpha fades the view.
        mIbtnBack.setVisibility(visible ? VISIBLE : INVISIBLE);
        mIbtnBack.setColorFilter(imgColor);
        mIbtnBack.setAlpha(FlutterColorHelper.alpha(imgColor));
    }

    public void setOnFlutterActionBarListener(@NonNull OnFlutterActionBarListener listener) {
        mOnFlutterActionBarListener = listener;
    }

    public void setShareButtonStyle(boolean visible, int imgColor) {
        if (mIbtnShare == null) return;
        mIbtnShare.setVisibility(visible ? VISIBLE : INVISIBLE);
        mIbtnShare.setColorFilter(imgColor);
        mIbtnShare.setAlpha(FlutterColorHelper.alpha(imgColor));
    }

    public void setTitle(CharSequence title) {
        if (mTitleView == null) return;
        // A null or empty title is ignored and the current text stays, so this method cannot clear
        // the title.
        if (TextUtils.isEmpty(title)) return;
        mTitleView.setText(title);
    }

    public void setTitleStyle(CharSequence title, int color) {
        setTitle(title);
        // The colour is applied even when setTitle ignored the text, and unlike setTitle this line
        // does not check mTitleView for null.
        mTitleView.setTextColor(color);
    }

    public void setup(Intent intent, ViewGroup fragmentContainer) {
        // preSetup runs before the null check, so the buttons follow the listener even with no
        // Intent or container.
        preSetup();

        if (intent == null || fragmentContainer == null) {
            return;
        }

        String strTitle = intent.getStringExtra("fl_title");
        setTitle(strTitle);

        boolean hideBar      = intent.getBooleanExtra("hideBar", false);
        boolean barTranslucent = intent.getBooleanExtra("barTranslucent", false);
        boolean hideShareButton = intent.getBooleanExtra("hideShareButton", false);

        // Place the content below the action bar unless the bar is hidden or translucent
        if (!hideBar && !barTranslucent) {
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The container gets new MATCH_PARENT params with a top margin of actionbar_height,
            // replacing its old ones. When the bar is hidden or translucent, the container keeps
            // its params and sits under the bar.
            flp.topMargin = getResources().getDimensionPixelOffset(R.dimen.actionbar_height);
            fragmentContainer.setLayoutParams(flp);
        }

        // Back and share only get alpha 0 here and keep the visibility preSetup gave them;
        // hideShareButton is not read in this branch.
        if (hideBar) {
            // Bar hidden: keep the views laid out but make them invisible
            mActionBarBackground.setBackgroundColor(0x00FFFFFF);
            mTitleView.setTextColor(Color.TRANSPARENT);
            mIbtnBack.setAlpha(0.0f);
            mIbtnShare.setAlpha(0.0f);
            mDivider.setVisibility(INVISIBLE);
            mIbtnMore.setVisibility(INVISIBLE);
        } else {
            // Back and share are left alone here, so they keep their normal look over the page.
            if (barTranslucent) {
                // Translucent bar: transparent background and title
                mActionBarBackground.setBackgroundColor(0x00FFFFFF);
                mTitleView.setTextColor(Color.TRANSPARENT);
                mDivider.setVisibility(INVISIBLE);
                mIbtnMore.setVisibility(INVISIBLE);
            }
            // Made invisible, so the share button takes no clicks even if preSetup gave it a handler.
            if (hideShareButton) {
                // Hide the share button while keeping its space
                mIbtnShare.setAlpha(0.0f);
                mIbtnShare.setVisibility(INVISIBLE);
            }
        }
    }
}
