package com.jy.base.module;

/**
 * Marker for an observer that a BaseModule keeps in its observer list.
 */
public interface OXObserver {
}
