/*
 * A strategy as an int code with its data as text.
 */
package com.sydarel.bean;

/**
 * 登录策略
 */
public class StrategyDetail {

	public int strategy;
	public String data;
}
