/*
 * Encodes a question publish request in the JCE tagged binary format. writeTo puts userId under
 * tag 0 and question under tag 1, and readFrom reads both back through the setters. equals and
 * hashCode compare and hash exactly those two fields.
 */
package com.dallevex.red.data.model;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Publishes a question: the user (tag 0) and the question (tag 1), as PubPostRequest does a post.
 */
public class PubQuestionRequest extends JceStruct implements Cloneable {

    /**
     * Template for decoding tag 0. It is created the first time readFrom needs it and is then
     * shared by every instance.
     */
    public static UserId cache_userId;

    /**
     * Template for decoding the tag-1 question struct, made lazily and shared in the same way as
     * cache_userId.
     */
    public static Question cache_question;

    public UserId userId = null;

    public Question question = null;

    public String className() {
        return "Red.PubQuestionRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PubQuestionRequest";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(question, "question");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PubQuestionRequest.class != o.getClass()) return false;
        PubQuestionRequest that = (PubQuestionRequest) o;
        return JceUtil.equals(userId, that.userId)
                && JceUtil.equals(question, that.question);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId), JceUtil.hashCode(question)});
    }

    public UserId getUserId() {
        return this.userId;
    }

    public Question getQuestion() {
        return this.question;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    /**
     * Both tags are read with the required flag set, so this struct has no optional fields, unlike
     * albumId and actionType in FavorGoodsAlbumRequest.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.read(cache_userId, 0, true));
        if (null == cache_question) {
            cache_question = new Question();
        }
        setQuestion((Question) _is.read(cache_question, 1, true));
    }

    /**
     * Writes in the same tag order that readFrom expects. A renumbered tag would break decoding on
     * the other side.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.question, 1);
    }
}
