/*
 * Holds the fields of a video information request and converts them to and from the Jce tagged
 * binary format, with each of the twenty fields tied to one tag from 0 to 19. writeTo and readFrom
 * must use the same tag for each field, or a decoded request would put values in the wrong fields.
 * The Parcelable methods reuse these two methods by carrying the whole Jce encoding as one byte
 * array. equals and hashCode go through the same twenty fields via JceUtil, so the two stay
 * consistent. The static cache_ fields are shared by every instance and are passed to the input
 * stream as type templates when lists and the nested ReportDataCheck are decoded.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 视频信息请求
 */
public class VideoDataReqCheck extends JceStruct implements Cloneable, Parcelable {

    /**
     * String fields start as empty strings rather than null, so a new request writes every string
     * tag; a field set to null is left out by writeTo.
     */
    public String appid = "";

    public String videoId = "";

    /**
     * The image lists start as null, so a freshly built request writes no tags 2, 3 or 4 until
     * lists are assigned.
     */
    public ArrayList<String> coverImages = null;

    public ArrayList<String> displayImages = null;

    public ArrayList<String> recImages = null;

    public String videoUrl = "";

    /**
     * Numeric fields like this one cannot be null and are written on every writeTo, even when they
     * hold 0.
     */
    public long uploadUid = 0;

    public long anchorUid = 0;

    public int dataFrom = 0;

    public String title = "";

    public String intro = "";

    public int videoLength = 0;

    public String videoType = "";

    public String videoTags = "";

    public long uploadTime = 0;

    public String uploadClient = "";

    public String extraData = "";

    public String parentId = "";

    public String childrenId = "";

    /**
     * Nested struct encoded at tag 19 through its own Jce methods; when it is null, tag 19 is not
     * written at all.
     */
    public ReportDataCheck reportData = null;

