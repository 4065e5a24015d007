/*
 * Registers the same three library guide texts as LibraryGuid, but each with a single string. The
 * last component has this guide as its action, and running it posts a ScrollUpEvent on the default
 * EventBus. No constructor is declared, so only the inherited default one is available.
 */
package com.dallevex.red.ui.guid.library;

import com.dallevex.red.R;
import com.dallevex.red.event.ScrollUpEvent;
import com.dallevex.red.ui.guid.BaseGuide;
import com.dallevex.red.ui.guid.BaseRedComponent;
import com.dallevex.red.ui.guid.GuidAction;
import com.dallevex.red.ui.guid.StandardComponent;

import org.greenrobot.eventbus.EventBus;

public class LibraryGuide2 extends BaseGuide implements GuidAction {

  @Override
  public void registerComponent() {
    addComponent(new StandardComponent(mContext.getString(R.string.guide_library_shape_lookup)));
    addComponent(new StandardComponent(mContext.getString(R.string.guide_library_goods_album)));
    BaseRedComponent component = new StandardComponent(mContext.getString(R.string.guide_library_merchant_brand));
    component.setAction(this);
    addComponent(component);
  }

  @Override
  public void action() {
    EventBus.getDefault().post(new ScrollUpEvent());
  }
}
