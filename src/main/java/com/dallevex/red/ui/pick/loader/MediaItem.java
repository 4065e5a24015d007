/*
 * Describes one entry in the media picker and preview: a store record, a local file, a remote URL,
 * or a pick or padding placeholder that carries only an id. The id field doubles as a kind tag.
 * Static factories set id, paths and type. The predicates then classify by id and by type, and
 * extension() derives the file extension from path, falling back to url.
 */
package com.dallevex.red.ui.pick.loader;

import android.text.TextUtils;

import com.dallevex.red.R;
import com.dallevex.red.util.ImageUtils;
import com.jy.base.util.MediaTypes;

import java.io.Serializable;

import org.apache.commons.io.FilenameUtils;

public class MediaItem implements Serializable {

    /**
     * Negative ids mark the non-store kinds. isLocalItem accepts any id >= 0, so FILE_MEDIA_ID (0)
     * counts as local, like store ids.
     */
    public static final int URL_MEDIA_ID = -1;
    public static final int PICK_MEDIA_ID = -2;
    public static final int PADDING_MEDIA_ID = -3;
    public static final int FILE_MEDIA_ID = 0;

    public static final int MEDIA_TYPE_NONE = 0;
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_AUDIO = 2;
    public static final int MEDIA_TYPE_VIDEO = 3;

    public int id;
    public String path;
    public String thumbnailUrl;
    public String url;
    /**
     * h and w start at 0, meaning unknown. PreviewView fills them in from the local file when it
     * needs them.
     */
    public int h;
    public int w;
    /**
     * Compared against the MEDIA_TYPE_* constants by isImage, isVideo, isAudio and isGif.
     */
    public int type;
    public boolean pickDisabled;

    private MediaItem(){}

    /**
     * One path serves as url, thumbnail and file path, so extension() reads it from path.
     */
    public static MediaItem fromStore(int id, int type, String path) {
        MediaItem media = new MediaItem();
        media.id = id;
        media.url = path;
        media.thumbnailUrl = path; // default
        media.path = path;
        media.type = type;
        return media;
    }

    public boolean isLocalItem() {
        return id >= 0;
    }

    public static MediaItem fromFile(String path) {
        MediaItem media = new MediaItem();
        media.id = FILE_MEDIA_ID;
        media.url = path;
        media.thumbnailUrl = path; // default
        media.path = path;
        // Type is set after path because extension() reads path.
        media.type = MediaTypes.typeOf(media.extension());
        return media;
    }

    public static MediaItem fromUrl(String url) {
        return fromUrl(url, url);
    }

    public static MediaItem fromUrl(String url, String thumbUrl) {
        MediaItem media = new MediaItem();
        media.id = URL_MEDIA_ID;
        media.url = url;
        media.thumbnailUrl = thumbUrl;
        media.type = MediaTypes.typeOf(media.extension());
        if(media.isGif()){
            media.thumbnailUrl = ImageUtils.getGifThumbnail(thumbUrl);
        }
        return media;
    }

    public boolean isUrlItem() {
        return id == URL_MEDIA_ID;
    }

    public static MediaItem forPick() {
        MediaItem media = new MediaItem();
        media.id = PICK_MEDIA_ID;
        return media;
    }

    public boolean isPickItem() {
        return id == PICK_MEDIA_ID;
    }

    public static MediaItem forPadding() {
        MediaItem media = new MediaItem();
        media.id = PADDING_MEDIA_ID;
        return media;
    }

    public boolean isPaddingItem() {
        return id == PADDING_MEDIA_ID;
    }

    public boolean isPickOrPaddingItem() {
        return isPickItem() || isPaddingItem();
    }

    public boolean isImage() {
        return type == MEDIA_TYPE_IMAGE;
    }

    public boolean isVideo() {
        return type == MEDIA_TYPE_VIDEO;
    }

    public boolean isAudio() {
        return type == MEDIA_TYPE_AUDIO;
    }

    public boolean isGif() {
        // Needs both the image type and a "gif" extension, compared without case, so a gif-named
        // file of another type is not a gif.
        return type == MEDIA_TYPE_IMAGE && extension().equalsIgnoreCase("gif");
    }

    public int getIndicator() {
        // Gif is checked before video. A result of 0 means no indicator.
        return isGif() ? R.drawable.ic_indicator_gif :
                isVideo() ? R.drawable.ic_indicator_video : 0;
    }

    public String extension() {
        String filename = path;
        if (TextUtils.isEmpty(filename)) {
            filename = url;
            if (filename.contains("?")) {
                filename = filename.substring(0, filename.indexOf("?"));
            }
        }
        String extension = FilenameUtils.getExtension(filename);
        return extension == null ? "" : extension;
    }

    /**
     * Same URL rule as extension(), for callers without an item, such as
     * PreviewView.cacheFileName.
     */
    public static String extensionFromUrl(String url) {
        String filename = url;
        if (filename.contains("?")) {
            filename = filename.substring(0, filename.indexOf("?"));
        }
        String extension = FilenameUtils.getExtension(filename);
        return extension == null ? "" : extension;
    }

    @Override
    public String toString() {
        return "{ id:" + id + ", path:" + path + ", url:" + url + " }";
    }
}
