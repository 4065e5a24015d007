/*
 * Starts loading the fragment's image again when the attached view is clicked.
 */
package app.imagebrowser.listener;

import android.view.View;

import com.belvalix.imagebrowser.ui.ImageBrowserFragment;

public class ReloadClickListener implements View.OnClickListener {
    public final ImageBrowserFragment fragment;

    public ReloadClickListener(ImageBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Calls the fragment's image-load routine, so a retry goes through the same load path as
        // the first load.
        ImageBrowserFragment.callLoadImage(fragment);
    }
}
