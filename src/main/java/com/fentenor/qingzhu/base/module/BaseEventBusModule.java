package com.fentenor.qingzhu.base.module;

/**
 * 基本的EventBus通知模块
 */
public class BaseEventBusModule {

    /**
     * 控制dialog状态
     */
    private int showOrDissmissDialog;

    public int getShowOrDissmissDialog() {
        return showOrDissmissDialog;
    }

    /**
     * Returns this so the dialog state can be set inline where the event is created.
     */
    public BaseEventBusModule setShowOrDissmissDialog(int showOrDissmissDialog) {
        this.showOrDissmissDialog = showOrDissmissDialog;
        return this;
    }
}
