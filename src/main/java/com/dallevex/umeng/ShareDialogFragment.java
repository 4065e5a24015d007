/*
 * Bottom dialog that shares a web link with a title, description and thumbnail to WeChat, WeChat
 * Moments, QQ, Qzone or Weibo through the Umeng share SDK, or copies the link to the clipboard. A
 * caller builds it with newInstance, fills it with setShareData or setShareUrl before the user
 * taps, and may set a ShareResultCallback. Each click builds the UMWeb payload and hands it to
 * ShareAction. The SDK answers through shareListener, which notifies the callback and closes the
 * dialog. Activity results relayed over EventBus are passed on to UMShareAPI, so the fragment
 * registers in onActivityCreated and unregisters in onDestroy.
 */
package com.dallevex.umeng;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dallevex.red.R;
import com.jy.base.BaseApp;
import com.jy.base.event.OXEvent;
import com.jy.base.util.ScreenUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareDialogFragment extends DialogFragment implements View.OnClickListener {

    TextView wxButton;
    TextView pyqButton;
    TextView qqButton;
    TextView weiboButton;
    TextView zoneButton;
    TextView clipboardButton;

    String description;
    String title;
    View contentView;
    String imageUrl;
    /**
     * Default link when neither setter is called; setShareData overwrites it, even with null.
     */
    String shareUrl = "http://share.example";
    /**
     * A successful share is reported only when this is above 0, so the default 0 skips reporting.
     */
    int shareId;


    ShareResultCallback resultCallback;

    public void setResultCallback(ShareResultCallback callback){
        resultCallback = callback;
    }

    public static ShareDialogFragment newInstance(){
        Bundle bundle = new Bundle();
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        shareDialogFragment.setArguments(bundle);
        return shareDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Window styling happens before inflation because requestFeature must be called before the
        // dialog's content is added.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        contentView = inflater.inflate(R.layout.red_fragment_share_dialog,null);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // Width is 95% of the screen; for example, a 1080 px wide screen gives a 1026 px dialog.
        lp.width = (int) (ScreenUtil.getScreenWidth() * 0.95);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // verticalMargin is a fraction of the screen height, so 13 dp is converted to pixels and
        // divided by the height. At 3x density on a 2340 px screen that is 39 / 2340 ≈ 0.0167. The
        // 1f factor forces float division; integer division would give 0.
        lp.verticalMargin = ScreenUtil.dp2px(13.0F) * 1f/ ScreenUtil.getScreenHeight();
        getDialog().getWindow().setAttributes(lp);
        // Pairs with the unregister in onDestroy; without it onIntentReturn never receives relayed
        // activity results.
        EventBus.getDefault().register(this);

        // Looks the buttons up in contentView, so it must run after onCreateView has inflated it.
        bindViews();
    }

    private void bindViews(){
        wxButton = (TextView) contentView.findViewById(R.id.share_to_wx);
        wxButton.setOnClickListener(this);
        pyqButton = (TextView) contentView.findViewById(R.id.share_to_pyq);
        pyqButton.setOnClickListener(this);
        qqButton = (TextView) contentView.findViewById(R.id.share_to_qq);
        qqButton.setOnClickListener(this);
        zoneButton = (TextView) contentView.findViewById(R.id.share_to_zone);
        zoneButton.setOnClickListener(this);
        weiboButton = (TextView) contentView.findViewById(R.id.share_to_wb);
        weiboButton.setOnClickListener(this);
        clipboardButton = (TextView) contentView.findViewById(R.id.share_to_clip_board);
        clipboardButton.setOnClickListener(this);
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }


    /**
     * Replaces all five values at once. onClick reads these fields at click time, so call this
     * before the user taps a button.
     */
    public void setShareData(String shareUrl, String description, String title, String imageUrl, int shareId) {
        this.shareUrl = shareUrl;
        this.description = description;
        this.title = title;
        this.imageUrl = imageUrl;
        this.shareId = shareId;
    }


    @Override
    public void onClick(View view) {
        UMImage image;
        // With an image URL the thumbnail is loaded from it. Otherwise a bundled default icon is
        // used, but only once storage permission is held.
        if(!TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(getActivity(), imageUrl);
        } else {
            // requestPermissions is asynchronous, so on a first click without permission the check
            // below still fails and the click does nothing. The user has to tap again after
            // granting.
            requestStoragePermission();
            if(!hasStoragePermission()) {return;}
            // Relies on default_icon being a bitmap drawable; another drawable type would fail
            // this cast.
            Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.default_icon)).getBitmap();
            image = new UMImage(getActivity(), bitmap);
        }
        UMWeb webpage = new UMWeb(shareUrl);
        webpage.setDescription(description);
        webpage.setTitle(title);
        webpage.setThumb(image);

        // The payload and the permission check above run for every button, the clipboard button
        // included. The five platform branches differ only in the SHARE_MEDIA value and share one
        // listener.
        int id = view.getId();
        if (id == R.id.share_to_wx) {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(webpage)
                    .setCallback(shareListener).share();
        } else if (id == R.id.share_to_pyq) {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(webpage)
                    .setCallback(shareListener).share();
        } else if (id == R.id.share_to_qq) {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(webpage)
                    .setCallback(shareListener).share();
        } else if (id == R.id.share_to_zone) {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).withMedia(webpage)
                    .setCallback(shareListener).share();
        } else if (id == R.id.share_to_wb) {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).withMedia(webpage)
                    .setCallback(shareListener).share();
        } else if (id == R.id.share_to_clip_board) {
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            assert cmb != null;
            // The label is null, and only shareUrl is copied, not the title or description.
            cmb.setPrimaryClip(ClipData.newPlainText(null,shareUrl));
            Toast.makeText(getActivity(),"已复制到剪切板",Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    /**
     * Every outcome (result, error or cancel) notifies resultCallback and then dismisses the
     * dialog. Only onResult goes on to reportShareResult, and only when shareId > 0.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.e("share onResult", share_media.toString());
            if(resultCallback != null){
                resultCallback.onShareFinished();
            }
            if(shareId > 0)
                reportShareResult(share_media);
            dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("share onError", throwable.toString());
            if(resultCallback != null){
                resultCallback.onShareFinished();
            }
            dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("share onCancel", share_media.toString());
            if(resultCallback != null){
                resultCallback.onShareFinished();
            }
            dismiss();
        }
    };

    /**
     * Maps the platform to a group name: both WeChat targets give "weixin", QQ and Qzone give
     * "qq", and SINA gives "weibo". Any other platform leaves it null, so nothing is reported.
     * shareId is sent as text, so 42 becomes "42", together with an empty second argument.
     */
    private void reportShareResult(SHARE_MEDIA shareMedia){
        String resultPlatform = null;
        switch (shareMedia){
            case WEIXIN:
            case WEIXIN_CIRCLE:
                resultPlatform = "weixin";
                break;
            case QQ:
            case QZONE:
                resultPlatform = "qq";
                break;
            case SINA:
                resultPlatform = "weibo";
                break;
                default:
        }
        if(resultPlatform != null){
            String schemeId = String.valueOf(shareId);
            BaseApp.getInstance().reportShare(schemeId, "", resultPlatform);
        }
    }

    public interface ShareResultCallback{
        void onShareFinished();
    }

    /**
     * Runs on the main thread. It ignores events whose data is not a Map. A Map must hold Integer
     * "requestCode" and "resultCode" and an Intent "data"; a missing code fails when it is unboxed
     * to int.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntentReturn(OXEvent event){
        if (event != null && event.getData() instanceof Map){
            Map temp = (Map) event.getData();
            int requestCode = (Integer)temp.get("requestCode");
            int resultCode = (Integer)temp.get("resultCode");
            Intent data = (Intent)temp.get("data");
            onActivityResult(requestCode, resultCode, data);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to the Umeng SDK so it can complete the pending share and call back
        // shareListener.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void requestStoragePermission(){
        // The permission request carries code 1, and nothing here reads the permission result.
        int REQUEST_CODE_PICK_IMAGE = 1;
        if(!hasStoragePermission()) {
            String[] permissions = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            ActivityCompat.requestPermissions(getActivity(),permissions,REQUEST_CODE_PICK_IMAGE);
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so it returns true. From API 23 both
     * read and write storage must be granted.
     */
    private Boolean hasStoragePermission(){
        if(Build.VERSION.SDK_INT>=23) {
            return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

}
