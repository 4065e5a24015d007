/*
 * Drives the question-publishing screen end to end against a local server that is started for each
 * test. Each test opens the screen through the home screen's publish dialog, fills in the form and
 * then checks what the server's state recorded. openFromHome keeps the built controller in a
 * field, so tearDown can pause, stop and destroy it before it stops the server. The photo tests
 * tap the picture grid's first cell, feed a picker result back into the screen and then publish.
 * They expect the stored question to carry exactly one resource.
 */
package com.dallevex.red.ui.publish.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.red.R;
import com.dallevex.red.data.local.SharedPrefUtil;
import com.dallevex.red.data.model.Question;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.picker.PickerActivity;
import com.dallevex.red.ui.picker.preview.PreviewActivity;
import com.dallevex.red.ui.publish.PublishPostJobTest;
import com.ypx.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import redserver.RedServer;
import redserver.SignedIn;

/** Asking a question from the home's publish button; a question without a title is refused. */
@RunWith(RobolectricTestRunner.class)
public class PublishQuestionJobTest {

    /**
     * Started in setUp for every test and stopped last in tearDown; the assertions read its state
     * to see what the screen sent.
     */
    private RedServer server;
    /**
     * Set only by openFromHome, so it stays null when a test fails before the screen opens, which
     * is why tearDown checks it.
     */
    private ActivityController<PublishQuestionActivity> asking;

    @Before
    public void setUp() throws Exception {
        server = SignedIn.start(9, "asker");
    }

    @After
    public void tearDown() {
        // The finished page goes, so its screen takes no photo of the next test.
        if (asking != null) {
            asking.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Builds the question screen from the intent that the home's publish dialog actually starts,
     * so the launch path is tested as well as the form.
     */
    private Activity openFromHome() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.publishClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.publish_item_question).performClick();
        // SignedIn.next yields the intent the question item started; the assertion fails if the
        // tap launched any other screen.
        Intent intent = SignedIn.next();
        assertEquals(PublishQuestionActivity.class.getName(), intent.getComponent().getClassName());
        asking = Robolectric.buildActivity(PublishQuestionActivity.class, intent).setup();
        return asking.get();
    }

    @Test
    public void publishesAQuestion() throws Exception {
        Activity ask = openFromHome();
        ((EditText) ask.findViewById(R.id.et_question_title)).setText("Which size fits?");
        ((EditText) ask.findViewById(R.id.et_question_content)).setText("I am 170 cm tall");
        ask.findViewById(R.id.btn_publish_question).performClick();
        // Sending is not finished when the click returns, so the test waits for the screen to
        // finish before reading the server.
        SignedIn.await(ask::isFinishing);
        // lastEntry takes the highest-keyed question from the server's ordered map, which is the
        // one this test just stored.
        Question question = server.state.questions.lastEntry().getValue();
        assertEquals("Which size fits?", question.title);
        assertEquals("I am 170 cm tall", question.content);
        assertTrue(ask.isFinishing());
    }

    @Test
    public void refusesAQuestionWithoutTitle() throws Exception {
        Activity ask = openFromHome();
        ((EditText) ask.findViewById(R.id.et_question_content)).setText("no title here");
        ask.findViewById(R.id.btn_publish_question).performClick();
        // Idling the main looper lets the refusal toast post before it is read; the empty map then
        // shows nothing reached the server.
        ShadowLooper.idleMainLooper();
        assertEquals(ask.getString(R.string.tips_content_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.questions.isEmpty());
    }

    /** A photo whose upload failed (its file could not be read yet) is uploaded again when the question is sent. */
    @Test
    public void sendsAPhotoWhoseUploadFailed() throws Exception {
        // One photo is prepared and its file is then moved aside, so the first upload cannot read
        // it.
        SignedIn.photos(1);
        File file = SignedIn.Photos.files[0];
        File aside = new File(file.getPath() + ".part");
        assertTrue(file.renameTo(aside));
        PublishQuestionActivity ask = (PublishQuestionActivity) openFromHome();
        // Waits until the bucket setting is stored, so the upload has its settings before the
        // photo is picked.
        SignedIn.await(() -> SharedPrefUtil.getString("bucket") != null);
        // The picker's answer is built by hand: one cropped item of 400 by 300 pointing at the
        // file that is now missing.
        ImageItem photo = new ImageItem();
        photo.setCropUrl(file.getAbsolutePath());
        photo.setCropSize(400, 300);
        ArrayList<ImageItem> photos = new ArrayList<>();
        photos.add(photo);
        RecyclerView pictures = ask.findViewById(R.id.recycler_view);
        // The grid has to be laid out before getChildAt(0) returns a cell; the first cell starts
        // the picker for a result.
        SignedIn.laidOut(pictures);
        pictures.getChildAt(0).performClick();
        // The toast count is taken before the result arrives, so the wait below reacts only to a
        // toast shown after it.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("selected_image_list", photos));
        // The failure shows a toast.
        SignedIn.await(() -> ShadowToast.shownToastCount() > toasts);
        // The file is put back before publishing, so the retry made when the question is sent can
        // read it.
        assertTrue(aside.renameTo(file));

        ((EditText) ask.findViewById(R.id.et_question_title)).setText("This colour?");
        ask.findViewById(R.id.btn_publish_question).performClick();
        SignedIn.await(ask::isFinishing);
        assertTrue(ask.isFinishing());
        // One resource on the stored question shows that the photo that failed earlier went with
        // it.
        assertEquals(1, server.state.questions.lastEntry().getValue().resources.size());
    }

    @Test
    public void asksWithAPhotoFromTheCamera() throws Exception {
        // Storage is reported as mounted for the camera path that this test drives.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PublishQuestionActivity ask = (PublishQuestionActivity) openFromHome();
        RecyclerView pictures = ask.findViewById(R.id.recycler_view);
        SignedIn.laidOut(pictures);
        pictures.getChildAt(0).performClick();
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class,
                shadowOf(ask).getNextStartedActivityForResult().intent).setup().get();
        // Page 1 of the picker's pager holds the capture fragment that takePicture uses below.
        picker.mViewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        PublishPostJobTest.takePicture(picker.mCapturePhotoFragment);
        // The capture starts the preview screen; the test waits for its fragment's saved path
        // before confirming, and confirming then finishes the picker.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, SignedIn.next()).setup().visible().get();
        SignedIn.await(() -> preview.mPreviewFragment.mSaveImagePath != null);
        preview.onRightBtnClick();
        SignedIn.await(picker::isFinishing);
        assertTrue(picker.isFinishing());
        ((EditText) ask.findViewById(R.id.et_question_title)).setText("This colour?");
        ask.findViewById(R.id.btn_publish_question).performClick();
        SignedIn.await(ask::isFinishing);
        Question question = server.state.questions.lastEntry().getValue();
        assertNotNull("the photo goes with the question", question.resources);
        assertEquals(1, question.resources.size());
    }
}
