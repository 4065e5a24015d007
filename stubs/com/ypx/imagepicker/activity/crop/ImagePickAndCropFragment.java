// Stand-in for ImagePicker (com.ypx.imagepicker.activity.crop.ImagePickAndCropFragment), which no
// registry serves: the crop picker page as a fragment. A tapped image shows in the crop frame above
// the grid. The next button cuts every selected image to the crop frame (square or 3:4; ANY takes
// the one the first image is closer to) and hands them on.
package com.ypx.imagepicker.activity.crop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ypx.imagepicker.adapter.multi.MultiGridAdapter;
import com.ypx.imagepicker.bean.ImageCropMode;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickConstants;
import com.ypx.imagepicker.bean.PickerUiConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.helper.CropHelper;
import com.ypx.imagepicker.helper.PickerPage;
import com.ypx.imagepicker.presenter.ICropPickerBindPresenter;
import com.ypx.imagepicker.presenter.IMultiPickerBindPresenter;
import com.ypx.imagepicker.widget.cropimage.CropImageView;

import java.util.ArrayList;
import java.util.Set;

public class ImagePickAndCropFragment extends Fragment {
    private ICropPickerBindPresenter mPresenter;
    private int mCropMode;
    private int mMaxCount;
    private Set<MimeType> mMimeTypes;
    private String mCropDir;
    private OnImagePickCompleteListener mListener;
    private PickerPage mPage;
    private CropImageView mCropView;
    private final ArrayList<ImageItem> mSelected = new ArrayList<>();

    public static ImagePickAndCropFragment newInstance(ICropPickerBindPresenter presenter, int cropMode, int maxCount,
                                                       Set<MimeType> mimeTypes, String cropDir,
                                                       OnImagePickCompleteListener listener) {
        ImagePickAndCropFragment fragment = new ImagePickAndCropFragment();
        fragment.mPresenter = presenter;
        fragment.mCropMode = cropMode;
        fragment.mMaxCount = maxCount;
        fragment.mMimeTypes = mimeTypes;
        fragment.mCropDir = cropDir;
        fragment.mListener = listener;
        return fragment;
    }

    /** The next button (null before the view is made). */
    public View getCompleteView() {
        return mPage == null ? null : mPage.nextView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Activity activity = requireActivity();
        mPage = new PickerPage(activity, mMimeTypes, 4, Math.max(mMaxCount, 0), mSelected, new Display(), "下一步",
                activity::onBackPressed, this::next);
        mCropView = new CropImageView(activity);
        mCropView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        ((ViewGroup) mPage.root).addView(mCropView, 1, new LinearLayout.LayoutParams(width,
                mCropMode == ImageCropMode.THREE_FOUR ? width * 4 / 3 : width));
        return mPage.root;
    }

    /**
     * Cuts each selected image to the centre of the crop ratio, whatever the user did in the crop
     * view above the grid, unlike the library, where that view's pan and zoom set each cut.
     */
    private void next() {
        if (mSelected.isEmpty()) return;
        ArrayList<ImageItem> result = new ArrayList<>(mSelected);
        float ratio = ratioFor(mCropMode, result.get(0));
        for (ImageItem item : result) {
            if (!item.isVideo() && !CropHelper.crop(item, ratio, mCropDir)) {
                if (mPresenter != null) mPresenter.tip(getContext(), "图片裁剪失败");
                return;
            }
        }
        if (mListener != null) mListener.onImagePickComplete(result);
    }

    static float ratioFor(int mode, ImageItem first) {
        if (mode == ImageCropMode.SQUARE) return 1f;
        if (mode == ImageCropMode.THREE_FOUR) return 3f / 4f;
        if (first.width <= 0 || first.height <= 0) return 1f;
        float r = (float) first.width / first.height;
        return Math.abs(r - 1f) <= Math.abs(r - 0.75f) ? 1f : 3f / 4f;
    }

    /** Hands image loading to the crop presenter; a tap shows the image in the crop frame and selects or deselects it. */
    private class Display implements IMultiPickerBindPresenter {
        @Override
        public void displayListImage(ImageView imageView, ImageItem item, int size) {
            if (mPresenter != null) mPresenter.displayListImage(imageView, item, size);
        }

        @Override
        public void displayPerViewImage(ImageView imageView, String path) {
        }

        @Override
        public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> selectedList) {
            return false;
        }

        @Override
        public PickConstants getPickConstants(Context context) {
            return new PickConstants(context);
        }

        @Override
        public PickerUiConfig getUiConfig(Context context) {
            return new PickerUiConfig();
        }

        @Override
        public void imageItemClick(Context context, ImageItem item, ArrayList<ImageItem> selectImageList,
                                   ArrayList<ImageItem> allSetImageList, MultiGridAdapter adapter) {
            if (mPresenter != null) mPresenter.displayCropImage(mCropView, item);
            adapter.preformCheckItem(item);
        }

        @Override
        public void tip(Context context, String msg) {
            if (mPresenter != null) mPresenter.tip(context, msg);
        }

        @Override
        public void overMaxCountTip(Context context, int maxCount) {
            tip(context, "最多选择" + maxCount + "张图片");
        }

        @Override
        public boolean interceptVideoClick(Activity activity, ImageItem videoItem) {
            return false;
        }
    }
}
