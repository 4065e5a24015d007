/*
 * Declares the post detail screen, a refreshable list with a toolbar and a reply input bar, whose
 * view fields are annotated for binding by id. Other screens start it through launch, which puts
 * the post id and an origin type into the intent. createPresenter builds a PostDetailPresenter
 * around the postId field, and getPresenter delegates to it. canScrollUp answers from the recycler
 * view alone. rethrow lets several methods throw a checked StartException without declaring it.
 */
package com.dallevex.red.ui.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.ui.base.BaseView;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class PostDetailListActivity extends OXBaseActivity implements View.OnClickListener, BaseView, PlayReporter {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_input_reply)
    EditText mEditText;
    @BindView(R.id.deleteImage)
    ImageView deleteImage;
    @BindView(R.id.subLayer)
    RelativeLayout subLayer;
    @BindView(R.id.subImage)
    ImageView subImage;
    @BindView(R.id.input_container)
    LinearLayout inputContainer;
    @BindView(R.id.inputLayer)
    LinearLayout inputLayer;
    @BindView(R.id.iv_insert_image)
    ImageView insertImage;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.title)
    TextView title;
    private String content;
    private int position;
    private PostDetailState presenter;

    /**
     * Read by createPresenter and copied into each new presenter when that presenter is built.
     */
    private long postId;

    static {
        // A static initializer runs once, when the class is first initialized, so this call
        // finishes before launch or any other member of the class runs.
        StartShell.restore(26);
    }

    public void onScroll(int dx, int dy) {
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

    /**
     * The post id goes under the key "postId", and fromType goes under the key returned by
     * StartShell.F(323), so the receiving side must read it under that same key. setClass makes
     * the intent explicit for this activity.
     */
    public static void launch(Context context, long postId, int fromType) {
        Intent intent = new Intent();
        intent.putExtra("postId", postId);
        intent.putExtra(StartShell.F(323), fromType);
        intent.setClass(context, PostDetailListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses 3 as fromType.
     */
    public static void launch(Context context, long postId) {
        launch(context, postId, 3);
    }

    @Override
    protected int getContentLayoutId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void initView(View v) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void refresh() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void showEmpty() throws StartException {
        throw new StartException("function not found");
    }

    private void hideEmpty() throws StartException {
        throw new StartException("function not found");
    }

    private void loadMore() throws StartException {
        throw new StartException("function not found");
    }

    private void scrollToTop() throws StartException {
        throw new StartException("function not found");
    }

    public String getInputText() {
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
    public int getTitleRes() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void onTitleChanged(String title) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Each call builds a new presenter around the current value of postId; a later change to
     * postId does not reach presenters that already exist.
     */
    public PostDetailPresenter createPresenter() {
        return new PostDetailPresenter(postId, this);
    }

    public void onRefreshStateChanged(int state, int direction) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void showMessage(String msg) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected int getLayoutRes() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getReplyText() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Presenter getPresenter() {
        // Each call returns a new presenter instead of a stored one, so a caller that needs one
        // shared instance must keep the reference it gets.
        return this.createPresenter();
    }

    public void onRestoreState(Bundle outState) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    final boolean canScrollUp(SwipeRefreshLayout swipeRefreshLayout, View header) {
        // A negative direction asks whether content lies above the visible top. Both parameters
        // are ignored, and only mRecyclerView decides.
        return mRecyclerView.canScrollVertically(-1);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the throwable escapes unchanged
        // whatever its type. The RuntimeException return type lets callers write throw
        // rethrow(...), which the compiler accepts as ending the method even where a value must be
        // returned.
        throw (T) thrown;
    }
}
