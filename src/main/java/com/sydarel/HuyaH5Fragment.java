/*
 * Fragment that builds a JavaScript-enabled WebView as its whole view, with caching off, and binds
 * a JsBridge to it so the page can ask for a version string or ask the host to close. onCreateView
 * must run before back, loadUrl or initBridge can act on the WebView; the host supplies the close
 * handler through setCallBack.
 */
package com.sydarel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import webview.bridge.JsBridge;
import webview.bridge.MessageHandler;
import webview.bridge.BridgeCallback;

import java.util.List;

public class HuyaH5Fragment extends Fragment {
    public List<String> bizAppids = null;
    public WebView webView = null;
    public HuyaH5FragmentCallBack mCallBack = null;
    public JsBridge bridge;

    /**
     * Call only after onCreateView, since webView is null before then. Returns false when the
     * page has no history, so the caller handles back itself.
     */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 注册JS桥接处理器
     */
    public void initBridge() {
        // Must run after webView is created, because the bridge is bound to that WebView.
        bridge = JsBridge.create(webView);
        //返回版本号
        bridge.registerHandler("HYUDBMSDKVersion", new MessageHandler() {
            @Override
            public void handle(String data, BridgeCallback callback) {
                // Replies synchronously with a fixed version string, whatever data the page sends.
                callback.onCallBack("HYUDBMSDK-1.0");
            }
        });
        bridge.registerHandler("HYUDBMSDKCommon", new MessageHandler() {
            @Override
            public void handle(String data, final BridgeCallback callback) {

            }
        });
        bridge.registerHandler("HYUDBMSDKCallback", new MessageHandler() {
            @Override
            public void handle(String data, final BridgeCallback callback) {

            }
        });
        //关闭H5的ID
        bridge.registerHandler("HYUDBMSDKClose", new MessageHandler() {
            @Override
            public void handle(String data, final BridgeCallback callback) {
                // The close request ignores its data and is dropped if no callback has been set;
                // mCallBack is read at message time, so setCallBack may run after the bridge is
                // built.
                if (mCallBack != null) {
                    mCallBack.close();
                }
            }
        });
    }

    public void loadUrl(String url) {
        // Before onCreateView the view is null and the URL is silently dropped, so load only after
        // the view exists.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = getContext();
        AbsoluteLayout abs = new AbsoluteLayout(context);
        webView = new WebView(context);
        webView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 设置编码
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // 支持文件
        webView.getSettings().setAllowFileAccess(true);
        // 支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        // 设置缓存模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持文件
        webView.getSettings().setAllowFileAccess(true);
        // 支持缓存
        webView.getSettings().setAppCacheEnabled(true);
        //DOMStorage
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        // Lets page scripts open windows; with multiple windows on, such requests go to the
        // WebChromeClient, which here is the default one.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        //WebChromeClient主要辅助WebView处理Javascript的对话框、网站图标、
        // 网站标题以及网页加载进度等
        webView.setWebChromeClient(new WebChromeClient());
        // Passing true also deletes disk-cached files, not only the memory cache.
        webView.clearCache(true);
        //初始化JS桥接
        initBridge();
        // The WebView itself is returned as the fragment's root view.
        return webView;
    }

    public void setBizAppids(List<String> bizAppids) {
        this.bizAppids = bizAppids;
    }

    public void setCallBack(HuyaH5FragmentCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * 回调定义
     */
    public interface HuyaH5FragmentCallBack {
        /**
         * 关闭
         */
        void close();
    }

}
