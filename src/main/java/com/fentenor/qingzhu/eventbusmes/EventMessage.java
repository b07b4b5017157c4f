/*
 * Wraps one EventType with an optional payload: create fixes the type, setData stores the payload
 * and returns the same instance so the calls chain, and getData hands the payload back cast to
 * whatever type the caller asks for.
 */
package com.fentenor.qingzhu.eventbusmes;

/**
 * 消息结构
 */
public class EventMessage {
    private final EventType mType;
    private Object mData;


    private EventMessage(EventType type) {
        mType = type;
    }

    public static EventMessage create(final EventType type) {
        return new EventMessage(type);
    }

    public EventMessage setData(final Object data) {
        mData = data;
        return this;
    }

    /**
     * Unchecked cast: a wrong T fails with ClassCastException where the caller uses the result,
     * not here, and getData returns null if setData was never called.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) mData;
    }

    public EventType getType() {
        return mType;
    }
}
