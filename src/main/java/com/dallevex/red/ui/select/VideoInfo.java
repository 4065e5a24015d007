/*
 * Serializable value holder for one video's path, type, size, timestamps, thumbnail, duration,
 * dimensions, rotation and cover, plus a header flag.
 */
package com.dallevex.red.ui.select;

import java.io.Serializable;

public class VideoInfo implements Serializable {
    public int id;
    public String date;
    public String videoPath;
    public String mimeType;
    public long fileSize;
    public String createdTime;
    public String thumbPath;
    public long duration;
    public int width;
    public int height;
    public int rotation;
    public String coverImage;
    public boolean isHeader;
}
