// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the media
// manager a player view drives; the app hands in its own.
package com.shuyu.gsyvideoplayer.video.base;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public interface GSYVideoViewBridge {
    void start();

    void pause();

    GSYMediaPlayerListener listener();

    void setListener(GSYMediaPlayerListener listener);
}
