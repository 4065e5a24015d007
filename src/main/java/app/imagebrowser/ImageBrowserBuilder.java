/*
 * Collects settings for the image browser screen as extras on one Intent, then launches
 * ImageBrowserActivity from the stored Activity. Each setter writes one extra and returns the same
 * builder so calls can be chained. start reads the for-result flag back from those extras to
 * choose how to launch, then drops both references, so each builder serves one launch.
 */
package app.imagebrowser;

import static app.imagebrowser.constant.ImageBrowserConstants.EXTRA_DATA_LIST;
import static app.imagebrowser.constant.ImageBrowserConstants.EXTRA_DEFAULT_POSITION;
import static app.imagebrowser.constant.ImageBrowserConstants.EXTRA_FOR_RESULT;
import static app.imagebrowser.constant.ImageBrowserConstants.EXTRA_FULL_SIZE;
import static app.imagebrowser.constant.ImageBrowserConstants.EXTRA_OUTSIDE_EXIT;
import static app.imagebrowser.constant.ImageBrowserConstants.EXTRA_PLACE_HOLDER;
import static app.imagebrowser.constant.ImageBrowserConstants.EXTRA_PUBLISH_EDIT;
import static app.imagebrowser.constant.ImageBrowserConstants.EXTRA_SAVE_FOLDER_NAME;
import static app.imagebrowser.constant.ImageBrowserConstants.REQUEST_CODE_BROWSE;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belvalix.imagebrowser.model.MediaItem;
import com.belvalix.imagebrowser.ui.ImageBrowserActivity;

import java.util.ArrayList;

public final class ImageBrowserBuilder {

    public Intent intent;
    public Activity activity;

    /**
     * The Intent starts with no target class; start sets it only at launch time.
     */
    public ImageBrowserBuilder(@NonNull Activity activity) {
        this.activity = activity;
        this.intent = new Intent();
    }

    public static ImageBrowserBuilder from(@NonNull Activity activity) {
        return new ImageBrowserBuilder(activity);
    }

    /**
     * The fragment must be attached, since getActivity supplies the Activity that start launches
     * from; a result then comes back to that Activity, not to the fragment.
     */
    public static ImageBrowserBuilder from(@NonNull Fragment fragment) {
        return new ImageBrowserBuilder(fragment.getActivity());
    }

    /**
     * Calling a setter twice keeps only the last value, because putExtra replaces an extra stored
     * under the same key.
     */
    public ImageBrowserBuilder setFullSize(boolean isFullSize) {
        intent.putExtra(EXTRA_FULL_SIZE, isFullSize);
        return this;
    }

    public ImageBrowserBuilder setDataList(@NonNull ArrayList<MediaItem> dataList) {
        intent.putParcelableArrayListExtra(EXTRA_DATA_LIST, dataList);
        return this;
    }

    public ImageBrowserBuilder setPlaceHolder(int placeHolder) {
        intent.putExtra(EXTRA_PLACE_HOLDER, placeHolder);
        return this;
    }

    public ImageBrowserBuilder setDefaultPosition(int defaultPosition) {
        intent.putExtra(EXTRA_DEFAULT_POSITION, defaultPosition);
        return this;
    }

    public ImageBrowserBuilder setSaveFolderName(String folderName) {
        intent.putExtra(EXTRA_SAVE_FOLDER_NAME, folderName);
        return this;
    }

    public ImageBrowserBuilder setOutsideExit(boolean isOutsideExit) {
        intent.putExtra(EXTRA_OUTSIDE_EXIT, isOutsideExit);
        return this;
    }

    public ImageBrowserBuilder setPublishEdit(boolean isPublish) {
        intent.putExtra(EXTRA_PUBLISH_EDIT, isPublish);
        return this;
    }

    /**
     * This is the only extra that start reads back; with true the result returns under request
     * code REQUEST_CODE_BROWSE.
     */
    public ImageBrowserBuilder setForResult(boolean forResult) {
        intent.putExtra(EXTRA_FOR_RESULT, forResult);
        return this;
    }

    public void start() {
        intent.setClass(activity, ImageBrowserActivity.class);
        if (intent.getBooleanExtra(EXTRA_FOR_RESULT, false)) {
            activity.startActivityForResult(intent, REQUEST_CODE_BROWSE);
        } else {
            activity.startActivity(intent);
        }
        // After start, intent and activity are null, so a setter or a second start call throws
        // NullPointerException; create a new builder for each launch.
        intent = null;
        activity = null;
    }
}
