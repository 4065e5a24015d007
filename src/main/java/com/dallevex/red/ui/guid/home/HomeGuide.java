/*
 * Shows a single home-screen guide step over the target view: one standard component with a
 * tap-hint text and a click icon drawable.
 */
package com.dallevex.red.ui.guid.home;

import android.content.Context;
import android.view.View;

import com.dallevex.red.R;
import com.dallevex.red.ui.guid.BaseGuide;
import com.dallevex.red.ui.guid.StandardComponent;

public class HomeGuide extends BaseGuide {

  public HomeGuide(Context context, View targetView) {
    super(context, targetView);
  }

  @Override
  public void registerComponent() {
    addComponent(new StandardComponent(
        mContext.getString(R.string.guide_tap_img_hide_goods), R.drawable.ic_guide_click));
  }
}
