/*
 * Shows a bottom sheet that shares a post to one of five platforms or copies its link, and offers
 * delete on the user's own post and report on anyone else's. The constructor injects
 * FeedApiService, builds the sheet and wires every button to a single ShareClickListener that
 * carries a statistics string. A click reaches onSelfClick, whose advice lets report through only
 * for a logged-in user; onSelfClick_aroundBody0 then maps the view id to a platform and a numeric
 * code. Sharing first fetches a share URL when the post has none. show registers the dialog with
 * EventBus, and dismiss unregisters it and then cancels the sheet after a delay, clearing the
 * context reference.
 */
package com.dallevex.red.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.GetShareUrlResponse;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.FeedApiService;
import com.dallevex.red.event.DialogDismissEvent;
import com.dallevex.red.event.RefreshPostEvent;
import com.dallevex.red.helper.ShareHelper;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.settings.report.ReportActivity;
import com.dallevex.red.utils.DialogUtils;
import com.dallevex.red.utils.ShareUtils;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分享
 */
public class ShareDialog {
    /**
     * Static description of the onSelfClick execution, filled when the class loads.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    @Inject
    public FeedApiService mFeedApiService;
    /**
     * A weak reference, so the sheet does not keep the host Context alive. It is cleared in
     * mDelayDismissRunnable, after which the null checks in this class skip sharing, reporting and
     * the dismiss event.
     */
    public WeakReference<Context> mContextRef;
    public Fragment mFragment;
    public BottomSheetDialog mDialog;
    public View mDialogView;
    public RedPost mPost;
    public ProgressBar mProgressBar;
    /**
     * Set by onSelfClick_aroundBody0 before a share and later sent to ShareHelper.reportShare: 0
     * for copy link, 1 to 5 for the platforms.
     */
    public int mSharePlatform;

    static {
        ajc$preClinit();
    }

