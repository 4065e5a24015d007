/*
 * Activity for the pick screen, started with an integer bridge token in its launch intent. The
 * confirm button, wired by PickActivity_ViewBinding, calls confirm and then complete on the
 * MediaPicker bridge, and cancel only finishes the activity. initialize resolves the bridge before
 * it sets up the content, so the content setup can use the bridge field. Checked StartException
 * values raised in the lifecycle and listener callbacks are rethrown unchecked through
 * sneakyThrow.
 */
package com.dallevex.red.ui.pick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.dallevex.red.R;
import com.dallevex.red.ui.pick.bridge.BridgeRegistry;
import com.dallevex.red.ui.pick.loader.MediaItem;
import com.jy.base.ui.BaseCompatActivity;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

import java.util.List;

public class PickActivity extends BaseCompatActivity implements PickBridgeListener {
    private MediaPicker bridge;

    static {
        StartShell.restore(14);
    }

    /**
     * The token is stored under the key returned by StartShell.F(313), so the reading side must
     * use the same key. No new-task flag is added, so the context should normally be an Activity.
     */
    static void start(Context context, int bridgeToken) {
        Intent intent = new Intent(context, PickActivity.class);
        intent.putExtra(StartShell.F(313), bridgeToken);
        context.startActivity(intent);
    }

    /**
     * initBridge runs first so that initContent can rely on the bridge field.
     */
    final void initialize(@Nullable Bundle savedInstanceState) throws StartException {
        initBridge();
        initContent(savedInstanceState);
    }

    final void onCancelClick(View view) {
        finish();
    }

    @OnClick(R.id.confirm)
    void onConfirmClick() {
        // Order matters: confirm runs before complete. The bridge is passed to complete cast to
        // BridgeRegistry, so the cast fails with ClassCastException if the object is not also a
        // BridgeRegistry.
        bridge.confirm();
        bridge.complete((BridgeRegistry) bridge);
    }

    private void setupContent() throws StartException {
        throw new StartException("function not found");
    }

    private void requestPermission(Runnable runnable) throws StartException {
        throw new StartException("function not found");
    }

    private void initBridge() throws StartException {
        throw new StartException("function not found");
    }

    private void initContent(@Nullable Bundle savedInstanceState) throws StartException {
        throw new StartException("function not found");
    }

    private void loadPageData() throws StartException {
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
        // The cast to T is erased, so nothing is checked and the original throwable propagates as
        // it is. The RuntimeException return type is never produced; it only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
