/*
 * Push message record. Its int type maps to the Type enum through fromInt. It keeps the raw custom
 * string next to an optional parsed Custom object, plus extra key-value pairs.
 */
package com.dallevex.red.api.entity;

import java.io.Serializable;
import java.util.Map;

public class PushMsg implements Serializable {

    /**
     * Each constant has a string label and an int code. getName returns the label, such as
     * "reply_msg", not the enum's own name() such as "REPLY".
     */
    public enum Type {
        NONE("none_msg", 0),//无效消息
        REPLY("reply_msg", 1),//回复
        SYSTEM("system_msg", 2),//系统消息
        NOTIFY("notify_msg", 3);//系统通知


        private final String name;
        private final int    value;

        Type(String name, int value) {
            this.name = name;
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /**
         * This is a linear scan over the constants, and any unknown code falls back to NONE. For
         * example, 2 gives SYSTEM and 7 gives NONE.
         */
        public static Type fromInt(int value) {
            for (Type type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return Type.NONE;
        }

        @Override
        public String toString() {
            return "Type{" +
                    "value=" + value +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * This is an inner class that is not static, so creating it needs an enclosing PushMsg
     * instance.
     */
    public class Custom implements Serializable {
        public int  type;
        public int  msgId;
        public int  subType;
        public long sendUserId;
        public long receiveUserId;
        public String sendUserNickName; //发送消息人的昵称
    }

    /**
     * The version id is fixed so that the serialized form stays compatible while it is unchanged.
     */
    public static final long serialVersionUID = 1528943799224L;

    public long                id;
    public String              title;
    /**
     * The code is read through Type.fromInt, where 1 to 3 are real kinds and anything else becomes
     * NONE.
     */
    public int                 type;
    public int                 subType;
    public String              content;
    public long                sendTime;//消息发送时间
    public String              afterOpen;
    public String              displayType;
    public String              region;
    public String              url;
    public String              activity;
    public String              sendType;//消息分类
    /**
     * This holds the raw custom payload text, and customObject is its parsed form.
     */
    public String              custom;
    public Map<String, String> extra;

    /**
     * 用来解析自定义数据，请自行判空
     */
    public Custom customObject;

    @Override
    public String toString() {
        // customObject is left out, and extra is printed with the map's own toString.
        return "PushMsg{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", subType=" + subType +
                ", content='" + content + '\'' +
                ", sendTime=" + sendTime +
                ", afterOpen='" + afterOpen + '\'' +
                ", displayType='" + displayType + '\'' +
                ", region='" + region + '\'' +
                ", url='" + url + '\'' +
                ", activity='" + activity + '\'' +
                ", sendType='" + sendType + '\'' +
                ", custom='" + custom + '\'' +
                ", extra=" + extra +
                '}';
    }
}
