/*
 * Builds a three-step guide for the library screen over three target views. The first two steps
 * each pass a second string resource to the component, and the last step has no second string. The
 * last step is registered with this guide as its action, so running it posts a ScrollUpEvent on
 * the default EventBus for whichever subscriber handles scrolling.
 */
package com.dallevex.red.ui.guid.library;

import android.content.Context;
import android.view.View;

import com.dallevex.red.R;
import com.dallevex.red.event.ScrollUpEvent;
import com.dallevex.red.ui.guid.BaseGuide;
import com.dallevex.red.ui.guid.BaseRedComponent;
import com.dallevex.red.ui.guid.GuidAction;
import com.dallevex.red.ui.guid.StandardComponent;

import org.greenrobot.eventbus.EventBus;

public class LibraryGuid extends BaseGuide implements GuidAction {

  /**
   * No-argument constructor; nothing is passed to the base class, so context and targets come only
   * from whatever BaseGuide sets by default.
   */
  public LibraryGuid() {}

  public LibraryGuid(Context context, View view, View view1, View view2) {
    super(context, view, view1, view2);
  }

  @Override
  public void registerComponent() {
    addComponent(new StandardComponent(mContext.getString(R.string.guide_library_shape_lookup),
        mContext.getString(R.string.guide_next)));
    addComponent(new StandardComponent(mContext.getString(R.string.guide_library_goods_album),
        mContext.getString(R.string.guide_next)));
    BaseRedComponent component = new StandardComponent(
        mContext.getString(R.string.guide_library_merchant_brand));
    // Only the third component gets an action, so action() runs only for that final step.
    component.setAction(this);
    addComponent(component);
  }

  @Override
  public void action() {
    EventBus.getDefault().post(new ScrollUpEvent());
  }

}
