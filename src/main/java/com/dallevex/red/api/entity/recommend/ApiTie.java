package com.dallevex.red.api.entity.recommend;

import com.dallevex.red.api.entity.BaseBean;
import com.dallevex.red.api.entity.SimpleUserBean;
import com.dallevex.red.api.entity.TopicBean;

import java.io.Serializable;
import java.util.List;

/**
 * A post as the JSON API's lists show it: its text, author, place and topic, and what it carries:
 * images, or one attached item (subType: a link, a music track or a video) that the sub* fields
 * describe. publishTime is the time in milliseconds, as a string; subDuration is in milliseconds.
 */
public class ApiTie extends BaseBean {

    public static final int SUB_NONE = 0;
    public static final int SUB_LINK = 1;
    public static final int SUB_MUSIC = 2;
    public static final int SUB_VIDEO = 3;

    public long id;
    public String title;
    public String content;
    public SimpleUserBean simpleUser;
    public TopicBean topic;
    public String publishTime;
    public String positionInfo;
    public List<ImageBean> images;
    public int subType;
    public String subTitle;
    public String subCoverImage;
    public String subOrigin;
    public String subOriginIcon;
    public long subDuration;
    public int subWidth;
    public int subHeight;
    public String playUrl;
    public String externalLink;
    /** The recommendation round that this post came in, for the statistics. */
    public String traceId;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public SimpleUserBean getSimpleUser() {
        return simpleUser;
    }

    public TopicBean getTopic() {
        return topic;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getPositionInfo() {
        return positionInfo;
    }

    public List<ImageBean> getImages() {
        return images;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubCoverImage() {
        return subCoverImage;
    }

    public String getSubOrigin() {
        return subOrigin;
    }

    public String getSubOriginIcon() {
        return subOriginIcon;
    }

    public long getSubDuration() {
        return subDuration;
    }

    public int getSubWidth() {
        return subWidth;
    }

    public int getSubHeight() {
        return subHeight;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public String getTraceId() {
        return traceId;
    }

    public boolean isCommonItem() {
        return subType == SUB_NONE;
    }

    public boolean isLinkItem() {
        return subType == SUB_LINK;
    }

    public boolean isMusicItem() {
        return subType == SUB_MUSIC;
    }

    public boolean isVideoItem() {
        return subType == SUB_VIDEO;
    }

    /** One image of a post: the large and the small picture, and its size in pixels. */
    public static class ImageBean implements Serializable {
        public String bigImage;
        public String smallImage;
        public int width;
        public int height;

        public String getBigImage() {
            return bigImage;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        /** Width over height, or the given ratio while either is unknown. */
        public float getImageRatio(float unknown) {
            return width > 0 && height > 0 ? (float) width / height : unknown;
        }
    }
}
