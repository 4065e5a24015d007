// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: what a player
// view hears from the media manager.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onVideoPause();

    void onVideoResume();

    void onInfo(int what, int extra);
}
