// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.render.GSYRenderView), which no registry
// serves: holds a TextureView render view and reports its surface to the surface listener.
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;

public class GSYRenderView {
    private TextureRender mRender;

    public void createRender(Context context, IGSYSurfaceListener listener) {
        // Always makes a texture-view render; the library chooses texture, surface or GL rendering
        // from its render-type setting.
        mRender = new TextureRender(context);
        mRender.setIGSYSurfaceListener(listener);
    }

    public IGSYRenderView getRenderImpl() {
        return mRender;
    }

    /** Puts the render view centred in the container, replacing what it held. */
    public static void addToParent(ViewGroup container, GSYRenderView renderView) {
        if (container == null || renderView == null || renderView.mRender == null) return;
        View view = renderView.mRender;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.removeAllViews();
        ViewGroup.LayoutParams params;
        if (container instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            params = lp;
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        }
        container.addView(view, params);
    }

    static class TextureRender extends TextureView implements IGSYRenderView, TextureView.SurfaceTextureListener {
        private IGSYSurfaceListener mListener;
        private Surface mSurface;

        TextureRender(Context context) {
            super(context);
            setSurfaceTextureListener(this);
        }

        @Override
        public View getRenderView() {
            return this;
        }

        @Override
        public IGSYSurfaceListener getIGSYSurfaceListener() {
            return mListener;
        }

        @Override
        public void setIGSYSurfaceListener(IGSYSurfaceListener listener) {
            mListener = listener;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            mSurface = new Surface(texture);
            if (mListener != null) mListener.onSurfaceAvailable(mSurface);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            if (mListener != null) mListener.onSurfaceDestroyed(mSurface);
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            if (mListener != null) mListener.onSurfaceUpdated(mSurface);
        }
    }
}
