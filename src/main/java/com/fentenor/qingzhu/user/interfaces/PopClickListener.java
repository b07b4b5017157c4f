/*
 * Callback with a single method that receives a confirmed string value.
 */
package com.fentenor.qingzhu.user.interfaces;

public interface PopClickListener {

    void confirm(String fieldValue);
}
