/*
 * Shared base for a detail screen that shows a header row followed by comments, and lets the user
 * add, reply to, delete, report and page in comments. It binds a swipe-refresh list and a bottom
 * input panel. Subclasses supply the adapter, the comment type and a presenter, and the presenter
 * answers through the success and failure callbacks here. The selected comment, its position, the
 * page index and the refreshing flag are shared between the click dialog and those callbacks, and
 * they decide what each callback changes. Six entry points build a join point and run through an
 * advice method that calls the real body.
 */
package com.dallevex.red.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.PostCounter;
import com.dallevex.red.data.model.QuestionCounter;
import com.dallevex.red.event.InputMethodEvent;
import com.dallevex.red.event.RefreshPostEvent;
import com.dallevex.red.event.RefreshQuestionEvent;
import com.dallevex.red.helper.adapter.PostAdapterHelper;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.post.BaseCommentPresenter;
import com.dallevex.red.ui.post.PostContract;
import com.dallevex.red.ui.post.PostFragment;
import com.dallevex.red.ui.settings.report.ReportActivity;
import com.dallevex.red.utils.CommentUtils;
import com.dallevex.red.utils.DialogUtils;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.InputMethodUtils;
import com.dallevex.red.utils.RecyclerViewUtils;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UiUtil;
import com.dallevex.red.utils.UserUtils;

