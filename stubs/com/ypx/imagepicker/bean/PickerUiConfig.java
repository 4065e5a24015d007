// Stand-in for ImagePicker (com.ypx.imagepicker.bean.PickerUiConfig), which no registry serves:
// colours, icons and texts of the picker pages.
package com.ypx.imagepicker.bean;

import android.graphics.drawable.Drawable;

import com.ypx.imagepicker.adapter.multi.WXItemView;

public class PickerUiConfig {
    public boolean immersionBar;
    public int pickStyle;
    public int themeColor;
    public int backIconID;
    public int titleBarBackgroundColor = 0xFFFFFFFF;
    public int titleBarGravity;
    public Drawable titleDrawableRight;
    public int selectedIconID;
    public int unSelectIconID;
    public int maskColor;
    public int pickerBackgroundColor = 0xFFFFFFFF;
    public int pickerItemBackgroundColor = 0xFF484848;
    public int bottomBarBackgroundColor = 0xFFFFFFFF;
    public int bottomPreviewTextColor = 0xFF333333;
    public String okBtnText = "完成";
    public int okBtnUnSelectTextColor = 0xFF999999;
    public int okBtnSelectTextColor = 0xFF333333;
    public WXItemView pickerItemView;

    public void setImmersionBar(boolean immersionBar) { this.immersionBar = immersionBar; }
    public void setPickStyle(int pickStyle) { this.pickStyle = pickStyle; }
    public void setThemeColor(int themeColor) { this.themeColor = themeColor; }
    public void setBackIconID(int backIconID) { this.backIconID = backIconID; }
    public void setTitleBarBackgroundColor(int color) { this.titleBarBackgroundColor = color; }
    public void setTitleBarGravity(int gravity) { this.titleBarGravity = gravity; }
    public void setTitleDrawableRight(Drawable drawable) { this.titleDrawableRight = drawable; }
    public void setSelectedIconID(int id) { this.selectedIconID = id; }
    public void setUnSelectIconID(int id) { this.unSelectIconID = id; }
    public void setMaskColor(int maskColor) { this.maskColor = maskColor; }
    public void setPickerBackgroundColor(int color) { this.pickerBackgroundColor = color; }
    public void setPickerItemBackgroundColor(int color) { this.pickerItemBackgroundColor = color; }
    public void setBottomBarBackgroundColor(int color) { this.bottomBarBackgroundColor = color; }
    public void setBottomPreviewTextColor(int color) { this.bottomPreviewTextColor = color; }
    public void setOkBtnText(String text) { this.okBtnText = text; }
    public void setOkBtnUnSelectTextColor(int color) { this.okBtnUnSelectTextColor = color; }
    public void setOkBtnSelectTextColor(int color) { this.okBtnSelectTextColor = color; }
    public void setPickerItemView(WXItemView view) { this.pickerItemView = view; }
}
