/*
 * Runs the post-composing screen. The user picks images, shapes, goods and a topic, each image
 * batch is uploaded through OssManager as soon as it arrives, and the publish button sends a
 * PublishModel to the presenter. Images come from the launching intent, a saved draft, the picker
 * result or a sticky PickImageEvent, and each of these paths calls updatePublishImages to refresh
 * the horizontal list and then uploadImage to start uploading. Two lists track upload state, and
 * publishClick compares their sizes to decide whether to publish now or to upload first and
 * publish from the upload callback. Selections survive recreation through onSaveInstanceState and
 * restoredData, and leaving with images offers to save a draft in DbService.
 */
package com.dallevex.red.ui.publish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.data.oss.OnUploadCallback;
import com.dallevex.red.data.oss.OssManager;
import com.dallevex.red.event.PickImageEvent;
import com.dallevex.red.event.PublishParamsEvent;
import com.dallevex.red.event.PublishPostEvent;
import com.dallevex.red.model.ImageModel;
import com.dallevex.red.model.PublishModel;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedShape;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.adapter.SelectedImageAdapter;
import com.dallevex.red.ui.guid.GuideManager;
import com.dallevex.red.ui.picker.PickerActivity;
import com.dallevex.red.ui.publish.goods.GoodsActivity;
import com.dallevex.red.ui.publish.shape.ShapeActivity;
import com.dallevex.red.ui.publish.topic.TopicPublishActivity;
import com.dallevex.red.ui.publish.utils.PublishImageUtils;
import com.dallevex.red.ui.widget.OverflowEditText;
import com.dallevex.red.ui.widget.PublishItemView;
import com.dallevex.red.ui.widget.decoration.ImageItemDecoration;
import com.dallevex.red.ui.widget.popupwindow.LoadingPopupWindow;
import com.dallevex.red.utils.DialogUtils;
import com.dallevex.red.utils.InputMethodUtils;
import com.dallevex.red.utils.Lists;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UiUtil;
import com.belvalix.imagebrowser.model.MediaItem;

import app.imagebrowser.ImageBrowserBuilder;
import app.imagebrowser.constant.ImageBrowserConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * * @描述:    发布 Fragment
 */
