/*
 * Robolectric tests for a question's detail screen. open() launches QuestionDetailActivity with
 * the question's id from a bare Activity, builds it from the captured intent and returns the
 * fragment in its container. The first test seeds a question and another user's answer, sends a
 * new answer through the fragment's input, and checks both the server record and the list. The
 * second test seeds an answer by the signed-in user and deletes it from the dialog that its row
 * opens. Each test seeds its data before calling open(), because the screen loads on setup.
 */
package com.dallevex.red.ui.home.question.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import com.dallevex.red.R;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.Question;
import com.dallevex.red.ui.home.FeedServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A question's detail screen with its answers, a new answer written there, and an own answer deleted from its row's dialog. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailJobTest {

    @Rule
    public final FeedServer world = new FeedServer();

    private QuestionDetailFragment open(Question question) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QuestionDetailActivity.start(from, question.id);
        // The intent is taken from the bare activity's shadow, so the built screen receives the
        // extras that start(...) put in.
        QuestionDetailActivity activity = Robolectric.buildActivity(QuestionDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        return (QuestionDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void aQuestionShowsItsAnswersAndTakesANewOne() {
        long asker = world.user("asker");
        Question question = world.question(asker, "which size fits", 60);
        // Target type 5 is paired with the question's id. The first test later expects the new
        // answer to carry the same 5.
        world.comment(world.user("tailor"), 5, question.id, 0, "one size up");
        // Signing in after seeding the other users makes the new answer belong to the reader,
        // which the assertion against reader checks.
        long reader = world.signIn("reader");
        QuestionDetailFragment fragment = open(question);
        // The question's own text is expected as a row of the same list as its answers.
        FeedServer.waitFor("the question and its answer", () -> FeedServer.texts(fragment.mRecyclerView).contains("which size fits")
                && FeedServer.texts(fragment.mRecyclerView).contains("one size up"));

        fragment.mCommentContentEt.setText("true to size");
        fragment.getView().findViewById(R.id.tv_comment_content_send).performClick();
        // A count of 2 is the tailor's answer plus the new one. Waiting on the server first means
        // the answer was stored, not merely shown.
        FeedServer.waitFor("the answer on the server", () -> world.server.state.comments.size() == 2);
        FeedServer.waitFor("the answer shown", () -> FeedServer.texts(fragment.mRecyclerView).contains("true to size"));
        // lastEntry() takes the entry with the highest key. This relies on the new answer's key
        // sorting after the seeded one.
        Comment answer = world.server.state.comments.lastEntry().getValue();
        assertEquals(reader, answer.userInfo.udbId);
        assertEquals(5, answer.targetType);
        assertTrue(answer.targetId == question.id);
    }

    @Test
    public void anOwnAnswerIsDeletedFromItsRowsDialog() {
        Question question = world.question(world.user("asker"), "which size fits", 60);
        // The answer's author is the id that signIn returns, so the answer belongs to the
        // signed-in user.
        Comment mine = world.comment(world.signIn("reader"), 5, question.id, 0, "one size up");
        QuestionDetailFragment fragment = open(question);
        FeedServer.waitFor("the answer", () -> FeedServer.texts(fragment.mRecyclerView).contains("one size up"));

        // Position 0 is taken to hold the question row, as the first test shows the question in
        // this list, so position 1 is the one answer.
        fragment.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        int delete = 0;
        // The loop has no bound of its own. It walks the dialog's items until it finds that label,
        // so the label must be present.
        while (!"删除".equals(items.getItem(delete))) {
            delete++;
        }
        // The found index is passed as both the position and the id of the clicked item.
        dialog.getListView().performItemClick(null, delete, delete);
        // The test waits first for the comment's key to leave the server's map, then for its text
        // to leave the list.
        FeedServer.waitFor("the answer deleted", () -> !world.server.state.comments.containsKey(mine.commentId));
        FeedServer.waitFor("the answer gone", () -> !FeedServer.texts(fragment.mRecyclerView).contains("one size up"));
    }
}
