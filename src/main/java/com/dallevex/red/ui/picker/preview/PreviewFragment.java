/*
 * Shows a just-taken photo inside a crop view, keeps a saved copy and forwards it to publishing.
 * onViewCreated takes the PictureResult from the hosting PreviewActivity, picks the layout type
 * from intent extras and sizes the crop view. It then asks the result to decode a bitmap at a size
 * chosen by ResolutionHelper, and onBitmapReady shows that bitmap and saves a snapshot of the
 * view. The right button saves the view again, and send2Publish either opens the publish screen or
 * posts the image as a sticky event before ending the screen.
 */
package com.dallevex.red.ui.picker.preview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.event.FinishEvent;
import com.dallevex.red.event.PickImageEvent;
import com.dallevex.red.helper.ResolutionHelper;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.publish.PublishActivity;
import com.dallevex.red.utils.DialogUtils;
import com.dallevex.red.utils.FileUtils;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UiUtil;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.widget.cropimage.CropImageView;

import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.size.Size;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PreviewFragment extends BaseFragment implements BitmapCallback {

    @BindView(R.id.iv_preview)
    public CropImageView mPreviewIv;

    public int mLayoutType; //拍摄封面的布局类型

    /**
     * Holds the path reported by the latest successful save; empty or null means no copy exists
     * yet.
     */
    public String mSaveImagePath;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_preview;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    private void initPreviewImageView() {
        boolean cameraRatio = false;
        // Only LAYOUT_1_1 gets a square view; every other layout type, including those passed in
        // extras, uses the camera height.
        if (mLayoutType == Constants.LayoutType.LAYOUT_1_1) {
            cameraRatio = true;
        }
        mPreviewIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mPreviewIv.setMaxScale(2f);
        mPreviewIv.setCanShowTouchLine(true);
        mPreviewIv.setShowImageRectLine(true);
        ViewGroup.LayoutParams layoutParams = mPreviewIv.getLayoutParams();
        int screenWidth = UiUtil.getScreenWidth(mContext);
        layoutParams.width = screenWidth;
        RedLog.d("crop image width:" + layoutParams.width);
        if (cameraRatio) {
            layoutParams.height = screenWidth;
            RedLog.d("crop image height:" + layoutParams.height);
        } else {
            layoutParams.height = UiUtil.getCameraHeight();
            RedLog.d("crop image height:" + layoutParams.height);
        }
        mPreviewIv.setLayoutParams(layoutParams);
    }

    @Override
    public void onBitmapReady(@Nullable Bitmap bitmap) {

        if (bitmap != null) {
            RedLog.d("压缩后的图片 width : " + bitmap.getWidth() + " height : " + bitmap.getHeight());
            mPreviewIv.setImageBitmap(bitmap); //设置裁剪框里的图
            // Saves the rendered view, so the crop as shown is stored, not the raw bitmap; posted,
            // so a bitmap decoded before the screen's first layout is saved once the view is laid out.
            // mSaveImagePath stays null until saveSuccess runs, and a null bitmap saves nothing.
            mPreviewIv.post(() -> FileUtils.saveBitmapToAlbum(ImageUtils.viewToBitmap(mPreviewIv), new FileUtils.SaveImageCallback() {
                @Override
                public void saveSuccess(String uri) {
                    mSaveImagePath = uri;
                }

                @Override
                public void saveError() {
                    ToastUtils.showToast(R.string.tips_camera_save_bitmap_failed);
                }
            }));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a host or an intent the view stays empty and no bitmap is requested.
        if (getActivity() == null || getActivity().getIntent() == null) {
            return;
        }
        Intent intent = getActivity().getIntent();
        // The cast assumes the host is PreviewActivity, and a missing result closes the screen
        // before any layout work.
        PictureResult pictureResult = ((PreviewActivity) getActivity()).getPictureResult();
        if (pictureResult == null) {
            RedLog.d("need picture result params");
            finish();
            return;
        }
        boolean cameraRatio = intent.getBooleanExtra("photo_ratio", false);
        int layoutType = intent.getIntExtra("selected_image_cover_layout", Constants.LayoutType.LAYOUT_NONE);
        // An explicit layout type from the extras wins; otherwise photo_ratio picks it. For
        // example, no layout extra with photo_ratio true gives LAYOUT_1_1 and a square view.
        if (layoutType != Constants.LayoutType.LAYOUT_NONE) {
            mLayoutType = layoutType;
        } else {
            mLayoutType = cameraRatio ? Constants.LayoutType.LAYOUT_1_1 : Constants.LayoutType.LAYOUT_4_3;
        }
        initPreviewImageView();
        // The decode size follows photo_ratio alone, not mLayoutType, and the decoded bitmap comes
        // back to this fragment through onBitmapReady.
        Size bitmapBestResize = ResolutionHelper.getInstance().getBitmapBestResize(cameraRatio ? "1:1" : "4:3");
        pictureResult.toBitmap(bitmapBestResize.getWidth(), bitmapBestResize.getHeight(), PreviewFragment.this);
    }

    public void rightBtnClick() {
        // Until the save callback has stored a path, the button only shows the failure toast. Then
        // the view is saved again as it stands, so the user's pan and zoom reach what is published.
        if (!TextUtils.isEmpty(mSaveImagePath)) {
            FileUtils.saveBitmapToAlbum(ImageUtils.viewToBitmap(mPreviewIv), new FileUtils.SaveImageCallback() {
                @Override
                public void saveSuccess(String uri) {
                    mSaveImagePath = uri;
                    send2Publish(uri);
                }

                @Override
                public void saveError() {
                    ToastUtils.showToast(R.string.tips_camera_save_bitmap_failed);
                }
            });
        } else {
            ToastUtils.showToast(R.string.tips_camera_save_bitmap_failed);
        }
    }

    private void send2Publish(String realPath) {
        if (getActivity() == null || getActivity().getIntent() == null) {
            return;
        }

        // A missing page_who counts as the home page, and a missing count as 0 images already
        // picked.
        int pageWho = getActivity().getIntent().getIntExtra("page_who", Constants.PageType.PAGE_HOME);
        int imageCount = getActivity().getIntent().getIntExtra("publish_image_count", 0);
        Topic topic = getActivity().getIntent().getParcelableExtra("topic");
        ArrayList<ImageItem> images = new ArrayList<>();

        // The saved path is set only as the crop URL of a new item, and the list always holds
        // exactly this one image.
        ImageItem item = new ImageItem();
        item.setCropUrl(realPath);
        images.add(item);

        // From home the publish screen is opened directly with the layout type and the topic,
        // which is null if the extra is absent. Otherwise the image goes out as a sticky
        // PickImageEvent, which subscribers still receive if they register later.
        if (pageWho == Constants.PageType.PAGE_HOME) {
            PublishActivity.start(getActivity(), images, mLayoutType, topic);
        } else {
            // The new image plus those already picked must fit the limit. If imageCount already
            // equals MAX_IMAGE_COUNT, 1 + imageCount exceeds it, so the dialog shows and the
            // screen stays open with no events posted.
            if ((images.size() + imageCount) > Constants.MAX_IMAGE_COUNT) {
                DialogUtils.showMaxImageCountDialog(getActivity());
                return;
            }
            EventBus.getDefault().postSticky(new PickImageEvent(images));
        }

        // Reached on both successful paths; the sticky FinishEvent is posted before this screen
        // finishes itself.
        EventBus.getDefault().postSticky(new FinishEvent());
        finish();
    }

}
