/*
 * Activity that hosts FullScreenVideoViewForGsy together with an EditText, image views and a
 * bottom bar, and uses FullScreenPresenter as its presenter. The static initializer calls
 * StartShell.restore when the class loads. Each lifecycle and view override shown throws a
 * StartException, passed through rethrow so the checked exception needs no throws clause. The
 * final helpers send rotate, back, reload and resume actions to the private methods and the
 * player, and closeActivity finishes without a transition animation.
 */
package com.dallevex.red.ui.video;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.recommend.ApiTie;
import com.dallevex.red.ui.base.BaseView;
import com.dallevex.red.ui.widget.BottomBarView;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class GsyVideoFullScreenActivity extends OXBaseActivity implements View.OnClickListener, BaseView {

    @BindView(R.id.videoView)
    FullScreenVideoViewForGsy videoView;

    private ApiTie userTie;
    private String replyContent;

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.input_container)
    LinearLayout inputContainer;
    @BindView(R.id.edit_input_reply)
    EditText mEditText;
    @BindView(R.id.subImage)
    ImageView subImage;
    @BindView(R.id.deleteImage)
    ImageView deleteImage;
    @BindView(R.id.subLayer)
    RelativeLayout subLayer;

    @BindView(R.id.bottom_bar)
    BottomBarView bottomBar;

    @BindView(R.id.animateView)
    View animateView;
    private Handler handler;

    // Hands this class to the protection shell.
    static {
        StartShell.restore(7);
    }

    @Override
    protected boolean useEventBus() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void initData(Bundle bundle) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 1 makes onRotateClick show the landscape layout; any other value shows the portrait layout.
     */
    private int rotateMode = 1;

    @Override
    public void setTitle(String title) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public int getLayoutId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void setSubtitle(String subtitle) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String getTitleText() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String getSubtitleText() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void initView(View view) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onPause() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onResume() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    private void prepareInput() throws StartException {
        throw new StartException("function not found");
    }


    private void loadVideo() throws StartException {
        throw new StartException("function not found");
    }


    private void showPortraitLayout() throws StartException {
        throw new StartException("function not found");
    }

    private void showLandscapeLayout() throws StartException {
        throw new StartException("function not found");
    }


    private void releaseResources() throws StartException {
        throw new StartException("function not found");
    }


    final void onRotateClick(View v) throws StartException {
        if (rotateMode == 1) {
            showLandscapeLayout();
        } else {
            showPortraitLayout();
        }
    }

    /**
     * Goes through onBackPressed, so a back tap and the system back key take one path.
     */
    final void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Only forwards to loadVideo, so its StartException reaches the caller.
     */
    final void reloadVideo() throws StartException {
        loadVideo();
    }

    final void closeActivity(){
        finish();
        // Called right after finish, the two zeros turn off the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public Presenter createPresenter() {
        // Each call builds a new FullScreenPresenter through newPresenter.
        return newPresenter();
    }

    public FullScreenPresenter newPresenter() {
        return new FullScreenPresenter();
    }

    final void resumeVideo(){
        // Forwards to the player's own onResume.
        videoView.onResume();
    }

    // Throws any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...), so a method with a
        // return value needs no return statement after it.
        throw (T) thrown;
    }
}
