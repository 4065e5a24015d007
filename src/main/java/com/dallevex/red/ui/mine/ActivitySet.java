/*
 * A settings screen with entries for account binding, preferences, cache clearing, liking, sharing
 * and about, plus cache size and edition labels; it also observes API results through
 * Api.ApiObserver. Cache work runs on two AsyncTasks. ClearCacheTask clears Glide's disk cache in
 * the background, then shows a toast and starts CacheSizeTask. CacheSizeTask measures
 * getCacheDir() off the main thread and writes the formatted size into cache_size. Class
 * initialization runs StartShell.restore. In the bodies shown, the activity's own methods throw
 * StartException.
 */
package com.dallevex.red.ui.mine;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.utils.glide.GlideCacheUtils;
import com.jy.base.api.Api;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.jy.base.util.UriUtil;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class ActivitySet extends OXBaseActivity implements View.OnClickListener, Api.ApiObserver{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.layout_set)
    LinearLayout layout_set;
    @BindView(R.id.layout_set_btn)
    TextView layout_set_btn;
    @BindView(R.id.bind_account_btn)
    LinearLayout bind_account_btn;
    @BindView(R.id.preference_btn)
    LinearLayout preference_btn;
    @BindView(R.id.set_clean_btn)
    LinearLayout set_clean_btn;
    @BindView(R.id.cache_size)
    TextView cache_size;
    @BindView(R.id.set_like_btn)
    LinearLayout set_like_btn;
    @BindView(R.id.app_share_btn)
    LinearLayout app_share_btn;
    @BindView(R.id.about_btn)
    LinearLayout about_btn;
    @BindView(R.id.set_relativelayout)
    RelativeLayout set_relativelayout;
    @BindView(R.id.edition)
    TextView edition;

    int clickCount = 0;
    Intent intent;

    // The bodies below are stubs; the shell restores the real ones when the class loads.
    static {
        StartShell.restore(16);
    }

    @Override
    public Presenter initPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    /**
     * Declared to throw the checked StartException, as are loadSettings and handleError below, so
     * callers must handle it.
     */
    public void initData() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void initParams(Bundle savedInstanceState) {
        try {
            // The checked exception is caught as Throwable and rethrown through rethrow so it can
            // leave this override.
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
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

    public void loadSettings() throws StartException {
        throw new StartException("function not found");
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

    @Override
    public void onApiError(int _type, int _requestId, String _msg) {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onApiSuccess(int _type, Api.ApiResult _result) {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void handleError() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void onClick(View view) {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the unchecked cast does nothing
        // at run time, so the original exception is thrown unchanged.
        throw (T) thrown;
    }

    /**
     * A non-static inner class, so it holds ActivitySet, which it uses as the Toast context and to
     * start CacheSizeTask. The type arguments give no input, String progress and a Boolean result.
     */
    private class ClearCacheTask extends AsyncTask<Void, String, Boolean> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Runs on a background thread, so the disk clearing does not block the UI.
            return clearData(params);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            publishText(values);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the main thread, which is why the toast and the start of the next task
            // happen here.
            onClearFinished(result);
        }

        protected Boolean clearData(Void... params) {
            GlideCacheUtils.cleanCatchDisk();
            // Always returns true, so the finish step runs the same way every time.
            return true;
        }

        protected void publishText(String... values) {
        }

        protected void onClearFinished(Boolean result) {
            Toast.makeText(ActivitySet.this, R.string.user_setting_clear, Toast.LENGTH_LONG).show();
            // A new CacheSizeTask instance is created because an AsyncTask can be executed only
            // once. Chaining it here makes the size label refresh after the cache has been
            // cleared.
            new CacheSizeTask().execute();
        }

    }
    /**
     * Measures the cache directory in the background and shows the result on the main thread.
     */
    private class CacheSizeTask extends AsyncTask<Void, Long, Long> {

        @Override
        protected Long doInBackground(Void... params) {
            return computeCacheSize(params);
        }

        @Override
        protected void onProgressUpdate(Long... values) {
            this.onProgress(values);
        }

        @Override
        protected void onPostExecute(Long size) {
            // Called on the main thread, so setting text on cache_size from here is allowed.
            showCacheSize(size);
        }

        protected Long computeCacheSize(Void... params) {
            // Sums the size of getCacheDir() through UriUtil.getDirSize; the long is boxed into
            // the Long result.
            long cacheSize = UriUtil.getDirSize(getCacheDir());
            return cacheSize;
        }

        protected void onProgress(Long... values) {
        }

        protected void showCacheSize(Long size) {
            // Wraps the formatted size in parentheses, so a formatted value X is shown as (X).
            cache_size.setText("(" + UriUtil.formatSize(size) + ")");
        }

    }

}
