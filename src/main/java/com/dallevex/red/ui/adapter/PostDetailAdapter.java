/*
 * Renders a post detail list with several row types on top of StaggeredAdapter. The constructor
 * maps comment, related-goods and empty-comment types to layouts, and convert calls the superclass
 * before dispatching on view type. Comment rows get a styled name line, the content, an avatar
 * link, the time and a like button. The goods row hosts a horizontal list whose adapter is kept in
 * mRelateGoodsAdapter, and taps on it reach onItemClick, which opens the goods detail and logs an
 * event tagged with mPostId.
 */
package com.dallevex.red.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.PostGoods;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.library.detail.LibraryDetailActivity;
import com.dallevex.red.ui.profile.ProfileActivity;
import com.dallevex.red.ui.widget.CommentLikeButton;
import com.dallevex.red.ui.widget.decoration.ImageItemDecoration;
import com.dallevex.red.utils.DateUtils;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.UiUtil;
import com.jaychang.st.SimpleText;

import java.util.HashMap;
import java.util.Map;

public class PostDetailAdapter extends StaggeredAdapter implements
        BaseQuickAdapter.OnItemClickListener {


    /**
     * Created by setRelateGoods on the first bind of the goods row, and null until then;
     * onItemClick reads its data.
     */
    public RelateGoodsAdapter mRelateGoodsAdapter;

    /**
     * Only read when logging goods clicks, and it stays 0 until setPostId is called.
     */
    public long mPostId;

    public PostDetailAdapter(Fragment fragment) {
        super(fragment);
        addItemType(RedPost.ItemType.TYPE_COMMENT, R.layout.recyclerview_item_post_comments);
        addItemType(RedPost.ItemType.TYPE_RELATE_GOODS, R.layout.recyclerview_header_post_relate_goods);
        // No branch in convert handles this type, so the empty placeholder shows its inflated
        // layout with only what super.convert binds.
        addItemType(RedPost.ItemType.TYPE_POST_COMMENT_EMPTY, R.layout.recyclerview_item_post_comment_empty);

    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, RedPost item) {
        // super.convert runs for every row before the type switch, including the types registered
        // in this class.
        super.convert(helper, item);
        switch (helper.getItemViewType()) {
            case RedPost.ItemType.TYPE_COMMENT:
                setPostComment(helper, item);
                break;
            case RedPost.ItemType.TYPE_RELATE_GOODS:
                setRelateGoods(helper, item);
                break;
            default:
                break;

        }
    }

    private void setRelateGoods(BaseViewHolder helper, RedPost item) {
        RecyclerView relateGoodsView = helper.getView(R.id.rv_post_detail_relate_goods);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        relateGoodsView.setLayoutManager(layoutManager);
        Context context = RedApplication.getRedApplication();
        int distance = UiUtil.dipToPixels(context, 15f);
        // Decorations stack, so checking the count keeps a recycled row from gaining extra spacing
        // on every rebind.
        if (relateGoodsView.getItemDecorationCount() == 0) {
            RecyclerView.ItemDecoration itemDecoration = new ImageItemDecoration(distance);
            relateGoodsView.addItemDecoration(itemDecoration);
        }
        //setAdapter
        if (relateGoodsView.getAdapter() == null) {
            mRelateGoodsAdapter = new RelateGoodsAdapter();
            relateGoodsView.setAdapter(mRelateGoodsAdapter);
            mRelateGoodsAdapter.closeLoadAnimation();
            mRelateGoodsAdapter.setOnItemClickListener(this);
        }
        // Runs on every bind and replaces the strip's contents with this item's related goods.
        mRelateGoodsAdapter.setNewData(item.getRelateGoods());
    }

    private void setPostComment(BaseViewHolder helper, RedPost item) {
        final Comment comment = item.getComment();
        TextView textView = helper.getView(R.id.tv_post_detail_comments_name);
        String nickName = comment.getUserInfo().getNickName();
        SimpleText simpleText = SimpleText.of(nickName);
        // The reply form is used only when replyTo exists and has a non-empty nickname; otherwise
        // only the author's name is shown, in bold.
        if (comment.replyTo != null && !TextUtils.isEmpty(comment.replyTo.getNickName())) {
            String replyName = comment.replyTo.getNickName();
            String description = mFragment.getString(R.string.comment_reply_to);
            simpleText = SimpleText.of(nickName + " " + description + " " + replyName);
            simpleText.selectFirst(nickName).setBold();
            simpleText.selectFirst(description).setNormal();
            // selectLast hits the reply name's own occurrence. For author "A" replying to "A", the
            // text is "A <description> A"; selectFirst bolds the first A and selectLast the
            // second.
            simpleText.selectLast(replyName).setBold();
        } else {
            simpleText.selectFirst(nickName).setBold();
        }
        textView.setText(simpleText);
        helper.setText(R.id.tv_post_detail_comments_content, comment.getContent());
        // for start detail
        helper.addOnClickListener(R.id.tv_post_detail_comments_content);

        AppCompatImageView imageView = helper.getView(R.id.iv_post_detail_author_avatar);
        // The listener is replaced on each bind and captures this row's comment, so a recycled
        // avatar opens the current author's profile.
        imageView.setOnClickListener(new AspectClickListener("") {
            @Override
            public void onClickDiy(View view, String id) {
                long deliverId = comment.getUserInfo().getUdbId();
                // Ids of zero or below count as no user, so the tap does nothing.
                if (deliverId > 0) {
                    ProfileActivity.start(mContext, deliverId);
                }
            }
        });
        ImageUtils.displayCircle(mFragment, imageView, comment.getUserInfo().getAvatar());
        helper.setText(R.id.tv_post_detail_comments_time_like,
                DateUtils.getTipsTime(comment.commentTimestamp));
        CommentLikeButton likeButton = helper.getView(R.id.iv_post_detail_like);
        likeButton.bindData(comment);
    }

    public long getPostId() {
        return mPostId;
    }


    public void setPostId(long postId) {
        mPostId = postId;
    }

    // Click statistics for this method are woven in by AspectStatistics.
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the related-goods data, because this listener is registered only on
        // that nested adapter.
        PostGoods goods = mRelateGoodsAdapter.getData().get(position);
        LibraryDetailActivity.start(mContext, goods.getId());

        Map<String, String> params = new HashMap<>();
        // Example: with mPostId 42 and goods id 7, params holds postid "42" and goodsid "7".
        params.put("postid", String.valueOf(mPostId));
        params.put("goodsid", String.valueOf(goods.getId()));
        StatisticsManager.getInstance().onEvent("usr/click/goods-post/postlandingpage", params);
    }
}
