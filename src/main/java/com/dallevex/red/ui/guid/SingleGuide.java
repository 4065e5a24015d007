/*
 * Shows a guide overlay over a first target view and can chain a second overlay onto another view.
 * show posts mShowRunnable to the first view. When it runs, it builds an overlay around that view
 * with the subclass's component, registers this object as its visibility listener, and shows it on
 * the weakly held activity. showNextGuide builds the second overlay with no listener. clear
 * cancels a pending show and drops the weak references.
 */
package com.dallevex.red.ui.guid;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.dallevex.red.RedApplication;

import java.lang.ref.WeakReference;

/**
 * 单次引导类
 *
 */

public abstract class SingleGuide implements IGuide, GuideBuilder.OnVisibilityChangedListener {
  public Context mContext;
  public WeakReference<Context> mContextRef;
  public WeakReference<View> mGuideView1Ref;
  public WeakReference<View> mGuideView2Ref;

  /**
   * Kept in a field so clear can remove the same instance that show posted.
   */
  public Runnable mShowRunnable = () -> showFirstGuide();

  public SingleGuide(Context context, View guideView1, View guideView2) {
    mContext = RedApplication.getRedApplication();
    // Held weakly, and it must be an Activity because showGuideView casts it.
    mContextRef = new WeakReference<>(context);
    mGuideView1Ref = new WeakReference<>(guideView1);
    mGuideView2Ref = new WeakReference<>(guideView2);
  }

  /**
   * With this constructor mGuideView2Ref stays null, so showNextGuide does nothing.
   */
  public SingleGuide(Context context, View guideView1) {
    mContext = RedApplication.getRedApplication();
    mContextRef = new WeakReference<>(context);
    mGuideView1Ref = new WeakReference<>(guideView1);
  }

  private boolean contextExists() {
    return mContextRef != null && mContextRef.get() != null;
  }

  private void showFirstGuide() {
    RedComponent firstComponent = getFirstComponent();
    showGuideView(mGuideView1Ref.get(), firstComponent, this);
  }

  private void showGuideView(View guideView, RedComponent component,
      GuideBuilder.OnVisibilityChangedListener onGuideChangedListener) {
    GuideBuilder builder = new GuideBuilder();
    builder.setTargetView(guideView)
        .setAlpha(150)
        .setOverlayTarget(false)
        .setOutsideTouchable(false)
        .setHighTargetGraphStyle(0)
        .setHighTargetCorner(0)
        .setHighTargetPadding(0);
    // Only the first guide passes a listener; the second gets null, so its dismissal starts no
    // further guide.
    if (onGuideChangedListener != null) {
      builder.setOnVisibilityChangedListener(onGuideChangedListener);
    }
    builder.addComponent(component);
    Guide guideView1 = builder.createGuide();
    component.setGuide(guideView1);
    if (mContextRef != null && mContextRef.get() != null) {
      // If the activity has been collected, the guide is built but never shown.
      guideView1.show((Activity) mContextRef.get());
    }
  }

  @Override
  public void clear() {
    if (mContextRef != null && mContextRef.get() != null) {
      mContextRef.clear();
    }
    if (mGuideView1Ref != null && mGuideView1Ref.get() != null) {
      View view = mGuideView1Ref.get();
      // Cancels a show that is still queued, so it cannot run after clearing.
      view.removeCallbacks(mShowRunnable);
      mGuideView1Ref.clear();
    }
    if (mGuideView2Ref != null && mGuideView2Ref.get() != null) {
      mGuideView2Ref.clear();
    }
  }

  @Override
  public void show() {
    if (mGuideView1Ref != null && mGuideView1Ref.get() != null) {
      // The overlay is built later, when the view's message queue runs the posted runnable.
      mGuideView1Ref.get().post(mShowRunnable);
    }
  }

  @Override
  public void onShown() {

  }

  @Override
  public void onDismiss() {

  }

  public void showNextGuide(RedComponent component) {
    // Skips the second guide when its view or the activity is gone.
    if (mGuideView2Ref != null && mGuideView2Ref.get() != null && contextExists()) {
      View guideView2 = mGuideView2Ref.get();
      showGuideView(guideView2, component, null);
    }
  }

  public abstract RedComponent getFirstComponent();

}
