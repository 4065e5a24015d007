/*
 * Extends PostDetailAdapter with one more row type. super.convert binds the types it knows, then
 * question rows are filled by setQuestion. setQuestion binds the author, title, content and answer
 * count. It also gives the row's nested recycler view a new grid layout and a new adapter over the
 * question's resources each time the row is bound. Taps on the comment placeholder and on the more
 * layout go to the adapter's child click listener.
 */
package com.dallevex.red.ui.adapter;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.data.model.Question;
import com.dallevex.red.data.model.QuestionResource;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.widget.FeedAuthorView;
import com.dallevex.red.utils.ImageUtils;

/**
 * The question tab's list and a question's detail list: type 24 is a question (its author, title,
 * text, pictures at the sizes that FeedApiService gave them, and answer count); the detail's
 * answers (4) and empty-answers row (6) are bound by PostDetailAdapter.
 */
public class QuestionTabAdapter extends PostDetailAdapter {

    public QuestionTabAdapter(Fragment fragment) {
        super(fragment);
        // Adds the question type's layout to the types PostDetailAdapter maps; setQuestion's view
        // ids come from this layout.
        addItemType(RedPost.ItemType.TYPE_QUESTION, R.layout.recyclerview_item_question);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedPost item) {
        // Runs for every row first so that PostDetailAdapter binds its own types; the question
        // branch only adds to that.
        super.convert(helper, item);
        if (helper.getItemViewType() == RedPost.ItemType.TYPE_QUESTION) {
            setQuestion(helper, item.getQuestion());
        }
    }

    private void setQuestion(BaseViewHolder helper, Question question) {
        FeedAuthorView authorView = helper.getView(R.id.author_view);
        authorView.bind(mFragment, question);
        helper.setText(R.id.tv_question_title, question.getTitle());
        helper.setText(R.id.tv_question_content, question.getContent());
        // A question with no counter shows 0 answers rather than failing.
        long answers = question.getCounter() == null ? 0 : question.getCounter().getAnswerCount();
        helper.setText(R.id.tv_question_answer_count, mContext.getString(R.string.question_answer_count, answers));
        RecyclerView images = helper.getView(R.id.rv_question_images);
        // One picture is drawn alone, more share three columns.
        int columns = question.getResources() != null && question.getResources().size() == 1 ? 1 : 3;
        images.setLayoutManager(new GridLayoutManager(mContext, columns));
        // A null resource list gets three columns; BaseQuickAdapter treats null data as an empty
        // list, so no pictures are shown.
        images.setAdapter(new BaseQuickAdapter<QuestionResource, BaseViewHolder>(R.layout.recyclerview_item_question_image, question.getResources()) {
            @Override
            public void convert(@NonNull BaseViewHolder imageHelper, QuestionResource resource) {
                AppCompatImageView imageView = imageHelper.getView(R.id.iv_question_image);
                // Each picture takes the pixel width and height from its resource, unscaled to the
                // column width.
                imageView.setLayoutParams(new FrameLayout.LayoutParams(resource.getWidth(), resource.getHeight()));
                ImageUtils.displayRound(mFragment, imageView, resource.getUrl(), 4);
            }
        });
        // These two ids are reported to the child click listener that the hosting page sets on
        // this adapter.
        helper.addOnClickListener(R.id.tv_comment_placeholder);
        helper.addOnClickListener(R.id.question_more_layout);
    }
}
