/*
 * Shows a user's profile header: avatar, nickname, signature, gender icon, system id, and the
 * follow, fan and like counts, plus controls that depend on who is viewed. bindData takes a
 * MyProfileResponse and stores the profile and uid that every click handler later reads. It also
 * inflates view stubs for the edit, follow, merchant and claim controls, depending on whether the
 * profile is the signed-in user's and whether it is a sale account. Clicks on the stub-inflated
 * controls go to onClick, which packs them into a join point and a closure for Aspect; the closure
 * then calls onClickAround, which dispatches by view id.
 */
package com.dallevex.red.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.data.model.MyProfileResponse;
import com.dallevex.red.data.model.SaleChannel;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.model.UserCounter;
import com.dallevex.red.data.model.UserProfile;
import com.dallevex.red.flutter.FlutterRouter;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.profile.edit.EditProfileActivity;
import com.dallevex.red.ui.profile.relation.RelationActivity;
import com.dallevex.red.ui.webview.WebViewActivity;
import com.dallevex.red.utils.DialogUtils;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.UiUtil;
import com.dallevex.red.utils.UserUtils;
import com.belvalix.imagebrowser.model.MediaItem;

import app.imagebrowser.ImageBrowserBuilder;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description: 个人主页头部信息展示
 */
public class ProfileHeaderView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Static description of onClick, built once by the static initializer and passed to
     * Factory.makeJP on every click, so it must be set before any click arrives.
     */
    public static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Udb id of the shown user, set by bindData and passed to RelationActivity by the follow and
     * fans handlers; it stays 0 until bindData runs.
     */
    public long mUid;

    /**
     * The ConstraintSet in resetSystemIdLayout targets this container's id.
     */
    @BindView(R.id.system_id_layout)
    public FrameLayout mSystemIdLayout;

    static {
        // Runs at class load, so onClickStaticPart is ready before any instance exists.
        initJoinPointStaticParts();
    }

    /**
     * The signature built here describes onClick taking a View named v and returning void,
     * matching the method that uses it.
     */
    public static void initJoinPointStaticParts() {
        Factory factory = new Factory("ProfileHeaderView.java", ProfileHeaderView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dallevex.red.ui.widget.ProfileHeaderView", "android.view.View", "v", "", "void"),
                207);
    }

    /**
     * The button is shown only when the host context is HomeActivity; anywhere else it is hidden
     * whatever the flag says. The null check covers a layout without the button.
     */
    public void updateAttendanceStatus(boolean already_sign) {
        if (mAttendanceBtn != null) {
            if (getContext() instanceof HomeActivity) {
                mAttendanceBtn.setVisibility(VISIBLE);
                mAttendanceBtn.updateAttendacneStatus(already_sign);
            } else {
                mAttendanceBtn.setVisibility(GONE);
            }
        }
    }

    public void hiddenAttendanceBtn() {
        if (mAttendanceBtn != null) {
            mAttendanceBtn.setVisibility(GONE);
        }
    }

    @BindView(R.id.iv_profile_avatar)
    public AppCompatImageView mAvatarIv;

    @BindView(R.id.tv_profile_nickname)
    public AppCompatTextView mNicknameTv;

    @BindView(R.id.tv_profile_signer)
    public AppCompatTextView mSignerTv;

    @BindView(R.id.iv_merchant_flag)
    public AppCompatImageView mMerchantFlagIv;

    @BindView(R.id.tv_profile_gender_age)
    public AppCompatTextView mGenderTv;

    @BindView(R.id.tv_follow_counts)
    public AppCompatTextView mFollowCountsTv;

    @BindView(R.id.tv_fans_counts)
    public AppCompatTextView mFansCountsTv;

    @BindView(R.id.tv_liked_counts)
    public AppCompatTextView mLikedCountsTv;

    @BindView(R.id.tv_follow_text)
    public AppCompatTextView mFollowTextTv;

    @BindView(R.id.tv_fans_text)
    public AppCompatTextView mFansTextTv;

    @BindView(R.id.tv_like_text)
    public AppCompatTextView mLikeTextTv;

    /**
     * Visibility is set by updateAttendanceStatus, hiddenAttendanceBtn and bindData's other-user
     * branch.
     */
    @BindView(R.id.btn_attendance)
    public AttendanceButton mAttendanceBtn;

    @BindView(R.id.tv_user_number)
    public AppCompatTextView mUserNumber;

    /**
     * Null until bindData runs; the click handlers test it so that clicks before binding do
     * nothing.
     */
    public UserProfile mProfile;

    public ProfileHeaderView(Context context) {
        super(context);
        // Each constructor inflates the same header layout as children of this view.
        inflate(context, R.layout.view_profile_header, this);
    }

    public ProfileHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_profile_header, this);
    }

    public ProfileHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_profile_header, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Fills the @BindView fields and wires the @OnClick handlers; until this runs the fields
        // are null, and bindData would throw on them.
        ButterKnife.bind(this);
    }

    public void bindData(MyProfileResponse myProfileResponse) {
        // Labels come from the application context, but the system id text uses the view's own
        // context.
        Context context = RedApplication.getRedApplication().getApplicationContext();
        mProfile = myProfileResponse.getProfile();
        UserCounter userCounter = myProfileResponse.getUserCounter();

        UserBase userBase = mProfile.getUserBase();
        mUid = userBase.getUdbId();

        // Only sale accounts with claim status 0 get the claim card.
        boolean isMerchant = mProfile.getType() == Constants.UserType.SALE;
        if (isMerchant && mProfile.getClaimStatus() == 0) {
            // Inflating a ViewStub removes it from the hierarchy, so a later bindData call finds
            // null here and never inflates the card twice.
            ViewStub viewStub = findViewById(R.id.profile_biz_claim);
            if (mProfile.getClaimStatus() == 0 && null != viewStub) {
                CardView cardView = (CardView) viewStub.inflate();
                // Clicks on the card reach onClick, which dispatches on the clicked view's id.
                cardView.setOnClickListener(this);
            }
        }

        mUserNumber.setText(getContext().getString(R.string.profile_system_id, userBase.getSystemId()));
        // Must follow the assignment of mProfile, because resetSystemIdLayout reads it.
        resetSystemIdLayout();

        // The viewed profile is the signed-in user's own when its udb id equals
        // UserUtils.getUdbId().
        if (mUid == UserUtils.getUdbId()) {
            ViewStub viewStub = findViewById(R.id.profile_btn_edit);
            if (null != viewStub) { //viewStub only inflate once;
                AppCompatTextView editBtn = (AppCompatTextView) viewStub.inflate();
                // The listener goes on the btn_edit child found inside the inflated view.
                editBtn.findViewById(R.id.btn_edit).setOnClickListener(this);
            }

            mFollowTextTv.setText(context.getString(R.string.profile_my_follow));
            mFansTextTv.setText(context.getString(R.string.profile_my_fans));

        } else {
            ViewStub viewStub = findViewById(R.id.profile_btn_follow);
            if (null != viewStub) { //viewStub only inflate once;
                View followView = viewStub.inflate();
                FollowButton followBtn = followView.findViewById(R.id.btn_follow);
                // The follow button gets the viewed uid and whether that user is already followed.
                followBtn.bindData(mUid, userBase.getBeenFollowed());
            }

            mFollowTextTv.setText(context.getString(R.string.profile_ta_follow));
            mFansTextTv.setText(context.getString(R.string.profile_ta_fans));

            if (mAttendanceBtn != null) {
                mAttendanceBtn.setVisibility(GONE);
            }
        }

        mLikeTextTv.setText(context.getString(R.string.profile_my_liked));

        if (mProfile.getType() == Constants.UserType.SALE) {
            ViewStub viewStub = findViewById(R.id.view_stub_merchant);
            if (null != viewStub) { //viewStub only inflate once;
                View merchant = viewStub.inflate();
                merchant.findViewById(R.id.btn_taobao).setOnClickListener(this);
                merchant.findViewById(R.id.btn_weibo).setOnClickListener(this);
            }
        }

        String signer = mProfile.getSignature();
        // A null or empty signature is replaced by placeholder text.
        if (TextUtils.isEmpty(signer)) {
            signer = context.getString(R.string.profile_no_signature);
        }

        mSignerTv.setText(signer);
        mNicknameTv.setText(mProfile.getUserBase().getNickName());
        mMerchantFlagIv.setVisibility(mProfile.getType() == Constants.UserType.SALE ? VISIBLE : GONE);

        // Gender 0 selects the female icon; any other value selects the male icon.
        int genderResId = userBase.getGender() == 0 ? R.drawable.ic_gender_female : R.drawable.ic_gender_male;
        mGenderTv.setCompoundDrawablesWithIntrinsicBounds(genderResId, 0, 0, 0);
        ImageUtils.displayCircle(mAvatarIv, userBase.getAvatar());

        // Each count is formatted by StringUtils.convertCountToString before display.
        mFollowCountsTv.setText(StringUtils.convertCountToString(userCounter.getFolloweeCount()));
        mFansCountsTv.setText(StringUtils.convertCountToString(userCounter.getFollowerCount()));
        mLikedCountsTv.setText(StringUtils.convertCountToString(userCounter.getPostLikeCount()));
    }

    @OnClick(R.id.tv_follow_counts)
    public void myFollowClick() {
        if (mProfile != null) {
            RelationActivity.start(getContext(), Constants.RelationType.FOLLOW, mUid);
        }
    }

    @OnClick(R.id.tv_fans_counts)
    public void myFansClick() {
        // Official accounts do not open a fans list; for other types the list opens only once a
        // profile is bound.
        if (mProfile != null && mProfile.getType() == Constants.UserType.OFFICIAL) {
            return;
        }
        if (mProfile != null) {
            RelationActivity.start(getContext(), Constants.RelationType.FANS, mUid);
        }
    }

    public void taobaoClick() {
        // Platform 1 is looked up for this button and platform 2 for the weibo one.
        showSaleWebView(1);
    }

    public void weiboClick() {
        showSaleWebView(2);
    }

    /**
     * Takes the first channel whose platform matches; for channels [2→A, 1→B], showSaleWebView(1)
     * skips A and opens B. With no profile, no channels, no match or an empty URL, nothing opens.
     */
    public void showSaleWebView(final int platform) {
        String platformUrl = null;
        if (mProfile != null && mProfile.channels != null && mProfile.channels.size() != 0) {
            for (SaleChannel channel : mProfile.channels) {
                if (channel.platform == platform) {
                    platformUrl = channel.platformUrl;
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(platformUrl))
            WebViewActivity.startActivity(getContext(), null, platformUrl);
    }

    @Override
    public void onClick(View v) {
        // 点击事件交由 Aspect 的切面处理，切面再回调 onClickAround
        try {
            // Builds a join point for this call from the static part, this view and the clicked
            // View.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            Aspect aspect = Aspect.aspectOf();
            // The order must match the casts in ProfileHeaderViewOnClickClosure.run: header view,
            // clicked View, join point.
            Object[] args = {this, v, joinPoint};
            aspect.onClickListener(new ProfileHeaderViewOnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes the throwable on unchanged, checked ones included, without wrapping.
            throw rethrow(throwable);
        }
    }

    /**
     * Static so the closure can call it with the view passed in; ids other than these four are
     * ignored.
     */
    public static final void onClickAround(ProfileHeaderView view, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.cv_biz_claim:
                // Choosing any item in the dialog opens the ShopClaimPage route.
                DialogUtils.showItemsDialog(view.getContext(), R.string.common_more_action, R.array.array_merchant_claim, (dialogInterface, i) -> FlutterRouter.openPage("ShopClaimPage"));
                break;
            case R.id.btn_edit:
                EditProfileActivity.start(view.getContext());
                break;
            case R.id.btn_taobao:
                view.taobaoClick();
                break;
            case R.id.btn_weibo:
                view.weiboClick();
                break;
        }
    }

    /**
     * 系统ID布局显示位置：
     * 在 HomeActivity 中查看自己的主页时靠左上显示，其他情况靠右上显示
     */
    private void resetSystemIdLayout() {
        // Cloning keeps every other child's constraints; only the system id layout's size, anchors
        // and margins are changed before applyTo.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        constraintSet.constrainHeight(mSystemIdLayout.getId(), ConstraintLayout.LayoutParams.WRAP_CONTENT);
        constraintSet.constrainWidth(mSystemIdLayout.getId(), ConstraintLayout.LayoutParams.WRAP_CONTENT);
        //查看个人主页的id是自己，且在 HomeActivity 中
        if (mProfile.getUserBase().getUdbId() == UserUtils.getUdbId() && getContext() instanceof HomeActivity) {
            constraintSet.connect(mSystemIdLayout.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(mSystemIdLayout.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            int s = UiUtil.dipToPixels(getContext(), 10);
            constraintSet.setMargin(mSystemIdLayout.getId(), ConstraintSet.START, s);
        } else {
            constraintSet.connect(mSystemIdLayout.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(mSystemIdLayout.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            int s = UiUtil.dipToPixels(getContext(), 5);
            constraintSet.setMargin(mSystemIdLayout.getId(), ConstraintSet.END, s);
        }

        //顶部边距为状态栏高度
        int distance = UiUtil.getStatusBarHeight(getContext());
        // Applied in both branches, so the layout sits below the status bar either way.
        constraintSet.setMargin(mSystemIdLayout.getId(), ConstraintSet.TOP, distance);
        constraintSet.applyTo(this);
    }

    @OnClick(R.id.iv_profile_avatar)
    public void onAvatarClick() {
        // Reads the avatar URL null-safely; with no profile, user base or URL the click does
        // nothing.
        String url = mProfile != null && mProfile.getUserBase() != null ? mProfile.getUserBase().getAvatar() : null;
        if (!TextUtils.isEmpty(url)) {
            MediaItem mediaItem = new MediaItem();
            mediaItem.setPath(url);
            ArrayList<MediaItem> mediaItems = new ArrayList<>();
            mediaItems.add(mediaItem);
            // Casts the context to Activity, so the view must be hosted directly in an Activity
            // context.
            ImageBrowserBuilder.from((Activity) getContext())
                    .setDataList(mediaItems)
                    .setPlaceHolder(R.drawable.ic_image_placeholder)
                    .start();
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable be thrown without being declared; the
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
