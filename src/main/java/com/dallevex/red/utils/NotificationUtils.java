package com.dallevex.red.utils;

import androidx.core.app.NotificationManagerCompat;

import com.dallevex.red.RedApplication;

/**
 * Whether the user lets this app post notifications.
 */
public class NotificationUtils {

    public static boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(RedApplication.getContext()).areNotificationsEnabled();
    }
}
