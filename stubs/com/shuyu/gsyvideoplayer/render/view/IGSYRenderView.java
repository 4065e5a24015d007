// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the view that
// video frames are drawn into.
package com.shuyu.gsyvideoplayer.render.view;

import android.view.View;

import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;

public interface IGSYRenderView {
    View getRenderView();

    IGSYSurfaceListener getIGSYSurfaceListener();

    void setIGSYSurfaceListener(IGSYSurfaceListener listener);
}
