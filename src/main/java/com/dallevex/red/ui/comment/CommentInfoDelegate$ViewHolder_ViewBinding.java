/*
 * Copies the eleven view references a comment ViewHolder needs from its inflated item layout into
 * the holder's fields, and clears them again on unbind. ButterKnife.bind in the ViewHolder
 * constructor finds this class by the holder's binary class name followed by _ViewBinding, so the
 * class name has to keep that exact form. Each lookup goes through Utils.findRequiredViewAsType,
 * which fails at once if an id is absent from the layout or has a different view type; the quoted
 * field name is what that error reports. The fields are assigned directly, so they must not be
 * private in the holder.
 */
package com.dallevex.red.ui.comment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.ui.photoviewer.NineGridView;
import com.dallevex.red.ui.widget.CircleImageView;
import com.dallevex.red.ui.widget.ExpandTextView.ExpandableTextViewNext;

/**
 * The bound T lets the same binding serve the holder or any subclass of it, and target is kept so
 * unbind knows which instance to clear.
 */
public class CommentInfoDelegate$ViewHolder_ViewBinding<T extends com.dallevex.red.ui.comment.CommentInfoDelegate.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CommentInfoDelegate$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.publishBlock = Utils.findRequiredViewAsType(source, R.id.publishBlock, "field 'publishBlock'", LinearLayout.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CircleImageView.class);
        target.userVerified = Utils.findRequiredViewAsType(source, R.id.userVerified, "field 'userVerified'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.locationLayer = Utils.findRequiredViewAsType(source, R.id.locationLayer, "field 'locationLayer'", LinearLayout.class);
        target.publishTime = Utils.findRequiredViewAsType(source, R.id.publishTime, "field 'publishTime'", TextView.class);
        target.userDesc = Utils.findRequiredViewAsType(source, R.id.userDesc, "field 'userDesc'", TextView.class);
        target.follow = Utils.findRequiredViewAsType(source , R.id.follow , "field 'follow'" , TextView.class);
        target.content=Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ExpandableTextViewNext.class);
        target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nineGridView, "field 'nineGridView'", NineGridView.class);
        target.showOrigin = Utils.findRequiredViewAsType(source, R.id.showOrigin, "field 'showOrigin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails this check, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.publishBlock = null;
        target.userIcon = null;
        target.userVerified = null;
        target.userName = null;
        target.locationLayer = null;
        target.publishTime = null;
        target.userDesc = null;
        target.follow = null;
        target.content = null;
        target.nineGridView = null;
        target.showOrigin = null;

        this.target = null;
    }
}