    public ShareDialog(Context context, RedPost post, Fragment fragment) {
        // Injection comes first, so mFeedApiService is set before any click can request a share
        // URL or delete a post.
        RedApplication.getRedComponent().inject(this);
        mFragment = fragment;
        mContextRef = new WeakReference<>(context);
        mPost = post;
        mDialog = new BottomSheetDialog(mContextRef.get());
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(true);
        // Tapping outside cancels the sheet without calling dismiss, so this listener unregisters
        // from EventBus instead. The isRegistered check skips the unregister when show was never
        // called or dismiss has already done it.
        mDialog.setOnCancelListener(d -> {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        });
        mDialogView = LayoutInflater.from(mContextRef.get()).inflate(R.layout.view_share_post_dialog, null);
        initView(mDialogView);
        mDialog.setContentView(mDialogView);
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("ShareDialog.java", ShareDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSelfClick", "com.dallevex.red.ui.widget.dialog.ShareDialog", "android.view.View", "v", "",
                        "void"), 87);
    }

    private void initView(View rootView) {
        // Example: in a FollowTabFragment, a hot post with id 42 gives source_type=behavior and
        // postid=42. In a RecommendTabFragment, recommend type 2 gives recommend_type=hot. In any
        // other fragment the map stays empty.
        Map<String, String> map = new HashMap<>();
        //区分关注又关注列表and推荐关注列表
        if (mFragment instanceof FollowTabFragment) {
            if (mPost != null && mPost.getPost() != null) {
                //如果自己关注的，是普通的；否则反之
                map.put("source_type", mPost.isHot() ? "behavior" : "follow");
                map.put("postid", String.valueOf(mPost.getPost().getId()));
            }
        }

        //区分热点推荐and普通推荐
        if (mFragment instanceof RecommendTabFragment) {
            if (mPost != null && mPost.getPost() != null) {
                //如果RecommendType == 2是热点，否则是普通
                map.put("recommend_type", mPost.getPost().getRecommendType() == 2 ? "hot" : "normal");
                map.put("postid", String.valueOf(mPost.getPost().getId()));
            }
        }
        // One listener serves every button, so each click reports the same statistics string.
        ShareClickListener clickListener = new ShareClickListener(this, StringUtils.map2String(map));
        rootView.findViewById(R.id.view_share_wx).setOnClickListener(clickListener);
        rootView.findViewById(R.id.view_share_wxq).setOnClickListener(clickListener);
        rootView.findViewById(R.id.view_share_weibo).setOnClickListener(clickListener);
        rootView.findViewById(R.id.view_share_qq).setOnClickListener(clickListener);
        rootView.findViewById(R.id.view_share_qzone).setOnClickListener(clickListener);
        rootView.findViewById(R.id.view_share_link).setOnClickListener(clickListener);
        LinearLayout reportOrDel = rootView.findViewById(R.id.view_share_report_or_del);
        rootView.findViewById(R.id.view_share_cancel).setOnClickListener(clickListener);
        mProgressBar = rootView.findViewById(R.id.progress_bar);

        AppCompatImageView reportIcon = rootView.findViewById(R.id.iv_report_del);
        AppCompatTextView reportText = rootView.findViewById(R.id.tv_report_del);
        // The author's udb id is compared with the logged-in user's. A match changes the row's id
        // to view_share_delete, any other value to view_share_report, and onSelfClick_aroundBody0
        // dispatches on that new id.
        if (mPost != null && mPost.getPost().getUserBase().getUdbId() == UserUtils.getUdbId()) {
            reportOrDel.setId(R.id.view_share_delete);
            reportIcon.setImageResource(R.drawable.ic_popwindow_delete);
            reportText.setText(R.string.common_delete);
        } else {
            reportOrDel.setId(R.id.view_share_report);
            reportIcon.setImageResource(R.drawable.ic_popwindow_report);
            reportText.setText(R.string.share_to_report);
        }

        reportOrDel.setOnClickListener(clickListener);

        // The progress bar starts hidden; only requestShareUrl shows it.
        hideProgressBar();
    }


    public void onSelfClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        // Every click goes through the login-check advice before it reaches
        // onSelfClick_aroundBody0.
        onSelfClick_aroundBody1$advice(this, view, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void onSelfClick_aroundBody0(ShareDialog dialog, View view, JoinPoint joinPoint) {

        // Stays null for cancel, delete, report and unknown ids, so only the six share buttons
        // reach the sharing step at the end.
        ShareUtils.SharePlatform platformValues = null;
        switch (view.getId()) {
            case R.id.view_share_wx:
                platformValues = ShareUtils.SharePlatform.WEIXIN;
                dialog.mSharePlatform = 2;
                break;
            case R.id.view_share_wxq:
                platformValues = ShareUtils.SharePlatform.WEIXIN_CIRCLE;
                dialog.mSharePlatform = 4;
                break;
            case R.id.view_share_weibo:
                platformValues = ShareUtils.SharePlatform.WEIBO;
                dialog.mSharePlatform = 1;
                break;
            case R.id.view_share_qq:
                platformValues = ShareUtils.SharePlatform.QQ;
                dialog.mSharePlatform = 3;
                break;
            case R.id.view_share_qzone:
                platformValues = ShareUtils.SharePlatform.QQ_ZONE;
                dialog.mSharePlatform = 5;
                break;
            case R.id.view_share_link:
                platformValues = ShareUtils.SharePlatform.COPY;
                dialog.mSharePlatform = 0;
                break;
            case R.id.view_share_cancel:
                dialog.dismiss();
                break;
            case R.id.view_share_delete:
                // On confirmation the dialog calls deletePost, which closes the sheet; this branch
                // leaves the sheet open while the confirmation is showing.
                DialogUtils.showSimpleDialog(
                        dialog.mContextRef.get(),
                        dialog.mContextRef.get().getString(R.string.dialog_delete_post_message),
                        dialog::deletePost);
                break;
            case R.id.view_share_report:
                // Once the context has been cleared, the report click does nothing and the sheet
                // stays open.
                if (null != dialog.mContextRef && null != dialog.mContextRef.get()) {
                    ReportActivity.start(dialog.mContextRef.get(), ReportActivity.ReportType.TYPE_POST, dialog.mPost.getPost().getId());
                    dialog.dismiss();
                }
                break;
            default:
                break;
        }

        //分享
        if (platformValues != null) {
            final ShareUtils.SharePlatform finalPlatformValues = platformValues;
            // A post without a cached share URL fetches one first; requestShareUrl stores it on
            // mPost, so the next share on the same post goes straight to doSharePost.
            if (TextUtils.isEmpty(dialog.mPost.getShareUrl())) {
                dialog.requestShareUrl(finalPlatformValues);
            } else {
                dialog.doSharePost(finalPlatformValues);
            }
        }
    }

    /**
     * 举报需要登录：未登录时关闭弹窗并返回当前页，否则继续处理点击
     */
    public static final void onSelfClick_aroundBody1$advice(ShareDialog dialog, View view, JoinPoint joinPoint,
            Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        proceedingJoinPoint.getTarget();
        // Only the report button needs a login. A logged-out user causes a DialogDismissEvent with
        // show false to be posted, which dismissEvent answers by closing this sheet; the aspect's
        // back2CurrentPage then runs, and the click handler is skipped.
        if (((View) proceedingJoinPoint.getArgs()[0]).getId() == R.id.view_share_report && !UserUtils.isLogin()) {
            EventBus.getDefault().post(new DialogDismissEvent(false));
            Aspect.ajc$inlineAccessMethod$com_dallevex_red_aop_Aspect$com_dallevex_red_aop_Aspect$back2CurrentPage(aspect);
            RedLog.d(Aspect.ajc$inlineAccessFieldGet$com_dallevex_red_aop_Aspect$com_dallevex_red_aop_Aspect$TAG(),
                    "单品订阅操作，没有登陆");
        } else {
            RedLog.d(Aspect.ajc$inlineAccessFieldGet$com_dallevex_red_aop_Aspect$com_dallevex_red_aop_Aspect$TAG(),
                    "单品订阅操作，已登录，放行");
            // Every other button, and report when the user is logged in, proceeds to the real
            // handler.
            onSelfClick_aroundBody0(dialog, view, proceedingJoinPoint);
        }
    }

    private void deletePost() {
        // The id is captured before the request, so the success event names the post that was
        // deleted.
        long postId = mPost.getPost().getId();
        // Results arrive on the main thread, but the sheet is dismissed at once, without waiting
        // for the response.
        mFeedApiService.deletePost(postId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<CommonResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast(e.getMessage());
                        RedLog.e(e);
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        // Result 0 counts as success and posts a sticky RefreshPostEvent, so
                        // subscribers that register later still receive it; any other result shows
                        // the server's message.
                        if (commonResponse.getResult() == 0) {
                            EventBus.getDefault().postSticky(new RefreshPostEvent(1, postId));
                            RedLog.d("当前context:" + mContextRef);
                        } else {
                            ToastUtils.showToast(commonResponse.getMsg());
                        }
                    }
                });
        dismiss();
    }

    private void requestShareUrl(final ShareUtils.SharePlatform finalPlatformValues) {
        // The progress bar is hidden again on both the success path and the error path.
        showProgressBar();
        mFeedApiService.getShareUrl(mPost.getPost().getId(), 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<GetShareUrlResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgressBar();
                        ToastUtils.showToast(e.getMessage());
                        RedLog.e(e);
                    }

                    @Override
                    public void onNext(GetShareUrlResponse shareUrlResponse) {
                        hideProgressBar();
                        CommonResponse result = shareUrlResponse.getResult();
                        // On result 0 the URL is cached on mPost and the share continues with the
                        // platform chosen at click time; otherwise only a toast is shown and the
                        // sheet stays open.
                        if (result.getResult() == 0) {
                            mPost.setShareUrl(shareUrlResponse.getUrl());
                            doSharePost(finalPlatformValues);
                        } else {
                            ToastUtils.showToast(result.getMsg());
                        }
                    }
                });
    }

    private void doSharePost(ShareUtils.SharePlatform platform) {
        // The stored Context is cast to Activity for ShareUtils. With a cleared reference the
        // share and its report are skipped, but the sheet still closes.
        if (null != mContextRef && null != mContextRef.get()) {
            ShareUtils.sharePost((Activity) mContextRef.get(), platform, mPost);
            //分享上报
            ShareHelper.getInstance().reportShare(mSharePlatform, 0, 0, mPost.getPost().getId());
        }
        dismiss();
    }

    /**
     * 消失的runnable
     */
    public Runnable mDelayDismissRunnable = new Runnable() {
        @Override
        public void run() {
            // cancel also fires the OnCancelListener set in the constructor, whose isRegistered
            // check then finds the dialog already unregistered by dismiss.
            mDialog.cancel();
            if (mContextRef != null && mContextRef.get() != null) {
                mContextRef.clear();
            }
        }
    };

    /**
     * 结束dialog
     */
    public void dismiss() {
        // The sheet closes 150 ms later, while the EventBus unregister happens immediately.
        mDialogView.postDelayed(mDelayDismissRunnable, 150);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissEvent(DialogDismissEvent event) {
        // Only an event with isShow false closes the sheet, and only while the context reference
        // is still held.
        if (!event.isShow()) {
            if (mContextRef != null && mContextRef.get() != null) {
                dismiss();
            }
        }
    }

    public void show() {
        mDialog.show();
        // Registering after show lets a DialogDismissEvent close the sheet while it is visible;
        // dismiss and the cancel listener undo this.
        EventBus.getDefault().register(this);
    }

    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

}
