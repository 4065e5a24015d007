/*
 * Chains two guides: when the first overlay, which has this object as its listener, is dismissed,
 * the subclass's next component is shown over the second view.
 */
package com.dallevex.red.ui.guid;

import android.content.Context;
import android.view.View;

import com.binioter.guideview.GuideBuilder;

/**
 * 两次引导类
 *
 */

public abstract class TwiceGuide extends SingleGuide implements GuideBuilder.OnVisibilityChangedListener {

  public TwiceGuide(Context context, View guideView1, View guideView2) {
    super(context, guideView1, guideView2);
  }

  public TwiceGuide(Context context, View guideView1) {
    super(context, guideView1);
  }

  @Override
  public void onDismiss() {
    // Runs only for the first guide's dismissal.
    showNextGuide(getNextComponent());
  }

  @Override
  public void onShown() {

  }

  public abstract RedComponent getNextComponent();

}
