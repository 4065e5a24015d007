// Stand-in for ImagePicker (com.ypx.imagepicker), which no registry serves: the picker's texts.
package com.ypx.imagepicker.bean;

import android.content.Context;

public class PickConstants {
    public String picker_str_title_all = "全部";
    public String picker_str_bottom_preview = "预览";
    public String picker_str_title_right = "完成";
    public String picker_str_tip_cant_select = "不能选择该文件";

    public PickConstants(Context context) {
    }
}
