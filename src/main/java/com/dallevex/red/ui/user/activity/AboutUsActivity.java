/*
 * An about screen with a toolbar, version name and code text views and an icon, bound by
 * AboutUsActivity_ViewBinding; callers open it through start. Every lifecycle, setup and click
 * method shown throws StartException. The overrides pass it out unchecked through rethrow, so none
 * of them returns normally. A static block calls StartShell.restore when the class loads, before
 * any of these methods can run.
 */
package com.dallevex.red.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.jy.base.ui.BaseCompatActivity;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class AboutUsActivity extends BaseCompatActivity implements View.OnClickListener {

    /**
     * A five-slot array of longs; no code shown in this class reads or writes it.
     */
    long[] clickCounts = new long[5];

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_version_name)
    TextView versionName;

    @BindView(R.id.tv_version_code)
    TextView versionCode;

    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    static {
        // Runs once at class initialisation, so it happens before onCreate and every other member
        // call.
        StartShell.restore(34);
    }

    public static void start(Context context) {
        // No extras are added, so the screen needs no arguments from its caller.
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    private void initListeners() throws StartException {
        throw new StartException("function not found");
    }

    private void initData() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void onClick(View v) {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            // rethrow is declared to return RuntimeException only so this throw statement
            // compiles. It never returns: it throws the caught StartException itself, unwrapped.
            throw rethrow(error);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public void onDisplayChannel(View view) throws StartException {
        throw new StartException("function not found");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so a checked exception leaves a
        // method that does not declare it.
        throw (T) thrown;
    }

}
