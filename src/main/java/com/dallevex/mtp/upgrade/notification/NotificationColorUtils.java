/*
 * Builds an ordinary notification with a known title and content text, inflates its content
 * RemoteViews into a throwaway view tree, and reads the text colors of the matching TextViews. The
 * result is computed once and kept in the static mSystemNotificationBean. Its
 * isDarkNotificationTheme flag comes from comparing the title color with black through
 * isSimilarColor. Separately, on Android O and later, obtainRemoteViews invokes a
 * Notification.Builder method found by reflection at class load and sets the views it returns as
 * that builder's content view.
 */
package com.dallevex.mtp.upgrade.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.dallevex.mtp.api.MTPApi;

import java.lang.reflect.Method;

public class NotificationColorUtils {
    /**
     * Cache shared by every caller; once assigned it is returned as is, even when the first run
     * stopped early with zero colors.
     */
    public static SystemNotificationBean mSystemNotificationBean;
    /**
     * Resolved during class initialization; it is null below Android O or when neither reflected
     * method exists.
     */
    public static final Method MAKE_CONTENT_VIEW_METHOD = reflectMakeContentViewMethod();
    public static SystemNotificationBean getNotificationTitleColor(Context context) {
        if (null != mSystemNotificationBean) {
            return mSystemNotificationBean;
        }
        // Assigned before any lookup, so an early return below still leaves this bean cached with
        // isDarkNotificationTheme false and both colors 0.
        mSystemNotificationBean = new SystemNotificationBean();
        // 构建一条普通通知
        String title = "huya_title";
        String content = "huya_content";
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle(title);
        builder.setContentText(content);
        RemoteViews remoteViews = builder.build().contentView;
        // contentView 可能为 null
        if (remoteViews == null) {
            return mSystemNotificationBean;

        }
        // 通过布局加载出view树 寻找到对于的textView
        ViewGroup notificationView = (ViewGroup) remoteViews.apply(MTPApi.CONTEXT.getApplication(), new FrameLayout(MTPApi.CONTEXT.getApplication()));
        // 先默认id寻找
        if (notificationView.findViewById(android.R.id.title) != null) {
            mSystemNotificationBean.mTitleColor = ((TextView) notificationView.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            // 遍历文本匹配
            iteratorView(notificationView, new Filter() {
                @Override
                public void filter(View view) {
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        if (textView.getText() == null) {
                            return;
                        }
                        if ("huya_title".equals(textView.getText().toString())) {//寻找到我们标题
                            mSystemNotificationBean.mTitleColor = textView.getCurrentTextColor();
                        }
                    }
                }
            });

        }
        // Content has no id lookup; every TextView whose text equals the content string sets
        // mContentColor, and the last match in tree order wins.
        iteratorView(notificationView, new Filter() {
            @Override
            public void filter(View view) {
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    if (textView.getText() == null) {
                        return;
                    }
                    if ("huya_content".equals(textView.getText().toString())) {//寻找到我们内容
                        mSystemNotificationBean.mContentColor = textView.getCurrentTextColor();
                    }
                }
            }
        });

        // 计算颜色
        mSystemNotificationBean.isDarkNotificationTheme = !isSimilarColor(Color.BLACK, mSystemNotificationBean.mTitleColor);
        // A title far from black, for example white at a distance of about 441.7, makes
        // isDarkNotificationTheme true; an unmatched title leaves 0, which is read as black, so
        // the flag stays false.
        return mSystemNotificationBean;
    }

    /**
     * 根据颜色的短距离算法，计算两个颜色是否相似
     *
     * @param baseColor 基础颜色，例如颜色值： 0xffffffff
     * @param color     对比的颜色
     * @return 是否相似，true，表示颜色相似
     */
    public static boolean isSimilarColor(int baseColor, int color) {
        // OR-ing in a full alpha byte drops alpha from the comparison, so 0x00000000 and
        // 0xff000000 both count as opaque black.
        int simpleBaseColor = baseColor | 0xff000000;
        int simpleColor = color | 0xff000000;
        int baseRed = Color.red(simpleBaseColor) - Color.red(simpleColor);
        int baseGreen = Color.green(simpleBaseColor) - Color.green(simpleColor);
        int baseBlue = Color.blue(simpleBaseColor) - Color.blue(simpleColor);
        // Euclidean RGB distance, at most about 441.7. For example, black against 0xff606060 gives
        // sqrt(3*96*96) ≈ 166.3, which is under 180, so the colors are similar; black against
        // 0xff757575 gives ≈ 202.6, so they are not.
        double value = Math.sqrt(baseRed * baseRed + baseGreen * baseGreen + baseBlue * baseBlue);
        return value < 180.0;
    }

    /**
     * 遍历XML布局里面的每个View
     */
    public static void iteratorView(View view, Filter filter) {
        if (view == null || filter == null) {
            return;
        }
        // Pre-order depth-first: the filter sees a parent before its children, and the filter has
        // no way to stop the walk.
        filter.filter(view);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                iteratorView(viewGroup.getChildAt(i), filter);
            }
        }
    }

    /**
     * Does nothing below Android O. On O and later, any failure is swallowed, including the one
     * raised when the reflected method is null.
     */
    public static void obtainRemoteViews(Notification.Builder builder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return;
        try {
            RemoteViews remoteViews = (RemoteViews) MAKE_CONTENT_VIEW_METHOD.invoke(builder);
            builder.setContent(remoteViews);
            builder.setContent(remoteViews);
        } catch (Throwable e) {
        }
    }

    public static Method reflectMakeContentViewMethod() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        Method method = null;
        try {
            method = Notification.Builder.class.getDeclaredMethod("makePublicContentView");
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (method == null) {
            try {
                method = Notification.Builder.class.getDeclaredMethod("makeContentView");
                method.setAccessible(true);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
        return method;
    }

    public interface Filter {
        void filter(View view);
    }


    public static class SystemNotificationBean {
        public boolean isDarkNotificationTheme;//是否是深色系
        public int mTitleColor;//标题颜色
        public int mContentColor;//内容颜色
    }

}
