package com.dallevex.red.link;

import android.util.Patterns;

/**
 * Tells whether a text is a web link that a post can carry (typed in, or found on the clipboard).
 */
public class LinkChecker {

    private static final LinkChecker INSTANCE = new LinkChecker();

    public static LinkChecker getInstance() {
        return INSTANCE;
    }

    public boolean isValidLink(String link) {
        return link != null && Patterns.WEB_URL.matcher(link.trim()).matches();
    }
}
