/*
 * Fills the five TextView fields of an ActivityNoticeAdapter.ViewHolder from its item view and
 * clears them again. The constructor looks up each view by id and casts it, and unbind sets every
 * field to null and drops the target. A binding can therefore be unbound only once.
 */
package com.dallevex.red.ui.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class ActivityNoticeAdapter$ViewHolder_ViewBinding<T extends ActivityNoticeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityNoticeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent or the view
    // is not a TextView. Here the layout ids n_titles and n_datas feed the fields n_title and
    // n_dates.
    target.n_title = Utils.findRequiredViewAsType(source, R.id.n_titles, "field 'n_title'", TextView.class);
    target.n_dates = Utils.findRequiredViewAsType(source, R.id.n_datas, "field 'n_dates'", TextView.class);
    target.n_content = Utils.findRequiredViewAsType(source, R.id.n_content, "field 'n_content'", TextView.class);
    target.n_href = Utils.findRequiredViewAsType(source, R.id.n_href, "field 'n_href'", TextView.class);
    target.link_title = Utils.findRequiredViewAsType(source, R.id.link_title, "field 'link_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once bindings are cleared, target is null, so a second call fails loudly here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.n_title = null;
    target.n_dates = null;
    target.n_content = null;
    target.n_href = null;
    target.link_title = null;

    this.target = null;
  }
}
