/*
 * Looks up the thumbnail image and remaining-time text of a VideoViewForGsy by ID in the source
 * view and stores them in its fields; unbind clears those fields.
 */
package com.dallevex.red.ui.video;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class VideoViewForGsy_ViewBinding<T extends VideoViewForGsy> implements Unbinder {
    protected T target;

    @UiThread
    public VideoViewForGsy_ViewBinding(T target, View source) {
        this.target = target;

        target.mCover = Utils.castView(source, R.id.thumbImage, "field 'mCover'", ImageView.class);
        target.remainTime = Utils.castView(source, R.id.remainTime, "field 'remainTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCover = null;
        target.remainTime = null;

        this.target = null;
    }
}
