/*
 * Connects PublishActivity's layout to its fields and click or text handlers, after the superclass
 * constructor has done its own binding. The constructor finds each view by id and stores the ones
 * the activity declares as fields. It attaches click listeners or a text watcher that call
 * straight back into the activity. Views that only carry a handler are kept in private fields
 * here, so unbind can detach exactly those listeners and that watcher before dropping the
 * references. unbind relies on the constructor having run, and it clears both the activity's
 * fields and this binding's own.
 */
package com.dallevex.red.ui.publish;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class PublishActivity_ViewBinding<T extends PublishActivity> extends BaseLinkActivity_ViewBinding<T> {
  @UiThread
  public PublishActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // A required lookup throws, quoting this description, when the layout lacks the id. The
    // optional lookups further down leave the field null instead.
    view = Utils.findRequiredView(source, R.id.post, "field 'mPost' and method 'onPostClick'");
    target.mPost = view;
    postView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps, so one tap on the post view
    // leads to a single onPostClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPostClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'mEditText' and method 'onTextChanged'");
    // The edit view is looked up twice, once untyped for the watcher and once cast to EditText for
    // the activity's field. Both refer to the same widget.
    target.mEditText = Utils.findRequiredViewAsType(view, R.id.edit, "field 'mEditText'", EditText.class);
    editView = view;
    // Only onTextChanged forwards to the activity. The watcher is held in a field because
    // removeTextChangedListener in unbind needs this same instance.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    // The media list, link image, indicator, title and topic name are optional, so a layout
    // without them still binds and those fields stay null.
    target.mMediaView = Utils.findOptionalViewAsType(source, R.id.media, "field 'mMediaView'", RecyclerView.class);
    target.mLinkAdd = Utils.findRequiredView(source, R.id.link_add, "field 'mLinkAdd'");
    view = Utils.findRequiredView(source, R.id.link_result, "field 'mLinkResult' and method 'onLinkResultClick'");
    target.mLinkResult = view;
    linkResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinkResultClick();
      }
    });
    target.mLinkImage = Utils.findOptionalViewAsType(source, R.id.link_image, "field 'mLinkImage'", ImageView.class);
    target.mLinkIndicator = Utils.findOptionalViewAsType(source, R.id.link_indicator, "field 'mLinkIndicator'", ImageView.class);
    target.mLinkTitle = Utils.findOptionalViewAsType(source, R.id.link_title, "field 'mLinkTitle'", TextView.class);
    target.mTopicName = Utils.findOptionalViewAsType(source, R.id.topic_name, "field 'mTopicName'", TextView.class);
    // The link bar, tip, delete, topic and location views have no activity field. Only their click
    // handlers are bound, and the views are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.link_add_bar, "method 'onLinkClick'");
    linkAddBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tip, "method 'onLinkTipsClick'");
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinkTipsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_delete, "method 'onLinkDeleteClick'");
    linkDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinkDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.topic, "method 'onTopicClick'");
    topicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "method 'onLocationClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind() runs, and the clearing below uses that
    // local copy.
    PublishActivity target = (PublishActivity) this.target;
    super.unbind();

    target.mPost = null;
    target.mEditText = null;
    target.mMediaView = null;
    target.mLinkAdd = null;
    target.mLinkResult = null;
    target.mLinkImage = null;
    target.mLinkIndicator = null;
    target.mLinkTitle = null;
    target.mTopicName = null;
    // Each listener is removed before its reference is nulled, because detaching needs the view.
    postView.setOnClickListener(null);
    postView = null;
    ((TextView) editView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    editView = null;
    linkResultView.setOnClickListener(null);
    linkResultView = null;
    linkAddBarView.setOnClickListener(null);
    linkAddBarView = null;
    tipView.setOnClickListener(null);
    tipView = null;
    linkDeleteView.setOnClickListener(null);
    linkDeleteView = null;
    topicView.setOnClickListener(null);
    topicView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }

  private View postView;

  private View editView;

  private TextWatcher textWatcher;

  private View linkResultView;

  private View linkAddBarView;

  private View tipView;

  private View linkDeleteView;

  private View topicView;

  private View locationView;
}
