/*
 * A settings screen with three switches, for 4G auto, Wi-Fi auto and start display, plus a toolbar
 * and a title that ActivityPreference_ViewBinding fills. The three booleans mirror the switch
 * states; ActivityPreference$1 assigns them and persists them through PreferenceUtil when a switch
 * changes. Class initialization runs StartShell.restore. In the bodies shown, every other method
 * throws StartException, and the overrides pass it through rethrow.
 */
package com.dallevex.red.ui.mine;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class ActivityPreference extends OXBaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.fourG_auto)
    SwitchCompat fourG_auto;
    @BindView(R.id.wifi_auto)
    SwitchCompat wifi_auto;
    @BindView(R.id.start_display)
    SwitchCompat start_display;

    /**
     * Package-private so ActivityPreference$1 can assign these fields directly when a switch
     * changes.
     */
    boolean fourGAuto;
    boolean wifiAuto;
    boolean startDisplay;

    // The bodies below are stubs; the shell restores the real ones when the class loads.
    static {
        StartShell.restore(22);
    }

    @Override
    public Presenter initPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    public void initData() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void initParams(Bundle savedInstanceState) {
        try {
            // The checked exception is routed through rethrow so it can leave an override with no
            // throws clause.
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Takes a switch and a Context, and declares the checked StartException, so callers must
     * handle it.
     */
    public void bindSwitch(final SwitchCompat _sc, final Context context) throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public int getLayoutId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    protected int getToolbarId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void initView(View view) {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public int getTitleId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites. The cast has no effect at run time, so
        // the caught exception propagates unchanged.
        throw (T) thrown;
    }
}
