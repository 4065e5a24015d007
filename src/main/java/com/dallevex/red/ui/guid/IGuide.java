package com.dallevex.red.ui.guid;

/**
 * @desc： 引导界面
 */
public interface IGuide {

    // 唯一入口，显示用户引导界面
    void show();

    // 资源回收
    void clear();
}
