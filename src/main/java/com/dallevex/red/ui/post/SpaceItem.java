/*
 * List entry describing a blank spacer: a background colour resource, a height and a margin, held
 * as plain fields with getters and setters. The background defaults to R.color.gray_0d000000
 * unless one is given to the constructor. Height and margin start at 0.
 */
package com.dallevex.red.ui.post;

import androidx.annotation.ColorRes;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.BaseBean;

public class SpaceItem extends BaseBean {
  @ColorRes private int bgRes = R.color.gray_0d000000;
  private int spaceHeight;
  private int margin;

  public SpaceItem() {
  }

  public SpaceItem(@ColorRes int colorRes) {
    this.bgRes = colorRes;
  }

  public int getBgRes() {
    return bgRes;
  }

  public void setBgRes(@ColorRes int bgRes) {
    this.bgRes = bgRes;
  }

  public int getSpaceHeight() {
    return spaceHeight;
  }

  public void setSpaceHeight(int spaceHeight) {
    this.spaceHeight = spaceHeight;
  }

  public int getMargin() {
    return margin;
  }

  public void setMargin(int margin) {
    this.margin = margin;
  }
}
