package com.dallevex.red.ui.post;

import com.dallevex.red.model.RedPost;

import java.util.List;

public interface PostContract {

    /** A host that shows the progress of a post being published. */
    interface Callback {
        void onProgressChanged(int progress);
    }

    interface View extends BaseCommentContract<Presenter> {

        void getDetailSuccess(List<RedPost> postList);

        void getDetailFailure(String msg);
    }

    abstract class Presenter extends BaseCommentPresenter {

        /**
         * The fragment passes -1 as postId when it has an encoded string from a link.
         */
        public abstract void getDetail(long postId, String encodeStr);
    }
}
