/*
 * Defines the two sides of the binding screen. The view sends the presenter bind or unbind
 * requests for QQ, Weibo and WeChat, along with activity results and lifecycle events. The
 * presenter answers through one success callback per platform and direction. It also has a failure
 * callback for each direction, which carries a message to show.
 */
package com.dallevex.red.ui.settings.binding;

import android.content.Intent;

import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

public interface BindingContract {
    interface View extends BaseView<Presenter> {

        /**
         * 绑定QQ成功
         */
        void bindingQQSuccess();

        /**
         * 解绑定QQ成功
         */
        void unBindingQQSuccess();

        /**
         * 绑定微信成功
         */
        void bindingWeChatSuccess();

        /**
         * 解绑定微信成功
         */
        void unBindingWeChatSuccess();

        /**
         * 绑定微博成功
         */
        void bindingWeiboSuccess();

        /**
         * 解绑定微博成功
         */
        void unBindingWeiboSuccess();

        /**
         * 绑定、解绑定失败
         */
        void bindingFailure(String msg);

        /**
         * 解绑定失败
         */
        void unBindingFailure(String msg);
    }
    abstract class Presenter extends BasePresenter {
        /**
         * 绑定解绑定QQ
         */
        public abstract void bindingUnbindingQQ(boolean bind);

        /**
         * 绑定解绑定微博
         */
        public abstract void bindingUnbindingWeibo(boolean bind);

        /**
         * 绑定解绑定微信
         */
        public abstract void bindingUnbindWeChat(boolean bind);

        /**
         * 由Fragment的onActivityResult调用
         */
        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * onResume
         */
        public abstract void onResume();

        /**
         * onPause
         */
        public abstract void onPause();

        /**
         * onDestroy
         */
        public abstract void onDestroy();
    }
}
