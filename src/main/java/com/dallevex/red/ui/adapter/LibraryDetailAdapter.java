/*
 * Extends the post-detail list with rows for a goods library page: parameters, goods albums,
 * detail images, comment and related-post headers, and empty states. The constructor maps each row
 * type to a layout. convert lets PostDetailAdapter bind first; then, for the comment type and each
 * library type, it makes the row span the full width and calls the matching setter. The
 * goods-album row hosts a nested list whose adapter is kept in mAdapter, which updateGoodsAlbum
 * later edits in place without rebinding the outer row.
 */
package com.dallevex.red.ui.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.GoodsAlbum;
import com.dallevex.red.flutter.FlutterRouter;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.widget.LibraryDetailInfoView;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.Lists;
import com.dallevex.red.utils.UiUtil;
import com.dallevex.red.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LibraryDetailAdapter extends PostDetailAdapter {

    /**
     * Nested album adapter from the most recently bound album row that had albums; it is null
     * until such a row is bound, and while it is null updateGoodsAlbum does nothing.
     */
    public GoodsAlbumItemAdapter mAdapter;

    public LibraryDetailAdapter(Fragment fragment) {
        super(fragment);

        addItemType(RedPost.ItemType.TYPE_LIBRARY_DETAIL_PARAMS, R.layout.recyclerview_item_library_detail_info);
        addItemType(RedPost.ItemType.TYPE_LIBRARY_DETAIL_GOODS_ALBUM, R.layout.recyclerview_item_goods_album_list);
        // The image-title and image-empty rows share the plain text layout, and the comment-empty
        // and post-empty rows share the empty-profile layout; convert sets their text by type.
        addItemType(RedPost.ItemType.TYPE_LIBRARY_DETAIL_IMAGE_TITLE, R.layout.recyclerview_item_textview);
        addItemType(RedPost.ItemType.TYPE_LIBRARY_DETAIL_IMAGE, R.layout.recyclerview_item_imageview);
        addItemType(RedPost.ItemType.TYPE_LIBRARY_DETAIL_IMAGE_EMPTY, R.layout.recyclerview_item_textview);
        addItemType(RedPost.ItemType.TYPE_LIBRARY_DETAIL_COMMENT_TITLE, R.layout.view_library_comment_title);
        addItemType(RedPost.ItemType.TYPE_LIBRARY_DETAIL_COMMENT_EMPTY, R.layout.view_empty_profile);
        addItemType(RedPost.ItemType.TYPE_LIBRARY_DETAIL_COMMENT_MORE, R.layout.recyclerview_item_show_more);
        addItemType(RedPost.ItemType.TYPE_LIBRARY_DETAIL_POST_TITLE, R.layout.view_library_post_title);
        addItemType(RedPost.ItemType.TYPE_LIBRARY_DETAIL_POST_EMPTY, R.layout.view_empty_profile);
    }

    /**
     * Attaches the bottom divider below the view with the given id.
     */
    private void resetDivide(BaseViewHolder helper, int anchorId) {
        View line = helper.getView(R.id.view_line_bottom);
        ConstraintSet set = new ConstraintSet();
        // The item view must be a ConstraintLayout; its current constraints are cloned so that
        // applying the set changes only the divider's top link.
        set.clone((ConstraintLayout) helper.itemView);
        set.connect(line.getId(), ConstraintSet.TOP, anchorId, ConstraintSet.BOTTOM);
        // Only the list anchor gets a 10dp gap; the empty-view anchor keeps the divider directly
        // beneath it.
        if (anchorId == R.id.recycler_view) {
            set.setMargin(line.getId(), ConstraintSet.TOP, UiUtil.dipToPixels(10));
        }
        set.applyTo(((ConstraintLayout) helper.itemView));
    }

    private void setCommentTitle(@NonNull BaseViewHolder helper, RedPost item) {
        RedGoods redGoods = item.getRedGoods();
        if (redGoods != null) {
            // The count and the avatar are set only when the row carries RedGoods; the avatar is
            // the current user's, loaded as a circle.
            helper.setText(R.id.tv_library_goods_comment_count, mContext
                    .getString(R.string.library_comment_counts, redGoods.getGoodsCounter()
                            .getCommentCount()));

            AppCompatImageView ivUserAvatar = helper.getView(R.id.iv_comment_user_avatar);
            ImageUtils.displayCircle(mFragment, ivUserAvatar, UserUtils.getAvatar());
        }
    }

    private void setDetailEmpty(@NonNull BaseViewHolder helper) {
        AppCompatTextView tvText = helper.getView(R.id.text_view);
        tvText.setGravity(Gravity.CENTER);
        tvText.setText(R.string.tips_content_empty);
        tvText.setTextColor(mContext.getResources().getColor(R.color.color_gray_13));
        // The one-argument setTextSize takes scaled pixels, and the full width and fixed 75dp
        // height give the centered message a set band.
        tvText.setTextSize(13);
        ViewGroup.LayoutParams layoutParams = tvText.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = UiUtil.dipToPixels(75);
        tvText.setLayoutParams(layoutParams);
    }

    private void setGoodsAlbum(BaseViewHolder helper, RedPost item) {
        // The refresh action appears only when the goods has more than 3 albums in total, e.g. 4
        // shows it and 3 hides it; its taps go to the adapter's child-click listener.
        if (item.getGoodsAlbumSize() > 3) {
            helper.setVisible(R.id.tv_refresh_goods_album, true);
            helper.addOnClickListener(R.id.tv_refresh_goods_album);
        } else {
            helper.setVisible(R.id.tv_refresh_goods_album, false);
        }

        // Both branches call resetDivide, so the divider follows whichever of the empty view or
        // the list is visible.
        if (Lists.isEmpty(item.getGoodsAlbums())) {
            helper.setVisible(R.id.goods_album_empty_view, true);
            resetDivide(helper, R.id.goods_album_empty_view);
        } else {
            helper.setVisible(R.id.goods_album_empty_view, false);
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            resetDivide(helper, R.id.recycler_view);
            // Nested scrolling is turned off so that the inner list does not scroll separately
            // inside the outer detail list.
            recyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(mContext);
            verticalLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(verticalLayoutManager);
            // The nested adapter is reused from the RecyclerView when present and created only
            // otherwise, so a rebind swaps data instead of building a new adapter.
            mAdapter = (GoodsAlbumItemAdapter) recyclerView.getAdapter();
            if (mAdapter == null) {
                mAdapter = new GoodsAlbumItemAdapter();
                recyclerView.setAdapter(mAdapter);
                mAdapter.closeLoadAnimation();
            }
            mAdapter.setNewData(item.getGoodsAlbums());
            // Tapping an album opens the Flutter GoodsAlbumDetail page with its id and logs a
            // list-click event carrying the album id and a fixed position label.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                GoodsAlbum albumsItem = (GoodsAlbum) adapter.getData().get(position);
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", albumsItem.id);
                FlutterRouter.openPage("GoodsAlbumDetail", map);
                Map<String, String> eventParam = new HashMap<>();
                eventParam.put("position", "单品页/清单");
                eventParam.put("listid", String.valueOf(albumsItem.getId()));
                StatisticsManager.getInstance().onEvent("usr/click/list", eventParam);
            });
        }
    }

    private void setGoodsDetailImage(BaseViewHolder helper, RedPost item) {
        AppCompatImageView ivCommonImage = helper.getView(R.id.image_view);
        // Registering the image as a child view lets whoever uses this adapter handle the tap
        // through its child-click listener, with the row's position.
        helper.addOnClickListener(R.id.image_view);
        ImageUtils.displayFitScreen(ivCommonImage, item.getResource().getUrl());
    }

    private void setGoodsParams(BaseViewHolder helper, RedPost item) {
        // The row's root view is itself the LibraryDetailInfoView, so the goods data is bound
        // straight to it.
        LibraryDetailInfoView infoView = (LibraryDetailInfoView) helper.itemView;
        infoView.bindData(item.getRedGoods());
    }

    private void setPostTitle(@NonNull BaseViewHolder helper, RedPost item) {
        RedGoods redGoods = item.getRedGoods();
        if (redGoods != null) {
            helper.setText(R.id.tv_library_relate_post_counts, mContext.getString(R.string
                    .library_detail_post_counter, redGoods.getGoodsCounter().getPostCount()));
        }
        // Registered even when the row has no RedGoods, so the add-post action works whether or
        // not the counter is shown.
        helper.addOnClickListener(R.id.tv_library_add_post);
    }

    public void updateGoodsAlbum(List<GoodsAlbum> list) {
        List<RedPost> libraryDetailRedPostList = getData();
        int size = libraryDetailRedPostList.size();
        // Only the first album row is considered, and only once a nested adapter exists. With one
        // new album, the first shown entry is removed and the new one appended, e.g. [A,B,C] plus
        // [D] becomes [B,C,D]; with two, the first two are removed and both appended; any other
        // size, including empty, replaces the whole list.
        for (int i = 0; i < size; i++) {
            RedPost item = libraryDetailRedPostList.get(i);
            if (mAdapter != null) {
                if (item.getItemType() == RedPost.ItemType.TYPE_LIBRARY_DETAIL_GOODS_ALBUM) {
                    if (list.size() == 1) {
                        mAdapter.remove(0);
                        mAdapter.addData(list);
                    } else if (list.size() == 2) {
                        mAdapter.remove(0);
                        mAdapter.remove(0);
                        mAdapter.addData(list);
                    } else {
                        mAdapter.setNewData(list);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedPost item) {
        // The superclass binds its own types first; the switch below only adds full-row spanning
        // and the library bindings, and types it does not list fall to default without further
        // change.
        super.convert(helper, item);
        switch (helper.getItemViewType()) {
            case RedPost.ItemType.TYPE_COMMENT:
                setFullSpan(helper);
                break;

            case RedPost.ItemType.TYPE_LIBRARY_DETAIL_PARAMS:
                setFullSpan(helper);
                setGoodsParams(helper, item);
                break;

            case RedPost.ItemType.TYPE_LIBRARY_DETAIL_GOODS_ALBUM:
                setFullSpan(helper);
                setGoodsAlbum(helper, item);
                break;

            case RedPost.ItemType.TYPE_LIBRARY_DETAIL_IMAGE_TITLE:
                setFullSpan(helper);
                helper.setText(R.id.text_view, R.string.library_goods_detail);
                break;

            case RedPost.ItemType.TYPE_LIBRARY_DETAIL_IMAGE:
                setFullSpan(helper);
                setGoodsDetailImage(helper, item);
                break;
            case RedPost.ItemType.TYPE_LIBRARY_DETAIL_IMAGE_EMPTY:
                setFullSpan(helper);
                setDetailEmpty(helper);
                break;
            case RedPost.ItemType.TYPE_LIBRARY_DETAIL_COMMENT_TITLE:
                setFullSpan(helper);
                setCommentTitle(helper, item);
                break;

            case RedPost.ItemType.TYPE_LIBRARY_DETAIL_COMMENT_EMPTY:
                setFullSpan(helper);
                helper.setText(R.id.tv_tips_text, R.string.tips_post_comment_empty);
                break;

            case RedPost.ItemType.TYPE_LIBRARY_DETAIL_COMMENT_MORE:
                setFullSpan(helper);
                helper.addOnClickListener(R.id.layout_more_comment);
                break;

            case RedPost.ItemType.TYPE_LIBRARY_DETAIL_POST_TITLE:
                setFullSpan(helper);
                setPostTitle(helper, item);
                break;

            case RedPost.ItemType.TYPE_LIBRARY_DETAIL_POST_EMPTY:
                setFullSpan(helper);
                helper.setText(R.id.tv_tips_text, R.string.library_related_post_empty);
                break;

            default:
                break;
        }
    }

}
