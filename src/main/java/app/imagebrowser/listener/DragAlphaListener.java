/*
 * Tints the fragment's root background black at the opacity that the drag photo view reports, so
 * the backdrop follows that view's alpha.
 */
package app.imagebrowser.listener;

import android.graphics.Color;

import com.belvalix.imagebrowser.ui.ImageBrowserFragment;
import com.belvalix.imagebrowser.widget.DragPhotoView;

public class DragAlphaListener implements DragPhotoView.OnAlphaChangeListener {
    public final ImageBrowserFragment fragment;

    public DragAlphaListener(ImageBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAlphaChange(int alpha) {
        // Alpha arrives in the range 0 to 255 and is divided by 255f into a fraction from 0 to 1;
        // for example, 51 gives 0.2.
        ImageBrowserFragment.getRootView(fragment).setBackgroundColor(ImageBrowserFragment.withAlpha(alpha / 255f, Color.BLACK));
    }
}
