/*
 * Shows a bottom dialog for writing either a comment on a post or a reply to a comment, with at
 * most one image. The caller's bean and an "open picker at once" flag arrive in the argument
 * Bundle, are read in onCreate, and drive initView, which binds the views, restores the draft kept
 * by the hosting BaseView activity and raises the keyboard. Sending validates the input, locks the
 * dialog with a loading overlay, uploads the image if there is one, then posts through CommentApi.
 * On success an event carrying the new comment or reply is dispatched and the dialog closes. On
 * dismiss or cancel the current text and image are written back to the activity as the draft.
 */
package com.dallevex.red.ui.comment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dallevex.oss.ImageUploader;
import com.dallevex.red.R;
import com.dallevex.red.api.CommentApi;
import com.dallevex.red.api.entity.ApiComment;
import com.dallevex.red.api.entity.ApiReply;
import com.dallevex.red.checkin.PageTracker;
import com.dallevex.red.ui.base.BaseView;
import com.dallevex.red.ui.pick.ItemEvent;
import com.dallevex.red.ui.pick.MediaPickListener;
import com.dallevex.red.ui.pick.MediaPicker;
import com.dallevex.red.ui.pick.base.BridgeRegistry;
import com.dallevex.red.ui.pick.base.PickerCallback;
import com.dallevex.red.ui.pick.loader.MediaItem;
import com.dallevex.red.ui.widget.CircleImageView;
import com.dallevex.red.util.ContextUtils;
import com.dallevex.red.util.InputUtils;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.event.EventDispatcher;
import com.jy.base.event.OXEvent;
import com.jy.base.ui.BaseDialogFragment;
import com.jy.base.util.ClickUtils;
import com.jy.base.util.StringHasher;
import com.jy.base.util.StringUtils;
import com.jy.base.util.ToastUtils;
import com.jy.base.util.imageloader.ImageLoader;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CommentDialogFragment extends BaseDialogFragment implements View.OnClickListener, MediaPickListener {
    private static final String TAG = "CommentDialogFragment";

    public ConstraintLayout replyInfoContainer;

    public CircleImageView avatarView;

    public TextView titleView;

    public TextView contentView;

    public EditText inputEdit;

    public TextView sendView;

    private LinearLayout inputLayer;

    private RelativeLayout subLayer;

    private ImageView subImage;

    private ImageView deleteImage;

    private ImageView insertImageView;

    private FrameLayout loadingLayout;

    /**
     * Read from the arguments in onCreate; initView and the send path use it to choose between
     * comment and reply mode.
     */
    private CommentDialogBean commentBean;

    /**
     * When true, initView opens the image picker as soon as the dialog is built.
     */
    private boolean commentAction;

    /**
     * Host activity that stores the draft; set in setupInput and cleared in onDismiss so the draft
     * is written back only once per opening.
     */
    private BaseView callback;

    /**
     * Local path of the chosen image; null or empty means a text-only send.
     */
    private String imagePath;

    public static CommentDialogFragment newInstance(Bundle bundle) {
        CommentDialogFragment instance = new CommentDialogFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onAttach(Context context) {
        // The host must implement BaseView because setupInput casts the activity to it; the check
        // runs before super.onAttach, so a wrong host fails immediately.
        if (!(getActivity() instanceof BaseView)) {
            throw new IllegalStateException("CommentDialogFragment must be implements CommentDialogCallback");
        }
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            commentBean = (CommentDialogBean) getArguments().getSerializable("extra_comment_obj");
            commentAction = getArguments().getBoolean("extra_comment_action");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_comment;
    }

    @Override
    public int getThemeResId() {
        return R.style.Dialog_Comment;
    }

    @Override
    public int getDialogHeight() {
        return 80;
    }


    @Override
    public void initView() {
        replyInfoContainer = getDialog().findViewById(R.id.reply_info_container);
        avatarView = getDialog().findViewById(R.id.iv_user_avatar);
        titleView = getDialog().findViewById(R.id.tv_comment_title);
        contentView = getDialog().findViewById(R.id.tv_comment_content);
        sendView = getDialog().findViewById(R.id.tv_send);
        inputLayer = getDialog().findViewById(R.id.inputLayer);
        inputEdit = getDialog().findViewById(R.id.edit_input_reply);
        subLayer = getDialog().findViewById(R.id.subLayer);
        subImage = getDialog().findViewById(R.id.subImage);
        deleteImage = getDialog().findViewById(R.id.deleteImage);
        insertImageView = getDialog().findViewById(R.id.iv_insert_image);
        loadingLayout = getDialog().findViewById(R.id.loadingLayout);

        deleteImage.setOnClickListener(this);
        insertImageView.setOnClickListener(this);
        sendView.setOnClickListener(this);

        // Comment mode needs no header; reply mode shows the avatar, name and text of the comment
        // or reply being answered.
        if (commentBean.isComment()) {
            // 评论贴子
            replyInfoContainer.setVisibility(View.GONE);
        } else {
            // 回复评论
            replyInfoContainer.setVisibility(View.VISIBLE);
            ImageLoader.with(avatarView).load(commentBean.getUserIcon()).placeholder(R.drawable.place_holder_user_small).into(avatarView);
            titleView.setText(commentBean.getUserName());
            contentView.setText(commentBean.getContent());
        }

        setupInput();
        setupFocus();

        // A touch that reaches the decor view closes the dialog, unless a send is running and has
        // made it non-cancelable. The keyboard is hidden first so it does not stay up over the
        // activity.
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so it never passes on to the views under
                // the decor view.
                InputUtils.hideSoftInput(inputEdit);
                if (isCancelable()) {
                    dismiss();
                }
                return true;
            }
        });

        // Guards the send button against repeated taps, alongside the isFastClick check in submit.
        ClickUtils.guardClick(new View[]{sendView});

        if (commentAction) {
            pickImage();
        }
    }

    /**
     * Restores the saved draft and puts the cursor at its end, for example a 5-character draft
     * gives selection 5.
     */
    private void setupInput() {
        callback = (BaseView) getActivity();
        inputEdit.setText(callback.getDraftText());
        inputEdit.setSelection(callback.getDraftText().length());
        // A saved draft image is shown again and kept in imagePath, so it is sent unless removed.
        if (callback.getDraftImage() != null) {
            imagePath = callback.getDraftImage();
            subLayer.setVisibility(View.VISIBLE);
            ImageLoader.with(getActivity()).load(imagePath).into(subImage);
        }
    }

    private void setupFocus() {
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
        // Showing the keyboard is deferred until the first layout pass, with a 150 ms delay; the
        // listener removes itself so this happens only once.
        inputEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                InputUtils.showSoftInputDelayed(inputEdit, 150L);
                inputEdit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deleteImage:
                clearImage();
                break;
            case R.id.iv_insert_image:
                pickImage();
                break;
            case R.id.tv_send:
                onSendClick();
                break;
            default:
                break;
        }
    }

    private void clearImage() {
        subImage.setImageDrawable(null);
        subLayer.setVisibility(View.GONE);
        imagePath = null;
    }

    /**
     * An image alone is enough to send; without one the trimmed text must be non-empty, so "   "
     * shows the error toast, while the untrimmed text is what gets posted.
     */
    private void onSendClick() {
        if (!StringUtils.isEmpty(imagePath)) {
            submit();
        } else {
            if (inputEdit.getText().toString().trim().length() < 1) {
                ToastUtils.show(getActivity(), R.string.reply_error, Toast.LENGTH_SHORT);
            } else {
                submit();
            }
        }
        inputEdit.clearFocus();
    }

    private void submit() {
        // Skips the send when the activity can no longer be operated on or the tap follows another
        // too quickly.
        if (ContextUtils.canOperate(getActivity()) && !ClickUtils.isFastClick()) {
            showLoading();
            hideKeyboard();
            if (commentBean.isComment()) {
                // 评论贴子
                uploadThenComment();
            } else {
                // 回复评论
                uploadThenReply();
            }
        }
    }

    /**
     * Making the dialog non-cancelable stops the outside-touch listener and the back key from
     * closing it while a send is in progress; hideLoading restores it.
     */
    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        setCancelable(false);
    }

    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        setCancelable(true);
    }

    /**
     * The upload name is a hash of a random UUID plus the local file's extension, for example
     * "photo.jpg" becomes "<hash>.jpg", so repeated uploads of the same file get distinct names.
     * The string passed to onSuccess is forwarded to postComment as the image value.
     */
    private void uploadThenComment() {
        if (!StringUtils.isEmpty(imagePath)) {
            String ext = FilenameUtils.getExtension(imagePath);
            String fileName = new StringHasher().hash(UUID.randomUUID().toString()) + "." + ext;
            ImageUploader.getInstance().upload(fileName, imagePath, new ImageUploader.UploadCallback() {
                @Override
                public void onProgress(String bucketName, String filePath, int total, int current) {
                }

                @Override
                public void onSuccess(String bucketName, String filePath, String s, int statusCode) {
                    postComment(s);
                }

                @Override
                public void onFailure(String bucketName, String localPath, String msg, int errorCode) {
                    ToastUtils.show(getActivity(), R.string.comment_failed, Toast.LENGTH_SHORT);
                    hideLoading();
                }
            });
        } else {
            postComment(null);
        }
    }

    /**
     * Posts the text with the uploaded image value, or null when there is no image.
     */
    private void postComment(String s) {
        CommentApi.postComment(commentBean.getTieId(),
                inputEdit.getText().toString(), s)
                .subscribe(new ApiCallback<ApiRspResult<ApiComment>>() {
                    @Override
                    public void onSuccess(ApiRspResult<ApiComment> result) {
                        // Event 10001 carries the new ApiComment to listeners.
                        EventDispatcher.getInstance().post(OXEvent.obtain()
                                .set(10001, result.getData()));
                        // Input and imagePath are cleared before dismiss, so onDismiss saves an
                        // empty draft after a successful send.
                        inputEdit.setText("");
                        imagePath = null;
                        dismiss();
                        ToastUtils.show(getActivity(), R.string.comment_success, Toast.LENGTH_SHORT);
                        //帖子评论
                        PageTracker.reportComment("帖子详情", String.valueOf(commentBean.getTieId()));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Shows the server's message when there is one, otherwise the generic
                        // failure text.
                        timber.log.Timber.e("onError , code = " + code + " msg = " + msg);
                        hideLoading();
                        ToastUtils.show(getActivity(), TextUtils.isEmpty(msg) ? getString(R.string.comment_failed) : msg, Toast.LENGTH_SHORT);
                    }
                });
    }

    private void uploadThenReply() {
        if (!StringUtils.isEmpty(imagePath)) {
            String ext = FilenameUtils.getExtension(imagePath);
            String fileName = new StringHasher().hash(UUID.randomUUID().toString()) + "." + ext;
            ImageUploader.getInstance().upload(fileName, imagePath, new ImageUploader.UploadCallback() {
                @Override
                public void onProgress(String bucketName, String filePath, int total, int current) {
                }

                @Override
                public void onSuccess(String bucketName, String filePath, String s, int statusCode) {
                    postReply(s);
                }

                @Override
                public void onFailure(String bucketName, String localPath, String msg, int errorCode) {
                    ToastUtils.show(getActivity(), R.string.comment_failed, Toast.LENGTH_SHORT);
                    hideLoading();
                }
            });
        } else {
            postReply(null);
        }
    }

    /**
     * Sends the parent comment id, the answered reply id (0 when replying to the comment itself)
     * and the answered author's id.
     */
    private void postReply(String s) {
        CommentApi.postReply(commentBean.getCommentId(), commentBean.getReplyId(), commentBean.getUserId(),
                inputEdit.getText().toString(), s)
                .subscribe(new ApiCallback<ApiRspResult<ApiReply>>() {
                    @Override
                    public void onSuccess(ApiRspResult<ApiReply> result) {
                        // Event 10002 carries the new ApiReply; unlike postComment, no success
                        // toast is shown.
                        EventDispatcher.getInstance().post(OXEvent.obtain()
                                .set(10002, result.getData()));
                        inputEdit.setText("");
                        imagePath = null;
                        dismiss();
                        //帖子评论
                        PageTracker.reportComment("帖子详情", String.valueOf(commentBean.getTieId()));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        timber.log.Timber.e("onError , code = " + code + " msg = " + msg);
                        // On failure the typed text and image stay in place, so the user can try
                        // again.
                        ToastUtils.show(getActivity(), TextUtils.isEmpty(msg) ? getString(R.string.comment_failed) : msg, Toast.LENGTH_SHORT);
                        hideLoading();
                    }
                });
    }

    /**
     * Requests at most one item; the result arrives in onMediaPicked through this fragment's
     * callback.
     */
    private void pickImage() {
        ((MediaPicker) new MediaPicker().mediaType(3).maxCount(1).callback((PickerCallback) this)).start(getActivity());
    }

    @Override
    public void onPickerStart(BridgeRegistry bridgeRegistry) {

    }

    @Override
    public void onMediaPicked(MediaPicker mediaPicker, List<MediaItem> list) {
        // Only the first item is used, and it replaces any image chosen before; the keyboard is
        // raised again because picking took focus away.
        imagePath = list.get(0).url;
        ImageLoader.with(getActivity()).load(Uri.fromFile(new File(imagePath))).into(subImage);
        subLayer.setVisibility(View.VISIBLE);
        InputUtils.showSoftInputDelayed(inputEdit, 150L);
    }

    @Override
    public void onPickStatus(ItemEvent itemEvent, int i) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Saves the draft so the next dialog opened from this activity restores it in setupInput.
        if (null != callback) {
            callback.setDraftText(inputEdit.getText().toString());
            callback.setDraftImage(imagePath);
        }
        // Cleared so a later dismiss or cancel does not write the draft again.
        callback = null;

        hideKeyboard();
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Saves the draft as well, since callback is still set here unless onDismiss already ran.
        if (null != callback) {
            callback.setDraftText(inputEdit.getText().toString());
            callback.setDraftImage(imagePath);
        }
        hideKeyboard();
        super.onCancel(dialog);
    }

    /**
     * Hides the keyboard three ways: through the activity's window, through the input field, and
     * directly through InputMethodManager with the field's window token.
     */
    void hideKeyboard() {
        InputUtils.hideActivitySoftInput(getActivity());
        InputUtils.hideSoftInput(inputEdit);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Each overload builds the bean for its case; camera becomes the flag that opens the picker as
     * soon as the dialog starts.
     */
    public static void show(Activity activity, ApiComment comment, boolean camera) {
        CommentDialogBean bean = CommentDialogBean.fromApiComment(comment);
        show(activity, bean, camera);
    }

    public static void show(Activity activity, ApiReply reply, boolean camera) {
        CommentDialogBean bean = CommentDialogBean.fromApiReply(reply);
        show(activity, bean, camera);
    }

    public static void show(Activity activity, long tieId, boolean camera) {
        CommentDialogBean bean = CommentDialogBean.fromTie(tieId);
        show(activity, bean, camera);
    }

    public static void show(Activity activity, CommentDialogBean bean, boolean camera) {
        // The dialog is shown only while the activity is alive; the Bundle keys match the ones
        // read in onCreate.
        if (ContextUtils.isActivityAlive(activity)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_comment_obj", bean);
            bundle.putBoolean("extra_comment_action", camera);
            CommentDialogFragment.newInstance(bundle)
                    .showDialogFragment(activity.getFragmentManager(), CommentDialogFragment.class.getSimpleName());
        }
    }
}
