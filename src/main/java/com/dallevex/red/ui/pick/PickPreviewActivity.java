/*
 * Preview screen built on BasePreviewActivity and started with the bridge token in its intent. The
 * pick action toggles the current item's picked state on the bridge unless that item is disabled.
 * The done action calls confirm and then complete on the bridge, passing previewModel.
 * onPageChanged runs the base handling first and calls notifyTransitionDone only once a bridge is
 * set. Checked exceptions from the lifecycle and listener callbacks are rethrown unchecked through
 * sneakyThrow.
 */
package com.dallevex.red.ui.pick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.red.ui.pick.bridge.BridgeRegistry;
import com.dallevex.red.ui.pick.loader.MediaItem;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

import java.util.List;

public class PickPreviewActivity extends BasePreviewActivity implements PickBridgeListener {
    private MediaPicker bridge;

    private TextView checkbox;
    private View containerView;

    static {
        StartShell.restore(15);
    }

    public static void start(Context context, int bridgeToken) {
        Intent intent = new Intent(context, PickPreviewActivity.class);
        // The token is stored under the key returned by StartShell.F(316), so the reading side
        // must use the same key.
        intent.putExtra(StartShell.F(316), bridgeToken);
        intent.addFlags(65536);
        context.startActivity(intent);
    }

    @Override
    void onPageChanged() {
        // The base handling runs first, and the null check skips page events that arrive before
        // the bridge is assigned.
        super.onPageChanged();

        if (bridge != null) {
            notifyTransitionDone();
        }
    }

    final void onPickClick(View view) {
        setupTransition();
    }

    final void onBackClick(View view) throws StartException {
        closePreview();
    }

    final void onDoneClick(View view) {
        bindFrames();
    }

    void bindFrames() {
        bridge.confirm();
        // Unlike PickActivity, this passes previewModel to complete, cast to BridgeRegistry, so
        // that cast must hold for the value at this point.
        bridge.complete((BridgeRegistry) previewModel);
    }

    void setupTransition() {
        MediaItem item = bridge.getCurrentItem();
        // Uses the same rule as the grid cell: it flips against the checkbox's selected state and
        // ignores disabled items.
        if (!item.pickDisabled) {
            bridge.setPicked(item, !checkbox.isSelected());
        }
    }

    private void startEnterAnimation() throws StartException {
        throw new StartException("function not found");
    }

    private void notifyTransitionDone() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void runEnterAnimation() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    protected void animateBottomBars(FrameLayout topContainer, FrameLayout bottomContainer) throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void onBridgeBound(BridgeRegistry bridge) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onItemPicked(MediaPicker bridge, MediaItem item, boolean picked) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onItemsChanged(MediaPicker bridge, List<MediaItem> items) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected boolean isSystemUiHidden() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the caught throwable leave unchanged; the RuntimeException return
        // type only allows the throw sneakyThrow(...) form.
        throw (T) thrown;
    }
}
