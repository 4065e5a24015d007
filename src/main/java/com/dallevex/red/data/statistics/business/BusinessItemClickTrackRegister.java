/*
 * Keeps the table that pairs an item type and a page class with a click event id, stored in the
 * ItemClickEventData singleton. getItemType produces the item-type half of that key from a clicked
 * object. registerEvent fills in the fixed entries.
 */
package com.dallevex.red.data.statistics.business;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallevex.red.data.statistics.event.ItemClickEventData;
import com.dallevex.red.ui.publish.PublishFragment;
import com.dallevex.red.ui.publish.goods.GoodsFragment;
import com.dallevex.red.ui.publish.shape.ShapeFragment;
import com.dallevex.red.ui.publish.topic.TopicPublishFragment;

public class BusinessItemClickTrackRegister {

  public static final int DEFAULT_ITEM_TYPE = 0;

  /**
   * 获得点击目标item的类型，即方便通过业务类型区分要上报的item。
   *
   * @param object   点击的item的数据对象
   * @return 点击的item所属的类型，如果该对象没有业务类型区分（即基本的 bean）则返回 DEFAULT_ITEM_TYPE
   */
  public static int getItemType(Object object) {
    // Objects that do not implement MultiItemEntity, and null (instanceof is false for null), get
    // DEFAULT_ITEM_TYPE.
    int itemType = DEFAULT_ITEM_TYPE;
    if (object instanceof MultiItemEntity) {
      itemType = ((MultiItemEntity) object).getItemType();
    }
    return itemType;
  }

  /**
   * pageName is a page class, not a string, so entries are keyed by class.
   */
  public static void register(int itemType, Class pageName, String eventId) {
    ItemClickEventData.getInstance().register(itemType, pageName, eventId);
  }

  public static void registerEvent() {

    register(DEFAULT_ITEM_TYPE, PublishFragment.class, "usr/click/addphoto_btn/postpreview");
    register(DEFAULT_ITEM_TYPE, ShapeFragment.class, "usr/click/shape_select/addshape");
    // GoodsFragment is registered only for item type 102, so clicks on items of any other type
    // there have no entry from this method.
    register(102, GoodsFragment.class, "usr/click/goods_select/addgoods");

    // 话题选择弹窗中点击有话题的选项框
    register(1, TopicPublishFragment.class, "usr/click/topic_cell/addtopic");
    // 话题选择弹窗中点击无话题的选项框
    register(DEFAULT_ITEM_TYPE, TopicPublishFragment.class, "usr/click/notopic_cell/addtopic");
  }

}
