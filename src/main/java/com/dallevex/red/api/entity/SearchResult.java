/*
 * Wraps one MiniUser returned from a user search.
 */
package com.dallevex.red.api.entity;

/*
 * 用户搜索结果
 * */
public class SearchResult {
    public MiniUser user;
}
