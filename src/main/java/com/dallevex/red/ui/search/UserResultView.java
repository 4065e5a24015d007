/*
 * Row holder for one user search result. It shows the avatar, the nickname and a description built
 * by ShareHelper, and it drives a follow button. The follow view and its progress bar are handed
 * to one FollowButtonController when the holder is built, and each bind points that controller at
 * the shown user's id under type 10.
 */
package com.dallevex.red.ui.search;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;
import com.dallevex.red.ShareHelper;
import com.dallevex.red.api.entity.MiniUser;
import com.dallevex.red.api.entity.SearchResult;
import com.dallevex.red.ui.follow.FollowButtonController;
import com.jy.base.util.imageloader.ImageLoader2;

public class UserResultView extends RecyclerView.ViewHolder {
    @BindView(R.id.user_image)
    ImageView image;

    @BindView(R.id.user_title)
    TextView title;

    @BindView(R.id.user_up)
    TextView up;

    @BindView(R.id.user_desc)
    TextView desc;

    @BindView(R.id.user_follow)
    TextView follow;

    @BindView(R.id.user_follow_loading)
    ProgressBar followProgressBar;

    private final FollowButtonController followButtonController;

    public UserResultView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Needs the bound follow views, so it must come after ButterKnife.bind.
        followButtonController = new FollowButtonController(follow, followProgressBar);
    }

    public void bind(int position, SearchResult data) {
        final MiniUser user = data.user;
        // A result without a user logs an error and leaves the row's views unchanged.
        if (user == null) {
            timber.log.Timber.e("bind data with null user");
            return;
        }

        ImageLoader2.loadImage(itemView.getContext().getApplicationContext(), image, user.faceUrl, R.drawable.place_holder_user_big);
        title.setText(user.nickName);
        desc.setText(ShareHelper.getUserDesc(itemView.getContext(), user));
        followButtonController.bind(10, data.user.userId);
    }
}
