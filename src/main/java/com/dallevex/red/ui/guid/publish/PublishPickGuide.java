/*
 * Single-step guide over the search target that uses the custom publish pick component in place of
 * a standard one.
 */
package com.dallevex.red.ui.guid.publish;

import android.content.Context;
import android.view.View;

import com.dallevex.red.ui.guid.BaseGuide;

public class PublishPickGuide extends BaseGuide{

  public PublishPickGuide(Context context, View searchTarget) {
    super(context, searchTarget);
  }

  @Override
  public void registerComponent() {
    addComponent(new PublishPickComponent());
  }

}
