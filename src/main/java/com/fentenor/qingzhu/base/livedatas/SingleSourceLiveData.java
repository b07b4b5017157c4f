/*
 * Republishes the values of one swappable LiveData source, observing that source only while this
 * LiveData has active observers: onActive and onInactive attach and detach the one shared
 * forwarding observer, and setSource moves it from the old source to the new.
 */
package com.fentenor.qingzhu.base.livedatas;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * 单源数据，防重复添加
 */
public class SingleSourceLiveData<T> extends MutableLiveData<T> {
    private LiveData<T> lastSource;
    private T lastData;

    private final Observer<T> observer = new Observer<T>() {
        @Override
        public void onChanged(T t) {

            // A non-null value that is the same object as the last forwarded one is dropped, but a
            // null value is always passed on.
            if (t != null && t == lastData) return;//确保为唯一数据
            lastData = t;
            setValue(t);
        }
    };

    public void setSource(LiveData<T> liveData) {

        if (lastSource == liveData) return;

        if (lastSource != null) {
            lastSource.removeObserver(observer);
        }
        lastSource = liveData;
        // With no active observers the new source is only remembered, and onActive attaches it
        // later.
        if (hasActiveObservers()) {
            lastSource.observeForever(observer);
        }
    }

    @Override
    protected void onActive() {
        super.onActive();
        if (lastSource != null) {
            lastSource.observeForever(observer);
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        if (lastSource != null) {
            lastSource.removeObserver(observer);
        }
    }
}
