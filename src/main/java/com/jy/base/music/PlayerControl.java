package com.jy.base.music;

/**
 * Playback controls of a player such as MusicPlayer.
 */
public interface PlayerControl {

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(int progress);
}
