/*
 * Shows a camera preview, lets the user switch camera, torch and 1:1 or 4:3 framing, and opens
 * PreviewActivity with each taken picture. The camera is set up only after the permission check
 * that onFirstVisible starts has passed. initCamera adds the listener and, 200 ms later, picks
 * picture and preview sizes from what the opened camera reports. onResume opens the camera and
 * onPause closes it, and onResume also allows a new capture by clearing mIsShowPreview. The
 * listener hands the result to PreviewActivity through a static setter and copies the caller's
 * extras from the hosting activity's intent.
 */
package com.dallevex.red.ui.picker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.helper.ResolutionHelper;
import com.dallevex.red.model.ResolutionModel;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseResumeFragment;
import com.dallevex.red.ui.picker.preview.PreviewActivity;
import com.dallevex.red.ui.widget.CaptureTopView;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UiUtil;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.util.Collection;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 *  拍照页面
 */
@RuntimePermissions
public class CapturePhotoFragment extends BaseResumeFragment implements CaptureTopView.OnTopViewClickListener {

    @BindView(R.id.top_view)
    public CaptureTopView mCaptureTopView;

    @BindView(R.id.take_photos)
    public AppCompatImageButton mTakePhotosBtn;

    @BindView(R.id.camera)
    public CameraView mCameraView;

    @BindView(R.id.camera_layout)
    public FrameLayout mCameraLayout;

    @BindView(R.id.camera_top_shade)
    public View mTopShadeView;

    @BindView(R.id.camera_bottom_shade)
    public View mBottomShadeView;

    public long mCaptureTime; // 拍照时间
    /**
     * True while 1:1 framing is chosen; onSwitchRatio toggles it, and it is sent to the preview as
     * the photo_ratio extra.
     */
    public boolean mIsSquare = false;

    /**
     * Set after a capture starts and cleared in onResume or on a camera error, so repeated taps
     * open only one preview until this page is shown again.
     */
    public boolean mIsShowPreview = false;

    public static CapturePhotoFragment newInstance() {
        return new CapturePhotoFragment();
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_capture_photo;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCaptureTopView.setOnTopViewClickListener(this);
        UiUtil.setMarginTopStatusBar(getActivity(), mCaptureTopView);
        // The camera container takes the full screen width and the height that
        // UiUtil.getCameraHeight returns.
        initCameraViewSize();
        // Ties CameraView to the view lifecycle, so the camera follows the view as well as the
        // explicit open and close calls in onResume and onPause.
        mCameraView.setLifecycleOwner(getViewLifecycleOwner());
    }

    private void initCameraViewSize() {
        resetCameraLayoutParams(UiUtil.getScreenWidth(getActivity()), UiUtil.getCameraHeight());
    }

    /**
     * 重置摄像头的尺寸
     */
    private void resetCameraLayoutParams(int width, int height) {
        // The existing params are changed and set back so that the layout is done again at the new
        // size.
        ViewGroup.LayoutParams layoutParams = mCameraLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mCameraLayout.setLayoutParams(layoutParams);
        RedLog.d("调整后的预览大小为：" + layoutParams.height + "x" + layoutParams.width);
    }

    @Override
    public void OnSwitchCamera() {
        mCameraView.toggleFacing();
    }

    @Override
    public void OnSwitchFlash() {
        // 前置摄像头不能开启闪光灯
        if ((!(mCameraView.getFacing() == Facing.BACK))) return;

        /**
         * 获取当前摄像头闪光灯是否开启
         */
        if(mCameraView.getFlash().equals(Flash.OFF)) {
            // TORCH keeps the light on during preview. Any mode other than OFF falls to the else
            // branch and turns the light off.
            mCameraView.setFlash(Flash.TORCH);
            mCaptureTopView.toggleFlashStatus(Flash.TORCH);
        } else {
            mCameraView.setFlash(Flash.OFF);
            mCaptureTopView.toggleFlashStatus(Flash.OFF);
        }
    }


