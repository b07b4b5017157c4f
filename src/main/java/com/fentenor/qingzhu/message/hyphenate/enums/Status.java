/*
 * Three states a Resource can be in: still loading, finished with data, or failed.
 */
package com.fentenor.qingzhu.message.hyphenate.enums;

/**
 * Resource 的状态
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
