/*
 * Drives publishing end to end under Robolectric against the server that SignedIn starts, checking
 * what the server stores at the end. Each test builds every next screen itself from the Intent
 * that SignedIn.next() hands back, and waits with SignedIn.await for work that finishes after a
 * click returns. The upload tests swap OssManager's OSS client for the proxy from heldUploads,
 * which keeps each put request and its callback so the test chooses when and in what order uploads
 * finish. They put back a null client in finally, so a failing assertion cannot leave the proxy in
 * place for later tests. takePicture and shotInPreview feed a camera shot in by hand, because no
 * camera device runs under Robolectric.
 */
package com.dallevex.red.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dallevex.red.R;
import com.dallevex.red.data.local.SharedPrefUtil;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.oss.OnUploadCallback;
import com.dallevex.red.data.oss.OssManager;
import com.dallevex.red.model.ImageModel;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.adapter.SelectedImageAdapter;
import com.dallevex.red.ui.picker.CapturePhotoFragment;
import com.dallevex.red.ui.picker.PickerActivity;
import com.dallevex.red.ui.picker.preview.PreviewActivity;
import com.dallevex.red.ui.publish.utils.PublishImageUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.ypx.imagepicker.adapter.multi.WXItemView;
import com.ypx.imagepicker.bean.ImageItem;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import redserver.RedServer;
import redserver.SignedIn;

/** Publishing a post: the home's publish button, the picker (multi select, a tapped photo in the crop frame, crop), the text, send. */
@RunWith(RobolectricTestRunner.class)
public class PublishPostJobTest {

    /**
     * A fresh server for each test; tests read its state directly to find the sent post and the
     * stored OSS objects.
     */
    private RedServer server;

    @Before
    public void setUp() throws Exception {
        // SignedIn.photos(2) provides the two photos that picksCropsAndPublishes expects to find
        // in the picker grid.
        server = SignedIn.start(7, "poster");
        SignedIn.photos(2);
    }

    @After
    public void tearDown() {
        // Runs after failing tests too, so each test's SignedIn.start gets a server of its own.
        server.stop();
    }

