/*
 * Looks up the avatar and name views once, when the holder is made, then each bind fills them from
 * a SimpleAndRelaUser.
 */
package com.dallevex.red.ui.user.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.user.SimpleAndRelaUser;
import com.dallevex.red.utils.ImageUtils;

/**
 * A row of the follow and fan lists: the user's round avatar and nickname.
 */
class RelaUserViewHolder extends RecyclerView.ViewHolder {

    private final ImageView avatar;
    private final TextView name;

    RelaUserViewHolder(Activity activity, View itemView) {
        super(itemView);
        avatar = itemView.findViewById(R.id.user_logo);
        name = itemView.findViewById(R.id.title);
    }

    /**
     * Needs user and its nested user to be non-null, because both the nickname and the face url
     * are read from the nested user.
     */
    void bind(Activity activity, SimpleAndRelaUser user) {
        name.setText(user.user.getNickName());
        ImageUtils.displayCircle(avatar, user.user.getFaceUrl());
    }
}
