/*
 * Lets the user ask a question with a title, a body and up to Constants.MAX_IMAGE_COUNT pictures
 * in a three-column grid. Pictures arrive as the picker's activity result or as a sticky
 * PickImageEvent; both go through updateImages to redraw the grid and uploadImage to start
 * uploading. onClick publishes at once when every prepared picture has uploaded. Otherwise it
 * shows the loading popup and sets mIsAutoPublish, so the next successful upload publishes. The
 * presenter's callbacks close the popup and then finish the screen or re-enable the button.
 */
package com.dallevex.red.ui.publish.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.oss.OnUploadCallback;
import com.dallevex.red.data.oss.OssManager;
import com.dallevex.red.event.PickImageEvent;
import com.dallevex.red.model.ImageModel;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.adapter.SelectedImageAdapter;
import com.dallevex.red.ui.picker.PickerActivity;
import com.dallevex.red.ui.publish.utils.PublishImageUtils;
import com.dallevex.red.ui.widget.popupwindow.LoadingPopupWindow;
import com.dallevex.red.utils.Lists;
import com.dallevex.red.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Asking a question: a title, a text and up to nine pictures, three a row. The pictures upload as
 * they are picked; publishing waits for them.
 */
public class PublishQuestionFragment extends BaseFragment implements PublishQuestionContract.View,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.et_question_title)
    public AppCompatEditText mTitleEt;
    @BindView(R.id.et_question_content)
    public AppCompatEditText mContentEt;
    @BindView(R.id.btn_publish_question)
    public AppCompatTextView mPublishTv;
    public LoadingPopupWindow mLoadingPopupWindow;
    public PublishQuestionContract.Presenter mPresenter;
    public SelectedImageAdapter mSelectedAdapter;
    /**
     * Pictures handed to the uploader; onClick compares its size with mUploadedImageList to tell
     * whether publishing must wait.
     */
    public ArrayList<ImageModel> mPrepareImageList = new ArrayList<>();
    public ArrayList<ImageModel> mUploadedImageList = new ArrayList<>();
    /**
     * Set when publish is tapped before the uploads finish; the next successful upload clears it
     * and publishes.
     */
    public boolean mIsAutoPublish;
    /**
     * Uploads started and not yet answered; onClick starts one only when this is zero, so a tap
     * does not add a second upload beside a running one.
     */
    private int mRunningUploads;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_publish_question;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoadingPopupWindow = new LoadingPopupWindow(Objects.requireNonNull(getActivity()));
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mSelectedAdapter = new SelectedImageAdapter(this);
        mRecyclerView.setAdapter(mSelectedAdapter);
        mSelectedAdapter.setOnItemClickListener(this);
        // Starts the grid with only the add cell, since the adapter holds no pictures yet.
        updateImages(new ArrayList<>());
    }

    public void onClick(View view) {
        String title = mTitleEt.getText() == null ? "" : mTitleEt.getText().toString().trim();
        // Only the title is required; an empty body is sent as an empty string.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast(R.string.tips_content_empty);
            return;
        }
        // Sizes differ while uploads are pending or after one failed, e.g. 3 prepared and 2
        // uploaded makes the tap wait.
        if (mUploadedImageList.size() != mPrepareImageList.size()) {
            mIsAutoPublish = true;
            mLoadingPopupWindow.showLoading();
            // After a failure nothing is running, so the tap uploads the whole prepared list
            // again; while an upload runs, its success will publish instead.
            if (mRunningUploads == 0) {
                startUpload();
            }
            return;
        }
        publish();
    }

    private void publish() {
        String content = mContentEt.getText() == null ? "" : mContentEt.getText().toString();
        // Disabled so a second tap cannot publish twice; publishQuestionFailure enables it again.
        mPublishTv.setEnabled(false);
        mPresenter.publishQuestion(mTitleEt.getText().toString().trim(), content, mUploadedImageList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the add cell has an empty crop path, so tapping a picture does nothing and tapping
        // the add cell opens the picker.
        if (TextUtils.isEmpty(mSelectedAdapter.getData().get(position).getCropPath())) {
            Intent intent = new Intent(getActivity(), PickerActivity.class);
            intent.putExtra("page_who", Constants.PageType.PAGE_PUBLISH);
            intent.putExtra("publish_image_count", mPrepareImageList.size());
            startActivityForResult(intent, Constants.Code.IMAGE_PICKER_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.Code.IMAGE_PICKER_REQUEST_CODE && data != null) {
            // A raw list; ImageModel.getQuestionImageList converts it once for the grid and once
            // for the upload.
            ArrayList selectedImageList = data.getParcelableArrayListExtra("selected_image_list");
            if (Lists.isNotEmpty(selectedImageList)) {
                updateImages(ImageModel.getQuestionImageList(selectedImageList));
                uploadImage(ImageModel.getQuestionImageList(selectedImageList));
            }
        }
    }

    /** A photo from the picker's camera tab comes as this event, not as the picker's result. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPickImageEvent(PickImageEvent event) {
        // A sticky event stays until removed; removing it here keeps the same photo from being
        // added again when the fragment registers again.
        EventBus.getDefault().removeStickyEvent(event);
        updateImages(ImageModel.getQuestionImageList(event.getItems()));
        uploadImage(ImageModel.getQuestionImageList(event.getItems()));
    }

    /** The picked pictures, then the "add" cell while fewer than nine are picked. */
    private void updateImages(List<ImageModel> added) {
        List<ImageModel> images = new ArrayList<>();
        // Keeps the pictures already shown but drops the old add cell, so at most one add cell
        // ends the new list.
        for (ImageModel model : mSelectedAdapter.getData()) {
            if (!TextUtils.isEmpty(model.getCropPath())) {
                images.add(model);
            }
        }
        images.addAll(added);
        // One picture short of MAX_IMAGE_COUNT still gets the add cell; at the maximum it is left
        // off.
        if (images.size() < Constants.MAX_IMAGE_COUNT) {
            ImageModel placeholder = new ImageModel("");
            // The add cell takes the first picture's width for both sides so it matches the other
            // cells; with no pictures it gets 0.
            int width = images.isEmpty() ? 0 : images.get(0).getUiWidth();
            placeholder.setUiWidth(width);
            placeholder.setUiHeight(width);
            images.add(placeholder);
        }
        mSelectedAdapter.setNewData(images);
    }

    private void uploadImage(List<ImageModel> images) {
        // New pictures are merged into mPrepareImageList, and the uploader is then given that
        // whole list.
        PublishImageUtils.refreshPrepareUploadList(images, mPrepareImageList);
        startUpload();
    }

    private void startUpload() {
        // Counted before the call, so each callback's decrement balances it even if it comes back
        // at once.
        mRunningUploads++;
        OssManager.getInstance().uploadImage(mPrepareImageList, new OnUploadCallback() {
            @Override
            public void onSuccess(List<ImageModel> uploadedImageList) {
                mRunningUploads--;
                // Merges this batch's result into mUploadedImageList, the list publish sends and
                // onClick compares.
                PublishImageUtils.refreshUploadedImageList(uploadedImageList, mUploadedImageList);
                if (mIsAutoPublish) {
                    // Cleared before publishing, so overlapping uploads that both succeed publish
                    // once.
                    mIsAutoPublish = false;
                    publish();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                mRunningUploads--;
                // The wait ends, but mIsAutoPublish is left as it is, so a later successful upload
                // still publishes.
                mLoadingPopupWindow.dismiss();
                ToastUtils.showToast(RedApplication.getRedApplication().getString(R.string.publish_images_upload_failure, code, message));
                RedLog.e("upload failure code:" + code + ", message:" + message);
            }
        });
    }

    @Override
    public void publishQuestionSuccess() {
        mLoadingPopupWindow.dismiss();
        ToastUtils.showToast(R.string.publish_success);
        // Closes the screen once the question is published.
        finish();
    }

    @Override
    public void publishQuestionFailure(String msg) {
        RedLog.e("发布失败，原因：" + msg);
        mLoadingPopupWindow.dismiss();
        ToastUtils.showToast(R.string.publish_failed);
        // Lets the user try again after a failed publish.
        mPublishTv.setEnabled(true);
    }

    public PopupWindow getPopupWindow() {
        return mLoadingPopupWindow;
    }

    @Override
    public View getKeyboardFocusView() {
        return mTitleEt;
    }

    @Override
    public void setPresenter(PublishQuestionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks OssManager to cancel its task as the fragment goes away.
        OssManager.getInstance().cancelTask();
        if (mLoadingPopupWindow != null) {
            mLoadingPopupWindow.dismiss();
        }
    }
}