    /**
     * Each setter receives the value the field already holds, so a default-constructed request
     * keeps the defaults: empty strings, zeros and null lists and report data.
     */
    public VideoDataReqCheck() {
        this.setAppid(this.appid);
        this.setVideoId(this.videoId);
        this.setCoverImages(this.coverImages);
        this.setDisplayImages(this.displayImages);
        this.setRecImages(this.recImages);
        this.setVideoUrl(this.videoUrl);
        this.setUploadUid(this.uploadUid);
        this.setAnchorUid(this.anchorUid);
        this.setDataFrom(this.dataFrom);
        this.setTitle(this.title);
        this.setIntro(this.intro);
        this.setVideoLength(this.videoLength);
        this.setVideoType(this.videoType);
        this.setVideoTags(this.videoTags);
        this.setUploadTime(this.uploadTime);
        this.setUploadClient(this.uploadClient);
        this.setExtraData(this.extraData);
        this.setParentId(this.parentId);
        this.setChildrenId(this.childrenId);
        this.setReportData(this.reportData);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same lists and ReportDataCheck
     * instance as the original, and changing a list through one shows in the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends each field with its name to sb at the given indentation level, in the same order as
     * the wire tags, for readable dumps of the struct.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.appid, "appid");
        _os.display(this.videoId, "videoId");
        _os.display(this.coverImages, "coverImages");
        _os.display(this.displayImages, "displayImages");
        _os.display(this.recImages, "recImages");
        _os.display(this.videoUrl, "videoUrl");
        _os.display(this.uploadUid, "uploadUid");
        _os.display(this.anchorUid, "anchorUid");
        _os.display(this.dataFrom, "dataFrom");
        _os.display(this.title, "title");
        _os.display(this.intro, "intro");
        _os.display(this.videoLength, "videoLength");
        _os.display(this.videoType, "videoType");
        _os.display(this.videoTags, "videoTags");
        _os.display(this.uploadTime, "uploadTime");
        _os.display(this.uploadClient, "uploadClient");
        _os.display(this.extraData, "extraData");
        _os.display(this.parentId, "parentId");
        _os.display(this.childrenId, "childrenId");
        _os.display(this.reportData, "reportData");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires the exact class, so an instance of a subclass never equals a VideoDataReqCheck,
        // even with identical field values.
        if (VideoDataReqCheck.class != o.getClass()) {
            return false;
        }
        VideoDataReqCheck t = (VideoDataReqCheck) o;
        // Fields are compared in tag order and the chain stops at the first mismatch; lists and
        // the nested struct are compared by content through JceUtil, not by reference.
        return (JceUtil.equals(this.appid, t.appid) && JceUtil.equals(this.videoId, t.videoId)
                && JceUtil.equals(this.coverImages, t.coverImages) && JceUtil.equals(this.displayImages, t.displayImages)
                && JceUtil.equals(this.recImages, t.recImages) && JceUtil.equals(this.videoUrl, t.videoUrl)
                && JceUtil.equals(this.uploadUid, t.uploadUid) && JceUtil.equals(this.anchorUid, t.anchorUid)
                && JceUtil.equals(this.dataFrom, t.dataFrom) && JceUtil.equals(this.title, t.title)
                && JceUtil.equals(this.intro, t.intro) && JceUtil.equals(this.videoLength, t.videoLength)
                && JceUtil.equals(this.videoType, t.videoType) && JceUtil.equals(this.videoTags, t.videoTags)
                && JceUtil.equals(this.uploadTime, t.uploadTime) && JceUtil.equals(this.uploadClient, t.uploadClient)
                && JceUtil.equals(this.extraData, t.extraData) && JceUtil.equals(this.parentId, t.parentId)
                && JceUtil.equals(this.childrenId, t.childrenId) && JceUtil.equals(this.reportData, t.reportData));
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, so with two fields hashed to
        // h1 and h2 the result would be (1*31 + h1)*31 + h2 = 961 + 31*h1 + h2; sums that exceed
        // the int range wrap around.
        int result = 1;
        result = result * 31 + JceUtil.hashCode(this.appid);
        result = result * 31 + JceUtil.hashCode(this.videoId);
        result = result * 31 + JceUtil.hashCode(this.coverImages);
        result = result * 31 + JceUtil.hashCode(this.displayImages);
        result = result * 31 + JceUtil.hashCode(this.recImages);
        result = result * 31 + JceUtil.hashCode(this.videoUrl);
        result = result * 31 + JceUtil.hashCode(this.uploadUid);
        result = result * 31 + JceUtil.hashCode(this.anchorUid);
        result = result * 31 + JceUtil.hashCode(this.dataFrom);
        result = result * 31 + JceUtil.hashCode(this.title);
        result = result * 31 + JceUtil.hashCode(this.intro);
        result = result * 31 + JceUtil.hashCode(this.videoLength);
        result = result * 31 + JceUtil.hashCode(this.videoType);
        result = result * 31 + JceUtil.hashCode(this.videoTags);
        result = result * 31 + JceUtil.hashCode(this.uploadTime);
        result = result * 31 + JceUtil.hashCode(this.uploadClient);
        result = result * 31 + JceUtil.hashCode(this.extraData);
        result = result * 31 + JceUtil.hashCode(this.parentId);
        result = result * 31 + JceUtil.hashCode(this.childrenId);
        result = result * 31 + JceUtil.hashCode(this.reportData);
        return result;
    }

    /**
     * Lazily created list templates for decoding; being static, they are shared by all instances,
     * and readFrom builds each one at most once.
     */
    public static ArrayList<String> cache_coverImages;

    public static ArrayList<String> cache_displayImages;

    public static ArrayList<String> cache_recImages;

    public static ReportDataCheck cache_reportData;

    /**
     * Reads each field by tag with the required flag false, so a missing tag does not stop
     * decoding; numeric fields pass their current value as the default.
     */
    public void readFrom(JceInputStream _is) {
        this.setAppid(_is.readString(0, false));
        this.setVideoId(_is.readString(1, false));
        // The template holds one empty string so the stream can tell that tag 2 is a list of
        // strings; the same pattern is repeated for tags 3 and 4.
        if (null == cache_coverImages) {
            cache_coverImages = new ArrayList<String>();
            cache_coverImages.add("");
        }
        // The cast is unchecked: the stream returns Object, typed according to the template.
        this.setCoverImages((ArrayList<String>) _is.read(cache_coverImages, 2, false));
        if (null == cache_displayImages) {
            cache_displayImages = new ArrayList<String>();
            cache_displayImages.add("");
        }
        this.setDisplayImages((ArrayList<String>) _is.read(cache_displayImages, 3, false));
        if (null == cache_recImages) {
            cache_recImages = new ArrayList<String>();
            cache_recImages.add("");
        }
        this.setRecImages((ArrayList<String>) _is.read(cache_recImages, 4, false));
        this.setVideoUrl(_is.readString(5, false));
        // The current value of uploadUid is given as the default, so if tag 6 is absent the field
        // keeps the value it had before readFrom.
        this.setUploadUid(_is.read(this.uploadUid, 6, false));
        this.setAnchorUid(_is.read(this.anchorUid, 7, false));
        this.setDataFrom(_is.read(this.dataFrom, 8, false));
        this.setTitle(_is.readString(9, false));
        this.setIntro(_is.readString(10, false));
        this.setVideoLength(_is.read(this.videoLength, 11, false));
        this.setVideoType(_is.readString(12, false));
        this.setVideoTags(_is.readString(13, false));
        this.setUploadTime(_is.read(this.uploadTime, 14, false));
        this.setUploadClient(_is.readString(15, false));
        this.setExtraData(_is.readString(16, false));
        this.setParentId(_is.readString(17, false));
        this.setChildrenId(_is.readString(18, false));
        // A default ReportDataCheck is used as the template for decoding tag 19 into a nested
        // struct.
        if (null == cache_reportData) {
            cache_reportData = new ReportDataCheck();
        }
        this.setReportData((ReportDataCheck) _is.read(cache_reportData, 19, false));
    }

    /**
     * Writes fields in tag order 0 to 19; each reference field is checked for null first, so
     * absent values produce no tag rather than an empty one.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.appid) {
            _os.write(this.appid, 0);
        }
        if (null != this.videoId) {
            _os.write(this.videoId, 1);
        }
        if (null != this.coverImages) {
            _os.write(this.coverImages, 2);
        }
        if (null != this.displayImages) {
            _os.write(this.displayImages, 3);
        }
        if (null != this.recImages) {
            _os.write(this.recImages, 4);
        }
        if (null != this.videoUrl) {
            _os.write(this.videoUrl, 5);
        }
        // The long and int fields at tags 6, 7, 8, 11 and 14 are written without a check because
        // primitives always hold a value.
        _os.write(this.uploadUid, 6);
        _os.write(this.anchorUid, 7);
        _os.write(this.dataFrom, 8);
        if (null != this.title) {
            _os.write(this.title, 9);
        }
        if (null != this.intro) {
            _os.write(this.intro, 10);
        }
        _os.write(this.videoLength, 11);
        if (null != this.videoType) {
            _os.write(this.videoType, 12);
        }
        if (null != this.videoTags) {
            _os.write(this.videoTags, 13);
        }
        _os.write(this.uploadTime, 14);
        if (null != this.uploadClient) {
            _os.write(this.uploadClient, 15);
        }
        if (null != this.extraData) {
            _os.write(this.extraData, 16);
        }
        if (null != this.parentId) {
            _os.write(this.parentId, 17);
        }
        if (null != this.childrenId) {
            _os.write(this.childrenId, 18);
        }
        if (null != this.reportData) {
            _os.write(this.reportData, 19);
        }
    }

    /**
     * Stores every argument through its setter as given; lists and the report data are kept by
     * reference, not copied.
     */
    public VideoDataReqCheck(String appid, String videoId, ArrayList<String> coverImages, ArrayList<String> displayImages, ArrayList<String> recImages, String videoUrl, long uploadUid, long anchorUid, int dataFrom, String title, String intro, int videoLength, String videoType, String videoTags, long uploadTime, String uploadClient, String extraData, String parentId, String childrenId, ReportDataCheck reportData) {
        this.setAppid(appid);
        this.setVideoId(videoId);
        this.setCoverImages(coverImages);
        this.setDisplayImages(displayImages);
        this.setRecImages(recImages);
        this.setVideoUrl(videoUrl);
        this.setUploadUid(uploadUid);
        this.setAnchorUid(anchorUid);
        this.setDataFrom(dataFrom);
        this.setTitle(title);
        this.setIntro(intro);
        this.setVideoLength(videoLength);
        this.setVideoType(videoType);
        this.setVideoTags(videoTags);
        this.setUploadTime(uploadTime);
        this.setUploadClient(uploadClient);
        this.setExtraData(extraData);
        this.setParentId(parentId);
        this.setChildrenId(childrenId);
        this.setReportData(reportData);
    }

    public String className() {
        return "Red.VideoDataReqCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.VideoDataReqCheck";
    }

    /**
     * Returns 0 because the parcel contents hold only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes to Jce first and writes the result as a single byte array; createFromParcel reads
     * it back with createByteArray, so the two calls must stay paired.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream tos = new JceOutputStream();
        writeTo(tos);
        parcel.writeByteArray(tos.toByteArray());
    }

    /**
     * Rebuilds a request from a parcel by reversing writeToParcel: unwrap the byte array, decode
     * it with Jce and fill a default-constructed object.
     */
    public static final Creator<VideoDataReqCheck> CREATOR = new Creator<VideoDataReqCheck>() {
        @Override
        public VideoDataReqCheck createFromParcel(Parcel source) {
            // createByteArray reads the length-prefixed array written by writeByteArray; the input
            // stream is then pointed at those bytes.
            byte data[] = source.createByteArray();            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            // Starting from the no-arg constructor gives readFrom an object whose numeric defaults
            // are zero when a tag is missing.
            VideoDataReqCheck target = new VideoDataReqCheck();
            target.readFrom(jceInputStream);
            return target;
        }

        @Override
        public VideoDataReqCheck[] newArray(int size) {
            return new VideoDataReqCheck[size];
        }
    };

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public ArrayList<String> getCoverImages() {
        return coverImages;
    }

    public void setCoverImages(ArrayList<String> coverImages) {
        // Keeps the caller's list itself, so later changes the caller makes to it also change this
        // request and its encoding.
        this.coverImages = coverImages;
    }

    public ArrayList<String> getDisplayImages() {
        return displayImages;
    }

    public void setDisplayImages(ArrayList<String> displayImages) {
        this.displayImages = displayImages;
    }

    public ArrayList<String> getRecImages() {
        return recImages;
    }

    public void setRecImages(ArrayList<String> recImages) {
        this.recImages = recImages;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getUploadUid() {
        return uploadUid;
    }

    public void setUploadUid(long uploadUid) {
        this.uploadUid = uploadUid;
    }

    public long getAnchorUid() {
        return anchorUid;
    }

    public void setAnchorUid(long anchorUid) {
        this.anchorUid = anchorUid;
    }

    public int getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(int dataFrom) {
        this.dataFrom = dataFrom;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getVideoTags() {
        return videoTags;
    }

    public void setVideoTags(String videoTags) {
        this.videoTags = videoTags;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getUploadClient() {
        return uploadClient;
    }

    public void setUploadClient(String uploadClient) {
        this.uploadClient = uploadClient;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(String childrenId) {
        this.childrenId = childrenId;
    }

    public ReportDataCheck getReportData() {
        return reportData;
    }

    public void setReportData(ReportDataCheck reportData) {
        // The nested struct is kept by reference; changes made to it after this call show up in
        // this request's writeTo output.
        this.reportData = reportData;
    }
}
