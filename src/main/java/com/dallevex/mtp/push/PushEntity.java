package com.dallevex.mtp.push;

/**
 * One push message as the app sees it: its title, text, image, the action (a scheme URL) that a
 * click opens, its type and trace id. Channels that carry JSON are read into it field by field.
 */
public class PushEntity {

    private String title;
    private String alert;
    private String imageUrl;
    private String action;
    private String traceid;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTraceid() {
        return traceid;
    }

    public void setTraceid(String traceid) {
        this.traceid = traceid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
