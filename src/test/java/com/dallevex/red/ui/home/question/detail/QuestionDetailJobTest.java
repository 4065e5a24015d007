package com.dallevex.red.ui.home.question.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dallevex.red.R;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.Question;
import com.dallevex.red.ui.home.FeedServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A question's detail screen with its answers, and a new answer written there. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailJobTest {

    @Rule
    public final FeedServer world = new FeedServer();

    @Test
    public void aQuestionShowsItsAnswersAndTakesANewOne() {
        long asker = world.user("asker");
        Question question = world.question(asker, "which size fits", 60);
        world.comment(world.user("tailor"), 5, question.id, 0, "one size up");
        long reader = world.signIn("reader");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QuestionDetailActivity.start(from, question.id);
        QuestionDetailActivity activity = Robolectric.buildActivity(QuestionDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        QuestionDetailFragment fragment = (QuestionDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        FeedServer.waitFor("the question and its answer", () -> FeedServer.texts(fragment.mRecyclerView).contains("which size fits")
                && FeedServer.texts(fragment.mRecyclerView).contains("one size up"));

        fragment.mCommentContentEt.setText("true to size");
        fragment.getView().findViewById(R.id.tv_comment_content_send).performClick();
        FeedServer.waitFor("the answer on the server", () -> world.server.state.comments.size() == 2);
        FeedServer.waitFor("the answer shown", () -> FeedServer.texts(fragment.mRecyclerView).contains("true to size"));
        Comment answer = world.server.state.comments.lastEntry().getValue();
        assertEquals(reader, answer.userInfo.udbId);
        assertEquals(5, answer.targetType);
        assertTrue(answer.targetId == question.id);
    }
}
