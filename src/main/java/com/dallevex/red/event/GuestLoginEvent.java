package com.dallevex.red.event;

/**
 * 游客登录成功功能事件
 */

public class GuestLoginEvent {
}
