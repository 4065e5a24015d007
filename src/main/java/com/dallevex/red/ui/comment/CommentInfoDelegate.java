/*
 * Renders a single comment inside a RecyclerView whose list mixes several BaseBean types, claiming
 * every position whose item is an ApiComment. Each ViewHolder fills the author header with the
 * avatar, name, follow button and either the publish time or the author's signature, then the
 * expandable comment text and a nine-grid holding at most one image. Tapping that image opens
 * BasePreviewActivity through an ItemEvent with the holder as callback. The preview later asks the
 * holder for the cell to animate back to, and reports its return so a GIF can be reloaded.
 */
package com.dallevex.red.ui.comment;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.dallevex.red.R;
import com.dallevex.red.api.entity.ApiComment;
import com.dallevex.red.api.entity.BaseBean;
import com.dallevex.red.ui.follow.FollowButtonHolder;
import com.dallevex.red.ui.follow.FollowCallback;
import com.dallevex.red.ui.follow.FollowHelper2;
import com.dallevex.red.ui.photoviewer.ImageInfo;
import com.dallevex.red.ui.photoviewer.NineGridView;
import com.dallevex.red.ui.photoviewer.NineGridViewAdapter;
import com.dallevex.red.ui.pick.BasePreviewActivity;
import com.dallevex.red.ui.pick.ItemEvent;
import com.dallevex.red.ui.pick.PickViewCallback;
import com.dallevex.red.ui.pick.bridge.BridgeRegistry;
import com.dallevex.red.ui.pick.loader.MediaItem;
import com.dallevex.red.ui.pick.view.PreviewView;
import com.dallevex.red.ui.user.activity.UserHomePageActivity;
import com.dallevex.red.ui.widget.CircleImageView;
import com.dallevex.red.ui.widget.ExpandTextView.ExpandableTextViewNext;
import com.dallevex.red.util.TimeFormatUtil;
import com.dallevex.user.session.UserSession;
import com.jy.base.util.ScreenUtil;
import com.jy.base.util.StringUtils;
import com.jy.base.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示单条评论的item
 */

public class CommentInfoDelegate extends AdapterDelegate<List<BaseBean>> {

    /**
     * Serves as the Context for inflation, image loading and the follow helper; it is also the
     * activity finished by a tap on showOrigin and the one used to start the user page.
     */
    Activity          activity;
    View.OnClickListener clickListener;

    public CommentInfoDelegate(Activity activity, View.OnClickListener clickListener){
        this.activity = activity;
        this.clickListener = clickListener;
    }

