/*
 * Gets an avatar either by capturing a photo into a fixed file in the app's external files folder
 * or by picking an image through a content chooser. Both start activities on the host activity
 * with request codes 1, 2 or 4, so their results reach the activity rather than this fragment.
 * cropCameraImage and cropImage start a square crop with code 3 that targets cropFile.
 * saveCroppedBitmap and waitAndUpload then pass that file to uploadAvatarFile, which sends it
 * through ImageUploader under a time-based name and gives the object key to the result callback.
 */
package com.dallevex.red.ui.user.dialogfragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.dallevex.oss.ImageUploader;
import com.dallevex.red.R;
import com.jy.base.engine.TaskEngine;
import com.jy.base.util.Logger;
import com.jy.base.util.UriUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AvatarDialogFragment extends BaseDialogFragment {

    Button cameraButton;
    Button albumButton;

    Bitmap cropBitmap;

    /**
     * All three files share one folder. The camera writes imageFile, the crop step writes
     * cropFile, and galleryFile is only handed to the picker as an output target.
     */
    String cacheDir = Environment.getExternalStorageDirectory() + "/Android/data/com.dallevex.red/files/";
    File imageFile = new File(cacheDir, "IMAGE_FILE_NAME.jpg");
    File cropFile = new File(cacheDir, "PHOTO_FILE_NAME.jpg");
    File galleryFile = new File(cacheDir,"IMAGE_GALLERY_NAME.jpg");

    @Override
    public int getLayoutId () {
        return R.layout.pop_window_selectpic;
    }

    @Override
    public void initViews () {
        cameraButton = (Button) rootView.findViewById(R.id.txt_pic_pz);
        albumButton = (Button) rootView.findViewById(R.id.txt_pic_xc);

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 请求权限
                requestPermissions();
                if (hasPermissions()) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // From Android N a file URI may not be passed to another app, so the file is
                    // wrapped in a FileProvider content URI with read and write grants. Older
                    // versions get the plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri mUri = FileProvider.getUriForFile(getContext(), "com.dallevex.red.FileProvider", imageFile);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                    }
                    try {
                        // Started on the activity, so request code 1 is delivered to the
                        // activity's onActivityResult.
                        getActivity().startActivityForResult(intent, 1);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 请求权限
                requestPermissions();
                if (hasPermissions()) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");

                    // The picker uses request code 4 on N and above and code 2 below it. These
                    // codes are what tell the two result forms apart.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri mUri = FileProvider.getUriForFile(getContext(), "com.dallevex.red.FileProvider", galleryFile);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            getActivity().startActivityForResult(intent, 4);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            getActivity().startActivityForResult(intent, 2);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Passes the captured photo in imageFile to cropImage. On API 24 and above it uses the same
     * FileProvider authority as the capture step.
     */
    public void cropCameraImage() {
        if (Build.VERSION.SDK_INT >= 24) {
            Uri mUri = FileProvider.getUriForFile(getActivity(), "com.dallevex.red.FileProvider", imageFile);
            cropImage(mUri);
        } else{
            cropImage(Uri.fromFile(imageFile));
        }
    }

    /**
     * Takes the bitmap returned under the "data" key, which cropImage asks for with return-data,
     * and writes it to cropFile as JPEG at quality 100. It then uploads that path. Any exception,
     * including a missing bitmap, is only logged and nothing is uploaded. The finally block closes
     * the stream when writing stops part way.
     */
    public void saveCroppedBitmap(Bundle bundle) {
        cropBitmap = bundle.getParcelable("data"); //拿到bitmap
        FileOutputStream outputStream = null;
        try{
            outputStream = new FileOutputStream(cropFile);
            cropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            Logger.Companion.info("data mCropFile path"+ cropFile.getAbsolutePath());
            // 上传
            uploadAvatarFile(cropFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Spins on a TaskEngine executor thread while cropFile is still empty and posts the progress
     * dialog to the main thread on each pass. After three seconds it uploads the path as it stands
     * and leaves the loop. Once the loop ends, the path is uploaded if the file has content.
     */
    public void waitAndUpload() {
        Log.e("Modify avatar", "file mCropFile path " + cropFile.getAbsolutePath());
        ProgressDialog progressDialog = new ProgressDialog(getActivity());

        // 等到文件大小不为0时再进行upload等操作
        TaskEngine.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                while(cropFile.length() == 0) {
                    new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.show();
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("更新头像...");
                        }
                    });
                    // Example: if the file is still empty at 3001 ms, the path is uploaded as is
                    // and the loop exits.
                    if (System.currentTimeMillis() - startTime > 3 * 1000) {
                        uploadAvatarFile(cropFile.getAbsolutePath());
                        break;
                    }
                }
                progressDialog.dismiss();
                if (cropFile.length() > 0) {
                    Log.e("Modify avatar", "setUp excute uploadToALiYun");
                    uploadAvatarFile(cropFile.getAbsolutePath());
                }
            }
        });
    }

    /**
     * A null URI is only logged. Otherwise cropFile is recreated empty: an old copy is deleted, or
     * the folder is created when the file is missing. This way the crop writes to a fresh target.
     */
    public void cropImage(Uri uri) {
        Intent intent = null;
        if (uri == null) {
            Log.e("error", "The uri is not exist.");
            return;
        } else {
            intent = new Intent("com.android.camera.action.CROP");

            if (cropFile.exists()) {
                cropFile.delete();
            } else {
                File file = new File(cacheDir);
                file.mkdirs();
            }
            try{
                cropFile.createNewFile();
            }catch (IOException e){
                //ignore
            }
            // On API 24 and above the source is the given URI with grants. On 19 to 23 it is
            // resolved to a real file path through UriUtil, and below KitKat the URI is passed
            // unchanged. Every branch sets cropFile as the output.
            if (Build.VERSION.SDK_INT >= 24) {
                Uri outUri = Uri.fromFile(cropFile);
                intent.setDataAndType(uri, "image/*");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                Uri outUri = Uri.fromFile(cropFile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    String realPath = UriUtil.getPathFromUri(getActivity(), uri);
                    intent.setDataAndType(Uri.fromFile(new File(realPath)), "image/*");
                } else {
                    intent.setDataAndType(uri, "image/*");
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
            }
            // Asks for a square 250 by 250 crop, scaled up if needed. return-data also returns the
            // bitmap in the result extras, where saveCroppedBitmap reads it.
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1); // 输出图片 aspectX/aspectY 的比例
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 250); //输出的宽度
            intent.putExtra("outputY", 250);
            intent.putExtra("return-data", true);
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);
            try {
                // Request code 3 marks the crop result in the host activity.
                getActivity().startActivityForResult(intent, 3);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null path only dismisses. The object name is the current time in milliseconds plus ".jpg",
     * so a time of 1234567 gives "1234567.jpg". On success the object key, not the URL, goes to
     * resultCallback before dismissing. Failure dismisses without calling it.
     */
    public void uploadAvatarFile(String filePath) {
        if (filePath == null) {
            dismiss();
        } else {
            // 阿里云
            final String ossFileName = String.format("%s.jpg", String.valueOf(System.currentTimeMillis()));
            Logger.Companion.debug("userFace before: " + ossFileName);
            ImageUploader.getInstance().upload(ossFileName, filePath, new ImageUploader.UploadCallback() {
                @Override
                public void onProgress(String objectKey, String bucketName, int currentSize, int totalSize) {

                }

                @Override
                public void onSuccess(String objectKey, String bucketName, String objectUrl, int code) {
                    try {
                        if (resultCallback != null) {
                            resultCallback.accept(objectKey);
                        }
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String objectKey, String bucketName, String exceptionMessage, int code) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Asks for camera and both storage permissions together with request code 1, and only when at
     * least one is missing.
     */
    private void requestPermissions() {
        if (!hasPermissions()) {
            ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    1);
        }
    }

    /**
     * Below Marshmallow permissions are granted at install, so it returns true. From M onward all
     * three must be granted at runtime.
     */
    private Boolean hasPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        } else {
            return true;
        }
    }
}
