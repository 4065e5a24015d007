/*
 * Shows each page's onboarding guide only while that page's boolean preference flag is unset. The
 * page constant selects which guide class to build and which of up to three views it receives. The
 * built guide is held only weakly, so clear() can reach it later without keeping it alive.
 */
package com.dallevex.red.ui.guid;

import android.content.Context;
import android.view.View;

import androidx.annotation.IntDef;

import com.dallevex.red.data.local.SharedPrefUtil;
import com.dallevex.red.ui.guid.home.HomeGuide;
import com.dallevex.red.ui.guid.library.LibraryGuid;
import com.dallevex.red.ui.guid.publish.PublishGuide;
import com.dallevex.red.ui.guid.publish.PublishPickGuide;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

/**
 * @desc： 引导管理类
 */
public class GuideManager {

    /**
     * Weak, so the singleton does not keep the guide alive. clear() only reaches it while
     * something else still holds it.
     */
    public WeakReference<IGuide> mGuideRef;

    private static class SingletonHolder {
        public static final GuideManager INSTANCE = new GuideManager();
    }

    public static GuideManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Source-only int constants that lint uses to check the page argument. Values outside them
     * fall through the switch and show nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({GuidePage.HOME, GuidePage.LIBRARY, GuidePage.PUBLISH, GuidePage.PUBLISH_PICK})
    public @interface GuidePage {
        int HOME = 0;
        int LIBRARY = 1;
        int PUBLISH = 2;
        int PUBLISH_PICK = 3;
    }

    /**
     * Unused view slots are passed as null.
     */
    public void show(Context context, @GuidePage int page, View v1) {
        show(context, page, v1, null, null);
    }

    public void show(Context context, @GuidePage int page, View v1, View v2) {
        show(context, page, v1, v2, null);
    }

    /**
     * Each guide is built and shown only when its flag reads false, and the flag is set to true as
     * soon as show() returns, before the posted overlay appears. Example: PUBLISH reads
     * "guide_publish_show", builds PublishGuide from v1 and v2, ignores v3, then stores true so
     * later calls skip it.
     */
    public void show(Context context, @GuidePage int page, View v1, View v2, View v3) {
        switch (page) {
            case GuidePage.HOME:
                if (!SharedPrefUtil.getBoolean("guide_home_show")) {
                    IGuide guide = new HomeGuide(context, v1);
                    mGuideRef = new WeakReference<>(guide);
                    guide.show();
                    SharedPrefUtil.putBoolean("guide_home_show", true);
                }
                break;
            case GuidePage.LIBRARY:
                if (!SharedPrefUtil.getBoolean("guide_library_show")) {
                    IGuide guide = new LibraryGuid(context, v1, v2, v3);
                    mGuideRef = new WeakReference<>(guide);
                    guide.show();
                    SharedPrefUtil.putBoolean("guide_library_show", true);
                }
                break;
            case GuidePage.PUBLISH:
                if (!SharedPrefUtil.getBoolean("guide_publish_show")) {
                    IGuide guide = new PublishGuide(context, v1, v2);
                    mGuideRef = new WeakReference<>(guide);
                    guide.show();
                    SharedPrefUtil.putBoolean("guide_publish_show", true);
                }
                break;
            case GuidePage.PUBLISH_PICK:
                if (!SharedPrefUtil.getBoolean("guide_publish_pick_img_show")) {
                    IGuide guide = new PublishPickGuide(context, v1);
                    mGuideRef = new WeakReference<>(guide);
                    guide.show();
                    SharedPrefUtil.putBoolean("guide_publish_pick_img_show", true);
                }
                break;
        }
    }

    /**
     * Does nothing if no guide has been shown yet or the last one has been collected.
     */
    public void clear() {
        if (mGuideRef != null && mGuideRef.get() != null) {
            mGuideRef.get().clear();
        }
    }

    private GuideManager() {
    }
}
