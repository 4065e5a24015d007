package com.dallevex.red.util.span;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;

import com.dallevex.red.api.entity.NotificationMessage;

import java.util.List;

/**
 * Texts of the message lists: a bold head (the user's name) before a quoted text, and a notice's
 * text with each of its links' words made a link to the link's url.
 */
public final class RichTextHelper {

    private RichTextHelper() {
    }

    public static SpannableStringBuilder build(Context context, String head, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(head)) {
            builder.append(head);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, head.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (text != null) {
            builder.append(text);
        }
        return builder;
    }

    /** Each link's text, where it stands in the content, links to its url; a link whose text is not in the content is left out. */
    public static SpannableStringBuilder buildLinks(List<NotificationMessage.Links> links, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        String text = builder.toString();
        for (NotificationMessage.Links link : links) {
            if (TextUtils.isEmpty(link.text) || TextUtils.isEmpty(link.url)) {
                continue;
            }
            int start = text.indexOf(link.text);
            if (start >= 0) {
                builder.setSpan(new URLSpan(link.url), start, start + link.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
