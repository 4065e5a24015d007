// Stand-in for ImagePicker (com.ypx.imagepicker), which no registry serves: lists the device's
// images and videos of the given types from MediaStore, newest first.
package com.ypx.imagepicker.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;

import java.util.ArrayList;
import java.util.Set;

public final class MediaQuery {
    private MediaQuery() {
    }

    public static ArrayList<ImageItem> query(Context context, Set<MimeType> types) {
        ArrayList<ImageItem> items = new ArrayList<>();
        if (types == null || types.isEmpty()) types = MimeType.ofImage();
        boolean images = false, videos = false;
        for (MimeType type : types) {
            if (MimeType.isVideo(type.mimeTypeName)) videos = true;
            else images = true;
        }
        if (images) add(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, types, items);
        if (videos) add(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, types, items);
        items.sort((a, b) -> Long.compare(b.time, a.time));
        return items;
    }

    private static void add(Context context, Uri uri, Set<MimeType> types, ArrayList<ImageItem> out) {
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.DATE_MODIFIED};
        try (Cursor c = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (c == null) return;
            while (c.moveToNext()) {
                String mime = c.getString(2);
                boolean wanted = false;
                for (MimeType type : types) wanted |= type.mimeTypeName.equals(mime);
                if (!wanted) continue;
                ImageItem item = new ImageItem();
                item.id = c.getLong(0);
                item.path = c.getString(1);
                item.mimeType = mime;
                item.width = c.getInt(3);
                item.height = c.getInt(4);
                item.time = c.getLong(5);
                out.add(item);
            }
        } catch (RuntimeException e) {
            // No permission or no provider: an empty list.
        }
    }
}
