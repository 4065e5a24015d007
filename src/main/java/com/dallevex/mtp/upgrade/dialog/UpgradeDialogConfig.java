/*
 * Holds optional look settings for an upgrade dialog: a banner resource, three button or progress
 * Drawables, and four colours. Each setter stores one value and returns this, so calls chain on
 * one instance. Each getter returns the stored value unchanged. Int fields start at
 * COLOR_NEVER_SET and Drawable fields start at null, so a reader can tell which values a caller
 * never set.
 */
package com.dallevex.mtp.upgrade.dialog;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

public class UpgradeDialogConfig {
    /**
     * Default for every int field, so it marks a value that no setter has touched; any check for
     * it must compare against this constant, not against zero.
     */
    public static final int COLOR_NEVER_SET = -112233007;
    /**
     * 升级弹窗背景
     */
    public int mBanner = COLOR_NEVER_SET;
    /**
     * 下载进度条背景
     */
    public Drawable mProcessDrawableBg;
    /**
     * 关闭按钮背景
     */
    public Drawable mCloseBtnBg;
    /**
     * 升级按钮背景
     */
    public Drawable mUpgradeBtnBg;
    /**
     * 升级按钮文字颜色
     */
    public int mUpgrageBtnTextColor = COLOR_NEVER_SET;
    /**
     * 升级弹窗的背景
     */
    public int mContentBgColor = COLOR_NEVER_SET;
    /**
     * 升级文案的文字颜色
     */
    public int mContextTextColor = COLOR_NEVER_SET;
    /**
     * 升级版本的文字颜色
     */
    public int mVersionTextColor = COLOR_NEVER_SET;

    public UpgradeDialogConfig setBanner(@DrawableRes int banner) {
        mBanner = banner;
        return this;
    }

    public UpgradeDialogConfig setProcessDrawableBg(Drawable processDrawableBg) {
        mProcessDrawableBg = processDrawableBg;
        return this;
    }

    public UpgradeDialogConfig setCloseBtnBg(Drawable closeBtnBg) {
        mCloseBtnBg = closeBtnBg;
        return this;
    }

    public UpgradeDialogConfig setUpgradeBtnBg(Drawable upgradeBtnBg) {
        mUpgradeBtnBg = upgradeBtnBg;
        return this;
    }

    public UpgradeDialogConfig setUpgrageBtnTextColor(int upgrageBtnTextColor) {
        mUpgrageBtnTextColor = upgrageBtnTextColor;
        return this;
    }

    public UpgradeDialogConfig setContentBgColor(@ColorInt int contentBgColor) {
        mContentBgColor = contentBgColor;
        return this;
    }

    public UpgradeDialogConfig setContextTextColor(@ColorInt int contextTextColor) {
        mContextTextColor = contextTextColor;
        return this;
    }

    public UpgradeDialogConfig setVersionTextColor(int versionTextColor) {
        mVersionTextColor = versionTextColor;
        return this;
    }

    public int getBanner() {
        return mBanner;
    }

    public Drawable getProcessDrawableBg() {
        return mProcessDrawableBg;
    }

    public Drawable getCloseBtnBg() {
        return mCloseBtnBg;
    }

    public Drawable getUpgradeBtnBg() {
        return mUpgradeBtnBg;
    }

    public int getUpgrageBtnTextColor() {
        return mUpgrageBtnTextColor;
    }

    public int getContextTextColor() {
        return mContextTextColor;
    }

    public int getVersionTextColor() {
        return mVersionTextColor;
    }

    public int getContentBgColor() {
        return mContentBgColor;
    }
}
