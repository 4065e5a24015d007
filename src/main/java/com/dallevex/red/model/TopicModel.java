/*
 * Holds the reply for one topic: a numeric result with its message, the Topic itself and the list
 * of RedPost entries, all exposed as public fields and through plain getters and setters.
 */
package com.dallevex.red.model;

import com.dallevex.red.data.model.Topic;

import java.util.List;

public class TopicModel {

    public String msg;
    public List<RedPost> redPost;
    public int result;
    public Topic topic;

    public String getMsg() {
        return msg;
    }

    public List<RedPost> getRedPost() {
        return redPost;
    }

    public int getResult() {
        return result;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRedPost(List<RedPost> redPost) {
        this.redPost = redPost;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }
}
