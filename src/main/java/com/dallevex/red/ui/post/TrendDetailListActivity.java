/*
 * Detail list screen opened for type 2 posts. It extends PostDetailListActivity with an author
 * header block (name, description, icon, follow button and post action). start() builds the
 * launching intent. The scroll listener in TrendDetailListActivity$1 reads publishBlock and writes
 * lastVisiblePosition.
 */
package com.dallevex.red.ui.post;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.recommend.ApiTie;
import com.dallevex.red.ui.follow.FollowHelper2;
import com.dallevex.red.ui.widget.CircleImageView;
import com.dallevex.red.ui.widget.WidgetHelper;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class TrendDetailListActivity extends PostDetailListActivity {

  /**
   * Header publish block that the scroll listener reads to decide whether to switch the top bar.
   */
  @BindView(R.id.publishBlock)
  LinearLayout publishBlock;

  @BindView(R.id.userName)
  TextView userName;

  @BindView(R.id.follow)
  public TextView follow;

  @BindView(R.id.userDesc)
  TextView userDesc;

  @BindView(R.id.userIcon)
  public CircleImageView userIcon;

  @BindView(R.id.postAction)
  public View postAction;

  private FollowHelper2 followHelper;
  private WidgetHelper helper;

  private ApiTie tie;

  /**
   * Last visible adapter position, written by the scroll listener on each scroll; 0 until the
   * first one.
   */
  int lastVisiblePosition=0;

  static {
    StartShell.restore(27);
  }

  @Override
  public void initView(View view) {
    try {
      throw new StartException("function not found");
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  void setPublishBlockVisible(boolean isVisible) {
    try {
      throw new StartException("function not found");
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  protected void showEmpty() throws StartException {
    throw new StartException("function not found");
  }

  final void bindViews(View view) throws StartException {
    bindAction(view);
  }

  protected void bindAction(View view) throws StartException {
    throw new StartException("function not found");
  }

  @Override public int getTitleRes() {
    try {
      throw new StartException("function not found");
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static void start(Context context, long feedId) {
    // The post id goes in as a long under "postId", and a second extra is set to 2, the same type
    // value that makes PostViewBase.openDetail choose this screen.
    Intent intent = new Intent(context, TrendDetailListActivity.class);
    intent.putExtra("postId", feedId);
    intent.putExtra(StartShell.F(326), 2);
    context.startActivity(intent);
  }

  public void bindItem(ApiTie tie) throws StartException {
    throw new StartException("function not found");
  }

  private void updateFollow(TextView view) throws StartException {
    throw new StartException("function not found");
  }

  // Throws a checked exception from a method that does not declare it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // At each call site T is inferred as RuntimeException, so the cast is unchecked and the
    // original throwable propagates unchanged. The declared RuntimeException return exists only so
    // callers can write "throw rethrow(...)".
    throw (T) thrown;
  }
}
