/*
 * Pairs each request the detail presenter handles with View callbacks for its outcome: success
 * carries the loaded data or a new id, and failure carries a message string. Requests are keyed by
 * goods id, several of them also take an int type, and the comment list has a second overload that
 * adds currentCount.
 */
package com.dallevex.red.ui.library.detail;

import com.dallevex.red.data.model.Comment;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

import java.util.List;

public interface LibraryDetailContract {
    interface View extends BaseView<Presenter> {

        /**
         * Receives the whole RedResponse wrapper, not just the post.
         */
        void getGoodsDetailStartupSuccess(RedResponse<RedPost> post);

        void getGoodsDetailStartupFailure(String message);

        //详情页获取商品相关图文帖子
        void getGoodsRelatedPostsSuccess(List<RedPost> posts);

        void getGoodsRelatedPostsFailure(String message);

        //详情页获取商品相关专辑
        void getGoodsRelatedAlbumsSuccess(RedPost posts);

        void getGoodsRelatedAlbumsFailure(String message);

        //获取商品评价列表
        void getGoodsCommentSuccess(List<RedPost> comment);

        /**
         * The comment list above arrives as RedPost items rather than Comment objects, and albums
         * arrive as a single RedPost.
         */
        void getGoodsCommentFailure(String message);

        //增加商品评价
        void addGoodsCommentSuccess(long commentId);

        /**
         * The id given to addGoodsCommentSuccess is the same kind of id that deleteGoodsComment
         * takes.
         */
        void addGoodsCommentFailure(String message);

        //删除商品评价
        void deleteGoodsCommentSuccess();

        void deleteGoodsCommentFailure(String message);

    }

    /**
     * addGoodsComment takes its type as a String, unlike the int type of the other requests.
     */
    abstract class Presenter extends BasePresenter{

        public abstract void getGoodsDetailStartup(long goodsId);

        //详情页获取商品相关图文帖子
        public abstract void getGoodsRelatedPost(long goodsId, int type);

        //详情页获取商品相关专辑
        public abstract void getGoodsAlbums(long goodsId, int type);

        //获取商品评价列表
        public abstract void getGoodsDetailComment(long goodsId, int type);

        //获取商品评价列表
        public abstract void getGoodsDetailComment(long goodsId, int type, int currentCount);

        //增加商品评价
        public abstract void addGoodsComment(long goodsId, Comment comment, String type);

        //删除商品评价
        public abstract void deleteGoodsComment(long commentId);

    }
}
