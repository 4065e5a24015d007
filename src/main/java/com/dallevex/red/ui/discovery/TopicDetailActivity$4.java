/*
 * Receives the loaded header image as a Glide target. It keeps the raw drawable, derives the
 * tinted bitmap from it and shows that bitmap behind the header. The app bar listener reuses the
 * stored blurredBitmap on later state changes.
 */
package com.dallevex.red.ui.discovery;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class TopicDetailActivity$4 extends SimpleTarget<Drawable> {
  final TopicDetailActivity activity;

  TopicDetailActivity$4(TopicDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
    activity.bgDrawable = resource;
    // The cast inside blurBitmap requires the delivered drawable to be a BitmapDrawable.
    activity.blurredBitmap = TopicDetailActivity.access$2100(activity, activity.bgDrawable);
    activity.homepageBg.setBackground(new BitmapDrawable(activity.getResources(), activity.blurredBitmap));
  }
}
