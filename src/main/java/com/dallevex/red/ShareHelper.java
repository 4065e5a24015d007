package com.dallevex.red;

import android.content.Context;

import com.dallevex.red.ui.post.PostActivity;
import com.dallevex.red.ui.profile.ProfileActivity;

/**
 * Helpers of this version's lists: a count for a badge, and opening the content a message is
 * about.
 */
public final class ShareHelper {

    /** The content type of a user. */
    public static final int CONTENT_USER = 10;

    private ShareHelper() {
    }

    /** A count as a badge shows it: up to 99 as it is, more as "99+". */
    public static String formatCount(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }

    /**
     * Opens what a message is about: a user (CONTENT_USER, artistId) in the profile page, anything
     * else in the post page, by contentId when one is given, else by artistId.
     */
    public static void openContent(Context context, long artistId, int contentType, long contentId) {
        if (contentType == CONTENT_USER) {
            ProfileActivity.start(context, artistId);
        } else {
            PostActivity.start(context, contentId != 0 ? contentId : artistId);
        }
    }
}
