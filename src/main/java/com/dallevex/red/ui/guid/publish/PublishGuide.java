/*
 * Two-step guide for the publish screen, built over a library target and a select target. It
 * registers one text-only component per step, in that order.
 */
package com.dallevex.red.ui.guid.publish;

import android.content.Context;
import android.view.View;

import com.dallevex.red.R;
import com.dallevex.red.ui.guid.BaseGuide;
import com.dallevex.red.ui.guid.StandardComponent;

public class PublishGuide extends BaseGuide {

  public PublishGuide(Context context, View libraryTarget, View selectTarget) {
    super(context, libraryTarget, selectTarget);
  }

  @Override
  public void registerComponent() {
    addComponent(new StandardComponent(mContext.getString(R.string.guide_relate_shape)));
    addComponent(new StandardComponent(mContext.getString(R.string.guide_relate_goods)));
  }
}
