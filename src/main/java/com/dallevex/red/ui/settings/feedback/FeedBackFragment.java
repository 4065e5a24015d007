/*
 * Collects feedback text, contacts and up to three images, and uploads each image as soon as it is
 * picked. A count of running uploads rises when an upload starts and falls when its callback
 * answers, on every branch. submitClick checks the two text fields and that count before passing
 * the gathered web URLs to the presenter. The presenter then answers through feedBackSuccess or
 * feedBackFailure.
 */
package com.dallevex.red.ui.settings.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.oss.OnUploadCallback;
import com.dallevex.red.data.oss.OssManager;
import com.dallevex.red.model.ImageModel;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.adapter.FeedBackImageAdapter;
import com.dallevex.red.ui.picker.ImagePickerHelper;
import com.dallevex.red.ui.widget.decoration.ImageItemDecoration;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class FeedBackFragment extends BaseFragment implements FeedBackContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.et_content)
    public AppCompatEditText mContentEt;
    @BindView(R.id.et_contacts)
    public AppCompatEditText mContactsEt;
    @BindView(R.id.rv_add_image)
    public RecyclerView mRecyclerView;

    public FeedBackContract.Presenter mPresenter;
    public FeedBackImageAdapter mAdapter;
    /**
     * Web URLs of successful uploads, in the order the callbacks arrive rather than the order of
     * picking; failed uploads add nothing, so this list can hold fewer entries than the images
     * shown.
     */
    public List<String> mUploadImgUrls = new ArrayList<>();
    /**
     * Uploads started and not yet answered; submitClick refuses to send meanwhile. The SDK answers
     * on its worker threads, so the count is atomic.
     */
    private final AtomicInteger mRunningUploads = new AtomicInteger();

    public FeedBackFragment() {
    }


    @Override
    public void setPresenter(FeedBackContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public BasePresenter getPresenter() {
        return mPresenter;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_feedback;
    }

    private void initView() {
        // Picked images sit in one horizontal row, spaced 15dp apart.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        int spacing = UiUtil.dipToPixels(RedApplication.getRedApplication(), 15f);
        mRecyclerView.addItemDecoration(new ImageItemDecoration(spacing));

        mAdapter = new FeedBackImageAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The single empty string is the add-image tile; addData appends picked paths after it,
        // which keeps the tile at position 0.
        List<String> addImgData = new ArrayList<>();
        addImgData.add("");
        mAdapter.setNewData(addImgData);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tile at position 0 opens the picker; taps on images already picked do nothing.
        if (position == 0) {

            // The list holds the tile plus the images, so a pick is allowed while it has 1 to 3
            // entries; with three images the size is 4 and the tap is ignored.
            if (mAdapter.getData().size() <= 3) {
                ImagePickerHelper.getInstance().cropImage(getActivity(), (items) -> {
                    // Only the first picked item is used; its cropped path is uploaded and shown
                    // at once, before the upload has answered.
                    String imagePath = items.get(0).getCropUrl();
                    uploadImage(imagePath);
                    mAdapter.addData(imagePath);
                });
            }
        }
    }

    private void uploadImage(String path) {
        // Counted before the upload starts, so a submit pressed right after picking already sees
        // the upload as running.
        mRunningUploads.incrementAndGet();
        OssManager.getInstance().uploadImage(path, new OnUploadCallback() {
            @Override
            public void onSuccess(List<ImageModel> successList) {
                // A null or empty answer adds no URL but still ends this upload's count.
                if (successList == null || successList.isEmpty()) {
                    mRunningUploads.decrementAndGet();
                    return;
                }

                for (ImageModel model : successList) {
                    mUploadImgUrls.add(model.getWebUrl());
                }
                mRunningUploads.decrementAndGet();
            }

            @Override
            public void onFailure(String path, String msg) {
                // A failure also lowers the count, so a failed image does not block submit; the
                // toast shows the failing path and the SDK's message.
                mRunningUploads.decrementAndGet();
                ToastUtils.showToast(RedApplication.getRedApplication().getString(R.string.publish_images_upload_failure, path, msg));
            }
        });
    }


    /**
     * Content is checked before contacts, then running uploads, so only the first failed check's
     * message is shown.
     */
    public void submitClick() {
        // TextUtils.isEmpty only rejects an empty string, so text made only of spaces passes this
        // check and the contacts check.
        String content = mContentEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(R.string.tips_feedback_content_empty);
            return;
        }

        String contacts = mContactsEt.getText().toString();
        if (TextUtils.isEmpty(contacts)) {
            ToastUtils.showToast(R.string.tips_feedback_contacts_empty);
            return;
        }

        // A picked image whose upload is still running would be left out of the feedback.
        if (mRunningUploads.get() > 0) {
            ToastUtils.showToast(R.string.tips_feedback_image_uploading);
            return;
        }

        // Passes the URL list, which holds every upload that succeeded.
        mPresenter.feedback(contacts, content, mUploadImgUrls);
    }

    @Override
    public void feedBackSuccess() {
        ToastUtils.showToast(R.string.tips_feedback_success);
        finish();
    }

    @Override
    public void feedBackFailure(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

}