    @Test
    public void picksCropsAndPublishes() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The publish button opens a dialog of publish choices; its post item is what starts the
        // picker.
        home.publishClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.publish_item_post).performClick();
        Intent intent = SignedIn.next();
        assertEquals(PickerActivity.class.getName(), intent.getComponent().getClassName());

        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.v_select);
        // The grid has no child views to click until it is laid out, and getChildAt(1) below needs
        // a second row.
        SignedIn.laidOut(grid);
        assertEquals(2, grid.getAdapter().getItemCount());
        WXItemView second = (WXItemView) grid.getChildAt(1);
        grid.getChildAt(0).performClick();
        // The crop frame is the grid parent's second child; it is found by position because it is
        // looked up with no id.
        ImageView crop = (ImageView) ((ViewGroup) grid.getParent()).getChildAt(1);
        // The tapped photo's drawable is not set by the time the click returns, so the test waits
        // for it before asserting.
        SignedIn.await(() -> crop.getDrawable() != null);
        assertNotNull("a tapped photo shows in the crop frame", crop.getDrawable());
        // Checking the second photo as well makes two selected photos, which becomes the two
        // resources and two OSS objects asserted below.
        second.getCheckView().performClick();
        picker.findViewById(R.id.mTvNext).performClick();
        intent = SignedIn.next();
        assertEquals(PublishActivity.class.getName(), intent.getComponent().getClassName());

        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        ((EditText) publish.findViewById(R.id.publish_edit_text)).setText("my new look");
        publish.findViewById(R.id.btn_publish).performClick();
        // The screen closes only after the photos are uploaded and the post is sent, so closing
        // marks when the server state can be read.
        SignedIn.await(publish::isFinishing);
        assertTrue("the screen closes once the post is sent", publish.isFinishing());
        // lastEntry takes the newest post from the server's ordered post map.
        Post post = server.state.posts.lastEntry().getValue();
        assertEquals("my new look", post.content);
        assertEquals(2, post.resources.size());
        assertEquals(2, server.state.ossObjects.size());

        // A new home screen loads the feed from the server, so the new post's text shows once its
        // request is answered.
        HomeActivity feed = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SignedIn.await(() -> SignedIn.texts(feed).contains("my new look"));
        assertTrue("the feed shows the new post", SignedIn.texts(feed).contains("my new look"));
    }

    @Test
    public void refusesAPostWithoutPhotos() throws Exception {
        // PublishActivity is started with no photos, so send must show the empty-photos toast and
        // create no post.
        PublishActivity.start(Robolectric.buildActivity(HomeActivity.class).setup().get());
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, SignedIn.next()).setup().get();
        ((EditText) publish.findViewById(R.id.publish_edit_text)).setText("words only");
        publish.findViewById(R.id.btn_publish).performClick();
        // Runs the queued work so the toast exists before ShadowToast reads it.
        ShadowLooper.idleMainLooper();
        assertEquals(publish.getString(R.string.publish_images_not_null), ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.posts.isEmpty());
    }

    /** The shooting tab: 1:1, a picture (the camera is a device: the test hands one to its listener), preview, next, send. */
    @Test
    public void takesASquarePhotoAndPublishes() throws Exception {
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        PickerActivity.start(Robolectric.buildActivity(HomeActivity.class).setup().get(), 1);
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, SignedIn.next()).setup().get();
        // Page 1 of the picker's pager is the shooting tab.
        picker.mViewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        CapturePhotoFragment camera = picker.mCapturePhotoFragment;
        camera.mCaptureTopView.findViewById(R.id.iv_camera_flash).performClick();
        ShadowLooper.idleMainLooper();
        camera.mCaptureTopView.findViewById(R.id.iv_camera_ratio).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(camera.mIsSquare);
        assertEquals("the torch still shows on", R.drawable.ic_camera_black_flash_on,
                shadowOf(camera.mCaptureTopView.mCameraFlashIv.getDrawable()).getCreatedFromResId());

        // takePicture hands the shot to the camera listeners, and the preview that it starts is
        // built next.
        takePicture(camera);
        // The shot's small JPEG is decoded before the preview's first layout, as a fast decode can be.
        ActivityController<PreviewActivity> shown = Robolectric.buildActivity(PreviewActivity.class, SignedIn.next()).create().start();
        PreviewActivity preview = shown.get();
        SignedIn.await(() -> preview.mPreviewFragment.mPreviewIv.getDrawable() != null);
        // The preview's lifecycle is finished only after the drawable arrived, to test a decode
        // that lands before first layout.
        shown.postCreate(null).resume().visible();
        // The shot's save path is set asynchronously; next must not be pressed before it exists.
        SignedIn.await(() -> preview.mPreviewFragment.mSaveImagePath != null);
        preview.onRightBtnClick();
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, SignedIn.next()).setup().get();
        assertTrue("the picker closes", picker.isFinishing());
        publish.findViewById(R.id.btn_publish).performClick();
        SignedIn.await(publish::isFinishing);
        Post post = server.state.posts.lastEntry().getValue();
        assertEquals(1, post.resources.size());
        // The square shot goes out with layoutType 1, while the 3:4 draft in
        // keepsADraftAndPublishesIt goes out with 2.
        assertEquals("a square photo's layout", 1, post.layoutType);
    }

    /** Back on the publish screen keeps a draft; the post button reopens it, 3:4 layout and all. */
    @Test
    public void keepsADraftAndPublishesIt() throws Exception {
        // A 300 by 400 crop is the 3:4 photo that the draft must keep, handed over with the layout
        // argument 2.
        ArrayList<ImageItem> photos = new ArrayList<>();
        ImageItem photo = new ImageItem();
        photo.setCropUrl(SignedIn.Photos.files[0].getAbsolutePath());
        photo.setCropSize(300, 400);
        photos.add(photo);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home screen fetches the OSS settings, among them "bucket", which the upload reads;
        // publishing before they arrive would start an upload without them.
        SignedIn.await(() -> SharedPrefUtil.getString("bucket") != null);
        PublishActivity.start(home, photos, 2, null);
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, SignedIn.next()).setup().get();
        // The draft is kept after the photo has uploaded, so reopening it has one uploaded image
        // to send.
        SignedIn.await(() -> publish.mPublishFragment.mUploadedImageList.size() == 1);
        ((EditText) publish.findViewById(R.id.publish_edit_text)).setText("later");
        publish.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(publish.isFinishing());

        home.publishClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.publish_item_post).performClick();
        // The reopened publish screen must come back with the draft's text, photo and layout.
        PublishActivity draft = Robolectric.buildActivity(PublishActivity.class, SignedIn.next()).setup().get();
        assertEquals("later", ((EditText) draft.findViewById(R.id.publish_edit_text)).getText().toString());
        draft.findViewById(R.id.btn_publish).performClick();
        SignedIn.await(draft::isFinishing);
        Post post = server.state.posts.lastEntry().getValue();
        assertEquals(1, post.resources.size());
        assertEquals("the draft's 3:4 layout", 2, post.layoutType);
    }

    /** The camera is a device: hands a 300 x 400 JPEG to the shooting tab's camera listeners, as a shot would. */
    public static void takePicture(CapturePhotoFragment camera) throws Exception {
        // PictureResult is built from its nested Stub class, whose constructor is not public and
        // is reached by reflection.
        Class<?> stubClass = Class.forName(PictureResult.class.getName() + "$Stub");
        Constructor<?> stubMaker = stubClass.getDeclaredConstructor();
        stubMaker.setAccessible(true);
        Object stub = stubMaker.newInstance();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank 300 by 400 bitmap compressed at JPEG quality 90 gives the shot's bytes.
        Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        stubClass.getField("data").set(stub, jpeg.toByteArray());
        stubClass.getField("format").set(stub, com.otaliastudios.cameraview.controls.PictureFormat.JPEG);
        Constructor<PictureResult> resultMaker = PictureResult.class.getDeclaredConstructor(stubClass);
        resultMaker.setAccessible(true);
        // CameraView keeps its listeners in the private mListeners list, which is read by
        // reflection so each listener hears the shot.
        Field listeners = CameraView.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        for (CameraListener listener : (List<CameraListener>) listeners.get(camera.mCameraView)) {
            // Each listener gets its own PictureResult made from the same stub.
            listener.onPictureTaken(resultMaker.newInstance(stub));
        }
    }

    /** Two batches upload at once and their images are answered in turn: each batch is handed back whole. */
    @Test
    public void twoUploadsAtOnceEachFinish() throws Exception {
        // Each entry is the argument array of one asyncPutObject call: [0] the PutObjectRequest,
        // [1] its OSSCompletedCallback.
        List<Object[]> held = new ArrayList<>();
        OssManager.getInstance().mOss = heldUploads(held);
        List<List<ImageModel>> done = new ArrayList<>();
        OnUploadCallback callback = new OnUploadCallback() {
            @Override
            public void onSuccess(List<ImageModel> result) {
                done.add(result);
            }

            @Override
            public void onFailure(String resultCode, String resultResponse) {
            }
        };
        try {
            // A batch of two images is started, then a single image, so held is expected to hold
            // a, b, then c.
            OssManager.getInstance().uploadImage(Arrays.asList(new ImageModel("/a.jpg"), new ImageModel("/b.jpg")), callback);
            OssManager.getInstance().uploadImage("/c.jpg", callback);
            // Answering in the order 0, 2, 1 (a, then c, then b) finishes the single-image batch
            // first and the pair second, so done holds sizes 1 then 2; each callback must receive
            // its own batch's list.
            for (int i : new int[]{0, 2, 1}) {
                ((OSSCompletedCallback) held.get(i)[1]).onSuccess((PutObjectRequest) held.get(i)[0], new PutObjectResult());
            }
        } finally {
            // Putting back a null client keeps the proxy out of later tests even when an answer
            // throws.
            OssManager.getInstance().mOss = null;
        }
        assertEquals(2, done.size());
        assertEquals(1, done.get(0).size());
        assertEquals(2, done.get(1).size());
    }

    /** The picker closes behind the publish screen while the screen's photo uploads: the upload goes on. */
    @Test
    public void closingThePickerLeavesTheUploadRunning() throws Exception {
        // The proxy never answers, so the photo's upload is still running when the picker is torn
        // down.
        OssManager.getInstance().mOss = heldUploads(new ArrayList<>());
        try {
            PickerActivity.start(Robolectric.buildActivity(HomeActivity.class).setup().get(), 1);
            ActivityController<PickerActivity> picker = Robolectric.buildActivity(PickerActivity.class, SignedIn.next()).setup();
            ArrayList<ImageItem> photos = new ArrayList<>();
            ImageItem photo = new ImageItem();
            photo.setCropUrl(SignedIn.Photos.files[0].getAbsolutePath());
            photos.add(photo);
            PublishActivity.start(picker.get(), photos, 1, null);
            Robolectric.buildActivity(PublishActivity.class, SignedIn.next()).setup();
            // The running upload task, read before the picker is destroyed, so its state
            // afterwards can be checked.
            OSSAsyncTask upload = OssManager.getInstance().mTask;
            // Pausing, stopping and destroying the picker behind the publish screen must not
            // cancel this task.
            picker.pause().stop().destroy();
            assertFalse(upload.isCanceled());
        } finally {
            OssManager.getInstance().mOss = null;
        }
    }

    /** Nine picked images have no add placeholder after them: all nine are handed on, and the list stays. */
    @Test
    public void nineSelectedImagesAreAllHandedOn() {
        List<ImageModel> nine = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            // Nine is the count at which the test expects the adapter to show no add placeholder
            // after the images.
            nine.add(new ImageModel("/" + i + ".jpg"));
        }
        SelectedImageAdapter adapter = new SelectedImageAdapter();
        adapter.setNewData(nine);

        // getSelectedImageList must return all nine images, and the adapter must still hold all
        // nine afterwards.
        assertEquals(9, PublishImageUtils.getSelectedImageList(adapter).size());
        assertEquals(9, adapter.getData().size());
    }

    /** What the preview shows changes after the shot is first saved, as a pan or zoom changes it: next sends it as it stands. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sendsThePreviewAsItStandsAtNext() throws Exception {
        PreviewActivity preview = shotInPreview().get();
        Bitmap red = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        // A solid red image stands in the preview's place after the shot was first saved, as a pan
        // or zoom would change it.
        red.eraseColor(Color.RED);
        preview.mPreviewFragment.mPreviewIv.setImageBitmap(red);
        preview.onRightBtnClick();

        // The next screen's Intent carries the photos under "selected_image_list"; the first one's
        // crop file is what next saved.
        ArrayList<ImageItem> sent = SignedIn.next().getParcelableArrayListExtra("selected_image_list");
        Bitmap photo = BitmapFactory.decodeFile(sent.get(0).getCropUrl());
        int middle = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
        // The middle pixel must be mostly red; the margins allow for JPEG loss, and the hex value
        // is shown if the check fails.
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 200 && Color.green(middle) < 60 && Color.blue(middle) < 60);
    }

    /** The preview is recreated while it shows the shot, as when the device turns: it shows the shot again, and next sends it. */
    @Test
    public void theShotStaysWhenThePreviewIsRecreated() throws Exception {
        // recreate rebuilds the preview as a device turn does; the rebuilt screen must stay open
        // and save the shot again.
        PreviewActivity turned = shotInPreview().recreate().get();
        assertFalse("the recreated preview closes", turned.isFinishing());
        SignedIn.await(() -> turned.mPreviewFragment.mSaveImagePath != null);
        turned.onRightBtnClick();
        ArrayList<ImageItem> sent = SignedIn.next().getParcelableArrayListExtra("selected_image_list");
        assertEquals(1, sent.size());
    }

    /** A shot taken on the picker's shooting tab, shown in the preview once it is saved. */
    private static ActivityController<PreviewActivity> shotInPreview() throws Exception {
        // External storage is marked mounted before the picker starts, as in
        // takesASquarePhotoAndPublishes.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        PickerActivity.start(Robolectric.buildActivity(HomeActivity.class).setup().get(), 1);
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, SignedIn.next()).setup().get();
        picker.mViewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        takePicture(picker.mCapturePhotoFragment);
        // The preview is set up and made visible at once here, then awaited until the shot's save
        // path is set.
        ActivityController<PreviewActivity> shown = Robolectric.buildActivity(PreviewActivity.class, SignedIn.next()).setup().visible();
        SignedIn.await(() -> shown.get().mPreviewFragment.mSaveImagePath != null);
        return shown;
    }

    /** An OSS client that keeps each upload's request and callback, for the test to answer; the OSS settings an upload reads are saved too. */
    public static OSS heldUploads(List<Object[]> held) {
        // Upload reads these four settings; each is saved as "red/" followed by its own key so
        // none is missing.
        for (String key : new String[]{"oss_path", "bucket", "access_key_id", "access_key_secret"}) {
            SharedPrefUtil.putString(key, "red/" + key);
        }
        // A dynamic proxy implements OSS, so no real client or network is used.
        return (OSS) Proxy.newProxyInstance(OSS.class.getClassLoader(), new Class<?>[]{OSS.class}, (proxy, method, args) -> {
            // Only asyncPutObject is recorded; it returns a new task whose callback is never
            // called except by the test itself.
            if (method.getName().equals("asyncPutObject")) {
                held.add(args);
                return new OSSAsyncTask<>();
            }
            return null;
        });
    }
}