    @OnClick(R.id.take_photos)
    public void takePhotos() {
        // mCameraView is null after onDestroyView, so a late click only logs.
        if (mCameraView != null) {
            // Taps are dropped while a capture runs, and also after one has started until onResume
            // or a camera error resets the flag.
            if (mCameraView.isTakingPicture()) return;
            if (mIsShowPreview) return;// 保证连续点击只显示一次预览页面
            mCameraView.takePicture();
            // onPictureTaken does not clear this, so it stays true until onResume runs on return
            // from the preview.
            mIsShowPreview = true;
        } else {
            RedLog.e("Camera view is null");
        }

    }

    /**
     * Called after a refusal when the system may still ask again.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showDeniedForPhoneState() {
        ToastUtils.showToast("拒绝手拍照权限，无法正常使用App");
    }

    /**
     * Called after a refusal when the system will no longer show the request, so the user must
     * grant the permission in settings.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showNeverAskForPhoneState() {
        ToastUtils.showToast("拒绝获取拍照权限，请在设置中打开");
    }

    @NeedsPermission({Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void initCamera() {
        // Reached from onFirstVisible when both permissions are already held, or from the
        // permission result once both are granted.
        mCameraView.addCameraListener(new CapturingCameraListener());
        // getCameraOptions is null until the camera has opened; if it is still null after 200 ms,
        // initCameraParams uses the 1080 x 1440 fallback.
        mCameraView.postDelayed(()->initCameraParams(), 200);
    }

    private class CapturingCameraListener extends CameraListener {

        @Override
        public void onCameraOpened(@NonNull CameraOptions options) {
            super.onCameraOpened(options);
            RedLog.d("onCameraOpened");
        }

        @Override
        public void onCameraClosed() {
            super.onCameraClosed();
            RedLog.d("onCameraClosed");
        }

        @Override
        public void onAutoFocusStart(@NonNull PointF point) {
            super.onAutoFocusStart(point);

        }

        @Override
        public void onCameraError(@NonNull CameraException e) {
            super.onCameraError(e);
            ToastUtils.showToast("camera error, msg:" + e.getMessage());
            RedLog.d("mCameraView error, msg:" + e.getMessage());
            // Clearing the flag lets the capture button work again after a failed capture.
            mIsShowPreview = false;
        }

        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            super.onPictureTaken(result);

            // 获取当前拍摄的图片
            RedLog.d("taken picture success, start preview");

            // A picture taken while recording video is only logged; no preview opens and
            // mIsShowPreview stays true.
            if (mCameraView.isTakingVideo()) {
                RedLog.d("Captured while taking video. Size=" + result.getSize());
                return;
            }
            // The result goes to PreviewActivity through a static setter, not through the intent.
            PreviewActivity.setPictureResult(result);
            Intent intent = new Intent(getActivity(), PreviewActivity.class);
            intent.putExtra("photo_ratio", mIsSquare);
            // Extras are copied only when an activity with an intent is attached. Missing values
            // default to PAGE_HOME, 0 and LAYOUT_NONE, and topic becomes null.
            if (getActivity() != null && getActivity().getIntent() != null) {
                intent.putExtra("page_who", getActivity().getIntent().getIntExtra("page_who", Constants.PageType.PAGE_HOME));
                intent.putExtra("publish_image_count", getActivity().getIntent().getIntExtra("publish_image_count", 0));
                intent.putExtra("selected_image_cover_layout", getActivity().getIntent().getIntExtra("selected_image_cover_layout",Constants.LayoutType.LAYOUT_NONE));
                intent.putExtra("topic", (Parcelable) getActivity().getIntent().getParcelableExtra("topic"));
            }
            startActivity(intent);
        }
    }

    private void initCameraParams() {
        ResolutionModel resolution = geDefaultResolution(); // 默认拉伸的摄像头尺寸
        // For a model whose getWidth is 1080 and getHeight is 1440, cameraWidth is 1440 and
        // cameraHeight is 1080. The call below swaps them back, so the minimums are width 1080 and
        // height 1440.
        int cameraWidth = resolution.getHeight();
        int cameraHeight = resolution.getWidth();
        AspectRatio aspectRatio = AspectRatio.of(3, 4);
        resetPictureSize(cameraHeight, cameraWidth, aspectRatio);
        RedLog.d("支持的最大4：3拍照分辨率：" + cameraWidth + "x" + cameraHeight + "，比例：" + AspectRatio.of(cameraHeight, cameraWidth));
    }

    private ResolutionModel geDefaultResolution() {
        // Null while the camera is not open, and then the fixed 1080 x 1440 model is returned.
        CameraOptions cameraOptions = mCameraView.getCameraOptions();
        if (cameraOptions != null) {
            Collection<Size> pictureSizes = cameraOptions.getSupportedPictureSizes();
            // Stores the parsed sizes in the shared ResolutionHelper instance, which onDestroyView
            // clears.
            return ResolutionHelper.getInstance().parse(pictureSizes).getDefaultRectangleRatio();
        } else {
            RedLog.d("未获取到相机支持的分辨率， 返回默认的 1080 x 1440");
            return new ResolutionModel(1080, 1440);
        }
    }

    private void resetPictureSize(int width, int height, AspectRatio aspectRatio){
        SizeSelector minDimensions = SizeSelectors.and(SizeSelectors.minWidth(width), SizeSelectors.minHeight(height));
        // Tolerance 0 means only sizes whose ratio is exactly 3:4 pass.
        SizeSelector aspectRatios = SizeSelectors.aspectRatio(aspectRatio, 0);
        // SizeSelectors.or uses the first selector that yields any sizes. So a 3:4 size that meets
        // both minimums is preferred, then any 3:4 size, then the single biggest size.
        SizeSelector sizeSelectors = SizeSelectors.or(SizeSelectors.and(aspectRatios, minDimensions), aspectRatios, SizeSelectors.biggest());
        mCameraView.setPictureSize(sizeSelectors);
        // The preview stream uses the same selector, so preview and picture share an aspect ratio.
        mCameraView.setPreviewStreamSize(sizeSelectors);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        RedLog.d("第一次可见");
        // Runs once, on first visibility. The dispatcher calls initCamera at once, or after the
        // system dialog once both permissions are granted.
        CapturePhotoFragmentPermissionsDispatcher.initCameraWithPermissionCheck(this);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result has to be forwarded so the dispatcher can call initCamera or one of the two
        // denial callbacks.
        CapturePhotoFragmentPermissionsDispatcher.onRequestPermissionsResult(CapturePhotoFragment.this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        RedLog.d("onResume");
        // Clearing the flag here lets a new capture run after returning from PreviewActivity.
        mCameraView.open();
        mIsShowPreview = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        RedLog.d("onPause");
        mCameraView.close();
    }

    @Override
    public void onStop() {
        super.onStop();
        RedLog.d("onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RedLog.d("onDestroyView");
        if (mCameraView != null) {
            // Nulling the field after destroy makes the null check in takePhotos skip late clicks.
            mCameraView.destroy();
            mCameraView = null;
        }
        if (mCaptureTopView != null) {
            mCaptureTopView.removeTopViewClickListener();
        }
        // Drops the size data that geDefaultResolution parsed into the shared helper.
        ResolutionHelper.getInstance().clear();
    }

    /**
     * 窄屏：4:3调整
     * 方屏：1:1调整
     */
    @Override
    public void onSwitchRatio() {
        // true is passed when going back to 4:3. Only the preview container and shades change; the
        // capture size selectors stay 3:4, and the choice reaches the preview through mIsSquare.
        if (mIsSquare) { // 1:1 -> 4:3
            mCaptureTopView.toggleRatioMode("4:3"); // 改变文字
            SwitchRatioAnimHelper.switchCameraPreviewAnim(mCameraLayout, mTopShadeView, mBottomShadeView, true); // 动画改变画面
            mIsSquare = false;
        } else { // 4:3 -> 1:1
            mCaptureTopView.toggleRatioMode("1:1");
            SwitchRatioAnimHelper.switchCameraPreviewAnim(mCameraLayout,mTopShadeView,mBottomShadeView,false);
            mIsSquare = true;
        }
    }

}
