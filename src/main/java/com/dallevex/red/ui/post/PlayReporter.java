package com.dallevex.red.ui.post;

/**
 * A page whose list plays videos, to which the players of its items report their plays: the item
 * at pos (a post with that id) started or stopped playing. A page that keeps no play record takes
 * no notice.
 */
public interface PlayReporter {

    default void onPlayPosition(int pos, int id) {
    }

    default void onStopPosition(int pos, int id) {
    }
}
