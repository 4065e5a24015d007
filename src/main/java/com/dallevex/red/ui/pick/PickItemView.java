/*
 * Grid cell for one MediaItem that shows its thumbnail, a type indicator, a checkbox holding the
 * pick order, and an overlay for disabled items. It listens to the MediaPicker bridge and
 * refreshes its check and enabled state when picks or items change. It registers as a listener
 * when it is bound, and the registration is added or removed again as the container attaches to or
 * detaches from the window. bindBridge must be called before bind, because bind reads pick state
 * from the bridge, and bind must come before any click, because the click handlers read item.
 */
package com.dallevex.red.ui.pick;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dallevex.red.R;
import com.dallevex.red.ui.pick.bridge.BridgeRegistry;
import com.dallevex.red.ui.pick.loader.MediaItem;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.jy.base.util.imageloader.ImageLoader;

import java.io.File;
import java.util.List;

public class PickItemView extends RecyclerView.ViewHolder implements PickBridgeListener {
    @BindView(R.id.container)
    View container;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.indicator)
    ImageView indicator;
    @BindView(R.id.pick)
    View pick;
    @BindView(R.id.checkbox)
    TextView checkbox;
    @BindView(R.id.disabled)
    View disabled;

    private MediaPicker bridge;
    private MediaItem item;

    PickItemView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.pick)
    void onPickClick() {
        // Toggles against the checkbox's selected state, which mirrors whether the item is picked;
        // taps on disabled items are ignored.
        if (!item.pickDisabled) {
            bridge.setPicked(item, !checkbox.isSelected());
        }
    }

    PickItemView bindBridge(MediaPicker bridge) {
        this.bridge = bridge;
        bridge.addListener(this);

        // Ties the registration to the container being on screen, so detached cells stop receiving
        // bridge events.
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                PickItemView.this.bridge.addListener(PickItemView.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                PickItemView.this.bridge.removeListener(PickItemView.this);
            }
        });

        return this;
    }

    PickItemView bindClickListener(BaseListAdapter.ItemClickListener listener) {
        container.setOnClickListener(v -> {
            if (!item.pickDisabled) {
                // The position comes from bridge.config.items, the same list the fragment hands to
                // the preview, not from the adapter position; it is -1 if the item is not in that
                // list.
                int position = bridge.config.items.indexOf(item);
                listener.onItemClick(null, itemView, position);
            }
        });
        return this;
    }

    @Override
    public void onBridgeBound(BridgeRegistry bridge) {

    }

    @Override
    public void onItemPicked(MediaPicker bridge, MediaItem item, boolean picked) {
        // One pick can change the order numbers shown by other cells, so every cell recomputes its
        // state, not only the one that was picked.
        updateCheckState();
    }

    @Override
    public void onItemsChanged(MediaPicker bridge, List<MediaItem> items) {
        // Only cells whose item is in the changed list refresh their enabled state; the check uses
        // MediaItem equality.
        if (items.contains(item)) {
            updateEnabled();
        }
    }

    public void bind(MediaItem item) {
        this.item = item;
        // A placeholder shows while the file loads, and the image then cross-fades in.
        ImageLoader.with(itemView).load(new File(item.path)).placeholder(R.drawable.pick_image_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade()).into(cover);
        indicator.setImageResource(item.getIndicator());
        updateCheckState();
        updateEnabled();
    }

    void recycle() {
        try {
            // Errors while clearing the image request are printed and swallowed, so recycling a
            // cell never fails.
            ImageLoader.with(itemView).clear(cover);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateCheckState() {
        int index = bridge.indexOfPicked(item);
        // A negative index means the item is not picked, and the text is cleared.
        if (index >= 0) {
            checkbox.setSelected(true);
            // Shown as a 1-based pick order.
            checkbox.setText(String.valueOf(index + 1));
        } else {
            checkbox.setSelected(false);
            checkbox.setText(null);
        }
    }

    private void updateEnabled() {
        checkbox.setEnabled(!item.pickDisabled);
        // INVISIBLE rather than GONE keeps the overlay's space in the layout.
        disabled.setVisibility(!item.pickDisabled ? View.INVISIBLE : View.VISIBLE);
    }
}
