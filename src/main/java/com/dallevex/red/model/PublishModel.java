/*
 * Plain holder for the pieces of a post to be published: text content, a list of images, a layout
 * type, an optional topic, and lists of goods and shapes. It has getters and setters only and no
 * serialization of its own.
 */
package com.dallevex.red.model;

import com.dallevex.red.data.model.Topic;

import java.util.List;

public class PublishModel {

    public String content;

    public List<ImageModel> imgList;

    /**
     * An int whose values are not interpreted anywhere in this class.
     */
    public int layoutType;

    public Topic topic;

    public List<RedGoods> goodsList;

    public List<RedShape> shapeList;

    public String getContent() {
        return content;
    }

    public List<RedGoods> getGoodsList() {
        return goodsList;
    }

    public List<ImageModel> getImgList() {
        return imgList;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public List<RedShape> getShapeList() {
        return shapeList;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGoodsList(List<RedGoods> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Stores the reference passed in without copying it, so later changes the caller makes to that
     * list show through here. The same holds for the goods and shape list setters.
     */
    public void setImgList(List<ImageModel> imgList) {
        this.imgList = imgList;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setShapeList(List<RedShape> shapeList) {
        this.shapeList = shapeList;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }
}
