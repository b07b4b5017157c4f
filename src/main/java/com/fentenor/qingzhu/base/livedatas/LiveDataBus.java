/*
 * Process-wide bus of named LiveData channels. Each channel is created on first use and kept in a
 * map for the life of the process. Every channel is a BusLiveData that wraps each observer with
 * the value counter current at registration. The value LiveData replays to a new observer is
 * therefore dropped, and only values set afterwards are passed on.
 */
package com.fentenor.qingzhu.base.livedatas;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 按名字分通道的消息总线：同一个 key 不论 Class 参数都是同一个通道；
 * 新注册的观察者只收到注册之后发出的值，不会收到之前的旧值。
 */
public final class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, BusLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        BusLiveData<Object> channel = bus.get(key);
        if (channel == null) {
            channel = new BusLiveData<>();
            bus.put(key, channel);
        }
        return (MutableLiveData<T>) channel;
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    private static class BusLiveData<T> extends MutableLiveData<T> {
        /**
         * Counts setValue calls. postValue also ends in setValue on the main thread, so posted
         * values are counted too.
         */
        private int version;
        private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            super.observe(owner, wrap(observer));
        }

        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            super.observeForever(wrap(observer));
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            // Accepts either the caller's observer or its wrapper. When an owner is destroyed,
            // LiveData removes the wrapper itself, and the map entry is then found by its value
            // instead.
            Observer<? super T> wrapper = wrappers.remove(observer);
            if (wrapper == null) {
                wrappers.values().remove(observer);
                wrapper = observer;
            }
            super.removeObserver(wrapper);
        }

        private Observer<T> wrap(Observer<? super T> observer) {
            // Example: with version 3 at registration, the replayed current value still sees 3 and
            // is skipped. The next setValue makes it 4, and that value is delivered.
            final int startVersion = version;
            Observer<T> wrapper = t -> {
                // 跳过注册时补发的旧值
                if (version != startVersion) {
                    observer.onChanged(t);
                }
            };
            // Keyed by the original observer, so registering the same observer again replaces its
            // entry.
            wrappers.put(observer, wrapper);
            return wrapper;
        }
    }
}
