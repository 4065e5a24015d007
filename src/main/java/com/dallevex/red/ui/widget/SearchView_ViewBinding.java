/*
 * Wires a SearchView to its child views. The constructor looks up the edit text, the search text
 * view and the delete layout by id, stores them in the target's fields and attaches click
 * listeners that lead to searchClick() and delClick(). unbind() reverses this by clearing the
 * target's fields and detaching both listeners.
 */
package com.dallevex.red.ui.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.dallevex.red.R;

import butterknife.internal.Utils;

public class SearchView_ViewBinding implements Unbinder {
  public SearchView target;

  public View searchTvView;

  public View delLayoutView;

  @UiThread
  public SearchView_ViewBinding(SearchView target) {
    // Uses the SearchView itself as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public SearchView_ViewBinding(final SearchView target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText'", AppCompatEditText.class);
    // One lookup serves both the field and the click listener; the view is kept so unbind can
    // detach that listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mSearchTv' and method 'searchClick'");
    target.mSearchTv = Utils.castView(view, R.id.tv_search, "field 'mSearchTv'", AppCompatTextView.class);
    searchTvView = view;
    view.setOnClickListener(new SearchView_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.del_layout, "field 'mDelBtn' and method 'delClick'");
    target.mDelBtn = Utils.castView(view, R.id.del_layout, "field 'mDelBtn'", FrameLayout.class);
    delLayoutView = view;
    view.setOnClickListener(new SearchView_ViewBinding$2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchView target = this.target;
    // Only the first call passes this check, because target is nulled right after it; a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mSearchTv = null;
    target.mDelBtn = null;

    searchTvView.setOnClickListener(null);
    searchTvView = null;
    delLayoutView.setOnClickListener(null);
    delLayoutView = null;
  }
}
