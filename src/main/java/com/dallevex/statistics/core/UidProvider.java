package com.dallevex.statistics.core;

/**
 * Asked for the user id each time an event is reported.
 */
public interface UidProvider {

    long getUid();
}
