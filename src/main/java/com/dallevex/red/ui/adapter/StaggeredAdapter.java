/*
 * Extends FeedAdapter to draw staggered feed cards. The staggered item type gets one of two
 * layouts depending on RedUtils.isSoulMode. At bind time the parent binds first, then staggered
 * items get a cover sized from the post's precomputed staggered size and aspect ratio, the post
 * text, the author's avatar with a link to their profile, the nickname and the like button.
 */
package com.dallevex.red.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.Resource;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.profile.ProfileActivity;
import com.dallevex.red.ui.widget.LikeButton;
import com.dallevex.red.ui.widget.NickNameView;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.RedUtils;
import com.dallevex.red.utils.StringUtils;

public class StaggeredAdapter extends FeedAdapter {

    public StaggeredAdapter(Fragment fragment) {
        super(fragment);
        // The mode is read once here, so an adapter keeps the layout it was built with.
        if (RedUtils.isSoulMode()) {
            addItemType(RedPost.ItemType.TYPE_STAGGERED, R.layout.recyclerview_item_staggered_feed_soul);
        } else {
            addItemType(RedPost.ItemType.TYPE_STAGGERED, R.layout.recyclerview_item_staggered_feed);
        }
    }

    private void setImageViewData(@NonNull BaseViewHolder helper, RedPost item) {
        AppCompatImageView coverImage = helper.getView(R.id.iv_feed_cover);
        setImageViewLayoutParams(coverImage, item.getStaggeredWidth() , item.getStaggeredHeight(),item.getAspectRatio());
        // The first resource is the cover, so a staggered post needs at least one resource.
        Resource resource = item.getPost().getResources().get(0);
        ImageUtils.displayRound(mFragment, coverImage, resource.getUrl(), 8);
        coverImage.invalidate();
    }

    private void setImageViewLayoutParams(AppCompatImageView coverImage, int width, int height, String aspectRatio) {
        // "1:1" gives a square of the staggered width on both sides, e.g. 360 gives 360x360; any
        // other ratio fills the parent width (-1 is MATCH_PARENT) at the precomputed height.
        // FIT_XY then stretches the image to exactly that box.
        if (aspectRatio.equals("1:1")){
            coverImage.setLayoutParams(new ConstraintLayout.LayoutParams(width, width));
        }else {
            coverImage.setLayoutParams(new ConstraintLayout.LayoutParams(-1, height));
        }
        coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    private void setStaggeredData(@NonNull BaseViewHolder helper, RedPost item) {
        Post post = item.getPost();
        // 图片
        setImageViewData(helper, item);

        //唠两句
        AppCompatTextView title = helper.getView(R.id.tv_feed_title);
        String tips = post.getContent();
        if (!TextUtils.isEmpty(tips)) {
            title.setVisibility(View.VISIBLE);
            title.setText(tips);
        } else {
            title.setVisibility(View.GONE);
        }

        //作者头像
        String avatar = StringUtils.convertUrl2Https(post.getUserBase().getAvatar());
        AppCompatImageView userAvatar = helper.getView(R.id.iv_author_avatar);
        ImageUtils.displayCircle(mFragment, userAvatar, avatar);
        // The click reads the author id from the item at tap time and opens that user's profile.
        userAvatar.setOnClickListener(v-> {
            ProfileActivity.start(userAvatar.getContext(), item.getPost().getUserBase().getUdbId());
        });

        //作者昵称
        NickNameView userName = helper.getView(R.id.tv_author_name);
        userName.bind(post.getUserBase(), 1);

        LikeButton likeButton = helper.getView(R.id.btn_feed_like);
        likeButton.bindData(post);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedPost item) {
        // The parent binds the shared parts first; the staggered fields are then filled only for
        // the staggered view type.
        super.convert(helper, item);
        switch (helper.getItemViewType()) {
            case RedPost.ItemType.TYPE_STAGGERED:
                setStaggeredData(helper, item);
            default:
        }
    }
}
