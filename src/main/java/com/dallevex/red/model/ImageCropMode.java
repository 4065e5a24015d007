/*
 * Groups negative int codes for crop-view scaling and image fill modes as public static fields.
 */
package com.dallevex.red.model;

public class ImageCropMode {

    //CropView 填充宽全屏
    public static int CropViewScale_FULL = -5;
    //CropView 完全显示，保持比例
    public static int CropViewScale_FIT = -6;

    //图片填充模式，填充满，有可能拉伸
    public static int ImageScale_FILL = -7;
    //图片填充模式，适应CropViewScale
    public static int ImageScale_GAP = -8;
}
