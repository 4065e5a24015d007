package com.dallevex.red.api.entity.eval;

import java.io.Serializable;

/** A link in a notice: its heading, the text shown for it and where it leads. */
public class ApiLinks implements Serializable {
    public String title;
    public String text;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
