package com.dallevex.red.event;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * The images picked in the preview, handed (sticky) to the publish screen that is open.
 */
public class PickImageEvent {

    public ArrayList<ImageItem> items;

    public PickImageEvent(ArrayList<ImageItem> items) {
        this.items = items;
    }

    public ArrayList<ImageItem> getItems() {
        return items;
    }
}
