package com.dallevex.red.model;

/**
 * 消息标记接口
 */
public interface IMessage {

}