    /**
     * Only ApiComment items claim this delegate, which is what makes the cast in onBindViewHolder
     * hold.
     */
    @Override
    public boolean isForViewType(@NonNull List<BaseBean> items, int position) {
        return items.get(position) instanceof ApiComment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {

        // The parent is passed for layout parameters but the view is not attached, because
        // RecyclerView adds the item view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.red_comment_in_reply_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseBean> items, int position, @NonNull RecyclerView.ViewHolder viewHolder, @Nullable List<Object> payloads) {
        ApiComment comment =(ApiComment) items.get(position);

        ViewHolder holder = (ViewHolder) viewHolder;
        holder.bind(comment,position);
    }

    /**
     * One instance is reused for many comments as rows scroll, so its state belongs to whichever
     * comment was bound last.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, PickViewCallback {

        @BindView(R.id.content)
        ExpandableTextViewNext content;
        @BindView(R.id.nineGridView)
        NineGridView         nineGridView;
        @BindView(R.id.showOrigin)
        TextView             showOrigin;
        @BindView(R.id.publishBlock)
        LinearLayout      publishBlock;
        @BindView(R.id.userIcon)
        CircleImageView   userIcon;
        @BindView(R.id.userVerified)
        ImageView         userVerified;
        @BindView(R.id.userName)
        TextView          userName;
        @BindView(R.id.locationLayer)
        LinearLayout      locationLayer;
        @BindView(R.id.publishTime)
        TextView          publishTime;
        @BindView(R.id.userDesc)
        TextView          userDesc;
        @BindView(R.id.follow)
        TextView follow;
        /**
         * onClick reads this field rather than a captured value, so taps act on the comment most
         * recently bound to the holder.
         */
        ApiComment comment;

        /**
         * Created the first time a bound comment has an author and reused afterwards; its button
         * holder wraps the follow view.
         */
        FollowHelper2 followPresenter;
        /**
         * Refilled on every bind, and indexed by onPreviewReturn with the same positions as the
         * grid's child views.
         */
        List<ImageInfo> imageInfos = new ArrayList<>();


        public ViewHolder(View itemView) {
            super(itemView);
            // Listeners are set once here instead of in bind, since the holder outlives each
            // comment it shows.
            ButterKnife.bind(this, itemView);
            showOrigin.setOnClickListener(this);
            userIcon.setOnClickListener(this);
            userName.setOnClickListener(this);
        }


        public void bind(final ApiComment comment, int position) {
            // Must be assigned before bindUser runs, because bindFollow reads this field rather
            // than its argument.
            this.comment = comment;
            bindUser(comment);
            content.setText(comment.getContent()) ;
            bindImages(comment);

        }

        private void bindUser(ApiComment reply) {
            bindFollow(follow);
            if (reply.getSimpleUser() != null) {
                publishBlock.setVisibility(View.VISIBLE);
                userName.setText(reply.getSimpleUser().getNickName());
                ImageLoader.with(activity)
                        .load(reply.getSimpleUser().getFaceUrl())
                        .placeholder(R.drawable.place_holder_user_big)
                        .error(R.drawable.place_holder_user_big)
                        .into(userIcon);
            }else {
                // Without an author the header block is hidden and the avatar is reset to the
                // placeholder, so a recycled row does not keep the previous author's face.
                publishBlock.setVisibility(View.GONE);
                ImageLoader.with(activity)
                        .load(R.drawable.place_holder_user_big)
                        .into(userIcon);
            }
            // An empty creation time swaps the time label for the author's signature; otherwise
            // the time is shown. A non-empty value must be a decimal number that Long.parseLong
            // accepts, or it throws NumberFormatException.
            if (StringUtils.isEmpty(reply.getCreateTime())) {
                userDesc.setVisibility(View.VISIBLE);
                publishTime.setVisibility(View.GONE);
                if (reply.getSimpleUser()!=null) {
                    userDesc.setText(reply.getSimpleUser().getSignature());
                }
            }else {
                publishTime.setVisibility(View.VISIBLE);
                userDesc.setVisibility(View.GONE);
                publishTime.setText(TimeFormatUtil.formatTime(Long.parseLong(reply.getCreateTime())));
            }
        }

        private void bindFollow(TextView btn){
            if(comment.getSimpleUser() != null) {
                if (followPresenter == null) {
                    followPresenter = new FollowHelper2(activity, new FollowButtonHolder(btn), new FollowCallback());
                }
                // The follow button is hidden when the author is the signed-in user, yet the
                // status check below still runs for every author.
                if (comment.getSimpleUser().getUserId() == UserSession.getUserId(activity)) {
                    btn.setVisibility(View.GONE);
                } else {
                    btn.setVisibility(View.VISIBLE);
                }
                followPresenter.checkFollowStatus(5 , comment.getSimpleUser().getUserId());
            }
        }

        private void bindImages(ApiComment comment) {
            nineGridView.setVisibility(View.VISIBLE);
            if (imageInfos == null) {
                imageInfos = new ArrayList<>();
            } else {
                imageInfos.clear();
            }
            ImageInfo currentImage = new ImageInfo();
            currentImage.bigImageUrl = comment.getImageUrl();
            currentImage.thumbnailUrl = comment.getImageUrl();
            // The comment carries one image URL, used for both sizes, so the list ends with zero
            // or one entry, sized 40 dp square. For an empty URL the grid stays visible but gets
            // an empty list.
            if( !StringUtils.isEmpty(currentImage.bigImageUrl) &&  !StringUtils.isEmpty(currentImage.thumbnailUrl)) {
                currentImage.imageViewWidth= ScreenUtil.dp2px(40.0F);
                currentImage.imageViewHeight= ScreenUtil.dp2px(40.0F);
                imageInfos.add(currentImage);
            }
            // A new adapter is set on each bind so that it wraps the refilled list. Only the item
            // click override adds behavior: it runs the base handling first and then opens the
            // preview.
            nineGridView.setAdapter(new NineGridViewAdapter(activity, imageInfos) {

                @Override
                protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
                    super.onImageItemClick(context, nineGridView, index, imageInfo);
                    openImagePreview(context , nineGridView , index , imageInfo);
                }

                @Override
                protected ImageView generateImageView(Context context) {
                    return super.generateImageView(context);
                }

                @Override
                public List<ImageInfo> getImageInfo() {
                    return super.getImageInfo();
                }

                @Override
                public void setImageInfoList(List<ImageInfo> imageInfoList) {
                    super.setImageInfoList(imageInfoList);
                }
            });

        }