import java.util.List;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDetailFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, PostContract.View {

    /**
     * Static join point descriptors, one per intercepted method in this order: onViewCreated,
     * onItemClick, onItemChildClick, onLoadMoreRequested, onInputMethodEvent and onDestroyView.
     * They are filled by ajc$preClinit when the class loads.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;
    public static JoinPoint.StaticPart ajc$tjp_1;
    public static JoinPoint.StaticPart ajc$tjp_2;
    public static JoinPoint.StaticPart ajc$tjp_3;
    public static JoinPoint.StaticPart ajc$tjp_4;
    public static JoinPoint.StaticPart ajc$tjp_5;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_post_details)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ll_input_panel)
    public RelativeLayout mInputLayout;
    @BindView(R.id.iv_comment_user_avatar)
    public AppCompatImageView mCommentUserAvatarIv;
    @BindView(R.id.et_comment_content)
    public AppCompatEditText mCommentContentEt;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;
    /**
     * Created by the subclass's getAdapter inside initView. Its item 0 is read as the header by
     * the counter updates, so those methods depend on initView having run first.
     */
    public BaseQuickAdapter mAdapter;
    public long mTargetId;      // 评论针对的帖子 ID 或问题 ID
    /**
     * While true, onLoadMoreRequested does nothing; both getComments callbacks reset it to false.
     */
    public boolean mRequestRefreshing;
    /**
     * Comment picked in the click dialog. It is passed to addComment and insertPostComment, and
     * delCommentSuccess acts on it. Success, failure, report and dialog cancel each set it back to
     * null.
     */
    public Comment mReplayOrDelComment;
    /**
     * Adapter position of the clicked comment, used by delCommentSuccess to remove that row.
     */
    public int mDelPosition;
    /**
     * Page of comments last requested. Load more pre-increments it, a failed load rolls it back,
     * and a new comment resets it to 0.
     */
    public int mPageIndex;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_post_detail;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Packs this call's arguments into a join point and routes it through the advice, which
        // runs the superclass setup and then initView.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view, savedInstanceState);
        onViewCreated_aroundBody1$advice(this, view, savedInstanceState, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Superclass setup runs before initView, which then configures the bound views.
     */
    public static final void onViewCreated_aroundBody0(BaseDetailFragment fragment, View view, Bundle savedInstanceState, JoinPoint joinPoint) {
        fragment.super$onViewCreated(view, savedInstanceState);
        fragment.initView();
    }

    /**
     * 页面统计切面：方法名为 onResume 时上报页面事件
     */
    public static final Object onViewCreated_aroundBody1$advice(BaseDetailFragment fragment, View view, Bundle savedInstanceState,
            JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Reads the intercepted method's name from the signature before running the body; the page
        // event below depends on that name.
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        onViewCreated_aroundBody0(fragment, view, savedInstanceState, proceedingJoinPoint);
        String simpleName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + simpleName);
            StatisticsManager.getInstance().onPageEvent(simpleName);
        }
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Boxes position into the join point arguments. The advice calls onItemClick_aroundBody4,
        // which hands a closure to the aspect's click hook, and the real handler can then run
        // through that closure.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
        onItemClick_aroundBody5$advice(this, adapter, view, position, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Only comment rows react, and only while the fragment is attached to an activity. The
     * position and the comment are stored for the delete and reply callbacks that arrive later.
     */
    public static final void onItemClick_aroundBody2(BaseDetailFragment fragment, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        RedPost post = (RedPost) fragment.mAdapter.getData().get(position);
        if (fragment.getActivity() == null || post.getItemType() != RedPost.ItemType.TYPE_COMMENT) {
            return;
        }

        fragment.mDelPosition = position;
        fragment.mReplayOrDelComment = post.getComment();
        // Ownership is decided by comparing the author's udb id with the current user's. It is
        // passed to the dialog and chooses between delete and report below.
        boolean isOwn = fragment.mReplayOrDelComment.getUserInfo().getUdbId() == UserUtils.getUdbId();
        DialogUtils.showCommentClickDialog(fragment.getActivity(), isOwn, (dialogInterface, which) -> {

            /** 回复评论 */
            if (which == 0) {
                // The selected comment stays set, so the next send passes it to addComment.
                InputMethodUtils.showInput(fragment.mCommentContentEt);
            } else {

                /**
                 * 1. 删除自己的评论
                 * 2. 举报别人的评论
                 */
                if (isOwn) {
                    // The selection stays set until delCommentSuccess or delCommentFailure clears
                    // it.
                    fragment.getCommentPresenter().deleteComment(fragment.mReplayOrDelComment.getCommentId());
                } else {
                    // Reporting opens a separate screen, so the selection is dropped right after
                    // starting it.
                    ReportActivity.start(fragment.getActivity(), ReportActivity.ReportType.TYPE_COMMENT, fragment.mReplayOrDelComment.getCommentId());
                    fragment.mReplayOrDelComment = null;
                }
            }

        }, (dialog, which) -> fragment.mReplayOrDelComment = null)
                .setOnCancelListener(dialog -> fragment.mReplayOrDelComment = null);

    }

    /**
     * 经由点击切面执行原点击逻辑
     */
    public static final void onItemClick_aroundBody4(BaseDetailFragment fragment, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        // The arguments go into the closure in the same order its run method unpacks them. Any
        // Throwable, checked or not, leaves unchanged through rethrow$.
        try {
            Aspect aspect = Aspect.aspectOf();
            Object[] args = {fragment, adapter, view, Conversions.intObject(position), joinPoint};
            aspect.onItemClickListener(new BaseDetailFragment$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Same shape as every advice here: read the method name, run the body, then log and report a
     * page event only when that name is onResume.
     */
    public static final Object onItemClick_aroundBody5$advice(BaseDetailFragment fragment, BaseQuickAdapter adapter, View view, int position,
            JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        onItemClick_aroundBody4(fragment, adapter, view, position, proceedingJoinPoint);
        String simpleName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + simpleName);
            StatisticsManager.getInstance().onPageEvent(simpleName);
        }
        return null;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Child-view clicks take the same route as item clicks, through their own static part and
        // the aspect's child-click hook.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{baseQuickAdapter, view, Conversions.intObject(i)});
        onItemChildClick_aroundBody9$advice(this, baseQuickAdapter, view, i, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void onItemChildClick_aroundBody6(BaseDetailFragment fragment, BaseQuickAdapter baseQuickAdapter, View view, int i, JoinPoint joinPoint) {
    }

    /**
     * 经由子控件点击切面执行原点击逻辑
     */
    public static final void onItemChildClick_aroundBody8(BaseDetailFragment fragment, BaseQuickAdapter baseQuickAdapter, View view, int i, JoinPoint joinPoint) {
        try {
            Aspect aspect = Aspect.aspectOf();
            Object[] args = {fragment, baseQuickAdapter, view, Conversions.intObject(i), joinPoint};
            aspect.onItemChildClickListener(new BaseDetailFragment$AjcClosure7(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static final Object onItemChildClick_aroundBody9$advice(BaseDetailFragment fragment, BaseQuickAdapter baseQuickAdapter, View view, int i,
            JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        onItemChildClick_aroundBody8(fragment, baseQuickAdapter, view, i, proceedingJoinPoint);
        String simpleName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + simpleName);
            StatisticsManager.getInstance().onPageEvent(simpleName);
        }
        return null;
    }


    @Override
    public void onLoadMoreRequested() {
        // Load-more entry point, routed through the advice in the same way as the clicks.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        onLoadMoreRequested_aroundBody11$advice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Skipped while a refresh is in flight, so no page request is issued during the reload.
     */
    public static final void onLoadMoreRequested_aroundBody10(BaseDetailFragment fragment, JoinPoint joinPoint) {
        if (fragment.mRequestRefreshing) {
            return;
        }

        // Pre-increment: with mPageIndex at 1 this requests page 2 and leaves the field at 2. If
        // that page fails, getCommentsFailure steps it back to 1.
        fragment.getCommentPresenter().getCommentList(fragment.mTargetId, fragment.getCommentType(), ++fragment.mPageIndex);
        RedLog.d("load more, pageIndex:" + fragment.mPageIndex);
    }

    public static final Object onLoadMoreRequested_aroundBody11$advice(BaseDetailFragment fragment, JoinPoint joinPoint,
            Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        onLoadMoreRequested_aroundBody10(fragment, proceedingJoinPoint);
        String simpleName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + simpleName);
            StatisticsManager.getInstance().onPageEvent(simpleName);
        }
        return null;
    }

    @OnClick(R.id.tv_comment_send)
    public void addCommentClick() {
        // requireNonNull throws if the edit text returns no Editable, rather than treating that
        // case as empty input.
        String commentContent = Objects.requireNonNull(mCommentContentEt.getText()).toString();

        if (!TextUtils.isEmpty(commentContent)) {
            // Length is counted in UTF-16 chars. A 201-char text shows the max-length toast
            // formatted with 200 and sends nothing.
            if (commentContent.length() > 200) {
                ToastUtils.showToast(mContext.getString(R.string.tips_comment_content_max, 200));
                return;
            }

            // mReplayOrDelComment is passed through: it is null for a plain comment and set after
            // choosing reply in the dialog. The keyboard is hidden after the request is issued.
            getCommentPresenter().addComment(mTargetId, getCommentType(), mReplayOrDelComment, commentContent);
            InputMethodUtils.hideInput(Objects.requireNonNull(getActivity()));

        } else {
            ToastUtils.showToast(R.string.tips_comment_empty);
        }
    }

    @Override
    public void addCommentSuccess(long commentId) {
        // Counters move first: the header and question counts go up by one and a +1 event is
        // posted. Then paging restarts at 0, the empty placeholder is removed, and the new row is
        // built from the selection and the typed text.
        refreshHeaderByCommentChanged(true);
        sendRefreshCommentEvent(true);
        updateQuestionCommentCount(true);
        mPageIndex = 0;
        CommentUtils.deleteItemByType(mAdapter, RedPost.ItemType.TYPE_POST_COMMENT_EMPTY);
        CommentUtils.insertPostComment(mAdapter, commentId, mReplayOrDelComment, Objects.requireNonNull(mCommentContentEt.getText()).toString());
        // Text and selection are cleared only after insertPostComment has read them. In the other
        // order the inserted row would be built from empty text and no selection.
        mCommentContentEt.setText(null);
        mReplayOrDelComment = null;
    }

    /**
     * 评论失败回调 （包含回复评论、新增评论）
     */
    @Override
    public void addCommentFailure(String msg) {
        ToastUtils.showToast(msg);
        // Resets the selection, so the next send passes null.
        mReplayOrDelComment = null;
    }

    @Override
    public void delCommentSuccess() {
        // Acts only when a comment was selected and its position is above 0, so row 0, read as the
        // header elsewhere, is never removed here.
        if (mReplayOrDelComment != null) {
            if (mDelPosition > 0) {
                mAdapter.remove(mDelPosition);
                refreshHeaderByCommentChanged(false);
                sendRefreshCommentEvent(false);
                updateQuestionCommentCount(false);
                // If no comment rows remain, an empty placeholder is added at index 2 when a
                // related-goods item is present, otherwise at index 1.
                if (!CommentUtils.containsItem(mAdapter, RedPost.ItemType.TYPE_COMMENT)) {
                    boolean containsItem = CommentUtils.containsItem(mAdapter, RedPost.ItemType.TYPE_RELATE_GOODS);
                    RedPost emptyComment = CommentUtils.createPostEmptyComment();
                    mAdapter.addData(containsItem ? 2 : 1, emptyComment);
                }
                mReplayOrDelComment = null;
            }
        }
    }

    /**
     * 删除评论失败回调
     */
    @Override
    public void delCommentFailure(String msg) {
        ToastUtils.showToast(msg);
        mReplayOrDelComment = null;
    }

    @Override
    public void getCommentsSuccess(List<RedPost> redPosts) {
        // Passes the page and the current page index to the helper. It then re-enables load more
        // only for a full page and ends the refreshing guard.
        hideProgressBar();
        PostAdapterHelper.getInstance().updateSuccess(mAdapter, redPosts, mPageIndex);
        autoSetLoadMore(redPosts);
        mRequestRefreshing = false;
    }

    /**
     * 获取评论列表失败回调
     */
    @Override
    public void getCommentsFailure(String msg) {
        // With rows already shown, a failed page is undone: the index steps back but not below 0,
        // so 0 stays 0, and the adapter shows its load-more failure. With an empty list the
        // message is shown as a toast instead.
        if (mAdapter.getData().size() > 0) {
            if (mPageIndex > 0) {
                mPageIndex--;
            }
            mAdapter.loadMoreFail();
        } else {
            ToastUtils.showToast(msg);
        }

        mRequestRefreshing = false;
    }

    public void showProgressBar() {
        // Null-checked, so a call made while the field is null does nothing.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }


    public void showErrorView() {
        // Delegates to the adapter helper to show an error state in the list.
        RedAdapterHelper.getInstance()
                .applyErrorTo(4)
                .updateFailure(mAdapter);
    }

    /**
     * Chosen by the subclass. 0 makes sendRefreshCommentEvent post a RefreshPostEvent, and 5 makes
     * updateQuestionCommentCount adjust the question's answer count.
     */
    public abstract int getCommentType();

    /**
     * Called from the onViewCreated body. It creates mAdapter, so the methods that read mAdapter
     * depend on it having run.
     */
    private void initView() {
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.color_red);
        mSwipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mSwipeRefresh.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.closeLoadAnimation();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Registered here for the first page; autoSetLoadMore registers it again after each full
        // page.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        ImageUtils.displayCircle(this, mCommentUserAvatarIv, UserUtils.getAvatar());
        // PostFragment instances get the comment hint; every other subclass gets the answer hint.
        mCommentContentEt.setHint(this instanceof PostFragment ? R.string.comment_placeholder : R.string.question_answer_hint);
    }

    private BaseCommentPresenter getCommentPresenter() {
        // Throws ClassCastException if the subclass's presenter is not a BaseCommentPresenter.
        return (BaseCommentPresenter) getPresenter();
    }

    private void refreshHeaderByCommentChanged(Boolean action) {
        // Reads item 0 as the header and changes it only when it carries a post. Example: a count
        // of 7 becomes 8 when action is true and 6 when it is false, then row 0 is redrawn.
        RedPost postHeader = (RedPost) mAdapter.getData().get(0);
        if (postHeader.getPost() != null) {
            PostCounter postCounter = postHeader.getPost().getPostCounter();
            long newValue = postCounter.getCommentCount() + (action ? 1 : -1);
            postCounter.setCommentCount(newValue);
            mAdapter.refreshNotifyItemChanged(0);
        }
    }

    private void sendRefreshCommentEvent(boolean isAdd) {
        // Type 0 posts a RefreshPostEvent and every other type posts a RefreshQuestionEvent. Both
        // carry mTargetId and a count of +1 or -1.
        if (getCommentType() == 0) {
            RefreshPostEvent event = new RefreshPostEvent(3, mTargetId);
            event.setCount(isAdd ? 1 : -1);
            EventBus.getDefault().post(event);

        } else {
            RefreshQuestionEvent event = new RefreshQuestionEvent(3, mTargetId);
            event.setCount(isAdd ? 1L : -1L);
            EventBus.getDefault().post(event);
        }
    }

    private void updateQuestionCommentCount(boolean isAdd) {
        // Only type 5 changes the header question's answer count, by one in either direction, then
        // redraws row 0.
        if (getCommentType() == 5) {
            RedPost questionHeader = (RedPost) mAdapter.getData().get(0);
            QuestionCounter questionCounter = questionHeader.getQuestion().getCounter();
            long newValue = questionCounter.getAnswerCount() + (isAdd ? 1 : -1);
            questionCounter.setAnswerCount(newValue);
            mAdapter.refreshNotifyItemChanged(0);
        }
    }

    /**
     * Not a framework override. A touch outside the comment box hides the keyboard and clears
     * focus, as long as the fragment is still attached.
     */
    public void dispatchTouchEvent(MotionEvent ev) {

        /**
         * 点击区域在底部评论框之外，隐藏输入键盘
         */
        if (!UiUtil.inRangeOfView(mCommentContentEt, ev) && getActivity() != null) {
            InputMethodUtils.hideInput(getActivity());
            mCommentContentEt.clearFocus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onInputMethodEvent(InputMethodEvent inputMethodEvent) {
        // Sticky subscription on the main thread, so an event posted before registration is still
        // delivered. The call is routed through the advice.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, inputMethodEvent);
        onInputMethodEvent_aroundBody13$advice(this, inputMethodEvent, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void onInputMethodEvent_aroundBody12(BaseDetailFragment fragment, InputMethodEvent inputMethodEvent, JoinPoint joinPoint) {
        // Removed first, so the sticky event is handled once and not delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(inputMethodEvent);

        if (inputMethodEvent.isShowMethod() && fragment.getActivity() != null) {
            fragment.mCommentContentEt.requestFocus();
            int size = fragment.mAdapter.getData().size();
            // Scrolls to the last row before opening the keyboard; with 10 items this targets
            // position 9.
            RecyclerViewUtils.smoothMoveToPosition(fragment.mRecyclerView, size - 1);
            InputMethodUtils.showInput(fragment.mCommentContentEt);
        }
    }

    public static final Object onInputMethodEvent_aroundBody13$advice(BaseDetailFragment fragment, InputMethodEvent inputMethodEvent,
            JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        onInputMethodEvent_aroundBody12(fragment, inputMethodEvent, proceedingJoinPoint);
        String simpleName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + simpleName);
            StatisticsManager.getInstance().onPageEvent(simpleName);
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        // Teardown entry point, routed through the advice in the same way as the others.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
        onDestroyView_aroundBody15$advice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void onDestroyView_aroundBody14(BaseDetailFragment fragment, JoinPoint joinPoint) {
        // Superclass teardown runs first, then the input-method helper's state is cleared.
        fragment.super$onDestroyView();
        InputMethodUtils.clear();
    }

    public static final Object onDestroyView_aroundBody15$advice(BaseDetailFragment fragment, JoinPoint joinPoint,
            Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        onDestroyView_aroundBody14(fragment, proceedingJoinPoint);
        String simpleName = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + simpleName);
            StatisticsManager.getInstance().onPageEvent(simpleName);
        }
        return null;
    }

    private void autoSetLoadMore(List<RedPost> redPosts) {
        // Counts only comment rows, ignoring headers and placeholders in the page. Example: for a
        // page size of 10, 10 comments re-register load more, while 9 leave it as it was.
        int commentCount = 0;
        for (RedPost redPost : redPosts) {
            if (redPost.getItemType() == RedPost.ItemType.TYPE_COMMENT) {
                commentCount++;
            }
        }

        if (commentCount >= Constants.Value.PAGE_SIZE) {
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        }
    }

    /**
     * Supplied by the subclass and called in initView.
     */
    public abstract BaseQuickAdapter getAdapter();

    /**
     * 初始化各切点的静态连接点信息
     */
    public static void ajc$preClinit() {
        // Each static part records the kind and the signature text of one intercepted method. The
        // fields line up with the makeJP calls above.
        Factory factory = new Factory("BaseDetailFragment.java", BaseDetailFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewCreated", "com.dallevex.red.ui.BaseDetailFragment", "android.view.View:android.os.Bundle",
                        "view:savedInstanceState", "", "void"), 94);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.dallevex.red.ui.BaseDetailFragment",
                        "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                        "void"), 135);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemChildClick", "com.dallevex.red.ui.BaseDetailFragment",
                        "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "baseQuickAdapter:view:i", "",
                        "void"), 159);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onLoadMoreRequested", "com.dallevex.red.ui.BaseDetailFragment", "", "", "", "void"), 228);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onInputMethodEvent", "com.dallevex.red.ui.BaseDetailFragment",
                        "com.dallevex.red.event.InputMethodEvent", "event", "", "void"), 316);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroyView", "com.dallevex.red.ui.BaseDetailFragment", "", "", "", "void"), 332);
    }

    /**
     * The unchecked cast to an inferred T lets any Throwable, including checked ones, be thrown
     * without a throws clause. The RuntimeException return type only lets callers write throw
     * rethrow$(t).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These bridges let the static bodies reach the superclass versions, which a static method
     * cannot call through super.
     */
    private void super$onDestroyView() {
        super.onDestroyView();
    }

    private void super$onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    static {
        // Runs at class load, before any instance can build a join point from these fields.
        ajc$preClinit();
    }
}
