/*
 * Shows the detail page for one goods item: a goods info header, a merchant bar, a comment section
 * and a two-column staggered list of related posts, all held as RedPost rows in one adapter. The
 * goods id comes from the hosting activity's intent. Every load goes through the presenter, which
 * calls the success and failure methods here to fill or patch the adapter. Replies and deletes
 * share state across calls: doComment records the picked comment and its row, and the send, delete
 * and report paths read that record and then clear it. A soft-keyboard listener moves the comment
 * input panel above the keyboard while the keyboard is open.
 */
package com.dallevex.red.ui.library.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.data.statistics.listener.AspectItemClickListener;
import com.dallevex.red.event.PublishParamsEvent;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.adapter.LibraryDetailAdapter;
import com.dallevex.red.ui.library.share.GoodsShareActivity;
import com.dallevex.red.ui.picker.PickerActivity;
import com.dallevex.red.ui.post.PostActivity;
import com.dallevex.red.ui.profile.ProfileActivity;
import com.dallevex.red.ui.settings.report.ReportActivity;
import com.dallevex.red.ui.widget.CenterDrawableTextView;
import com.dallevex.red.ui.widget.layoutmanager.GoodsStaggeredLayoutManager;
import com.dallevex.red.ui.widget.LibraryDetailBottomView;
import com.dallevex.red.ui.widget.LibraryDetailHeaderView;
import com.dallevex.red.ui.widget.LibraryTitleIndicator;
import com.dallevex.red.ui.widget.decoration.StaggeredDecoration;
import com.dallevex.red.utils.CommentUtils;
import com.dallevex.red.utils.DialogUtils;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.InputMethodUtils;
import com.dallevex.red.utils.SoftKeyBoard;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UiUtil;
import com.dallevex.red.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LibraryDetailFragment extends BaseFragment implements LibraryDetailContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SoftKeyBoard.OnSoftKeyboardChangeListener {

    @BindView(R.id.tv_add_post)
    public CenterDrawableTextView mAddPost;
    @BindView(R.id.ll_input_panel)
    public RelativeLayout mInputView;
    @BindView(R.id.et_comment_content)
    public AppCompatEditText mEditText;
    @BindView(R.id.tv_nickname)
    public AppCompatTextView mNicknameTv;
    @BindView(R.id.iv_user_avatar)
    public AppCompatImageView mAvatarIv;
    @BindView(R.id.iv_comment_user_avatar)
    public AppCompatImageView mUserAvatarIv;
    @BindView(R.id.iv_library_back)
    public AppCompatImageView mBackIv;
    @BindView(R.id.pub_seduce_layout)
    public ViewGroup mSeducePubLayout;
    @BindView(R.id.tv_seduce_pub)
    public AppCompatTextView mSeducePubTv;
    @BindView(R.id.iv_library_menu)
    public AppCompatImageView mShareIv;
    @BindView(R.id.top_view)
    public LinearLayout mTopLayout;
    @BindView(R.id.user_layout)
    public ViewGroup mUserLayout;
    public SwipeRefreshLayout mSwipeRefresh;
    public AppBarLayout mAppbarLayout;
    public CollapsingToolbarLayout mCollapsingToolbarLayout;
    public AppCompatImageView mBlackBackIv;
    public LibraryDetailBottomView mBottomView;
    public LibraryTitleIndicator mTitleIndicator;

    public SoftKeyBoard mSoftKeyBoard;
    /**
     * Assigned through setPresenter, and it must be set before onViewCreated, because
     * getLibraryData calls it right away.
     */
    public LibraryDetailContract.Presenter mLibraryDetailPresenter;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    public LibraryDetailAdapter mGoodsDetailAdapter;
    /**
     * Read from the "goods_id" intent extra, and stays 0 when the activity or its intent is
     * missing.
     */
    public long mGoodsId;
    public long mMerchantId;
    /**
     * Page counter for comments. Each tap on the more-comments row raises it, and a delete that
     * needs a top-up fetch reuses it unchanged.
     */
    public int mCommentPageIndex;
    /**
     * Page counter for related posts, where 0 means nothing beyond the startup load.
     * onLoadMoreRequested raises it before each request, and a failed request lowers it again.
     */
    public int mPageIndex;
    /**
     * Adapter position of the comment picked in doComment. deleteGoodsCommentSuccess removes this
     * row and skips positions of zero or less.
     */
    public int mDelPosition;
    /**
     * Comment picked in the action dialog. It stays set while a reply is being written or a delete
     * is pending. It is cleared on dismiss, cancel, report, a finished add or a finished delete.
     */
    public Comment mReplayOrDelComment;
    /**
     * Once true, new comments no longer trim the comment section back to three rows.
     */
    public boolean mIsShowAllComments;
    /**
     * Inflated on the first goods load and then kept, so later reloads rebind it instead of adding
     * a second header.
     */
    public LibraryDetailHeaderView mGoodsInfoHeaderView;
    public RedGoods mGoods;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_library_detail;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id must be read before initView, because the item click listener built there
        // captures String.valueOf(mGoodsId) once. Reading the id later would tag every click with
        // "0".
        if (getActivity() != null && getActivity().getIntent() != null) {
            mGoodsId = getActivity().getIntent().getLongExtra("goods_id", 0);
        }
        initView();
        getLibraryData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSoftKeyBoard != null) {
            mSoftKeyBoard.removeSoftKeyboardChangeListener();
        }
    }

    private void initView() {
        // 软键盘监听
        mSoftKeyBoard = new SoftKeyBoard(getActivity());
        mSoftKeyBoard.setOnSoftKeyboardChangeListener(this);
        mInputView.setElevation(2f);
        setBackground(R.color.color_white);

        // Two vertical columns, so post cards are laid out side by side at their own heights.
        StaggeredGridLayoutManager goodsLayoutManager = new GoodsStaggeredLayoutManager(Constants.Value.SPAN_COUNT_2, StaggeredGridLayoutManager.VERTICAL);
        StaggeredDecoration decoration = StaggeredDecoration.getDefault();
        mRecyclerView.setLayoutManager(goodsLayoutManager);
        mRecyclerView.addItemDecoration(decoration);
        mGoodsDetailAdapter = new LibraryDetailAdapter(this);
        mRecyclerView.setAdapter(mGoodsDetailAdapter);
        mGoodsDetailAdapter.openLoadAnimation();
        // Stays hidden until updateAuthInfo fills in the merchant and shows it.
        mUserLayout.setVisibility(View.GONE);

        // This wrapper passes the goods id to its base class and hands each click to onItemClick
        // with the same adapter, view and position.
        mGoodsDetailAdapter.setOnItemClickListener(new AspectItemClickListener(String.valueOf(mGoodsId)) {
            @Override
            public void onItemClickDiy(BaseQuickAdapter adapter, View view, int position, String id) {
                LibraryDetailFragment.this.onItemClick(adapter, view, position);
            }
        });
        mGoodsDetailAdapter.setOnItemChildClickListener(this);
        mGoodsDetailAdapter.setOnLoadMoreListener(this, mRecyclerView);
        UiUtil.setMarginTopStatusBar(getActivity(), mTopLayout);
        UiUtil.setMarginTopStatusBar(getActivity(), mShareIv);

        StatisticsManager.getInstance().onItemShownEvent(mRecyclerView);
    }

    private void getLibraryData() {
        mLibraryDetailPresenter.getGoodsDetailStartup(mGoodsId);
    }

    @Override
    public void getGoodsDetailStartupSuccess(RedResponse<RedPost> redResponse) {
        // Rows are cleared here, and initGoodsDetail clears them once more. Only after that does
        // the helper add the response's row list, so a reload never stacks new rows on old ones.
        mGoodsDetailAdapter.getData().clear();
        mGoodsDetailAdapter.notifyDataSetChanged();
        initGoodsDetail(redResponse.getData().getRedGoods());
        RedAdapterHelper.getInstance().updateSuccess(mGoodsDetailAdapter, redResponse.getDataList(), false);
    }

    @Override
    public void getGoodsDetailStartupFailure(String error) {
        // 重试
        RedAdapterHelper.getInstance().updateFailure(mGoodsDetailAdapter, v -> getLibraryData());
    }

    private void initGoodsDetail(RedGoods redGoods) {
        mGoodsDetailAdapter.getData().clear();
        mGoodsDetailAdapter.notifyDataSetChanged();

        mGoods = redGoods;
        // The header is added only on the startup page and only when none exists. On the first
        // load, mPageIndex is 0 and the header is null, so it is inflated and placed at header
        // index 0. A later reload finds the header set and just rebinds it.
        if (mPageIndex == 0) {
            if (mGoodsInfoHeaderView == null) {
                mGoodsDetailAdapter.addHeaderView(getGoodsInfoHeaderView(), 0);
            }
        }
        mGoodsInfoHeaderView.bindData(mGoods);
        mBottomView.bindData(mGoods, mRecyclerView);
        // Also registered in onResume, because onStop removes this listener.
        setOwnedClickListener();
        updateAuthInfo(redGoods);
    }

    @Override
    public BasePresenter getPresenter() {
        return mLibraryDetailPresenter;
    }

    @Override
    public void setPresenter(LibraryDetailContract.Presenter presenter) {
        mLibraryDetailPresenter = presenter;
    }

    /** Opens the header fully, as the title indicator's first tab asks. */
    public void expanded() {
        mAppbarLayout.setExpanded(true);
    }

    /**
     * The clicks that the view binding routes here: share from the menu icon, leave from the back
     * icon; the avatar gets its own listener once the goods are loaded.
     */
    public void onClick(View view) {
        // Any view other than the menu icon goes to backClick, which finishes only for the back
        // icon, so other ids do nothing.
        if (view.getId() == R.id.iv_library_menu) {
            shareClick();
        } else {
            backClick(view);
        }
    }

    @OnClick(R.id.iv_library_back)
    public void backClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_library_back) {
            finish();
        }
    }

    @OnClick(R.id.iv_pop_menu)
    public void popClick() {
        // Closes the publish prompt that the owned click listener in setOwnedClickListener opens.
        mSeducePubLayout.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the data list directly, so it counts only data rows, not the
        // header.
        RedPost redPost = mGoodsDetailAdapter.getData().get(position);
        int itemType = redPost.getItemType();
        // A post card opens its post and logs a click event with the page spot, post id and goods
        // id. A card without a post is ignored and logs no event.
        if (itemType == RedPost.ItemType.TYPE_STAGGERED) {
            if (redPost.getPost() == null) {
                return;
            }
            PostActivity.start(getActivity(), redPost.getPost().getId());

            Map<String, String> param = new HashMap<>();
            param.put("position", "单品详情页/关联动态/迷你动态卡片");
            param.put("postid", String.valueOf(redPost.getPost().getId()));
            param.put("goodsid", String.valueOf(mGoodsId));
            StatisticsManager.getInstance().onEvent("usr/click/minipost", param);
        } else if (itemType == RedPost.ItemType.TYPE_LIBRARY_DETAIL_COMMENT_TITLE) {
            // 点击输入评论框
            InputMethodUtils.showInput(mEditText);
            // A tap on the comment title row opens the keyboard with no picked comment, so the
            // text is sent without a reply target.
            StatisticsManager.getInstance().onEvent("usr/click/comment_input/goodsdetail");
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.layout_more_comment) {
            mIsShowAllComments = true; // 显示所有评论
            // The page index is raised before the request. The service keeps the last fetched
            // comment id as the cursor.
            mCommentPageIndex++;
            // The first tap requests page 1 and the next requests page 2. A failed request never
            // lowers the index.
            mLibraryDetailPresenter.getGoodsDetailComment(mGoodsId, mCommentPageIndex);
        }

        if (view.getId() == R.id.tv_post_detail_comments_content) {
            // The row is read before doComment so that both the comment and its position can be
            // recorded.
            RedPost redPost = mGoodsDetailAdapter.getData().get(position);
            doComment(redPost, position);
        }
    }

    /**
     * 评论或删除评论
     *
     * @param redPost  点中的评论
     * @param position 下标
     */
    private void doComment(RedPost redPost, int position) {
        if (getActivity() != null) {
            mDelPosition = position;
            mReplayOrDelComment = redPost.getComment();
            // A comment can be deleted only when its author's udb id equals the signed-in user's.
            // Otherwise the second dialog action reports the comment instead.
            boolean deleteable = mReplayOrDelComment.getUserInfo().getUdbId() == UserUtils.getUdbId();
            // The first listener handles the chosen action. The second listener and the cancel
            // listener both drop the picked comment, so a later send is not taken as a reply.
            DialogUtils.showCommentClickDialog(getActivity(), deleteable, (dialog, which) ->
                            onCommentActionClick(which, deleteable), (dialog, which) -> mReplayOrDelComment = null
            ).setOnCancelListener(dialog -> mReplayOrDelComment = null);
        }
    }

    private void onCommentActionClick(int which, boolean deleteable) {
        // Choice 0 opens the keyboard and keeps the picked comment as the reply target. Any other
        // choice deletes the user's own comment or reports someone else's.
        if (which == 0) {
            InputMethodUtils.showInput(mEditText);
        } else {
            if (deleteable) {
                // The picked comment stays set until deleteGoodsCommentSuccess, which checks it
                // before removing the row.
                mLibraryDetailPresenter.deleteGoodsComment(mReplayOrDelComment.getCommentId());
            } else {
                // Reporting needs no callback, so the picked comment is dropped right away.
                ReportActivity.start(getActivity(), ReportActivity.ReportType.TYPE_COMMENT, mReplayOrDelComment.getCommentId());
                mReplayOrDelComment = null;
            }
        }
    }

    @OnClick(R.id.tv_send)
    public void sendCommentClick() {
        sendAddCommentRequest();
    }

    /*
     * 发起评论
     * */
    private void sendAddCommentRequest() {
        String content = Objects.requireNonNull(mEditText.getText()).toString();
        // Empty text only shows a toast. Nothing is sent and the keyboard stays open.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(R.string.tips_goods_comment_empty);
            return;
        }
        RedLog.d("add goods comment content:" + content);
        // The picked comment, or null when none was picked, goes with the text. Only
        // addGoodsCommentSuccess clears it, so after a failure both the reply target and the text
        // remain for another try.
        mLibraryDetailPresenter.addGoodsComment(mGoodsId, mReplayOrDelComment, content);
        InputMethodUtils.hideInput(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void onKeyboardShow(int keyboardHeight) {
        moveInputView2TopOfKeyboard(keyboardHeight);
    }

    @Override
    public void onKeyboardHide(int keyboardHeight) {
        // The panel is hidden but its bottom margin is kept, and the next keyboard show sets the
        // margin again.
        mInputView.setVisibility(View.GONE);
    }

    /**
     * 将输入框移动到键盘顶部
     *
     * @param height 键盘高度
     */
    private void moveInputView2TopOfKeyboard(int height) {
        mInputView.setVisibility(View.VISIBLE);
        mEditText.requestFocus();
        // 设置输入框的位置
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mInputView.getLayoutParams();
        lp.bottomMargin = height;
        mInputView.setLayoutParams(lp);
        // The signed-in user's avatar is reloaded each time the keyboard appears.
        ImageUtils.displayCircle(mUserAvatarIv, UserUtils.getAvatar());
    }

    /**
     * 加载商品详情关联的动态
     */
    @Override
    public void onLoadMoreRequested() {
        // The index is raised before the call, so the first load-more asks for page 1 and the next
        // for page 2.
        mLibraryDetailPresenter.getGoodsRelatedPost(mGoodsId, ++mPageIndex);
    }

    /**
     * 加载商品详情关联的动态
     */
    @Override
    public void getGoodsRelatedPostsSuccess(List<RedPost> redPosts) {
        // A null or empty page adds the empty-post view and ends load-more, so the adapter stops
        // asking for more pages.
        if (redPosts == null || redPosts.isEmpty()) {
            CommentUtils.addPostEmptyView(mGoodsDetailAdapter);
            mGoodsDetailAdapter.loadMoreEnd();
            return;
        }

        RedAdapterHelper.getInstance().updateSuccess(mGoodsDetailAdapter, redPosts, false);
    }

    @Override
    public void getGoodsRelatedAlbumsSuccess(RedPost posts) {
        // The albums row (type 17) goes under the goods info row.
        if (posts != null && !mGoodsDetailAdapter.getData().isEmpty()) {
            mGoodsDetailAdapter.addData(1, posts);
        }
    }

    @Override
    public void getGoodsRelatedAlbumsFailure(String message) {
        RedLog.e("getGoodsRelatedAlbumsFailure:" + message);
    }

    /**
     * Opens the comment input, as a tap on the comment title row does.
     */
    public void showCommentInputView() {
        InputMethodUtils.showInput(mEditText);
    }

    @Override
    public void getGoodsRelatedPostsFailure(String error) {
        // A failed later page steps the index back, so the next load-more asks for it again.
        if (mPageIndex > 0) {
            mPageIndex--;
        }
        // The retry reloads the whole detail through the startup request, not just the failed
        // page.
        RedAdapterHelper.getInstance().updateFailure(mGoodsDetailAdapter, v -> getLibraryData());
    }

    /*
        新增评论回调
     */
    @Override
    public void addGoodsCommentSuccess(long commentId) {
        RedLog.d("add comment success");
        // 删除已有的评论空占位
        CommentUtils.deleteItemByType(mGoodsDetailAdapter, RedPost.ItemType.TYPE_LIBRARY_DETAIL_COMMENT_EMPTY);
        // The text is read from the input before it is cleared at the end of this method, and the
        // picked comment goes along as the reply target.
        CommentUtils.insertGoodsComment(mGoodsDetailAdapter, commentId,
                mReplayOrDelComment, Objects.requireNonNull(mEditText.getText()).toString());
        // 刷新评论数量
        CommentUtils.refreshCommentCount(mGoodsDetailAdapter, mGoods, true);

        // 只显示3条
        if (!mIsShowAllComments) {
            // Unless all comments were opened, the section is cut back to three comment rows plus
            // a more row.
            CommentUtils.keep3CommentsAndShowMoreItem(mGoodsDetailAdapter, mGoods);
        }
        // Clearing both the picked comment and the text means the next send carries no reply
        // target.
        mReplayOrDelComment = null;
        mEditText.setText(null);
    }

    /*
        新增评论回调
     */
    @Override
    public void addGoodsCommentFailure(String error) {
        RedLog.d("add goods comment failure");
        // The picked comment and the typed text are kept, so the user can send again.
        ToastUtils.showToast(error);
    }

    /*
        删除评论回调
     */
    @Override
    public void deleteGoodsCommentSuccess() {
        // A callback with no picked comment, or with a row at position 0 or less, removes nothing.
        if (mReplayOrDelComment == null || mDelPosition <= 0) {
            return;
        }

        mGoodsDetailAdapter.remove(mDelPosition);
        // 刷新评论数量
        CommentUtils.refreshCommentCount(mGoodsDetailAdapter, mGoods, false);
        CommentUtils.addGoodsCommentEmptyItem(mGoodsDetailAdapter, mGoods);

        // This runs after the count refresh, so the check sees the lowered total.
        fetchLastCommentIfNeed();
        mReplayOrDelComment = null;
    }

    private void fetchLastCommentIfNeed() {
        int count = CommentUtils.getItemCount(mGoodsDetailAdapter, RedPost.ItemType.TYPE_COMMENT);
        // 商品评论数量大于或等于3，拉取最新的评论数据
        if (mGoods.getGoodsCounter().getCommentCount() >= 3 && count < 3) {
            mLibraryDetailPresenter.getGoodsDetailComment(mGoodsId, mCommentPageIndex, 1);
        }
    }

    /*
      删除评论回调
   */
    @Override
    public void deleteGoodsCommentFailure(String error) {
        RedLog.d("del comment failure");
        ToastUtils.showToast(error);
    }

    @Override
    public void getGoodsCommentSuccess(List<RedPost> redPostList) {
        if (redPostList == null || redPostList.isEmpty()) {
            return;
        }

        // The more row is taken out before the insert so it does not end up above the new
        // comments. It is added back afterwards if the helper still calls for it.
        if (CommentUtils.containsItem(mGoodsDetailAdapter, RedPost.ItemType.TYPE_LIBRARY_DETAIL_COMMENT_MORE)) {
            CommentUtils.deleteItemByType(mGoodsDetailAdapter, RedPost.ItemType.TYPE_LIBRARY_DETAIL_COMMENT_MORE);
        }
        // New comments go right above the post title row. If that row is missing or sits at
        // position 0, the list is dropped and nothing is inserted.
        int footerIndex = CommentUtils.getPositionByItemType(mGoodsDetailAdapter, RedPost.ItemType.TYPE_LIBRARY_DETAIL_POST_TITLE);
        if (footerIndex > 0) {
            mGoodsDetailAdapter.getData().addAll(footerIndex, redPostList);
            mGoodsDetailAdapter.notifyDataSetChanged();
        }

        if (CommentUtils.isShowCommentMore(mGoodsDetailAdapter, mGoods)) {
            CommentUtils.addCommentMoreItem(mGoodsDetailAdapter);
        }
    }

    @Override
    public void getGoodsCommentFailure(String error) {
        RedLog.d("get more comment failure:" + error);
    }

    @OnClick(R.id.tv_add_post)
    public void addPost() {
        // A sticky event stays on the bus after posting, so the picker can still read the goods
        // after it starts. mGoods is null if the detail has not loaded yet.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new PublishParamsEvent(mGoods));
        PickerActivity.start(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header exists only after goods have loaded, so the listener cleared in onStop is
        // restored only from then on.
        if (mGoodsInfoHeaderView != null) {
            setOwnedClickListener();
        }
    }

    private View getGoodsInfoHeaderView() {
        // The header is inflated against the recycler's parent to get layout params but is not
        // attached, and the adapter adds it as a header. This method also sets the field that
        // initGoodsDetail relies on.
        mGoodsInfoHeaderView = (LibraryDetailHeaderView) getLayoutInflater().inflate(R.layout.view_library_detail_header, (ViewGroup) mRecyclerView.getParent(), false);
        return mGoodsInfoHeaderView;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mGoodsInfoHeaderView != null) {
            mBottomView.setOnOwnedClickListener(null);
        }
    }

    private void setOwnedClickListener() {
        mBottomView.setOnOwnedClickListener(() -> {

            mSeducePubLayout.setVisibility(View.VISIBLE);
            // Each tap picks new random prompt text.
            mSeducePubTv.setText(StringUtils.getRandomPublishText());
        });
    }

    private void updateAuthInfo(RedGoods redGoods) {
        mNicknameTv.setText(redGoods.getMerchantName());
        mMerchantId = redGoods.getMerchantId();
        ImageUtils.displayCircle(this, mAvatarIv, redGoods.getMerchantAvatar());
        mAvatarIv.setOnClickListener(new AspectClickListener(String.valueOf(mMerchantId)) {
            @Override
            public void onClickDiy(View view, String id) {
                // A merchant id of zero or less means there is no profile to open, so a toast is
                // shown instead.
                if (mMerchantId > 0) {
                    ProfileActivity.start(getActivity(), mMerchantId);
                } else {
                    ToastUtils.showToast(R.string.library_merchant_none);
                }
            }
        });
        RedLog.d("昵称内容：" + redGoods.getMerchantName() + ", 头像url:" + redGoods.getMerchantAvatar());

        mUserLayout.setVisibility(View.VISIBLE);
        Drawable background = mUserLayout.getBackground();
        // 0x33 is 51 of 255, about 20% opacity. mutate gives this view its own drawable state, so
        // the alpha change does not reach other views that share the same background resource.
        background.mutate().setAlpha(0x33);
    }

    @OnClick(R.id.iv_library_menu)
    public void shareClick() {
        // Does nothing until the goods have loaded, because the share screen needs them.
        if (getActivity() == null || mGoods == null) {
            return;
        }
        GoodsShareActivity.start(getActivity(), mGoods);
        getActivity().overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_silent);
    }
}
