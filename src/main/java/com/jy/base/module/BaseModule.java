package com.jy.base.module;

import androidx.lifecycle.LifecycleObserver;

import com.jy.base.BaseApp;
import com.jy.base.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块基类
 * 对模块间调用分级(通过app引用，得到model，从model中拿到所有的模块)
 */
public class BaseModule implements LifecycleObserver {
    protected BaseApp app;
    protected List<OXObserver> observers;

    public BaseModule(BaseApp app) {
        this.app = app;
    }

    /**
     * 实现对Module初始化的操作
     */
    public void init() {
        // observers exists only after init(); adding or removing an observer before that throws
        // NullPointerException.
        observers = new ArrayList<>();
    }

    /**
     * 实现对Module的解构操作
     */
    public void release() {
        observers.clear();
    }

    /**
     * add observer attached to module
     *
     * @param observer 监听
     */
    public void addObserver(OXObserver observer) {
        // Null and already present observers are ignored.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * remove observer attached to module
     *
     * @param observer 监听
     */
    public void removeObserver(OXObserver observer) {
        if (observer != null) {
            observers.remove(observer);
        }
    }

    /**
     * get attached model
     *
     * @return attached model
     */
    public BaseModel getModel() {
        return app.getModel();
    }

    /**
     * get module attached to model
     *
     * @param clazz module's class
     * @return module instance of clazz, null if it can't be created
     */
    public BaseModule getModule(Class clazz) {
        // Delegates to the app's model, which creates one instance per class and caches it. The
        // result is null if creation fails.
        return getModel().getModule(clazz);
    }
}