public class PublishFragment extends BaseFragment implements PublishContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Crop path of the trailing add-image item that updatePublishImages appends to every batch;
     * imagePicker and isNeedShowDialog count on that one extra adapter entry.
     */
    public static final String PLACEHOLDER_IMG = "";

    @BindView(R.id.publish_edit_text)
    public OverflowEditText mContentEt;
    @BindView(R.id.rv_add_image)
    public RecyclerView mAddImageRv;
    @BindView(R.id.select_goods_container)
    public FrameLayout mPublishGoodsContainer;
    @BindView(R.id.select_shape_container)
    public FrameLayout mPublishShapeContainer;
    @BindView(R.id.item_select_goods)
    public PublishItemView mPublishGoods;
    @BindView(R.id.item_select_shape)
    public PublishItemView mPublishShape;
    @BindView(R.id.item_select_topic)
    public PublishItemView mPublishTopic;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;
    @BindView(R.id.btn_publish)
    public AppCompatTextView mPublishBtn;
    public LoadingPopupWindow mLoadingPopupWindow;
    public PublishContract.Presenter mPublishPresenter;
    public SelectedImageAdapter mSelectedAdapter;
    /**
     * Images whose upload succeeded, merged in from upload callbacks; only this list goes into the
     * published PublishModel.
     */
    public ArrayList<ImageModel> mUploadedImageList = new ArrayList<>();
    /**
     * Every image queued for upload. publishClick treats equal sizes of this list and
     * mUploadedImageList as everything uploaded, and any difference as work still pending.
     */
    public ArrayList<ImageModel> mPrepareImageList = new ArrayList<>();
    public ArrayList<RedGoods> mGoodsList;
    public ArrayList<RedShape> mShapeList;
    public Topic mTopic;
    /**
     * Cover layout, defaulting to LAYOUT_1_1 when the intent has none; it is passed back to the
     * picker and stored in the published or drafted model.
     */
    public int mLayoutType;
    /**
     * Draft loaded only when the activity was opened with publish_draft; publishClick falls back
     * to its images when both upload lists are empty.
     */
    public PublishModel mPublishDraft;
    /**
     * Set when publishing has to wait for an upload; the next successful upload callback publishes
     * and then clears it. A failed upload leaves it set, so a later successful upload still
     * publishes.
     */
    public boolean mIsAutoPublish = false;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_publish;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first: initPublishData and restoredData's callers need the adapter, the loading
        // popup and the item views that initView sets up.
        initView();
        // Restoring before initPublishData means a restored goods list is non-null, so
        // receivedGoods() does not overwrite it with the temporary goods.
        restoredData(savedInstanceState);
        initPublishData();
        mPublishPresenter.getUploadResource();
    }

    private void receivedTopic(Intent data) {
        Topic topic = data.getParcelableExtra("selected_topic");
        // setTopic also accepts a missing extra and then clears the topic label.
        setTopic(topic);
    }

    @OnClick(R.id.publish_goods)
    public void goodsClick() {
        Intent intent = new Intent(getActivity(), GoodsActivity.class);
        // Passes the current selection so the goods screen can show it; the new choice comes back
        // in onActivityResult under GOODS_REQUEST_CODE.
        intent.putExtra("selected_goods", mGoodsList);
        startActivityForResult(intent, Constants.Code.GOODS_REQUEST_CODE);
    }

    @SuppressWarnings("all")
    @OnClick(R.id.publish_shape)
    public void shapeClick() {
        Intent intent = new Intent(getActivity(), ShapeActivity.class);
        intent.putExtra("selected_shape", mShapeList);
        startActivityForResult(intent, Constants.Code.SHAPE_REQUEST_CODE);
    }

    @OnClick(R.id.publish_topic)
    public void topicClick() {
        Intent intent = new Intent(getActivity(), TopicPublishActivity.class);
        // No current topic is passed; the chosen one returns under TOPIC_REQUEST_CODE.
        startActivityForResult(intent, Constants.Code.TOPIC_REQUEST_CODE);
    }

    @OnClick(R.id.btn_publish)
    public void publishClick() {
        if (!NetUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.showToast(R.string.tips_net_not_available);
            return;
        }
        // Nothing queued or uploaded: draft images, if any, are uploaded with auto-publish set so
        // onSuccess publishes; otherwise the user is told images are required.
        if (mUploadedImageList.isEmpty() && mPrepareImageList.isEmpty()) {
            if (mPublishDraft != null && Lists.isNotEmpty(mPublishDraft.getImgList())) {
                mIsAutoPublish = true;
                mLoadingPopupWindow.showLoading();
                uploadImage(mPublishDraft.getImgList());
            } else {
                ToastUtils.showToast(R.string.publish_images_not_null);
            }
        } else if (mUploadedImageList.size() != mPrepareImageList.size()) {
            // Sizes differ, for example three queued and two uploaded, so the queued list goes
            // back through uploadImage and publish runs from onSuccess.
            mLoadingPopupWindow.showLoading();
            mIsAutoPublish = true;
            uploadImage(mPrepareImageList);
        } else {
            // Sizes match and are non-zero, so every queued image already has an upload result.
            publish();
        }
    }

    @Override
    public void publishSuccess() {
        hiddenProgress();
        ToastUtils.showToast(R.string.publish_success);
        mLoadingPopupWindow.dismiss();
        // Removes the stored publish data so a finished post is not offered again as a draft;
        // PublishPostEvent lets subscribers react before the screen closes.
        DbService.removePublishData();
        EventBus.getDefault().post(new PublishPostEvent());
        finish();
    }


    @Override
    public void publishFailure(String message) {
        RedLog.e("发布失败，原因：" + message);
        ToastUtils.showToast(R.string.publish_failed);
        mLoadingPopupWindow.dismiss();
        // publish() disables the button while the request runs; re-enabling it here allows a
        // retry.
        mPublishBtn.setEnabled(true);
    }

    @Override
    public BasePresenter getPresenter() {
        return mPublishPresenter;
    }

    @Override
    public void setPresenter(PublishContract.Presenter presenter) {
        mPublishPresenter = presenter;
    }

    public PopupWindow getPopupWindow() {
        return mLoadingPopupWindow;
    }

    @Override
    public View getKeyboardFocusView() {
        return mContentEt;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // onViewCreated also calls restoredData with the same Bundle keys, so running it twice
        // yields the same field values.
        restoredData(savedInstanceState);
    }

    private void imagePicker() {
        Intent intent = new Intent(getActivity(), PickerActivity.class);
        intent.putExtra("page_who", Constants.PageType.PAGE_PUBLISH);
        //-1 减去末尾的加号占位项
        intent.putExtra("publish_image_count", mSelectedAdapter.getData().size() - 1);
        // Sends the current cover layout so the picker starts from it.
        intent.putExtra("selected_image_cover_layout", mLayoutType);
        startActivityForResult(intent, Constants.Code.IMAGE_PICKER_REQUEST_CODE);
    }

    private void restoredData(@Nullable Bundle savedInstanceState) {
        // Null on first creation, leaving the field initialisers in place; the keys mirror
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            mPrepareImageList = savedInstanceState.getParcelableArrayList("publish_prepare_image_list");
            mUploadedImageList = savedInstanceState.getParcelableArrayList("publish_uploaded_image_list");
            mGoodsList = savedInstanceState.getParcelableArrayList("publish_goods_list");
            mShapeList = savedInstanceState.getParcelableArrayList("publish_shape_list");
            mLayoutType = savedInstanceState.getInt("publish_layout_type");
            mIsAutoPublish = savedInstanceState.getBoolean("publish_is_auto");
            mTopic = savedInstanceState.getParcelable("publish_topic");
        }
    }

    private void initPublishData() {
        if (getActivity() != null && getActivity().getIntent() != null) {
            Intent intent = getActivity().getIntent();
            List selectedImageList = intent.getParcelableArrayListExtra("selected_image_list");
            mLayoutType = intent.getIntExtra("selected_image_cover_layout", Constants.LayoutType.LAYOUT_1_1);
            Topic topic = intent.getParcelableExtra("topic");
            setTopic(topic);
            // Images handed over at launch are shown and uploaded immediately, before the user
            // presses publish.
            if (selectedImageList != null && !selectedImageList.isEmpty()) {
                List<ImageModel> imgList = ImageModel.getModelList(selectedImageList);
                updatePublishImages(imgList);
                uploadImage(imgList);
            }
            // Draft loading runs after intent images, so draft images are appended after them in
            // the adapter.
            if (intent.getBooleanExtra("publish_draft", false)) {
                receiveDraftData();
            }
        }
        // Runs even without an activity intent; it only fills goods when no list exists yet.
        receivedGoods();
    }

    private void receivedGoods() {
        RedGoods redGoods = DbService.getPublishTempGoods();
        // Temporary goods are used only when neither restored state nor a draft supplied a goods
        // list.
        if (redGoods != null && mGoodsList == null) {
            mGoodsList = new ArrayList<>();
            mGoodsList.add(redGoods);
            mPublishGoods.setSelectedCount(mGoodsList.size());
        }
    }

    private void receiveDraftData() {
        mPublishDraft = DbService.getPublishDraft();
        if (mPublishDraft != null) {
            List<ImageModel> imgList = mPublishDraft.getImgList();
            // Draft images take the same show-then-upload path as newly picked images.
            updatePublishImages(imgList);
            uploadImage(imgList);
            mContentEt.setText(mPublishDraft.getContent());
            mLayoutType = mPublishDraft.getLayoutType();
            // Updates the shape count even for an empty list, while the field is replaced only by
            // a non-empty list.
            receivedShapes(mPublishDraft.getShapeList());
            if ((mPublishDraft.getShapeList() != null) && (!mPublishDraft.getShapeList().isEmpty())) {
                mShapeList = (ArrayList<RedShape>) (mPublishDraft.getShapeList());
            }
            // receivedGoods ignores an empty list, so the count and field change only when the
            // draft has goods.
            receivedGoods(mPublishDraft.getGoodsList());
            if (mPublishDraft.getGoodsList() != null && (!mPublishDraft.getGoodsList().isEmpty())) {
                mGoodsList = (ArrayList<RedGoods>) (mPublishDraft.getGoodsList());
            }

            // Sets the draft topic even when null, which clears a topic set from the intent.
            setTopic(mPublishDraft.getTopic());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // requireNonNull throws if the fragment is not attached to an activity at this point.
        mLoadingPopupWindow = new LoadingPopupWindow(Objects.requireNonNull(getActivity()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mAddImageRv.setLayoutManager(linearLayoutManager);
        // 15dp spacing between thumbnails, converted to pixels for the decoration.
        int distance = UiUtil.dipToPixels(RedApplication.getRedApplication(), 15);
        mAddImageRv.addItemDecoration(new ImageItemDecoration(distance));
        mSelectedAdapter = new SelectedImageAdapter(this);
        mAddImageRv.setAdapter(mSelectedAdapter);
        // Item clicks arrive in onItemClick, which separates the add slot from real images.
        mSelectedAdapter.setOnItemClickListener(this);
        // Starts with the progress bar hidden; upload callbacks also hide it.
        hiddenProgress();
        // Shows the guide anchored on the shape and goods containers; onDestroy clears it.
        GuideManager.getInstance().show(getActivity(), 2, mPublishShapeContainer, mPublishGoodsContainer);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The add slot opens the picker; any other item opens the image browser.
        if (isAddImage(position)) {
            imagePicker();
        } else {
            // Builds MediaItems carrying each thumbnail's on-screen bounds from the RecyclerView
            // and opens the browser at the clicked position; edits return through onActivityResult
            // under REQUEST_CODE_BROWSE.
            List<MediaItem> initImageRectData = PublishImageUtils.initImageRectData(mAddImageRv, mSelectedAdapter.getData());
            if (getActivity() != null) {
                ImageBrowserBuilder.from(getActivity())
                        .setDataList((ArrayList<MediaItem>) initImageRectData)
                        .setDefaultPosition(position)
                        .setPlaceHolder(R.drawable.ic_image_placeholder)
                        .setPublishEdit(true)
                        .setForResult(true)
                        .start();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            // Hides the soft keyboard whenever the screen leaves the foreground.
            InputMethodUtils.hideInput(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending uploads, empties both upload lists, dismisses the loading popup, and
        // stores null as the temporary goods that receivedGoods() reads.
        OssManager.getInstance().cancelTask();
        mUploadedImageList.clear();
        mPrepareImageList.clear();
        mLoadingPopupWindow.dismiss();
        GuideManager.getInstance().clear();
        DbService.savePublishTempGoods(null);
    }

    @Override
    public void onBack() {
        // The dialog appears only when the adapter holds at least one image besides the add slot;
        // confirm saves a draft from the current state, cancel removes stored publish data.
        if (isNeedShowDialog()) {
            DialogUtils.showSimpleDialog(getContext(), R.string.dialog_publish_message,
                    R.string.dialog_publish_confirm,
                    R.string.dialog_publish_cancel,
                    new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            saveDraft();
                            finish();
                        }

                        @Override
                        public void onCanceled() {
                            DbService.removePublishData();
                            finish();
                        }
                    });
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch skips a null result Intent, leaving current selections untouched.
        switch (requestCode) {
            case Constants.Code.SHAPE_REQUEST_CODE:
                if (data != null) {
                    // Shapes are replaced wholesale; if the extra is missing the field becomes
                    // null and receivedShapes leaves the displayed count as it was.
                    mShapeList = data.getParcelableArrayListExtra("selected_shape");
                    receivedShapes(mShapeList);
                }
                break;
            case Constants.Code.GOODS_REQUEST_CODE:
                if (data != null) {
                    // Goods go through receivedGoods, which ignores an empty list, so returning no
                    // goods keeps the previous selection.
                    receivedGoods(data.getParcelableArrayListExtra("selected_goods"));
                }
                break;
            case Constants.Code.IMAGE_PICKER_REQUEST_CODE:
                if (data != null) {
                    // Picked images are appended to the list and uploaded, as with images from the
                    // launching intent.
                    refreshAndUploadImage(data);
                }
                break;
            case Constants.Code.TOPIC_REQUEST_CODE:
                if (data != null) {
                    receivedTopic(data);
                }
                break;
            case ImageBrowserConstants.REQUEST_CODE_BROWSE:
                if (data != null) {
                    receivedImageBrowser(data);
                }
                break;
            default:
                break;

        }
    }

    private void receivedImageBrowser(Intent data) {
        ArrayList editedList = data.getParcelableArrayListExtra("image_browser_list");
        boolean isEdit = data.getBooleanExtra("image_browser_edited", false);
        // Only an edit changes state: checkEditedImages reconciles both upload lists with the
        // edited list, then the adapter is refreshed from it.
        if (isEdit) {
            // 根据编辑后的图片列表比对已上传和待上传列表
            PublishImageUtils.checkEditedImages(editedList, mUploadedImageList, mPrepareImageList);
            //refresh recycler view Data
            PublishImageUtils.updateEditedRecyclerView(mSelectedAdapter, editedList);
        }
    }

    private void receivedShapes(List<RedShape> list) {
        if (list == null) {
            return;
        }
        // Shows the number of shapes, including zero for an empty list.
        mPublishShape.setSelectedCount(list.size());
    }

    private void receivedGoods(List<RedGoods> list) {
        // Null or empty input is ignored; otherwise the existing list is cleared and refilled in
        // place rather than replaced.
        if (Lists.isNotEmpty(list)) {
            if (mGoodsList == null) {
                mGoodsList = new ArrayList<>();
            }
            mGoodsList.clear();
            mGoodsList.addAll(list);
            mPublishGoods.setSelectedCount(mGoodsList.size());
        }
    }

    private void updatePublishImages(List<ImageModel> processedList) {
        if (processedList != null) {
            // Every batch ends with its own add slot, so after merging the adapter holds exactly
            // one trailing slot.
            processedList.add(new ImageModel(PLACEHOLDER_IMG));
            // More than one item means images plus the old add slot are present; that slot is
            // removed and the batch is appended. With one item or fewer the batch replaces the
            // adapter data.
            if (mSelectedAdapter.getData().size() > 1) {
                mSelectedAdapter.remove(mSelectedAdapter.getData().size() - 1);
                mSelectedAdapter.addData(processedList);
            } else {
                mSelectedAdapter.setNewData(processedList);
            }
            // Drops only the last item once the cap is passed. If MAX_IMAGE_COUNT is 9 and the
            // adapter holds 4 images plus the slot, adding 5 images gives 4 after the removal, 10
            // after appending, then 9 images with no add slot.
            if (mSelectedAdapter.getData().size() > Constants.MAX_IMAGE_COUNT) {
                mSelectedAdapter.remove(mSelectedAdapter.getData().size() - 1);
            }
        }
    }

    private void uploadImage(List<ImageModel> preCompressedImageList) {
        // Merges the batch into the queued list, then the whole queued list is sent to OssManager,
        // not just the new batch.
        PublishImageUtils.refreshPrepareUploadList(preCompressedImageList, mPrepareImageList);
        OssManager.getInstance().uploadImage(mPrepareImageList, new OnUploadCallback() {
            @Override
            public void onSuccess(List<ImageModel> uploadedImageList) {
                // Folds this callback's results into the uploaded list that getPublishData sends.
                PublishImageUtils.refreshUploadedImageList(uploadedImageList, mUploadedImageList);
                RedLog.i("上传成功，一共上传：" + mUploadedImageList.size() + " 张图片，" + mUploadedImageList.toString());
                // Publishes before clearing the flag; the request then runs with the uploaded list
                // just refreshed.
                if (mIsAutoPublish) {
                    publish();
                    mIsAutoPublish = false;
                }
                mLoadingPopupWindow.dismiss();
                hiddenProgress();
            }

            @Override
            public void onFailure(String code, String message) {
                // The loading popup and progress bar are cleared on failure too, and the toast
                // shows the returned code and message.
                mLoadingPopupWindow.dismiss();
                hiddenProgress();
                ToastUtils.showToast(RedApplication.getRedApplication().getString(R.string.publish_images_upload_failure, code, message));
                RedLog.e("upload failure code:" + code + ", message:" + message);
            }
        });
    }

    private void refreshAndUploadImage(@NotNull Intent data) {
        ArrayList selectedImageList = data.getParcelableArrayListExtra("selected_image_list");
        // An empty or missing picker result leaves both the adapter and the upload lists
        // unchanged.
        if (Lists.isNotEmpty(selectedImageList)) {
            List<ImageModel> imgList = ImageModel.getModelList(selectedImageList);
            updatePublishImages(imgList);
            uploadImage(imgList);
        }
    }

    private boolean isAddImage(int position) {
        // True only while the adapter size is within MAX_IMAGE_COUNT, the position is the last
        // item and that item has no crop path; once the cap removes the slot, the last item is a
        // real image and opens the browser.
        return mSelectedAdapter.getData().size() <= Constants.MAX_IMAGE_COUNT && position == (mSelectedAdapter.getData().size() - 1)
                && TextUtils.isEmpty(mSelectedAdapter.getData().get(position).getCropPath());
    }


    private void publish() {
        String content = mContentEt.getText().toString();
        // Text over MAX_PUBLISH_CONTENT_LENGTH is rejected before reaching the presenter; empty
        // text is allowed.
        if (!TextUtils.isEmpty(content) && content.length() > Constants.MAX_PUBLISH_CONTENT_LENGTH) {
            String message = getString(R.string.tips_publish_content_max, Constants.MAX_PUBLISH_CONTENT_LENGTH);
            ToastUtils.showToast(message);
            return;
        }
        RedLog.i("发布post，一共发布：" + mUploadedImageList.size() + " 张图片");
        mPublishPresenter.publishPost(getPublishData());
        // Stays disabled until publishFailure re-enables it; publishSuccess closes the screen
        // instead.
        mPublishBtn.setEnabled(false);
    }

    /**
     * Builds the model from the uploaded list only, which is why publishClick waits for queued and
     * uploaded sizes to match.
     */
    private PublishModel getPublishData() {
        PublishModel publishModel = new PublishModel();
        String content = mContentEt.getText().toString();
        publishModel.setContent(content);
        publishModel.setShapeList(mShapeList);
        publishModel.setGoodsList(mGoodsList);
        publishModel.setImgList(mUploadedImageList);
        publishModel.setTopic(mTopic);
        publishModel.setLayoutType(mLayoutType);
        return publishModel;
    }

    private void hiddenProgress() {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void showProgress() {
        if (mProgressBar.getVisibility() != View.VISIBLE) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void setTopic(Topic topic) {
        mTopic = topic;
        // Only a topic with a positive id counts as selected; a null topic or one without a
        // positive id clears the label, though mTopic is still stored.
        if (mTopic != null && mTopic.getId() > 0) {
            mPublishTopic.setSelectedBold();
            mPublishTopic.setSelectedColor(R.color.color_blue_3);
            mPublishTopic.setSelectedText(getString(R.string.topic_selected_name, mTopic.getName()));
        } else {
            mPublishTopic.setSelectedText(null);
        }
    }

    /**
     * 是否需要弹 dialog
     */
    private boolean isNeedShowDialog() {
        // Two or more items means at least one image plus the add slot.
        return mSelectedAdapter.getData().size() >= 2;
    }

    final void saveDraft() {
        // Stores the same model that publish would send, so a draft reopened later restores text,
        // images, shapes, goods, topic and layout.
        DbService.savePublishDraft(getPublishData());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys mirror restoredData; the draft, the adapter contents and the text are not part of
        // this Bundle.
        outState.putParcelableArrayList("publish_prepare_image_list", mPrepareImageList);
        outState.putParcelableArrayList("publish_uploaded_image_list", mUploadedImageList);
        outState.putParcelableArrayList("publish_goods_list", mGoodsList);
        outState.putParcelableArrayList("publish_shape_list", mShapeList);
        outState.putInt("publish_layout_type", mLayoutType);
        outState.putBoolean("publish_is_auto", mIsAutoPublish);
        outState.putParcelable("publish_topic", mTopic);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPickImageEvent(PickImageEvent pickImageEvent) {
        // Removing the sticky event stops it from being delivered again on the next registration.
        EventBus.getDefault().removeStickyEvent(pickImageEvent);
        // The items are converted twice, so the list that receives the add slot is separate from
        // the list handed to uploadImage.
        updatePublishImages(ImageModel.getModelList(pickImageEvent.getItems()));
        uploadImage(ImageModel.getModelList(pickImageEvent.getItems()));
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPublishParamEvent(PublishParamsEvent paramsEvent) {
        //添加商品
        EventBus.getDefault().removeStickyEvent(paramsEvent);
        if (mGoodsList == null) {
            mGoodsList = new ArrayList<>();
        }
        // Appends without checking for duplicates and creates the list on first use.
        mGoodsList.add(paramsEvent.getRedGoods());
        mPublishGoods.setSelectedCount(mGoodsList.size());
    }

}
