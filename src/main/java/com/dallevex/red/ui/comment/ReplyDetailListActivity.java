/*
 * Declares the screen that shows the replies under one comment: a swipe-to-refresh list, a toolbar
 * with title and logo, and a reply input area with an optional attached image and its delete
 * control. Callers open it through the static start method, which carries the comment id as a long
 * Intent extra. The presenter it supplies is a ReplyDetailPresenter built from commentId and this
 * activity.
 */
package com.dallevex.red.ui.comment;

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
import com.dallevex.red.ui.post.PostDetailState;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class ReplyDetailListActivity extends OXBaseActivity implements View.OnClickListener, BaseView {

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout refreshView;
    /**
     * Returns true while mRecyclerView can still scroll toward its top, since a negative direction
     * means upward, and false once the list sits at its first row. Both arguments are ignored, so
     * the answer depends only on the list.
     */
    final boolean canChildScrollUp(SwipeRefreshLayout parent , View child){
       return mRecyclerView.canScrollVertically(-1);
    }

    @BindView(R.id.recycler_view)
    RecyclerView        mRecyclerView;
    @BindView(R.id.title)
    TextView            title;
    @BindView(R.id.toolbar)
    Toolbar             mToolbar;

    @BindView(R.id.logo)
    ImageView logo;

    /**
     * 回复--评论输入区域
     */
    @BindView(R.id.input_container)
    LinearLayout inputContainer;
    @BindView(R.id.edit_input_reply)
    EditText     mEditText;
    @BindView(R.id.iv_insert_image)
    ImageView    insertImage;

    @BindView(R.id.inputLayer)
    LinearLayout inputLayer;
    @BindView(R.id.subLayer)
    RelativeLayout subLayer;
    @BindView(R.id.subImage)
    ImageView subImage;
    @BindView(R.id.deleteImage)
    ImageView deleteImage;

    static {
        // Runs once when the class is initialized, which the JVM does before the first call to the
        // static start method, so it has completed before StartShell.F is read there.
        StartShell.restore(33);
    }

    /**
     * Builds an explicit Intent for this activity and stores commentId as a long extra under the
     * key that StartShell.F(333) returns; the receiving side has to read it with that same key and
     * as a long.
     */
    public static void start(Context context, long commentId) {
        Intent intent = new Intent(context, ReplyDetailListActivity.class);
        intent.putExtra(StartShell.F(333), commentId);
        context.startActivity(intent);
    }

    /**
     * Passed to ReplyDetailPresenter by createPresenter, so it has to hold the intended id before
     * a presenter is requested; as a long field it is 0 until assigned.
     */
    private long                commentId;
    private String replyContent;
    private int pageIndex;
    private PostDetailState presenter;

    private void initRecyclerView() throws StartException {
        throw new StartException("function not found");
    }

    private void initInputLayer() throws StartException {
        throw new StartException("function not found");
    }

    private void loadComments() throws StartException {
        throw new StartException("function not found");
    }

    private void sendReply() throws StartException {
        throw new StartException("function not found");
    }

    public void loadPage(int page) throws StartException {
        throw new StartException("function not found");
    }

    @Override
    protected void parseIntent(Intent intent) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void showError(String msg) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public int getPageType() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void showMessage(String msg) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected int getLayoutId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getPageTitle() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getSubTitle() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public int getReplyCount() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a new ReplyDetailPresenter on each call, and providePresenter delegates here;
     * nothing stores the result in the presenter field.
     */
    public ReplyDetailPresenter createPresenter() {
        return new ReplyDetailPresenter(commentId , this);
    }

    @Override
    public void initView(View rootView) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected int getContentLayoutId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Presenter providePresenter() {
        return createPresenter();
    }

    @Override
    public void onClick(View v) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常，原样重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast does nothing at run time and the original throwable
        // leaves unchanged. At each call site T is inferred as RuntimeException, so the compiler
        // accepts the checked StartException without a throws clause. The RuntimeException return
        // value is never produced; it only lets callers write throw sneakyThrow(...) so that
        // non-void methods still compile.
        throw (T) thrown;
    }
}