        @Override
        public void onClick(View v) {
            // The avatar and name cases are identical, so both taps lead to the same home page.
            switch (v.getId()) {
                case R.id.showOrigin:
                    activity.finish();
                    break;
                case R.id.userIcon:
                    UserHomePageActivity.startWithInfo(activity, comment.getSimpleUser().getUserId(), comment.getSimpleUser().getFaceUrl(),comment.getSimpleUser().getNickName());
                    break;
                case R.id.userName:
                    UserHomePageActivity.startWithInfo(activity, comment.getSimpleUser().getUserId(), comment.getSimpleUser().getFaceUrl(),comment.getSimpleUser().getNickName());
                    break;
            }
        }

        @Override
        public void provideExitView(ItemEvent itemEvent , int index) {
            // The preview animates back to the grid cell at index, which matches the image's
            // position in the list sent to the preview.
            itemEvent.setExitView(nineGridView.getChildAt(index));
        }

        @Override
        public void onPreviewReturn(BridgeRegistry bridgeRegistry) {
            // The cast assumes the registry is the ItemEvent that openImagePreview started with
            // this holder as its callback.
            ItemEvent itemEvent = (ItemEvent) bridgeRegistry;
            ItemEvent.PreviewPosition previewPosition = itemEvent.getPreviewPosition();
            if (previewPosition!=null){
                //预览返回后，gif图从缓存文件重新加载
                int index = previewPosition.index;
                View imageView = nineGridView.getChildAt(index);
                ImageInfo info = imageInfos.get(index);
                // The cell is reloaded only for a GIF whose cached file exists; in any other case
                // it keeps what it already shows.
                if (info != null && info.isGif && PreviewView.cacheFile(info.bigImageUrl).exists()){
                    ImageLoader.with(itemView.getContext())
                            .load(PreviewView.cacheFile(info.bigImageUrl))
                            .placeholder(R.drawable.ic_default_color)
                            .into(((ImageView) imageView));
                }
            }
        }

        /**
         * Converts each ImageInfo to a MediaItem carrying its big and thumbnail URLs and its
         * imageWidth and imageHeight fields, not the 40 dp view size.
         */
        private void openImagePreview(Context context, NineGridView nineGridView, int i, List<ImageInfo> imageInfo){
            List<MediaItem> mMediaItems = new ArrayList<>();
            for (ImageInfo img :
                    imageInfo) {
                MediaItem item = MediaItem.fromUrl(img.getBigImageUrl() , img.getThumbnailUrl());
                item.w = img.imageWidth;
                item.h = img.imageHeight;
                mMediaItems.add(item);

            }
            // The tapped cell becomes the enter view. Registering this holder as the callback is
            // what routes provideExitView and onPreviewReturn back here, and context is cast to
            // Activity to start the preview.
            View view = nineGridView.getChildAt(i);

            ((ItemEvent) new ItemEvent().setCallback(this)).setMediaItems(mMediaItems)
                    .setCurrentIndex(i).setEnterView(view).start(((Activity) context), BasePreviewActivity.class);
        }
    }


}
