/*
 * Answers whether the stored startup ad can be shown and returns that record; both read the one
 * record from DbService that StartupService writes.
 */
package com.dallevex.red.ui.startup;

import android.text.TextUtils;

import com.dallevex.red.data.local.DbService;
import com.dallevex.red.model.StartupModel;

import java.io.File;

/**
 * 控制开屏广告展示的控制器类
 */
public class StartupManager {

    /**
     * @return 是否有可展示的开屏广告
     */
    public static boolean hasValidAd() {
        StartupModel model = DbService.getStartupData();
        if (model == null || TextUtils.isEmpty(model.getResourcePath())) {
            return false;
        }

        File file = new File(model.getResourcePath());

        // A record whose file was deleted or never finished downloading counts as no ad.
        return file.exists();
    }

    /**
     *
     * @return 可以展示的开屏广告
     */
    public static StartupModel getStartupModel() {

        return DbService.getStartupData();
    }


}
